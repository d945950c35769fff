package com.fenvolin.common.utils.encrypt

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.math.min

/**
 * RSA with the server's public key (X.509, Base64) and PKCS#1 padding, block by block. An empty key
 * means the key of the setting "shaoxing.rsa.publicKey": the code itself names none.
 */
object RSACoder {

    const val PUBLIC_KEY_PROPERTY = "shaoxing.rsa.publicKey"

    /**
     * A null or empty key makes it read the key text from the system property.
     */
    fun encryptByPublicKey(data: ByteArray, key: String?): ByteArray {
        val publicKeyText = if (key.isNullOrEmpty()) System.getProperty(PUBLIC_KEY_PROPERTY, "") else key
        val spec = X509EncodedKeySpec(Base64.decode(publicKeyText, Base64.DEFAULT))
        val publicKey = KeyFactory.getInstance("RSA").generatePublic(spec) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // PKCS#1 padding takes 11 bytes of each block
        val block = publicKey.modulus.bitLength() / 8 - 11
        val out = ByteArrayOutputStream()
        var offset = 0
        // Each chunk is encrypted on its own and the outputs are joined, each one modulus-sized.
        // Empty data gives an empty result.
        while (offset < data.size) {
            val length = min(block, data.size - offset)
            out.write(cipher.doFinal(data, offset, length))
            offset += length
        }
        return out.toByteArray()
    }
}
