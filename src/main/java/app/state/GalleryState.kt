/*
 * Names why a gallery shows nothing: no images, or no permission.
 */
package app.state

/** Why a gallery screen shows its empty state. */
enum class GalleryState {
    NO_IMAGES,
    NO_PERMISSIONS
}
