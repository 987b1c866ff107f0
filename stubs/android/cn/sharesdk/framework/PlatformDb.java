// Stand-in for ShareSDK's PlatformDb (cn.sharesdk.framework; not served by any registry). Written from
// this project's callers: the stored account of a platform; none is ever stored in this build.
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    /**
     * The authorised user's ID: null, as no account is ever authorised.
     */
    public String getUserId() {
        return null;
    }
}
