/*
 * Stand-in for the native part of the Zego Express video SDK (libZegoExpressEngine.so), which no
 * registry serves. build/prepare.sh compiles it with gcc into the folder the tests' java.library.path
 * names, so the Java layer's System.loadLibrary("ZegoExpressEngine") finds it.
 *
 * It does the engine's work plainly, with no media: init and uninit, room login and logout with
 * their state updates called back into Java, publishing and playing a stream id (no pixels or
 * sound), log lines written to the log folder and the log "upload" (a snapshot file in that folder,
 * there being no log server), and sequence numbers whose results are called back. Media players
 * keep their state, volume and position. Every other setter is accepted and answers 0.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define ENGINE_CLASS "im/zego/zegoexpress/ZegoExpressEngineJni"
#define PLAYER_CLASS_DOTTED "im.zego.zegoexpress.ZegoMediaPlayerJni"

/* Codes as the Java layer's enums order them (value() equals the ordinal). */
enum { ROOM_DISCONNECTED = 0, ROOM_CONNECTING = 1, ROOM_CONNECTED = 2 };
enum { STREAM_IDLE = 0, STREAM_REQUESTING = 1, STREAM_ACTIVE = 2 };
enum { MP_NO_PLAY = 0, MP_PLAYING = 1, MP_PAUSING = 2, MP_PLAY_ENDED = 3 };
enum { ERR_NOT_CREATED = 1000001, ERR_MEDIAPLAYER_NO_RESOURCE = 1008001 };

#define MAX_STREAMS 8
#define MAX_PLAYERS 4

static JavaVM *g_vm;
static jclass g_engine;
static jclass g_player;
static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;

static int g_inited;
static long long g_app_id;
static char g_log_dir[1024];
static char g_room[256];
static int g_room_state = ROOM_DISCONNECTED;
static char g_publishing[2][256];
static char g_playing[MAX_STREAMS][256];
static int g_seq;

struct player {
    int used;
    int state;
    int volume;
    int repeat;
    long long progress;
    long long interval;
    char path[1024];
};
static struct player g_players[MAX_PLAYERS];

/* ---- helpers ---- */

static void copy_jstring(JNIEnv *env, jstring s, char *out, size_t size) {
    out[0] = 0;
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL) return;
    snprintf(out, size, "%s", c);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

static int next_seq(void) {
    pthread_mutex_lock(&g_lock);
    int s = ++g_seq;
    pthread_mutex_unlock(&g_lock);
    return s;
}

static void log_path(char *out, size_t size, const char *name) {
    snprintf(out, size, "%s/%s", g_log_dir[0] ? g_log_dir : ".", name);
}

static void write_log(const char *level, const char *line) {
    if (!g_log_dir[0]) return;
    char path[1200];
    log_path(path, sizeof path, "zegoexpress.log");
    FILE *f = fopen(path, "a");
    if (f == NULL) return;
    fprintf(f, "[%ld] %s %s\n", (long) time(NULL), level, line);
    fclose(f);
}

/* Java's String.format(format, args); the format itself when formatting fails. */
static void format_args(JNIEnv *env, jstring format, jobjectArray args, char *out, size_t size) {
    copy_jstring(env, format, out, size);
    if (format == NULL || args == NULL) return;
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID fmt = (*env)->GetStaticMethodID(env, string, "format",
            "(Ljava/lang/String;[Ljava/lang/Object;)Ljava/lang/String;");
    jstring result = (jstring) (*env)->CallStaticObjectMethod(env, string, fmt, format, args);
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionClear(env);
        return;
    }
    copy_jstring(env, result, out, size);
}

static jstring new_string(JNIEnv *env, const char *s) {
    return (*env)->NewStringUTF(env, s);
}

/* Calls a static up-call of the engine class: (String, int, int, String)V events. */
static void state_event(JNIEnv *env, const char *method, const char *id, int state, int error) {
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, method,
            "(Ljava/lang/String;IILjava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, new_string(env, id), state, error, new_string(env, "{}"));
}

/* ---- engine ---- */

static jstring printDebugInfo(JNIEnv *env, jclass c, jint level, jint module, jstring func, jint error, jobjectArray args) {
    char name[256], line[512];
    copy_jstring(env, func, name, sizeof name);
    if (error == 0) snprintf(line, sizeof line, "%s success", name);
    else snprintf(line, sizeof line, "%s failed, errorCode = %d", name, (int) error);
    write_log(error == 0 ? "INFO" : "ERROR", line);
    return new_string(env, line);
}

