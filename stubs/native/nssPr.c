/*
 * Stand-in for the protection library (nssPr) that com.novell.ncs.managelib.NCSProtect loads. It
 * does not protect anything: protect hands the buffer back unchanged in outbuf[0] and returns 0.
 * The build compiles it into target/native/libnssPr.so, the library path of the start and tests.
 */
#include <jni.h>

JNIEXPORT jint JNICALL Java_com_novell_ncs_managelib_NCSProtect_protect(JNIEnv *env, jclass cls,
        jbyteArray inbuf, jobjectArray outbuf)
{
    jsize length = (*env)->GetArrayLength(env, inbuf);
    jbyteArray copy = (*env)->NewByteArray(env, length);
    jbyte *bytes = (*env)->GetByteArrayElements(env, inbuf, NULL);

    (*env)->SetByteArrayRegion(env, copy, 0, length, bytes);
    (*env)->ReleaseByteArrayElements(env, inbuf, bytes, JNI_ABORT);
    (*env)->SetObjectArrayElement(env, outbuf, 0, copy);
    return 0;
}
