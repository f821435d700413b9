/*
 * Stand-in for the native library "guide" (libguide.so) that APIKeyHelper.config() loads.
 * getKeys() returns the identify API key from the setting it shares with the identify stand-in
 * server: the system property seashell.api.key, else the environment variable SEASHELL_API_KEY,
 * else an empty key (decryption then fails and DNConverter gives null).
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_torterel_seashellid_utils_api_APIKeyHelper_getKeys(JNIEnv *env, jobject thiz) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    jstring name = (*env)->NewStringUTF(env, "seashell.api.key");
    jstring key = (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty, name);
    if (key != NULL) {
        return key;
    }
    const char *fromEnv = getenv("SEASHELL_API_KEY");
    return (*env)->NewStringUTF(env, fromEnv != NULL ? fromEnv : "");
}
