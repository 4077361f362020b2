/*
 * Inflates the about layout and passes this activity to an AboutPresenter.
 */
package com.ixnenia.graphie.screens.about_activity

import android.os.Bundle
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.about.AboutPresenter

class AboutActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        // Created after setContentView so the layout already exists; no reference to the presenter
        // is kept here.
        AboutPresenter(this)
    }

}
