/*
 * Drives the settings screens through Robolectric as a user would. Each test starts the app over a
 * temporary images folder and opens the settings container, then taps preference rows by key and
 * presses dialog buttons. It then checks the navigation destination, the started intents, the
 * persisted preferences and the ThemeStore state. Every interaction helper ends by idling, so the
 * navigation, dialogs and preference writes it triggers have run before an assertion reads them.
 * Theme purchase state and the default night mode are global and outlive a test, so the after-hook
 * puts both back.
 */
package com.ixnenia.graphie

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.recyclerview.widget.RecyclerView
import app.images.AppPreferences
import app.theme.ThemeColor
import app.theme.ThemeManager
import app.theme.ThemeMode
import app.theme.ThemeStore
import app.theme.ThemeStyle
import app.ui.theme.resolveColorAttr
import com.ixnenia.graphie.containers.PrimaryContainerActivity
import com.ixnenia.graphie.containers.SecondaryContainerActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The tall h1400dp screen lets every row of a settings screen be laid out; tapRow's view-holder
 * lookup would be null for a row outside the laid-out area.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1400dp")
class SettingsTest {

    /**
     * A fresh folder per test holds the images the app starts over, so no test sees another's
     * files.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The activities take a night mode change in place: Robolectric's recreation of every open
     * activity is not what these tests look at.
     */
    @Before
    fun handleNightModeInPlace() {
        val app = RuntimeEnvironment.getApplication()
        // Adding CONFIG_UI_MODE to each declared activity's configChanges makes a night mode
        // change reach the running activity as a configuration change instead of a restart, so the
        // activity a test holds stays the one on screen.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).activities
            .forEach { it.configChanges = it.configChanges or ActivityInfo.CONFIG_UI_MODE }
    }

