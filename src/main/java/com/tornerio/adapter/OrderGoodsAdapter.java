/*
 * Backs a checkout list of purchase items grouped by company. The constructor sorts the caller's
 * list by company name; getView then shows the company name only on a group's first row, and the
 * group's quantity and money totals only on its last. Each bind attaches a fresh
 * PurchaseClickListener holding that row's bean and holder. The minus and plus buttons change the
 * bean's number string in place, refresh the row and report the new grand total through
 * quantityListener. A tap on the number opens NumberModifyDialog, whose result comes back through
 * QuantityDialogCallback. Every total is recomputed by scanning the whole list, and showSaleInfo
 * decides whether the sale rows, subtotal block and divider are visible.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.dialog.NumberModifyDialog;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.ListSorter;
import com.example.ui.R;
import com.galvanix.ichat.bean.PurchaseUtil;
import com.galvanix.ichat.util.StringUtils;

import common.image.loader.ImageLoader;

import java.util.ArrayList;

/**
 * 商品购买列表适配器
 */
public class OrderGoodsAdapter extends BaseAdapter {
	/**
	 * 上下文对象
	 */
	private Context context;
	/**
	 * 供应商对象
	 */
	private ArrayList<PurchaseUtil> items;
	/**
	 * Set in the constructor and not read by any code in this class.
	 */
	private String sourceName;
	/**
	 * 条目的点击事件
	 */
	private PurchaseClickListener itemClickListener;

	/**
	 * Package-private with no setter here, so it is assigned directly; while it is null, button
	 * taps still change the quantity, but nothing outside the row is told.
	 */
	QuantityChangeListener quantityListener;

	/**
	 * Defaults to true. setShowSaleInfo only stores the flag, so rows already on screen keep their
	 * visibility until getView runs for them again.
	 */
	private boolean showSaleInfo = true;

	/**
	 * 行控件点击回调接口
	 */
	public interface QuantityChangeListener {
		/**
		 * totalMoney is the sum of getALLMoney over every item, number is the item's new quantity
		 * string, and moneyTv is the row's subtotal TextView.
		 */
		void onQuantityChanged(float totalMoney, PurchaseUtil item, String number, TextView moneyTv);
	}


	/**
	 * 商品购买页的构造函数
	 */
	public OrderGoodsAdapter(Context context, ArrayList<PurchaseUtil> items, String sourceName) {
		this.context = context;
		this.items = items;
		// Sorting by company name keeps each company's items next to each other. The header and
		// subtotal logic depends on that: it shows the name on a company's first row and the
		// totals on its last row. The caller's list is sorted in place.
		ListSorter sorter = new ListSorter();
		sorter.sortBy(items, "getCompanyname", "asc");
		this.sourceName = sourceName;
	}

	@Override
	public int getCount() {
		// A null list reports 0 rows, so getView is never asked to bind one.
		return items != null ? items.size() : 0;
	}

