/*
 * Both entries, Qr and Web, share one nested type that pairs an int status with an info string.
 * Both entries are null until set, so callers must check them before reading status or info.
 */
package com.tornerio.bean;

/**
 * State of a user's micro station (web shop): its QR entry and its web entry, each with a status
 * (1 = open) and the info that goes with it (the account id for the QR code, the page URL for the
 * web entry).
 */
public class MicroStationBean {

    private StatusInfo Qr;
    private StatusInfo Web;

    public StatusInfo getQr() {
        return Qr;
    }

    public void setQr(StatusInfo Qr) {
        this.Qr = Qr;
    }

    public StatusInfo getWeb() {
        return Web;
    }

    public void setWeb(StatusInfo Web) {
        this.Web = Web;
    }

    /**
     * Static nested class, so it can be created without a MicroStationBean instance. Status
     * defaults to 0 and Info to null.
     */
    public static class StatusInfo {
        private int Status;
        private String Info;

        public int getStatus() {
            return Status;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public String getInfo() {
            return Info;
        }

        public void setInfo(String Info) {
            this.Info = Info;
        }
    }
}
