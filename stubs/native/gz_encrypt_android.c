/*
 * Stand-in for the maker's native library gz-encrypt-android, which can't be had.
 * Encrypt.encode and Encrypt.decode hand the bytes back unchanged: no cipher is written here.
 * Built for this machine by build/aar-and-r.sh into target/native (on the tests' java.library.path).
 */
#include <jni.h>

static jbyteArray copy(JNIEnv *env, jbyteArray bytes) {
    if (bytes == NULL) return NULL;
    jsize n = (*env)->GetArrayLength(env, bytes);
    jbyteArray out = (*env)->NewByteArray(env, n);
    jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
    (*env)->SetByteArrayRegion(env, out, 0, n, data);
    (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
    return out;
}

JNIEXPORT jbyteArray JNICALL Java_com_evrivik_tools_security_android_jnis_Encrypt_encode(
        JNIEnv *env, jclass cls, jobject context, jbyteArray bytes) {
    return copy(env, bytes);
}

JNIEXPORT jbyteArray JNICALL Java_com_evrivik_tools_security_android_jnis_Encrypt_decode(
        JNIEnv *env, jclass cls, jobject context, jbyteArray bytes) {
    return copy(env, bytes);
}
