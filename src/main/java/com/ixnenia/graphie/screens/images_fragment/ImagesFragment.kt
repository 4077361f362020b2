/*
 * Displays the device's images in a grid once storage permissions are held, and otherwise a
 * placeholder. When the view is created, checkPermissions either loads the images or shows the
 * permission placeholder with a button. That button launches the permission request, and a fully
 * granted result runs checkPermissions again, which now fills the grid. showEmptyState is the one
 * place that switches between the grid and the placeholder and sets the placeholder's texts and
 * button.
 */
package com.ixnenia.graphie.screens.images_fragment

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import base.BaseFragment
import com.bumptech.glide.Glide
import app.images.MediaRepository
import app.state.GalleryState
import app.ui.binding.ImagesBinding
import app.ui.ext.colorNavigationBar
import app.ui.ext.openImageDetails
import app.ui.ext.storagePermissions
import app.ui.ext.viewBinding
import app.ui.theme.resolveColorAttr
import app.ui.theme.setupRecycler
import app.util.AppUtils
import gallery.adapter.ImageAdapter
import permissions.PermissionUtils
import com.ixnenia.graphie.R

// Shows the device images in a grid.
class ImagesFragment : BaseFragment(R.layout.fragment_images) {

    private val binding: ImagesBinding by viewBinding(ImagesBinding::bind)

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as the Activity Result API requires; its callback goes to onPermissionResult.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { r -> this.onPermissionResult(r) }

    // Shown when the grid is empty — either no permission or just no images on device
    private fun showEmptyState(show: Boolean, state: GalleryState) {
        // With show false the state argument is ignored; this is the path taken when images were
        // found.
        if (!show) {
            binding.imagesEmptyGroup.root.setVisibility(View.GONE)
            binding.imagesList.visibility = View.VISIBLE
            return
        }

        binding.imagesEmptyGroup.root.setVisibility(View.VISIBLE)
        binding.imagesList.visibility = View.GONE

        // Only these two states change the texts and button; any other state shows the group with
        // whatever an earlier call left.
        when (state) {
            GalleryState.NO_PERMISSIONS -> {
                binding.imagesEmptyGroup.emptyButton.visibility = View.VISIBLE
                binding.imagesEmptyGroup.emptyButton.setOnClickListener(this::onPermissionsClick)

                binding.imagesEmptyGroup.emptyTitle.setText(R.string.empty_title_permissions)
                binding.imagesEmptyGroup.emptyDescription.setText(R.string.empty_description_permissions)
            }
            GalleryState.NO_IMAGES -> {
                binding.imagesEmptyGroup.emptyButton.visibility = View.GONE

                binding.imagesEmptyGroup.emptyTitle.setText(R.string.empty_title_images)
                binding.imagesEmptyGroup.emptyDescription.setText(R.string.empty_description_images)
            }
            else -> {}
        }
    }

    private fun onPermissionsClick(v: View) {
        permissionLauncher.launch(storagePermissions())
    }

    // Loads the images and fills the grid with them.
    private fun loadImages() {
        val requestManager = Glide.with(this)
        // The whole image list is loaded before the adapter is built, and a tap on an item opens
        // its details screen through the host activity.
        val images = MediaRepository.loadAllImages(baseActivity)

        val adapter = ImageAdapter(requestManager, images) { image ->
            baseActivity.openImageDetails(image)
        }

        val list = binding.imagesList
        list.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(100))
        list.adapter = adapter
        list.setupRecycler()

        // The adapter's count decides the result: zero shows the no-images text, anything else
        // hides the placeholder and shows the grid.
        val empty = adapter.itemCount == 0
        showEmptyState(empty, GalleryState.NO_IMAGES)
    }

    private fun checkPermissions() {
        val granted = PermissionUtils.hasPermissions(this, storagePermissions())
        if (granted) {
            loadImages()
        } else {
            showEmptyState(true, GalleryState.NO_PERMISSIONS)
        }
    }

    private fun setupNavigationBar() {
        this.baseActivity.colorNavigationBar(requireContext().resolveColorAttr(R.attr.colorBackgroundNavigation))
    }

    private fun onPermissionResult(results: Map<String, Boolean>) {
        // A denial does nothing, so the permission placeholder and its button stay in place and
        // the user can ask again.
        if (PermissionUtils.isAllGranted(results)) {
            checkPermissions()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkPermissions()
        setupNavigationBar()
    }

}