static void logInfo(JNIEnv *env, jclass c, jstring file, jstring func, jint lineNo, jint level, jint layer, jint module, jstring format, jobjectArray args) {
    char text[1024], name[256], where[256], line[1600];
    format_args(env, format, args, text, sizeof text);
    copy_jstring(env, file, where, sizeof where);
    copy_jstring(env, func, name, sizeof name);
    snprintf(line, sizeof line, "%s:%d %s: %s", where, (int) lineNo, name, text);
    write_log(level == 0 ? "INFO" : "ERROR", line);
}

/* The upload: a snapshot of the log so far, in the log folder under zegoexpress_upload.log. */
static void uploadLog(JNIEnv *env, jclass c) {
    char src[1200], dst[1200];
    write_log("INFO", "uploadLog");
    log_path(src, sizeof src, "zegoexpress.log");
    log_path(dst, sizeof dst, "zegoexpress_upload.log");
    FILE *in = fopen(src, "r");
    FILE *out = fopen(dst, "w");
    if (out == NULL) {
        if (in) fclose(in);
        return;
    }
    fprintf(out, "appID=%lld\n", g_app_id);
    if (in != NULL) {
        char buf[4096];
        size_t n;
        while ((n = fread(buf, 1, sizeof buf, in)) > 0) fwrite(buf, 1, n, out);
        fclose(in);
    }
    fclose(out);
}

static jstring getVersion(JNIEnv *env, jclass c) {
    return new_string(env, "stand-in-1.0");
}

static jint engineInit(JNIEnv *env, jclass c, jlong appId, jstring appSign, jboolean test, jint scenario, jobject ctx) {
    char line[128];
    g_app_id = appId;
    g_inited = 1;
    snprintf(line, sizeof line, "engineInit appID=%lld scenario=%d", (long long) appId, (int) scenario);
    write_log("INFO", line);
    return 0;
}

static jint engineUninitAsync(JNIEnv *env, jclass c) {
    g_inited = 0;
    g_room[0] = 0;
    g_room_state = ROOM_DISCONNECTED;
    memset(g_publishing, 0, sizeof g_publishing);
    memset(g_playing, 0, sizeof g_playing);
    write_log("INFO", "engineUninit");
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onEngineUninitUpdate", "()V");
    (*env)->CallStaticVoidMethod(env, g_engine, m);
    return 0;
}

static void setEngineInitConfig(JNIEnv *env, jclass c, jobject config, jboolean hasRender, jint fmt, jboolean render, jint buf,
                                jboolean hasMain, jint mainBuf, jboolean hasAux, jint auxBuf, jstring logPath, jlong logSize, jstring advanced) {
    copy_jstring(env, logPath, g_log_dir, sizeof g_log_dir);
}

static int login(JNIEnv *env, jobject user, jstring room) {
    if (!g_inited) return ERR_NOT_CREATED;
    char id[256], userId[256] = "", line[600];
    copy_jstring(env, room, id, sizeof id);
    if (user != NULL) {
        jclass uc = (*env)->GetObjectClass(env, user);
        jfieldID f = (*env)->GetFieldID(env, uc, "userID", "Ljava/lang/String;");
        copy_jstring(env, (jstring) (*env)->GetObjectField(env, user, f), userId, sizeof userId);
    }
    /* One room at a time: another room is left first. */
    if (g_room[0] && strcmp(g_room, id) != 0) {
        char old[256];
        snprintf(old, sizeof old, "%s", g_room);
        g_room[0] = 0;
        g_room_state = ROOM_DISCONNECTED;
        state_event(env, "onRoomStateUpdate", old, ROOM_DISCONNECTED, 0);
    }
    snprintf(g_room, sizeof g_room, "%s", id);
    snprintf(line, sizeof line, "loginRoom room=%s user=%s", id, userId);
    write_log("INFO", line);
    g_room_state = ROOM_CONNECTING;
    state_event(env, "onRoomStateUpdate", id, ROOM_CONNECTING, 0);
    g_room_state = ROOM_CONNECTED;
    state_event(env, "onRoomStateUpdate", id, ROOM_CONNECTED, 0);
    return 0;
}

static jint loginRoom(JNIEnv *env, jclass c, jobject user, jstring room, jobject config) {
    return login(env, user, room);
}

