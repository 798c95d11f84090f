package image.savedgallery

/** The kind of media a gallery lists; it picks the query, the grid cell and the preview screen. */
enum class MediaType {
    IMAGE,
    VIDEO
}
