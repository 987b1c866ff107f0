/*
 * Turns network replies, posted as Messages whose obj is a raw JSON string, into updates on the
 * payment result screen by writing into the package-private views and fields of the owning
 * WXPayEntryActivity. The static flags AppConfig.isTest and AppConfig.isDebug choose which JSON
 * shape each reply is parsed as, and some branches clear those flags, so the order in which
 * replies arrive changes how later ones are read. The activity's views must exist before a message
 * is handled.
 */
package com.example.ui.wxapi;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.TraneactionNoBean;
import com.tornerio.utils.AppConfig;
import com.tornerio.utils.Logger;
import com.example.ui.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is created per activity as its handler field, so every reply is dispatched back to
 * that single screen.
 */
class PayResultHandler extends Handler {
	final WXPayEntryActivity activity;
	PayResultHandler(WXPayEntryActivity activity) {
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		// msg.what selects the reply kind; codes not listed fall through the switch and are
		// ignored.
		switch (msg.what) {
			// 支付结果
			case 2002:
				// msg.obj is cast to String without a check; this case expects a JSON object.
				String content = (String) msg.obj;
				Logger.e("paylog", "wx 2002:" + content);
				// Each case closes the spinner first, so it closes whether or not parsing
				// succeeds; the null check covers screens where the dialog was never created.
				if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
					activity.loadingDialog.dismiss();
				try {
					JSONObject jsonObject = new JSONObject(content);
					boolean isSuccess;
					// The success key depends on isTest: {"ReturnCode":1} counts as paid only when
					// isTest is true, {"retcode":1} only when it is false, and optInt gives 0 for
					// a missing key, so a missing field reads as failure.
					if(AppConfig.isTest){
						isSuccess = jsonObject.optInt("ReturnCode") == 1;
					}else{
						isSuccess = jsonObject.optInt("retcode") == 1;
					}
					if (isSuccess) {
						activity.showOrderList();
						activity.payModeTextView.setText(activity.getString(R.string.wechat_pay));
					} else {
						activity.showErrorView();
					}
				} catch (JSONException e) {
					// A malformed reply only logs a stack trace and leaves the views as they were.
					e.printStackTrace();
				}
				break;

			// 订单详情
			case 80005:
				if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
					activity.loadingDialog.dismiss();
				}
				String content1 = (String) msg.obj;
				Logger.e("paylog", "MSG_GET_ORDER_DETAIL1:" + content1);
				if (AppConfig.isDebug){
					// Replies of two characters or fewer, such as "{}" or "[]", return before
					// isDebug is cleared, so a later reply can still take this branch.
					if (content1.length() <= 2) {
						return;
					}
					// isDebug is cleared before parsing, so only the first non-trivial reply takes
					// the debug branch.
					AppConfig.isDebug = false;
					try {
						JSONObject jsonObjectTest = new JSONObject(content1);
						if (jsonObjectTest.length() > 0) {
							// A non-empty PayState marks success; TotalCash goes through
							// Float.valueOf, so "12.50" displays as 12.5, and is also stored in
							// AppConfig.appVersion, which is set to null on failure or on bad
							// JSON.
							if (jsonObjectTest.optString("PayState").length() > 0) {
								activity.successLayout.setVisibility(View.VISIBLE);
								activity.successMoneyTextView.setText(Float.valueOf(jsonObjectTest.getString("TotalCash")) + "");
								Toast.makeText(activity,"充值成功", Toast.LENGTH_SHORT).show();
								AppConfig.appVersion = jsonObjectTest.getString("TotalCash");
							} else {
								AppConfig.appVersion = null;
								activity.errorContent.setVisibility(View.VISIBLE);
							}
						}
					} catch (JSONException e) {
						AppConfig.appVersion = null;
						e.printStackTrace();
					}
				}else{
					try {
						// Short replies skip parsing but still reach the pay-mode labelling below.
						if (content1.length() > 2) {
							// With isTest set, the reply is bound with fastjson to
							// TraneactionNoBean and the flag is cleared, so the next detail reply
							// is read as a bare JSON array; the first data entry supplies the
							// order number and time.
							if(AppConfig.isTest){
								AppConfig.isTest = false;
								TraneactionNoBean json = JSON.parseObject(content1, TraneactionNoBean.class);
								if (null!=json && null!=json.getTypes() && null!=json.getTypes().getData() && json.getTypes().getData().size()>0) {

									activity.orderNumTextView.setText(json.getTypes().getData().get(0).getPaymentNo());
									activity.orderTimeTextView.setText(json.getTypes().getData().get(0).getPaymentTime());
								}
							}else{
								// Otherwise the reply is a JSON array whose first object carries
								// TradeNo and PaymentTime.
								JSONArray jsonArray = new JSONArray(content1);
								JSONObject data = (JSONObject) jsonArray.get(0);
								if (jsonArray.length() > 0) {


									activity.orderNumTextView.setText(data.getString("TradeNo"));
									activity.orderTimeTextView.setText(data.getString("PaymentTime"));

								}
							}
						}
						// payMode picks the label: "3" shows the list and returns, "1" returns and
						// leaves list visibility unchanged, and any other value gets
						// R.string.alipay and falls through to showOrderList.
						if("3".equals(activity.payMode)){
							activity.payModeTextView.setText("示例账户");
							activity.showOrderList();
							return;
						}else if("1".equals(activity.payMode)){
							activity.payModeTextView.setText(activity.getString(R.string.wechat_pay));
							return;
						}else{
							activity.payModeTextView.setText(activity.getString(R.string.alipay));
						}
						activity.showOrderList();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				break;
			// 网络超时
			case HandlerConstant.CONNECT_TIME_OUT:
				// A timeout only closes the spinner and shows a toast; the views keep their
				// previous state.
				if (activity.loadingDialog != null && activity.loadingDialog.isShowing())
					activity.loadingDialog.dismiss();
				Toast.makeText(activity, R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
				break;
		}
	}
}
