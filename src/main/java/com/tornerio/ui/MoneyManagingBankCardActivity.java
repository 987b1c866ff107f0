/*
 * Shows the user's single bank card, held on the application object, and routes the button below
 * it. With a card present, the button asks for the withdrawal password, or sends the user to set
 * one, before opening the bind screen. With no card, it checks the verification status first. The
 * list is rebuilt from bankBean by refreshBankCards, which also switches between the card list and
 * the empty layout. A card bound on the other screen comes back through onActivityResult with
 * result code 8888.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.response.AccountMoneyResponse;
import com.tornerio.dialog.InputDialog;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import app.popup.WithdrawPopup;

public class MoneyManagingBankCardActivity extends CommonBaseActivity implements View.OnClickListener,InputDialog.ButtonClickListener{
 /**
  * Backing data for the adapter; refreshBankCards keeps it at zero or one element, the current
  * bankBean.
  */
 private List<AccountMoneyResponse.TypesBean.BankBean> bankList = new ArrayList<AccountMoneyResponse.TypesBean.BankBean>();
private BankCardAdapter bankCardAdapter;
private ListView bankCardListView;
private TextView addBankTxt;// add bank card button txt and update bank card button txt
private ImageView backImg;
private TextView titleTxt;// up bar's name bank card
private LinearLayout nullBankCardLy;
private InputDialog dialog;
    private LinearLayout rootLayout;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.money_manager_bankcard_layout);
	initview();
}
    /**
     * The card shown on screen; it is seeded from the application object in initview and replaced
     * by the bean returned with result code 8888.
     */
    private AccountMoneyResponse.TypesBean.BankBean bankBean;
private void initview() {
    bankBean= MChatApplication.getInstance().bankBean;
    titleTxt=(TextView)findViewById(R.id.back_name);
    titleTxt.setText(R.string.manager_cashaccount);
    backImg=(ImageView)findViewById(R.id.imageView_back);
    backImg.setOnClickListener(this);
    bankCardListView=(ListView)findViewById(R.id.bankcard_listview);
    nullBankCardLy=(LinearLayout)findViewById(R.id.money_manager_nobank_layout);
    addBankTxt= (TextView) findViewById(R.id.txt_bankcard_btn);
    addBankTxt.setOnClickListener(this);
    rootLayout= (LinearLayout) findViewById(R.id.ll_root);
    bankCardAdapter=new BankCardAdapter(this,R.layout.item_bankcard_layout,bankList);
    bankCardListView.setAdapter(bankCardAdapter);
    // Must run after every view lookup above, since refreshBankCards writes to nullBankCardLy,
    // addBankTxt and the adapter.
    refreshBankCards();
}
    /**
     * 显示提现密码输入弹窗
     */
    private void showPasswordPopup() {
        // The popup gets an empty string, the "isFromManager" marker and an amount of 0.0; its
        // outcome goes to PayPasswordListener, which holds this activity.
        WithdrawPopup popup = new WithdrawPopup(this, "", "isFromManager",0.0);
        popup.setCallback(new PayPasswordListener(this));
        popup.showAtLocation(rootLayout, Gravity.CENTER,0, 0);
    }

/*
refresh bank card list
 */
    public void refreshBankCards() {
        // Clearing first keeps repeated refreshes from growing the list, so each call ends with at
        // most the one bankBean.
        if(bankList.size()>0){
            bankList.clear();
            if(bankCardAdapter!=null)
                bankCardAdapter.notifyDataSetChanged();
        }
        if(bankBean!=null)
            bankList.add(bankBean);
        // With a card, the empty-state layout is hidden and the button shows the update text;
        // without one, it shows the add text on the rounded background.
        if(bankList!=null&&bankList.size()>0)
        {
            nullBankCardLy.setVisibility(View.GONE);
            addBankTxt.setText(R.string.update_authount);
            addBankTxt.setTextColor(getResources().getColor(R.color.white));
            bankCardAdapter.notifyDataSetChanged();
        }else{
            nullBankCardLy.setVisibility(View.VISIBLE);
            addBankTxt.setText(R.string.add_bank);
            addBankTxt.setBackgroundResource(R.drawable.corners_btn);
            addBankTxt.setTextColor(getResources().getColor(R.color.white));
        }
    }
private class BankCardAdapter extends LayoutItemAdapter<AccountMoneyResponse.TypesBean.BankBean>
{
    public BankCardAdapter(Context context, int itemLayoutId,List<AccountMoneyResponse.TypesBean.BankBean> data) { super(context, itemLayoutId, data); }
    @Override
    protected void bindItem(CommonViewHolder holder, int position,AccountMoneyResponse.TypesBean.BankBean bean){
        holder.setImageUrl(R.id.bank_card_bg_img,bean.getBankImgUrl());
        // only the last four digits of the card number are shown
        if(bean.getBankNo().length()>4){
            holder.setText(R.id.txt_bank_acount_code, bean.getBankNo().substring(bean.getBankNo().length()-4,bean.getBankNo().length()));
        }
    }
}


@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	super.onActivityResult(requestCode, resultCode, data);
    // A null intent ends handling here, so result code 8888 is only processed when data comes back
    // with it.
    if(data==null)
        return;
	// Request code 1 rechecks the pay-password flag on the application object: if it is unset,
	// SetPaymentPasswordActivity opens; if it is set, the password popup shows.
	if (requestCode == 1 && resultCode == RESULT_OK) {
        handlePaySetupResult(MChatApplication.getInstance().isSetPayPassword);
	}
	
	// Checked for any request code; if the "bankBean" extra is absent, the old bankBean is kept
	// and the list is just redrawn.
	if(resultCode==8888){
        if(data.getSerializableExtra("bankBean")!=null)
            bankBean= (AccountMoneyResponse.TypesBean.BankBean) data.getSerializableExtra("bankBean");
		refreshBankCards();
		
	}
}

