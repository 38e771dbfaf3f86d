/*
 * Reads the bundled asset "dapAd.txt" in 4 KB chunks and returns it as a string decoded with the
 * platform default charset.
 */
package com.renvetor.miss.keeper.core.ad;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;

public class AssetTextReader {

    public static String readAdConfig(Context context) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        BufferedInputStream bufferedInputStream = null;
        try {
            bufferedInputStream = new BufferedInputStream(context.getAssets().open("dapAd.txt"));
            byte[] buffer = new byte[1024 * 4];
            int count = 0;
            while ((count = bufferedInputStream.read(buffer)) > 0) {
                os.write(buffer, 0, count);
            }
        } catch (IOException e) {
            Log.e("", "IOException :" + e.getMessage());
        } finally {
            // Closing happens in finally, so the stream is released on both the success and the
            // error path.
            closeQuietly(bufferedInputStream);
        }
        return os.toString();
    }

    /**
     * Closes 'closeable', ignoring any checked exceptions. Does nothing
     * if 'closeable' is null.
     */
    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
        }
    }

}
