package com.dalsaren.root.utils;

import android.graphics.Bitmap;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Copies streams without closing them; to close one of them use
     * closeQuietly method from this class
     *
     * @param inputStream stream to read
     * @param output      where to write
     * @throws IOException
     */
    public static void copyStreams(InputStream inputStream, OutputStream output)
            throws IOException {
        // Reads until end of stream in 1 KB chunks; neither stream is closed or flushed.
        byte[] buffer = new byte[1024];
        int bytesRead;
        while ((bytesRead = inputStream.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }

    public static void cleanDir(File dir) {
        cleanDirExcept(dir, null);
    }

    /**
     * Deletes only children whose path contains "dp_avatar", keeping file if given; other entries
     * and subdirectory contents are left untouched, and deletion failures are ignored.
     */
    public static void cleanDirExcept(File dir, File file) {
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, so nothing is deleted then.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.toString().contains("dp_avatar")) {
                if (file == null || !child.getAbsolutePath().equals(file.getAbsolutePath())) {
                    child.delete();
                }
            }
        }
    }

    /**
     * Writes the bitmap as JPEG into a new temp file in the given directory
     *
     * @param bitmap   bitmap to save
     * @param cacheDir directory for the temp file
     * @throws IOException
     */
    public static File saveTempBitmap(Bitmap bitmap, File cacheDir) throws IOException {
        File f = File.createTempFile("dphotos", "avatar", cacheDir);
        saveBitmapToFile(bitmap, f);
        return f;
    }

    public static boolean saveBitmapToFile(Bitmap bitmap, File f) throws IOException {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(f);
            // Quality 100; returns false when compression fails, and the file may then be left
            // partly written.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            // Close errors are swallowed, so a failed flush on close goes unreported.
            FileUtils.closeQuietly(fos);
        }
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