static jint loginRoomToken(JNIEnv *env, jclass c, jobject user, jstring room, jobject config, jstring token) {
    return login(env, user, room);
}

/* Leaving stops what the room played and published. An empty id means the current room. */
static jint logoutRoom(JNIEnv *env, jclass c, jstring room) {
    char id[256], line[300];
    copy_jstring(env, room, id, sizeof id);
    if (!g_room[0] || (id[0] && strcmp(id, g_room) != 0)) return 0;
    snprintf(id, sizeof id, "%s", g_room);
    for (int i = 0; i < MAX_STREAMS; i++) {
        if (g_playing[i][0]) {
            char stream[256];
            snprintf(stream, sizeof stream, "%s", g_playing[i]);
            g_playing[i][0] = 0;
            state_event(env, "onPlayerStateUpdate", stream, STREAM_IDLE, 0);
        }
    }
    for (int ch = 0; ch < 2; ch++) {
        if (g_publishing[ch][0]) {
            char stream[256];
            snprintf(stream, sizeof stream, "%s", g_publishing[ch]);
            g_publishing[ch][0] = 0;
            state_event(env, "onPublisherStateUpdate", stream, STREAM_IDLE, 0);
        }
    }
    g_room[0] = 0;
    g_room_state = ROOM_DISCONNECTED;
    snprintf(line, sizeof line, "logoutRoom room=%s", id);
    write_log("INFO", line);
    state_event(env, "onRoomStateUpdate", id, ROOM_DISCONNECTED, 0);
    return 0;
}

static jint startPublishing(JNIEnv *env, jclass c, jstring stream, jint channel) {
    if (channel < 0 || channel > 1) return 0;
    copy_jstring(env, stream, g_publishing[channel], sizeof g_publishing[channel]);
    state_event(env, "onPublisherStateUpdate", g_publishing[channel], STREAM_REQUESTING, 0);
    state_event(env, "onPublisherStateUpdate", g_publishing[channel], STREAM_ACTIVE, 0);
    return 0;
}

static jint stopPublishing(JNIEnv *env, jclass c, jint channel) {
    if (channel < 0 || channel > 1 || !g_publishing[channel][0]) return 0;
    char stream[256];
    snprintf(stream, sizeof stream, "%s", g_publishing[channel]);
    g_publishing[channel][0] = 0;
    state_event(env, "onPublisherStateUpdate", stream, STREAM_IDLE, 0);
    return 0;
}

static jint startPlaying(JNIEnv *env, jclass c, jstring stream, jobject canvas, jint mode, jint bg, jobject cdn, jint layer) {
    char id[256], line[300];
    copy_jstring(env, stream, id, sizeof id);
    int slot = -1;
    for (int i = 0; i < MAX_STREAMS; i++) {
        if (strcmp(g_playing[i], id) == 0) { slot = i; break; }
        if (slot < 0 && !g_playing[i][0]) slot = i;
    }
    if (slot < 0) return 0;
    snprintf(g_playing[slot], sizeof g_playing[slot], "%s", id);
    snprintf(line, sizeof line, "startPlayingStream stream=%s", id);
    write_log("INFO", line);
    state_event(env, "onPlayerStateUpdate", id, STREAM_REQUESTING, 0);
    state_event(env, "onPlayerStateUpdate", id, STREAM_ACTIVE, 0);
    return 0;
}

static jint stopPlaying(JNIEnv *env, jclass c, jstring stream) {
    char id[256];
    copy_jstring(env, stream, id, sizeof id);
    for (int i = 0; i < MAX_STREAMS; i++) {
        if (g_playing[i][0] && strcmp(g_playing[i], id) == 0) {
            g_playing[i][0] = 0;
            state_event(env, "onPlayerStateUpdate", id, STREAM_IDLE, 0);
        }
    }
    return 0;
}

/* ---- requests answered through a sequence number ---- */

static jint setStreamExtraInfo(JNIEnv *env, jclass c, jstring info, jint channel) {
    int seq = next_seq();
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onPublisherUpdateStreamExtraInfoResult", "(II)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, 0, seq);
    return seq;
}

static jint updateCdnUrl(JNIEnv *env, jclass c, jstring stream, jstring url) {
    int seq = next_seq();
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onPublisherUpdateCdnUrlResult", "(Ljava/lang/String;II)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, stream, 0, seq);
    return seq;
}

