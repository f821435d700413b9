/*
 * Decrypts a string that carries a 16-character IV after its first character, followed by Base64
 * ciphertext, using AES in CBC mode with a caller-supplied key.
 */
package com.torterel.seashellid.utils.api

import android.util.Log
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.AlgorithmParameterSpec
import java.util.Base64
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object DNAESHelper {
    private const val ALGORITHM = "AES"

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun decrypt(encryptedString: String, secret: String): String {

        // Extract IV.
        val iv = encryptedString.substring(1, 17).toByteArray()

        // The MIME decoder ignores line breaks; the decoded length must be a multiple of 16 for
        // NoPadding, e.g. 24 Base64 characters ending in "==" give 16 bytes.
        val encryptedData =
            Base64.getMimeDecoder().decode(encryptedString.substring(17))

        // Parse key.
        val secret = secret.toByteArray()

        val cipher = Cipher.getInstance("AES/CBC/NoPadding")
        // The UTF-8 key bytes must number 16, 24 or 32, or init throws InvalidKeyException.
        val key: Key = SecretKeySpec(secret, ALGORITHM)
        val ivSpec: AlgorithmParameterSpec = IvParameterSpec(iv)

        Log.d("KEY", "Start Decrypt");
        cipher.init(Cipher.DECRYPT_MODE, key, ivSpec)
        return String(cipher.doFinal(encryptedData))
    }
}
