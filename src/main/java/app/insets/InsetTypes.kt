/*
 * Builds WindowInsetsCompat type masks from named flags, so callers avoid OR-ing the type bits by
 * hand. InsetsMask is a narrower front to the same builder.
 */
package app.insets

import androidx.core.view.WindowInsetsCompat.Type

/** One mask of window inset types from flags. */
public object InsetTypes {
    /**
     * Each true flag ORs its type bit into the mask, and no flags give 0. E.g. of(statusBars =
     * true, ime = true) equals Type.statusBars() or Type.ime().
     */
    public fun of(
        statusBars: Boolean = false,
        navigationBars: Boolean = false,
        captionBars: Boolean = false,
        systemGestures: Boolean = false,
        ime: Boolean = false,
        tappableElement: Boolean = false,
        displayCutout: Boolean = false,
        mandatorySystemGestures: Boolean = false
    ): Int = listOf(
        statusBars to Type.statusBars(), navigationBars to Type.navigationBars(),
        captionBars to Type.captionBar(), systemGestures to Type.systemGestures(), ime to Type.ime(),
        tappableElement to Type.tappableElement(), displayCutout to Type.displayCutout(),
        mandatorySystemGestures to Type.mandatorySystemGestures()
    ).filter { it.first }.fold(0) { mask, flag -> mask or flag.second }
}

/** The inset types that a rule adds or removes. */
public object InsetsMask {
    public fun of(
        statusBars: Boolean = false,
        navigationBars: Boolean = false,
        captionBars: Boolean = false,
        systemGestures: Boolean = false,
        ime: Boolean = false,
        tappableElement: Boolean = false
    ): Int = InsetTypes.of(statusBars, navigationBars, captionBars, systemGestures, ime, tappableElement)
}