static jint startMixer(JNIEnv *env, jclass c, jobject task) {
    int seq = next_seq();
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onMixerStartResult", "(IILjava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, seq, 0, new_string(env, "{}"));
    return seq;
}

static jint stopMixer(JNIEnv *env, jclass c, jobject task) {
    int seq = next_seq();
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onMixerStopResult", "(II)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, seq, 0);
    return seq;
}

static jint sendBroadcast(JNIEnv *env, jclass c, jstring room, jstring message) {
    int seq = next_seq();
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onIMSendBroadcastMessageResult", "(Ljava/lang/String;IIJ)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, room, 0, seq, (jlong) seq);
    return seq;
}

static jint sendBarrage(JNIEnv *env, jclass c, jstring room, jstring message) {
    int seq = next_seq();
    char id[32];
    snprintf(id, sizeof id, "%d", seq);
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onIMSendBarrageMessageResult", "(IILjava/lang/String;)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, seq, 0, new_string(env, id));
    return seq;
}

static jint sendCustomCommand(JNIEnv *env, jclass c, jstring room, jobjectArray users, jstring message) {
    char id[256], text[512], line[800];
    copy_jstring(env, room, id, sizeof id);
    copy_jstring(env, message, text, sizeof text);
    snprintf(line, sizeof line, "sendCustomCommand room=%s command=%s", id, text);
    write_log("INFO", line);
    int seq = next_seq();
    jmethodID m = (*env)->GetStaticMethodID(env, g_engine, "onIMSendCustomCommandResult", "(Ljava/lang/String;II)V");
    (*env)->CallStaticVoidMethod(env, g_engine, m, room, 0, seq);
    return seq;
}

/* ---- media players ---- */

static struct player *player_at(int idx) {
    return (idx >= 0 && idx < MAX_PLAYERS && g_players[idx].used) ? &g_players[idx] : NULL;
}

static void player_state(JNIEnv *env, int idx, int state, int error) {
    g_players[idx].state = state;
    jmethodID m = (*env)->GetStaticMethodID(env, g_player, "onMediaPlayerStateUpdateCallback", "(III)V");
    (*env)->CallStaticVoidMethod(env, g_player, m, state, error, idx);
}

/* Results the Java side registers only after the request returns arrive a moment later. */
struct deferred { char method[64]; int a, b, c, args; };

static void *deferred_run(void *arg) {
    struct deferred *d = arg;
    JNIEnv *env;
    usleep(20000);
    if ((*g_vm)->AttachCurrentThread(g_vm, (void **) &env, NULL) == JNI_OK) {
        if (d->args == 2) {
            jmethodID m = (*env)->GetStaticMethodID(env, g_player, d->method, "(II)V");
            (*env)->CallStaticVoidMethod(env, g_player, m, d->a, d->b);
        } else {
            jmethodID m = (*env)->GetStaticMethodID(env, g_player, d->method, "(III)V");
            (*env)->CallStaticVoidMethod(env, g_player, m, d->a, d->b, d->c);
        }
        if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
        (*g_vm)->DetachCurrentThread(g_vm);
    }
    free(d);
    return NULL;
}

static void defer(const char *method, int args, int a, int b, int c) {
    struct deferred *d = calloc(1, sizeof *d);
    pthread_t t;
    snprintf(d->method, sizeof d->method, "%s", method);
    d->args = args; d->a = a; d->b = b; d->c = c;
    if (pthread_create(&t, NULL, deferred_run, d) == 0) pthread_detach(t);
    else free(d);
}

static jint mpCreate(JNIEnv *env, jclass c) {
    for (int i = 0; i < MAX_PLAYERS; i++) {
        if (!g_players[i].used) {
            memset(&g_players[i], 0, sizeof g_players[i]);
            g_players[i].used = 1;
            g_players[i].volume = 60;
            return i;
        }
    }
    return -1;
}

static jint mpDestroy(JNIEnv *env, jclass c, jint idx) {
    if (player_at(idx)) g_players[idx].used = 0;
    return 0;
}

static jint mpSetInterval(JNIEnv *env, jclass c, jint idx, jlong ms) {
    if (player_at(idx)) g_players[idx].interval = ms;
    return 0;
}

static jlong mpDuration(JNIEnv *env, jclass c, jint idx) {
    return 0; /* nothing is decoded, so no length is known */
}

