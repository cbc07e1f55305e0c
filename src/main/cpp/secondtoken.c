/* secondtoken.c - JNI one-time-password helpers for com.zaldalia.mobiletoken.JNIService.
 * OATH style: H = HMAC-SHA1 (algorithm 0) or HMAC-SHA256 (algorithm 1),
 * DT = RFC 4226 dynamic truncation to six ASCII digits. */
#include <jni.h>
#include <stdlib.h>
#include <string.h>
#include <openssl/evp.h>
#include <openssl/hmac.h>

#define SEED_LEN 20

static const EVP_MD *md_for(jint algorithm)
{
    if (algorithm == 0) return EVP_sha1();
    if (algorithm == 1) return EVP_sha256();
    return NULL;
}

/* RFC 4226 dynamic truncation of h, written as six zero-padded digits. */
static void truncate6(const unsigned char *h, unsigned int hlen, char out[6])
{
    unsigned int off = h[hlen - 1] & 0x0f;
    unsigned long v = ((unsigned long)(h[off] & 0x7f) << 24) | ((unsigned long)h[off + 1] << 16)
                    | ((unsigned long)h[off + 2] << 8) | (unsigned long)h[off + 3];
    v %= 1000000UL;
    for (int i = 5; i >= 0; i--) { out[i] = (char)('0' + v % 10); v /= 10; }
}

/* UTF-8 bytes of a Java string (NULL counts as empty); *len is capped at the real length. */
static const char *utf(JNIEnv *env, jstring s, jint *len)
{
    if (s == NULL) { *len = 0; return NULL; }
    const char *p = (*env)->GetStringUTFChars(env, s, NULL);
    jint n = p ? (jint)strlen(p) : 0;
    if (*len < 0 || *len > n) *len = n;
    return p;
}

static void release(JNIEnv *env, jstring s, const char *p)
{
    if (p != NULL) (*env)->ReleaseStringUTFChars(env, s, p);
}

static jbyteArray to_java(JNIEnv *env, const void *buf, jsize len)
{
    jbyteArray a = (*env)->NewByteArray(env, len);
    if (a != NULL) (*env)->SetByteArrayRegion(env, a, 0, len, (const jbyte *)buf);
    return a;
}

/* DT(H(key, msg)) into digits; 0 on failure. */
static int code6(const EVP_MD *md, const unsigned char *key, int klen,
                 const unsigned char *msg, size_t mlen, char digits[6])
{
    unsigned char h[EVP_MAX_MD_SIZE];
    unsigned int hlen = 0;
    if (HMAC(md, key, klen, msg, mlen, h, &hlen) == NULL) return 0;
    truncate6(h, hlen, digits);
    return 1;
}

/* DT(H(key, msg)) as a 6-byte Java array, or NULL on failure. */
static jbyteArray otp(JNIEnv *env, const EVP_MD *md, const unsigned char *key, int klen,
                      const unsigned char *msg, size_t mlen)
{
    char digits[6];
    return code6(md, key, klen, msg, mlen, digits) ? to_java(env, digits, 6) : NULL;
}

/* Seed = first 20 bytes of H(serial, mobileTokenId | activeCode | checkCode),
 * returned only if checkCode == DT(H(serial, activeCode)); otherwise NULL. */
