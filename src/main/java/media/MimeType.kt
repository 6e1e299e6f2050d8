/*
 * Renders as primaryType/subType, e.g. image/png. With no equals override, checks such as
 * ImageSaver's wildcard test match only the same instance.
 */
package media

class MimeType(private val primaryType: String, private val subType: String) {
    companion object {
        private val WILDCARD = MimeType("*", "*")
        val wildcard get() = WILDCARD
    }

    object ImageMimeTypes {
        val ANY_IMAGE = MimeType("image", "*")
        val gif = MimeType("image", "gif")
        val jpeg = MimeType("image", "jpeg")
        val png = MimeType("image", "png")
    }

    override fun toString(): String {
        return "$primaryType/$subType"
    }
}
