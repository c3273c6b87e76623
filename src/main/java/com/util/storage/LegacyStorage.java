package com.util.storage;

import android.content.Context;

import java.io.File;

/**
 * The place older versions kept their files in: the app's private "data" dir. GestureStore moves
 * the gesture file from here into Storage.
 */
public final class LegacyStorage {

    public static File getFile(String key, Context context) {
        return new File(context.getDir("data", Context.MODE_PRIVATE), key);
    }
}
