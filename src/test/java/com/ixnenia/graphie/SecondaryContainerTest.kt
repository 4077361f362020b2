/*
 * Checks screens hosted by the secondary container. It covers the about and other-apps screens and
 * their outgoing links, and a folder's image list with navigation to details and back up. It also
 * checks surviving recreation, and images passed directly in the intent. Most tests reach the
 * container from the primary screen through AppStart.openContainer. Others build it straight from
 * a captured or hand-made intent. The assertions read the nav destination, the toolbar title, and
 * the list shown by the current child fragment.
 */
package com.ixnenia.graphie

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.media.MediaImage
import com.ixnenia.graphie.containers.SecondaryContainerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SecondaryContainerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private fun idle() = AppStart.idle()

    private fun open(vararg taps: Int) = AppStart.openContainer(AppStart.start(folder.root), *taps)

    private fun container(intent: Intent): SecondaryContainerActivity =
        Robolectric.buildActivity(SecondaryContainerActivity::class.java, intent).setup().get().also { idle() }

    private fun SecondaryContainerActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.secondaryLayoutContainer) as NavHostFragment).navController.currentDestination!!.id

    /**
     * Takes the first fragment of the nav host's child manager, which is the current destination.
     * Its root view is expected to be the RecyclerView itself.
     */
    private fun SecondaryContainerActivity.list() =
        supportFragmentManager.findFragmentById(R.id.secondaryLayoutContainer)!!.childFragmentManager.fragments[0].requireView() as RecyclerView

    private fun SecondaryContainerActivity.title() = findViewById<Toolbar>(R.id.secondaryLayoutToolbar).title.toString()

    private fun SecondaryContainerActivity.up() {
        val toolbar = findViewById<Toolbar>(R.id.secondaryLayoutToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
        idle()
    }

    private fun SecondaryContainerActivity.tapped(id: Int): Intent {
        findViewById<View>(id).performClick()
        // No idle runs before the intent is read, so the click must start the activity
        // synchronously.
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun aboutShowsTheBetaVersionAndItsLinks() {
        val about = open(R.id.navigation_primary_more, R.id.moreManagementAbout)
        assertEquals(R.id.navigation_about, about.destination())
        assertEquals(about.getString(R.string.navigation_about), about.title())
        assertEquals("Version 1.5 (60) \"Slayer\", Beta 1", about.findViewById<android.widget.TextView>(R.id.aboutVersion).text.toString())

        val links = mapOf(R.id.aboutPatreon to "https://www.patreon.com/sample-author",
            R.id.aboutLinksPortfolio to "https://sample-author.example", R.id.aboutLinksInstagram to "https://www.instagram.com/sample.photos/",
            R.id.aboutLinksGithub to "https://github.com/sample-dev", R.id.aboutLinksTwitter to "https://twitter.com/sample-dev",
            R.id.aboutLinksTelegram to "https://t.me/sample_channel")
        // Every link must open as ACTION_VIEW on its exact URL.
        for ((id, url) in links) {
            val intent = about.tapped(id)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(url, intent.dataString)
        }
    }

    @Test
    fun otherAppsOpenTheirStorePages() {
        val otherApps = open(R.id.navigation_primary_more, R.id.moreManagementOtherApps)
        assertEquals(R.id.navigation_other_apps, otherApps.destination())
        assertEquals(otherApps.getString(R.string.navigation_other_apps), otherApps.title())

        val pages = mapOf(R.id.otherAppsButtonTillaGet to "com.exampledev.tilla", R.id.otherAppsButtonTillaGetPremium to "com.exampledev.tilla.premium",
            R.id.otherAppsButtonSkitGet to "com.exampledev.skit", R.id.otherAppsButtonSkitGetPremium to "com.exampledev.skit.premium",
            R.id.otherAppsButtonCastroGet to "com.examplestudio.castro", R.id.otherAppsButtonCastroGetPremium to "com.examplestudio.castro.pro")
        for ((id, packageName) in pages) {
            // Only the end of each store URL is checked, meaning details?id= followed by the
            // package name.
            assertTrue(otherApps.tapped(id).dataString!!.endsWith("details?id=$packageName"))
        }
    }

    @Test
    fun aFolderListsOnlyItsImages() {
        AppStart.writeImage(folder.root, "Camera", "first")
        AppStart.writeImage(folder.root, "Trips", "second")
        AppStart.writeImage(folder.root, "Trips", "third")
        val primary = AppStart.start(folder.root)
        primary.findViewById<View>(R.id.navigation_primary_folders).performClick()
        idle()
        // Position 1 is Trips, listed after Camera.
        primary.findViewById<RecyclerView>(R.id.foldersData).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // No taps are passed, because the folder click above already started the intent
        // openContainer builds from.
        val trips = AppStart.openContainer(primary)

        assertEquals(R.id.navigation_secondary_images, trips.destination())
        assertEquals("Trips", trips.title())
        // Two of the three images are in Trips.
        assertEquals(2, trips.list().adapter!!.itemCount)

        trips.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(R.id.navigation_image_details, trips.destination())
        // The first up goes from details back to the folder list. The second, made from the start
        // destination, finishes the activity.
        trips.up()
        assertEquals(R.id.navigation_secondary_images, trips.destination())
        trips.up()
        assertTrue(trips.isFinishing)
    }

    @Test
    fun aTurnKeepsTheFolderItsTitleAndUp() {
        AppStart.writeImage(folder.root, "Trips", "second")
        val primary = AppStart.start(folder.root)
        primary.findViewById<View>(R.id.navigation_primary_folders).performClick()
        idle()
        primary.findViewById<RecyclerView>(R.id.foldersData).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The controller is kept so that recreate can simulate a configuration change on this same
        // activity.
        val controller = Robolectric.buildActivity(SecondaryContainerActivity::class.java, shadowOf(primary).nextStartedActivity).setup()
        idle()

        // recreate saves state and restores it into a new instance, so the destination and title
        // must come back from that state.
        val turned = controller.recreate().get().also { idle() }
        assertEquals(R.id.navigation_secondary_images, turned.destination())
        assertEquals("Trips", turned.title())
        turned.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // Recreating on the details screen keeps the back stack, so up still returns to the folder
        // list and its title.
        val details = controller.recreate().get().also { idle() }
        assertEquals(R.id.navigation_image_details, details.destination())
        details.up()
        assertEquals(R.id.navigation_secondary_images, details.destination())
        assertEquals("Trips", details.title())
    }

    @Test
    fun givenImagesWinOverTheFolder() {
        AppStart.writeImage(folder.root, "Trips", "second")
        // An image that exists only in the intent. The list must show it alone, even though the
        // intent also names Trips, which holds an image on disk.
        val given = MediaImage("given", "content://media/external_primary/images/media/9", 1, 1, 1, "image/jpeg", "Elsewhere")
        val intent = Intent().putExtra("NAVIGATION_TYPE", 7).putExtra("NAVIGATION_TITLE", "Trips")
            .putParcelableArrayListExtra("NAVIGATION_SECONDARY_IMAGES", arrayListOf(given))
        // Started only for its setup: preferences, granted permissions and the registered folder.
        AppStart.start(folder.root)
        val images = container(intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), SecondaryContainerActivity::class.java))

        assertEquals(1, images.list().adapter!!.itemCount)
    }

}
