/*
 * Posts an XML text body to a URL and returns the raw response bytes. It opens an
 * HttpURLConnection, writes the entity as UTF-8 and reads the whole reply into memory. Errors are
 * logged together with the URL.
 */
package com.fennerix.fruitmarket.simcpux;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * HTTP(S) POST for the WeChat pay calls; on any failure it returns an empty array, never null.
 */
public class WxHttpClient {

    public static byte[] post(String url, String entity) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting and reading each wait at most ten seconds before failing.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(entity.getBytes(StandardCharsets.UTF_8));
            out.close();

            // An HTTP error status makes getInputStream throw, so such replies also end up as an
            // empty array.
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) != -1) {
                body.write(buffer, 0, length);
            }
            in.close();
            return body.toByteArray();
        } catch (Exception e) {
            Log.e("WxHttpClient", "post " + url + " failed", e);
            return new byte[0];
        } finally {
            // Disconnect runs on success and on failure alike, releasing the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
