/*
 * Screen where the user types a refund reason. Back closes it with no result. Submit returns the
 * text under the extra "refundText" with result code 3333, the code that the shipped-orders
 * fragment and the all-orders activity check for.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class OrderManagementRefundActivity extends CommonBaseActivity implements View.OnClickListener{
	private ImageView backImage;
	private EditText refundEdit;
	private Button submitButton;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_management_refund);
		this.initView();
	}
	/**
	 * Looks up the views and sends both clicks to this activity's onClick.
	 */
	public void initView() {
		  backImage = (ImageView) this.findViewById(R.id.imageView_back);
		  refundEdit = (EditText) this.findViewById(R.id.order_management_refund_ed);
		  submitButton = (Button) this.findViewById(R.id.order_management_refund_submit);
		  ((TextView) this.findViewById(R.id.back_name)).setText(getResources().getString(R.string.outMonery));
		  backImage.setOnClickListener(this);
		  submitButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
			case R.id.order_management_refund_submit:
			Intent it = new Intent();
			// The text is sent as typed, and can be empty.
			it.putExtra("refundText", refundEdit.getText().toString());
			setResult(3333, it);
			finish();
			break;
		default:
			break;
		}
		
	}

}
