// Stand-in for MPAndroidChart, which no registry here serves: see the class comment below.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LegendEntry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.min

/**
 * Stand-in for MPAndroidChart's PieChart (com.github.mikephil.charting), which no registry here
 * serves. Only the members the app calls: a view that keeps the data and settings, derives the
 * legend entries from the entry labels and the data set's colours (plus one for the data set's own
 * label, as the library does), draws the data set as a pie from the top clockwise (a slice per
 * entry, its angle in proportion to its value, in the data set's colour for it) around a hole of
 * holeRadius percent in the hole colour, and reports a selected slice to the listener through the
 * library's highlightValue(x, dataSetIndex, callListener), which a tap on slice x calls.
 */
class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var data: PieData? = null
    val legend = Legend()
    var description: Description? = Description()
    var holeRadius = 50f
    /**
     * Kept but never drawn here, unlike the library, which draws a see-through ring out to this
     * percent.
     */
    var transparentCircleRadius = 55f
    var isRotationEnabled = true
    var highlighted: Array<Highlight>? = null
        private set
    private var listener: OnChartValueSelectedListener? = null
    /**
     * Starts transparent, so the hole stays invisible until setHoleColor is called, while the
     * library's hole is white by default.
     */
    private var holeColor = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius get() = min(width, height) / 2f
    private val holeRadiusPixels get() = radius * holeRadius / 100f

    fun setData(data: PieData) {
        this.data = data
        val set = data.dataSet
        legend.entries = (set.entries.zip(set.colors) { e, color -> LegendEntry(e.label, color) } +
            LegendEntry(set.label, COLOR_NONE)).toTypedArray()
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    /** Each slice's angle in degrees, in proportion to its entry's value. */
    private fun sweeps(): List<Float> {
        val entries = data?.dataSet?.entries ?: emptyList()
        val total = entries.sumOf { it.y.toDouble() }.toFloat()
        return entries.map { it.y / total * 360f }
    }

    override fun onDraw(canvas: Canvas) {
        val set = data?.dataSet ?: return
        val box = RectF(width / 2f - radius, height / 2f - radius, width / 2f + radius, height / 2f + radius)
        var start = START_ANGLE
        sweeps().forEachIndexed { i, sweep ->
            paint.color = set.colors[i % set.colors.size]
            canvas.drawArc(box, start, sweep, true, paint)
            start += sweep
        }
        paint.color = holeColor
        canvas.drawCircle(width / 2f, height / 2f, holeRadiusPixels, paint)
    }

    /** A tap on a slice selects it; a tap in the hole or outside the pie selects nothing. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        if (event.action == MotionEvent.ACTION_UP && hypot(dx, dy) in holeRadiusPixels..radius) {
            // The touch point's angle, clockwise from the first slice's start
            val angle = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() - START_ANGLE + 720f) % 360f
            var end = 0f
            val index = sweeps().indexOfFirst { end += it; angle < end }
            if (index >= 0) highlightValue(index.toFloat(), 0, true)
        }
        // Unlike the library, a tap off the pie or on the selected slice again neither clears the
        // selection nor calls onNothingSelected.
        return true
    }

    /**
     * These three do nothing here, while the library draws the labels, shows the no-data text and
     * animates.
     */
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

        /** The library's default rotation: the first slice starts at the top. */
        const val START_ANGLE = 270f
    }
}
