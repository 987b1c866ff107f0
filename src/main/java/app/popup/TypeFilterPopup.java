/*
 * Shows a full-screen drop-down filter popup with one of two grids: type names when the mode is
 * "1", or industries when it is "0". The grid adapters and their click listeners record the user's
 * choice in the package-private fields selectedType, selectedIndustry and selectedPosition. Every
 * dismissal, by any path, first hands those values to the host activity through a method picked by
 * the activity's concrete class, and only then closes the window. Each data constructor must
 * assign the activity and the lists before calling initView, which inflates the layout with that
 * activity.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.bean.IndestryBean;
import com.tornerio.ui.ElectronicsProgrammeActivtity;
import com.tornerio.ui.ExhibitionActivitiesActivity;
import com.tornerio.ui.ExihibitionDelegateOrderActivity;
import com.tornerio.ui.ExihibitionPurChaseOrderActivity;
import com.tornerio.ui.ExihibitionSupplyOrderActivity;
import com.tornerio.ui.NewSupplyChainAllActivity;
import com.tornerio.ui.PurchaseHallActivity;
import com.tornerio.ui.SearchAllTypeContantsActivity;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;

/*筛选popup*/
public class TypeFilterPopup extends PopupWindow implements View.OnClickListener {


    private GridView mothGridView;
    private GridView industryGridView;

    private LayoutItemAdapter typeAdapter;
    private IndustryAdapter industryAdapter;

    //类型
    private ArrayList<String> typeNames = new ArrayList<String>();
    //按行业
    private ArrayList<IndestryBean.TypesBean.DataListBean> industryList = new ArrayList<>();
    /**
     * Stays null until an industry is chosen, and is passed to the host on dismiss even when null.
     */
    IndestryBean.TypesBean.DataListBean selectedIndustry;
    String selectedType = "不限";
    //保存当前要显示的筛选框是按行业还是类型(1是类型,0是行业)
    private String displayMode = "";
    /**
     * Stays -1 until an item is chosen; hosts that take a position receive it as is.
     */
    int selectedPosition = -1;
    //类型筛选
    TypeSelectListener typeSelectListener;

    public interface TypeSelectListener {
        void onTypeSelected(int position);
    }

    Activity activity;
    /**
     * The industry whose row is highlighted. When null, no row matches and none is highlighted.
     */
    private String selectedIndustryName;

    /**
     * Only sets up the base window, and the other constructors call it before building content.
     * Used alone, it leaves activity null and sets no content view.
     */
    public TypeFilterPopup(Context context) {
        super(context);

    }


    /**
     * Type-only mode: there is no industry list and no highlighted industry, and the given type
     * becomes the current selection.
     */
    public TypeFilterPopup(Context context, ArrayList<String> types, String type) {
        this(context);
        activity = (Activity) context;
        typeNames = types;
        industryList = null;
        selectedType = type;
        selectedIndustryName = null;
        displayMode = "1";

        initView();

    }


    /**
     * The mode comes from the caller, so this constructor can show either grid, depending on which
     * list it is given.
     */
    public TypeFilterPopup(Context context, ArrayList<String> types, ArrayList<IndestryBean.TypesBean.DataListBean> industry, String type, String industry_name, String mode) {
        this(context);
        if (typeNames.size() > 0) typeNames.clear();
        activity = (Activity) context;
        typeNames = types;
        industryList = industry;
        selectedType = type;
        selectedIndustryName = industry_name;
        displayMode = mode;

        initView();
    }

