/*
 * Names the three ways the night mode can be chosen.
 */
package app.theme

/**
 * How the night mode is chosen: by the style, by the system, or by the battery saver.
 */
enum class ThemeMode {
    MANUAL,
    SYSTEM_DEFAULT,
    BATTERY_SAVER
}
