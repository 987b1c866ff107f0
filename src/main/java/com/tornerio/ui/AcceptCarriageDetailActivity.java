/*
 * Shows one cargo or carrier record as key/value rows. onCreate reads the "from" and "Id" extras,
 * picks the title and endpoint, shows a loading dialog and starts a text request with
 * AcceptCarriageDetailCallback. The helpers shape values for the rows and turn colour codes into
 * colours. inflateView swaps the list for an empty-state text. onClick either closes the screen
 * or, on a phone row, opens the call dialog.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a logistics chat card (OtherGxlwlView): extra "from" 0 is a cargo (rows of cargo and
 * route), 1 a carrier's offer (price and fee rows); extra "Id" is the record's ID. The rows are
 * built by AcceptCarriageDetailCallback; a tap on the phone row offers to call.
 */
public class AcceptCarriageDetailActivity extends CommonBaseActivity implements View.OnClickListener {

    ImageView mIvBack;
    MyTextView mTvTitle;
    RecyclerView mRvCarriageDetail;

    CircleLoadingDialog loadingDialog;
    /**
     * Holds 0 when the "from" extra is absent; any value other than 1 gets the cargo title and
     * cargo URL.
     */
    int fromType;
    /**
     * Shared by the adapter and onClick, which indexes it by the tapped view's Integer tag, so its
     * order must match the rows on screen.
     */
    List<CarriageDetailItem> items = new ArrayList<>();
    CarriageDetailAdapter adapter;

    /**
     * One row: icon drawable (0 for none), key text, value text, a divider below when highlighted,
     * the key's colour code and the value's colour code (see resolveColor; 2 marks the phone).
     */
    class CarriageDetailItem {
        private final int id;
        private final String name;
        private final String phone;
        private final boolean highlighted;
        private final int color2;
        /**
         * onClick offers a call only for rows whose type is 2 and whose phone is non-empty.
         */
        private final int type;

        CarriageDetailItem(int id, String name, String phone, boolean highlighted, int color2, int type) {
            this.id = id;
            this.name = name;
            this.phone = phone;
            this.highlighted = highlighted;
            this.color2 = color2;
            this.type = type;
        }

        int getId() {
            return id;
        }

        String getName() {
            return name;
        }

        String getPhone() {
            return phone;
        }

        boolean isHighlighted() {
            return highlighted;
        }

        int getColor2() {
            return color2;
        }

        int getType() {
            return type;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_carriage_detail);
        ButterKnife.bind(this);
        // The same "from" value picks both the title and the endpoint below, so the two always
        // agree.
        fromType = getIntent().getIntExtra("from", 0);
        String id = getIntent().getStringExtra("Id");
        mTvTitle.setText(fromType == 1 ? "承运详情" : "货源详情");
        mIvBack.setOnClickListener(this);
        mRvCarriageDetail.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CarriageDetailAdapter(this, this, R.layout.item_accept_carriage_detail, items);
        loadingDialog = new CircleLoadingDialog(this);
        loadingDialog.show();
        // A missing Id still sends the request, with an empty CID value. CID is appended with '&',
        // so it joins the query the endpoint constant already carries.
        String url = (fromType == 1 ? ApiUrls.gongYingLianUserCarriageUrl : ApiUrls.gongYingLianGetCargoUrl)
                + "&CID=" + (id == null ? "" : id);
        HttpRequestManager.getInstance().getText(url, new AcceptCarriageDetailCallback(this));
    }

    /** Colour of a key or value: 1 grey, 2 blue (the phone), anything else black. */
    int resolveColor(int code) {
        switch (code) {
            case 1:
                return getResources().getColor(R.color.gray);
            case 2:
                return getResources().getColor(R.color.blue);
            default:
                return getResources().getColor(R.color.black);
        }
    }

    /** Eleven-digit numbers split 3-4-4 (13812345678 as 138-1234-5678); others as given. */
    String formatPhone(String phone) {
        // A null phone gives an empty string, so rows never show the text null.
        if (phone == null) {
            return "";
        }
        if (phone.length() == 11) {
            return phone.substring(0, 3) + "-" + phone.substring(3, 7) + "-" + phone.substring(7);
        }
        return phone;
    }

    /** The date part of "yyyy-MM-dd HH:mm:ss"; shorter text as given, null as "". */
    String formatDate(String date) {
        if (date == null) {
            return "";
        }
        // A 19-character timestamp keeps only its first 10 characters; text of 10 or fewer
        // characters comes back unchanged.
        return date.length() > 10 ? date.substring(0, 10) : date;
    }

    /** No record: the list gives way to the "no data" text. */
    void inflateView() {
        mRvCarriageDetail.setVisibility(View.GONE);
        TextView empty = (TextView) findViewById(R.id.tv_carriage_detail_empty);
        empty.setText(R.string.without_data);
        empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.imageView_back) {
            finish();
            return;
        }
        // Only value views tagged with an Integer row index are handled, and that index must be
        // within items.
        if (v.getId() == R.id.tv_value && v.getTag() instanceof Integer) {
            CarriageDetailItem item = items.get((Integer) v.getTag());
            if (item.getType() == 2 && !TextUtils.isEmpty(item.getPhone())) {
                // Dashes added by formatPhone are stripped before dialling, so 138-1234-5678
                // becomes 13812345678.
                CommonUtils.showCallDialog(this, item.getPhone().replace("-", ""));
            }
        }
    }
}
