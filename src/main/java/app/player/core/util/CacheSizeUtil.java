/*
 * Totals the app's own storage by walking its directories, reports free space on the internal
 * volume as formatted text, and empties the cache directories without removing the directories
 * themselves.
 */
package app.player.core.util;

import android.content.Context;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

// The space the app's files and caches take, and the space left on their storage, as the screens show them.
public class CacheSizeUtil {

    public static String getUsedSize(Context context) {
        // Internal files plus internal cache, then the external files directory if there is one;
        // getExternalFilesDir gives null when shared storage is not available.
        long size = size(context.getFilesDir()) + size(context.getCacheDir());
        File external = context.getExternalFilesDir(null);
        if (external != null) {
            size += size(external);
        }
        return Formatter.formatFileSize(context, size);
    }

    public static String getAvailableSize(Context context) {
        // Free space is read for the volume that holds the internal files directory, not the
        // external one.
        StatFs stat = new StatFs(context.getFilesDir().getPath());
        return Formatter.formatFileSize(context, stat.getAvailableBytes());
    }

    // empties the app's caches
    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        File external = context.getExternalCacheDir();
        if (external != null) {
            delete(external);
        }
    }

    /**
     * Empties a directory depth-first: each child is emptied before its own delete, because
     * File.delete fails on a directory that still has entries. The directory passed in is kept.
     */
    private static void delete(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
                child.delete();
            }
        }
    }

    /**
     * A path that is neither a file nor a listable directory, or is missing, adds 0, because
     * listFiles then gives null.
     */
    static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += size(child);
            }
        }
        return size;
    }
}
