/* Stand-in for a social share SDK's one-key share, which no registry serves: Android's share. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.content.Intent;

public class OnekeyShare {
    /** Lets the app change a share's content for the platform. */
    public interface ShareContentCustomizeCallback {
        void onShare(String platform, Intent content);
    }

    private final Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
    private ShareContentCustomizeCallback callback;
    private String platform;

    // Android's share has no notification, no image in a text share and always lets one choose.
    public void setNotification(int icon, String title) {
    }

    public void setText(String text) {
        send.putExtra(Intent.EXTRA_TEXT, text);
    }

    public void setImageUrl(String url) {
    }

    public void setSilent(boolean silent) {
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void show(Context context) {
        if (callback != null) {
            callback.onShare(platform, send);
        }
        context.startActivity(Intent.createChooser(send, null));
    }
}
