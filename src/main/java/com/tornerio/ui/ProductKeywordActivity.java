/*
 * Lets the user edit up to three product keywords and return them to the caller. The keywords
 * arrive as extras "product_keyword1" to "product_keyword3", fill the three fields, and go back
 * under the same keys with RESULT_OK when the right title button is tapped.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;

public class ProductKeywordActivity extends CommonBaseActivity implements View.OnClickListener {
    private TextView titleMidView;
    private TextView titleRightView;
    private EditText firstKeywordInput;
    private EditText secondKeywordInput;
    private EditText thirdKeywordInput;
    private String firstKeyword;
    private String secondKeyword;
    private String thirdKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_key);
        initView();
    }

    private void initView() {
        titleMidView = (TextView) findViewById(R.id.title_mid_tv);
        titleRightView = (TextView) findViewById(R.id.title_right_tv);
        titleMidView.setText("产品关键字");
        titleRightView.setText("确定");
        titleRightView.setOnClickListener(this);
        findViewById(R.id.title_left_iv).setOnClickListener(this);

        firstKeyword = getIntent().getStringExtra("product_keyword1");
        secondKeyword = getIntent().getStringExtra("product_keyword2");
        thirdKeyword = getIntent().getStringExtra("product_keyword3");

        firstKeywordInput = (EditText) findViewById(R.id.product_keyword1);
        secondKeywordInput = (EditText) findViewById(R.id.product_keyword2);
        thirdKeywordInput = (EditText) findViewById(R.id.product_keyword3);

        if (!TextUtils.isEmpty(firstKeyword)) {
            firstKeywordInput.setText(firstKeyword);
            // Only the first field has its cursor moved to the end of the prefilled text.
            firstKeywordInput.setSelection(firstKeyword.length());
        }

        if (!TextUtils.isEmpty(secondKeyword)) {
            secondKeywordInput.setText(secondKeyword);
        }
        if (!TextUtils.isEmpty(thirdKeyword)) {
            thirdKeywordInput.setText(thirdKeyword);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back icon only breaks, so it reaches the keyboard hiding and finish below
            // without setting a result, and the caller gets the default cancelled result.
            case R.id.title_left_iv:
                break;
            case R.id.title_right_tv:
                Intent i = new Intent();
                // Empty fields are returned as empty strings, never as missing extras.
                i.putExtra("product_keyword1", firstKeywordInput.getText().toString());
                i.putExtra("product_keyword2", secondKeywordInput.getText().toString());
                i.putExtra("product_keyword3", thirdKeywordInput.getText().toString());
                setResult(RESULT_OK,i);
                break;
            default:
                // Any other view returns here, so the keyboard stays open and the activity does
                // not finish.
                return;
        }
        CommonUtils.hideKeyboard(this,firstKeywordInput);
        finish();
    }
}
