// Stands in for an unidentified R8-merged class that DeferredAction's second case reads (not the
// app's contact view model): a data source whose timer, once set, is scheduled with a value.
package model

class ContactViewModel(@JvmField val dataSource: DataSource) {
    class DataSource {
        @JvmField var timer: Timer? = null
    }

    fun interface Timer {
        fun schedule(value: Long)
    }
}
