/*
 * Bean with a single success flag; the getter is named isIsSuccess because the field itself
 * already starts with Is.
 */
package com.tornerio.bean.response;

/**
 * Reply of the hot-brand list (the success flag of the envelope); HomeActivity imports it but
 * does not read it yet.
 */
public class HotBrandResponse {

    private boolean IsSuccess;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }
}
