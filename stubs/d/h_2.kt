// Stands in for R8's name of androidx.activity.result.ActivityResultLauncher: y is launch(input).
package d

import androidx.activity.result.ActivityResultLauncher

abstract class h_2<I> : ActivityResultLauncher<I>() {
    fun y(input: I) = launch(input)
}
