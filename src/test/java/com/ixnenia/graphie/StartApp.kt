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
 * given by -Dimages, grants the storage permissions when the app asks, prints the texts on the
 * screen and writes a PNG of it to target/screen.png. -Donboarded=true starts as a returning user.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val images = File(System.getProperty("images") ?: error("Give the images folder with -Dimages=..."))
        val activity = AppStart.start(images, onboarded = System.getProperty("onboarded") == "true",
            betaSeen = false, granted = false)
        shadowOf(activity).lastRequestedPermission?.let { request ->
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storagePermissions())
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
            shadowOf(Looper.getMainLooper()).idle()
        }
        val root = activity.window.decorView
        println("Screen texts: " + texts(root))
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { println("Dialog texts: " + texts(it.window!!.decorView)) }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
