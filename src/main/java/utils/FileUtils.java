package utils;

import android.content.Context;

import java.io.File;

public final class FileUtils {

    /** The app-private folder of cropped background pictures, created if missing. */
    public static String getImageDir(Context context) {
        File dir = new File(context.getFilesDir(), "images");
        dir.mkdirs();
        return dir.getPath();
    }
}
