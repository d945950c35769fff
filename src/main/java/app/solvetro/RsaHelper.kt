/*
 * Encrypts a string with an RSA public key through RSACoder and returns Base64 text, or an empty
 * string when the content is null, empty or encryption throws.
 */
package app.solvetro

import android.text.TextUtils
import android.util.Base64
import com.fenvolin.common.utils.encrypt.RSACoder

object RsaHelper {

    fun encrypt(content: String?, key: String?): String {
        if (!TextUtils.isEmpty(content)) {
            try {
                val encryptByPublicKey =
                    RSACoder.encryptByPublicKey(content?.let { StringBuilder(it) }.toString().toByteArray(),
                        key)
                // Base64.DEFAULT output includes line breaks in long results.
                return Base64.encodeToString(encryptByPublicKey, Base64.DEFAULT);
            } catch (ignored: Exception) {
                ignored.printStackTrace()
            }
        }
        return ""
    }

}
