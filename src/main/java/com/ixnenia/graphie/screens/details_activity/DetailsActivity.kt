/*
 * Shows one Image taken from the launching intent through a DetailsViewImpl and a
 * DetailsPresenterImpl that reference each other. Activity results are forwarded to the view, and
 * onDestroy cancels the presenter's two jobs.
 */
package com.ixnenia.graphie.screens.details_activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.ixnenia.graphie.R
import app.core.shared.data.Image
import app.core.graphie.base.BaseActivity
import app.core.graphie.screens.details.DetailsPresenter
import app.core.graphie.screens.details.DetailsPresenterImpl
import app.core.graphie.screens.details.DetailsView
import app.core.graphie.screens.details.DetailsViewImpl

class DetailsActivity : BaseActivity() {

    private lateinit var mvpView: DetailsView
    private lateinit var mvpPresenter: DetailsPresenter

    /**
     * Relies on onCreate having set mvpView; the cast holds because onCreate always assigns a
     * DetailsViewImpl.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (mvpView as DetailsViewImpl).handleActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_details)

        // The intent must carry an Image under this key, because a missing extra makes the cast
        // throw.
        val selectedImage = intent.getParcelableExtra<Parcelable>("SELECTED_IMAGE") as Image

        mvpView = DetailsViewImpl(this, selectedImage)
        // The view is built first because the presenter takes it in its constructor; the view then
        // receives the presenter by assignment.
        mvpPresenter = DetailsPresenterImpl(mvpView)

        (mvpView as DetailsViewImpl).presenter = mvpPresenter
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stop the presenter's jobs that are still running
        val presenter = mvpPresenter as DetailsPresenterImpl
        if (presenter.loadJob.isActive) {
            presenter.loadJob.cancel()
        }
        if (presenter.actionJob.isActive) {
            presenter.actionJob.cancel()
        }
    }

}
