package app.media

/**
 * A titled group of image details; [groupId] is the title's string resource id.
 */
class ImageGroup(val groupId: Int, val images: MutableList<ImageInfo>)

/**
 * One detail row: [code] is the name's string resource id, [tag] the EXIF tag it shows (or "" when
 * it comes from elsewhere), [label] the value, null when the image has none.
 */
class ImageInfo(val code: Int, val tag: String, val label: String?)
