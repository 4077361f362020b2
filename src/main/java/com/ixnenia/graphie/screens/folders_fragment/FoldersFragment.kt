package com.ixnenia.graphie.screens.folders_fragment

import app.folders.FolderAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.bumptech.glide.Glide
import com.ixnenia.graphie.R
import com.ixnenia.graphie.databinding.FragmentFoldersBinding
import helpers.openSecondaryImagesWithDefaults
import helpers.storagePermissions
import helpers.viewBinding
import app.images.MediaRepository
import app.state.GalleryState
import utils.PermissionUtils
import views.setupRecycler

class FoldersFragment : BaseFragment(R.layout.fragment_folders) {

    private val binding by viewBinding(FragmentFoldersBinding::bind)
    /**
     * The launcher is registered in a property initializer, which runs before the fragment is
     * created, as AndroidX requires.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResult ->
        onPermissionResult(grantResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, not on resume.
        checkPermissions()
    }

    private fun updateEmptyState(empty: Boolean, reason: GalleryState) {
        when {
            empty.not() -> {
                binding.emptyGroup.root.visibility = View.GONE
                binding.foldersData.visibility = View.VISIBLE
            }
            else -> {
                binding.emptyGroup.root.visibility = View.VISIBLE
                binding.foldersData.visibility = View.GONE

                // Any other state keeps whatever title, description and button were last set.
                when (reason) {
                    GalleryState.NO_IMAGES -> {
                        binding.emptyGroup.emptyButton.visibility = View.GONE
                        binding.emptyGroup.emptyTitle.setText(R.string.empty_title_images)
                        binding.emptyGroup.emptyDescription.setText(R.string.empty_description_images)
                    }
                    GalleryState.NO_PERMISSIONS -> {
                        binding.emptyGroup.emptyButton.visibility = View.VISIBLE
                        // The button's listener is only set here. It is hidden in every other
                        // empty reason.
                        binding.emptyGroup.emptyButton.setOnClickListener(::requestPermissions)
                        binding.emptyGroup.emptyTitle.setText(R.string.empty_title_permissions)
                        binding.emptyGroup.emptyDescription.setText(R.string.empty_description_permissions)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun requestPermissions(view: View) {
        permissionLauncher.launch(storagePermissions())
    }

    private fun loadFolders() {
        val requestManager = Glide.with(this)
        val folders = MediaRepository.getGroupedFolders(baseActivity)
        val adapter = FolderAdapter(
            requestManager,
            folders,
        ) { album ->
            baseActivity.openSecondaryImagesWithDefaults(title = album.title)
        }
        with(binding.foldersData) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            setupRecycler()
        }
        // The empty state comes from the adapter's count after loading. An empty result shows the
        // no-images message with the button hidden.
        updateEmptyState(adapter.itemCount == 0, GalleryState.NO_IMAGES)
    }

    private fun checkPermissions() {
        when {
            PermissionUtils.hasPermissions(this, storagePermissions()) -> loadFolders()
            else -> updateEmptyState(empty = true, GalleryState.NO_PERMISSIONS)
        }
    }

    private fun onPermissionResult(grantResult: Map<String, Boolean>) {
        // A denied or partly denied request returns without touching the UI. The no-permissions
        // empty state and its button stay in place so the user can ask again.
        if (PermissionUtils.isAllGranted(grantResult).not()) return
        // This re-checks rather than loading directly, so first view and post-grant share one
        // path.
        checkPermissions()
    }
}
