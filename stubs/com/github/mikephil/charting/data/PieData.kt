/*
 * Holds pie entries and colours; the setters ignore their flag, unlike the library's.
 */
package com.github.mikephil.charting.data

// Part of the MPAndroidChart stand-in (see charts/PieChart.kt): the members the app calls.

open class Entry(val y: Float, val data: Any?)

class PieEntry(value: Float, val label: String, data: Any?) : Entry(value, data)

class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var colors: MutableList<Int> = mutableListOf()

    fun setDrawValues(enabled: Boolean) {}

    fun setDrawIcons(enabled: Boolean) {}
}

class PieData(val dataSet: PieDataSet) {
    fun setDrawValues(enabled: Boolean) {}
}
