/*
 * Reads and writes app settings in the default shared preferences, which are fetched from the
 * application context once, on first use of the object. Some settings are stored booleans with
 * defaults. The beta-notice and first-start flags instead count as set as soon as their key
 * exists, whatever value it holds.
 */
package app.images

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import com.ixnenia.graphie.GraphieApplication

object AppPreferences {

    private var preferences = PreferenceManager.getDefaultSharedPreferences(GraphieApplication.getContext())

    fun hasSeenBetaNotice(): Boolean {
        return preferences.contains("KEY_BEHAVIOUR_BETA_SHOWN1.5")
    }

    fun isUnitsHidden(): Boolean {
        return preferences.getBoolean("tools_configurator_interface_hide_units", false)
    }

    fun isFirstStart(): Boolean {
        return preferences.contains("KEY_BEHAVIOUR_FIRST_START")
    }

    fun isDoubleTapNavigation(): Boolean {
        return preferences.getBoolean("general_navigation_double_tap", true)
    }

    fun isCopyInfoEnabled(): Boolean {
        return preferences.getBoolean("images_general_copy_information", true)
    }

    fun isHideUnsupported(): Boolean {
        return preferences.getBoolean("images_general_hide_unsupported", false)
    }

    /**
     * hasSeenBetaNotice only checks that this key exists, so the stored true is never what it
     * tests; markFirstStart works the same way for isFirstStart.
     */
    fun markBetaShown() = preferences.edit {
        putBoolean("KEY_BEHAVIOUR_BETA_SHOWN1.5", true)
    }

    fun markFirstStart() = preferences.edit {
        putBoolean("KEY_BEHAVIOUR_FIRST_START", true)
    }

}
