/*
 * Copies every byte from one stream to another through a buffer of the given size, returns the
 * total copied, and can close both streams when it ends.
 */
package app.util;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Deprecated
public final class IoUtils {
    @Deprecated
    public static long copyStream(@NonNull InputStream inputStream, @NonNull OutputStream outputStream, boolean doclose, int bufferSize) throws IOException {
        byte[] bytes = new byte[bufferSize];
        long count = 0;
        try {
            while (true) {
                int length = inputStream.read(bytes, 0, bufferSize);
                // read returns -1 only at end of stream; any other count, including a short read,
                // is written as-is and added to the running total.
                if (length == -1) {
                    break;
                }
                count += length;
                outputStream.write(bytes, 0, length);
            }
            return count;
        } finally {
            // This runs in finally, so with doclose set both streams are closed even when a read
            // or write throws; close errors are swallowed so the original exception or return
            // value wins.
            if (doclose) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }
}
