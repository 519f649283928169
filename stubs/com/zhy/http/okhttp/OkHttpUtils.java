// Stand-in for the okhttputils library's OkHttpUtils (not served by the registry): only the GET
// calls the app makes, sent asynchronously through the real okhttp3, with the callbacks delivered
// on the main thread. When the system property server.url is set (for example
// http://127.0.0.1:8080), each request goes to that server instead, keeping its path and query.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;
        private int id;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public GetBuilder id(int id) {
            this.id = id;
            return this;
        }

        public RequestCall build() {
            String server = System.getProperty("server.url");
            String target = server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
            return new RequestCall(new Request.Builder().url(target).build(), id);
        }
    }

    public static class RequestCall {
        private final Request request;
        private final int id;

        RequestCall(Request request, int id) {
            this.request = request;
            this.id = id;
        }

        public void execute(final StringCallback callback) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            callback.onBefore(request, id);
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                            callback.onAfter(id);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            // A status outside 200 to 299 reaches onError as an IOException naming
                            // the code, without onResponse; the library's own message for this
                            // case is worded differently.
                            onFailure(call, new IOException("HTTP " + response.code()));
                            return;
                        }
                        final String body = response.body().string();
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(body, id);
                                callback.onAfter(id);
                            }
                        });
                    } catch (IOException e) {
                        onFailure(call, e);
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
