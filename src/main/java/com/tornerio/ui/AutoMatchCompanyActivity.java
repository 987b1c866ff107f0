/*
 * Lets the user type or pick a company name; the rows come from companyNames, a list shared by the
 * activity and CompanyNameAdapter. AutoMatchCompanyTextWatcher is attached to the input, and
 * searchCompany and searchSupplier issue GET requests whose callbacks receive the search code. The
 * "fromStr" extra chooses the mode. When it is empty, the right title button sends the name for
 * company verification through submitCompanyName. When it has any other value, the button returns
 * the trimmed name under "info" with result code 64. The value "inquiry_mysupplier" turns the
 * screen into a search that returns as soon as a row is tapped.
 */
package com.tornerio.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;

public class AutoMatchCompanyActivity extends CommonBaseActivity implements
		View.OnClickListener {
	CompanyNameAdapter adapter ;
	private EditText et_company_name ;
	ArrayList<String> companyNames = new ArrayList<String>();
	private RecyclerView rv_company_name ;
	private String oldContent ;
	/**
	 * Set only in the row-click branch, just before the setText call that also fires the text
	 * watcher.
	 */
	boolean itemSelected ;
	private boolean isEnabled = true;
	/**
	 * Defaults to empty so the StringUtils checks below read a missing extra as "no source".
	 */
	String fromStr = "" ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_auto_match_company);
		initView();
	}
	
	private void initView(){
		rv_company_name = (RecyclerView) findViewById(R.id.rv_company_name);
		et_company_name = (EditText) findViewById(R.id.et_company_name);
		findViewById(R.id.title_left_iv).setOnClickListener(this);
		TextView title_right_tv = (TextView) findViewById(R.id.title_right_tv);
		TextView title_mid_tv = (TextView) findViewById(R.id.title_mid_tv);
		// May be null; TextUtils.isEmpty below handles both null and "".
		oldContent = getIntent().getStringExtra("oldContent");
		
		//判断来源
		if(getIntent().getStringExtra("fromStr") != null){
			fromStr = getIntent().getStringExtra("fromStr");
		}
		
		// In search mode the right title text gets no click listener here, so only row taps return
		// a result.
		if(StringUtils.isNotEmpty(fromStr) && fromStr.equals("inquiry_mysupplier")){
			title_mid_tv.setText("搜索");
			et_company_name.setHint("搜索公司名称");
		}else{
			title_mid_tv.setText(R.string.Company);
			title_right_tv.setText(R.string.up_step);
			title_right_tv.setOnClickListener(this);
		}
		
		adapter = new CompanyNameAdapter(this, R.layout.item_company_name, companyNames);
		rv_company_name.setLayoutManager(new LinearLayoutManager(this));
		rv_company_name.setAdapter(adapter);
		// Registered before the old content is filled in, so that pre-fill also reaches the
		// watcher.
		et_company_name.addTextChangedListener(new AutoMatchCompanyTextWatcher(this));
		
		if(!TextUtils.isEmpty(oldContent)){
			et_company_name.setText(oldContent);
			// Puts the cursor after the pre-filled text, e.g. at index 5 for "Tesla".
			et_company_name.setSelection(oldContent.length());
		}
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.title_right_tv:
			// Input that is only whitespace counts as empty and just shows a toast.
			if(StringUtils.isEmpty(et_company_name.getText().toString().trim())){
				Toast.makeText(getApplicationContext(), R.string.text23, Toast.LENGTH_SHORT).show();
				return ;
			}
			CommonUtils.hideKeyboard(AutoMatchCompanyActivity.this,et_company_name);
			// With no source, the name goes to the verification request; with any source, it is
			// handed back to the caller instead.
			if(StringUtils.isEmpty(fromStr)){
				submitCompanyName();
			}else{
				intent = new Intent();
				intent.putExtra("info", et_company_name.getText().toString().trim());
				setResult(64, intent);
				finish();
			}
			break;
		case R.id.ll_company_name:
			itemSelected = true ;
			// The tag is the adapter position stored by convert, used here as an index into
			// companyNames.
			int pos = (Integer) v.getTag();
			et_company_name.setText(companyNames.get(pos));
			et_company_name.setSelection(et_company_name.getText().toString().length()); 
			
			//从我的供应商搜索过来时直接返回选中的公司
			if(StringUtils.isNotEmpty(fromStr) && fromStr.equals("inquiry_mysupplier")){
				intent = new Intent();
				intent.putExtra("info", et_company_name.getText().toString());
				setResult(64, intent);
				finish();
			}
			
			break;
		case R.id.title_left_iv:
			CommonUtils.hideKeyboard(AutoMatchCompanyActivity.this,et_company_name);
			finish();
			break;
		default:
			break;
		}
	}
	
	/**
     * 查询供应商
     * @param searchCode
     */
    final void searchSupplier(final String searchCode){
    	// Requests page 1 with a page size of 10000, which in effect fetches all matching
    	// suppliers at once; the keyword is URL-encoded and the user parameters are appended.
    	String url = ApiUrls.gylMySupplierUrl+"Method=mysupplier&PageIndex=1&pageSize=10000&keyWord="+
		StringUtils.encode(searchCode)+CommonUtils.buildUserParams();
		
    	HttpRequestManager.getInstance().getText(url, new AutoMatchCompanySupplierCallback(this, searchCode));
    }
    
	
	 /**
	  * Queries the enterprise search endpoint for the first page of matches; CommonUtils appends
	  * the user customer id to the URL.
	  */
	 final void searchCompany(final String searchCode){
		 HttpRequestManager.getInstance().getText(
				 CommonUtils.appendUserCustomerId(ApiUrls.ENTERPRISE_SEARCH_URL+
						 "methodData=SearchEntCond&PageIndex=1&Keyword="+StringUtils.encode(searchCode)), new AutoMatchCompanySearchCallback(this, searchCode));
	    }

	/**
	 * 提交企业认证
	 */

	private void submitCompanyName(){
		// Stays empty when the trimmed input is blank, and the request then carries an empty
		// CompanyName.
		String companyNameEncode = "";
		if (StringUtils.isNotEmpty(et_company_name.getText().toString().trim())) {
			companyNameEncode = StringUtils.encode(et_company_name.getText().toString().trim());
		}
		// Only the company name is URL-encoded; the account id, customer id and user key are
		// appended as they are.
		String url = ApiUrls.COMPANY_APPROVE_URL + "&AccountID=" + CurrentUser.getInstance().accountId;
		String params = url + "&CompanyName=" + companyNameEncode ;
		params += "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId ;
		params += "&UserKey=" + MChatApplication.getInstance().UserKey;

		HttpRequestManager.getInstance().getText(params, new AutoMatchCompanyCallback(this));
	}
	
	/**
	 *  公司名称列表adapter
	 */
	class CompanyNameAdapter extends SimpleRecyclerAdapter<String>{
		CompanyNameAdapter(Context context, int layoutId, ArrayList<String> datas) {
			super(context, layoutId, datas);
		}
		
		@Override
		protected void convert(RecyclerItemHolder holder, int position, String item) {
			holder.setText(R.id.tv_company_name, item);
			// Every row sends its clicks to the activity's onClick, with its position as the tag
			// that the ll_company_name branch reads.
			holder.setClickListenerWithTag(R.id.ll_company_name,AutoMatchCompanyActivity.this,position);
		}
	}

}
