// Stands in for Compose foundation's LegacyTextFieldState under the invented name
// textfield.TextFieldState: d() and layoutResult() are its layoutResult.
package textfield

open class TextFieldState {
    @JvmField
    var layoutResult: x.z0_2 = x.z0_2()

    fun d(): x.z0_2 = layoutResult

    fun layoutResult(): x.z0_2 = layoutResult
}
