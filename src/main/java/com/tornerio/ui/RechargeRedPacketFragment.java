/*
 * Runs a top-up screen where the user enters an amount, picks Alipay or WeChat Pay and submits.
 * onAttach and onViewCreated wire the views, and the click handler both records which payment
 * method is chosen and starts the payment on submit. An Alipay payment is built and signed
 * locally, then handed to an AlipayPayTask. A WeChat payment requests a prepay order from the
 * server, and the reply goes to a Handler. Each request shows its own loading dialog.
 */
package com.tornerio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.service.DataService;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Recharge fragment that lets the user top up via Alipay or WeChat Pay.
 * Activities that create an instance of this fragment must
 * implement the {@link OnFragmentInteractionListener} interface.
 */
public class RechargeRedPacketFragment extends Fragment implements View.OnClickListener {
    private EditText amountEdit;
    private RelativeLayout alipayLayout;
    private RelativeLayout wechatLayout;
    private LinearLayout submitButton;
    private TextView nickNameText;

    private ImageView alipayIcon;
    private ImageView wechatIcon;

    private RelativeLayout parentLayout;

    private OnFragmentInteractionListener listener;

    /**
     * Chosen payment method, defaulting to Alipay. The two method rows set it, and submit reads it
     * to pick the payment path.
     */
    private boolean useAlipay = true;
    private String mParam1;
    private String mParam2;
    DataService rechargeService;

    /**
     * Replaced by a new dialog on every payment request, so it always refers to the most recent
     * one.
     */
    CircleLoadingDialog loadingDialog;
    IWXAPI wxApi;

    public RechargeRedPacketFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.alipay_and_wechatpay_fragment_layout, container, false);
    }

    /**
     * The cast fails fast when the host activity does not implement the listener, and the rethrown
     * exception names that activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        // Drops the activity reference so the detached fragment does not keep it.
        super.onDetach();
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views are bound and click listeners registered before the superclass call, so every
        // field onClick uses is set by the time a click can arrive.
        initViews(view);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Must run before any click, because onClick uses the icon views and amountEdit that are
     * assigned here.
     */
    public void initViews(View view) {

        // The WeChat API instance is created here with a null app id.
        wxApi = WXAPIFactory.createWXAPI(getActivity(), null);
        rechargeService = DataService.getInstance();
        amountEdit = (EditText) view.findViewById(R.id.nickname_edit_text);
        amountEdit.setHint(getActivity().getString(R.string.setting_everyone_envelope_size));

        // Applies the shared text watcher from CommonUtils to the amount field.
        CommonUtils.attachTextWatcher(amountEdit);
        parentLayout = (RelativeLayout) view.findViewById(R.id.layout_parent);
        alipayLayout = (RelativeLayout) view.findViewById(R.id.rl_alipay);
        wechatLayout = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        submitButton = (LinearLayout) view.findViewById(R.id.summitUpdate);
        nickNameText = (TextView) view.findViewById(R.id.nickNameText);
        alipayIcon = (ImageView) view.findViewById(R.id.iv_alpay);
        wechatIcon = (ImageView) view.findViewById(R.id.iv_wechat);
        submitButton.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String input;
        switch (v.getId()) {
            // Selecting a method swaps the two icon backgrounds so that the chosen row shows
            // icon_020 and the other shows icon_021.
            case R.id.rl_alipay:
                alipayIcon.setBackgroundResource(R.drawable.icon_020);
                wechatIcon.setBackgroundResource(R.drawable.icon_021);
                useAlipay = true;
                break;
            case R.id.rl_wechat:
                alipayIcon.setBackgroundResource(R.drawable.icon_021);
                wechatIcon.setBackgroundResource(R.drawable.icon_020);
                useAlipay = false;
                break;
            case R.id.summitUpdate:
                input = amountEdit.getText().toString().trim();
                if (!StringUtils.isEmpty(input)) {
                    double amount = Double.valueOf(input);
                    // Amounts below 0.01 go to the same minimum-amount toast as empty input, so
                    // 0.005 is rejected and 0.01 goes on to payment.
                    if (amount >= 0.01f) {
                        if (useAlipay) {
                            aliPayRecharge(amount);
                        } else {
                            // WeChat Pay expects the amount in fen
                            double wxAmount = CommonUtils.multiplyPrecise(amount, 100.0);
                            requestWechatRecharge(wxAmount);
                        }
                    } else {
                        // This exits when the fragment is no longer added, since the toast needs
                        // getActivity().
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), getActivity().getString(R.string.amount_not_less_than_one_yuan, "0.01"), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getActivity().getString(R.string.amount_not_less_than_one_yuan, "0.01"), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void requestWechatRecharge(double amount) {
        loadingDialog = new CircleLoadingDialog(getActivity());
        loadingDialog.show();
        // The order id is the current time in milliseconds, a dash and the customer id, for
        // example "1234-42". It is written to the static AppConfig.appChannel, where other code
        // can read it back.
        AppConfig.appChannel = System.currentTimeMillis() + "-" + CurrentUser.getInstance().userCustomerId;
        String url = ApiUrls.wxPreNoUrl + "UserCustomerId="
                + CurrentUser.getInstance().userCustomerId + "&MainOrderID=" + AppConfig.appChannel + "&CashNum=" + amount + "&UserKey=" + MChatApplication.getInstance().UserKey;
        // The prepay request runs through DataService, and its result is delivered to the handler
        // field rather than returned.
        rechargeService.fetchAddresses(url, handler);
    }

    /**
     * Must be implemented by activities that contain this fragment.
     */
    public interface OnFragmentInteractionListener {
    }


    /**
     * The handler holds a reference to this fragment and processes the WeChat prepay response.
     */
    Handler handler = new RechargeRedPacketHandler(this);

    /**
     * 发起支付宝充值
     */
    public void aliPayRecharge(double amount) {
        loadingDialog = new CircleLoadingDialog(getActivity());
        loadingDialog.show();
        // Unlike the WeChat path, this order id stays local and is passed only to the payment
        // task.
        String orderId = System.currentTimeMillis() + "-" + CurrentUser.getInstance().userCustomerId;
        //生成签名前必须先组装好字符串
        String orderInfo = payment.order.util.PayUtils.buildPayParams("\u65e0", "\u5145\u503c",
                String.valueOf(amount), orderId,
                "&notify_url=\"http://interface.app.example/pay/AliPayRecharge.ashx\"");


        // The signature covers the exact orderInfo string, so any change to orderInfo after this
        // line would break the match.
        String sign = payment.order.util.PayUtils.sign(orderInfo);
        try {
            /**
             *  仅需对sign 做URL编码
             */
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the unencoded signature is kept and still sent in payInfo.
            e.printStackTrace();
        }

		/**
         * 最终发送给阿里支付宝服务器的签名后的真实字符串，
		 */
        String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + payment.order.util.PayUtils.getSignType();
        // The task receives the fragment and order id so that it can report the result, and it
        // runs the Alipay call off the UI thread with the full signed string.
        AlipayPayTask task = new AlipayPayTask(this, orderId);
        task.execute(payInfo);
    }


}
