/*
 * Pairs an accent colour with a style, as ThemeStore saves them.
 */
package app.theme

data class PenzaTheme(val color: ThemeColor, val theme: ThemeStyle)
