/*
 * Rounds a float half up to a given number of decimal places and returns a float again, so the
 * result is the nearest float to the rounded decimal.
 */
package app.format

import java.math.BigDecimal

fun Float.roundToScale(scale: Int): Float {
    // `BigDecimal(String)` rejects "NaN", so NaN rounds to 0.0. Going through `toString` rounds
    // the float's short decimal form, e.g. 0.123456f at scale 5 gives 0.12346.
    val valueString = if (this.toString() == "NaN") {
        "0.0"
    } else {
        this.toString()
    }

    return BigDecimal(valueString).setScale(scale, BigDecimal.ROUND_HALF_UP).toFloat()
}
