/*
 * Lists grouped media folders once storage access is confirmed, and otherwise shows an empty-state
 * panel that can request that access. onViewCreated calls checkPermissions, which either loads the
 * folders into the RecyclerView or shows the permission prompt. The prompt's button launches
 * permissionLauncher, and its result calls checkPermissions again only when every permission was
 * granted. updateEmptyState is the single place that switches between the list and the empty panel
 * and picks the panel's text from the GalleryState.
 */
package com.ixnenia.graphie.screens.folders_fragment

import app.folders.FolderAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseFragment
import com.bumptech.glide.Glide
import com.ixnenia.graphie.R
import app.ui.binding.FoldersBinding
import app.ui.ext.openSecondaryImages
import app.ui.ext.storagePermissions
import app.ui.ext.viewBinding
import app.images.MediaRepository
import app.state.GalleryState
import permissions.PermissionUtils
import app.ui.theme.setupRecycler

class FoldersFragment : BaseFragment(R.layout.fragment_folders) {

    private val binding by viewBinding(FoldersBinding::bind)
    /**
     * This is registered as a property initializer because registerForActivityResult must be
     * called before the fragment is started. Calling it later, for example inside a click handler,
     * throws an exception.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResult ->
        onPermissionResult(grantResult)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkPermissions()
    }

    /**
     * empty decides whether the list or the panel is shown, and reason only matters when empty is
     * true. For example, loading zero folders passes true with NO_IMAGES, which hides the list and
     * the button. Any other GalleryState shows the panel but keeps its last text and button state.
     */
    private fun updateEmptyState(empty: Boolean, reason: GalleryState) {
        when {
            empty.not() -> {
                binding.foldersEmptyGroup.root.visibility = View.GONE
                binding.foldersData.visibility = View.VISIBLE
            }
            else -> {
                binding.foldersEmptyGroup.root.visibility = View.VISIBLE
                binding.foldersData.visibility = View.GONE

                when (reason) {
                    GalleryState.NO_IMAGES -> {
                        // The button is hidden here because access is already granted, so asking
                        // for permission again would not help.
                        binding.foldersEmptyGroup.emptyButton.visibility = View.GONE
                        binding.foldersEmptyGroup.emptyTitle.setText(R.string.empty_title_images)
                        binding.foldersEmptyGroup.emptyDescription.setText(R.string.empty_description_images)
                    }
                    GalleryState.NO_PERMISSIONS -> {
                        binding.foldersEmptyGroup.emptyButton.visibility = View.VISIBLE
                        binding.foldersEmptyGroup.emptyButton.setOnClickListener(::requestPermissions)
                        binding.foldersEmptyGroup.emptyTitle.setText(R.string.empty_title_permissions)
                        binding.foldersEmptyGroup.emptyDescription.setText(R.string.empty_description_permissions)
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
        // Glide is bound to this fragment, so image loads follow the fragment's lifecycle.
        val requestManager = Glide.with(this)
        // The folder list is returned directly by this call and read on the main thread, then
        // handed to a new adapter. Tapping an album opens the secondary images screen titled with
        // that album's name.
        val folders = MediaRepository.getGroupedFolders(baseActivity)
        val adapter = FolderAdapter(
            requestManager,
            folders,
        ) { album ->
            baseActivity.openSecondaryImages(title = album.title)
        }
        // A new layout manager and adapter are set on every load, so a reload after a permission
        // grant replaces the earlier list.
        with(binding.foldersData) {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            setupRecycler()
        }
        // Emptiness is judged from the adapter's item count, so it reflects exactly what the list
        // would show.
        updateEmptyState(adapter.itemCount == 0, GalleryState.NO_IMAGES)
    }

    private fun checkPermissions() {
        when {
            // The check runs on every view creation because access may have been revoked while the
            // screen was away.
            PermissionUtils.hasPermissions(this, storagePermissions()) -> loadFolders()
            else -> updateEmptyState(empty = true, GalleryState.NO_PERMISSIONS)
        }
    }

    private fun onPermissionResult(grantResult: Map<String, Boolean>) {
        // If not everything is granted, the method returns quietly and leaves the permission panel
        // on screen, so the user can try again from its button.
        if (PermissionUtils.isAllGranted(grantResult).not()) return
        checkPermissions()
    }
}
