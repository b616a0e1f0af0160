/*
 * Called on each share before it is sent; it sets the subject to the app name, tp005, for whatever
 * platform.
 */
package com.evrorex.tp005;

import android.content.Intent;

import cn.sharesdk.onekeyshare.OnekeyShare;

/** Gives every share the app's name as its subject. */
public class ShareContentCustomize implements OnekeyShare.ShareContentCustomizeCallback {
    @Override
    public void onShare(String platform, Intent content) {
        content.putExtra(Intent.EXTRA_SUBJECT, Constant.appName);
    }
}
