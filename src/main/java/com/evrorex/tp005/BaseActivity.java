/*
 * Runs each page's setup in a fixed four-step order from onCreate, and shows a toast whenever one
 * of the page's requests fails. Subclasses keep their running request in request, which AppTest
 * joins to wait for the answer.
 */
package com.evrorex.tp005;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.evrorex.tp005.network.HttpRequest;

/** Both pages' base: builds the page in four steps and hears its requests' answers. */
public abstract class BaseActivity extends Activity implements HttpRequest.Listener {
    protected HttpRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, so that initView can find its views.
        setContentView();
        initView();
        setOnClickListener();
        processLogic();
    }

    protected abstract void setContentView();

    protected abstract void initView();

    protected abstract void setOnClickListener();

    protected abstract void processLogic();

    @Override
    public void onFinish(boolean success, String respond, String threadName) {
        // A subclass that overrides onFinish keeps this failure toast only by calling super.
        if (!success) {
            alertToast("网络连接失败");
        }
    }

    public void alertToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
