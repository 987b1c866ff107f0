/*
 * Drop-down popup that lists industries in a single ListView for several exhibition and order
 * screens. The inner adapter binds each row, and each row's ExhibitionIndustryClickListener writes
 * the chosen bean and name into this popup's package-private fields and then dismisses it. Results
 * leave the popup in the dismiss override, which checks the concrete type of the hosting activity
 * and calls that screen's filter method. Dismiss also runs on outside touches, so the activity is
 * called on every close, not only after a row is picked.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.IndestryBean;
import com.tornerio.ui.ElectronicsProgrammeActivtity;
import com.tornerio.ui.ExhibitionActivitiesActivity;
import com.tornerio.ui.ExihibitionDelegateOrderActivity;
import com.tornerio.ui.ExihibitionPurChaseOrderActivity;
import com.tornerio.ui.ExihibitionSupplyOrderActivity;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;

public class ExhibitionIndustryPopup extends PopupWindow implements View.OnClickListener {

	private ListView industryList;

	private ExhibitionIndustryAdapter industryAdapter;
	private ArrayList<String> industryNames = new ArrayList<String>();

	private ArrayList<IndestryBean.TypesBean.DataListBean> industries = new ArrayList<IndestryBean.TypesBean.DataListBean>();

	private Activity activity;

	/**
	 * Set only by row clicks. It stays null until a row is tapped, and dismiss passes that null on
	 * if the user closes without picking.
	 */
	IndestryBean.TypesBean.DataListBean selectedIndustry;
	private String selectedName = "不限";
	/**
	 * Name the adapter uses to color the matching row red. The constructor seeds it, and each row
	 * click overwrites it.
	 */
	String selectedIndustryName;
	private String flag = "";
	private Integer backgroundColor;
	private int selectedIndex = -1;

	public interface IndustryCallback {
		void onIndustrySelected(int index);
	}

	/**
	 * Optional listener that receives the tapped row's position. It may be null, and the click
	 * listener checks for that.
	 */
	IndustryCallback industryCallback;

	/**
	 * Leaves activity and the lists unset and builds no content view, because only the
	 * six-argument constructor calls initView.
	 */
	public ExhibitionIndustryPopup(Context context) {
		super(context);
	}

	public ExhibitionIndustryPopup(Context context, ArrayList<String> names, ArrayList<IndestryBean.TypesBean.DataListBean> datas, String type,String industryName,String flag) {
		this(context);
		// The context must be an Activity or this cast fails. Dismiss later tests the same object
		// against each screen type.
		activity = ((Activity) context);

		industryNames = names;
		industries = datas;
		selectedName = type;
		selectedIndustryName = industryName;
		this.flag = flag;
		initView();
	}

	private void initView() {

		View root = View.inflate(activity, R.layout.type_exihibition_layout, null);
		if (backgroundColor != null) {
			root.findViewById(R.id.type_moth_back).setBackgroundColor(backgroundColor);
		}
		setContentView(root);
		industryList = (ListView) root.findViewById(R.id.lv_industry_type);
		// The list gets an adapter only when there is at least one industry and flag is exactly
		// "0". flag must be non-null here. For any other value the ListView keeps whatever
		// visibility the layout gives it.
		if (industries != null && industries.size() > 0 && flag.equals("0")) {
			industryList.setVisibility(View.VISIBLE);

			industryAdapter = new ExhibitionIndustryAdapter(activity, R.layout.item_type_industry, industries);
			industryList.setAdapter(industryAdapter);
		}
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		setOutsideTouchable(true);
		setFocusable(true);

		// Half-transparent black behind the content, which dims the screen under the list.
		setBackgroundDrawable(new ColorDrawable(0x7f000000));

		//设置POPwindow动画
		setAnimationStyle(R.style.popup_enter_out_anim);
	}

	@Override
	public void dismiss() {

		// Each check is independent, so only the matching screen's method runs. selectedName is
		// the type given to the constructor, and row clicks never change it.
		if (activity instanceof ExhibitionActivitiesActivity) {
			((ExhibitionActivitiesActivity) activity).applyFilter(selectedName, selectedIndustry);
		}

		if (activity instanceof ExihibitionPurChaseOrderActivity) {
			((ExihibitionPurChaseOrderActivity) activity).filterByIndustry(selectedName, selectedIndustry);
		}

		if (activity instanceof ExihibitionSupplyOrderActivity) {
			((ExihibitionSupplyOrderActivity) activity).filterByIndustry(selectedName, selectedIndustry);
		}
		//代理订单的筛选
		if (activity instanceof ExihibitionDelegateOrderActivity) {
			((ExihibitionDelegateOrderActivity) activity).applyFilter(selectedName, selectedIndustry);
		}
		//电子方案
		if (activity instanceof ElectronicsProgrammeActivtity) {
			((ElectronicsProgrammeActivtity)activity).selectCategory(selectedIndex);
		}

		// Runs after the activity call, so the filter is applied while the popup is still showing.
		super.dismiss();
	}

	@Override
	public void showAsDropDown(View anchor, int xoff, int yoff) {

		// On API 24 and newer the height is set explicitly to the screen height minus the anchor's
		// bottom edge, replacing the MATCH_PARENT set in initView. Example: an anchor at y 200
		// with height 100 on a 1920 screen gives 1920 - 300 = 1620.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			int[] local = new int[2];
			anchor.getLocationInWindow(local);
			int y = local[1] + anchor.getHeight();
			int x = -10;
			if (activity instanceof AppCompatActivity) {
				x = CommonUtils.getScreenHeight((AppCompatActivity) activity);
			}
			setHeight(x - y);
		}
		super.showAsDropDown(anchor, xoff, yoff);
	}

	@Override
	public void onClick(View view) {
	}

	/**
	 * Binds each industry bean to one text row of the list.
	 */
	class ExhibitionIndustryAdapter extends LayoutItemAdapter<IndestryBean.TypesBean.DataListBean> {

		// enclosing popup, reached from the item click listener
		final ExhibitionIndustryPopup popup = ExhibitionIndustryPopup.this;

		public ExhibitionIndustryAdapter(Context context, int layoutResId, ArrayList<IndestryBean.TypesBean.DataListBean> list) {
			super(context, layoutResId, list);
		}

		@Override
		protected void bindItem(final CommonViewHolder helper, final int position, final IndestryBean.TypesBean.DataListBean bean) {
			int onTextColor;
			String heat;
			// Matching is by exact name, so beans that share the selected name are all shown red.
			// getIndustryName must not return null.
			if (bean.getIndustryName().equals(selectedIndustryName)) {
				heat = bean.getIndustryName();
				onTextColor = activity.getResources().getColor(R.color.red);
			} else {
				heat = bean.getIndustryName();
				//设置未点击后时的颜色
				onTextColor = activity.getResources().getColor(R.color.black);
			}
			helper.setTextWithColor(R.id.tv_item_filter, heat, onTextColor);
			// A new listener is created on every bind, capturing this row's bean and position.
			helper.setClickListener(R.id.tv_item_filter, new ExhibitionIndustryClickListener(this, bean,position));

		}
	}
}
