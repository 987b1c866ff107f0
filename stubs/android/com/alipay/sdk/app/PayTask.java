// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; not served by any registry). Written from
// this project's callers. No Alipay client is present in this build, so no payment is ever made: pay
// answers with the result string of a payment the user cancelled (resultStatus 6001) unless a test has
// set another answer with setTestResult.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String NOT_PAID = "resultStatus={6001};memo={用户中途取消};result={}";

    private static volatile String testResult = NOT_PAID;

    /**
     * For tests only: the result string pay returns, e.g. with resultStatus={9000} for paid. Null
     * restores the default, unpaid answer.
     */
    public static void setTestResult(String result) {
        testResult = result == null ? NOT_PAID : result;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Takes the signed order string and returns the result string
     * "resultStatus={...};memo={...};result={...}".
     */
    public String pay(String orderInfo) {
        // Returns at once; Alipay's pay blocks until its payment screen closes.
        return testResult;
    }
}