static jlong mpProgress(JNIEnv *env, jclass c, jint idx) {
    return player_at(idx) ? g_players[idx].progress : 0;
}

static jint mpLoad(JNIEnv *env, jclass c, jint idx, jstring path) {
    if (!player_at(idx)) return -1;
    copy_jstring(env, path, g_players[idx].path, sizeof g_players[idx].path);
    g_players[idx].progress = 0;
    defer("onLoadResourceCallback", 2, idx, 0, 0);
    return 0;
}

static jint mpStart(JNIEnv *env, jclass c, jint idx) {
    if (!player_at(idx)) return -1;
    if (!g_players[idx].path[0]) return ERR_MEDIAPLAYER_NO_RESOURCE;
    player_state(env, idx, MP_PLAYING, 0);
    return 0;
}

static jint mpPause(JNIEnv *env, jclass c, jint idx) {
    if (player_at(idx) && g_players[idx].state == MP_PLAYING) player_state(env, idx, MP_PAUSING, 0);
    return 0;
}

static jint mpResume(JNIEnv *env, jclass c, jint idx) {
    if (player_at(idx) && g_players[idx].state == MP_PAUSING) player_state(env, idx, MP_PLAYING, 0);
    return 0;
}

static jint mpStop(JNIEnv *env, jclass c, jint idx) {
    if (player_at(idx) && g_players[idx].state != MP_NO_PLAY) {
        g_players[idx].progress = 0;
        player_state(env, idx, MP_NO_PLAY, 0);
    }
    return 0;
}

static jint mpSeek(JNIEnv *env, jclass c, jint idx, jlong ms) {
    int seq = next_seq();
    if (player_at(idx)) g_players[idx].progress = ms;
    defer("onSeekToTimeCallback", 3, seq, idx, player_at(idx) ? 0 : -1);
    return seq;
}

static jint mpState(JNIEnv *env, jclass c, jint idx) {
    return player_at(idx) ? g_players[idx].state : MP_NO_PLAY;
}

static jint mpSetVolume(JNIEnv *env, jclass c, jint idx, jint volume) {
    if (player_at(idx)) g_players[idx].volume = volume;
    return 0;
}

static jint mpVolume(JNIEnv *env, jclass c, jint idx) {
    return player_at(idx) ? g_players[idx].volume : 0;
}

static jint mpRepeat(JNIEnv *env, jclass c, jint idx, jboolean on) {
    if (player_at(idx)) g_players[idx].repeat = on;
    return 0;
}

/* ---- accepted settings (camera, audio, video, effects): nothing to drive, so they answer 0 ---- */

static jint accepted(JNIEnv *env, jclass c) {
    return 0;
}

static void accepted_void(JNIEnv *env, jclass c) {
}

static jobject no_surface(JNIEnv *env, jclass c) {
    return NULL;
}

#define N(name, sig, fn) {(char *) name, (char *) sig, (void *) fn}

