package im.zego.zegoexpress.utils;

import android.content.Context;
import java.io.File;

/* Stand-in for the Zego Express video SDK (not served by any registry): loads the native library by name or by file. */
public final class ZegoLibraryLoadUtil {
    private ZegoLibraryLoadUtil() {
    }

    public static boolean loadSpecialLibrary(String soName, Context context) {
        System.loadLibrary(soName);
        return true;
    }

    /** Loads the file from the app's native library folder; false when it is not there. */
    public static boolean loadSoFile(String fileName, Context context) {
        File file = new File(context.getApplicationInfo().nativeLibraryDir, fileName);
        if (!file.exists()) {
            return false;
        }
        System.load(file.getAbsolutePath());
        return true;
    }
}
