/*
 * Runs the product series workflow as handled messages. Request messages either reload the small
 * or big series list on the activity, or build an add-series URL from the activity's seriesName
 * and send it through HttpRequestManager. Result messages carry a SeriseResphone in msg.obj. A
 * successful add re-posts the matching query request to activity.mHandler, and a null result shows
 * the out_line string. CONNECT_TIME_OUT shows a network-busy toast, and messages with other what
 * values are ignored.
 */
package com.tornerio.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.SeriseResphone;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

class SelecltOrAddCategoryHandler extends Handler {
    final SelecltOrAddCategoryActivity activity;

    SelecltOrAddCategoryHandler(SelecltOrAddCategoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Toast toast;
        // Starts from the base series URL on every message, so each add request builds its query
        // string from scratch.
        String URL_ADDCATEGORY = ApiUrls.productSeriesManagerUrl;
        switch (msg.what) {
            // A big-series result and a small-series query request both reload the small-series
            // list.
            case HandlerConstant.RESULT_PRODUCT_SERISE_QUERY_BIG:
            case HandlerConstant.REQUEST_PRODUCT_SERISE_QUERY_SIMALL:
                activity.loadSmallSeriesList();
                break;
            case HandlerConstant.REQUEST_PRODUCT_SERISE_ADD_SIMALL:
                try {
                    // seriesName is URL-encoded in place on the activity; for example, "a b&c"
                    // becomes "a+b%26c".
                    activity.seriesName = URLEncoder.encode(activity.seriesName, "utf-8");
                    // Small series use type=1 and pass bigSeriesId as ProductSeriesID. UserKey is
                    // appended last, so the log line's cut at "&UserKey=" drops only the key.
                    URL_ADDCATEGORY = URL_ADDCATEGORY + "Add&ProductSeriesName=" + activity.seriesName + "&ProductSeriesID=" + activity.bigSeriesId + "&AccountID=" + CurrentUser.getInstance().accountId
                            + "&type=" + "1" + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
                    // 日志中不输出 UserKey
                    Logger.debug("msg", ">>>>>>>>>>>>>>>>===" + URL_ADDCATEGORY.substring(0, URL_ADDCATEGORY.indexOf("&UserKey=")));
                    HttpRequestManager.getInstance().getText(URL_ADDCATEGORY, new AddSmallSeriesCallback(activity));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case HandlerConstant.RESULT_PRODUCT_SERISE_ADD_SIMALL:
                SeriseResphone addSmallSeries = (SeriseResphone) msg.obj;
                // A null obj shows R.string.out_line. Otherwise the server's Message is shown
                // whether the add succeeded or not, and success needs both IsSuccess and
                // ReturnCode "1".
                if (addSmallSeries != null) {
                    //增加小品类成功
                    if (addSmallSeries.IsSuccess && addSmallSeries.ReturnCode.equals("1")) {
                        // On success the small-series list is reloaded through message
                        // REQUEST_PRODUCT_SERISE_QUERY_SIMALL before the server's message is shown.
                        activity.mHandler.sendEmptyMessage(HandlerConstant.REQUEST_PRODUCT_SERISE_QUERY_SIMALL);
                        toast = Toast.makeText(activity, addSmallSeries.Message, Toast.LENGTH_SHORT);
                    } else {
                        //增加小品类失败
                        toast = Toast.makeText(activity, addSmallSeries.Message, Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(activity, activity.getResources().getString(R.string.out_line), Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            case HandlerConstant.REQUEST_PRODUCT_SERISE_QUERY_BIG:
                // Shows the activity's progress dialog before the big-series list is requested.
                activity.progressDialog.show();
                activity.loadBigSeriesList();
                break;
            case HandlerConstant.REQUEST_PRODUCT_SERISE_ADD_BIG:
                try {
                    activity.seriesName = URLEncoder.encode(activity.seriesName, "utf-8");
                    // Big series use type=0 with no ProductSeriesID, and the response goes to
                    // CategoryCallback instead of AddSmallSeriesCallback.
                    URL_ADDCATEGORY = URL_ADDCATEGORY + "Add&ProductSeriesName=" + activity.seriesName + "&AccountID=" + CurrentUser.getInstance().accountId + "&type=" + "0" + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId + "&UserKey=" + MChatApplication.getInstance().UserKey;
                    // 日志中不输出 UserKey
                    Logger.debug("msg", ">>>>>>>>>>>===" + URL_ADDCATEGORY.substring(0, URL_ADDCATEGORY.indexOf("&UserKey=")));
                    HttpRequestManager.getInstance().getText(URL_ADDCATEGORY, new CategoryCallback(activity));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                break;
            case HandlerConstant.RESULT_PRODUCT_SERISE_ADD_BIG:
                // Handled like the small-series result, except that success re-posts the
                // big-series query.
                SeriseResphone addBigSeries = (SeriseResphone) msg.obj;
                if (addBigSeries != null) {
                    //添加大品类成功
                    if (addBigSeries.IsSuccess && addBigSeries.ReturnCode.equals("1")) {
                        // On success the big-series list is reloaded through message
                        // REQUEST_PRODUCT_SERISE_QUERY_BIG, which also shows the progress dialog
                        // again.
                        activity.mHandler.sendEmptyMessage(HandlerConstant.REQUEST_PRODUCT_SERISE_QUERY_BIG);
                        toast = Toast.makeText(activity, addBigSeries.Message, Toast.LENGTH_SHORT);
                    } else {
                        //添加大品类失败
                        toast = Toast.makeText(activity, addBigSeries.Message, Toast.LENGTH_SHORT);
                    }
                } else {
                    toast = Toast.makeText(activity, activity.getResources().getString(R.string.out_line), Toast.LENGTH_SHORT);
                }
                toast.show();
                break;
            // Deleting a small series is accepted here but triggers no action.
            case HandlerConstant.REQUEST_PRODUCT_SERISE_DEL_SIMALL:
                break;
            case HandlerConstant.CONNECT_TIME_OUT:
                // A timeout only shows the network-busy toast and posts no retry.
                Toast.makeText(activity, activity.getResources().getString(R.string.tip_network_busy), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
