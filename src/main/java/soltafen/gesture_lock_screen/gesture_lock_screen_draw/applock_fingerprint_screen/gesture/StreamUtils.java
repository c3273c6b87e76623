/*
 * Copies all bytes from an input stream to an output stream in 1 KB chunks, closing both streams
 * in a finally block.
 */
package soltafen.gesture_lock_screen.gesture_lock_screen_draw.applock_fingerprint_screen.gesture;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {

    static void copy(InputStream in, OutputStream out)
            throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int read;
            // Stops when read returns -1 at end of stream, and also on a zero-byte read.
            while ((read = in.read(buffer)) > 0)
                out.write(buffer, 0, read);
        } finally {
            in.close();
            out.close();
        }
    }
}
