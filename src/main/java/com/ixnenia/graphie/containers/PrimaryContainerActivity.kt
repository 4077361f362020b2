/*
 * Hosts the main screens behind a bottom navigation bar. onCreate inflates the binding, sets up
 * the container and shows a beta notice, then either hides the bar and starts the primary graph at
 * onboarding or binds the bar to the nav controller. openStartScreen later moves to the images
 * screen and brings the bar back. With double-tap navigation on, leaving from the root takes a
 * second back press within two seconds, tracked by exitHintShown. Activity results are passed on
 * to the images and more fragments.
 */
package com.ixnenia.graphie.containers

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.navigation.ui.setupWithNavController
import app.base.ActivityBase
import app.images.AppPreferences
import app.navigation.isGestureNavigation
import app.ui.binding.ActivityPrimaryContainerBinding
import com.ixnenia.graphie.R
import com.ixnenia.graphie.screens.images_fragment.ImagesFragment
import com.ixnenia.graphie.screens.more_fragment.MoreFragment
import ui.dialog.AppDialogs

class PrimaryContainerActivity : ActivityBase() {

    private lateinit var binding: ActivityPrimaryContainerBinding

    /**
     * Set by the first back press at the root and cleared 2000 ms later, so while true the next
     * back press exits.
     */
    private var exitHintShown = false

    private val isAtRootFragment: Boolean
        get() {
            val hostFragment = supportFragmentManager.findFragmentById(R.id.primaryLayoutContainer)
            // A missing host fragment makes this null == 0, which is false, so back presses then
            // go straight to super.
            return hostFragment?.childFragmentManager?.backStackEntryCount == 0
        }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.apply {
            visibility = View.VISIBLE
            setOnNavigationItemReselectedListener { onNavItemReselected(it) }
            setupWithNavController(navController)
        }
    }

    private fun onNavItemReselected(item: MenuItem) {
    }

    private fun resetExitHint() {
        exitHintShown = false
    }

    private fun showBetaNotice() {
        AppDialogs.showBetaNotice(this)
    }

    fun openStartScreen() {
        // Pops the current destination before navigating, so the images screen replaces it instead
        // of stacking on top. The bar, hidden when onboarding was the start, is then shown and
        // bound.
        navController.popBackStack()
        navController.navigate(R.id.navigation_primary_images)
        setupBottomNavigation()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val hostFragment = supportFragmentManager.findFragmentById(R.id.primaryLayoutContainer)
        // Among the nav host's child fragments, only ImagesFragment and MoreFragment instances get
        // the result; other children are skipped.
        hostFragment?.childFragmentManager?.fragments?.forEach { fragment ->
            if (fragment is ImagesFragment || fragment is MoreFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        if (AppPreferences.isDoubleTapNavigation()) {
            if (isAtRootFragment) {
                if (exitHintShown) {
                    super.onBackPressed()
                } else {
                    // First press only shows a hint; a second press within 2 seconds exits
                    exitHintShown = true
                    val isGestureNavigation = isGestureNavigation(this)
                    val messageRes = if (isGestureNavigation) R.string.navigation_exit_hint_gestures else R.string.navigation_exit_hint_buttons
                    Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show()
                    Handler(Looper.getMainLooper()).postDelayed({ resetExitHint() }, 2000)
                }
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPrimaryContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initContainer(R.id.primaryLayoutContainer)
        showBetaNotice()

        // When isFirstStart returns false, the bar stays hidden and the graph starts at the
        // onboarding destination, with the intent extras as its arguments.
        if (!AppPreferences.isFirstStart()) {
            binding.bottomNavigation.visibility = View.GONE
            val graph = navController.navInflater.inflate(R.navigation.navigation_primary)
            graph.setStartDestination(R.id.navigation_onboard)
            navController.setGraph(graph, intent.extras)
        } else {
            setupBottomNavigation()
        }
    }
}