	@Override
	public PurchaseUtil getItem(int position) {
		// null comes back only when the list itself is null; an out-of-range position on a real
		// list throws from ArrayList.get.
		return items != null ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Views are recycled, so every visibility set further down has to be reset on both
		// branches. Otherwise a reused row keeps its old state.
		PurchaseViewHolder holder;
		// 加载条目的布局
		if (convertView == null) {
			holder = new PurchaseViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.order_list_content_layout, null);
			holder.companyNameTv = (TextView) convertView.findViewById(R.id.big_style_tv);
			holder.productImage = (ImageView) convertView.findViewById(R.id.order_image_iv);
			holder.productNameTv = (TextView) convertView.findViewById(R.id.order_name_tv);
			holder.colorTv = (TextView) convertView.findViewById(R.id.order_color_tv);
			holder.moneyTv = (TextView) convertView.findViewById(R.id.order_money_tv);
			holder.numberTv = (TextView) convertView.findViewById(R.id.order_number_tv_0);
			holder.wayTv = (TextView) convertView.findViewById(R.id.order_way_tv);
			holder.messageEt = (EditText) convertView.findViewById(R.id.order_msg_left_et);
			holder.quantityTv = (TextView) convertView.findViewById(R.id.order_number_tv);
			holder.rightBtn = (ImageView) convertView.findViewById(R.id.order_right_btn);
			holder.leftBtn = (ImageView) convertView.findViewById(R.id.order_left_btn);
			holder.rowTwo = (RelativeLayout) convertView.findViewById(R.id.order_rl_2);
			holder.rowOne = (RelativeLayout) convertView.findViewById(R.id.order_rl_1);
			holder.rowThree = (RelativeLayout) convertView.findViewById(R.id.order_rl_3);
			holder.allCountTv = (TextView) convertView.findViewById(R.id.order_single_all_count_tv);
			holder.allMoneyTv = (TextView) convertView.findViewById(R.id.order_single_all_money_tv);
			holder.saleAllLayout = (LinearLayout) convertView.findViewById(R.id.order_sale_all_ll);
			holder.dividerTv = (TextView) convertView.findViewById(R.id.order_list_fengexian);
			holder.unitTv = (TextView) convertView.findViewById(R.id.order_unit_tv);
			// This runs only when a row is inflated, and later passes override it. Changing
			// showSaleInfo after rows exist affects only newly inflated rows unless getView resets
			// them.
			if (!showSaleInfo) {
				holder.rowTwo.setVisibility(View.GONE);
				holder.rowOne.setVisibility(View.GONE);
				holder.saleAllLayout.setVisibility(View.GONE);
				holder.dividerTv.setVisibility(View.GONE);
			} else {
				holder.rowTwo.setVisibility(View.VISIBLE);
				holder.rowOne.setVisibility(View.VISIBLE);
				holder.saleAllLayout.setVisibility(View.VISIBLE);
				holder.dividerTv.setVisibility(View.VISIBLE);
			}
			convertView.setTag(holder);
		} else {
			holder = (PurchaseViewHolder) convertView.getTag();
		}
		PurchaseUtil bean = getItem(position);
		// A new listener is created on every bind, so clicks always act on the bean currently
		// shown in this recycled row.
		itemClickListener = new PurchaseClickListener(bean, holder);
		holder.companyNameTv.setText(bean.companyname);
		ImageLoader.loadImage(bean.productImg, holder.productImage, 0);
		holder.unitTv.setText(bean.unit);// 单位
		holder.productNameTv.setText(bean.productTitle); // 商品标题
		holder.moneyTv.setText("￥" + bean.getCurPrice());// 商品价格
		// numberTv shows the bare number while quantityTv shows it with an "x" prefix;
		// changeQuantity updates both so they stay in step.
		holder.numberTv.setText(bean.number);// 商品数量
		holder.wayTv.setText(bean.LogisticsName);// 配送方式
		holder.quantityTv.setText("x" + bean.number);

		//右侧按钮的点击事件
		holder.rightBtn.setOnClickListener(itemClickListener);
		//左侧按钮的点击事件
		holder.leftBtn.setOnClickListener(itemClickListener);
		//第二行布局的点击事件
		holder.rowTwo.setOnClickListener(itemClickListener);

		holder.rowThree.setOnClickListener(itemClickListener);

		// The company header appears only on the first row of each company. For example, with
		// companies A, A, B, rows 0 and 2 show a name and row 1 does not.
		if (hasCompanyBefore(position, bean.companyname)) {
			holder.companyNameTv.setVisibility(View.GONE);
		} else {
			holder.companyNameTv.setVisibility(View.VISIBLE);
		}

