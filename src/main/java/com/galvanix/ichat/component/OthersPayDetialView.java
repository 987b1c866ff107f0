/*
 * Renders a payment receipt sent by another user inside a chat item. Each initMessage call clears
 * the view, inflates a fresh receipt layout and binds its text fields. It then fills them from the
 * JSON in msg.content: amount, a shortened pay date, pay type, product name and trade number. Taps
 * on the "more" row or the title area open an in-app web page for the order whose ID was read from
 * that JSON.
 */
package com.galvanix.ichat.component;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tornerio.ui.ChamberAlertH5Activity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.view.MyTextView;
import com.example.ui.R;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

import org.json.JSONObject;

/**
 * 其他人发送的付款详情消息视图
 */

public class OthersPayDetialView extends LinearLayout implements View.OnClickListener {


    MyTextView txtPaymentVoucherTitle;
    MyTextView txtPaymentNumber;
    MyTextView txtPaymentTime;
    MyTextView txtPaymentState;
    MyTextView txtPaymentProductDetial;
    MyTextView txtPaymentOddNumbers;

    RelativeLayout txtPaymentMoreLinear;
    LinearLayout titleImageCommentLayout;

    private Message msg;
    private Context _context;
    private OthersChatItemView othersChatItemView;

    /**
     * Order ID read from the message's "ID" field, appended to the order-detail URL on click.
     */
    private String orderid;

    public OthersPayDetialView(Context context) {
        super(context);
        this._context = context;
    }

    public OthersPayDetialView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this._context = context;
    }

    public OthersPayDetialView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this._context = context;
    }


    public void initMessage(OthersChatItemView itemView, Message mmsg) {

        this.othersChatItemView = itemView;
        this.msg = mmsg;

        // Clearing first keeps repeated initMessage calls from stacking inflated layouts.
        removeAllViews();
        this.addView(LayoutInflater.from(_context).inflate(R.layout.others_paydetial_layout, null), 0);
        txtPaymentVoucherTitle = (MyTextView)this.findViewById(R.id.txt_payment_voucher_title);
        txtPaymentTime = (MyTextView) this.findViewById(R.id.txt_payment_time);
        txtPaymentNumber = (MyTextView) this.findViewById(R.id.txt_payment_number);
        txtPaymentState = (MyTextView) this.findViewById(R.id.txt_payment_state);
        txtPaymentProductDetial = (MyTextView) this.findViewById(R.id.txt_payment_product_detial);
        txtPaymentOddNumbers = (MyTextView) this.findViewById(R.id.txt_payment_odd_numbers);
        txtPaymentMoreLinear = (RelativeLayout)this.findViewById(R.id.txt_payment_more_linear);
        titleImageCommentLayout = (LinearLayout)this.findViewById(R.id.title_image_comment_layout);

        txtPaymentMoreLinear.setOnClickListener(this);
        titleImageCommentLayout.setOnClickListener(this);

        if (StringUtils.isNotEmpty(msg.content)) {
            try {
                JSONObject jsonObject = new JSONObject(msg.content);
                // The title is always this fixed text and does not come from the JSON.
                txtPaymentVoucherTitle.setText("付款成功");
                String time = jsonObject.optString("PayTime");
                // orderid and the amount are set before the date parsing, so they survive if that
                // step throws.
                orderid = jsonObject.optString("ID");
                txtPaymentNumber.setText(jsonObject.optString("TotalPrice"));
                // Drops the first five characters and everything from the first space, then turns
                // "/" into "月" and appends "日": "YYYY/MM/DD hh:mm" becomes "MM月DD日". A PayTime
                // with no space makes indexOf return -1, substring throws, and the catch leaves
                // the remaining fields unset.
                time = time.substring(5, time.indexOf(" "));
                txtPaymentTime.setText(time.replace("/", "月") + "日");
                txtPaymentState.setText(jsonObject.optString("PayType"));
                txtPaymentProductDetial.setText(jsonObject.optString("ProductName"));
                txtPaymentOddNumbers.setText(jsonObject.optString("Trade_No"));

            } catch (Exception e) {

            }
        }

    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(_context, ChamberAlertH5Activity.class);
        intent.putExtra("title", getResources().getString(R.string.dd_detail));
        // Opens the order page with the parsed order ID and the current user's customer id as
        // query values.
        intent.putExtra("url", ApiUrls.orderDetailUrl + orderid +"&MyUserCustomerId="+CurrentUser.getInstance().userCustomerId);
        _context.startActivity(intent);
    }

}