static JNINativeMethod engine_methods[] = {
    N("printDebugInfoJni", "(IILjava/lang/String;I[Ljava/lang/Object;)Ljava/lang/String;", printDebugInfo),
    N("logInfoJni", "(Ljava/lang/String;Ljava/lang/String;IIIILjava/lang/String;[Ljava/lang/Object;)V", logInfo),
    N("uploadLogJni", "()V", uploadLog),
    N("getVersionJni", "()Ljava/lang/String;", getVersion),
    N("engineInitJni", "(JLjava/lang/String;ZILandroid/content/Context;)I", engineInit),
    N("engineUninitAsyncJni", "()I", engineUninitAsync),
    N("setTestCase", "(IILjava/lang/String;Z)I", accepted),
    N("startPreviewJni", "(Ljava/lang/Object;III)I", accepted),
    N("stopPreviewJni", "(I)I", accepted),
    N("setDebugVerboseJni", "(ZI)V", accepted_void),
    N("loginRoomJni", "(Lim/zego/zegoexpress/entity/ZegoUser;Ljava/lang/String;Lim/zego/zegoexpress/entity/ZegoRoomConfig;)I", loginRoom),
    N("loginRoomJni", "(Lim/zego/zegoexpress/entity/ZegoUser;Ljava/lang/String;Lim/zego/zegoexpress/entity/ZegoRoomConfig;Ljava/lang/String;)I", loginRoomToken),
    N("logoutRoomJni", "(Ljava/lang/String;)I", logoutRoom),
    N("setAppOrientationJni", "(II)I", accepted),
    N("setEngineInitConfigToJni", "(Lim/zego/zegoexpress/entity/ZegoEngineConfig;ZIZIZIZILjava/lang/String;JLjava/lang/String;)V", setEngineInitConfig),
    N("setWatermarkImagePathJni", "(Ljava/lang/String;)I", accepted),
    N("setPreviewWatermarkPositionJni", "(IIII)I", accepted),
    N("setPublishWatermarkPositionJni", "(IIII)I", accepted),
    N("sendBroadcastMessageJni", "(Ljava/lang/String;Ljava/lang/String;)I", sendBroadcast),
    N("sendCustomerMessageJni", "(Ljava/lang/String;[Lim/zego/zegoexpress/entity/ZegoUser;Ljava/lang/String;)I", sendCustomCommand),
    N("sendBarrageMessageJni", "(Ljava/lang/String;Ljava/lang/String;)I", sendBarrage),
    N("addPublishCdnUrlJni", "(Ljava/lang/String;Ljava/lang/String;)I", updateCdnUrl),
    N("enableCameraJni", "(ZI)I", accepted),
    N("setVideoConfigJni", "(Lim/zego/zegoexpress/entity/ZegoVideoConfig;I)I", accepted),
    N("removePublishCdnUrlJni", "(Ljava/lang/String;Ljava/lang/String;)I", updateCdnUrl),
    N("useFrontCameraJni", "(ZI)I", accepted),
    N("muteMicrophoneJni", "(Z)I", accepted),
    N("muteAudioOutputJni", "(Z)I", accepted),
    N("muteSpeakerJni", "(Z)I", accepted),
    N("setBuiltInSpeakerOnJni", "(Z)I", accepted),
    N("enableHardwareEncoderJni", "(Z)I", accepted),
    N("setAudioConfigJni", "(III)I", accepted),
    N("setCaptureVolumeJni", "(I)I", accepted),
    N("sendSEIJni", "([BI)I", accepted),
    N("startPublishingStreamJni", "(Ljava/lang/String;I)I", startPublishing),
    N("stopPublishingStreamJni", "(I)I", stopPublishing),
    N("setStreamExtraInfoJni", "(Ljava/lang/String;I)I", setStreamExtraInfo),
    N("enablePublishDirectToCDNJni", "(ZLim/zego/zegoexpress/entity/ZegoCDNConfig;I)I", accepted),
    N("setPublishWatermarkJni", "(Lim/zego/zegoexpress/entity/ZegoWatermark;ZI)I", accepted),
    N("mutePublishStreamAudioJni", "(ZI)I", accepted),
    N("mutePublishStreamVideoJni", "(ZI)I", accepted),
    N("setCapturePipelineScaleModeJni", "(I)I", accepted),
    N("ZegoVideoMirrorModeJni", "(II)I", accepted),
    N("setAECModeJni", "(I)I", accepted),
    N("setMinVideoBitrateForTrafficControlJni", "(II)I", accepted),
    N("startPlayingStreamJni", "(Ljava/lang/String;Ljava/lang/Object;IILim/zego/zegoexpress/entity/ZegoCDNConfig;I)I", startPlaying),
    N("stopPlayingStreamJni", "(Ljava/lang/String;)I", stopPlaying),
    N("setPlayVolumeJni", "(Ljava/lang/String;I)I", accepted),
    N("mutePlayStreamVideoJni", "(Ljava/lang/String;Z)I", accepted),
    N("mutePlayStreamAudioJni", "(Ljava/lang/String;Z)I", accepted),
    N("enableHardwareDecoderJni", "(Z)I", accepted),
    N("stopMixerJni", "(Lim/zego/zegoexpress/entity/ZegoMixerTask;)I", stopMixer),
    N("startMixerJni", "(Lim/zego/zegoexpress/entity/ZegoMixerTask;)I", startMixer),
    N("enableCheckPocJni", "(Z)I", accepted),
    N("enableDTXJni", "(Z)I", accepted),
    N("enableCaptureDeviceJni", "(Z)I", accepted),
    N("enableBeautifyJni", "(II)I", accepted),
    N("enableTrafficControlJni", "(ZI)I", accepted),
    N("enableVirtualStereoJni", "(ZI)I", accepted),
    N("setBeautifyOptionJni", "(Lim/zego/zegoexpress/entity/ZegoBeautifyOption;I)I", accepted),
    N("enableReverbJni", "(ZI)I", accepted),
    N("setReverbParamsJni", "(Lim/zego/zegoexpress/entity/ZegoReverbParam;)I", accepted),
    N("enableAECJni", "(Z)I", accepted),
    N("enableAGCJni", "(Z)I", accepted),
    N("enableANSJni", "(Z)I", accepted),
    N("enableVADJni", "(Z)I", accepted),
    N("stopSoundLevelMonitorJni", "()I", accepted),
    N("startSoundLevelMonitorJni", "()I", accepted),
    N("stopFrequencySpectrumMonitorJni", "()I", accepted),
    N("startFrequencySpectrumMonitorJni", "()I", accepted),
    N("sendCustomVideoCaptureTextureDataJni", "(IIIDI)I", accepted),
    N("sendCustomVideoCaptureRawDataJni", "(Ljava/nio/ByteBuffer;II[IIIJII)I", accepted),
    N("getCustomVideoCaptureSurfaceTextureJni", "()Landroid/graphics/SurfaceTexture;", no_surface),
    N("setCustomVideoCaptureFillModeJni", "(I)I", accepted),
    N("triggerCallback", "()I", accepted),
};

