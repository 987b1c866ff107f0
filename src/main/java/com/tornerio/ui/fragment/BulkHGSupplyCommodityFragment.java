/*
 * Builds and sends a bulk supply listing from a form of picked and typed fields. A click on a
 * picker field reloads its options from a local database manager into a field list, then opens a
 * chooser with a request code. onActivityResult uses the returned index to read that same list,
 * then fills the text view and the shared params map. submit checks the fields in a fixed order
 * and stops at the first one that fails. It then fills the rest of params and posts them with a
 * BulkSupplyCallback. The grade picker needs a manufacturer to be chosen first.
 */
package com.tornerio.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.HGManuesBean;
import com.tornerio.bean.HGProductBean;
import com.tornerio.bean.HGVaritesBean;
import com.tornerio.ui.AreaOrTypesSLListActivity;
import com.tornerio.ui.ChooseListActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.HGManuesDBManager;
import com.galvanix.ichat.db.HGProductDBManager;
import com.galvanix.ichat.db.HGVartesDBManager;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BulkHGSupplyCommodityFragment extends SearchBaseFragment implements
		View.OnClickListener {

	/**
	 * Request body built up over time: picker results write their ids here as they arrive, and
	 * submit adds the typed fields. Nothing in this class clears it, so a value stays until a
	 * later pick or submit overwrites it.
	 */
	private Map<String, String> params = new HashMap<String, String>();
	private TextView tv_category;// 品种
	private TextView tv_manufactor;// 厂家
	private TextView tv_grade;// 牌号
	private TextView tv_currency;// 币种
	private TextView tv_address;// 交货地点
	private EditText et_productname;// 品牌
	private EditText et_price;// 价格
	private EditText et_num;// 数量
	private EditText et_warehouse;
	private EditText et_addressinfomation;// 详细地址（交货地点）
	private TextView tv_time;// 发货日期
	private TextView btn_release;// 提交

	private String categoryId = "";
	/**
	 * Set by the manufacturer result. The grade picker reads it to query grades for that
	 * enterprise, and refuses to open while it is empty.
	 */
	private String enterpriseId = "";
	private String grademarkId = "";

	// 本地数据库查询结果
	private List<HGVaritesBean> varitesList = new ArrayList<HGVaritesBean>();
	/**
	 * The chooser returns only an index, so these lists must not change between opening a picker
	 * and getting its result. onClick reloads each list just before it launches the picker that
	 * uses it.
	 */
	private List<HGManuesBean> manuesList = new ArrayList<HGManuesBean>();
	private List<HGProductBean> productList = new ArrayList<HGProductBean>();

	/**
	 * This array is filled when the fragment is created and again when the currency picker is
	 * opened. The SEARCHCURRENCY result reads it by index, so it must be set before that result
	 * arrives.
	 */
	private String currencyNames[] = { "人民币", "美元" };
	/**
	 * Request codes that let onActivityResult tell which picker returned. Each value is unique
	 * within this fragment.
	 */
	private static final int SEARCHVARITIES = 401;
	private static final int SEARCHMANUFACTOR = 402;
	private static final int SEARCHGRADEMARK = 403;
	private static final int SEARCHCURRENCY = 404;
	private static final int SEARCHAREA = 405;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_hg_releasecaigou_layout,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initViews(view);
	}

	/**
	 * Only the picker fields, the date field and the submit button get this fragment as click
	 * listener. The edit texts are just read by submit.
	 */
	private void initViews(View view) {

		tv_category = (TextView) view.findViewById(R.id.ciagou_category_tv);
		tv_category.setOnClickListener(this);
		tv_manufactor = (TextView) view
				.findViewById(R.id.ciagou_manufactor_tv);
		tv_manufactor.setOnClickListener(this);
		tv_grade = (TextView) view.findViewById(R.id.ciagou_grade_tv);
		tv_grade.setOnClickListener(this);
		tv_currency = (TextView) view.findViewById(R.id.ciagou_currency_tv);
		tv_currency.setOnClickListener(this);
		tv_address = (TextView) view.findViewById(R.id.ciagou_adress_tv);
		tv_address.setOnClickListener(this);

		et_productname = (EditText) view
				.findViewById(R.id.ciagou_product_name_tv);
		et_price = (EditText) view.findViewById(R.id.ciagou_price_tv);
		et_num = (EditText) view.findViewById(R.id.ciagou_num_tv);
		et_warehouse = (EditText) view.findViewById(R.id.ciagou_warehouse_tv);
		et_addressinfomation = (EditText) view
				.findViewById(R.id.ciagou_addressinfomation_tv);
		tv_time = (TextView) view.findViewById(R.id.ciagou_time_tv);
		tv_time.setOnClickListener(this);

		btn_release = (TextView) view.findViewById(R.id.ciagou_btn);
		btn_release.setOnClickListener(this);
	}

	// 校验价格小数位不超过两位
	private boolean isPriceFormat(String price) {
		boolean flag = true;
		// The pattern is escaped because split takes a regex. "12.345" gives ["12","345"], whose
		// fraction has 3 digits, so the result is false. "12.5" passes. "12." splits to ["12"]
		// because trailing empty strings are dropped, so it also passes.
		String[] strings = price.split("\\.");
		if (strings.length > 1) {
			if (strings[1].length() > 2) {
				flag = false;
			}
		}
		return flag;

	}

	/**
	 * Checks run in this order: login, category, manufacturer, grade, currency, price, quantity,
	 * delivery place. createUserId and price are already in params when a later check fails.
	 */
	private void submit() {
		if (TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
			Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		params.put("createUserId", CurrentUser.getInstance().userCustomerId);
		// Category is checked through its params key, which only the picker result sets.
		// Manufacturer, grade and currency are checked through their displayed text.
		if (params.get("categoryId") == null) {
			Toast.makeText(getActivity(), "请选择品种", Toast.LENGTH_SHORT).show();
			return;
		} else if (TextUtils.isEmpty(tv_manufactor.getText().toString())) {
			Toast.makeText(getActivity(), "请选择厂家", Toast.LENGTH_SHORT).show();
			return;
		} else if (TextUtils.isEmpty(tv_grade.getText().toString())) {
			Toast.makeText(getActivity(), "请选择牌号", Toast.LENGTH_SHORT).show();
			return;
		} else if (TextUtils.isEmpty(tv_currency.getText().toString())) {
			Toast.makeText(getActivity(), "请选择币种", Toast.LENGTH_SHORT).show();
			return;
		}
		String price;
		// An empty price becomes "0", so price is optional and passes the range check. A
		// non-numeric entry is rejected with a toast.
		if (StringUtils.isNotEmpty(et_price.getText().toString())) {
			price = et_price.getText().toString();
		} else {
			price = "0";
		}
		params.put("price", price);
		double priceValue;
		try {
			priceValue = Double.parseDouble(price);
		} catch (NumberFormatException e) {
			Toast.makeText(getActivity(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
			return;
		}
		// 99999999.99 passes and 100000000 is rejected. The decimal check comes after the range
		// check, so "5.123" gets the decimal message.
		if (priceValue >= 100000000.0d) { // 判断价格不能超过一亿
			Toast.makeText(getActivity(), "价格不能超过99999999.99",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (!isPriceFormat(price)) { // 只能输入小数点后两位
			Toast.makeText(getActivity(), "价格只能输入到小数点后两位",
					Toast.LENGTH_SHORT).show();
			return;
		}

        String num = et_num.getText().toString();
		if (TextUtils.isEmpty(num)) {
			Toast.makeText(getActivity(), "请输入数量", Toast.LENGTH_SHORT).show();
			return;
		}
		// Non-digits or values above Integer.MAX_VALUE are rejected with a toast. Negative
		// numbers are not rejected here.
		try {
			// "0" and "000" both parse to 0 and are rejected.
			if (Integer.parseInt(num) == 0) {
				Toast.makeText(getActivity(), "数量不能为0", Toast.LENGTH_SHORT).show();
				return;
			}
		} catch (NumberFormatException e) {
			Toast.makeText(getActivity(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(tv_address.getText().toString())) {
			Toast.makeText(getActivity(), "请选择交货地点", Toast.LENGTH_SHORT).show();
			return;
		}

		// The address key takes the typed detail address. The picked area goes in separately as
		// areaId. Warehouse, brand name and detail address are optional and may be sent empty.
		params.put("address", et_addressinfomation.getText().toString());
		params.put("number", et_num.getText().toString());
		params.put("pinpai", et_productname.getText().toString());
		params.put("wareHouse", et_warehouse.getText().toString());

		// No check comes before this, so the delivery time is sent as the date field's text, even
		// when it is empty.
		params.put("deliveryTime", tv_time.getText().toString());
		params.put("urtext", "示例平台");

		HttpRequestManager.getInstance().postWithContext(ApiUrls.huaGongAddGongHuoUrl,
				params, getActivity(), new BulkSupplyCallback(this));
	}

	@Override
	public void search(String city, String commodity, String material) {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result with no Intent has nothing to apply. resultCode is not checked, so any returned
		// data with an index is applied.
		if (data == null) {
			return;
		}
		int index = -1;

		switch (requestCode) {
		case SEARCHVARITIES:
			// -1 is the default when the chooser returns no "data" extra. In that case the earlier
			// selection stays as it was.
			index = data.getIntExtra("data", -1);
			if (index != -1) {
				tv_category.setText(varitesList.get(index).getMaterialName());
				params.put("categoryId", varitesList.get(index).getVid());
				categoryId = varitesList.get(index).getVid();
			}
			break;
		case SEARCHMANUFACTOR:
			index = data.getIntExtra("data", -1);
			if (index != -1) {
				tv_manufactor
						.setText(manuesList.get(index).getEnterpriseName());
				params.put("enterpriseId",
						manuesList.get(index).getMid() + "");
				enterpriseId = manuesList.get(index).getMid();
				// Grades are listed per enterprise, so changing the manufacturer clears the shown
				// grade and puts a null brandId. submit then blocks until a grade is picked again.
				tv_grade.setText("");
                params.put("brandId",null);
			}
			break;
		case SEARCHGRADEMARK:
			index = data.getIntExtra("data", -1);
			if (index != -1) {
				tv_grade.setText(productList.get(index).getBrandName());
				params.put("brandId", productList.get(index).getId() + "");
			}
			break;
		case SEARCHCURRENCY:// 币种
			index = data.getIntExtra("data", -1);
			if (index != -1) {
				String currencyNum = "";
				// The mapping uses the picked name, not the index: "人民币" sends "1" and any other
				// entry sends "2". For example, index 1 reads "美元" and sends "2".
				if (currencyNames[index].equals("人民币")) {
					currencyNum = "1";// 人民币
				} else {
					currencyNum = "2";// 美元
				}
				tv_currency.setText(currencyNames[index].toString());
				params.put("Currency", currencyNum + "");
			}
			break;
		case SEARCHAREA: // 交货地点
			// This picker returns ids and names as extras, not an index. Only the city id is
			// stored as areaId, and the label reads "area - city".
			String cityId = data.getStringExtra("cityID");
			String cityName = data.getStringExtra("cityName");
			data.getStringExtra("areaId");
			String addressName = data.getStringExtra("areaName");
			params.put("areaId", cityId);
			tv_address.setText(addressName + " - " + cityName);
			break;
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		int requstCode = -1;
		String[] materNames;
		switch (v.getId()) {
		case R.id.ciagou_category_tv: // 品种

			// The list is rebuilt on every open, so the index the chooser returns lines up with
			// the names shown.
			varitesList = HGVartesDBManager.getManager().queryVarList();
			materNames = new String[varitesList.size()];
			for (int i = 0; i < varitesList.size(); i++) {
				materNames[i] = varitesList.get(i).getMaterialName();
			}
			intent = new Intent(getActivity(), ChooseListActivity.class);
			intent.putExtra(ChooseListActivity.EXTRA_DATA, materNames);
			intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择品种");
			requstCode = SEARCHVARITIES;
			startActivityForResult(intent, requstCode);
			break;
		case R.id.ciagou_manufactor_tv:// 厂家

			manuesList = new ArrayList<HGManuesBean>();
			manuesList = HGManuesDBManager.getManager().queryHGManuesBeanList();
			// With no manufacturers in the local database, no picker opens and only a toast is
			// shown.
			if (manuesList.size() > 0) {
				materNames = new String[manuesList.size()];
				for (int i = 0; i < manuesList.size(); i++) {
					materNames[i] = manuesList.get(i).getEnterpriseName();
				}
				intent = new Intent(getActivity(), ChooseListActivity.class);
				intent.putExtra(ChooseListActivity.EXTRA_DATA, materNames);
				intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择厂家");
				requstCode = SEARCHMANUFACTOR;
				startActivityForResult(intent, requstCode);
			} else {
				Toast.makeText(getActivity(), "未检索到厂家", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			break;
		case R.id.ciagou_grade_tv:// 牌号

			if (StringUtils.isNotEmpty(enterpriseId)) {
				productList = HGProductDBManager.getManager()
						.queryHGProductBeanList(enterpriseId);
			} else {
				Toast.makeText(getActivity(), "请先选择厂家", Toast.LENGTH_SHORT)
						.show();
				return;
			}
			if (productList.size() > 0) {
				materNames = new String[productList.size()];

				for (int i = 0; i < productList.size(); i++) {
					materNames[i] = productList.get(i).getBrandName();
				}
				intent = new Intent(getActivity(), ChooseListActivity.class);
				intent.putExtra(ChooseListActivity.EXTRA_DATA, materNames);
				intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择牌号");
				requstCode = SEARCHGRADEMARK;
				startActivityForResult(intent, requstCode);

			} else {
				Toast.makeText(getActivity(), "未检索到牌号", Toast.LENGTH_SHORT)
						.show();
				return;
			}

			break;
		case R.id.ciagou_currency_tv: // 币种
			currencyNames = new String[] { "人民币", "美元" };

			intent = new Intent(getActivity(), ChooseListActivity.class);
			intent.putExtra(ChooseListActivity.EXTRA_DATA, currencyNames);
			intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择币种");
			requstCode = SEARCHCURRENCY;
			startActivityForResult(intent, requstCode);

			break;
		case R.id.ciagou_adress_tv: // 交货地点
			intent = new Intent(getActivity(), AreaOrTypesSLListActivity.class);
			requstCode = SEARCHAREA;
			startActivityForResult(intent, requstCode);
			break;
		case R.id.ciagou_time_tv:
			// The picker is given tv_time. submit later reads that view's text as deliveryTime.
			new DateTimePicker(getActivity(), tv_time).show();
			break;
		case R.id.ciagou_btn: // 提交数据
			// The application login flag gates the submit button. submit itself also requires a
			// non-empty userCustomerId.
			if (MChatApplication.getInstance().isLogin) {
				submit();
			} else {
				CommonUtils.showLoginDialog(getActivity());
				return;
			}
			break;

		default:
			break;
		}

	}
}
