/*
 * Collects a bank name and a card number to bind a card to the current user. onCreate requests the
 * bank list before building the views, and the reply goes to BankNameCallback. Tapping the bank
 * row offers the names held in list through a ListSelectDialog, whose choice is handled by
 * BankNameSelectListener. BankCardNumberWatcher watches the number field. submit checks the input,
 * shows the loading dialog and posts the data, and BindBankCardCallback handles the reply.
 */
package com.tornerio.ui;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.BankNameBean;
import com.tornerio.dialog.ListSelectDialog;
import com.tornerio.dialog.CircleLoadingDialog;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.utils.Logger;
import com.tornerio.view.EditTextWithClearView;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("deprecation")
public class MoneyToBindBankCardActivity extends CommonBaseActivity implements View.OnClickListener 
{
private ImageView backImg;
private TextView titleName;
private TextView bindingText;
TextView accountNameEditTxt;
EditTextWithClearView bankNameEditTxt;
TextView accountBankTxt;
private LinearLayout accountBankLy;
/**
 * Stays empty until a bank is chosen; submit refuses to post while it is empty.
 */
String bankName="";
String bankAddr="";
CircleLoadingDialog dialog;
private String[] items;
ArrayList<BankNameBean.TypesBean.DataBean> list = new ArrayList<>();
private String BankFliter="";
@Override
protected void onCreate(Bundle savedInstanceState) 
{
	super.onCreate(savedInstanceState);
	setContentView(R.layout.money_bindbankcard_layout);
    getEmptyBankList();
	initview();
}

private void initview() {
	dialog=new CircleLoadingDialog(this);
	titleName=(TextView)findViewById(R.id.back_name);
	titleName.setText("添加银行卡");
	
	backImg=(ImageView)findViewById(R.id.imageView_back);
	backImg.setOnClickListener(this);
	accountBankLy=(LinearLayout)findViewById(R.id.bank_account_linear);
	accountBankLy.setOnClickListener(this);
	
	bindingText=(TextView)findViewById(R.id.txt_enter_binding);
	bindingText.setOnClickListener(this);
	accountNameEditTxt=(TextView)findViewById(R.id.edit_account_name);
	accountNameEditTxt.setText(MChatApplication.getInstance().isPersonName);
	bankNameEditTxt=(EditTextWithClearView)findViewById(R.id.edit_bank_code);
	accountBankTxt=(TextView)findViewById(R.id.txt_bank_account);
    addInputTextWatcher(bankNameEditTxt);

	}
    private void addInputTextWatcher(EditText editText) {
        TextWatcher textWatcher = new BankCardNumberWatcher(this, editText);
        editText.addTextChangedListener(textWatcher);
    }

    private  void  getEmptyBankList(){
        // Builds a GET address by appending Method=banklist and the current user's id to the base
        // URL.
        String reqUrl = ApiUrls.bankByTypeUrl + "Method=banklist&UserCustomerId=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(reqUrl, new BankNameCallback(this));
    }
//绑定银行卡
private void submit(){
	HashMap<String, String> params=new HashMap<String, String>();
	if(StringUtils.isEmpty(bankName)){
		Toast.makeText(this, "开户银行不能为空", Toast.LENGTH_SHORT).show();
		return;
	}
		params.put("BankName", bankName);//银行名称
	if(StringUtils.isEmpty(bankNameEditTxt.getText().toString())){
		Toast.makeText(this, "银行账号不能为空", Toast.LENGTH_SHORT).show();
		return;
	}
	if(StringUtils.isEmpty(bankNameEditTxt.getText().toString())) {
		Toast.makeText(this, "银行卡号不能为空", Toast.LENGTH_SHORT).show();
		return;
	}
		// Spaces are stripped before the length check, so "6222 0000 1234 5678" counts as 16
		// characters and passes, while a 15-character number is rejected.
		String str = bankNameEditTxt.getText().toString().replace(" ", "");
		if (str.length()<16) {
			Toast.makeText(this, "请输入正确的银行卡号", Toast.LENGTH_SHORT).show();
			return;
		}else {
			params.put("BankNo", str);//银行账号
		}
		// The holder name comes from the read-only field that initview fills from isPersonName.
		params.put("BankPersonName", accountNameEditTxt.getText().toString());//账户名
		params.put("Method", "bindingbank");
	params.put("BankAddr", "shenzhen");//地址(未选城市)、默认为shenzhen
		params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
		Logger.debug("msg",">>>>>>>>>>>>>==="+params.keySet().toString());
		// The loading dialog is shown only after every check has passed, so an early return never
		// leaves it open.
		dialog.show();
		HttpRequestManager.getInstance().postWithContext(ApiUrls.addCardInfoUrl, params,this,new BindBankCardCallback(this));

	
}

@Override
public void onClick(View v) {
	switch (v.getId()) {
		case R.id.bank_account_linear:
			// While list is still empty, for example before the bank-list reply arrives, tapping
			// the row does nothing.
			if(list.size()>0){
				final ListSelectDialog dialog2 = new ListSelectDialog(MoneyToBindBankCardActivity.this, "102");
				// items is rebuilt from list on every tap, so the dialog always shows the current
				// names in list order.
				items=new String[list.size()];
				for (int i=0;i<list.size();i++){
				items[i]=list.get(i).getBankName();
				}
				dialog2.setItems(items);
				dialog2.show();
				dialog2.setListener(new BankNameSelectListener(this,dialog2));
			}
			break;
		case R.id.imageView_back:
			finish();
			break;
		case R.id.txt_enter_binding:
			submit();
			break;
		default:
			break;
	}
	
	
}



}
