/*
 * Contact-search filter popup with a company-type grid, a profession grid, a free-text profession
 * field and a confirm button, hosted by SearchAllTypeContantsActivity. Company-type taps go
 * through StringFilterAdapter's listeners, profession taps come back to this popup's onClick, and
 * typing goes through ProfessionTextWatcher. All three write selectedCompanyType or
 * selectedProfession. Every close runs through dismiss, which reports to the activity: after
 * confirm it sends the current choices, and after any other close, such as a background tap or an
 * outside touch, it sends empty strings.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.ui.SearchAllTypeContantsActivity;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Arrays;

public class TypeContactPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Set by the three-argument constructor. The one-argument constructor leaves it null and
     * builds no view.
     */
    SearchAllTypeContantsActivity activity;
    ProfessionAdapter professionAdapter;
    EditText searchEdit;

    private GridView companyTypeGrid;
    private GridView professionTypeGrid;
    private ArrayList<String> professionList = new ArrayList();
    private ArrayList<String> companyTypeList = new ArrayList<>();

    private String[] companyTypeNames = {"不限", "生产型", "贸易型", "服务型", "政府", "其他机构"};
    private String[] professionNames = {"不限", "厂长", "客户经理", "销售员", "业务", "职员", "工程师", "经理", "区域经理", "销售代表", "主管",
            "总监", "客服", "销售经理", "销售主管", "销售总监", "业务主管", "总经理", "销售", "主任", "业务经理"};

    private TextView confirmView;

    /**
     * Both start at the unrestricted entry. They are package-private so the adapters, listeners
     * and text watcher can change them.
     */
    String selectedCompanyType = "不限";
    String selectedProfession = "不限";
    /**
     * Set only by the confirm tap and cleared again in dismiss, so each confirm covers exactly one
     * close.
     */
    private boolean confirmed;

    public TypeContactPopup(Activity context) {
        super(context);
    }

    public TypeContactPopup(Activity context, String type, String profession) {
        this(context);
        // Throws ClassCastException for any other activity.
        activity = (SearchAllTypeContantsActivity) context;
        // Null or empty arguments keep the defaults.
        if (!TextUtils.isEmpty(type)) {
            selectedCompanyType = type;
        }

        if (!TextUtils.isEmpty(profession)) {
            selectedProfession = profession;
        }
        initView();
    }

    private void initView() {

        View root = View.inflate(activity, R.layout.type_contact_popup, null);
        setContentView(root);

        companyTypeGrid = ((GridView) root.findViewById(R.id.gv_company_type));
        professionTypeGrid = ((GridView) root.findViewById(R.id.gv_profession_type));
        confirmView = ((TextView) root.findViewById(R.id.tv_confirm));
        searchEdit = ((EditText) root.findViewById(R.id.et_profession));

        confirmView.setOnClickListener(this);

        // Tapping the outer container closes without confirming, which clears the filter.
        root.findViewById(R.id.ll_parent).setOnClickListener(new DismissOnClickListener(this));

        companyTypeList.addAll(Arrays.asList(companyTypeNames));
        StringFilterAdapter companyTypeAdapter = new StringFilterAdapter(this, activity, R.layout.item_type_profession, companyTypeList);
        companyTypeGrid.setAdapter(companyTypeAdapter);

        professionList.addAll(Arrays.asList(professionNames));


        // A saved profession that is not a preset must have come from the text field, so it is put
        // back there. Presets are shown by highlighting instead.
        if (!TextUtils.isEmpty(selectedProfession) && !professionList.contains(selectedProfession)) {
            searchEdit.setText(selectedProfession);
        }

        professionAdapter = new ProfessionAdapter(activity, R.layout.item_type_profession, professionList);
        professionTypeGrid.setAdapter(professionAdapter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);

        //背景全透明
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        //设置POPwindow动画
        setAnimationStyle(R.style.popup_enter_out_anim);

        // Added after the prefill above, so that setText does not fire the watcher.
        searchEdit.addTextChangedListener(new ProfessionTextWatcher(this));
    }

    @Override
    public void dismiss() {
        // Non-empty typed text wins over a tapped preset and is trimmed. Whitespace-only input
        // therefore becomes an empty profession.
        if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
            selectedProfession = searchEdit.getText().toString().trim();
        }

        if (!confirmed) {
            selectedCompanyType = "";
            selectedProfession = "";
        }
        confirmed = false;

        activity.applyFilter(selectedCompanyType, selectedProfession);
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                confirmed = true;
                dismiss();
                break;
            // Both grids use this view id, but only ProfessionAdapter registers the popup itself
            // as listener, so this branch handles profession cells. The tag carries the row index
            // given to setClickListenerWithData.
            case R.id.tv_item_filter:
                int index = (int) view.getTag();
                selectedProfession = professionList.get(index);
                // Clearing the field keeps dismiss from replacing the tapped preset with older
                // typed text.
                searchEdit.setText("");

                professionAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        // On API 24 and newer the height becomes the screen height minus the anchor's bottom edge.
        // For example, a 2000 screen with the anchor bottom at 350 leaves 1650.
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

    /**
     * Profession grid adapter whose cells send their clicks, with their position, to the enclosing
     * popup.
     */
    class ProfessionAdapter extends LayoutItemAdapter<String> {

        public ProfessionAdapter(Context context, int layoutResId, ArrayList<String> list) {
            super(context, layoutResId, list);
        }

        @Override
        protected void bindItem(CommonViewHolder helper, int position, String bean) {

            int onTextColor;
            int onDrawable;

            // A custom typed profession matches no preset, so no cell is highlighted.
            if (bean.equals(selectedProfession)) {

                onTextColor = activity.getResources().getColor(R.color.main_tab_bottom_color_focus);
                onDrawable = R.drawable.corners_btn_orange;

            } else {
                //设置未点击后时的颜色
                onTextColor = activity.getResources().getColor(R.color.text_content_bg);
                onDrawable = R.drawable.corners_bg;
            }
            helper.setTextWithColorAndBackground(R.id.tv_item_filter, bean, onTextColor, onDrawable);
            helper.setClickListenerWithData(R.id.tv_item_filter, TypeContactPopup.this, position);
        }
    }
}
