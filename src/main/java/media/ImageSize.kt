/*
 * Mutable width and height that ImageSaver may attach to a stored image's metadata.
 */
package media

data class ImageSize(var width: Int, var height: Int)