static JNINativeMethod player_methods[] = {
    N("createMediaPlayerJni", "()I", mpCreate),
    N("destroyMediaPlayerJni", "(I)I", mpDestroy),
    N("setPlayerCanvasJni", "(ILjava/lang/Object;II)I", accepted),
    N("setProgressIntervalJni", "(IJ)I", mpSetInterval),
    N("getTotalDurationJni", "(I)J", mpDuration),
    N("getCurrentProgressJni", "(I)J", mpProgress),
    N("loadResourceJni", "(ILjava/lang/String;)I", mpLoad),
    N("startJni", "(I)I", mpStart),
    N("pauseJni", "(I)I", mpPause),
    N("resumeJni", "(I)I", mpResume),
    N("seekToJni", "(IJ)I", mpSeek),
    N("stopJni", "(I)I", mpStop),
    N("getCurrentStateJni", "(I)I", mpState),
    N("setVolumeJni", "(II)I", mpSetVolume),
    N("getVolumeJni", "(I)I", mpVolume),
    N("enableAuxJni", "(IZ)I", accepted),
    N("muteLocalJni", "(IZ)I", accepted),
    N("enableRepeatJni", "(IZ)I", mpRepeat),
    N("enableVideoDataJni", "(IZI)I", accepted),
    N("enableAudioDataJni", "(ZI)I", accepted),
};

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    JNIEnv *env;
    g_vm = vm;
    if ((*vm)->GetEnv(vm, (void **) &env, JNI_VERSION_1_6) != JNI_OK) return JNI_ERR;
    jclass engine = (*env)->FindClass(env, ENGINE_CLASS);
    if (engine == NULL) return JNI_ERR;
    /* The player class is loaded through the engine's class loader without initialising it
     * (FindClass would run its static block, which needs the main looper). */
    jclass classClass = (*env)->FindClass(env, "java/lang/Class");
    jmethodID getLoader = (*env)->GetMethodID(env, classClass, "getClassLoader", "()Ljava/lang/ClassLoader;");
    jobject loader = (*env)->CallObjectMethod(env, engine, getLoader);
    jclass loaderClass = (*env)->FindClass(env, "java/lang/ClassLoader");
    jmethodID loadClass = (*env)->GetMethodID(env, loaderClass, "loadClass", "(Ljava/lang/String;)Ljava/lang/Class;");
    jclass player = (jclass) (*env)->CallObjectMethod(env, loader, loadClass, (*env)->NewStringUTF(env, PLAYER_CLASS_DOTTED));
    if (player == NULL) return JNI_ERR;
    g_engine = (*env)->NewGlobalRef(env, engine);
    g_player = (*env)->NewGlobalRef(env, player);
    if ((*env)->RegisterNatives(env, engine, engine_methods, sizeof engine_methods / sizeof engine_methods[0]) != 0) return JNI_ERR;
    if ((*env)->RegisterNatives(env, player, player_methods, sizeof player_methods / sizeof player_methods[0]) != 0) return JNI_ERR;
    return JNI_VERSION_1_6;
}
