package com.github.mikephil.charting.highlight

// Part of the MPAndroidChart stand-in (see charts/PieChart.kt): a selected value.

class Highlight(val x: Float, val y: Float, val dataSetIndex: Int)
