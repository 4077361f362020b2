/*
 * Holds the legend's settings; Description keeps no text here, unlike the library's.
 */
package com.github.mikephil.charting.components

// Part of the MPAndroidChart stand-in (see charts/PieChart.kt): the members the app calls.

class Legend {
    var isEnabled = true
    var entries: Array<LegendEntry> = emptyArray()
}

class LegendEntry(@JvmField val label: String, @JvmField val formColor: Int)

class Description
