/*
 * MD5-hashes the string's bytes in the default charset and returns lowercase hex, or an empty
 * result if hashing throws.
 */
package com.fenvolin.common.utils

import java.security.MessageDigest

object Md5Util {
    fun getMD5(message: String): String {
        var md5 = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            val messageDigest = digest.digest(message.toByteArray())
            md5 = bytesToHex(messageDigest)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return md5.lowercase()
    }

    fun bytesToHex(bytes: ByteArray): String {
        val sb = StringBuffer()
        for (b in bytes) {
            var i = b.toInt()
            // Bytes are signed, so -1 becomes 255 ("FF"); values under 16 get a leading zero, e.g.
            // 10 gives "0A".
            if (i < 0) {
                i += 256
            }
            if (i < 16) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        val s = sb.toString().uppercase()
        return s
    }
}
