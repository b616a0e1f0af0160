/*
 * Base for page tests under Robolectric. Each test gets a fresh API stub server on a free local
 * port, with Constant.server pointed at it. Helpers wait for a page's request, run main-thread
 * work, check which page was started next, and find views by resource name or by exact text.
 */
package com.evrorex.tp005;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import apiserver.ApiServer;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs the app against the API stand-in server on this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = ApiServer.start("stubs/apiserver/data.json");
        // Without this, the pages would call the default address instead of the stub.
        Constant.server = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    protected static void answer(BaseActivity activity) throws InterruptedException {
        // Waits up to 5 seconds for the request thread, which posts onFinish to the main looper;
        // idle then runs that posted work, because Robolectric's paused looper would not run it on
        // its own.
        activity.request.join(5000);
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent started(Activity activity, Class<?> page) {
        // Takes the next started intent off the queue; if no page was started it is null, and the
        // next line throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        return intent;
    }

    protected static int id(Activity activity, String name) {
        return MCResource.getInstance(activity).getViewId(name);
    }

    protected static View view(Activity activity, String name) {
        return activity.findViewById(id(activity, name));
    }

    protected static String text(Activity activity, String name) {
        return ((TextView) view(activity, name)).getText().toString();
    }

    protected static View withText(Activity activity, String text) {
        ArrayList<View> views = new ArrayList<View>();
        // findViewsWithText matches any text that contains the search string, ignoring case, so
        // the loop keeps only an exact match and returns null when there is none.
        activity.getWindow().getDecorView().findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }
}
