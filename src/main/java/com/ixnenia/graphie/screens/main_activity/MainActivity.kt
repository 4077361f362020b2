/*
 * Hosts the main screen through a MainViewImpl, passes activity results on to its home and tools
 * fragments, and can require a double back press to exit.
 */
package com.ixnenia.graphie.screens.main_activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.widget.Toast
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.main.MainView
import app.core.graphie.screens.main.MainViewImpl
import app.core.graphie.screens.main.home.HomeFragment
import app.core.graphie.screens.main.tools.ToolsFragment
import app.core.graphie.utils.helpers.NavigationUtils
import app.core.graphie.utils.injection.AppInjector

class MainActivity : BaseActivity() {

    private lateinit var mvpView: MainView
    /**
     * True only during the two-second window after a first back press, until a Handler callback
     * resets it.
     */
    private var backPressedOnce = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every attached HomeFragment or ToolsFragment gets the result; other fragment types are
        // skipped.
        val supportFragmentManager = (mvpView as MainViewImpl).activity.supportFragmentManager
        supportFragmentManager.fragments.forEach { fragment ->
            when (fragment) {
                is HomeFragment -> fragment.onActivityResult(requestCode, resultCode, data)
                is ToolsFragment -> fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onBackPressed() {
        // Exit only after a second back press within two seconds
        if (NavigationUtils.needsDoubleBack()) {
            if (backPressedOnce) {
                super.onBackPressed()
                return
            }

            backPressedOnce = true

            // Any navigation_mode other than 2, including the default 0 when the setting is
            // absent, picks the hint for button navigation.
            val stringRes = if (Settings.Secure.getInt(contentResolver, "navigation_mode", 0) != 2) {
                R.string.navigation_exit_hint_buttons
            } else {
                R.string.navigation_exit_hint_gestures
            }
            Toast.makeText(this, stringRes, Toast.LENGTH_SHORT).show()
            // For example, a press at 0 s shows the hint, one at 1.5 s exits, and one at 2.5 s
            // shows the hint again.
            Handler().postDelayed({ backPressedOnce = false }, 2000)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate so that injection is finished before the base class's
        // creation runs.
        AppInjector.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        mvpView = MainViewImpl(this, savedInstanceState)
    }

}
