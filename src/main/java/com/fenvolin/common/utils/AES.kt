/*
 * Encrypts strings to Base64 AES ciphertext and decrypts them back, using ECB with PKCS5 padding
 * unless another transformation is passed. Both methods build the key from the UTF-8 bytes of the
 * key string, so it must be 16, 24 or 32 bytes long. A new Cipher is created on each call, so no
 * state is shared between calls.
 */
package com.fenvolin.common.utils

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

object AES {

    private val TAG = AES::class.java.simpleName

    const val DEFAULT_KEY = "YOUR_AES_KEY_16B"
    private const val IV_STRING = "YOUR_AES_IV_HERE"
    private const val TRANSFORMATION_CBC = "AES/CBC/PKCS5Padding"
    private const val TRANSFORMATION_ECB = "AES/ECB/PKCS5Padding"

    fun decryptFromAESSafe(content: String, key: String, transformation: String = TRANSFORMATION_ECB): String {
        // Input must be NO_WRAP Base64 like that produced by encryptToAESSafe; malformed Base64
        // makes decode throw IllegalArgumentException.
        val byteMi: ByteArray = Base64.decode(content.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
        val aesKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.DECRYPT_MODE, aesKey)
        val decryptBytes = cipher.doFinal(byteMi)
        return String(decryptBytes, StandardCharsets.UTF_8)
    }

    fun encryptToAESSafe(content: String, key: String = DEFAULT_KEY, transformation: String = TRANSFORMATION_ECB) : String {
        val encryptBytes = content.toByteArray(StandardCharsets.UTF_8)
        val aesKey = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance(transformation)
        cipher.init(Cipher.ENCRYPT_MODE, aesKey)
        val result = cipher.doFinal(encryptBytes)
        return String(Base64.encode(result, Base64.NO_WRAP), StandardCharsets.UTF_8)
    }
}
