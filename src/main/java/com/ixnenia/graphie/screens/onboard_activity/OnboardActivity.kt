/*
 * Shows the onboarding screen through an OnboardViewImpl and hands permission request results to
 * it.
 */
package com.ixnenia.graphie.screens.onboard_activity

import android.os.Bundle
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.onboard.OnboardView
import app.core.graphie.screens.onboard.OnboardViewImpl

class OnboardActivity : BaseActivity() {

    private lateinit var mvpView: OnboardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboard)

        mvpView = OnboardViewImpl(this)
    }

    /**
     * Results go to the view unchanged; onCreate must already have set mvpView for the lateinit
     * access and the cast to succeed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        (mvpView as OnboardViewImpl).handlePermissionsResult(requestCode, permissions, grantResults)
    }

}
