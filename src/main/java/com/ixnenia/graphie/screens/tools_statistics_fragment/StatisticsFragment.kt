/*
 * Shows pie-chart statistics of EXIF fields (ISO, aperture, exposure, color space, focal length)
 * for the images on the device, once storage access is granted. On view creation it checks
 * permissions and, if they are held, asks the activity-scoped view model to load; otherwise it
 * shows a permission empty state whose button requests access. The results come back only through
 * the LiveData observers: loading drives a progress animation, image state switches between the
 * empty group and the full group, and each entry list rebuilds one chart and its legend. Tapping a
 * slice or a legend row works from the images stored in that entry's data.
 */
package com.ixnenia.graphie.screens.tools_statistics_fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.legend.LegendAdapter
import base.BaseFragment
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.ixnenia.graphie.GraphieApplication
import com.ixnenia.graphie.R
import app.ui.binding.StatisticsBinding
import app.media.MediaImage
import app.ui.ext.openSecondaryImages
import app.ui.ext.storagePermissions
import app.ui.ext.viewBinding
import app.exif.ChartLegendEntry
import app.exif.ExifField
import permissions.PermissionUtils
import app.state.GalleryState
import app.statistics.StatisticsViewModel
import app.ui.theme.resolveColorAttr

class StatisticsFragment : BaseFragment(R.layout.fragment_tools_statistics) {

    private val binding by viewBinding(StatisticsBinding::bind)

