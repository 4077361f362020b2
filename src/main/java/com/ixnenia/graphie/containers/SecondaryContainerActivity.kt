/*
 * Hosts secondary screens under a toolbar whose title follows the current destination. onCreate
 * sets up the window insets and the container, subscribes to the settings view model, and inflates
 * the secondary graph with a start destination chosen from the NAVIGATION_TYPE intent extra. While
 * the activity is resumed, a destination listener reads the NAVIGATION_TITLE argument and uses it
 * to show or hide the toolbar. Both the toolbar's up button and the view model's apply state pop
 * the back stack, and they finish the activity when nothing is left to pop.
 */
package com.ixnenia.graphie.containers

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.navigation.NavController
import app.base.ActivityBase
import app.navigation.isGestureNavigation
import app.settings.SettingsViewModel
import app.theme.ThemeStyle
import app.ui.binding.ActivitySecondaryContainerBinding
import app.ui.theme.setNavigationBarColor
import com.ixnenia.graphie.R
import com.ixnenia.graphie.screens.image_details_fragment.ImageDetailsFragment
import dev.chrisbanes.insetter.applyInsetter
import ui.dialog.AppDialogs

open class SecondaryContainerActivity : ActivityBase() {

    private lateinit var binding: ActivitySecondaryContainerBinding

    private val viewModel: SettingsViewModel by viewModels()

    /**
     * Kept in a field so the same instance added in onResume can be removed in onPause.
     */
    private val navListener = NavController.OnDestinationChangedListener { _, _, arguments ->
        onNavDestinationChanged(arguments)
    }

    private fun onNavDestinationChanged(arguments: Bundle?) {
        setToolbarTitle(arguments?.getString("NAVIGATION_TITLE"))
    }

    private fun setupNavGraph() {
        val startDestination = getStartDestination()

        navController.apply {
            val graph = navInflater.inflate(R.navigation.navigation_secondary)
            graph.setStartDestination(startDestination)
            setGraph(graph, intent.extras)
        }
    }

    private fun getStartDestination(): Int {
        // A missing extra reads as the default -1 and, like any value outside 0..7, maps to -1.
        return when (intent.getIntExtra("NAVIGATION_TYPE", -1)) {
            0 -> R.id.navigation_onboard
            1 -> R.id.navigation_about

            2 -> R.id.navigation_other_apps

            3 -> R.id.navigation_image_details

            4 -> R.id.navigation_tools_configurator
            5 -> R.id.navigation_tools_statistics

            6 -> R.id.navigation_settings_main
            7 -> R.id.navigation_secondary_images

            else -> -1
        }
    }

    private fun setupToolbar() {
        // Applies only under gesture navigation. API 30 and up also stops the window fitting the
        // system bars, API 29 only makes the navigation bar transparent, and older versions are
        // left unchanged.
        if (isGestureNavigation(this)) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                    window.setDecorFitsSystemWindows(false)
                    setNavigationBarColor(Color.TRANSPARENT)
                }
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                    setNavigationBarColor(Color.TRANSPARENT)
                }
            }
        }

        // Adds the status bar height as top padding so the toolbar sits below the status bar.
        binding.secondaryLayoutToolbar.applyInsetter {
            type(statusBars = true) {
                padding()
            }
        }
    }

    private fun observeViewModel() {
        // Each callback ignores its argument: the first two only show the restart prompt, and the
        // third only pops the back stack or finishes.
        viewModel.getNavigation().observe(this) { onThemeChanged(it) }
        viewModel.getLoadingState().observe(this) { onSettingsChanged(it) }
        viewModel.getApplyState().observe(this) { onBackStackEmpty(it) }
    }

    private fun onThemeChanged(theme: ThemeStyle) {
        AppDialogs.showRestartPrompt(this)
    }

    private fun onSettingsChanged(changed: Boolean) {
        AppDialogs.showRestartPrompt(this)
    }

    private fun onBackStackEmpty(empty: Boolean) {
        if (!navController.popBackStack()) {
            finish()
        }
    }

    /**
     * Runs on every destination change. A null title hides the toolbar; otherwise the toolbar is
     * restyled, made the support action bar and given an up handler, and any positive elevation is
     * flattened to 0.
     */
    open fun setToolbarTitle(title: String?) {
        binding.secondaryLayoutToolbar.apply {
            if (title == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                this.title = title

                setTitleTextAppearance(this@SecondaryContainerActivity, R.style.Widget_Toolbar)
                setSupportActionBar(this)

                setNavigationOnClickListener {
                    // popBackStack returns false when there is nothing to pop, as on the start
                    // destination, so the activity closes instead.
                    if (!navController.popBackStack()) {
                        finish()
                    }
                }

                if (elevation > 0) {
                    elevation = 0f
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val hostFragment = supportFragmentManager.findFragmentById(R.id.secondaryLayoutContainer)
        hostFragment?.childFragmentManager?.fragments?.forEach { fragment ->
            if (fragment is ImageDetailsFragment) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivitySecondaryContainerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        initContainer(R.id.secondaryLayoutContainer)
        observeViewModel()

        // Set on every creation; on recreation the NavController puts the restored back stack
        // back when the graph is set, rather than rebuilding it.
        setupNavGraph()
    }

    override fun onPause() {
        // Removed before super.onPause, so no title updates arrive while the activity is not
        // resumed.
        navController.removeOnDestinationChangedListener(navListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        navController.addOnDestinationChangedListener(navListener)
    }
}
