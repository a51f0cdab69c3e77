package im.zego.zegoexpress.utils;

import android.app.Application;
import java.io.File;

/* Stand-in for the Zego Express video SDK (not served by any registry): the log folder and the caller's place in the source,
 * for the native log lines. */
public final class ZegoLogUtil {
    private ZegoLogUtil() {
    }

    /** The default log folder, zegologs under the application's files folder, made if missing. */
    public static String getLogPath(Application application) {
        File dir = new File(application.getFilesDir(), "zegologs");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static String getFileName() {
        return caller().getFileName();
    }

    public static String getMethodName() {
        return caller().getMethodName();
    }

    public static int getLineNumber() {
        return caller().getLineNumber();
    }

    /** [0] is caller(), [1] the getter, [2] the method that called the getter. */
    private static StackTraceElement caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        return trace[Math.min(2, trace.length - 1)];
    }
}
