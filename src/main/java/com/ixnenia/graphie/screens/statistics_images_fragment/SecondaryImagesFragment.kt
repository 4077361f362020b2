/*
 * Shows a grid of images that either arrive as a parcelable list in the fragment arguments or are
 * loaded from MediaRepository by folder name. onViewCreated first settles on the image list, then
 * builds the recycler around it, so the list must be assigned before setupRecyclerView runs.
 * Tapping an image passes it to the host activity's image-details screen.
 */
package com.ixnenia.graphie.screens.statistics_images_fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import com.bumptech.glide.Glide
import com.ixnenia.graphie.R
import app.ui.binding.PlainRecyclerBinding
import app.ui.ext.openImageDetails
import app.ui.ext.viewBinding
import app.format.getResourceString
import gallery.adapter.ImageAdapter
import app.images.MediaRepository
import app.insets.applyInsetter
import app.media.MediaImage
import app.ui.theme.setupRecycler
import app.util.AppUtils

class SecondaryImagesFragment : BaseFragment(R.layout.fragment_secondary_images) {

    private val binding by viewBinding(PlainRecyclerBinding::bind)

    /**
     * This is lateinit and is assigned only in onViewCreated. Reading it before then throws.
     */
    private lateinit var images: List<MediaImage>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An explicit image list takes priority. Only when that key is absent are images looked up
        // by folder name.
        images = if (requireArguments().containsKey("NAVIGATION_SECONDARY_IMAGES")) {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList("NAVIGATION_SECONDARY_IMAGES")!!
        } else {
            // If the title argument is missing or null, the localized unknown-folder string is
            // used as the folder name for the lookup.
            val folderName = requireArguments().getString("NAVIGATION_TITLE") ?: getResourceString(R.string.folders_unknown)
            MediaRepository.getImagesInFolder(requireContext(), folderName)
        }

        setupElevation(binding.recyclerView)
        setupRecyclerView()
        setupInsets()
    }

    private fun setupRecyclerView() {
        // The image list is handed to the adapter when it is built, so a later reassignment of
        // images would not reach the grid.
        val adapter = ImageAdapter(Glide.with(this), images) { requireBaseActivity().openImageDetails(it, true) }
        binding.recyclerView.also {
            it.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(100))
            it.adapter = adapter
            it.setupRecycler()
        }
    }

    private fun setupInsets() {
        binding.recyclerView.applyInsetter {
            addTypes(navigationBars = true) {
                it.applyNavigationInsets()
            }
        }
    }

}
