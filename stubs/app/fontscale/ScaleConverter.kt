// Stands in for Compose UI's FontScaleConverter interface under the invented name
// app.fontscale.ScaleConverter: converts font sizes between sp and dp for one font scale.
package app.fontscale

interface ScaleConverter {
    fun spToDp(float: Float): Float

    fun dpToSp(float: Float): Float
}