    /**
     * Scoped to the host activity, so loaded statistics outlive this fragment's view and are
     * shared with other fragments of the same activity.
     */
    private val viewModel: StatisticsViewModel by activityViewModels()

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * is created. Only a full grant hides the empty state and retries the load; any denial leaves
     * the permission empty state as it is.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
        if (PermissionUtils.isAllGranted(it)) {
            showEmptyState(false, GalleryState.NO_PERMISSIONS)
            checkPermissionsAndLoad()
        }
    }

    /**
     * Returns nothing: a granted load reports back through the observers in observeData, and a
     * missing permission switches to the empty state with the request button.
     */
    private fun checkPermissionsAndLoad() {
        if (PermissionUtils.hasPermissions(this, storagePermissions())) {
            viewModel.dispatchInformation(requireContext())
        } else {
            showEmptyState(true, GalleryState.NO_PERMISSIONS)
        }
    }

    private fun getChartColors(): MutableList<Int> {
        return GraphieApplication.getContext().resources.getIntArray(R.array.colorsChart).toList().toMutableList()
    }

    /**
     * Replaces the chart's built-in legend with a RecyclerView in a flexbox layout, which wraps
     * rows and centres them. It reads the legend entries the chart computed from its data, so it
     * must run after setData, as setupChart does.
     */
    private fun bindLegend(chart: PieChart, legend: RecyclerView, type: ExifField, entries: List<PieEntry>) {
        chart.legend.isEnabled = false

        val flexboxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            this.flexDirection = FlexDirection.ROW
            this.justifyContent = JustifyContent.CENTER
        }

        // Builds the legend from the chart's own legend entries and drops those whose label is
        // blank after trimming. Each remaining entry takes the images of the first PieEntry with
        // the same label. It gets null if no entry matches or the data is not an
        // ArrayList<MediaImage>.
        val realNotEmptyEntries = chart.legend.entries.toMutableList().apply {
            // Works on a mutable copy, so the chart's own legend entries are left unchanged.
            removeAll { entry ->
                entry.label.trim().isEmpty()
            }
        }.map { legendEntry ->
            val pieEntry = entries.firstOrNull { entry -> entry.label == legendEntry.label }
            ChartLegendEntry(
                legendEntry.label, legendEntry.formColor, pieEntry?.data as? ArrayList<MediaImage>
            )
        }

        legend.apply {
            this.layoutManager = flexboxLayoutManager
            this.setHasFixedSize(true)
            this.adapter = LegendAdapter(baseActivity, realNotEmptyEntries, viewModel, type)
        }
    }

    /**
     * Slides the view back to its resting position while fading it in over 500 ms, and makes it
     * visible at the start so the fade can be seen. setListener replaces any listener left by
     * hideProgress, so an unfinished hide cannot set the view to INVISIBLE after this show.
     */
    private fun showProgress(progress: View) {
        progress.animate().translationY(0f).alpha(1.0f)
            .setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    progress.visibility = View.VISIBLE
                }
            })
    }

    /**
     * When isActive is true, the type chooses the title, the description and whether the request
     * button is offered. When it is false, the type is ignored and only the chart group is shown.
     */
    private fun showEmptyState(isActive: Boolean, type: GalleryState) {
        if (!isActive) {
            binding.statisticsEmptyGroup.root.visibility = View.GONE
            binding.statisticsFullGroup.visibility = View.VISIBLE
        } else {
            binding.statisticsEmptyGroup.root.visibility = View.VISIBLE
            binding.statisticsFullGroup.visibility = View.GONE

            when (type) {
                GalleryState.NO_PERMISSIONS -> {
                    binding.statisticsEmptyGroup.emptyButton.visibility = View.VISIBLE
                    // The result of this request is handled by the permissionLauncher callback.
                    binding.statisticsEmptyGroup.emptyButton.setOnClickListener {
                        permissionLauncher.launch(storagePermissions())
                    }
                    binding.statisticsEmptyGroup.emptyTitle.setText(R.string.empty_title_permissions)
                    binding.statisticsEmptyGroup.emptyDescription.setText(R.string.empty_description_permissions)
                }
                GalleryState.NO_IMAGES -> {
                    binding.statisticsEmptyGroup.emptyButton.visibility = View.GONE
                    binding.statisticsEmptyGroup.emptyTitle.setText(R.string.empty_title_images)
                    binding.statisticsEmptyGroup.emptyDescription.setText(R.string.empty_description_images)
                }
            }

        }
    }

    /**
     * Moves the view down by its own height while fading it out. For example, a 48 px tall view
     * ends 48 px lower. It becomes INVISIBLE at the end, so it keeps its layout space.
     */
    private fun hideProgress(progress: View) {
        progress.animate().translationY(progress.height.toFloat()).alpha(0.0f)
            .setDuration(500).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    progress.visibility = View.INVISIBLE
                }
            })
    }

    /**
     * Called again on every emission for a field, so the chart's data, listener and legend adapter
     * are replaced each time.
     */
    private fun setupChart(
        chart: PieChart, legend: RecyclerView, type: ExifField, entries: List<PieEntry>
    ) {
        val dataSet = PieDataSet(entries, "").apply {
            setDrawValues(false)
            setDrawIcons(false)

            colors = getChartColors()
        }
        val data: PieData = PieData(dataSet).apply {
            setDrawValues(false)
        }

        chart.apply {
            setData(data)
            // MPAndroidChart takes this as a percentage of the radius, so a hole of 70 percent
            // turns the pie into a ring.
            holeRadius = 70f
            setHoleColor(requireContext().resolveColorAttr(R.attr.colorBackgroundSecondary))
            transparentCircleRadius = 0f
            isRotationEnabled = false
            setDrawEntryLabels(false)
            description = null
            animateX(500)
            setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
                // Opens the slice's images under a title of the formatted label plus the count.
                // For example, a y of 12.0 adds "(12)".
                override fun onValueSelected(e: Entry?, h: Highlight?) {
                    (e as? PieEntry)?.let { entry ->
                        baseActivity.openSecondaryImages(
                            entry.data as ArrayList<MediaImage>,
                            "${viewModel.formatValue(type, entry.label)} (${entry.y.toInt()})",
                            true
                        )

                        // Clears the highlight so the slice is not left marked on return. Without
                        // this, tapping the highlighted slice again would deselect it instead of
                        // opening it.
                        chart.highlightValues(null)
                    }
                }

                override fun onNothingSelected() {

                }
            })
            invalidate()
        }
        // Must follow setData, because the legend is built from entries the chart derives from
        // that data.
        bindLegend(chart, legend, type, entries)
    }

    /**
     * Blanks the library's default no-data message, so charts that are still waiting for data show
     * nothing.
     */
    private fun resetChartTexts() {
        with(binding) {
            statisticsISOChart.setNoDataText("")
            statisticsFocalLengthChart.setNoDataText("")
            statisticsApertureChart.setNoDataText("")
            statisticsColorSpaceChart.setNoDataText("")
            statisticsExposureChart.setNoDataText("")
        }
    }

    /**
     * Observers are bound to the view lifecycle, so they are dropped with the view. When the view
     * is recreated, LiveData gives them the latest values and the charts are rebuilt without a
     * reload.
     */
    private fun observeData() {
        viewModel.loading.observe(viewLifecycleOwner, {
            if (it) showProgress(binding.statisticsProgress) else hideProgress(binding.statisticsProgress)
        })
        viewModel.imageState.observe(viewLifecycleOwner, {
            // The first value is whether the empty state is active, and the second is which empty
            // state to show.
            showEmptyState(it.first, it.second)
        })

        viewModel.isoEntries.observe(viewLifecycleOwner, {
            setupChart(binding.statisticsISOChart, binding.statisticsISOLegend, ExifField.ISO, it)
        })

        viewModel.apertureEntries.observe(viewLifecycleOwner, {
            setupChart(binding.statisticsApertureChart, binding.statisticsApertureLegend, ExifField.APERTURE, it)
        })

        viewModel.exposureEntries.observe(viewLifecycleOwner, {
            setupChart(binding.statisticsExposureChart, binding.statisticsExposureLegend, ExifField.EXPOSURE, it)
        })

        viewModel.colorSpaceEntries.observe(viewLifecycleOwner, {
            setupChart(
                binding.statisticsColorSpaceChart, binding.statisticsColorSpaceLegend, ExifField.COLOR_SPACE, it
            )
        })

        viewModel.focalEntries.observe(viewLifecycleOwner, {
            setupChart(
                binding.statisticsFocalLengthChart, binding.statisticsFocalLengthLegend, ExifField.FOCAL_LENGTH, it
            )
        })
    }

    /**
     * A load dispatched before observeData is not lost, because LiveData gives each new observer
     * its current value.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        checkPermissionsAndLoad()
        resetChartTexts()

        observeData()
    }

}
