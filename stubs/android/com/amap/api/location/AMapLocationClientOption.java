// Stand-in for AMap location's AMapLocationClientOption (com.amap.api.location), in place of the
// served location jar, which can't get a fix on this machine. Written from this project's callers:
// the mode and the interval between fixes.
package com.amap.api.location;

public class AMapLocationClientOption {

    /**
     * Only this mode exists here, and the mode set is never read; AMap also has Battery_Saving and
     * Device_Sensors.
     */
    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private long interval = 2000L;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    /** Milliseconds between fixes; as in AMap, below 1000 counts as 1000. */
    public AMapLocationClientOption setInterval(long interval) {
        this.interval = Math.max(1000L, interval);
        return this;
    }

    long getInterval() {
        return interval;
    }
}
