/*
 * Holds a visibility flag and a count, which default to visible and zero.
 */
package app.model

class ViewOptions(val visible: Boolean = true, val count: Int = 0)
