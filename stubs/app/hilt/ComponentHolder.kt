// Stand-in for Hilt's GeneratedComponentManagerHolder (invented name app.hilt.ComponentHolder).
package app.hilt

interface ComponentHolder {
    fun generatedComponent(): Any
}
