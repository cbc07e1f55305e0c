/*
 * Encrypts and decrypts strings with Triple DES in ECB mode with PKCS5 padding, and carries the
 * ciphertext as single-line Base64. The one-argument methods use the built-in key and the
 * two-argument ones take the key as UTF-8 text. Any exception in either direction is printed and
 * turned into an empty string.
 */
package com.zaldalia.lib_common

import android.util.Base64
import java.nio.charset.Charset
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

class TripleDESUtil {
    companion object {
        /**
         * Used as UTF-8 bytes; DESedeKeySpec takes the first 24 bytes and throws on a shorter key,
         * so both methods then return an empty string.
         */
        private const val key_net = "PLACEHOLDER_KEY_24_BYTES"

        fun getEncString(dataStr: String): String {
            return getEncString(dataStr,key_net)
        }

        fun getDesString(dataStr: String): String {
            return getDesString(dataStr,key_net)
        }

        fun getEncString(dataStr: String, keyStr: String): String {
            try {
                // Each newline becomes two backslashes followed by n before encrypting.
                // getDesString does not reverse this, so a round trip returns the escaped text.
                val dataStr = dataStr.replace("\n", "\\\\n")
                //编码转换
                val data: ByteArray = dataStr.toByteArray(charset("UTF-8"))
                val keydata: ByteArray = keyStr.toByteArray(charset("utf-8"))
                //密钥生成
                val deskey: SecretKey =
                    SecretKeyFactory.getInstance("desede").generateSecret(DESedeKeySpec(keydata))
                //加密
                val c1 = Cipher.getInstance("desede/ECB/PKCS5Padding")
                c1.init(Cipher.ENCRYPT_MODE, deskey)
                // PKCS5 pads to whole 8-byte blocks: 5 input bytes give 8 cipher bytes (12 Base64
                // characters), and 8 input bytes give 16 (24 characters).
                val cipherByte = c1.doFinal(data)
                return Base64.encodeToString(cipherByte, Base64.NO_WRAP)
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

        fun getDesString(dataStr: String, keyStr: String): String {
            try {
                //编码转换
                val data: ByteArray = dataStr.toByteArray(charset("UTF-8"))
                //base64解码
                val bstr: ByteArray = Base64.decode(data, Base64.NO_WRAP)
                val deskey: ByteArray = keyStr.toByteArray(charset("utf-8"))
                //密钥生成
                val deskeys: SecretKey =
                    SecretKeyFactory.getInstance("desede").generateSecret(DESedeKeySpec(deskey))
                //解密
                val c1 = Cipher.getInstance("desede/ECB/PKCS5Padding")
                c1.init(Cipher.DECRYPT_MODE, deskeys)
                // Text that is not Base64, or a key that does not match, usually fails decoding or
                // the padding check and ends in the catch with an empty string.
                return String(c1.doFinal(bstr), Charset.forName("UTF-8"))
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }
    }
}