    private void initView() {

        // Inflates with the activity, so activity must already be assigned when this runs.
        View view = View.inflate(activity, R.layout.type_moth_layout, null);
        setContentView(view);

        mothGridView = (GridView) view.findViewById(R.id.gv_moth_type);
        industryGridView = (GridView) view.findViewById(R.id.gv_industry_type);

        view.findViewById(R.id.ll_parent).setOnClickListener(new CancelOnClickListener(this));

        // A grid is shown only when its list is non-empty and the mode selects it. If neither
        // condition set holds, both grids keep the visibility set in the layout.
        if (typeNames != null && typeNames.size() > 0 && displayMode.equals("1")) {
            mothGridView.setVisibility(View.VISIBLE);
            industryGridView.setVisibility(View.GONE);
            if (typeAdapter != null) {
                typeAdapter.notifyDataSetChanged();
            } else {
                typeAdapter = new TypeStringAdapter(this, activity, R.layout.item_type_profession, typeNames);
                mothGridView.setAdapter(typeAdapter);
            }

        }
        if (industryList != null && industryList.size() > 0 && displayMode.equals("0")) {
            mothGridView.setVisibility(View.GONE);
            industryGridView.setVisibility(View.VISIBLE);
            industryAdapter = new IndustryAdapter(activity, R.layout.item_type_profession, industryList);
            industryGridView.setAdapter(industryAdapter);

        }


        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT is the starting height; showAsDropDown replaces it on API 24 and above.
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 0x000000 has a zero alpha byte, so this background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x000000));
        this.setAnimationStyle(R.style.popup_enter_out_anim);


    }


    /**
     * Does nothing. initView registers other listeners and never registers this popup itself.
     */
    @Override
    public void onClick(View v) {
    }


    @Override
    public void dismiss() {
        // Each class check is independent. A host that matches none of them gets no callback, but
        // the popup still closes. All callbacks run before super.dismiss().
        if (activity instanceof ExhibitionActivitiesActivity) ((ExhibitionActivitiesActivity) activity).applyFilter(selectedType, selectedIndustry);
        if (activity instanceof ExihibitionPurChaseOrderActivity)  ((ExihibitionPurChaseOrderActivity) activity).filterByIndustry(selectedType, selectedIndustry);
        if (activity instanceof ExihibitionSupplyOrderActivity) ((ExihibitionSupplyOrderActivity) activity).filterByIndustry(selectedType, selectedIndustry);
        if (activity instanceof ExihibitionDelegateOrderActivity) ((ExihibitionDelegateOrderActivity) activity).applyFilter(selectedType, selectedIndustry);
        if (activity instanceof ElectronicsProgrammeActivtity) ((ElectronicsProgrammeActivtity) activity).selectCategory(selectedPosition);
        if (activity instanceof PurchaseHallActivity) ((PurchaseHallActivity) activity).onIndustrySelected(selectedPosition, selectedType);
        if (activity instanceof SearchAllTypeContantsActivity) ((SearchAllTypeContantsActivity) activity).onIndustrySelected(selectedIndustry);
        if (activity instanceof NewSupplyChainAllActivity) {
            ((NewSupplyChainAllActivity) activity).onIndustrySelected(selectedPosition, selectedType);
        }

        super.dismiss();
    }


    //行业
    class IndustryAdapter extends LayoutItemAdapter<IndestryBean.TypesBean.DataListBean> {
        /**
         * A reference to the enclosing popup, reachable from code that holds this adapter.
         */
        final TypeFilterPopup popup = TypeFilterPopup.this;

        public IndustryAdapter(Context context, int layoutId, ArrayList<IndestryBean.TypesBean.DataListBean> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position, IndestryBean.TypesBean.DataListBean item) {

            String data;
            int textColor;
            int bgId;
            // A row is highlighted when its industry name equals selectedIndustryName; otherwise
            // it gets the plain text color and background.
            if (item.getIndustryName().equals(selectedIndustryName)) {
                data = item.getIndustryName();
                textColor = ContextCompat.getColor(activity, R.color.orange);
                bgId = R.drawable.corners_btn_orange;
            } else {
                data = item.getIndustryName();
                textColor = ContextCompat.getColor(activity, R.color.text_content_bg);
                bgId = R.drawable.corners_bg;
            }
            holder.setTextWithColorAndBackground(R.id.tv_item_filter, data, textColor, bgId);
            // Each bind creates a listener that holds this adapter, the item and its position.
            holder.setClickListener(R.id.tv_item_filter, new IndustryChoiceClickListener(this,item,position));
        }
    }



    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // On API 24 and above, the height is set to the distance from the anchor's bottom edge to
        // the screen height. For example, an anchor whose top is at 200 in the window and whose
        // height is 100 gives y = 300, and a 1920 screen height then gives a 1620-pixel popup. A
        // host that is not an AppCompatActivity uses -10 in place of the screen height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            int y = location[1] + anchor.getHeight();
            final int height = (activity instanceof AppCompatActivity ? CommonUtils.getScreenHeight((AppCompatActivity) activity) : -10) - y;
            this.setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }

}