JNIEXPORT jbyteArray JNICALL
Java_com_zaldalia_mobiletoken_JNIService_GreSeed(JNIEnv *env, jobject thiz,
        jstring serialNo, jint serialLen, jstring mobileTokenId, jstring activeCode, jint acLen,
        jstring checkCode, jint ccLen, jint algorithm)
{
    (void)thiz;
    const EVP_MD *md = md_for(algorithm);
    if (md == NULL) return NULL;

    jint idLen = -1;
    const char *sn = utf(env, serialNo, &serialLen);
    const char *id = utf(env, mobileTokenId, &idLen);
    const char *ac = utf(env, activeCode, &acLen);
    const char *cc = utf(env, checkCode, &ccLen);
    const unsigned char *key = (const unsigned char *)(sn ? sn : "");
    jbyteArray result = NULL;

    char digits[6];
    if (code6(md, key, serialLen, (const unsigned char *)(ac ? ac : ""), (size_t)acLen, digits)
            && ccLen == 6 && memcmp(cc, digits, 6) == 0) {
        /* message = mobileTokenId + activeCode + checkCode */
        size_t mlen = (size_t)idLen + (size_t)acLen + (size_t)ccLen;
        unsigned char *msg = malloc(mlen + 1);
        unsigned char h[EVP_MAX_MD_SIZE];
        unsigned int hlen = 0;
        if (msg != NULL) {
            if (idLen) memcpy(msg, id, (size_t)idLen);
            if (acLen) memcpy(msg + idLen, ac, (size_t)acLen);
            memcpy(msg + idLen + acLen, cc, (size_t)ccLen);
            if (HMAC(md, key, serialLen, msg, mlen, h, &hlen) != NULL && hlen >= SEED_LEN)
                result = to_java(env, h, SEED_LEN);
            free(msg);
        }
    }

    release(env, serialNo, sn);
    release(env, mobileTokenId, id);
    release(env, activeCode, ac);
    release(env, checkCode, cc);
    return result;
}

/* Appends t as 8 bytes big-endian at p. */
static void put_be64(unsigned char *p, jlong t)
{
    unsigned long long v = (unsigned long long)t;
    for (int i = 7; i >= 0; i--) { p[i] = (unsigned char)(v & 0xff); v >>= 8; }
}

/* Seed bytes of a Java array (caller frees), or NULL. */
static unsigned char *seed_bytes(JNIEnv *env, jbyteArray seed, jsize *len)
{
    *len = (*env)->GetArrayLength(env, seed);
    unsigned char *k = malloc(*len > 0 ? (size_t)*len : 1);
    if (k != NULL) (*env)->GetByteArrayRegion(env, seed, 0, *len, (jbyte *)k);
    return k;
}

/* Time-based code: DT(H(seed, timeFactor as 8 bytes big-endian)). */
JNIEXPORT jbyteArray JNICALL
Java_com_zaldalia_mobiletoken_JNIService_GreDynamic(JNIEnv *env, jobject thiz,
        jbyteArray seed, jlong timeFactor, jint algorithm)
{
    (void)thiz;
    const EVP_MD *md = md_for(algorithm);
    if (md == NULL || seed == NULL) return NULL;

    jsize klen;
    unsigned char *key = seed_bytes(env, seed, &klen);
    if (key == NULL) return NULL;
    unsigned char msg[8];
    put_be64(msg, timeFactor);
    jbyteArray result = otp(env, md, key, klen, msg, sizeof msg);
    free(key);
    return result;
}

/* Challenge-response code: DT(H(seed, challenge bytes + timeFactor as 8 bytes big-endian)). */
JNIEXPORT jbyteArray JNICALL
Java_com_zaldalia_mobiletoken_JNIService_GreChallenge(JNIEnv *env, jobject thiz,
        jbyteArray seed, jstring challengeCode, jint cLen, jlong timeFactor, jint algorithm)
{
    (void)thiz;
    const EVP_MD *md = md_for(algorithm);
    if (md == NULL || seed == NULL) return NULL;

    jsize klen;
    unsigned char *key = seed_bytes(env, seed, &klen);
    const char *ch = utf(env, challengeCode, &cLen);
    jbyteArray result = NULL;
    unsigned char *msg = malloc((size_t)cLen + 8);
    if (key != NULL && msg != NULL) {
        if (cLen) memcpy(msg, ch, (size_t)cLen);
        put_be64(msg + cLen, timeFactor);
        result = otp(env, md, key, klen, msg, (size_t)cLen + 8);
    }
    free(msg);
    free(key);
    release(env, challengeCode, ch);
    return result;
}
