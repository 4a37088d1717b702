/*
 * A Runnable that lists the folder FileUtils.getImageDir returns, creating it if needed, and
 * deletes every file whose name differs from fileName, so only the newest cropped picture stays.
 */
package utils;

import android.content.Context;

import java.io.File;

/** Keeps only the newly cropped picture in the image folder. */
public final class WallpaperTask implements Runnable {
    public final Context context;
    public final String fileName;

    public WallpaperTask(Context context, String fileName) {
        this.context = context;
        this.fileName = fileName;
    }

    @Override
    public void run() {
        for (File file : new File(FileUtils.getImageDir(context)).listFiles()) {
            if (!file.getName().equals(fileName)) {
                file.delete();
            }
        }
    }
}
