/*
 * Identifies an image format from its leading bytes, falling back to the file extension when given
 * a file. Each constant carries a MIME type, which is the wildcard for all but GIF, JPEG and PNG.
 * Each also carries hex signatures that are compared as case-insensitive prefixes of the hex form
 * of the first 15 bytes. Constants are tried in declaration order and the first match wins.
 */
package media

import util.HexUtils
import java.io.File
import java.io.FileInputStream

enum class ImageType(val mimeType: MimeType = MimeType.wildcard, private val signatures: Array<String> = arrayOf(), private val extensions: Array<String> = arrayOf()) {
    BMP(signatures = arrayOf("424D")),
    DWG(signatures = arrayOf("41433130")),
    EMF(signatures = arrayOf("0100000058000000")),
    GIF(MimeType.ImageMimeTypes.gif, signatures = arrayOf("47494638")),
    ICO(signatures = arrayOf("00000100", "00000200")),
    JPEG(MimeType.ImageMimeTypes.jpeg, signatures = arrayOf("FFD8FF", "FFD8FFE000104A464946"), extensions = arrayOf("JPG", "JPEG")),
    PNG(MimeType.ImageMimeTypes.png, signatures = arrayOf("89504E47")),
    PSD(signatures = arrayOf("38425053")),
    TIF(signatures = arrayOf("49492A00", "4D4D002A"), extensions = arrayOf("TIF", "TIFF")),
    WEBP(signatures = arrayOf("52494646")),
    WMF(signatures = arrayOf("D7CDC69A", "01000900", "02000900")),
    Unknown;

    companion object Detector {
        fun detectFromBytes(bytes: ByteArray): ImageType {
            val signature = try {
                // Inputs shorter than 15 bytes yield an empty signature, which no prefix list
                // matches, so they end as Unknown.
                if (bytes.size >= 15) {
                    HexUtils.toHex(bytes.asList().subList(0, 15).toByteArray())
                } else {
                    ""
                }
            } catch (e: Throwable) {
                ""
            }

            if (bytes.isEmpty()) return Unknown
            values().forEach {
                if (it.signatures.any { Sig -> signature.startsWith(Sig, ignoreCase = true) }) {
                    return it
                }
            }
            return Unknown
        }

        fun detectFromFile(file: File): ImageType {
            var signature: String = try {
                val buffer = ByteArray(15)
                val read = FileInputStream(file).use { it.read(buffer) }
                // Only a first read that fills all 15 bytes produces a signature. Otherwise, or on
                // any error, the result is Unknown without the extension ever being checked.
                if (read == 15) {
                    HexUtils.toHex(buffer)
                } else {
                    ""
                }
            } catch (e: Throwable) {
                ""
            }

            if (signature.isEmpty()) return Unknown
            //检查魔法头部
            var result: ImageType? = null
            for (type in values()) {
                if (type.signatures.any { signature.startsWith(it, true) }) {
                    result = type
                    break
                }
            }
            //通过后缀名来检查
            if (result == null || result == Unknown) {
                // Reached only when no signature matched. The extension lists are tried first,
                // e.g. report.tiff maps to TIF, and then the enum names, e.g. a.png maps to PNG.
                signature = file.extension
                if (signature.isNotEmpty()) {
                    //优先根据后缀名分配。有些图片格式多个后缀。
                    result = values().firstOrNull { type -> type.extensions.any { signature.equals(it, ignoreCase = true) } }

                    if (result == null || result == Unknown) {
                        result = values().firstOrNull { signature.equals(it.name, ignoreCase = true) }
                    }
                }
            }

            return result ?: Unknown
        }
    }
}
