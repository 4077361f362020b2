/*
 * Builds pie chart data about camera settings across the device's images. dispatchInformation
 * loads the images off the main thread and builds CameraMetadata from them. For each of five
 * fields, it turns the value-to-images map into at most ten PieEntry objects posted to that
 * field's LiveData. loading brackets this work, imageState reports when no images were found, and
 * formatValue gives the label text the legend shows.
 */
package app.statistics

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.exif.ExifField
import app.format.getResourceString
import app.format.roundToScale
import app.images.MediaRepository
import app.lookup.ValueLookup
import app.media.MediaImage
import app.metadata.CameraMetadata
import app.state.GalleryState
import com.github.mikephil.charting.data.PieEntry
import com.ixnenia.graphie.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatisticsViewModel : ViewModel() {

    /**
     * Assigned only when loading finds images; the update functions read it and are called only
     * after that assignment.
     */
    private lateinit var statistics: CameraMetadata

                /**
                 * Set true on the main thread before loading and false once the IO work has
                 * returned.
                 */
                val loading = MutableLiveData<Boolean>(false)

                val colorSpaceEntries = MutableLiveData<List<PieEntry>>()
                val isoEntries = MutableLiveData<List<PieEntry>>()
                val apertureEntries = MutableLiveData<List<PieEntry>>()
                val exposureEntries = MutableLiveData<List<PieEntry>>()
                val focalEntries = MutableLiveData<List<PieEntry>>()

    val imageState = MutableLiveData<Pair<Boolean, GalleryState>>()

    /**
     * For example, 1000 images keep the first 250 returned, while 999 keep all of them.
     */
    private fun loadPhotos(context: Context): List<MediaImage> {
        val images = MediaRepository.loadAllImages(context)

        // Very large libraries are reduced to a quarter of their images
        return when {
            images.size >= 1000 -> images.take(images.size / 4)
            else -> images
        }
    }

    /**
     * Each PieEntry takes the image count as its value, the key's text as its label and the image
     * list as its data. With 12 keys, only the 10 largest groups remain, and ties keep the map's
     * iteration order because the sort is stable.
     */
    private fun HashMap<Number, ArrayList<MediaImage>>.toPieEntries(): List<PieEntry> {
        val entries = ArrayList<PieEntry>()

        for ((value, images) in this.entries.sortedWith(EntrySizeComparator()).take(10)) {
            entries += PieEntry(images.size.toFloat(), value.toString(), images)
        }

        return entries
    }

    /**
     * postValue is used because these update functions run on the IO dispatcher.
     */
    private fun updateIsoEntries() {
        isoEntries.postValue(statistics.iso.toPieEntries())
    }

    private fun updateExposureEntries() {
        exposureEntries.postValue(statistics.exposure.toPieEntries())
    }

    private fun updateApertureEntries() {
        apertureEntries.postValue(statistics.aperture.toPieEntries())
    }

    private fun updateFocalEntries() {
        focalEntries.postValue(statistics.focalLength.toPieEntries())
    }

    private fun updateColorSpaceEntries() {
        colorSpaceEntries.postValue(statistics.colorSpace.toPieEntries())
    }

    /**
     * Null or empty values give an empty string. For exposure, the value must parse as a float or
     * toFloat throws. For example, ISO "200" gives "ISO 200" and aperture "2.8" gives "f/2.8".
     */
    fun formatValue(type: ExifField, value: String?): String {
        if (value.isNullOrEmpty()) {
            return ""
        }

        return when (type) {
            ExifField.ISO -> "ISO $value"
            ExifField.APERTURE -> "f/$value"
            // toPlainString keeps short exposure times out of scientific notation.
            ExifField.EXPOSURE -> "${value.toFloat().roundToScale(5).toBigDecimal().toPlainString()} ${getResourceString(R.string.camera_exposure_unit)}"
            ExifField.FOCAL_LENGTH -> "$value ${getResourceString(R.string.camera_focal_length_unit)}"
            ExifField.COLOR_SPACE -> ValueLookup.findName(value)
        }
    }

                fun dispatchInformation(context: Context) {
                    viewModelScope.launch(Dispatchers.Main) {
                        loading.value = true

                        withContext(Dispatchers.IO) {
                            val images = loadPhotos(context)

                            if (images.isNotEmpty()) {
                                statistics = CameraMetadata.fromImages(images)
                                updateColorSpaceEntries()
                                updateIsoEntries()
                                updateApertureEntries()
                                updateExposureEntries()
                                updateFocalEntries()
                            } else {
                                // imageState is set through value, which needs the main thread,
                                // hence the switch back.
                                withContext(Dispatchers.Main) {
                                    imageState.value = Pair(true, GalleryState.NO_IMAGES)
                                }
                            }
                        }

                        loading.value = false
                    }
                }

    // Orders entries by their number of images, largest first
    class EntrySizeComparator : Comparator<Map.Entry<Number, ArrayList<MediaImage>>> {
        override fun compare(a: Map.Entry<Number, ArrayList<MediaImage>>, b: Map.Entry<Number, ArrayList<MediaImage>>) = b.value.size.compareTo(a.value.size)
    }
}