    @After
    fun reset() {
        // Tests unlock premium styles and switch night modes; both settings are process-wide, so
        // they are restored before the next test runs.
        ThemeStore.purchased = false
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun idle() = AppStart.idle()

    /** Launcher -> More -> Settings, then the secondary container that intent starts. */
    private fun openSettings(): SecondaryContainerActivity {
        return AppStart.openContainer(AppStart.start(folder.root), R.id.navigation_primary_more, R.id.moreManagementSettings)
    }

    private fun SecondaryContainerActivity.host() =
        supportFragmentManager.findFragmentById(R.id.secondaryLayoutContainer) as NavHostFragment

    /**
     * The !! fails the test at once if the controller has no destination yet.
     */
    private fun SecondaryContainerActivity.destination() = host().navController.currentDestination!!.id

    /**
     * The host's primary navigation fragment is the screen currently shown; tap casts it to a
     * preference fragment, so calling tap on any other screen fails with a cast error.
     */
    private fun SecondaryContainerActivity.screen() = host().childFragmentManager.primaryNavigationFragment!!

    private fun tapRow(list: RecyclerView, position: Int) {
        // Throws when the row at that position has no view holder, that is, when it is not laid
        // out.
        touch(list.findViewHolderForAdapterPosition(position)!!.itemView)
    }

    /** A finger's tap: a disabled view takes it without a click. */
    private fun touch(view: View) {
        val time = SystemClock.uptimeMillis()
        // Down and up at the same point inside the view, 50 ms apart, go through the view's own
        // touch handling; performClick would fire the listener even on a disabled row, which the
        // locked-style check relies on not happening.
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
    }

    /** Taps the row of the preference with this key on the current settings screen. */
    private fun SecondaryContainerActivity.tap(key: String) {
        val list = (screen() as PreferenceFragmentCompat).listView
        // The adapter flattens the screen, so category headers count as rows; an unknown key gives
        // -1, and the view-holder lookup then fails the test.
        tapRow(list, (list.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(key))
    }

    private fun SecondaryContainerActivity.tapView(id: Int) {
        // A direct click for plain views such as radio buttons, which need no touch path.
        findViewById<View>(id).performClick()
        idle()
    }

    /** The toolbar's up arrow. */
    private fun SecondaryContainerActivity.up() {
        val toolbar = findViewById<ViewGroup>(R.id.secondaryLayoutToolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is ImageButton }.performClick()
        idle()
    }

    /**
     * The most recent dialog Robolectric saw; a dialog of another class fails the cast.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun dialogTitle() = dialog().findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString()

    private fun pressDialog(which: Int) {
        // which is AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE.
        dialog().getButton(which).performClick()
        idle()
    }

    /**
     * nextStartedActivity consumes a recorded start, so each call checks a different intent; true
     * when it targets the primary container, which is how a restart shows up.
     */
    private fun SecondaryContainerActivity.relaunched() =
        shadowOf(this).nextStartedActivity.component!!.className == PrimaryContainerActivity::class.java.name

    private fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun settingsMainEntriesOpenTheirScreensAndLinks() {
        val activity = openSettings()
        assertEquals(R.id.navigation_settings_main, activity.destination())
        assertEquals(string(R.string.navigation_settings), activity.supportActionBar!!.title)

        // Each entry opens its own screen, and up returns to the main list, so every key is tapped
        // from the same starting screen.
        val screens = mapOf("main_common_appearance" to R.id.navigation_settings_appearance,
            "main_common_general" to R.id.navigation_settings_general,
            "main_common_images" to R.id.navigation_settings_images,
            "main_common_tools" to R.id.navigation_settings_tools)
        for ((key, destination) in screens) {
            activity.tap(key)
            assertEquals(destination, activity.destination())
            activity.up()
            assertEquals(R.id.navigation_settings_main, activity.destination())
        }

        // Link rows start a VIEW intent instead of navigating; only the end of the data string is
        // compared.
        val links = mapOf("main_information_changelog" to "changelog_beta", "main_information_faq" to "faq",
            "main_information_localization" to "crowdin.com/project/graphie",
            "main_information_privacy_policy" to "privacy_policy")
        for ((key, link) in links) {
            activity.tap(key)
            // Read right after each tap so every link's intent is checked before the next tap
            // records another.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertTrue(intent.dataString!!.endsWith(link))
        }

        // Libraries open a list dialog rather than a screen; more than five rows shows the list
        // was filled.
        activity.tap("main_information_libraries")
        assertEquals(string(R.string.settings_main_information_libraries_title), dialogTitle())
        assertTrue(dialog().listView.adapter.count > 5)
    }

    @Test
    fun translatorsListShowsItsEightLanguages() {
        val activity = openSettings()
        activity.tap("main_information_translators")
        assertEquals(R.id.navigation_translators, activity.destination())
        val list = activity.screen().requireView() as RecyclerView
        // One row per translated language, eight in all.
        assertEquals(8, list.adapter!!.itemCount)
        // Row 7 is the eighth and last; after tapping it the screen is still the list and that row
        // still reads Turkish.
        tapRow(list, 7)
        assertEquals(string(R.string.translators_language_turkish),
            list.findViewHolderForAdapterPosition(7)!!.itemView.findViewById<TextView>(R.id.translatorLanguage).text.toString())
    }

    @Test
    fun checkboxesPersistAndResetsRestoreTheDefaults() {
        val activity = openSettings()
        // Each triple holds the entry key of a screen, its reset row and the checkbox keys shown
        // on that screen.
        val screens = listOf(
            Triple("main_common_general", "general_other_reset", listOf("general_navigation_double_tap")),
            Triple("main_common_images", "images_other_reset", listOf("images_general_hide_unsupported", "images_general_copy_information")),
            Triple("main_common_tools", "tools_other_reset", listOf("tools_configurator_interface_hide_units")))
        // The checks read the persisted values through AppPreferences rather than the widgets, so
        // a tap that only toggled the view would fail.
        val read = mapOf<String, () -> Boolean>("general_navigation_double_tap" to AppPreferences::isDoubleTapNavigation,
            "images_general_hide_unsupported" to AppPreferences::isHideUnsupported,
            "images_general_copy_information" to AppPreferences::isCopyInfoEnabled,
            "tools_configurator_interface_hide_units" to AppPreferences::isUnitsHidden)
        for ((entry, reset, keys) in screens) {
            activity.tap(entry)
            // Defaults are captured before any tap, so the test holds whatever the defaults are.
            val defaults = keys.map { read.getValue(it)() }
            keys.forEach { activity.tap(it) }
            // One tap flips each value: a default of false must read true afterwards, and the
            // other way round.
            assertEquals(defaults.map { !it }, keys.map { read.getValue(it)() })

            // Reset asks first; the positive button both restores the defaults and closes the
            // dialog.
            activity.tap(reset)
            assertEquals(string(R.string.settings_reset_title), dialogTitle())
            pressDialog(AlertDialog.BUTTON_POSITIVE)
            assertFalse(dialog().isShowing)
            assertEquals(defaults, keys.map { read.getValue(it)() })
            // Back to the main list, where the next entry key is found.
            activity.up()
        }
    }

    @Test
    fun colourPickedIsSavedAndTheNextStartAppliesIt() {
        val activity = openSettings()
        activity.tap("main_common_appearance")
        activity.tap("appearance_interface_color")
        // The picker has one row per ThemeColor in ordinal order, so a colour's row index is its
        // ordinal.
        val list = dialog().findViewById<RecyclerView>(R.id.colorPickerList)!!
        assertEquals(ThemeColor.values().size, list.adapter!!.itemCount)
        tapRow(list, ThemeColor.BLUE_500.ordinal)

        // The colour is stored at the tap, before the restart prompt is answered.
        assertEquals(ThemeColor.BLUE_500, ThemeStore.savedTheme().color)
        assertEquals(string(R.string.dialog_restart_title), dialogTitle())
        pressDialog(AlertDialog.BUTTON_POSITIVE)
        assertTrue(activity.relaunched())

        // Running the application's onCreate again and starting a new launcher activity checks
        // that a later start applies the stored colour to the accent attribute.
        RuntimeEnvironment.getApplication().onCreate()
        val next = AppStart.start(folder.root)
        assertEquals(next.getColor(R.color.blue_500), next.resolveColorAttr(R.attr.colorAccent))
    }

    @Test
    fun manualStyleIsAppliedAfterThePromptAndPremiumIsLocked() {
        val activity = openSettings()
        activity.tap("main_common_appearance")
        activity.tap("appearance_interface_theme")
        assertEquals(R.id.navigation_settings_appearance_themes, activity.destination())
        // Style rows stay hidden until manual mode is chosen.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.pickerThemeStyles).visibility)

        activity.tapView(R.id.manualRadio)
        assertEquals(ThemeMode.MANUAL, ThemeStore.mode)
        val list = activity.findViewById<RecyclerView>(R.id.pickerThemeList)
        assertEquals(View.VISIBLE, list.visibility)
        // BLACK is locked while not purchased: the touch reaches a disabled row, and the style
        // stays WHITE, the one already set.
        tapRow(list, ThemeStyle.BLACK.ordinal)
        assertFalse(list.findViewHolderForAdapterPosition(ThemeStyle.BLACK.ordinal)!!.itemView.isEnabled)
        assertEquals(ThemeStyle.WHITE, ThemeStore.theme)

        // DARK is not locked: it is stored at once and prompts a restart, which the negative
        // button declines.
        tapRow(list, ThemeStyle.DARK.ordinal)
        assertEquals(ThemeStyle.DARK, ThemeStore.theme)
        assertEquals(string(R.string.dialog_restart_title), dialogTitle())
        pressDialog(AlertDialog.BUTTON_NEGATIVE)

        // After unlocking, going back and reopening the picker shows the rows again, and BLACK is
        // now taken.
        ThemeStore.purchased = true
        activity.onBackPressed()
        idle()
        activity.tap("appearance_interface_theme")
        tapRow(activity.findViewById(R.id.pickerThemeList), ThemeStyle.BLACK.ordinal)
        assertEquals(ThemeStyle.BLACK, ThemeStore.theme)
        pressDialog(AlertDialog.BUTTON_POSITIVE)
        // Accepting the restart for BLACK sets the default night mode to yes and saves the style.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(ThemeStyle.BLACK, ThemeStore.savedTheme().theme)
        assertTrue(activity.relaunched())
    }

    @Test
    fun systemAndBatteryModesSetTheNightModeAndBackPopsOnce() {
        val activity = openSettings()
        activity.tap("main_common_appearance")
        activity.tap("appearance_interface_theme")
        // Each radio hides the style rows and prompts; after the positive button the default night
        // mode is that radio's mode.
        val modes = mapOf(R.id.batteryRadio to AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
            R.id.systemRadio to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        for ((radio, nightMode) in modes) {
            activity.tapView(radio)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.pickerThemeStyles).visibility)
            pressDialog(AlertDialog.BUTTON_POSITIVE)
            assertEquals(nightMode, AppCompatDelegate.getDefaultNightMode())
        }

        // Choosing two modes must not have stacked destinations: a single back press returns to
        // the appearance screen.
        activity.onBackPressed()
        idle()
        assertEquals(R.id.navigation_settings_appearance, activity.destination())
    }

    @Test
    fun randomizeAndResetRestoreTheDefaultsAndRelaunch() {
        val activity = openSettings()
        activity.tap("main_common_appearance")
        // A non-default colour and style are applied first, so a return to the defaults is
        // visible.
        ThemeManager.config().withColor(ThemeColor.BLUE_500).withTheme(ThemeStyle.DARK).apply()
        activity.tap("appearance_interface_randomize")
        assertEquals(string(R.string.settings_theme_dialog_title), dialogTitle())
        // The negative answer of the theme dialog leaves the system default colour and style
        // saved, and the app restarts.
        pressDialog(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(ThemeColor.systemDefault() to ThemeStyle.systemDefault(), ThemeStore.savedTheme().let { it.color to it.theme })
        assertTrue(activity.relaunched())

        ThemeManager.config().withColor(ThemeColor.BLUE_500).withTheme(ThemeStyle.DARK).apply()
        activity.tap("appearance_other_reset")
        // Reset asks for confirmation first, then shows the same theme dialog; its negative answer
        // here switches to manual mode with the manual colour and style.
        pressDialog(AlertDialog.BUTTON_POSITIVE)
        assertEquals(string(R.string.settings_theme_dialog_title), dialogTitle())
        pressDialog(AlertDialog.BUTTON_NEGATIVE)
        assertEquals(ThemeMode.MANUAL, ThemeStore.mode)
        assertEquals(ThemeColor.manual() to ThemeStyle.manual(), ThemeStore.savedTheme().let { it.color to it.theme })
        assertTrue(activity.relaunched())
    }
}
