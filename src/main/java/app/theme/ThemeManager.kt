/*
 * Holds the app's current theme style and color, stores them through ThemeStore, and turns them
 * into AppCompat night-mode settings and activity styles. initialize must run first. It seeds
 * ThemeStore, picks the saved or the given pair, and builds penzaTheme, which applyToActivity and
 * the builder's apply both read. Every later change goes through ThemeConfigBuilder. Its
 * with-methods write straight into this object's color and theme fields, and its apply saves the
 * pair and rebuilds penzaTheme.
 */
package app.theme

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.variant.AppVariant

@Suppress("MemberVisibilityCanBePrivate")
object ThemeManager {
    lateinit var context: Context

    lateinit var theme: ThemeStyle
    lateinit var color: ThemeColor

    lateinit var penzaTheme: PenzaTheme


    fun initialize(penzaTheme: PenzaTheme, project: AppVariant, withDynamicColors: Boolean) {
        applyTheme(project, penzaTheme, withDynamicColors)
        // A theme saved earlier takes precedence over the given one
        if (ThemeStore.hasSavedTheme()) {
            val savedTheme = ThemeStore.savedTheme()
            color = savedTheme.color
            theme = savedTheme.theme
        }else{
            color = penzaTheme.color
            theme = penzaTheme.theme
        }
        // Saving here also writes back a pair that was just loaded, so the store holds the active
        // pair on either branch.
        ThemeStore.save(color, theme)
        this.penzaTheme = PenzaTheme(color, theme)
    }

    fun config(): ThemeConfigBuilder {
        return ThemeConfigBuilder()
    }

    fun resetToDefaults() {
        config().withColor(ThemeColor.systemDefault()).withTheme(ThemeStyle.systemDefault()).apply()
    }

    fun applyManualTheme() {
        ThemeStore.mode = ThemeMode.MANUAL
        // The mode is set before apply, so apply's when takes the MANUAL branch and picks the
        // night mode from the manual style's isDark.
        config().withColor(ThemeColor.manual()).withTheme(ThemeStyle.manual())
            .apply()
    }

    fun applyToActivity(activity: AppCompatActivity): Unit = activity.theme.run {
        // Both calls force their values, so where the two styles set the same attribute, the color
        // style wins because it is applied second.
        applyStyle(ThemeManager.penzaTheme.theme.styleRes, true)
        applyStyle(ThemeManager.penzaTheme.color.styleRes, true)

    }

    fun reapplyTheme() {
        val style = ThemeStore.theme
        // Only the style is passed, so color keeps its current value; withTheme also writes the
        // style back into ThemeStore.theme.
        config().withTheme(style).apply()
    }
    private fun applyTheme(project: AppVariant, penzaTheme: PenzaTheme, withDynamicColors: Boolean) {
        ThemeStore.color = penzaTheme.color
        ThemeStore.defaultTheme = penzaTheme.theme
        ThemeStore.recreate = withDynamicColors
        ThemeStore.variant = project
    }
    class ThemeConfigBuilder {
        fun withColor(configColor: ThemeColor): ThemeConfigBuilder {
            color = configColor
            return this
        }

        fun withTheme(configTheme: ThemeStyle): ThemeConfigBuilder {
            theme = configTheme
            ThemeStore.theme = configTheme
            return this
        }

        fun apply() {
            // Modes other than these three leave the night mode unchanged, but the pair is still
            // saved and penzaTheme rebuilt below.
            when (ThemeStore.mode) {
                ThemeMode.MANUAL -> {
                    AppCompatDelegate.setDefaultNightMode(
                        if (theme.isDark()) AppCompatDelegate.MODE_NIGHT_YES
                        else AppCompatDelegate.MODE_NIGHT_NO
                    )
                }

                ThemeMode.SYSTEM_DEFAULT -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                }

                ThemeMode.BATTERY_SAVER -> {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY)
                }

                else -> {}
            }
            ThemeStore.save(color, theme)
            penzaTheme = PenzaTheme(color, theme)
        }
    }
}
