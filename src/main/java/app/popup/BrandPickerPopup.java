/*
 * Builds a full-width popup, 350dp tall, that lists brands read from the local brand database
 * sorted by their index letter, with a letter sidebar and a header label that shows the current
 * letter. The constructor inflates the layout, wires the list, sidebar and scroll listeners in
 * initViews, and then fills the list in loadBrands. That order matters because loading uses the
 * adapter and comparator that initViews creates. The listener classes in this package read and
 * change this popup's package-private fields directly, so brands, brandAdapter, brandListView,
 * sortKeyView and selectListener are state shared between them.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornerio.adapter.ElectronicsBrandAdapter;
import com.tornerio.bean.ElectronicsBrandBean;
import com.tornerio.utils.BrandLetterComparator;
import com.tornerio.view.MyLetterListView;
import com.tornerio.view.PinnedHeaderListView;
import com.example.ui.R;
import com.galvanix.ichat.db.ElectronicsBrandDBManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//筛选品牌的popup
public class BrandPickerPopup extends PopupWindow {
    PinnedHeaderListView brandListView;
    ElectronicsBrandAdapter brandAdapter;
    /**
     * The scroll listener looks up the header letter by list position in this list, so it must
     * stay in the same order as the adapter's data. Loading replaces it with a new list rather
     * than changing it in place.
     */
    List<ElectronicsBrandBean> brands = new ArrayList<>();
    /**
     * Null until brands load. It stays null when the database returns no brands, and the scroll
     * listener checks for that.
     */
    TextView sortKeyView;
    Context context;
    /**
     * When null, tapping a brand opens the product screen instead of reporting the choice and
     * closing.
     */
    BrandSelectListener selectListener;

    public interface BrandSelectListener {
        void onBrandSelected(ElectronicsBrandBean brandBean, View view);
    }

    public BrandPickerPopup(Context context) {
        super(context);
        this.context = context;
        setContentView(View.inflate(context, R.layout.eleic_top_brandletterlayout, null));
        initViews(getContentView());
        loadBrands();
    }


    private MyLetterListView letterListView;
    private BrandLetterComparator pinyinComparator;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 350dp at density
     * 2.0 gives 700.5, stored as 700, and at density 1.5 it gives 525.5, stored as 525.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Builds new beans field by field, so sorting never reorders the database's own objects. A
     * letter is copied across only when it is exactly one A–Z character; any other value, such as
     * a lower-case letter or a longer string, is not set on the copy.
     */
    private List<ElectronicsBrandBean> copyWithUpperLetters(List<ElectronicsBrandBean> bds) {
        List<ElectronicsBrandBean> list = new ArrayList<>();
        int size = bds.size();
        for (int i = 0; i < size; i++) {
            ElectronicsBrandBean brands = new ElectronicsBrandBean();
            brands.setChangShangName(bds.get(i).getChangShangName());
            brands.setZongBuSuoZaiDi(bds.get(i).getZongBuSuoZaiDi());
            brands.setLocation(bds.get(i).getLocation());
            brands.setChangShangDesc(bds.get(i).getChangShangDesc());
            brands.setChangShangID(bds.get(i).getChangShangID());
            brands.setChangShangLogoUrl(bds.get(i).getChangShangLogoUrl());
            brands.setCNChangShangName(bds.get(i).getCNChangShangName());
            brands.setCID(bds.get(i).getCID());
            String letter = bds.get(i).getLetter();
            if (letter.matches("[A-Z]")){
                brands.setLetter(letter.toUpperCase());
            }
            list.add(brands);
        }
        return list;
    }

    private void initViews(View view) {

        brandListView = (PinnedHeaderListView) view.findViewById(R.id.brand_list_view);
        letterListView = (MyLetterListView) view.findViewById(R.id.mLetterListView);
        pinyinComparator = new BrandLetterComparator();

        letterListView.setOnItemClickListener(new LetterScrollListener(this));

        brandListView.setOnItemClickListener(new BrandItemClickListener(this));

        brandAdapter = new ElectronicsBrandAdapter(context, brands);
        brandListView.setAdapter(brandAdapter);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(dp2px(context, 350));
        setOutsideTouchable(true);
        setFocusable(true);

        // 0xffffff has a zero alpha byte, so this background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0xffffff));


        brandListView.setOnScrollListener(new BrandScrollListener(this));

    }


    /**
     * If the database returns no brands, the method returns early and leaves the empty list, the
     * adapter's contents and the null sortKeyView unchanged.
     */
    private void loadBrands() {
        List<ElectronicsBrandBean> copy = ElectronicsBrandDBManager.getManager().queryBrandList();
        if (copy.size() <= 0) return;
        brands = copyWithUpperLetters(copy);
        // Sorting happens before the list reaches the adapter, so the displayed order and the
        // positions the scroll listener reads both follow the comparator.
        Collections.sort(brands, pinyinComparator);
        brandAdapter.setBrands(brands);
        brandAdapter.notifyDataSetChanged();
        sortKeyView = (TextView) getContentView().findViewById(R.id.sort_key);
        if (brands.size() > 0) {
            // Fills the header label with the first brand's letter so it shows a value before any
            // scroll event arrives.
            sortKeyView.setText(brands.get(0).getLetter());
        }
    }

    public ElectronicsBrandAdapter getBrandAdapter() {
        return brandAdapter;
    }

    public void setSelectListener(BrandSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setLetterPopupVisible(boolean visible) {
        letterListView.setShowPop(visible);
    }
}
