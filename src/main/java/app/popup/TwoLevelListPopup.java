/*
 * A full-width list popup that works in one of two modes, picked by the constructor. In category
 * mode, the left list shows category names and the right list shows the subitems of the selected
 * category. In single-level mode, one list shows plain strings. Both constructors run initView,
 * setupAdapters and setListeners in that order, since the adapters need the lists that initView
 * finds. TextItemAdapter highlights the row equal to selectedText and falls back to row 0 until
 * highlightFirst is cleared. selectItem moves the highlight and, in category mode, refills the
 * right list in place; showAsDropDown stretches the window to the screen bottom on API 24 and
 * later.
 */
package app.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tornerio.adapter.CommonViewHolder;
import com.tornerio.adapter.LayoutItemAdapter;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级联动分类显示popup
 */
public class TwoLevelListPopup extends PopupWindow implements View.OnClickListener {

    private ListView primaryList;
    TextItemAdapter primaryAdapter;
    TextItemAdapter secondaryAdapter;
    ListView secondaryList;
    List<CategoryItem> categories;
    List<String> items;
    OnCategorySelectedListener selectListener;
    /**
     * The index of the category last matched by selectItem. It starts at 0, matching the first
     * category, which is shown at first.
     */
    int selectedIndex = 0;
    Context context;
    /**
     * Read by bindItem in both adapters. When true, rows are left-aligned with 20dp of left
     * padding.
     */
    protected boolean singleLevel=false;
    private View contentView;
    /**
     * Category names in list order; setupAdapters uses them as the left list.
     */
    private List<String> subNames;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating. For example, 20dp at density
     * 2.0 gives 40.0 + 0.5 = 40.5, which becomes 40.
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * categories is iterated here, so it must not be null.
     */
    public TwoLevelListPopup(Context context, List<CategoryItem> categories,int index) {
        super(context);
        this.context = context;
        this.categories = categories;
        singleLevel=false;
        subNames = new ArrayList<String>();
        for (CategoryItem cItem : categories) {
            subNames.add(cItem.name);
        }
        initView(context);
        setupAdapters(context);
        setListeners();
    }
    /**
     * Leaves categories null, so setupAdapters builds only the primary adapter and setListeners
     * skips the secondary listener.
     */
    public TwoLevelListPopup(Context context, List<String> items) {
      super(context);
        this.context = context;
        this.items=items;
        singleLevel=true;
        initView(context);
        setupAdapters(context);
        setListeners();
    }

    /**
     * Copies names into new lists, so the adapters do not share the caller's lists.
     */
    private void setupAdapters(Context context) {
         if (items!=null){
             List<String> names = new ArrayList<String>();
             names.addAll(items);
             primaryAdapter = new TextItemAdapter(context, names);
             // Mode 1 paints unselected rows white instead of transparent.
             primaryAdapter.mode=1;
             primaryList.setAdapter(primaryAdapter);
             primaryAdapter.notifyDataSetChanged();
             primaryList.setVisibility(View.VISIBLE);

         }
         // With an empty category list, no adapters are built and primaryAdapter stays null, so
         // clearSelection and selectItem do nothing. Otherwise the first category's name is
         // selected, and its subitems fill the right list. That list has no selectedText, so it
         // highlights its row 0.
         if (categories != null && categories.size() > 0) {
            List<String> names = new ArrayList<String>();
            names.addAll(subNames);
            primaryAdapter = new TextItemAdapter(context, names);
            primaryAdapter.setSelectedText(subNames.get(0));
            primaryList.setAdapter(primaryAdapter);
            primaryList.setVisibility(View.VISIBLE);
            primaryList.setDividerHeight(0);
            primaryList.setDivider(new ColorDrawable(Color.TRANSPARENT));
            primaryAdapter.notifyDataSetChanged();

            List<String> secondary = new ArrayList<String>();
            secondary.addAll(categories.get(0).subItems);

            secondaryAdapter = new TextItemAdapter(context, secondary);
            secondaryAdapter.mode=1;
            secondaryList.setAdapter(secondaryAdapter);
            secondaryAdapter.notifyDataSetChanged();
            secondaryList.setDividerHeight(0);
            secondaryList.setDivider(new ColorDrawable(Color.TRANSPARENT));

            secondaryList.setVisibility(View.VISIBLE);

        }


    }


    private void initView(Context context) {
          contentView = View.inflate(context, R.layout.class_two_grade, null);
        setContentView(contentView);
        primaryList = (ListView) contentView.findViewById(R.id.class_lv_1);
        secondaryList = (ListView) contentView.findViewById(R.id.class_lv_2);
        // Attaches a DismissClickListener for this popup to the root layout.
        contentView.findViewById(R.id.ll_parent).setOnClickListener(new DismissClickListener(this));

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // From API 24 on, showAsDropDown replaces this height with an explicit one.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        setAnimationStyle(R.style.popup_enter_out_anim);
    }


