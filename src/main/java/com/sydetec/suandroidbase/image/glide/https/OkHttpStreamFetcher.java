/*
 * Fetches an image's bytes for Glide over an OkHttp client. loadData delegates to fetchStream.
 * fetchStream copies the GlideUrl's address and headers into a request, runs it synchronously, and
 * wraps the body's stream with its content length. The body and the stream are kept in fields so
 * that cleanup, called after the data is consumed, can close them. getId supplies the URL's cache
 * key.
 */
package com.sydetec.suandroidbase.image.glide.https;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.util.ContentLengthInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class OkHttpStreamFetcher implements DataFetcher<InputStream> {
    private final OkHttpClient client;
    private final GlideUrl glideUrl;
    /**
     * Set only after a successful response, so it stays null if the request failed or never ran.
     */
    private InputStream stream;
    /**
     * Assigned before the status check, so cleanup also closes the body of a failed response.
     */
    private ResponseBody response;

    @Override
    public InputStream loadData(Priority priority) throws IOException {
        return this.fetchStream(priority);
    }

    public OkHttpStreamFetcher(OkHttpClient client, GlideUrl glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    public InputStream fetchStream(Priority priority) throws IOException {
        Request.Builder requestBuilder = new Request.Builder().url(this.glideUrl.toStringUrl());

        for (Map.Entry<String, String> headerEntry : this.glideUrl.getHeaders().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.addHeader(key, headerEntry.getValue());
        }

        Request request = requestBuilder.build();
        // execute blocks the calling thread until the response arrives.
        Response response = this.client.newCall(request).execute();
        this.response = response.body();
        if (!response.isSuccessful()) {
            throw new IOException("Request failed with code: " + response.code());
        } else {
            // contentLength reports -1 when the server gives no length.
            long contentLength = this.response.contentLength();
            this.stream = ContentLengthInputStream.obtain(this.response.byteStream(), contentLength);
            return this.stream;
        }
    }

    @Override
    public void cleanup() {
        // The stream is closed first, and a close failure is swallowed so the body is still closed
        // afterwards.
        try {
            if (this.stream != null) {
                this.stream.close();
            }
        } catch (IOException ignored) {
        }

        if (this.response != null) {
            this.response.close();
        }

    }

    @Override
    public String getId() {
        return this.glideUrl.getCacheKey();
    }

    @Override
    public void cancel() {
    }
}
