/*
 * Bean carrying only the IsSuccess flag, read through isIsSuccess and written through
 * setIsSuccess.
 */
package com.tornerio.bean.response;

/**
 * Reply of the hot-product list.
 */
public class HotProductsResponse {

    private boolean IsSuccess;

    public boolean isIsSuccess() {
        return IsSuccess;
    }

    public void setIsSuccess(boolean IsSuccess) {
        this.IsSuccess = IsSuccess;
    }
}
