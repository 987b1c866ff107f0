// Stand-in for ShareSDK's OnekeyShare (cn.sharesdk.onekeyshare; not served by any registry). Written
// from this project's callers: collects the share content; show() shares nothing, as no share
// platform can be reached in this build, and says so in the log.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class OnekeyShare {

    private final HashMap<String, Object> params = new HashMap<>();
    private final Set<String> hiddenPlatforms = new HashSet<>();

    public void setAddress(String address) {
        params.put("address", address);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setVenueName(String venueName) {
        params.put("venueName", venueName);
    }

    public void setLatitude(float latitude) {
        params.put("latitude", latitude);
    }

    public void setLongitude(float longitude) {
        params.put("longitude", longitude);
    }

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void addHiddenPlatform(String platform) {
        hiddenPlatforms.add(platform);
    }

    public void setDialogMode() {
        params.put("dialogMode", true);
    }

    public void disableSSOWhenAuthorize() {
        params.put("disableSSO", true);
    }

    /**
     * OnekeyShare opens its platform menu, or shares straight to the platform that was set; this
     * one only logs, and never reads the other settings or the hidden platforms.
     */
    public void show(Context context) {
        Log.w("OnekeyShare", "not shared (no ShareSDK in this build): " + params.get("title") + " " + params.get("url"));
    }
}
