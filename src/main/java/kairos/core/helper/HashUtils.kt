/*
 * Hashes a string's UTF-8 bytes with SHA-512, SHA-256 or SHA-1 through MessageDigest and returns
 * uppercase hex, two characters per byte; each byte's high and low nibbles index HEX_CHARS, so
 * 0xAB becomes "AB".
 */
package kairos.core.helper

import java.security.MessageDigest

object HashUtils {

    private const val HEX_CHARS = "0123456789ABCDEF"

    fun sha512(input: String) = hashString("SHA-512", input)
    fun sha256(input: String) = hashString("SHA-256", input)
    fun sha1(input: String) = hashString("SHA-1", input)

    private fun hashString(type: String, input: String): String {
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val value = it.toInt()
            result.append(HEX_CHARS[value shr 4 and 0x0f])
            result.append(HEX_CHARS[value and 0x0f])
        }

        return result.toString()
    }
}
