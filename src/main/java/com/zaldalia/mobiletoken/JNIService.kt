/*
 * Kotlin front for native functions in the secondtoken library, which is loaded the first time the
 * object is used. The seed byte array returned by the first wrapper is the input to the other two.
 * Those turn the seed and a time factor, plus a challenge string for one of them, into a code
 * string. The wrappers pass each string's length next to the string itself.
 */
package com.zaldalia.mobiletoken

object JNIService {
    init {
        System.loadLibrary("secondtoken")
    }

    private external fun GreSeed(
        serialNo: String?,
        serialLen: Int,
        mobileTokenId: String?,
        activeCode: String?,
        acLen: Int,
        checkCode: String?,
        ccLen: Int,
        algorithm: Int,
    ): ByteArray?

    private external fun GreDynamic(
        seed: ByteArray?,
        timeFactor: Long,
        algorithm: Int,
    ): ByteArray?

    private external fun GreChallenge(
        seed: ByteArray?,
        challengeCode: String?,
        cLen: Int,
        timeFactor: Long,
        algorithm: Int,
    ): ByteArray?

    fun getGreSeed(
        serialNo: String,
        mobileTokenId: String,
        activeCode: String,
        checkCode: String,
        algorithm: Int,
    ): ByteArray? {
        // The lengths come from String.length, which counts UTF-16 chars rather than encoded
        // bytes.
        return GreSeed(
            serialNo,
            serialNo.length,
            mobileTokenId,
            activeCode,
            activeCode.length,
            checkCode,
            checkCode.length,
            algorithm,
        )
    }

    fun getGreDynamic(
        seed: ByteArray,
        timeFactor: Long,
        algorithm: Int,
    ): String {
        val bytes = GreDynamic(seed, timeFactor, algorithm)
        // The bytes are decoded with the platform default charset. A null native result yields the
        // fixed string "000000" rather than null.
        if (bytes != null) return String(bytes)
        return "000000"
    }

    fun getGreChallenge(
        seed: ByteArray,
        challengeCode: String,
        timeFactor: Long,
        algorithm: Int,
    ): String {
        val bytes = GreChallenge(seed, challengeCode, challengeCode.length, timeFactor, algorithm)
        if (bytes != null) return String(bytes)
        return "000000"
    }
}