		// The subtotal block is shown only on a company's last row, meaning the next row has a
		// different company or this is the final row.
		if (isLastOfCompany(position)) {
			if (!showSaleInfo) {
				holder.saleAllLayout.setVisibility(View.GONE);
			} else {
				holder.saleAllLayout.setVisibility(View.VISIBLE);
			}

			if (bean != null) {
				// The count sums quantities across the group: company A with numbers "2" and "3"
				// shows 5.
				holder.allCountTv.setText(countCompanyItems(bean) + "");
			}
			// The subtotal adds getALLMoney for every row with the same company name, wherever
			// those rows sit in the list.
			float temp = sumCompanyMoney(bean);
			if (temp < 1) {
				holder.allMoneyTv.setText("合计:￥" + CommonUtils.formatDecimal(temp) + "");
			} else {
				holder.allMoneyTv.setText("合计:￥" + CommonUtils.formatDecimal(temp) + "");
			}
			holder.dividerTv.setVisibility(View.VISIBLE);
		} else {
			holder.saleAllLayout.setVisibility(View.GONE);
			holder.dividerTv.setVisibility(View.GONE);
		}

		// This runs after the last-of-company check, so the divider's visibility finally depends
		// only on showSaleInfo.
		if (!showSaleInfo) {
			holder.dividerTv.setVisibility(View.GONE);
		} else {
			holder.dividerTv.setVisibility(View.VISIBLE);
		}

