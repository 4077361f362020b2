/*
 * Inflates the feedback layout and passes this activity to a FeedbackPresenter, which is not kept
 * in a field.
 */
package com.ixnenia.graphie.screens.feedback_activity

import android.os.Bundle
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.feedback.FeedbackPresenter

class FeedbackActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)

        FeedbackPresenter(this)
    }

}