    /**
     * PrimaryItemClickListener is always set; SecondaryItemClickListener is set only in category
     * mode.
     */
    private void setListeners() {
        primaryList.setOnItemClickListener(new PrimaryItemClickListener(this));

        if (categories != null) {
            secondaryList.setOnItemClickListener(new SecondaryItemClickListener(this));
        }

    }

    @Override
    public void onClick(View v) {

    }
    /**
     * Clearing highlightFirst only drops the row-0 fallback. If selectedText is non-empty, the
     * matching row stays highlighted.
     */
    public void clearSelection() {
        if (primaryAdapter != null) {
            primaryAdapter.setHighlightFirst(false);
            primaryAdapter.notifyDataSetChanged();
        }
    }

    public void setSelectListener(OnCategorySelectedListener selectListener) {
        this.selectListener = selectListener;
    }
    public interface OnCategorySelectedListener {
        void onSelected(int grade, int index, String categoryName, String subCategoryName);
    }
    public class TextItemAdapter extends LayoutItemAdapter<String> {

        private String selectedText = "";
        public int mode = 0;
        private boolean highlightFirst = true;
        private List<String> itemList;
        private Context itemContext;

        /**
         * Only this constructor keeps the list reference that getItems returns.
         */
        public TextItemAdapter(Context context, List<String> list) {
            this(context, R.layout.item_textview, list);
            itemList=list;
            itemContext=context;
        }

        private TextItemAdapter(final Context context, int resLayout, List list) {
            super(context, resLayout, list);

            itemContext=context;
        }
        public List<String> getItems(){
            return itemList;
        }
        @Override
        protected void bindItem(final CommonViewHolder holder, final int position, final String item) {
            holder.setText(R.id.item_text_one, item);
            // Uses the outer popup's flag, so a change to singleLevel affects rows bound
            // afterwards in both adapters.
            if(singleLevel){
                TextView text=(TextView)holder.getRootView().findViewById(R.id.item_text_one);
                text.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
                text.setPadding(dpToPx(context,20),0,0,0);
            }
            if ((!TextUtils.isEmpty(selectedText) && selectedText.equals(item)) ||
                    (TextUtils.isEmpty(selectedText) && position == 0 && highlightFirst)) {
                holder.setBackgroundColor(R.id.item_text_one, itemContext.getResources().getColor(R.color.white));
                holder.setTextColor(R.id.item_text_one, itemContext.getResources().getColor(R.color.orange));
            } else {
                // Unselected rows get a transparent background in mode 0 and a white one in mode
                // 1. The text is black either way.
                if(mode==0){
                    holder.setBackgroundColor(R.id.item_text_one, itemContext.getResources().getColor(R.color.translant));
                }else {
                    holder.setBackgroundColor(R.id.item_text_one, itemContext.getResources().getColor(R.color.white));
                }

                holder.setTextColor(R.id.item_text_one, itemContext.getResources().getColor(R.color.black));
            }
       }

        public void setSelectedText(String selectedText) {
            this.selectedText = selectedText;
        }

        public void setHighlightFirst(boolean highlightFirst) {
            this.highlightFirst = highlightFirst;
        }

        public String getSelectedText() {
            return selectedText;
        }

    }

    public static class CategoryItem {
        public String name;
        public List<String> subItems;

    }

    /**
     * Sets singleLevel to true even in category mode, so rows rebound afterwards are left-aligned.
     * The loops do not break, so with duplicate names the last match wins. A name that matches
     * nothing still becomes selectedText, and since that text is non-empty, no row is highlighted.
     */
    public void selectItem(String name) {
        if (primaryAdapter == null) {
            return;
        }
        singleLevel=true;
        primaryAdapter.setSelectedText(name);
        primaryAdapter.notifyDataSetChanged();

        if (categories != null) {

            for (int i = 0; i < categories.size(); i++) {
                CategoryItem item = categories.get(i);
                if (item.name.equals(name)) {
                    primaryList.setSelection(i);
                    // Refills the right list in place, through the list the adapter was built
                    // with, instead of building a new adapter.
                    secondaryAdapter.getItems().clear();
                    secondaryAdapter.getItems().addAll(item.subItems);
                    selectedIndex = i;
                }
            }

        } else if (items!=null){
            for (int i=0;i<items.size();++i){
                if (items.get(i).equals(name)){
                    primaryList.setSelection(i);
                }
            }
        }

        // the single-level popup has no secondary list
        if (secondaryAdapter != null) {
            secondaryAdapter.notifyDataSetChanged();
        }
    }
    public void clearSubSelection() {
        if (secondaryAdapter != null) {
            secondaryAdapter.setHighlightFirst(false);
            secondaryAdapter.notifyDataSetChanged();
        }
    }

    /**
     * For example, an anchor at window y = 200 with height 100 and a screen 1920 pixels high gives
     * a top of 300 and a height of 1620.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // fill the space between the anchor's bottom and the screen bottom
                int[] location = new int[2];
                anchor.getLocationInWindow(location);
                int top = location[1] + anchor.getHeight();
                int height = -10;
                if (context instanceof AppCompatActivity) {
                    height = CommonUtils.getScreenHeight((AppCompatActivity) context);
                }
                setHeight(height-top);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }


}
