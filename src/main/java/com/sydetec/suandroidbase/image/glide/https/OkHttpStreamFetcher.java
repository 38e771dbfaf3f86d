package com.sydetec.suandroidbase.image.glide.https;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.b.d;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.u;
import okhttp3.w;
import okhttp3.y;
import okhttp3.z;

public class OkHttpStreamFetcher implements com.bumptech.glide.load.a.c {
    private final u client;
    private final d glideUrl;
    private InputStream stream;
    private z response;

    @Override
    public Object a(Priority priority) throws IOException {
        return this.fetchStream(priority);
    }

    public OkHttpStreamFetcher(u client, d glideUrl) {
        this.client = client;
        this.glideUrl = glideUrl;
    }

    public InputStream fetchStream(Priority priority) throws IOException {
        w.a_2 requestBuilder = new w.a_2().a(this.glideUrl.b());

        for (Map.Entry<String, String> headerEntry : this.glideUrl.c().entrySet()) {
            String key = headerEntry.getKey();
            requestBuilder.b(key, headerEntry.getValue());
        }

        w request = requestBuilder.a();
        y response = this.client.a(request).b();
        this.response = response.g();
        if (!response.c()) {
            throw new IOException("Request failed with code: " + response.b());
        } else {
            long contentLength = this.response.contentLength();
            this.stream = com.bumptech.glide.h.b.a(this.response.byteStream(), contentLength);
            return this.stream;
        }
    }

    @Override
    public void a() {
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
    public String b() {
        return this.glideUrl.d();
    }

    @Override
    public void c() {
    }
}
