/*
 * Opens the configurator tool and tells its presenter whether this launch is temporary.
 */
package com.ixnenia.graphie.screens.tools_activities.configurator_activity

import android.os.Bundle
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.tools.configurator.ConfiguratorPresenter

class ConfiguratorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tools_configurator)

        // Defaults to false when the launching intent has no such extra.
        val temporaryLaunch = intent.getBooleanExtra("CODE_CONFIGURATOR_IS_TEMPORARY", false)

        ConfiguratorPresenter(this, temporaryLaunch)
    }

}
