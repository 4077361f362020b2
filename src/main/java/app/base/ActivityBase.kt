/*
 * Gives the app's activities a common base that applies the theme before any view exists and
 * exposes the navigation controller of their fragment container. A subclass sets its content view,
 * then calls initContainer, before using navController.
 */
package app.base

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.theme.ThemeManager

/**
 * The base of the app's activities: the chosen theme is applied before any view exists, and the
 * screens navigate through the NavController of the activity's container.
 */
abstract class ActivityBase : AppCompatActivity() {

    /**
     * Reading it before initContainer throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // It must run before super.onCreate; a theme set later would not reach views already
        // inflated.
        ThemeManager.applyToActivity(this)
        super.onCreate(savedInstanceState)
    }

    fun initContainer(@IdRes containerId: Int) {
        // The cast throws if the container holds no NavHostFragment, so call this only once the
        // layout containing it is set.
        navController = (supportFragmentManager.findFragmentById(containerId) as NavHostFragment).navController
    }

    fun setActivityTitle(title: String?) {
        supportActionBar?.title = title
    }
}
