/*
 * Extension functions on ActivityBase that open screens through its navController, most of them by
 * building a Bundle with NAVIGATION_TITLE and, for screens hosted by the secondary container, a
 * NAVIGATION_TYPE number. Calls with animated true, the settings subpages, edit EXIF and
 * translators go straight to their own destination with the fast fade from createFastFadeOptions.
 * The rest open the secondary container, which picks its content from the type.
 * handleSecondaryContainer goes the other way: it navigates up, then hands a result code to the
 * container's first child fragment once that back stack changes.
 */
package app.ui.ext

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavOptions
import app.media.MediaImage
import app.base.ActivityBase
import app.ui.image.ImagesNavigationForwarder
import app.format.getResourceString
import com.ixnenia.graphie.R
import kotlin.properties.Delegates

/**
 * Goes up one level, then passes `resultCode` to the first child fragment of the secondary
 * container once that container's back stack changes.
 */
fun ActivityBase.handleSecondaryContainer(resultCode: Int) {
    // This is null when no fragment is in the secondary container; the listener is then never
    // added, but the activity still navigates up.
    val fm = supportFragmentManager.findFragmentById(R.id.secondaryLayoutContainer)?.childFragmentManager

    // This uses `notNull` so the listener can refer to itself and unregister after its first call.
    var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()

    // Forwards the result code to the first child fragment once, then unregisters itself
    fun onSecondaryBackStackChanged() {
        (fm?.fragments?.get(0) as ImagesNavigationForwarder).onImageAction(resultCode)
        // The first child fragment must implement ImagesNavigationForwarder, or the cast throws.
        checkNotNull(fm).removeOnBackStackChangedListener(backStackListener)
    }

    // The lambda only calls the local function, and backStackListener is read when the back stack
    // changes. By then this assignment has run, so the notNull delegate never throws.
    backStackListener = FragmentManager.OnBackStackChangedListener { onSecondaryBackStackChanged() }
    // The listener is registered before `navigateUp`, so it sees the back-stack change that the
    // navigation causes.
    fm?.addOnBackStackChangedListener(backStackListener)

    // At the container's first screen there is no level up: the container closes.
    if (!navController.navigateUp()) finish()
}

/**
 * All four enter and exit animations, including those used when popping back, use the same fast
 * fade.
 */
fun createFastFadeOptions(): NavOptions {
    // A new NavOptions is built on every call. The pop animations apply when the user goes back
    // from a faded destination.
    return NavOptions.Builder()
            .setEnterAnim(R.anim.fast_fade_in)
            .setExitAnim(R.anim.fast_fade_out)
            .setPopEnterAnim(R.anim.fast_fade_in)
            .setPopExitAnim(R.anim.fast_fade_out)
            .build()
}

fun ActivityBase.openAbout() {
    val arguments = Bundle().apply {
        // The secondary container uses NAVIGATION_TYPE to choose its content: 1 about, 2 other
        // apps, 3 image details, 4 tools configurator, 5 statistics, 6 settings, 7 secondary
        // images.
        putInt("NAVIGATION_TYPE", 1)
        // The title is resolved from resources here, so the destination receives finished text
        // rather than a string id.
        putString("NAVIGATION_TITLE", getResourceString(R.string.navigation_about))
    }
    navController.navigate(R.id.navigation_container_secondary, arguments)
}

/**
 * The image itself is passed as a Parcelable, and its own title, not a resource string, becomes
 * the screen title.
 */
fun ActivityBase.openImageDetails(image: MediaImage, animated: Boolean = false) {
    val arguments = Bundle().apply {
        putInt("NAVIGATION_TYPE", 3)
        putString("NAVIGATION_TITLE", image.title)
        putParcelable("NAVIGATION_SELECTED_IMAGE", image)
    }

    // Animated calls go straight to the destination with a fade. Otherwise they open the secondary
    // container, which reads NAVIGATION_TYPE.
    if (animated) {
        navController.navigate(R.id.navigation_image_details, arguments, createFastFadeOptions())
    } else {
        navController.navigate(R.id.navigation_container_secondary, arguments)
    }
}

/**
 * Other apps is type 2 and always goes through the container.
 */
fun ActivityBase.openOtherApps() {
    val arguments = Bundle().apply {
        putInt("NAVIGATION_TYPE", 2)
        putString("NAVIGATION_TITLE", getResourceString(R.string.navigation_other_apps))
    }
    navController.navigate(R.id.navigation_container_secondary, arguments)
}

/**
 * images comes first with a default and title has none, so a call without images must name title,
 * as in openSecondaryImages(title = name).
 */
