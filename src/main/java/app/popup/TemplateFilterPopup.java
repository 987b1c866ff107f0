/*
 * Full-width filter popup for shop templates, with a template-level grid, an industry grid and a
 * confirm button. Cell clicks in either grid write straight into public static fields, so the
 * chosen level and industry belong to the class and survive between popup instances. Only a tap on
 * confirm converts the level name into its index and calls the hosting ShopSettingActivity's
 * applyFilter. Closing any other way applies nothing, but the static choices stay changed.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornerio.bean.BigIndustryResponseBean;
import com.tornerio.ui.ShopSettingActivity;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TemplateFilterPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Shared by all instances and read by the adapters for highlighting. Both start at the first
     * entry of levels.
     */
    public static String selectedLevel = "全部";
    public static String selectedIndustry = "全部";

    public static int selectedLevelIndex;
    /**
     * Stays 0 until IndustryClickListener parses a bean's id.
     */
    public static int selectedIndustryId;
    TextView confirmView;
    GridView industryGrid;
    GridView levelGrid;
    Context context;
    private List<BigIndustryResponseBean> industries;
    /**
     * Order matters, because toLevelIndex returns each name's position in this array.
     */
    private String[] levels = new String[]{"全部", "免费模板", "普通模板", "标准模板", "高级模板"};
    private List<String> levelNames = new ArrayList<>();

    public TemplateFilterPopup(Context context, List<BigIndustryResponseBean> industries) {
        this.context = context;

        this.industries = industries;
        initView();
    }

    //将显示的等级转换为以数字表示的等级
    private int toLevelIndex(String level) {
        // Names not listed fall through to 0, the same result as the first entry. For example, the
        // fourth name yields 3.
        int rete = 0;
        if (level.equals("全部")) {
            rete = 0;
        } else if (level.equals("免费模板")) {
            rete = 1;
        } else if (level.equals("普通模板")) {
            rete = 2;
        } else if (level.equals("标准模板")) {
            rete = 3;
        } else if (level.equals("高级模板")) {
            rete = 4;
        }
        return rete;
    }

    private void initView() {

        View root = View.inflate(context, R.layout.shop_templates_filter_popup_layout, null);
        setContentView(root);

        levelGrid = ((GridView) root.findViewById(R.id.shop_template_filter_level_gv));
        industryGrid = ((GridView) root.findViewById(R.id.shop_template_filter_industry_gv));
        confirmView = ((TextView) root.findViewById(R.id.shop_template_filter_confirm_tv));

        confirmView.setOnClickListener(this);

        // initView runs only from the constructor, so this list holds the five names once, without
        // duplicates.
        levelNames.addAll(Arrays.asList(levels));
        FilterLevelAdapter levelAdapter = new FilterLevelAdapter(this, context, R.layout.item_type_profession, levelNames);
        levelGrid.setAdapter(levelAdapter);

        IndustryAdapter industryAdapter = new IndustryAdapter(this, context, R.layout.item_type_profession, industries);
        industryGrid.setAdapter(industryAdapter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);

        //背景全透明
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        //设置POPwindow动画
        setAnimationStyle(R.style.popup_enter_out_anim);
    }

    /**
     * No state handling here. Selections are applied only by the confirm branch of onClick.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        // The context must be a ShopSettingActivity, or the cast in this branch throws
        // ClassCastException.
        if (view.getId() == R.id.shop_template_filter_confirm_tv) {
            // Example: a selectedLevel equal to levels[2] gives index 2.
            selectedLevelIndex = toLevelIndex(selectedLevel);
            ((ShopSettingActivity) context).applyFilter(selectedLevel, selectedLevelIndex, selectedIndustry, selectedIndustryId);
            dismiss();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {

        // Below API 24 the MATCH_PARENT height stays. From API 24 the height becomes the screen
        // height minus the anchor's bottom edge in window coordinates.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            int[] local = new int[2];
            anchor.getLocationInWindow(local);
            int y = local[1] + anchor.getHeight();
            int x = -10;
            if (context instanceof AppCompatActivity) {
                x = CommonUtils.getScreenHeight((AppCompatActivity) context);
            }
            setHeight(x - y);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
