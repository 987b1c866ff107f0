/*
 * Publishes a purchase request from a form whose choice lists come from the shared type data in
 * DetailRelaseActivity. When the view is created, the class binds its views and sets click
 * listeners, then copies product types and pay types into local lists. Classification, origin and
 * delivery place are chosen in ChooseListActivity, and onActivityResult maps the returned index
 * back into the same list. Pay type and price type are chosen in AlertDialogs handled by separate
 * listener objects. submitRelease checks the form in a fixed order and posts params to the
 * purchase publish URL with a ReleaseCaigouCallback.
 */
package com.tornerio.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tornerio.bean.CommonBaseBean;
import com.tornerio.ui.ChooseListActivity;
import com.tornerio.ui.DetailRelaseActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.DateTimePicker;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Purchase-release form. Picker data comes from the static DetailRelaseActivity.typeData; a
 * picker whose data is not loaded does not open.
 */
public class BulkMTReleaseCaigouFragment extends BulkCaigouOrSupplyFragment
		implements View.OnClickListener {

	private TextView classifyTv;
	private TextView cityTv;
	private EditText productNameEt;
	private EditText numberEt;
	private EditText priceEt;
	private TextView timeTv;
	TextView factoryPriceTv;
	private TextView addressTv;
	private EditText detailAddressEt;
	TextView payTypeTv;
	private EditText memoEt;
	private Button submitBtn;
	/**
	 * Keys are added as selections and submits happen, and nothing in this class removes them.
	 * This field, payTypeList, factoryPriceTv and payTypeTv are package-private rather than
	 * private.
	 */
	Map<String, String> params = new HashMap<String, String>();// 接口提交的数据
	private List<CommonBaseBean> classifyList;// 产品分类
	List<CommonBaseBean> payTypeList;// 支付方式

	/**
	 * 校验价格小数位不超过两位
	 */
	private boolean isPriceFormat(String price) {
		boolean flag = true;
		String[] strings = price.split("\\.");
		if (strings.length > 1) {
			if (strings[1].length() > 2) {
				flag = false;
			}
		}
		return flag;

	}

	/**
	 * 加载分类
	 */
	private void loadProductTypes() {
		// Appends a copy of the shared product types. If the type data is not loaded yet, the list
		// stays empty and the classification picker opens with no entries.
		if (classifyList == null) {
			classifyList = new ArrayList<CommonBaseBean>();
		}
		if (DetailRelaseActivity.typeData != null
				&& DetailRelaseActivity.typeData.getProductType() != null) {
			classifyList.addAll(DetailRelaseActivity.typeData.getProductType());

		}
	}

	/**
	 * Must run before setClickListeners, which dereferences every view found here.
	 */
	private void bindViews(View view) {

		classifyTv = (TextView) view.findViewById(R.id.ciagou_classify_tv);
		cityTv = (TextView) view.findViewById(R.id.ciagou_city_tv);
		productNameEt = (EditText) view
				.findViewById(R.id.ciagou_product_name_tv);
		numberEt = (EditText) view.findViewById(R.id.ciagou_num_tv);
		priceEt = (EditText) view.findViewById(R.id.ciagou_price_tv);
		timeTv = (TextView) view.findViewById(R.id.ciagou_time_tv);
		factoryPriceTv = (TextView) view
				.findViewById(R.id.ciagou_factory_price_tv);
		addressTv = (TextView) view.findViewById(R.id.ciagou_adress_tv);
		detailAddressEt = (EditText) view
				.findViewById(R.id.gonghuo_detail_1_tv);
		payTypeTv = (TextView) view.findViewById(R.id.ciagou_pay_tv);
		memoEt = (EditText) view.findViewById(R.id.ciagou_detail_tv);
		submitBtn = (Button) view.findViewById(R.id.ciagou_btn);

	}

	/**
	 * 加载支付方式
	 */
	private void loadPayTypes() {
		// Copies pay types only when the shared list exists and is non-empty. Otherwise the pay
		// dialog shows a title with no items.
		if (payTypeList == null) {
			payTypeList = new ArrayList<CommonBaseBean>();
		}
		if (DetailRelaseActivity.typeData != null
				&& DetailRelaseActivity.typeData.getPayTypeDataList() != null
				&& DetailRelaseActivity.typeData.getPayTypeDataList().size() > 0) {
			payTypeList.addAll(DetailRelaseActivity.typeData.getPayTypeDataList());

		}

	}

	/**
	 * 发布采购
	 */
	private void submitRelease() {
		// Checks run in this order: login, classification, product name, quantity, price,
		// valid-until date, delivery city, price type. Origin and pay type are not required here.
		if (TextUtils.isEmpty(CurrentUser.getInstance().userCustomerId)) {
			Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		params.put("CustomerId", CurrentUser.getInstance().userCustomerId);
		if (params.get("materialId") == null) {
			Toast.makeText(getActivity(), "请选择分类", Toast.LENGTH_SHORT).show();
			return;
		}
		String productName = productNameEt.getText().toString();
		if (TextUtils.isEmpty(productName)) {
			Toast.makeText(getActivity(), "请输入产品名称", Toast.LENGTH_SHORT).show();
			return;
		}

		String proNum = numberEt.getText().toString();
		if (TextUtils.isEmpty(proNum)) {
			Toast.makeText(getActivity(), "请输入产品数量", Toast.LENGTH_SHORT).show();
			return;
		}
		// Non-digit or oversized input is rejected with a toast. Negative counts are not rejected.
		try {
			// "0" and "00" are rejected as zero. Anything larger than int range, or not made of
			// digits, reaches the catch.
			if (Integer.parseInt(proNum) == 0) {
				Toast.makeText(getActivity(), "产品数量不能为0", Toast.LENGTH_SHORT).show();
				return;
			}
		} catch (NumberFormatException e) {
			Toast.makeText(getActivity(), "请输入正确的数量", Toast.LENGTH_SHORT).show();
			return;
		}
		// An empty price is sent as "0", so the price is optional and passes both later price
		// checks.
		String price = "0";
		if (StringUtils.isNotEmpty(priceEt.getText().toString())) {
			price = priceEt.getText().toString();
		} else {
			price = "0";
		}
		params.put("ProductPrice", price);
		double priceValue;
		try {
			priceValue = Double.parseDouble(price);
		} catch (NumberFormatException e) {
			Toast.makeText(getActivity(), "请输入正确的价格", Toast.LENGTH_SHORT).show();
			return;
		}
		// 99999999.99 passes and 100000000 is rejected. "3.456" passes the range check but fails
		// the two-decimal check.
		if (priceValue >= 100000000.0d) { // 判断价格不能超过一亿
			Toast.makeText(getActivity(), "价格不能超过99999999.99",
					Toast.LENGTH_SHORT).show();
			return;
		} else if (!isPriceFormat(price)) { // 只能输入小数点后两位
			Toast.makeText(getActivity(), "价格只能输入到小数点后两位",
					Toast.LENGTH_SHORT).show();
			return;
		}

		// The date picker writes into timeTv, so an empty label means no date was chosen.
		String standardJgDate = timeTv.getText().toString();
		if (TextUtils.isEmpty(standardJgDate)) {
			Toast.makeText(getActivity(), "请选择有效期", Toast.LENGTH_SHORT).show();
			return;
		}

		// Delivery city and price type are checked as params keys rather than as displayed text.
		if (params.get("DeliveryCityId") == null) {
			Toast.makeText(getActivity(), "请选择交割地", Toast.LENGTH_SHORT).show();
			return;
		}
		if (params.get("PriceType") == null) {
			Toast.makeText(getActivity(), "请选择价格类型", Toast.LENGTH_SHORT).show();
			return;
		}

		params.put("address", detailAddressEt.getText().toString());
		params.put("ProductName", productName);
		params.put("ProductCount", proNum);
		params.put("StandardJgDate", standardJgDate);
		// Memo is sent only when it is non-blank after trimming. The detail address is always
		// sent, even when it is empty.
		if (!TextUtils.isEmpty(memoEt.getText().toString().trim())) {
			params.put("Memo", memoEt.getText().toString().trim());
		}
		HttpRequestManager.getInstance().postWithContext(ApiUrls.zhaoMeiPublishPurchaseUrl,
				params, getActivity(), new ReleaseCaigouCallback(this));

	}

	/**
	 * 显示支付方式
	 */
	private void showPayTypeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("请选择支付方式");
		String[] items = null;
		if (payTypeList != null && payTypeList.size() > 0) {
			items = new String[payTypeList.size()];
			for (int i = 0; i < payTypeList.size(); i++) {
				items[i] = payTypeList.get(i).getPayType();
			}

			builder.setItems(items, new ReleaseCaigouTypeListener(this, items));
		}
		Dialog dialog = builder.create();
		// The window exists only after create(), so the transparent background is set between
		// create and show.
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.show();
	}

	private void showPriceTypeDialog() {
		// Without price type data, the click does nothing and no message is shown.
		if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPriceType() == null)
			return;
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),
				AlertDialog.THEME_HOLO_LIGHT);
		builder.setTitle("请选择价格类型");
		String[] items = new String[DetailRelaseActivity.typeData
				.getPriceType().size()];
		for (int i = 0; i < DetailRelaseActivity.typeData.getPriceType().size(); i++) {
			items[i] = DetailRelaseActivity.typeData.getPriceType().get(i)
					.getPriceType();
		}
		builder.setItems(items, new PriceTypeDialogListener(this, items));
		Dialog dialog = builder.create();
		dialog.getWindow().setBackgroundDrawableResource(
				android.R.color.transparent);
		dialog.show();

	}

	/**
	 * The edit texts also get this listener, but onClick has no case for their ids, so their
	 * clicks fall to default.
	 */
	public void setClickListeners(View view) {
		classifyTv.setOnClickListener(this);
		cityTv.setOnClickListener(this);
		productNameEt.setOnClickListener(this);
		numberEt.setOnClickListener(this);
		priceEt.setOnClickListener(this);
		timeTv.setOnClickListener(this);
		factoryPriceTv.setOnClickListener(this);
		addressTv.setOnClickListener(this);
		payTypeTv.setOnClickListener(this);
		memoEt.setOnClickListener(this);

		submitBtn.setOnClickListener(this);

	}

	/**
	 * Request codes that route chooser results in onActivityResult. They differ from one another.
	 */
	private static final int SEARCHCLASSIFY = 201;
	private static final int SEARCHPLACE = 301;
	private static final int SEARCHDELIVERY = 302;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (data == null) {
			return;
		}
		int index = -1;
		switch (requestCode) {
		case SEARCHCLASSIFY:

			index = data.getIntExtra("data", -1);
			// -1 means the chooser returned no index, and the earlier selection is kept.
			if (index == -1) {
				return;
			}
			classifyTv.setText(classifyList.get(index).getMaterialName());
			params.put("materialId", classifyList.get(index).getId() + "");
			break;
		case SEARCHPLACE:
			index = data.getIntExtra("data", -1);
			if (index == -1) {
				return;
			}
			// This is reached only after the origin picker opened, which required the place data
			// to be present. The index assumes that list has not changed since then.
			cityTv.setText(DetailRelaseActivity.typeData.getPlaceData()
					.get(index).getAreaName());
			params.put("OriginProvinceId", DetailRelaseActivity.typeData
					.getPlaceData().get(index).getId()
					+ "");
			break;
		case SEARCHDELIVERY:
			index = data.getIntExtra("data", -1);
			if (index == -1) {
				return;
			}
			addressTv.setText(DetailRelaseActivity.typeData.getAreaData()
					.get(index).getAreaName());
			// The delivery area's name and its area id are both sent. DeliveryCityId is the key
			// that submitRelease requires.
			params.put("DeliveryAddress", DetailRelaseActivity.typeData
					.getAreaData().get(index).getAreaName());
			params.put("DeliveryCityId", DetailRelaseActivity.typeData
					.getAreaData().get(index).getAreaId()
					+ "");
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.ciagou_classify_tv:
			// Unlike the other pickers, this one opens even when classifyList is empty, and then
			// shows no entries.
			String classifyNames[] = new String[classifyList.size()];
			for (int i = 0; i < classifyList.size(); i++) {
				classifyNames[i] = classifyList.get(i).getMaterialName();
			}
			intent = new Intent(getActivity(), ChooseListActivity.class);
			intent.putExtra(ChooseListActivity.EXTRA_DATA, classifyNames);
			intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择分类");
			startActivityForResult(intent, SEARCHCLASSIFY);
			break;
		case R.id.ciagou_city_tv:// 产地
			if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPlaceData() == null) break;
			String priceNames[] = new String[DetailRelaseActivity.typeData
					.getPlaceData().size()];
			for (int i = 0; i < DetailRelaseActivity.typeData.getPlaceData()
					.size(); i++) {
				priceNames[i] = DetailRelaseActivity.typeData.getPlaceData()
						.get(i).getAreaName();
			}
			intent = new Intent(getActivity(), ChooseListActivity.class);
			intent.putExtra(ChooseListActivity.EXTRA_DATA, priceNames);
			intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择产地");
			startActivityForResult(intent, SEARCHPLACE);
			break;
		case R.id.ciagou_adress_tv:// 交割地
			if (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getAreaData() == null) break;
			String areaNames[] = new String[DetailRelaseActivity.typeData
					.getAreaData().size()];
			for (int i = 0; i < DetailRelaseActivity.typeData.getAreaData()
					.size(); i++) {
				areaNames[i] = DetailRelaseActivity.typeData.getAreaData()
						.get(i).getAreaName();
			}
			intent = new Intent(getActivity(), ChooseListActivity.class);
			intent.putExtra(ChooseListActivity.EXTRA_DATA, areaNames);
			intent.putExtra(ChooseListActivity.EXTRA_TITLE, "请选择交割地");
			startActivityForResult(intent, SEARCHDELIVERY);

			break;
		case R.id.ciagou_pay_tv:// 支付方式
			showPayTypeDialog();
			break;
		case R.id.ciagou_time_tv:// 有效期
			new DateTimePicker(getActivity(), timeTv).show();
			break;
		case R.id.ciagou_factory_price_tv:
			showPriceTypeDialog();
			break;
		case R.id.ciagou_btn:
			// The application login flag gates submit. submitRelease also requires a non-empty
			// userCustomerId.
			if (MChatApplication.getInstance().isLogin) {
				submitRelease();
			} else {
				CommonUtils.showLoginDialog(getActivity());
				return;
			}
			break;
		default:
			break;
		}

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_mt_release_caigou_layout,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		bindViews(view);
		setClickListeners(view);
		// Classification and pay types are copied once, here. If the shared data loads later,
		// these two lists do not see it, while origin, delivery and price type read the shared
		// data on every click.
		loadProductTypes();
		loadPayTypes();
	}

}
