/*
 * Bound to the Looper of the thread that creates it. It routes the three listed message codes to
 * City_ListView_Activity's data service and views.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.utils.ApiUrls;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * Drives the city list screen through message codes. MSG_GET_CITY_DATA_REQUEST starts the request,
 * MSG_GET_CITY_DATA_RESPONSE delivers the parsed list, and CONNECT_TIME_OUT is a timeout.
 */
class CityListHandler extends Handler {

    final City_ListView_Activity activity;

    CityListHandler(City_ListView_Activity activity) {

        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case HandlerConstant.MSG_GET_CITY_DATA_REQUEST:
                // The loader receives activity.mHandler, not necessarily this instance, so the
                // response comes back here only if mHandler is this handler.
                activity.dataService.loadProduct(ApiUrls.citysUrl, activity.mHandler);
                break;

            case HandlerConstant.MSG_GET_CITY_DATA_RESPONSE:
                // msg.obj must be an ArrayList, or the raw cast throws ClassCastException;
                // cityEntries is replaced before initData runs.
                activity.cityEntries = (ArrayList) msg.obj;
                activity.initData();


                break;

            case HandlerConstant.CONNECT_TIME_OUT:
                // Only a toast is shown, with no retry; message codes not listed in this switch
                // are ignored.
                Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();

                break;
        }
    }
}
