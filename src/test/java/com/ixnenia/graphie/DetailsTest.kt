/*
 * Holds Details, the helper that writes a test photo and opens its details screen through the
 * images grid. Alongside it are the tests of that screen: the rows it shows, copying on tap, the
 * actions dialog, and the EXIF reads, writes and clears behind it. Each test writes into a
 * temporary folder, starts the app with AppStart and taps the first grid cell. It then builds the
 * secondary container from the intent that tap started. Actions are picked by label text from the
 * latest alert dialog. Results are read from that dialog's message or from the image file itself.
 */
package com.ixnenia.graphie

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import app.format.setLatitude
import app.format.setLongitude
import app.format.toExifInterface
import app.images.MediaRepository
import app.metadata.ExifWriter
import com.ixnenia.skape.configurator.data.ConfiguratorData
import com.ixnenia.skape.configurator.data.ConfiguratorDataSet
import com.ixnenia.graphie.containers.SecondaryContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import mediastore.ExifFileShadows
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Opens an image's details as a user does: images grid -> tap -> the secondary container. */
object Details {
    fun idle() = AppStart.idle()

    /**
     * writeImage creates the file, which is then rewritten with a solid-colour bitmap. EXIF tags
     * and coordinates are saved only after that rewrite, because rewriting the JPEG would replace
     * them.
     */
    fun photo(root: File, tags: Map<String, String> = emptyMap(), gps: Pair<Double, Double>? = null): File =
        AppStart.writeImage(root, "Camera", "photo").also { file ->
            file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2266DD.toInt()) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it) }
            ExifInterface(file).apply {
                tags.forEach { (tag, value) -> setAttribute(tag, value) }
                // The pair is latitude then longitude in signed degrees. A longitude of -12.5
                // later shows as the West reference.
                gps?.let { setLatitude(it.first); setLongitude(it.second) }
            }.saveAttributes()
        }

    fun open(root: File, settings: Map<String, Boolean> = emptyMap()): SecondaryContainerActivity {
        val primary = AppStart.start(root, settings = settings)
        // Position 0 must be bound, so the folder needs at least one image. The click starts the
        // secondary container, and openContainer picks up its intent.
        primary.findViewById<RecyclerView>(R.id.imagesList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return AppStart.openContainer(primary)
    }

    /** The "name: value" rows of the details list. */
    fun SecondaryContainerActivity.rows(): List<String> =
        findViewById<RecyclerView>(R.id.detailsInformation).children
            .flatMap { it.findViewById<LinearLayout>(R.id.imageGroupRows).children }
            .map { (it as TextView).text.toString() }.toList()

    fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Reads the platform message view of the latest dialog. A dialog without one makes the !!
     * throw.
     */
    fun message() = dialog().findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** Taps the details' actions button, then the action with this label. */
    fun SecondaryContainerActivity.action(label: Int) {
        findViewById<View>(R.id.detailsActions).performClick()
        idle()
        val list = dialog().listView
        // first throws when no item matches the label, so a missing action fails here instead of
        // clicking the wrong row.
        val index = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == getString(label) }
        list.performItemClick(null, index, 0)
        idle()
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["androidx.exifinterface"], shadows = [ExifFileShadows.Descriptors::class, ExifFileShadows.Streams::class])
class DetailsTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Raw EXIF strings as stored. The row assertions show how they render: 43/10 becomes 4.3 mm,
     * 72/1 with unit 2 becomes 72 dpi, and colour space 1 becomes sRGB.
     */
    private val camera = mapOf(
        ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY to "200", ExifInterface.TAG_F_NUMBER to "1.8",
        ExifInterface.TAG_EXPOSURE_TIME to "0.004", ExifInterface.TAG_FOCAL_LENGTH to "43/10",
        ExifInterface.TAG_X_RESOLUTION to "72/1", ExifInterface.TAG_RESOLUTION_UNIT to "2",
        ExifInterface.TAG_COLOR_SPACE to "1", ExifInterface.TAG_DATETIME_ORIGINAL to "2023:07:13 12:30:50"
    )

    @Test
    fun tapOnAnImageShowsItsDetailsAndMap() = with(Details) {
        photo(folder.root, camera, 41.90251 to -12.5)
        val details = open(folder.root)

        assertEquals("photo", details.supportActionBar!!.title)
        // Megapixels: 40 x 30 is 1200 pixels, or 0.0012 MP, which shows to one decimal as 0.0.
        assertTrue(details.rows().containsAll(listOf("ISO: 200", "F-number: f/1.8", "Exposure time: 0.004 s",
            "Focal length: 4.3 mm", "Dimensions: 40 x 30", "Megapixels: 0.0 MP", "Horizontal resolution: 72 dpi",
            "Colour space: sRGB", "Date taken: 13.07.2023 (12:30)", "Latitude: 41.90251", "Longitude reference: West")))
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.detailsLayoutMap).visibility)
    }

    @Test
    fun imageWithoutExifShowsNoEmptyRowsAndNoMap() = with(Details) {
        photo(folder.root)
        val details = open(folder.root)

        // Without EXIF, only the file-derived rows remain, in this order. Only the part before ':'
        // is compared, so file size and type values may vary.
        assertEquals(listOf("Title", "File size", "Type", "Dimensions", "Megapixels"), details.rows().map { it.substringBefore(':') })
        assertEquals(View.GONE, details.findViewById<View>(R.id.detailsLayoutMap).visibility)
    }

    @Test
    fun rowTapCopiesOnlyWhenAllowed() = with(Details) {
        photo(folder.root)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        // Child 0 of the first row group is the title row, and tapping it copies "Title: photo".
        fun tapTitleRow(details: SecondaryContainerActivity) = details.findViewById<LinearLayout>(R.id.imageGroupRows).getChildAt(0).performClick()

        tapTitleRow(open(folder.root))
        assertEquals("Title: photo", clipboard.primaryClip!!.getItemAt(0).text)
        clipboard.clearPrimaryClip()
        // The same photo is reopened with copying turned off, and the cleared clipboard must stay
        // empty.
        tapTitleRow(open(folder.root, mapOf("images_general_copy_information" to false)))
        assertFalse(clipboard.hasPrimaryClip())
    }

    @Test
    fun actionsFireTheirIntentsAndDialogs() = with(Details) {
        photo(folder.root, camera, 41.90251 to -12.5)
        val details = open(folder.root)
        fun started() = shadowOf(details).nextStartedActivity

        details.action(R.string.details_actions_edit)
        // The started intent carries the real one in EXTRA_INTENT, as a chooser does, so the
        // action is read from there.
        assertEquals(Intent.ACTION_EDIT, started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        details.action(R.string.details_actions_share)
        assertEquals(Intent.ACTION_SEND, started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)
        details.action(R.string.details_actions_location)
        // The geo URI names the coordinates twice, the second time as the query, with empty
        // parentheses after it.
        assertEquals("geo:41.90251,-12.5?q=41.90251,-12.5()", started().data.toString())

        details.action(R.string.details_actions_colors)
        // The colour list fills in later. The loop polls up to 50 times, 100 ms apart, until the
        // first item holds a '#', about five seconds at most.
        repeat(50) { if (dialog().listView?.adapter?.getItem(0)?.toString()?.contains('#') != true) { Thread.sleep(100); idle() } }
        // Each item is a square glyph, two spaces, then a six-digit uppercase hex colour.
        assertTrue(dialog().listView.adapter.getItem(0).toString().matches(Regex("■ {2}#[0-9A-F]{6}")))

        details.action(R.string.details_actions_clear_tags)
        // Clearing asks for confirmation before it runs.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(details.getString(R.string.details_result_success), message())
        val exif = ExifInterface(File(folder.root, "Camera/photo.jpg"))
        assertNull(exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY))
        assertNull(exif.latLong)
        // The rows refresh after clearing, so the ISO row is gone without reopening the screen.
        assertFalse(details.rows().any { it.startsWith("ISO") })
    }

    @Test
    fun readingWritingAndClearingExifCloseTheirFiles() = with(Details) {
        photo(folder.root, camera)
        val details = open(folder.root)
        val image = MediaRepository.loadAllImages(details).first()
        val tags = listOf(ConfiguratorDataSet("Camera", listOf(ConfiguratorData("Make", ExifInterface.TAG_MAKE, "Graphie"))))
        // Counts this process's open file descriptors through /proc/self/fd, which exists only on
        // Linux hosts.
        fun openFiles() = File("/proc/self/fd").list()!!.size
        val before = openFiles()
        // Twenty rounds of reading, writing and clearing would add at least 20 descriptors if any
        // one path kept its file open. A margin under 10 still allows for unrelated ones.
        repeat(20) {
            image.toExifInterface()
            ExifWriter.writeMetadata(details, image, tags) { assertEquals(ExifWriter.ExifResult.SUCCESS, it) }
            ExifWriter.clearMetadata(details, image) { assertEquals(ExifWriter.ExifResult.SUCCESS, it) }
        }
        assertTrue(openFiles() - before < 10)
    }

    @Test
    fun locationIsOfferedOnlyWithCoordinates() = with(Details) {
        photo(folder.root)
        val details = open(folder.root)
        details.findViewById<View>(R.id.detailsActions).performClick()
        idle()
        val list = dialog().listView
        assertFalse((0 until list.adapter.count).any { list.adapter.getItem(it).toString() == details.getString(R.string.details_actions_location) })
    }

    @Test
    fun unsupportedTypeGivesMimeError() = with(Details) {
        // A 1x1 GIF: a type the app doesn't edit
        File(folder.newFolder("Camera"), "anim.gif").writeBytes(
            "47494638396101000100800000000000ffffff21f90401000000002c00000000010001000002024401003b"
                .chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        // The GIF still appears in the grid, but writing tags to it must stop with the MIME-type
        // message.
        val details = open(folder.root)
        details.action(R.string.details_actions_write_tags)
        assertEquals(details.getString(R.string.details_result_mime_type), message())
    }
}
