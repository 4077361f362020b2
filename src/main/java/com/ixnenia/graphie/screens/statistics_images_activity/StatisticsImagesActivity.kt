/*
 * Opens a statistics list by passing a label and a list of Parcelable items from the intent to a
 * StatisticsImagesPresenter.
 */
package com.ixnenia.graphie.screens.statistics_images_activity

import android.os.Bundle
import android.os.Parcelable
import com.ixnenia.graphie.R
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.statistics.StatisticsImagesPresenter

class StatisticsImagesActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_statistics_images)

        // Both extras are required, because the !! operator throws if either one is missing from
        // the intent.
        val statisticsLabel = intent.getStringExtra("KEY_STATISTICS_LABEL")!!
        val statisticsData = intent.getParcelableArrayListExtra<Parcelable>("KEY_STATISTICS_DATA")!!

        StatisticsImagesPresenter(this, statisticsLabel, statisticsData)
    }

}
