/*
 * Maps a label string to its variant by exact, case-sensitive match, falling back to UNKNOWN
 * otherwise.
 */
package app.variant

enum class AppVariant(val label: String) {

    CASTRO("Castro"),
    SKIT("Skit"),
    REKADO("Rekado"),
    GRAPHIE("Graphie"),
    UNKNOWN("Unknown");

    companion object {

        fun fromId(id: String): AppVariant {
            return values().find { it.label == id } ?: UNKNOWN
        }
    }
}
