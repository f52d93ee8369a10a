package app.core

import android.util.Base64
import app.AppServices
import app.api.ApiRequest
import app.api.HttpMethod
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import org.json.JSONObject

/**
 * The RSA members that login/SubmitCodeCoroutine.kt calls on the merged utility `app.core.MiscUtils`
 * (not in the tree): the password is sent encrypted with the auth backend's public key.
 */
object RsaCrypto {
    /**
     * Encrypts [plain] (UTF-8) with the RSA public key [pemOrDer] (a PEM block or the Base64 of its
     * X.509 DER) using PKCS#1 v1.5 padding, and returns the ciphertext as Base64 without line breaks.
     */
    fun encryptRsa(plain: String, pemOrDer: String): String {
        val der = Base64.decode(pemOrDer.lines().filterNot { it.startsWith("-----") }.joinToString(""), Base64.DEFAULT)
        val key = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(der))
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, key)
        return Base64.encodeToString(cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    /**
     * The auth backend's public key, from `GET /auth/user/public_key` (envelope `{code, msg, data}`,
     * data the key); the key the app shipped is not in the tree.
     */
    suspend fun loadPublicKey(): String {
        val answer = AppServices.apiClientProvider.getConfig()
            .send(ApiRequest(url = "/auth/user/public_key", method = HttpMethod.GET))
        return JSONObject(answer.data ?: throw IllegalStateException("no public key: ${answer.httpStatusCode}"))
            .getString("data")
    }
}
