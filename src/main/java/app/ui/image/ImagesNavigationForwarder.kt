/*
 * handleSecondaryContainer casts the container's first child fragment to this type and calls
 * onImageAction once.
 */
package app.ui.image

/** A screen that takes the result of a screen it opened, forwarded by the secondary container. */
interface ImagesNavigationForwarder {
    fun onImageAction(resultCode: Int)
}
