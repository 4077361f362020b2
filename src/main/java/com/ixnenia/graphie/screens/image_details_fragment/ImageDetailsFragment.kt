/*
 * Shows details for one image passed in the fragment arguments. It loads the picture with Glide,
 * lists the sections of a DiagnosticsReport in a two-column staggered grid, and shows a fixed map
 * marker when the report yields a location. onViewCreated fixes the setup order so that image and
 * report exist before any other step reads them. Metadata writes start from onImageAction or
 * onActivityResult and end in recreateView, which rebuilds the report and list only on success and
 * shows the result either way.
 */
package com.ixnenia.graphie.screens.image_details_fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import adapters.ImageAdapter
import base.BaseFragment
import com.bumptech.glide.Glide
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.ixnenia.graphie.R
import app.ui.binding.DetailsBinding
import app.metadata.ExifWriter
import app.ui.ext.viewBinding
import dev.chrisbanes.insetter.applyInsetter
import ui.dialog.DetailsActionsDialog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.ui.image.ImagesNavigationForwarder
import app.media.MediaImage
import app.diagnostics.DiagnosticsReport
import tags.TagRepository
import app.ui.theme.attachScrollToggle
import app.ui.theme.setAdaptiveColors
import app.ui.theme.setVisible
import app.ui.theme.setupRecycler

class ImageDetailsFragment : BaseFragment(R.layout.fragment_image_details), ImagesNavigationForwarder {

    private val binding by viewBinding(DetailsBinding::bind)

    /**
     * Set in onViewCreated and never reassigned, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var image: MediaImage
    /**
     * Replaced with a fresh report after each successful write, so later tag lists and the grid
     * read the updated metadata.
     */
    private lateinit var report: DiagnosticsReport
    private lateinit var adapterImage: ImageAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! makes a missing or null argument fail here with a NullPointerException instead of
        // leaving image unset.
        image = requireArguments().getParcelable<MediaImage>("NAVIGATION_SELECTED_IMAGE")!!
        // Must run right after image is set, because initMap, setupImageList and the write actions
        // all read report.
        report = DiagnosticsReport(image)

        showTitle()
        initMap()
        setupElevation(binding.detailsLayoutScroll)

        loadImage()
        setupImageList()
        setupScrollBehavior()
        setupActions()
        setupInsets()
    }

    private fun loadImage() {
        Glide.with(this).load(image.uri).into(binding.detailsPhoto)
    }

    private fun setupImageList() {
        // Builds a new adapter from the report's current sections on every call, so calling it
        // again from recreateView swaps in a fresh list.
        adapterImage = ImageAdapter(report.getSections()).apply { setHasStableIds(true) }
        binding.detailsInformation.apply {
            setupRecycler()
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = adapterImage
        }
    }

    private fun setupActions() {
        binding.detailsActions.setOnClickListener {
            DetailsActionsDialog.showActions(baseActivity, image, ::recreateView)
        }
    }

    private fun setupInsets() {
        binding.detailsLayoutContainer.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }

        binding.detailsActions.applyInsetter {
            type(navigationBars = true) {
                margin()
            }
        }
    }

    private fun initMap() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.detailsMap) as SupportMapFragment
        // The block waits until the lifecycle is at least CREATED, then wraps getMapAsync's
        // callback in a suspending call. The marker and camera code therefore run only once the
        // map object is ready.
        lifecycle.coroutineScope.launchWhenCreated {
            val currentLocation = report.getLocation()
            if (currentLocation != null) {
                val googleMap = suspendCancellableCoroutine<GoogleMap> { cont ->
                    mapFragment.getMapAsync {
                        cont.resume(it)
                    }
                }
                // The location pair holds latitude first and longitude second, so swapping these
                // would misplace the marker.
                val latitude = currentLocation.first
                val longitude = currentLocation.second

                val position = LatLng(latitude, longitude)

                val markerOptions = MarkerOptions().apply { position(position) }
                googleMap.addMarker(markerOptions)

                googleMap.uiSettings.isZoomControlsEnabled = false
                googleMap.uiSettings.isScrollGesturesEnabled = false
                // This turns off every gesture, including the two set above, so the map works only
                // as a static preview.
                googleMap.uiSettings.setAllGesturesEnabled(false)

                // Centers on the marker at zoom level 13 without animating.
                val cameraUpdate = CameraUpdateFactory.newLatLngZoom(position, 13f)
                googleMap.moveCamera(cameraUpdate)
            } else {
                // No location stored in the image, so the map card is hidden
                binding.detailsLayoutMap.setVisible(false)
            }
        }
    }

    private fun setupScrollBehavior() {
        binding.detailsLayoutScroll.attachScrollToggle(binding.detailsActions)
        binding.detailsActions.setAdaptiveColors()
    }

    private fun showTitle() {
        baseActivity.setActivityTitle(image.title)
    }

    /**
     * Serves as the completion callback for every write and clear action.
     */
    private fun recreateView(result: ExifWriter.ExifResult) {
        if (result == ExifWriter.ExifResult.SUCCESS) {
            report = DiagnosticsReport(image)
            setupImageList()
        }

        DetailsActionsDialog.showResult(baseActivity, result)
    }

    override fun onImageAction(resultCode: Int) {
        when (resultCode) {
            // Code 100 passes the current report sections with the true flag, while 101 passes the
            // false flag with no sections.
            100 -> ExifWriter.writeMetadata(baseActivity, image, TagRepository.buildTagList(true, report.getSections()), ::recreateView)
            101 -> ExifWriter.writeMetadata(baseActivity, image, TagRepository.buildTagList(false), ::recreateView)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK is ignored, so a cancelled request writes nothing.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                // These request codes match the result codes handled in onImageAction, so both
                // paths run the same write.
                100 -> ExifWriter.writeMetadata(baseActivity, image, TagRepository.buildTagList(true, report.getSections()), ::recreateView)
                101 -> ExifWriter.writeMetadata(baseActivity, image, TagRepository.buildTagList(false), ::recreateView)
                // Code 102 first asks for confirmation through the dialog, and that path also ends
                // in recreateView.
                102 -> DetailsActionsDialog.confirmClear(baseActivity, image, ::recreateView)
            }
        }
    }

}
