/*
 * Exercises the primary container. It checks where a fresh or a returning start lands, the images
 * and folders lists, and the More rows. It also covers feedback, the update check, back-to-exit
 * and the one-time beta notice. Each test starts the app with AppStart over a temporary folder,
 * taps views and idles the main looper. It then reads the nav controller's current destination, a
 * text view, or the intent the activity started. nextStartedActivity takes the most recent intent,
 * so each tap's intent is read before the next tap.
 */
package com.ixnenia.graphie

import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.storagePermissions
import com.ixnenia.graphie.containers.PrimaryContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PrimaryContainerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun idle() = AppStart.idle()

    private fun PrimaryContainerActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Reads the current destination through the NavHostFragment in the primary layout. The !!
     * expects the graph to be set already.
     */
    private fun PrimaryContainerActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.primaryLayoutContainer) as NavHostFragment).navController.currentDestination!!.id

    private fun PrimaryContainerActivity.tap(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    private fun PrimaryContainerActivity.tapItem(listId: Int, position: Int) {
        findViewById<RecyclerView>(listId).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun PrimaryContainerActivity.started(): Intent = shadowOf(this).nextStartedActivity

    /**
     * Looks up the AppCompat title view, so it works only for androidx AlertDialog instances.
     */
    private fun dialogTitle(): String =
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    @Test
    fun firstStartWalksOnboardingToTheImages() {
        // Neither onboarded nor granted, so the flow has to pass the permission step.
        val activity = AppStart.start(folder.root, onboarded = false, granted = false)
        assertEquals(R.id.navigation_onboard, activity.destination())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.bottomNavigation).visibility)

        activity.tap(R.id.onboardButton)
        assertEquals(activity.getString(R.string.onboard_title_permissions), activity.text(R.id.onboardTitle))
        activity.tap(R.id.onboardButton)
        // The shadow records the permission request but never answers it. The test grants the
        // permissions itself and then calls the result callback directly. A zero-filled IntArray
        // means PERMISSION_GRANTED for every requested permission.
        val request = shadowOf(activity).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*storagePermissions())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size))
        idle()
        assertEquals(activity.getString(R.string.onboard_title_finish), activity.text(R.id.onboardTitle))

        activity.tap(R.id.onboardButton)
        assertEquals(R.id.navigation_primary_images, activity.destination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavigation).visibility)
    }

    @Test
    fun laterStartGoesStraightToTheImages() {
        val activity = AppStart.start(folder.root)
        assertEquals(R.id.navigation_primary_images, activity.destination())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bottomNavigation).visibility)
    }

    @Test
    fun imagesGridListsTheImagesAndOpensDetails() {
        AppStart.writeImage(folder.root, "Camera", "first")
        AppStart.writeImage(folder.root, "Camera", "second")
        val activity = AppStart.start(folder.root)
        // A count of 2 shows that both JPEGs were found through the registered folder.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.imagesList).adapter!!.itemCount)

        activity.tapItem(R.id.imagesList, 0)
        val intent = activity.started()
        assertEquals("com.ixnenia.graphie.containers.SecondaryContainerActivity", intent.component!!.className)
        // The -1 default makes a missing extra fail instead of matching.
        assertEquals(3, intent.getIntExtra("NAVIGATION_TYPE", -1))
    }

    @Test
    fun withoutPermissionTheEmptyStateAsksAgain() {
        val activity = AppStart.start(folder.root, granted = false)
        assertEquals(activity.getString(R.string.empty_title_permissions), activity.text(R.id.emptyTitle))
        // The list is hidden while the empty state is showing.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.imagesList).visibility)

        activity.tap(R.id.emptyButton)
        assertNotNull(shadowOf(activity).lastRequestedPermission)
    }

    @Test
    fun withoutImagesTheEmptyStateSaysSo() {
        val activity = AppStart.start(folder.root)
        assertEquals(activity.getString(R.string.empty_title_images), activity.text(R.id.emptyTitle))
        // Permission is granted, so there is nothing to request and the empty button is hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyButton).visibility)
    }

    @Test
    fun foldersGroupByBucketAndOpenTheFolder() {
        AppStart.writeImage(folder.root, "Camera", "first")
        AppStart.writeImage(folder.root, "Camera", "second")
        AppStart.writeImage(folder.root, "Screenshots", "third")
        val activity = AppStart.start(folder.root)
        activity.tap(R.id.navigation_primary_folders)
        // Three images in two buckets give two folders. Position 1 is Screenshots, so Camera comes
        // first.
        assertEquals(2, activity.findViewById<RecyclerView>(R.id.foldersData).adapter!!.itemCount)

        activity.tapItem(R.id.foldersData, 1)
        val intent = activity.started()
        assertEquals(7, intent.getIntExtra("NAVIGATION_TYPE", -1))
        assertEquals("Screenshots", intent.getStringExtra("NAVIGATION_TITLE"))
    }

    @Test
    fun moreRowsReachTheirScreens() {
        val activity = AppStart.start(folder.root)
        activity.tap(R.id.navigation_primary_more)
        // Each More row is mapped to the NAVIGATION_TYPE value its intent must carry.
        val targets = mapOf(R.id.moreLayoutToolsConfigurator to 4, R.id.moreLayoutToolsStatistics to 5,
            R.id.moreManagementOtherApps to 2, R.id.moreManagementSettings to 6, R.id.moreManagementAbout to 1)
        for ((row, type) in targets) {
            activity.tap(row)
            assertEquals(type, activity.started().getIntExtra("NAVIGATION_TYPE", -1))
        }
    }

    @Test
    fun feedbackSendsAnEmail() {
        val activity = AppStart.start(folder.root)
        val mail = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        // Registers a receiver so that a mailto SENDTO intent resolves on the shadow package
        // manager.
        shadowOf(activity.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "mail"; name = "Mail" }
        })
        activity.tap(R.id.navigation_primary_more)
        activity.tap(R.id.moreManagementFeedback)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.emailButton).performClick()

        val intent = activity.started()
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals(activity.getString(R.string.feedback_email_subject), intent.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("App version: 1.5"))
    }

    @Test
    fun updateCheckWithoutPlayStoreFindsNoUpdate() {
        val activity = AppStart.start(folder.root)
        activity.tap(R.id.navigation_primary_more)
        activity.tap(R.id.moreManagementCheckForUpdates)
        assertEquals(activity.getString(R.string.update_title_no_update), dialogTitle())
    }

    @Test
    fun backOnTheRootHintsFirstWhenDoubleTapIsOn() {
        val activity = AppStart.start(folder.root)
        // No setting is passed, so double tap applies. The first back only shows the exit hint
        // toast, and the second finishes the activity.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.navigation_exit_hint_buttons), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)

        // With the setting false, a single back finishes the activity.
        val plain = AppStart.start(folder.root, settings = mapOf("general_navigation_double_tap" to false))
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
    }

    @Test
    fun betaNoticeShowsOnce() {
        // With betaSeen false, start never writes the flag, and preferences persist within the
        // test. The second start skips the notice only if the first showing stored the flag
        // itself.
        AppStart.start(folder.root, betaSeen = false)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.dialog_beta_title), dialogTitle())
        // Clears the record of the first dialog, so a null latest dialog means the second start
        // showed none.
        ShadowDialog.reset()
        AppStart.start(folder.root, betaSeen = false)
        assertNull(ShadowDialog.getLatestDialog())
    }
}
