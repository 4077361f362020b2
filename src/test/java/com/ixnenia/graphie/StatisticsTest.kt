/*
 * Checks the statistics screen end to end. Images with chosen EXIF tags are written into a
 * temporary Camera folder, the app is started, and the test goes from More to statistics. It then
 * compares the chart legends, the toolbar title and the image list opened from a slice or legend
 * row against those tags. Loading runs off the main thread, so waitLoaded polls the view model's
 * loading flag while idling the main looper. The permission, empty and progress states come from
 * starting without permission, without images, or with a provider whose queries wait on a latch.
 */
package com.ixnenia.graphie

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.ProviderInfo
import android.net.Uri
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.exifinterface.media.ExifInterface
import androidx.exifinterface.media.ExifInterface.TAG_COLOR_SPACE
import androidx.exifinterface.media.ExifInterface.TAG_EXPOSURE_TIME
import androidx.exifinterface.media.ExifInterface.TAG_FOCAL_LENGTH
import androidx.exifinterface.media.ExifInterface.TAG_F_NUMBER
import androidx.exifinterface.media.ExifInterface.TAG_PHOTOGRAPHIC_SENSITIVITY
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.base.ActivityBase
import app.media.MediaImage
import app.statistics.StatisticsViewModel
import com.github.mikephil.charting.charts.PieChart
import com.ixnenia.graphie.containers.SecondaryContainerActivity
import mediastore.FolderMediaProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import java.time.Duration
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * With tags given, each one is set and written back into the same file; without tags the file
     * is left as written.
     */
    private fun image(name: String, vararg tags: Pair<String, String>) {
        val file = AppStart.writeImage(folder.root, "Camera", name)
        if (tags.isNotEmpty()) ExifInterface(file).apply { tags.forEach { (t, v) -> setAttribute(t, v) } }.saveAttributes()
    }

    /**
     * idleFor also advances the looper clock by one second, so posts delayed within that time run
     * too.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Launcher -> More -> statistics, then waits until the statistics are loaded. */
    private fun openStatistics(granted: Boolean = true, before: () -> Unit = {}): ActivityBase {
        // before runs after the start and before statistics open, the point where a test can swap
        // the media provider.
        val primary = AppStart.start(folder.root, granted = granted)
        before()
        primary.findViewById<View>(R.id.navigation_primary_more).performClick()
        idle()
        primary.findViewById<View>(R.id.moreLayoutToolsStatistics).performClick()
        // The More entry only records an intent; Robolectric does not launch it, so the secondary
        // container is built from that intent by hand.
        val intent = shadowOf(primary).nextStartedActivity
        return Robolectric.buildActivity(SecondaryContainerActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * value!! throws if the view model has not set a loading state yet.
     */
    private fun ActivityBase.loading() = ViewModelProvider(this)[StatisticsViewModel::class.java].loading.value!!

    /**
     * Polls up to 100 times with a 20 ms sleep and a one-second idle while loading is true; it
     * returns either way, and the following assertions report a load that never finished.
     */
    private fun ActivityBase.waitLoaded() = repeat(100) { if (loading()) { Thread.sleep(20); idle() } }

    private fun ActivityBase.legend(id: Int): List<String> {
        val list = findViewById<RecyclerView>(id)
        // Reads the attached rows in layout order, e.g. ISO 100 then ISO 200.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    private fun ActivityBase.title() = findViewById<Toolbar>(R.id.secondaryLayoutToolbar).title.toString()

    /**
     * The image list receives its images as a parcelable list argument; the helper also asserts
     * that the image list is the current destination.
     */
    private fun ActivityBase.shownImages() = navController.currentBackStackEntry!!.arguments!!
        .getParcelableArrayList<MediaImage>("NAVIGATION_SECONDARY_IMAGES")!!.size.also {
            assertEquals(R.id.navigation_secondary_images, navController.currentDestination!!.id)
        }

    /** The toolbar's up arrow. */
    private fun ActivityBase.up() {
        val toolbar = findViewById<Toolbar>(R.id.secondaryLayoutToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }

    private fun ActivityBase.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun moreOpensStatisticsWhoseSlicesAndLegendsOpenTheirImages() {
        // a and b share ISO 100, f/1.8 and the exposure; c differs in each; d is written without
        // tags and must add no legend row.
        image("a", TAG_PHOTOGRAPHIC_SENSITIVITY to "100", TAG_F_NUMBER to "1.8", TAG_EXPOSURE_TIME to "0.333333",
            TAG_FOCAL_LENGTH to "43/10", TAG_COLOR_SPACE to "1")
        image("b", TAG_PHOTOGRAPHIC_SENSITIVITY to "100", TAG_F_NUMBER to "1.8", TAG_EXPOSURE_TIME to "0.333333",
            TAG_FOCAL_LENGTH to "26/1", TAG_COLOR_SPACE to "1")
        image("c", TAG_PHOTOGRAPHIC_SENSITIVITY to "200", TAG_F_NUMBER to "2.8", TAG_EXPOSURE_TIME to "0.008",
            TAG_FOCAL_LENGTH to "43/10", TAG_COLOR_SPACE to "65535")
        image("d")
        val activity = openStatistics().apply { waitLoaded() }

        // Larger groups come first: ISO 100 has two images, ISO 200 one.
        assertEquals(listOf("ISO 100", "ISO 200"), activity.legend(R.id.statisticsISOLegend))
        assertEquals(listOf("f/1.8", "f/2.8"), activity.legend(R.id.statisticsApertureLegend))
        // 0.333333 s is shown to four decimals, the rational 43/10 as 4.3 mm, and the colour space
        // values 1 and 65535 as sRGB and Uncalibrated.
        assertEquals(listOf("0.3333 s", "0.008 s"), activity.legend(R.id.statisticsExposureLegend))
        assertEquals(listOf("4.3 mm", "26.0 mm"), activity.legend(R.id.statisticsFocalLengthLegend))
        assertEquals(listOf("sRGB", "Uncalibrated"), activity.legend(R.id.statisticsColorSpaceLegend))
        assertEquals(activity.getString(R.string.navigation_tools_statistics), activity.title())

        // A tap left of the centre, on the ring: the second slice (ISO 200), which starts at 240 degrees
        val chart = activity.findViewById<PieChart>(R.id.statisticsISOChart)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // x is the chart centre minus 0.4 of its height and y is the centre, which puts the
            // point on the ring at the far left; down then up at one point counts as a tap.
            chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, chart.width / 2f - chart.height * 0.4f, chart.height / 2f, 0))
        }
        idle()
        // The title names the group and its image count.
        assertEquals("ISO 200 (1)", activity.title())
        assertEquals(1, activity.shownImages())

        activity.up()
        // Legend rows open their group too: the second aperture row, f/2.8, holds c alone.
        activity.findViewById<RecyclerView>(R.id.statisticsApertureLegend).getChildAt(1).performClick()
        idle()
        assertEquals("f/2.8 (1)", activity.title())
        assertEquals(1, activity.shownImages())
        activity.up()
        assertEquals(R.id.navigation_tools_statistics, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aChartKeepsTheTenLargestGroups() {
        (0..11).forEach { image("i$it", TAG_PHOTOGRAPHIC_SENSITIVITY to "${if (it < 3) 800 else 100 + it}") }
        // Twelve images make ten ISO groups: three images at 800 and one each at 103 to 111, so
        // 800 is the largest and comes first.
        val activity = openStatistics().apply { waitLoaded() }
        val rows = activity.legend(R.id.statisticsISOLegend)
        assertEquals(10, rows.size)
        assertEquals("ISO 800", rows[0])
        // None of these images has an aperture tag, so that legend has no rows.
        assertEquals(emptyList<String>(), activity.legend(R.id.statisticsApertureLegend))
    }

    @Test
    fun withoutPermissionTheStateAsksAgainAndLoadsOnceGranted() {
        image("a", TAG_PHOTOGRAPHIC_SENSITIVITY to "100")
        // Started without the storage permissions, the screen shows the permission state and hides
        // the charts.
        val activity = openStatistics(granted = false)
        assertEquals(activity.getString(R.string.empty_title_permissions), activity.text(R.id.emptyTitle))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.statisticsFullGroup).visibility)
        activity.findViewById<View>(R.id.emptyButton).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Grants exactly what the screen asked for, then reports every result as 0 (granted) as
        // the system would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        activity.waitLoaded()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.statisticsFullGroup).visibility)
        assertEquals(listOf("ISO 100"), activity.legend(R.id.statisticsISOLegend))
    }

    @Test
    fun withoutImagesTheNoImagesStateShows() {
        // With no images there is nothing to ask for, so the empty state shows no button.
        val activity = openStatistics().apply { waitLoaded() }
        assertEquals(activity.getString(R.string.empty_title_images), activity.text(R.id.emptyTitle))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyButton).visibility)
    }

    @Test
    fun progressShowsWhileLoading() {
        image("a", TAG_PHOTOGRAPHIC_SENSITIVITY to "100")
        // The latch holds every media query, so loading cannot finish before the progress check;
        // countDown releases it.
        val gate = CountDownLatch(1)
        val media = GatedMedia(FolderMediaProvider(folder.root), gate)
        val activity = openStatistics {
            // attachInfo gives the provider its context and authority; registering it under media
            // after the start replaces the folder provider registered earlier.
            media.attachInfo(RuntimeEnvironment.getApplication(), ProviderInfo().apply { authority = "media" })
            ShadowContentResolver.registerProviderInternal("media", media)
        }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.statisticsProgress).visibility)
        gate.countDown()
        activity.waitLoaded()
        // Progress ends INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.statisticsProgress).visibility)
        assertEquals(listOf("ISO 100"), activity.legend(R.id.statisticsISOLegend))
    }

    /** The MediaStore stand-in, answering queries only once the gate opens. */
    private class GatedMedia(val media: FolderMediaProvider, val gate: CountDownLatch) : ContentProvider() {
        override fun onCreate() = true
        /**
         * await blocks whichever thread runs the query until the test counts the latch down; after
         * that the query goes to the folder provider unchanged.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = gate.await().let { media.query(uri, p, s, a, o) }
        /**
         * File opens are passed straight through; only queries wait.
         */
        override fun openFile(uri: Uri, mode: String) = media.openFile(uri, mode)
        override fun getType(uri: Uri): String? = null
        /**
         * Inserts, deletes and updates change nothing and report nothing done.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }
}
