package app.exif

import app.media.MediaImage

/** One legend row of a statistics chart: the slice's value, its colour and its images. */
class ChartLegendEntry(val value: String, val color: Int, val images: ArrayList<MediaImage>?)
