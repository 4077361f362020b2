// Stand-in for navigation-ui-ktx (not served by any registry here): its one extension that the
// app calls, handing on to the served navigation-ui library.
package androidx.navigation.ui

import androidx.navigation.NavController
import com.google.android.material.bottomnavigation.BottomNavigationView

fun BottomNavigationView.setupWithNavController(navController: NavController) =
    NavigationUI.setupWithNavController(this, navController)