@Override
public void onClick(View v) {
	switch (v.getId()) {
		case R.id.imageView_back:
			finish();
			break;
		case R.id.txt_bankcard_btn:
			Intent mIntent=new Intent();
			// With a card present, the button updates it: a set pay password leads to the password
			// popup, otherwise the user must set one first.
			if(bankList!=null&&bankList.size()>0)//更新银行卡
			{
                if (MChatApplication.getInstance().isSetPayPassword){
                    showPasswordPopup();
                    return;
                }
				mIntent.setClass(this, SetPaymentPasswordActivity.class);
                CommonUtils.startActivityThrottled(this,mIntent);

			}else{//添加银行卡

                // With no card, an empty verification status shows the unverified dialog. A status
                // of "1" opens the bind screen for a result with request code 7777. Any other
                // status opens NewPersionAutoManagerActivity with that status and isRefuseStr.
                if(!StringUtils.isNotEmpty(MChatApplication.getInstance().isSendApplication)){
                    showUnverifiedDialog();
                }else{
                    if(MChatApplication.getInstance().isSendApplication.equals("1")) {
                        Intent mIntent1=new Intent(this, MoneyToBindBankCardActivity.class);
                        startActivityForResult(mIntent1, 7777);
                        return;
                    }else{
                        mIntent.setClass(this, NewPersionAutoManagerActivity.class);
                        mIntent.putExtra("type",MChatApplication.getInstance().isSendApplication) ;
                        mIntent.putExtra("contStr",MChatApplication.getInstance().isRefuseStr);
                    }

               CommonUtils.startActivityThrottled(this,mIntent);
                }

			}

			break;
		default:
			break;
	}
	
}
    /**
     * This activity is the dialog's listener, so its buttons reach onLeftClick and onRightClick.
     * The dialog is kept in the field so those callbacks can dismiss it.
     */
    private void showUnverifiedDialog() {
        dialog = new InputDialog(this);
        dialog.setTitle(R.string.point_out);
        dialog.setPromptText("您暂未认证，认证后可添加银行卡");
        dialog.setButtonTexts("暂不认证", "立即认证");
        dialog.setListener(this);
        dialog.show();
    }

@Override
public void onLeftClick() {
		dialog.dismiss();
}




@Override
protected void onResume() {
	super.onResume();
}


@Override
public void onRightClick() {
	Intent intent=new Intent();
	dialog.dismiss();
    // When a verification status exists, this routes the same way as the add-card path in onClick.
    // Without one, tempValue1 equal to "1" leads to BindVerifySmsActivity with the stored phone.
    // Otherwise a second dialog asks the user to bind a phone, and the method returns without
    // starting anything.
    if(StringUtils.isNotEmpty(MChatApplication.getInstance().isSendApplication))
        if(MChatApplication.getInstance().isSendApplication.equals("1")) {
            intent=new Intent(this, MoneyToBindBankCardActivity.class);
        } else{
            intent.setClass(this, NewPersionAutoManagerActivity.class);
            intent.putExtra("type",MChatApplication.getInstance().isSendApplication) ;
            intent.putExtra("contStr",MChatApplication.getInstance().isRefuseStr);
        }

    else{
		if(CurrentUser.getInstance().tempValue1.equals("1")){
	
            intent.setClass(this,BindVerifySmsActivity.class);
		
	    	intent.putExtra("NotGoMain", true);
			intent.putExtra("phones", CurrentUser.getInstance().mobilePhone);
			intent.putExtra("userName", "");
			intent.putExtra("isFrom", "myUserInfoAuto");
			
		}else{
			// This local dialog hides the field of the same name, so onLeftClick still dismisses
			// the first dialog, while this one is handled by MoneyBankCardDialogListener.
			final InputDialog dialog = new InputDialog(this);
			dialog.setTitle("提示");
			dialog.setPromptText("您的账号尚未绑定手机号码，请先绑定手机号码再进行认证");
			dialog.setButtonTexts("取消","马上绑定");
	        dialog.setListener(new MoneyBankCardDialogListener(this,dialog));
	        dialog.show();
	        return;
		}}

   // Reached only with the bind screen, the auto-manager screen or the SMS verification screen set
   // on the intent.
   CommonUtils.startActivityThrottled(this,intent);

}
    /**
     * 根据是否设置过支付密码做出弹窗提示或者页面跳转
     * @param isSetPayPassword
     */
    final void handlePaySetupResult(boolean isSetPayPassword) {
        if (!isSetPayPassword) {
            Intent intent = new Intent(this, SetPaymentPasswordActivity.class);
            CommonUtils.startActivityThrottled(this, intent);
        } else {
            showPasswordPopup();
        }
    }
    /**
     * On failure, shows a retry dialog whose buttons go to BankCardDialogListener. On success,
     * opens the bind screen with request code 7777, the same code used on the add path.
     */
    final void handlePasswordResult(boolean isSuccess) {
        if (!isSuccess) {
            final InputDialog passwordDialog = new InputDialog(this);
            passwordDialog.hideTitle();
            passwordDialog.setPromptText("支付密码错误,请重试");
            passwordDialog.setButtonTexts("忘记密码", "重试");
            passwordDialog.setRightButtonColor(getResources().getColor(R.color.blue));
            passwordDialog.setListener(new BankCardDialogListener(this, passwordDialog));
            passwordDialog.show();
        } else {
            startActivityForResult(new Intent(this, MoneyToBindBankCardActivity.class), 7777);
        }
    }

}
