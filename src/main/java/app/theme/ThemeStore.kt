/*
 * Keeps the theme choices. theme, mode and the colour-and-style pair persist in preferences, while
 * color, defaultTheme, recreate, variant and purchased live only in memory and reset with the
 * process. Each read and write resolves the preferences through ThemeManager.context at that
 * moment.
 */
package app.theme

import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.variant.AppVariant

/**
 * The theme choices, kept in the default shared preferences of ThemeManager's context.
 */
object ThemeStore {

    private const val KEY_COLOR = "theme_color"
    private const val KEY_STYLE = "theme_style"
    private const val KEY_MODE = "theme_mode"

    private val preferences
        get() = PreferenceManager.getDefaultSharedPreferences(ThemeManager.context)

    var color: ThemeColor = ThemeColor.systemDefault()
    var defaultTheme: ThemeStyle = ThemeStyle.systemDefault()
    var recreate: Boolean = false
    var variant: AppVariant = AppVariant.UNKNOWN

    /** Nothing in the app sells the premium styles, so they stay locked; only tests set this. */
    internal var purchased: Boolean = false

    /**
     * With no saved style it falls back to defaultTheme; valueOf throws if the stored name matches
     * no constant.
     */
    var theme: ThemeStyle
        get() = ThemeStyle.valueOf(preferences.getString(KEY_STYLE, null) ?: defaultTheme.name)
        set(value) = preferences.edit { putString(KEY_STYLE, value.name) }

    var mode: ThemeMode
        get() = ThemeMode.valueOf(preferences.getString(KEY_MODE, null) ?: ThemeMode.SYSTEM_DEFAULT.name)
        set(value) = preferences.edit { putString(KEY_MODE, value.name) }

    /**
     * theme and save write the same style key, but this stays false until save has also written a
     * colour.
     */
    fun hasSavedTheme(): Boolean = preferences.contains(KEY_COLOR) && preferences.contains(KEY_STYLE)

    /**
     * Call only when hasSavedTheme is true; otherwise the `!!` throws.
     */
    fun savedTheme(): PenzaTheme = PenzaTheme(
        ThemeColor.valueOf(preferences.getString(KEY_COLOR, null)!!),
        ThemeStyle.valueOf(preferences.getString(KEY_STYLE, null)!!)
    )

    /**
     * Both keys are written in one edit, applied without waiting for the disk.
     */
    fun save(color: ThemeColor, theme: ThemeStyle) = preferences.edit {
        putString(KEY_COLOR, color.name)
        putString(KEY_STYLE, theme.name)
    }

    fun isPurchased(): Boolean = purchased
}
