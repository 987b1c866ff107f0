/*
 * Shows the logistics details of one delivery order whose id comes from the intent. onCreate
 * builds the views and an adapter over logisticsList, shows a loading dialog, and sends message
 * 40001 to DeliveryDetailsHandler. queryLogistics fetches text from a URL and hands the reply to
 * DeliveryDetailsLogisticsCallback. getStatusText maps numeric status codes to display labels.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.LogisticsResponse;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.NoScrollListView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;

public class DeliveryDetailsActivity extends CommonBaseActivity implements View.OnClickListener {
    TextView nameText, waybillNumberText, statusText;
    private NoScrollListView logisticsListView;
    LayoutItemAdapter adapter;
    private ImageView backImage;
    private DataService deliveryService;
    CircleLoadingDialog progressDialog;
    /**
     * Empty until onCreate reads the delivery_orderId extra; that call yields null if the extra is
     * absent.
     */
    String orderId = "";
    /**
     * Backing list of the adapter created in initView; callers update it and then notify the
     * adapter.
     */
    ArrayList<LogisticsResponse> logisticsList = new ArrayList<>();
    private Handler mHandler = new DeliveryDetailsHandler(this);

    /**
     * 获取物流信息
     */
    void queryLogistics(String url) {
        HttpRequestManager.getInstance().getText(url, new DeliveryDetailsLogisticsCallback(this));
    }

    /**
     * Codes 0 to 3 map to delivering, picked up, problem parcel and signed; any other code, e.g.
     * 7, returns an empty string.
     */
    public String getStatusText(int id) {
        String ret = "";
        switch (id) {
            case 0:
                ret = "正在派送";
                break;
            case 1:
                ret = "已揽收";
                break;
            case 2:
                ret = "疑难包裹";
                break;
            case 3:
                ret = "已签收";
                break;
            default:
                break;
        }
        return ret;
    }

    public void initView() {
        backImage = (ImageView) findViewById(R.id.imageView_back);
        backImage.setOnClickListener(this);
        TextView titleText = (TextView) findViewById(R.id.back_name);
        titleText.setText(getResources().getString(R.string.wl_detail));
        nameText = (TextView) findViewById(R.id.delivery_details_layout_name);
        waybillNumberText = (TextView) findViewById(R.id.delivery_details_layout_waybill_number);
        statusText = (TextView) findViewById(R.id.delivery_details_layout_logistics_status);
        logisticsListView = (NoScrollListView) findViewById(R.id.delivery_details_layout_listview);
        // This activity is passed twice, as context and as the owner the adapter can call back
        // into.
        adapter = new DeliveryDetailsAdapter(this, this, R.layout.delivery_details_layout_item, logisticsList);
        logisticsListView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imageView_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delivery_details_layout);
        initView();
        deliveryService = DataService.getInstance();
        orderId = getIntent().getStringExtra("delivery_orderId");
        progressDialog = new CircleLoadingDialog(this);
        // The load is started by handler message 40001 rather than a direct call, with the loading
        // dialog shown alongside.
        mHandler.sendEmptyMessage(40001);
        progressDialog.show();
    }
}
