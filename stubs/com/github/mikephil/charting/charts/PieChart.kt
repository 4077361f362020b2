// Stand-in for MPAndroidChart, which no registry here serves: see the class comment below.
package com.github.mikephil.charting.charts

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

/**
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here
 * serves. Only the members the app calls: a plain view that keeps the data and settings, derives
 * the legend entries from the entry labels and the data set's colours (plus one for the data set's
 * own label, as the library does), and reports a selected slice to the listener through the
 * library's highlightValue(x, dataSetIndex, callListener), which a tap on slice x calls. It draws
 * nothing.
 */
class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var data: PieData? = null
    val legend = Legend()
    var description: Description? = Description()
    var holeRadius = 50f
    var transparentCircleRadius = 55f
    var isRotationEnabled = true
    var highlighted: Array<Highlight>? = null
        private set
    private var listener: OnChartValueSelectedListener? = null

    fun setData(data: PieData) {
        this.data = data
        val set = data.dataSet
        legend.entries = (set.entries.zip(set.colors) { e, color -> LegendEntry(e.label, color) } +
            LegendEntry(set.label, COLOR_NONE)).toTypedArray()
    }

    fun setHoleColor(color: Int) {}

    fun setDrawEntryLabels(enabled: Boolean) {}

    fun setNoDataText(text: String) {}

    fun animateX(durationMillis: Int) {}

    fun setOnChartValueSelectedListener(l: OnChartValueSelectedListener) {
        listener = l
    }

    fun highlightValues(highs: Array<Highlight>?) {
        highlighted = highs
    }

    fun highlightValue(x: Float, dataSetIndex: Int, callListener: Boolean) {
        val high = Highlight(x, 0f, dataSetIndex)
        highlightValues(arrayOf(high))
        if (callListener) listener?.onValueSelected(data!!.dataSet.entries[x.toInt()], high)
    }

    private companion object {
        /** The library's ColorTemplate.COLOR_NONE. */
        const val COLOR_NONE = 0x00112233
    }
}