fun ActivityBase.openSecondaryImages(images: List<MediaImage>? = null, title: String, animated: Boolean = false) {
    val arguments = Bundle().apply {
        putInt("NAVIGATION_TYPE", 7)
        putString("NAVIGATION_TITLE", title)
    }

    // The list is added only when one is given. It is copied into an ArrayList because
    // `putParcelableArrayList` accepts only that type.
    if (images != null) {
        // An empty list is not null, so it is still stored, as an empty ArrayList.
        arguments.putParcelableArrayList("NAVIGATION_SECONDARY_IMAGES", ArrayList(images))
    }

    if (animated) {
        navController.navigate(R.id.navigation_secondary_images, arguments, createFastFadeOptions())
    } else {
        navController.navigate(R.id.navigation_container_secondary, arguments)
    }
}

fun ActivityBase.openAppearanceSettings() {
    val arguments = Bundle().apply {
        // Settings subpages open their own destination directly, always with a fade, so they need
        // no NAVIGATION_TYPE.
        putString("NAVIGATION_TITLE", getResourceString(R.string.settings_main_common_appearance_title))
    }
    navController.navigate(R.id.navigation_settings_appearance, arguments, createFastFadeOptions())
}

fun ActivityBase.openThemeSettings() {
    val arguments = Bundle().apply {
        putString("NAVIGATION_TITLE", getResourceString(R.string.settings_picker_theme_title))
    }
    navController.navigate(R.id.navigation_settings_appearance_themes, arguments, createFastFadeOptions())
}

fun ActivityBase.openGeneralSettings() {
    val arguments = Bundle().apply {
        putString("NAVIGATION_TITLE", getResourceString(R.string.settings_main_common_general_title))
    }
    navController.navigate(R.id.navigation_settings_general, arguments, createFastFadeOptions())
}

fun ActivityBase.openImagesSettings() {
    val arguments = Bundle().apply {
        putString("NAVIGATION_TITLE", getResourceString(R.string.settings_main_common_images_title))
    }
    navController.navigate(R.id.navigation_settings_images, arguments, createFastFadeOptions())
}

/**
 * The main settings page goes through the container with type 6, while its subpages open their
 * destinations directly.
 */
fun ActivityBase.openSettings() {
    val arguments = Bundle().apply {
        putInt("NAVIGATION_TYPE", 6)
        putString("NAVIGATION_TITLE", getResourceString(R.string.navigation_settings))
    }
    navController.navigate(R.id.navigation_container_secondary, arguments)
}

fun ActivityBase.openToolsSettings() {
    val arguments = Bundle().apply {
        putString("NAVIGATION_TITLE", getResourceString(R.string.settings_main_common_tools_title))
    }
    navController.navigate(R.id.navigation_settings_tools, arguments, createFastFadeOptions())
}

/**
 * The same Bundle, with type 4 and the flag false, is used whether the call goes to the
 * configurator directly or through the container.
 */
fun ActivityBase.openToolsConfigurator(animated: Boolean = false) {
    val arguments = Bundle().apply {
        putInt("NAVIGATION_TYPE", 4)
        putString("NAVIGATION_TITLE", getResourceString(R.string.navigation_tools_configurator))
        // This is false for the configurator opened from tools; openEditExif uses the same
        // destination with true.
        putBoolean("NAVIGATION_TOOLS_CONFIGURATOR_IS_TEMPORARY", false)
    }

    if (animated) {
        navController.navigate(R.id.navigation_tools_configurator, arguments, createFastFadeOptions())
    } else {
        navController.navigate(R.id.navigation_container_secondary, arguments)
    }
}

/**
 * Unlike openToolsConfigurator, this has no animated choice and sets no NAVIGATION_TYPE, so it
 * always goes directly to the configurator with a fade.
 */
fun ActivityBase.openEditExif() {
    val arguments = Bundle().apply {
        putString("NAVIGATION_TITLE", getResourceString(R.string.navigation_edit_exif))
        // This reuses the tools configurator destination in its temporary mode.
        putBoolean("NAVIGATION_TOOLS_CONFIGURATOR_IS_TEMPORARY", true)
    }
    navController.navigate(R.id.navigation_tools_configurator, arguments, createFastFadeOptions())
}

/**
 * Statistics use type 5 in the container and have no direct, animated path.
 */
fun ActivityBase.openStatistics() {
    val arguments = Bundle().apply {
        putInt("NAVIGATION_TYPE", 5)
        putString("NAVIGATION_TITLE", getResourceString(R.string.navigation_tools_statistics))
    }
    navController.navigate(R.id.navigation_container_secondary, arguments)
}

/**
 * Translators, like the settings subpages, skip the container and so carry only a title.
 */
fun ActivityBase.openTranslators() {
    val arguments = Bundle().apply {
        putString("NAVIGATION_TITLE", getResourceString(R.string.navigation_translators))
    }
    navController.navigate(R.id.navigation_translators, arguments, createFastFadeOptions())
}