		//数量的点击事件
		holder.numberTv.setOnClickListener(itemClickListener);
		return convertView;
	}

	/**
	 * 对于position位置的数据项， 判断前面是否已有相同的公司名称
	 */
	private boolean hasCompanyBefore(int position, String companyId) {
		// This is a linear scan over earlier rows, so binding is O(n) per row. It throws if an
		// earlier companyname is null.
		if (position == 0) {
			return false;
		}
		for (int i = 0; i < position; i++) {
			PurchaseUtil beforBean = getItem(i);
			// The second argument holds the row's company name; equals compares it exactly, so
			// names differing only in case count as different companies.
			if (beforBean.companyname.equals(companyId)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One holder per inflated row, stored as the row's tag, so a recycled row reuses its view
	 * lookups instead of calling findViewById again.
	 */
	class PurchaseViewHolder {
		TextView companyNameTv;
		ImageView productImage;
		TextView productNameTv;
		TextView colorTv;
		TextView moneyTv;
		TextView numberTv, quantityTv;
		EditText messageEt;
		ImageView rightBtn;
		ImageView leftBtn;
		TextView wayTv;
		RelativeLayout rowOne, rowTwo, rowThree;

		TextView allCountTv, allMoneyTv;
		LinearLayout saleAllLayout;
		TextView dividerTv;
		TextView unitTv;

		private PurchaseViewHolder() {
		}
	}

	public void setShowSaleInfo(boolean showSaleInfo) {
		this.showSaleInfo = showSaleInfo;
	}

	private float getItemMoney(PurchaseUtil bean) {
		// Each item's money comes entirely from the bean's getALLMoney; the adapter never
		// multiplies price by quantity itself.
		return bean.getALLMoney();
	}

	/**
	 * Sums every row regardless of company: rows worth 10, 20 and 5 give 35, and an empty list
	 * gives 0.
	 */
	public float getTotalMoney() {
		float total = 0;
		for (int i = 0; i < getCount(); i++) {
			total += getItemMoney(getItem(i));
		}
		return total;
	}

	/**
	 * This relies on the list sorted in the constructor. On an unsorted list, a company could get
	 * several subtotal rows.
	 */
	private boolean isLastOfCompany(int position) {
		// The final row always closes its group, which also keeps the position + 1 lookup below in
		// range.
		if (position == getCount() - 1) {
			return true;
		}
		PurchaseUtil bean = getItem(position);
		PurchaseUtil lastBean = getItem(position + 1);
		return !bean.companyname.equals(lastBean.companyname);
	}

	/**
	 * Adds up quantities rather than counting rows. Items with an empty company name are never
	 * counted, not even against themselves.
	 */
	private int countCompanyItems(PurchaseUtil bean) {
		int number = 0;
		for (int i = 0; i < getCount(); i++) {
			if (StringUtils.isNotEmpty(bean.companyname) && StringUtils.isNotEmpty(getItem(i).companyname)){
				if (bean.companyname.equals(getItem(i).companyname)) {
					// For bean company A with rows A:"2", A:"" and B:"4", the result is 2 + 1 = 3,
					// because getNumber counts the empty number as 1.
					number += getNumber(getItem(i));
				}
			}
		}
		return number;
	}

	/**
	 * Unlike countCompanyItems, there is no empty check here, so a null companyname throws.
	 */
	private float sumCompanyMoney(PurchaseUtil bean) {
		float money = 0;
		for (int i = 0; i < getCount(); i++) {
			if (bean.companyname.equals(getItem(i).companyname)) {
				money += getItemMoney(getItem(i));
			}
		}
		return money;
	}


	/**
	 * Decrement stops at 1, so the quantity never goes below 1 through the buttons. A non-numeric
	 * number throws NumberFormatException, which the IllegalArgumentException catch absorbs,
	 * leaving the row unchanged.
	 */
	private void changeQuantity(boolean plus, PurchaseUtil bean, PurchaseViewHolder holder) {
		try {
			if (bean != null) {
				int temp = Integer.valueOf(bean.number);
				if (plus) {
					// Plus turns "3" into "4", while minus on "1" leaves it at "1".
					bean.number = (temp + 1) + "";
				} else {
					if (temp > 1) {
						bean.number = (temp - 1) + "";
					}
				}
				holder.quantityTv.setText("x" + bean.number);
				holder.numberTv.setText(bean.number);
				// The subtotal money text isn't changed here; the button callers hand
				// holder.allMoneyTv to quantityListener instead.
				holder.allCountTv.setText(countCompanyItems(bean) + "");
			}

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Defaults to 1 when the number is empty or can't be parsed. For example, "" or "abc" counts
	 * as 1 toward the company total.
	 */
	private int getNumber(PurchaseUtil bean) {
		// Starts at 1 so that a missing or unparsable number still counts as one unit.
		int number = 1;
		try {
			if (StringUtils.isNotEmpty(bean.number)) {
				number = Integer.valueOf(bean.number);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return number;
	}

	/**
	 * Called from the quantity dialog. Unlike getView, the money is printed as a raw float without
	 * formatDecimal.
	 */
	void bindRowTotals(PurchaseUtil bean, PurchaseViewHolder holder) {
		if (bean != null) {
			holder.quantityTv.setText("x" + bean.number);
			holder.allCountTv.setText(countCompanyItems(bean) + "");
			// sumCompanyMoney is joined as a plain float, so 12.5 shows as 合计:￥12.5.
			holder.allMoneyTv.setText("合计:￥" + sumCompanyMoney(bean) + "");
		}

	}

	class PurchaseClickListener implements View.OnClickListener {
		PurchaseViewHolder holder;
		PurchaseUtil item;
		// 供数量对话框回调访问外部适配器
		final OrderGoodsAdapter adapter = OrderGoodsAdapter.this;

		public PurchaseClickListener(PurchaseUtil item, PurchaseViewHolder holder) {
			this.item = item;
			this.holder = holder;
		}

		@Override
		public void onClick(View v) {
			// Row and divider clicks use this listener but have no case, so they do nothing here.
			switch (v.getId()) {
				case R.id.order_left_btn:
					// getTotalMoney runs after changeQuantity, so it reads getALLMoney for the
					// updated number string.
					changeQuantity(false, item, holder);
					if (quantityListener != null) {
						quantityListener.onQuantityChanged(getTotalMoney(), item, item.number, holder.allMoneyTv);
					}
					break;
				case R.id.order_right_btn:
					changeQuantity(true, item, holder);
					if (quantityListener != null) {
						quantityListener.onQuantityChanged(getTotalMoney(), item, item.number, holder.allMoneyTv);
					}
					break;
				case R.id.order_number_tv_0:
					// The dialog is built on the adapter's context, not on the clicked view's.
					NumberModifyDialog dialog = new NumberModifyDialog(context);
					try {
						// If the current text isn't numeric, the dialog opens with its own default
						// number.
						dialog.setNumber(Integer.valueOf(((TextView) v).getText().toString()));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					// The callback gets this listener, whose item, holder and adapter fields are
					// package-visible.
					dialog.setNumberListener(new QuantityDialogCallback(this));
					dialog.show();
					break;
			}

		}

	}

}
