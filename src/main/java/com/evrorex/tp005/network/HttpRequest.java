/*
 * Fetches one URL on its own thread and posts the result to the main thread. There the listener
 * receives whether it succeeded, the body and the thread's name, so one listener can tell several
 * requests apart.
 */
package com.evrorex.tp005.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** One GET of the API off the main thread; the listener hears the answer on the main thread. */
public class HttpRequest extends Thread {
    public interface Listener {
        void onFinish(boolean success, String respond, String threadName);
    }

    private final String url;
    private final Listener listener;
    private boolean debug;

    /**
     * The constructor is package-private, so requests are created through HttpFactory, which also
     * starts them.
     */
    HttpRequest(String url, Listener listener, String threadName) {
        super(threadName);
        this.url = url;
        this.listener = listener;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    @Override
    public void run() {
        // Any IOException, including a malformed URL, leaves respond null, and the listener then
        // gets failure with an empty string; an empty body still counts as success.
        String respond = null;
        try (InputStream in = new URL(url).openStream()) {
            respond = new String(in.readAllBytes(), "UTF-8");
        } catch (IOException e) {
            // respond stays null: the request failed
        }
        final String body = respond;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (debug) {
                Log.d("HttpRequest", url + " -> " + body);
            }
            listener.onFinish(body != null, body == null ? "" : body, getName());
        });
    }
}
