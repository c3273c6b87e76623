package com.util.storage;

import android.content.Context;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Small values and files kept under their key in the app's private files dir.
 */
public final class Storage {

    public static File getFile(String key, Context context) {
        return new File(context.getFilesDir(), key);
    }

    /**
     * Returns null when nothing is stored under the key or it can't be read.
     */
    public static String read(String key, Context context) {
        File file = getFile(key, context);
        if (!file.exists())
            return null;
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            byte[] data = new byte[(int) file.length()];
            in.readFully(data);
            return new String(data, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void write(String value, String key, Context context) throws IOException {
        try (OutputStream out = new FileOutputStream(getFile(key, context))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static void delete(String key, Context context) {
        getFile(key, context).delete();
    }
}
