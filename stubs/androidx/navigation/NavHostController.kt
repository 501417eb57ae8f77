// Stands in for navigation-runtime's NavHostController, the controller a NavHost drives (z1.C is
// R8's name for it, and its base here so that both names are one object).
package androidx.navigation

import android.content.Context

class NavHostController(context: Context) : z1.C(context)
