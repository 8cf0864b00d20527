/*
 * Stand-in for the game's native library (the Cocos2d-x game behind AppActivity's native methods):
 * each call is handed with its argument to android.util.Log under the tag "game".
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void log_call(JNIEnv *env, const char *call)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, call));
}

static void int_call(JNIEnv *env, const char *name, jint key)
{
    char call[64];
    snprintf(call, sizeof call, "%s %d", name, (int) key);
    log_call(env, call);
}

static void string_call(JNIEnv *env, const char *name, jstring key)
{
    const char *text = (*env)->GetStringUTFChars(env, key, NULL);
    size_t size = strlen(name) + strlen(text) + 2;
    char *call = malloc(size);
    snprintf(call, size, "%s %s", name, text);
    log_call(env, call);
    free(call);
    (*env)->ReleaseStringUTFChars(env, key, text);
}

#define INT_CALL(name) \
    JNIEXPORT void JNICALL Java_com_bravelin_ttx_AppActivity_##name(JNIEnv *env, jclass cls, jint key) \
    { int_call(env, #name, key); }
#define STRING_CALL(name) \
    JNIEXPORT void JNICALL Java_com_bravelin_ttx_AppActivity_##name(JNIEnv *env, jclass cls, jstring key) \
    { string_call(env, #name, key); }

INT_CALL(buyDone)
INT_CALL(callbackExit)
INT_CALL(moreGameAppear)
INT_CALL(aboutAppear)
STRING_CALL(GuanYuTitleString)
INT_CALL(GuanYuSizeInt)
STRING_CALL(GuanYuString)
INT_CALL(banHaoAppear)
INT_CALL(JiFei16isOpen)
STRING_CALL(ChuBanXinXiuTitleString)
INT_CALL(ChuBanXinXiSizeInt)
STRING_CALL(ChuBanXinXiString)
