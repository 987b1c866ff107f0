/*
 * Shows an order-action dialog whose text and buttons depend on the order status given at
 * construction. Confirming sends message 30002 to the caller's Handler without closing the dialog.
 * The close icon and the cancel button dismiss it, and so does a downward swipe of more than 150
 * pixels over the content view. The constructor inflates the layout, attaches the swipe listener
 * and then fills the views.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.ui.R;

public class OrderDeleteDialog extends Dialog implements View.OnTouchListener,
		View.OnClickListener {

	private Context mContext;// 上下文对象
	private Handler handler;// 更新页面消息对象

	private Button btnCancel;
	private Button btnConfirm;
	private LinearLayout tipsOneLayout;
	private LinearLayout tipsTwoLayout;
	private RelativeLayout btnLayout;
	private TextView contentText;
	private TextView noticeOneText;
	private TextView noticeTwoText;
	private ImageView closeIcon;

	private LayoutInflater mInflater;
	private View mView;
	private RelativeLayout mLayout;

	private int unusedFlag = 0;
	private int unusedCount = 0;

	// 0 默认
	private int orderStatus = 0;

	private Message msg = null;
	private DialogInterface.OnKeyListener keyLisener = new DialogInterface.OnKeyListener() {
		@Override
		public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
			if ((keyCode == KeyEvent.KEYCODE_BACK)
					&& event.getRepeatCount() == 0) {
				return true;
			} else {
				return false;
			}
		}
	};

	private String amount;

	/**
	 * status selects the variant in updateContent; amount is inserted as plain text into the
	 * status-3 notice.
	 */
	public OrderDeleteDialog(Context context, int status, Handler handler,
			String amount) {
		super(context, R.style.dialog);
		mContext = context;
		orderStatus = status;
		this.amount = amount;
		this.handler = handler;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = mInflater.inflate(R.layout.order_list_delete_dialog_layout,
				null);
		mView.setOnTouchListener(this);
		setContentView(mView);
		mLayout = (RelativeLayout) mView
				.findViewById(R.id.order_list_delete_dialog_layout_rl);
		initViews();
	}

	/**
	 * Most lookups use the dialog's findViewById, which works because the constructor set the
	 * content view first.
	 */
	public void initViews() {

		closeIcon = (ImageView) mView
				.findViewById(R.id.order_list_delete_close_btn);
		noticeOneText = (TextView) mView
				.findViewById(R.id.order_list_delete_notice_tv_one);
		tipsOneLayout = (LinearLayout) findViewById(R.id.order_list_delete_tips_one);
		tipsTwoLayout = (LinearLayout) findViewById(R.id.order_list_delete_tips_two);
		btnLayout = (RelativeLayout) findViewById(R.id.order_list_delete_ll);
		contentText = (TextView) findViewById(R.id.order_list_delete_content_tv);
		noticeTwoText = (TextView) findViewById(R.id.order_list_delete_notice_tv_two);
		btnConfirm = (Button) findViewById(R.id.order_list_delete_btn_confirm);
		btnCancel = (Button) findViewById(R.id.order_list_delete_btn_cancel);

		closeIcon.setOnClickListener(this);
		btnCancel.setOnClickListener(this);
		btnConfirm.setOnClickListener(this);

		updateContent();
	}

	/**
	 * 根据不同入口结合订单状态，更新页面内容
	 */
	public void updateContent() {

		// Statuses other than 1, 2 and 3 leave the layout as inflated.
		switch (orderStatus) {
		case 1:// 未支付
			contentText.setText("您确定要关闭交易吗?");
			noticeOneText.setText("您关闭该交易以后，本次交易订单将关闭，请谨慎操作!");
			btnConfirm.setText("确认关闭订单");
			break;
		case 2:// 已支付-待发货
			// Status 2 hides the button row, both buttons and the first tips block, leaving only
			// the reminder notice.
			btnLayout.setVisibility(View.GONE);
			tipsOneLayout.setVisibility(View.GONE);
			tipsTwoLayout.setVisibility(View.VISIBLE);
			noticeTwoText.setText("已提醒卖家发货！");
			btnCancel.setVisibility(View.GONE);
			btnConfirm.setVisibility(View.GONE);
			findViewById(R.id.order_list_delete_tips_line)
					.setVisibility(View.GONE);
			btnConfirm.setText("确定");
			break;
		case 3:// 已发货-待收货
			btnLayout.setVisibility(View.GONE);
			tipsOneLayout.setVisibility(View.GONE);
			tipsTwoLayout.setVisibility(View.VISIBLE);
			// For example, amount "12.5" appears in the notice as "12.5元".
			noticeTwoText.setText("请您收到货以后再点击“确认收货”，点击“确认收货”以后会将"
					+ amount + "元直接支付给卖家账户");
			btnConfirm.setText("确认收货");
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.order_list_delete_btn_cancel:
		case R.id.order_list_delete_close_btn: {
			this.dismiss();
			break;
		}
		case R.id.order_list_delete_btn_confirm: {
			msg = new Message();
			// The message carries no status or amount, so the handler has to know which order and
			// action it concerns.
			msg = handler.obtainMessage(30002);
			handler.sendMessage(msg);
			break;
		}
		}
	}

	// 触屏
	private int y1 = 0;
	/**
	 * y1 holds the latest ACTION_DOWN position and y2 the ACTION_UP position, both in the touched
	 * view's coordinates.
	 */
	private int y2 = 0;

	@Override
	public boolean onTouch(View v, MotionEvent event) { // 下滑超过150像素时关闭
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			y1 = (int) event.getY();
			break;
		case MotionEvent.ACTION_UP:
			y2 = (int) event.getY();
			// Only a downward drag counts: down at 100 and up at 300 gives 200 and dismisses,
			// while up at 250 gives exactly 150 and does not.
			if (y2 - y1 > 150) {
				this.dismiss();
			}
			break;
		}
		// Returning true for ACTION_DOWN is what lets the later ACTION_UP reach this listener.
		return true;
	}
}
