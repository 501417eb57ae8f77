// Stands in for the lazily built material icon fields (Icons.AutoMirrored.Filled._keyboardArrowRight)
// under an invented name: set by the caller that builds the icon.
package icons

object IconCache {
    @JvmField
    var keyboardArrowRight: i0.g_2? = null
}
