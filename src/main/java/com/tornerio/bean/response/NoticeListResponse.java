/*
 * Carries only the IsSuccess flag with a plain getter and setter, and holds no list entries
 * itself.
 */
package com.tornerio.bean.response;

/**
 * Reply of the notice list (HomeActivity reads the entries from the raw JSON).
 */
public class NoticeListResponse {

    private boolean IsSuccess;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }
}
