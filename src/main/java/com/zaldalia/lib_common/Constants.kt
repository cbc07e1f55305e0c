/*
 * Gathers static helpers in a companion object: package version lookup, time windows driven by
 * Config.mUpdateTime, hex and hash conversions, and Triple DES in ECB mode without padding. Key
 * material flows from getKeyBytes or getExkeyByPBOC into des3EncodeECB and des3DecodeECB.
 * getTokenInfo instead builds its own 24-byte key from Config.def_scan_key, Base64-decodes a code,
 * decrypts it with getDesString and turns the JSON into a map. bHasFactor and keyFactor are shared
 * state that getKeyFactor fills once. Most failures are caught and turned into fallbacks such as
 * null, an empty string or a default number.
 */
package com.zaldalia.lib_common

import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import android.util.Base64

import java.security.MessageDigest
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

import kotlin.math.min

import org.json.JSONException
import org.json.JSONObject

class Constants {
    companion object {
        /**
         * Falls back to "2.0" only when the package is not found; otherwise it returns versionName
         * as reported, which may itself be null.
         */
        fun getVersionName(context: Context): String? {
            var version: String? = "2.0"
            try {
                val pi = context.packageManager.getPackageInfo(context.packageName, 0)
                version = pi.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                return "2.0"
            }
            return version

        }

        /**
         * Returns 1 when the package lookup fails, and reads the int versionCode field.
         */
        fun getAppVersionCode(context: Context): Int {
            var versionCode = 1
            try {
                // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
                versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            return versionCode
        }
        /**
         * Counts whole mUpdateTime-second windows since the epoch, e.g. 1000 s with a 60 s window
         * gives 16; the value changes once per window, and a zero mUpdateTime throws
         * ArithmeticException.
         */
        fun getTimeFactor(): Long {
            return System.currentTimeMillis()/1000/ Config.mUpdateTime
        }

        /**
         * Seconds left in the current window: at 1000 s with a 60 s window, the window began at
         * 960, so 60 - 40 = 20 is returned; the result ranges from 1 to mUpdateTime.
         */
        fun getLeaveTime(): Int {
            val currentTime=System.currentTimeMillis()/1000
            val currentStartCalcTime=currentTime/ Config.mUpdateTime* Config.mUpdateTime
            return (Config.mUpdateTime-(currentTime-currentStartCalcTime)).toInt()
        }
        /**
         * @description 将map转成json格式
         * @param map 将要转化成json格式的map结构
         * @return 转化后的字符串
         */
        fun hashMapToJson(map: HashMap<*, *>): String {
            // Writes each key and value by their toString text in single quotes, e.g. {a=1, b=2}
            // becomes {'a':'1','b':'2'} in the map's iteration order; an empty map gives {}.
            var string = "{"
            for ((key, value) in map) {
                var pair = "'$key':"
                pair += "'$value',"
                string += pair
            }
            // Every pair ends with a comma, so the last comma is the trailing one; the guard keeps
            // substring from getting -1 on an empty map.
            if (map.isNotEmpty()) {
                string = string.substring(0, string.lastIndexOf(","))
            }
            string += "}"
            return string
        }

        /**
         * Calls getOsBrand on BuildEx through reflection and compares the result
         * case-insensitively; any Throwable, such as a missing class, yields an empty string and
         * so false.
         */
        val isHarmonyOs: Boolean
            get() {
                return "harmony".equals(
                    try {
                        val classType = Class.forName("com.huawei.system.BuildEx")
                        classType.getMethod("getOsBrand").invoke(classType).toString()
                    } catch (e: Throwable) {
                        ""
                    }, ignoreCase = true
                )
            }

        /**
         * Returns the 20-byte SHA-1 digest; on failure it prints the error and returns a fixed
         * ASCII byte array instead of null.
         */
        fun GetHashValue(inBuffer: ByteArray): ByteArray? {
            return try {
                val sha1 = MessageDigest.getInstance("SHA-1") //SHA-1
                sha1.reset()
                sha1.update(inBuffer)
                sha1.digest()
            } catch (e: Exception) {
                println("Hash SHA-1 error:" + e.message)
                "0000000000".toByteArray()
            }
        }

        fun getHexString(b: ByteArray?): String {
            var ret = ""
            if (b == null) {
                println("error: getHexString is null")
                return ""
            }
            for (aB in b) {
                // Adding 0x100 forces three hex digits, so dropping the first keeps a zero-padded
                // lowercase pair: byte 5 gives 105 then 05, and byte -1 gives 1ff then ff.
                val hex = ((aB.toInt() and 0xFF) + 0x100).toString(16)
                ret += hex.substring(1)
            }
            return ret
        }

        /**
         * Inverse of getHexString: "0aff" yields [0x0a, 0xff]. The length is halved, so an odd
         * trailing character is ignored, and a non-hex pair throws NumberFormatException.
         */
        fun getHexBytes(buff: String): ByteArray {
            val rc = ByteArray(buff.length / 2)
            val chars = buff.toCharArray()
            var i = 0
            while (i < rc.size) {
                rc[i] = StringBuilder(2)
                    .append(chars[2 * i])
                    .append(chars[2 * i + 1]).toString()
                    .toInt(16).toByte()
                i++
            }
            return rc
        }

        /**
         * Expands a 16-byte key K1K2 to 24 bytes as K1K2K1; any other length copies the first 24
         * bytes, and a key shorter than 24 throws IndexOutOfBoundsException, which the des3
         * callers catch and turn into null.
         */
        fun getKeyBytes(key: ByteArray): ByteArray {
            val b = ByteArray(24)
            if (key.size == 16) {
                System.arraycopy(key, 0, b, 0, 16)
                System.arraycopy(key, 0, b, 16, 8)
            } else {
                System.arraycopy(key, 0, b, 0, 24)
            }
            return b
        }

        /**
         * With NoPadding the data must be a whole number of 8-byte blocks; any other length, null
         * data or a bad key makes key setup or doFinal throw, and the method returns null.
         */
        fun des3EncodeECB(key: ByteArray, data: ByteArray?): ByteArray? {
            var ret: ByteArray? = null
            try {
                val k = getKeyBytes(key)
                val dks = DESedeKeySpec(k)
                val keyFactory = SecretKeyFactory.getInstance("desede")
                val securekey: SecretKey = keyFactory.generateSecret(dks)
                val cipher = Cipher.getInstance("desede/ECB/NoPadding")
                cipher.init(Cipher.ENCRYPT_MODE, securekey)
                ret = cipher.doFinal(data)
            } catch (e: Exception) {
                println("Des3 Encode ECB error:" + e.message)
                return null
            }
            return ret
        }

        /**
         * Mirrors des3EncodeECB in DECRYPT_MODE with the same key expansion and 8-byte block rule,
         * so it reverses an encryption made with the same key.
         */
        fun des3DecodeECB(key: ByteArray, data: ByteArray?): ByteArray? {
            var ret: ByteArray? = null
            try {
                val k = getKeyBytes(key)
                val dks = DESedeKeySpec(k)
                val keyFactory = SecretKeyFactory.getInstance("desede")
                val securekey: SecretKey = keyFactory.generateSecret(dks)
                val cipher = Cipher.getInstance("desede/ECB/NoPadding")
                cipher.init(Cipher.DECRYPT_MODE, securekey)
                ret = cipher.doFinal(data)
            } catch (e: Exception) {
                println("Des3 Decode ECB error:" + e.message)
                return null
            }
            return ret
        }

        // placeholder: supply the real 16-byte master key
        private val MAIN_KEY = ByteArray(16)
        /**
         * bHasFactor records whether getKeyFactor has already replaced keyFactor, which starts as
         * an eight-byte default.
         */
        private var bHasFactor = false
        private var keyFactor = byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8)
        /**
         * Cuts or pads the factor with 0x20 to 8 bytes and bitwise-inverts each byte for a second
         * block. Both blocks are encrypted under MAIN_KEY, and the two 8-byte results form a
         * 16-byte key extended to K1K2K1. Example: factor [1, 2, 3] becomes [1, 2, 3, 0x20, 0x20,
         * 0x20, 0x20, 0x20], and its inverse starts [0xFE, 0xFD, 0xFC].
         */
        fun getExkeyByPBOC(factorkey: ByteArray): ByteArray { //获得加解密用的key
            val keyFacActual = ByteArray(8)
            if (factorkey.size >= 8) {
                System.arraycopy(factorkey, 0, keyFacActual, 0, 8)
            } else { //小于8时补32
                var k = factorkey.size
                System.arraycopy(factorkey, 0, keyFacActual, 0, k)
                while (k < 8) {
                    keyFacActual[k] = 0x20.toByte()
                    k++
                }
            }
            val keyFacRevers = ByteArray(8)
            var i = 0
            while (i < 8) {
                keyFacRevers[i] = keyFacActual[i].toInt().inv().toByte()
                i++
            }
            val key16ByteActual = des3EncodeECB(MAIN_KEY, keyFacActual)
            val key16ByteRevers = des3EncodeECB(MAIN_KEY, keyFacRevers)
            // Each encryption input is one block, so each result is 8 bytes; the !! throws
            // NullPointerException if either des3EncodeECB call returned null.
            val keyAll = ByteArray(key16ByteActual!!.size + key16ByteRevers!!.size)
            System.arraycopy(
                key16ByteActual,
                0,
                keyAll,
                0,
                key16ByteActual.size
            )
            System.arraycopy(
                key16ByteRevers,
                0,
                keyAll,
                key16ByteActual.size,
                key16ByteRevers.size
            )
            // Copies keyAll's first 8 bytes again into the last slot, the same K1K2K1 layout that
            // getKeyBytes builds.
            val extendKey = ByteArray(24)
            System.arraycopy(keyAll, 0, extendKey, 0, 16)
            System.arraycopy(keyAll, 0, extendKey, 16, 8) //后8个字节 取前8个字节
            return extendKey
        }

        fun getAndroidID(app: ContentResolver): String {
            return Settings.Secure.getString(app, Settings.Secure.ANDROID_ID)
        }

        /**
         * Converts the device's ANDROID_ID hex text to bytes only on the first call and returns
         * the stored array on every later call.
         */
        fun getKeyFactor(app: ContentResolver): ByteArray {
            if (!bHasFactor) {
                bHasFactor = true
                keyFactor = getHexBytes(getAndroidID(app))
            }
            return keyFactor
        }

        /**
         * Returns the text after the last slash, e.g. "a/b/c.txt" gives "c.txt"; a path ending in
         * a slash gives an empty string, and a path with no slash gives null.
         */
        fun GetFileName(fullFileName: String): String? {
            val findPoint = fullFileName.lastIndexOf("/")
            return if (findPoint >= 0) {
                fullFileName.substring(findPoint + 1)
            } else null
        }

        /**
         * Empty input returns an empty string. Otherwise the UTF-8 bytes are hashed to 32
         * lowercase hex characters; an exception is printed and also yields an empty string.
         */
        fun md5(input: String): String {
            try {
                if (input.length == 0) return ""
                val md = MessageDigest.getInstance("MD5")
                val result = md.digest(input.toByteArray())
                return getHexString(result).lowercase(Locale.getDefault())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ""
        }

        @Throws(JSONException::class)
        fun getMap(obj: JSONObject): HashMap<String, String> {
            val map = HashMap<String, String>()
            /**
             * 可以得到jsonobject中所有的key值，
             * KEYS的类型为Iterator<String>
             * **/
            val keys: Iterator<String> = obj.keys()
            /**
             * 遍历keys,存入到Map中
             */
            while (keys.hasNext()) {
                val currentKey = keys.next()
                // getString renders non-string values as text, so numbers, booleans and nested
                // objects all end up as strings in the map.
                val currentValue: String = obj
                    .getString(currentKey)
                map[currentKey] = currentValue
            }
            return map
        }

        /**
         * 解码
         *
         * @return String
         */
        fun getDesString(byData: ByteArray?, bykey: ByteArray?): String? {

            // Returned only when key setup or decryption fails, since success returns from inside
            // the try. The key must supply at least 24 bytes, the data must be whole 8-byte
            // blocks, and the result is read as UTF-8.
            var desString: String? = ""
            try {
                val dks = DESedeKeySpec(bykey)
                val skf: SecretKeyFactory = SecretKeyFactory.getInstance("DESede")
                val key: SecretKey = skf.generateSecret(dks)
                val c = Cipher.getInstance("DESede/ECB/NOPadding")
                c.init(Cipher.DECRYPT_MODE, key)
                return String(c.doFinal(byData))
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return desString
        }

        /**
         * The scan key is SHA-1 hashed and written as 40 lowercase hex characters, whose first 24
         * ASCII bytes become the 3DES key. The code is Base64-decoded, decrypted, parsed as JSON
         * and flattened to a map. Any exception, including JSONObject rejecting an empty decrypted
         * string, returns null.
         */
        fun getTokenInfo(code: String): HashMap<String, String>? {
            try {
                var key = Config.def_scan_key
                var bytes = key.toByteArray()
                val hashValue = GetHashValue(bytes)
                key = getHexString(hashValue)
                bytes = key.toByteArray()
                var bytesData = code.toByteArray()
                bytesData = Base64.decode(bytesData, Base64.NO_WRAP)
                // The hex text is 40 bytes, so only its first 24 are used; min keeps the copy in
                // bounds if the text is shorter.
                val extendKey = ByteArray(24)
                System.arraycopy(
                    bytes,
                    0,
                    extendKey,
                    0,
                    min(bytes.size, extendKey.size)
                )
                val decode = getDesString(bytesData, extendKey)
                val json = JSONObject(decode)
                return getMap(json)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
