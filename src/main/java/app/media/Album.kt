package app.media

/**
 * One folder (MediaStore bucket), shown by its first image.
 */
class Album(val title: String, val firstImage: MediaImage)
