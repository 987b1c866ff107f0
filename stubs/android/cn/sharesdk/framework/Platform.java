// Stand-in for ShareSDK's Platform (cn.sharesdk.framework; not served by any registry). Written from
// this project's callers: no platform client can be reached, so every share and every user request
// is reported to the listener as not done (onError), later on the main thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    /** Share type: a web page link. */
    public static final int SHARE_WEBPAGE = 4;

    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    /**
     * The content of one share.
     */
    public static class ShareParams {
        private String title;
        private String url;
        private Bitmap imageData;
        private int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    protected Platform(Context context) {
    }

    protected abstract String name();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored here; in ShareSDK, true turns off single sign-on through the installed client.
     */
    public void SSOSetting(boolean disabled) {
    }

    /**
     * Never authorised here, so never valid.
     */
    public boolean isValid() {
        return false;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * Forgets the authorised account; none is ever kept.
     */
    public void removeAccount() {
    }

    public void showUser(String account) {
        reportNotDone(ACTION_USER_INFOR, "user info");
    }

    public void share(ShareParams params) {
        reportNotDone(ACTION_SHARE, "share");
    }

    private void reportNotDone(final int action, final String what) {
        final PlatformActionListener target = listener;
        if (target == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onError(Platform.this, action,
                        new UnsupportedOperationException(what + " on " + name() + " is not available in this build (no ShareSDK)"));
            }
        });
    }
}
