/*
 * Builds a form-encoded POST, runs it on a shared cached thread pool and posts the outcome to the
 * main looper. Calls go post, then tag and params any number of times, then execute once. The body
 * is built from form only when the request runs. request parses the whole reply into the
 * callback's type and throws on any code other than SUCCESS, so onSuccess sees only an accepted
 * envelope and onError receives the exception.
 */
package com.pribebex.intermodal.http.okgo;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.pribebex.intermodal.http.okgo.model.Response;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A form POST to the server: the reply is read in the background as a McResponse of the callback's
 * type, and handed to the callback on the main thread.
 */
public class OkGo<T> {

    /**
     * A cached pool runs requests concurrently, each on an idle or new thread, so none waits
     * behind another.
     */
    private static final ExecutorService executor = Executors.newCachedThreadPool();
    /**
     * Bound to the main looper so callbacks may touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final String url;
    /**
     * Accumulates key=value pairs joined with '&'; it is read only when request runs.
     */
    private final StringBuilder form = new StringBuilder();

    private OkGo(String url) {
        this.url = url;
    }

    public static <T> OkGo<T> post(String url) {
        return new OkGo<>(url);
    }

    /**
     * Marks the request as its caller's; nothing cancels by tag.
     */
    public OkGo<T> tag(Object tag) {
        return this;
    }

    public OkGo<T> params(String key, Object value) {
        try {
            // The separator goes only before the second and later pairs. Example: params("a",
            // 1).params("b", "x y") gives a=1&b=x+y. A null value is sent as the text null.
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(key, "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            // UTF-8 support is required of every Java platform, so this branch is not expected to
            // run.
            throw new IllegalStateException(e);
        }
        return this;
    }

    public void execute(final JsonCallback<T> callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Exactly one of these ends up set: request either returns a non-null body or
                // throws, and that decides the callback below.
                T body = null;
                Throwable exception = null;
                try {
                    body = request(callback);
                } catch (Exception e) {
                    exception = e;
                }
                final Response<T> response = new Response<>(body, exception);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The branch depends on the exception alone, so onSuccess always gets a
                        // non-null body.
                        if (response.getException() == null) {
                            callback.onSuccess(response);
                        } else {
                            callback.onError(response);
                        }
                    }
                });
            }
        });
    }

    private T request(JsonCallback<T> callback) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // setDoOutput makes HttpURLConnection send a POST even though no method is set.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.toString().getBytes("UTF-8"));
        }
        // getInputStream throws an IOException for HTTP error statuses, and MCUtils.getErrorString
        // shows that as a network failure.
        try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
            T body = new Gson().fromJson(reader, callback.getType());
            // T must be McResponse or a subclass of it; any other type makes this cast throw
            // ClassCastException, which then reaches onError.
            McResponse<?> envelope = (McResponse<?>) body;
            if (envelope == null || envelope.code != McResponse.SUCCESS) {
                // The server's msg becomes the exception message, and with it the text the
                // callbacks show.
                throw new IllegalStateException(envelope == null ? "服务器无响应" : envelope.msg);
            }
            return body;
        } finally {
            // Runs after the reader is closed, on success and on failure alike.
            connection.disconnect();
        }
    }
}
