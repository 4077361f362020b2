/*
 * Shows a grid of images passed in through the fragment's arguments, and tapping an image asks the
 * host activity to load it. onViewCreated reads the list before setupImages runs, because
 * setupImages uses the lateinit field. The adapter gets a Glide request manager and the list, and
 * the grid's bottom padding follows window insets.
 */
package com.ixnenia.graphie.screens.statistics_images_fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.util.AppUtils
import com.bumptech.glide.Glide
import com.ixnenia.graphie.R
import com.ixnenia.graphie.base.BaseFragment
import com.ixnenia.graphie.databinding.FragmentStatisticsImagesBinding
import com.ixnenia.graphie.extensions.loadImage
import com.ixnenia.graphie.extensions.viewBinding
import com.ixnenia.graphie.screens.images_fragment.adapter.ImagesAdapter
import core.kit.media.model.ImageItem
import core.kit.views.disableAnimations
import dev.chrisbanes.insetter.InsetterDsl
import dev.chrisbanes.insetter.applyInsetter

class StatisticsImagesFragment : BaseFragment(R.layout.fragment_statistics_images) {

    private val binding by viewBinding(BindingFactory)

    private lateinit var images: ArrayList<ImageItem>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The !! throws if the argument under this key is missing, and the list has to be read
        // here before setupImages reads images.
        images = requireArguments().getParcelableArrayList<ImageItem>("NAVIGATION_STATISTICS_IMAGES_DATA")!!

        binding.statisticsImagesData.also {
            setupElevation(it)
        }

        setupImages()
        setupInsets()
    }

    private fun setupImages() {
        val requestManager = Glide.with(this)
        // Glide.with(this) ties image requests to this fragment's lifecycle, and the click lambda
        // passes the tapped item to loadImage with true.
        val adapter = ImagesAdapter(requestManager, images) { requireHostActivity().loadImage(it, true) }

        binding.statisticsImagesData.also {
            // The span count comes from AppUtils.getColumnCount with 100 as its argument.
            it.layoutManager = GridLayoutManager(activity, AppUtils.getColumnCount(100))
            it.adapter = adapter
            it.disableAnimations()
        }
    }

    private fun setupInsets() {
        // Only the bottom edge gets inset padding, and consume = false leaves the insets for other
        // views to use as well.
        binding.statisticsImagesData.applyInsetter(InsetsConfigurator(left = false, top = false, right = false, bottom = true, consume = false))
    }

    /**
     * The viewBinding delegate uses this to bind the generated binding class to the fragment's
     * root view.
     */
    private object BindingFactory : (View) -> FragmentStatisticsImagesBinding {

        override fun invoke(view: View): FragmentStatisticsImagesBinding = FragmentStatisticsImagesBinding.bind(view)

    }

    private class InsetsConfigurator(
        private val left: Boolean,
        private val top: Boolean,
        private val right: Boolean,
        private val bottom: Boolean,
        private val consume: Boolean
    ) : (InsetterDsl) -> Unit {

        override fun invoke(builder: InsetterDsl) {
            with(builder) {
                // Each side flag picks whether that edge gets padding for the inset types enabled
                // by the three true arguments.
                type(true, true, true) { padding(left, top, right, bottom) }
                consume(consume)
            }
        }

    }
}
