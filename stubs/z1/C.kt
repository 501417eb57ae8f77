// Stands in for R8's name of navigation-runtime's NavHostController, as the app's Java code calls
// it: k = navigate(route, builder), n = popBackStack(), static m = navigate$default(route, options,
// mask). Every NavHostController is one (androidx.navigation.NavHostController extends it).
package z1

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder

abstract class C(context: Context) : NavController(context) {
    fun k(route: String, builder: (NavOptionsBuilder) -> Any?) = navigate(route, builder)

    fun n(): Boolean = popBackStack()

    companion object {
        /** Bit 1 of [mask] set: no options. */
        @JvmStatic
        fun m(controller: C, route: String, navOptions: NavOptions?, mask: Int) =
            controller.navigate(route, if (mask and 2 != 0) null else navOptions)
    }
}
