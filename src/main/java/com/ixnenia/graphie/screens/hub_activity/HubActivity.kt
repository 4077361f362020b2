/*
 * Inflates the hub layout and passes this activity to a HubPresenter, which is not kept in a
 * field.
 */
package com.ixnenia.graphie.screens.hub_activity

import android.os.Bundle
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.hub.HubPresenter

class HubActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hub)

        HubPresenter(this)
    }

}
