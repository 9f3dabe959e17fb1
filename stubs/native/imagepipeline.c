/*
 * Stand-in for the image pipeline library's native part (libimagepipeline.so), whose builds in the
 * library's archive are for Android devices and don't load on this machine. Only NativeMemoryChunk's
 * methods are written: the pooled byte buffers that fetched and cached images pass through.
 * Built for this machine by build/aar-and-r.sh into target/native (on the tests' java.library.path).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

#define CHUNK(name) Java_com_facebook_imagepipeline_memory_NativeMemoryChunk_##name
#define ADDR(a) ((jbyte *) (intptr_t) (a))

JNIEXPORT jlong JNICALL CHUNK(nativeAllocate)(JNIEnv *env, jclass cls, jint size) {
    void *p = malloc((size_t) size);
    if (p == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/OutOfMemoryError"), "native chunk");
    }
    return (jlong) (intptr_t) p;
}

JNIEXPORT void JNICALL CHUNK(nativeFree)(JNIEnv *env, jclass cls, jlong address) {
    free(ADDR(address));
}

JNIEXPORT void JNICALL CHUNK(nativeCopyToByteArray)(JNIEnv *env, jclass cls, jlong address,
        jbyteArray array, jint offset, jint count) {
    (*env)->SetByteArrayRegion(env, array, offset, count, ADDR(address));
}

JNIEXPORT void JNICALL CHUNK(nativeCopyFromByteArray)(JNIEnv *env, jclass cls, jlong address,
        jbyteArray array, jint offset, jint count) {
    (*env)->GetByteArrayRegion(env, array, offset, count, ADDR(address));
}

JNIEXPORT void JNICALL CHUNK(nativeMemcpy)(JNIEnv *env, jclass cls, jlong dst, jlong src, jint count) {
    memcpy(ADDR(dst), ADDR(src), (size_t) count);
}

JNIEXPORT jbyte JNICALL CHUNK(nativeReadByte)(JNIEnv *env, jclass cls, jlong address) {
    return *ADDR(address);
}
