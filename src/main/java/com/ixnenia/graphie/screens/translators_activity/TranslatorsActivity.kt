/*
 * Shows the translators screen by setting its layout and then creating a TranslatorsView bound to
 * this activity.
 */
package com.ixnenia.graphie.screens.translators_activity

import android.os.Bundle
import com.ixnenia.graphie.R
import library.core.base.activities.BaseActivity
import library.core.base.views.translators.TranslatorsView

class TranslatorsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_translators)
        // The created TranslatorsView is not kept in a field.
        TranslatorsView(this)
    }

}
