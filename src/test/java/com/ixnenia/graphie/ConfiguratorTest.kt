/*
 * Checks the EXIF configurator, reached either from More or from an image's edit-EXIF action. It
 * covers typing into fields, inline validation, the list and date pickers, reuse of recycled rows,
 * and saving into the image file. Each test writes its photo into a temporary folder and starts
 * the app over it. It then finds fields by their hint text anywhere in the window's view tree. The
 * EXIF file shadows and the instrumented exifinterface package let ExifInterface read and write
 * the real file on disk.
 */
package com.ixnenia.graphie

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.exifinterface.media.ExifInterface
import androidx.recyclerview.widget.RecyclerView
import app.validation.Validator
import com.google.android.material.textfield.TextInputLayout
import com.ixnenia.graphie.Details.action
import com.ixnenia.graphie.Details.rows
import com.ixnenia.graphie.containers.SecondaryContainerActivity
import mediastore.ExifFileShadows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h3000dp", instrumentedPackages = ["androidx.exifinterface"],
    shadows = [ExifFileShadows.Descriptors::class, ExifFileShadows.Streams::class])
class ConfiguratorTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The same path Details.photo writes to, so the assertions read the image the app edited.
     */
    private val file get() = File(folder.root, "Camera/photo.jpg")

    /** More -> tools configurator, in the secondary container. */
    private fun openFromMore(settings: Map<String, Boolean> = emptyMap()): SecondaryContainerActivity {
        return AppStart.openContainer(AppStart.start(folder.root, settings = settings),
            R.id.navigation_primary_more, R.id.moreLayoutToolsConfigurator)
    }

    /** Image details -> actions -> edit EXIF. */
    private fun openEditExif(): SecondaryContainerActivity =
        Details.open(folder.root).also { it.action(R.string.details_actions_edit_exif) }

    /**
     * Depth-first walk that yields each child before its own descendants, so first on the result
     * picks the earliest match in layout order.
     */
    private fun ViewGroup.layouts(): Sequence<View> = children.flatMap { sequenceOf(it) + ((it as? ViewGroup)?.layouts() ?: emptySequence()) }

    /**
     * Matches on the hint, which is the visible label. first throws NoSuchElementException when no
     * laid-out field has that hint.
     */
    private fun SecondaryContainerActivity.field(name: String) =
        (window.decorView as ViewGroup).layouts().filterIsInstance<TextInputLayout>().first { it.hint == name }

    /**
     * Only sets the text. No focus change or key event is sent, so whatever the screen checks must
     * react to the text change alone.
     */
    private fun SecondaryContainerActivity.type(name: String, text: String) = field(name).editText!!.setText(text)

    private fun SecondaryContainerActivity.save() {
        findViewById<View>(R.id.configuratorSave).performClick()
        // Idling after the click lets the save and any result dialog finish before the test
        // asserts.
        Details.idle()
    }

    @Test
    fun toolsValuesSavedFromMoreComeBackAndAreWrittenToImages() {
        Details.photo(folder.root)
        val tools = openFromMore()
        tools.type("ISO", "800")
        tools.type("Make", "Graphie")
        tools.save()
        // Saving from More stores the values and closes the screen. The image is written only
        // later, through the details write-tags action.
        assertTrue(tools.isFinishing)

        // A fresh configurator opened from More shows 800, so the stored value outlived the screen
        // that closed.
        assertEquals("800", openFromMore().field("ISO").editText!!.text.toString())
        val details = Details.open(folder.root)
        details.action(R.string.details_actions_write_tags)
        assertEquals(details.getString(R.string.details_result_success), Details.message())
        assertEquals("800", ExifInterface(file).getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY))
        assertEquals("Graphie", ExifInterface(file).getAttribute(ExifInterface.TAG_MAKE))
    }

    @Test
    fun editExifWritesTheTypedValuesIntoTheImage() {
        Details.photo(folder.root)
        val screen = openEditExif()
        // The sequence checks three steps. "6x" shows the whole-number error, and 640 then clears
        // it. Emptying the field afterwards must not drop the recorded 640, which the file
        // assertion below proves.
        screen.type("ISO", "6x")
        assertEquals(screen.getString(R.string.configurator_error_whole_number), screen.field("ISO").error)
        screen.type("ISO", "640")
        assertFalse(screen.field("ISO").isErrorEnabled)
        screen.type("ISO", "")
        screen.type("Date taken", "2024:01:02 03:04:05")
        screen.type("Latitude", "33.5")
        screen.type("Longitude", "151.25")
        // Reference S turns the typed positive 33.5 into -33.5 in latLong.
        screen.type("Latitude reference", "S")
        screen.save()

        assertEquals(screen.getString(R.string.details_result_success), Details.message())
        val exif = ExifInterface(file)
        assertEquals("640", exif.getAttribute(ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY))
        assertEquals("2024:01:02 03:04:05", exif.getAttribute(ExifInterface.TAG_DATETIME_ORIGINAL))
        assertEquals(-33.5, exif.latLong!![0], 1e-6)
        // Rows render the values rather than echo them. The EXIF date 2024:01:02 03:04:05 shows as
        // 02.01.2024 (03:04), and S shows as South.
        assertTrue(screen.rows().containsAll(listOf("ISO: 640", "Date taken: 02.01.2024 (03:04)", "Latitude reference: South")))
    }

    @Test
    fun invalidValueIsNotRecordedAndClearingKeepsTheError() {
        Details.photo(folder.root)
        val screen = openEditExif()
        screen.type("ISO", "200")
        // The invalid "20a" replaces the valid 200, so emptying the field leaves nothing recorded
        // and the error stays. Saving with no values then gives the empty-configurator message.
        screen.type("ISO", "20a")
        screen.type("ISO", "")
        assertTrue(screen.field("ISO").isErrorEnabled)
        screen.save()
        assertEquals(screen.getString(R.string.details_result_configurator_empty), Details.message())
    }

    @Test
    fun unitsHideWithTheSetting() {
        // The unit label is a sibling of the field inside the same parent row.
        fun unit(screen: SecondaryContainerActivity) = (screen.field("Focal length").parent as ViewGroup)
            .findViewById<TextView>(R.id.unit)
        assertEquals("mm", unit(openFromMore()).text)
        assertEquals(View.GONE, unit(openFromMore(mapOf("tools_configurator_interface_hide_units" to true))).visibility)
    }

    @Test
    fun pickersFillTheirFields() {
        val tools = openFromMore()
        tools.field("Colour space").editText!!.performClick()
        // Item 0 of the colour-space picker is sRGB, as the assertion requires.
        Details.dialog().listView.performItemClick(null, 0, 0)
        assertEquals("sRGB", tools.field("Colour space").editText!!.text.toString())

        tools.field("Date taken").editText!!.performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2024, 0, 2) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the date opens a time picker, and idling lets it appear. The time picker sets
        // only hours and minutes, so the seconds come out as 00.
        Details.idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(3, 4) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals("2024:01:02 03:04:00", tools.field("Date taken").editText!!.text.toString())
    }

    @Test
    fun aReusedRowShowsItsOwnValueAndTakesTyping() {
        val tools = openFromMore()
        val colourSpace = tools.field("Colour space")
        colourSpace.editText!!.performClick()
        Details.dialog().listView.performItemClick(null, 0, 0)
        // Climbs the parents until it reaches the enclosing RecyclerView.
        val list = generateSequence(colourSpace.parent) { it.parent }.filterIsInstance<RecyclerView>().first()
        val row = list.findContainingViewHolder(colourSpace)!!
        // Rebinds the colour-space holder to the horizontal-resolution position, as scrolling
        // would. The row must then show that item's own empty value and still accept typing after
        // it showed a picked value.
        @Suppress("UNCHECKED_CAST")
        (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
            .bindViewHolder(row, list.findContainingViewHolder(tools.field("Horizontal resolution"))!!.bindingAdapterPosition)

        val content = row.itemView.findViewById<EditText>(R.id.content)
        assertEquals("Horizontal resolution", row.itemView.findViewById<TextInputLayout>(R.id.title).hint)
        assertEquals("", content.text.toString())
        assertTrue(content.isFocusableInTouchMode)
    }

    @Test
    fun checksFollowTheExifTypes() {
        val valid = mapOf(
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY to "65535", ExifInterface.TAG_F_NUMBER to "1.8",
            ExifInterface.TAG_FOCAL_LENGTH to "43/10", ExifInterface.TAG_GPS_LONGITUDE to "-180",
            ExifInterface.TAG_GPS_ALTITUDE to "-12.5", ExifInterface.TAG_GPS_LONGITUDE_REF to "W",
            ExifInterface.TAG_COLOR_SPACE to "Uncalibrated", ExifInterface.TAG_MAKE to "any text")
        val invalid = mapOf(
            ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY to "65536", ExifInterface.TAG_EXPOSURE_TIME to "1/250",
            ExifInterface.TAG_X_RESOLUTION to "72", ExifInterface.TAG_GPS_LATITUDE to "90.5",
            ExifInterface.TAG_GPS_LATITUDE_REF to "E", ExifInterface.TAG_DATETIME_ORIGINAL to "2024:13:02 03:04:05",
            ExifInterface.TAG_COLOR_SPACE to "1")
        // Tag and text form the failure message. Valid texts must give visible true and invalid
        // ones false. ISO 65535 passes and 65536 fails. Longitude -180 passes, but latitude 90.5
        // fails. Focal length takes the fraction 43/10, yet exposure time rejects 1/250 and X
        // resolution rejects 72. Colour space takes Uncalibrated but not the raw 1.
        valid.forEach { (tag, text) -> assertTrue("$tag $text", Validator.validate(tag, text).visible) }
        invalid.forEach { (tag, text) -> assertFalse("$tag $text", Validator.validate(tag, text).visible) }
    }
}
