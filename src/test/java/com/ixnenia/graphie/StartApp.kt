/*
 * Starts the app once for a person to look at rather than to assert on. The app is walked to a
 * settled screen, and texts then collects the visible strings from the view tree for the printout.
 * All state comes from system properties, and the screenshot is taken only after the main looper
 * has been idled repeatedly.
 */
package com.ixnenia.graphie

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.ext.storagePermissions
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start command (README): launches the app as the launcher does over the images in the folder
 * given by -Dimages. A first start walks the onboarding as a user would (next, allow, granting the
 * storage permissions when the app asks, finish); -Donboarded=true starts as a returning user, who
 * granted them then. Prints the texts on the screen and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Depth first over visible views only: a hidden ViewGroup drops its whole subtree, and blank
     * texts are left out.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val images = File(System.getProperty("images") ?: error("Give the images folder with -Dimages=..."))
        val onboarded = System.getProperty("onboarded") == "true"
        // The granted flag follows onboarded, so a first start begins without the storage
        // permissions and the onboarding has to ask for them.
        val activity = AppStart.start(images, onboarded = onboarded, betaSeen = false, granted = onboarded)
        var granted = false
        if (!onboarded) {
            // Three presses of the onboarding button. After each press, a pending permission
            // request is answered by granting the storage permissions and reporting every result
            // as 0, which is PERMISSION_GRANTED.
            repeat(3) {
                activity.findViewById<View>(R.id.onboardButton).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                // The local flag lets only the first request seen be answered, so later presses do
                // not answer it again.
                shadowOf(activity).lastRequestedPermission?.takeIf { !granted }?.let { request ->
                    granted = true
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storagePermissions())
                    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
                    shadowOf(Looper.getMainLooper()).idle()
                }
            }
        }
        // Glide loads the thumbnails in the background
        repeat(20) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }
        val root = activity.window.decorView
        println("Screen texts: " + texts(root))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog texts: " + texts(it.window!!.decorView)) }
        // Draws the decor view at its laid-out size; native graphics mode makes the canvas produce
        // real pixels for the PNG.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the test's working directory.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
