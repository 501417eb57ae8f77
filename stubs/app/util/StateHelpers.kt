// Stands in for an unidentified R8 outline over a Compose state under an invented name (unsure):
// update bumps a counter state by one, so that the composition reading it is recomposed.
package app.util

import androidx.compose.runtime.MutableIntState

object StateHelpers {
    fun update(counter: MutableIntState) {
        counter.intValue = counter.intValue + 1
    }
}
