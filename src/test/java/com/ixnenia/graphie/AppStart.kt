/*
 * Drives the app under Robolectric the way a launcher and a user would. start seeds the default
 * shared preferences and points AppPreferences at them. It then grants storage permissions and
 * registers the image folder before it builds the primary activity. openContainer replays taps on
 * that activity and builds the secondary activity from the intent those taps started. writeImage
 * puts JPEGs on disk for the registered folder to list. Every step ends in idle, so queued
 * main-looper work has run before a test reads the screen.
 */
package com.ixnenia.graphie

import android.graphics.Bitmap
import android.os.Looper
import androidx.preference.PreferenceManager
import app.images.AppPreferences
import app.ui.ext.storagePermissions
import android.view.View
import com.ixnenia.graphie.containers.PrimaryContainerActivity
import com.ixnenia.graphie.containers.SecondaryContainerActivity
import mediastore.MediaStoreFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Starts the app as the launcher does, over the images of a folder, as a user left it. */
object AppStart {

    /**
     * Runs every task queued on the paused main looper, so clicks, navigation and posted UI
     * updates have finished before the caller goes on.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Taps the views in order on the primary screen, then opens the secondary container they start. */
    fun openContainer(primary: PrimaryContainerActivity, vararg taps: Int): SecondaryContainerActivity {
        for (id in taps) {
            primary.findViewById<View>(id).performClick()
            idle()
        }
        // nextStartedActivity takes the most recent intent the primary activity started. With no
        // taps, that is the intent from a click the caller made just before.
        return Robolectric.buildActivity(SecondaryContainerActivity::class.java, shadowOf(primary).nextStartedActivity)
            .setup().get().also { idle() }
    }

    /** Writes a small JPEG into the bucket folder under [root]. */
    fun writeImage(root: File, bucket: String, name: String): File {
        val file = File(File(root, bucket).apply { mkdirs() }, "$name.jpg")
        // A blank 40 x 30 bitmap compressed at quality 90. Details rows later read these sizes
        // back as the image dimensions.
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    fun start(images: File, onboarded: Boolean = true, betaSeen: Boolean = true, granted: Boolean = true,
              settings: Map<String, Boolean> = emptyMap()): PrimaryContainerActivity {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        preferences.edit().apply {
            // Flags are only ever set to true here and never removed. Passing false relies on each
            // test starting with fresh preferences. Settings entries are written last, so they can
            // override either flag.
            if (onboarded) putBoolean("KEY_BEHAVIOUR_FIRST_START", true)
            if (betaSeen) putBoolean("KEY_BEHAVIOUR_BETA_SHOWN1.5", true)
            settings.forEach { (key, value) -> putBoolean(key, value) }
        }.commit()
        // AppPreferences keeps the preferences of the first application it saw; each test has its own
        AppPreferences::class.java.getDeclaredField("preferences").apply { isAccessible = true }.set(AppPreferences, preferences)
        if (granted) shadowOf(app).grantPermissions(*storagePermissions())
        MediaStoreFolder.register(images)
        return Robolectric.buildActivity(PrimaryContainerActivity::class.java).setup().get().also { idle() }
    }
}
