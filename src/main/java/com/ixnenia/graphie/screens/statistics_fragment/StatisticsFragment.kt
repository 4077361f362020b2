/*
 * Renders a statistics screen of pie charts, each with a flexbox legend list, or an empty-state
 * message with an optional permission button. onViewCreated builds a progress dialog, blanks the
 * charts' no-data text, passes this fragment and its binding to the activity-scoped view model
 * through loadStatistics, then observes the view model's progress and empty-state values.
 * setupChart is public and is not called in this file; it styles one chart, sets up
 * tap-to-show-images, and then builds that chart's legend from the legend entries the chart
 * computed.
 */
package com.ixnenia.graphie.screens.statistics_fragment

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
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
import com.ixnenia.graphie.base.BaseFragment
import com.ixnenia.graphie.databinding.FragmentStatisticsBinding
import com.ixnenia.graphie.extensions.showImages
import com.ixnenia.graphie.extensions.viewBinding
import com.ixnenia.graphie.helpers.ui.dialogs.createProgressDialog
import com.ixnenia.graphie.screens.statistics_fragment.adapter.StatisticsAdapter
import com.ixnenia.graphie.screens.statistics_fragment.data.StatisticsLegend
import com.ixnenia.graphie.screens.statistics_fragment.data.StatisticsType
import com.ixnenia.skape.data.Image
import core.utils.permissions.requestStoragePermission
import core.utils.ui.theme.colors.ColorsHelper

class StatisticsFragment : BaseFragment(R.layout.fragment_statistics) {

    private val binding by viewBinding(FragmentStatisticsBinding::bind)

    // Shared with the hosting activity
    private val viewModel: StatisticsViewModel by activityViewModels()
    private lateinit var progressDialog: AlertDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dialog is created before observeViewModel because the progress observer calls show
        // and dismiss on this lateinit field, and reading it earlier would throw.
        progressDialog = baseActivity().createProgressDialog(R.string.statistics_dialog_progress_title, R.string.statistics_dialog_progress_description)
        setupPermissionsButton()
        clearNoDataText()
        observeViewModel()
    }

    override fun onDestroyView() {
        // The observers go with the view, so the dialog they show goes with it too.
        progressDialog.dismiss()
        super.onDestroyView()
    }

    /**
     * Only the permissions message shows the button, which asks for storage permission. Every
     * other message hides it, so a button left from an earlier permissions state does not stay on
     * screen.
     */
    private fun showEmpty(@StringRes text: Int) {
        binding.statisticsEmptyGroup.visibility = View.VISIBLE
        binding.statisticsFullGroup.visibility = View.GONE

        binding.statisticsEmptyText.setText(text)

        if (text == R.string.statistics_state_empty_permissions) {
            binding.statisticsEmptyButton.visibility = View.VISIBLE
            binding.statisticsEmptyButton.setOnClickListener { requireContext().requestStoragePermission() }
        } else {
            binding.statisticsEmptyButton.visibility = View.GONE
        }
    }

    /**
     * Each chart is set to show an empty string instead of the library's default no-data text
     * while it has no data.
     */
    private fun clearNoDataText() {
        binding.statisticsChartMain.setNoDataText("")
        binding.statisticsChartSecond.setNoDataText("")
        binding.statisticsChartThird.setNoDataText("")
        binding.statisticsChartFourth.setNoDataText("")
        binding.statisticsChartFifth.setNoDataText("")
    }

    private fun observeViewModel() {
        // True shows the dialog and false dismisses it. Both observers are tied to
        // viewLifecycleOwner, so they stop when the view is destroyed.
        viewModel.getProgressState().observe(viewLifecycleOwner) { state ->
            if (state) {
                progressDialog.show()
            } else {
                progressDialog.dismiss()
            }
        }

        viewModel.getEmptyState().observe(viewLifecycleOwner) { state ->
            showEmpty(state)
        }
    }

    private fun setupPermissionsButton() {
        // Despite the method name, this only starts loading by handing the fragment and its
        // binding to the view model.
        viewModel.loadStatistics(this, binding)
    }

    private fun colorsChart(): List<Int> {
        // If the chart has more slices than this array has colors, MPAndroidChart reuses the
        // colors by index modulo the list size.
        return GraphieApplication.context.resources.getIntArray(R.array.colorsChart).toList()
    }

    private fun setupLegend(chartView: PieChart, recyclerView: RecyclerView, type: StatisticsType, data: List<PieEntry>) {
        chartView.legend.isEnabled = false

        val flexboxLayoutManager = FlexboxLayoutManager(requireContext())
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.justifyContent = JustifyContent.CENTER

        // The chart fills its legend entries from the data assigned in setupChart, so this must
        // run after chart.data is set.
        val dataset = chartView.legend.entries.toMutableList()
        // Entries whose label is blank after trimming, such as "  ", are left out of the list.
        dataset.removeAll { it.label.trim().isEmpty() }

        val legendList = dataset.map { legendEntry ->
            val pieEntryData = data.find { it.label == legendEntry.label }

            val label = legendEntry.label
            val color = legendEntry.formColor
            val images = pieEntryData?.data as? ArrayList<Image>

            StatisticsLegend(label = label, color = color, images = images)
        }

        recyclerView.layoutManager = flexboxLayoutManager
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = StatisticsAdapter(
            baseActivity(),
            legendList,
            viewModel,
            type
        )
    }

    fun setupChart(chart: PieChart, legend: RecyclerView, type: StatisticsType, data: List<PieEntry>) {
        val dataset = PieDataSet(data, "")
        dataset.setDrawValues(false)
        dataset.setDrawIcons(false)
        dataset.colors = colorsChart()

        val chartData = PieData(dataset)
        chartData.setDrawValues(false)
        chart.data = chartData

        // A hole of 70 percent of the radius turns the pie into a ring. A transparent circle
        // radius of 0 removes the translucent band around the hole.
        chart.holeRadius = 70f
        chart.setHoleColor(ColorsHelper.getColorFromAttribute(requireContext(), R.attr.colorBackgroundSecondary))
        chart.transparentCircleRadius = 0f
        chart.isRotationEnabled = false
        chart.setDrawEntryLabels(false)
        chart.description = null
        chart.animateX(500)

        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                if (e is PieEntry) {
                    // For example, a slice with display name "Canon" and y 12.7 gets the title
                    // "Canon (12)", because toInt truncates. The highlight is cleared right away,
                    // so tapping the same slice again selects it rather than deselecting it.
                    showImages(baseActivity(), e.data as ArrayList<Image>, viewModel.getDisplayName(type, e.label) + " (${e.y.toInt()})")
                    chart.highlightValues(null)
                }
            }

            override fun onNothingSelected() {}
        })

        chart.invalidate()

        // The legend is built last because it reads legend entries that exist only after the
        // chart's data has been set.
        setupLegend(chart, legend, type, data)
    }

}
