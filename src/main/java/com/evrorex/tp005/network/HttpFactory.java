/*
 * Builds each API address from Constant.server, adding the action and any other values as query
 * parameters. It then starts an HttpRequest on that address and returns it already running.
 */
package com.evrorex.tp005.network;

import android.content.Context;
import android.net.Uri;

import com.evrorex.tp005.Constant;

/** Starts the API's requests. */
public class HttpFactory {
    public static HttpRequest getNeary(Context context, HttpRequest.Listener listener, String action,
            String threadName) {
        return start(api(action), listener, threadName);
    }

    public static HttpRequest getInformationDetails(Context context, HttpRequest.Listener listener,
            String action, String modelid, String id, String threadName) {
        // With action article_show, modelid 2 and id 1, this adds
        // ?action=article_show&modelid=2&id=1 to the server address, and appendQueryParameter
        // encodes each value.
        return start(api(action).appendQueryParameter("modelid", modelid)
                .appendQueryParameter("id", id), listener, threadName);
    }

    private static Uri.Builder api(String action) {
        return Uri.parse(Constant.server).buildUpon().appendQueryParameter("action", action);
    }

    private static HttpRequest start(Uri.Builder url, HttpRequest.Listener listener, String threadName) {
        HttpRequest request = new HttpRequest(url.toString(), listener, threadName);
        request.start();
        return request;
    }
}
