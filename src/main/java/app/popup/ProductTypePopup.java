/*
 * Full-screen popup that shows product categories as a two-level expandable list: each group row
 * is a top-level category, and its single child row holds a nested list of that category's small
 * series. The popup holds the groups, the per-group child categories and a handler.
 * GroupExpandListener and SmallSeriesClickListener read these package-visible fields directly,
 * post the chosen item to the handler and dismiss the popup. The groups and childCategories lists
 * are read with the same group position, so childCategories needs an entry for every group. On
 * Android N and above, showAsDropDown resizes the popup to fill the space below its anchor.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.utils.CommonUtils;
import com.tornerio.view.UserCustomerListView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class ProductTypePopup extends PopupWindow {
    /**
     * Both lists start empty but the constructor replaces them with its arguments; the adapter
     * reads whichever list is held at draw time.
     */
    List<ProductCategoryResponse> groups = new ArrayList<>();
    List<ProductCategoryResponse> childCategories = new ArrayList<>();
    private Context context;
    Handler handler;
    private View contentView;
    ExpandableListView expandList;
    ProductTypeAdapter adapter;

    /**
     * Inflates the layout, attaches the adapter and the expand listener, and sets up a focusable
     * full-screen window whose background is black at alpha 0x55, dimming what lies behind.
     */
    public ProductTypePopup(Activity activity, Handler handler, List<ProductCategoryResponse> groups, List<ProductCategoryResponse> childCategories) {
        this.context = activity;
        this.groups = groups;
        this.childCategories = childCategories;
        this.handler = handler;
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = layoutInflater.inflate(R.layout.product_type_popwindow, null);
        expandList = (ExpandableListView) contentView.findViewById(R.id.expand_ctv);
        adapter = new ProductTypeAdapter();
        expandList.setAdapter(adapter);
        contentView.findViewById(R.id.popuwindowTouch).setOnClickListener(new ProductTypeDismissClickListener(this));
        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // Being focusable lets the back key reach the window, and outside touches can dismiss it
        // because a background drawable is set.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x55000000));
        expandList.setOnGroupExpandListener(new GroupExpandListener(this));
    }

    @Override
    public void showAsDropDown(View anchor, int xOff, int yOff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Fit the popup between the anchor's bottom edge and the bottom of the screen
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // anchorLoc is the anchor's bottom edge in window coordinates. For example, a top of
            // 200 and a height of 100 give 300, and a screen height of 1920 then leaves a popup
            // height of 1620.
            int anchorLoc = location[1] + anchor.getHeight();
            int h;
            if (context instanceof AppCompatActivity) {
                h = CommonUtils.getScreenHeight((AppCompatActivity) context);
            } else {
                h = -10;
            }
            int popupHeight = h - anchorLoc;
            setHeight(popupHeight);
        }
        super.showAsDropDown(anchor, xOff, yOff);
    }

    @SuppressLint("ResourceAsColor")
    class ProductTypeAdapter extends BaseExpandableListAdapter {

        /**
         * -1 means no group is highlighted; GroupExpandListener sets this before calling
         * notifyDataSetChanged.
         */
        private int selectedGroup = -1;

        private ProductTypeAdapter() {
        }

        final void setSelectedGroup(int group) {
            selectedGroup = group;
        }

        /**
         * Lets listeners outside this class reach the enclosing popup's handler and dismiss.
         */
        ProductTypePopup getPopup() {
            return ProductTypePopup.this;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Children are not looked up as objects; getChildView builds its content straight from
            // childCategories.
            return null;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildViewHolder holder;
            if (convertView == null) {
                holder = new ChildViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.expandlistview_gridview_item, null);
                holder.categoryList = (UserCustomerListView) convertView.findViewById(R.id.GridView_toolbar);
                convertView.setTag(holder);
            } else {

                holder = (ChildViewHolder) convertView.getTag();
            }

            // Read by group position, so childCategories must line up with groups.
            List<ProductCategoryResponse.SmallSeries> list = childCategories.get(groupPosition).getProductSmallSeriesList();
            ChildItemAdapter adapter = new ChildItemAdapter(list);
            holder.categoryList.setAdapter(adapter);

            holder.categoryList.setOnItemClickListener(new SmallSeriesClickListener(this, adapter, list));


            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Every group has one child row, which holds the whole small-series list as a nested
            // list view.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return groups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpand, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            if (convertView == null) {
                holder = new GroupViewHolder();
                convertView = LayoutInflater.from(context).inflate(R.layout.product_expandlist_item, null);
                holder.nameText = (TextView) convertView.findViewById(R.id.name);
                holder.icon = (ImageView) convertView.findViewById(R.id.buddy_listview_image);
                holder.clickLayout = (RelativeLayout) convertView.findViewById(R.id.popuwindowTouch);
                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            // Highlights the row GroupExpandListener marked; the else branch resets recycled rows,
            // which may carry an old highlight.
            if (selectedGroup == groupPosition) {
                holder.clickLayout.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.company_type_selector));
            } else {
                holder.clickLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            String name = groups.get(groupPosition).getProductSeriesName();
            holder.nameText.setText(name);
            // Clears the icon first because a recycled row may still show an arrow; groups with no
            // small series end up with no icon.
            holder.icon.setImageBitmap(null);
            if (childCategories == null || groups == null
                    || childCategories.get(groupPosition).getProductSmallSeriesList() != null
                    && childCategories.get(groupPosition).getProductSmallSeriesList().size() != 0) {
                // The select arrow is overwritten when the group is collapsed, so expanded groups
                // show expandable_narrow_select and collapsed ones show expandable_narrow.
                holder.icon.setImageResource(R.drawable.expandable_narrow_select);
                if (!isExpand) {
                    holder.icon.setImageResource(R.drawable.expandable_narrow);
                }
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Adapter for one group's small-series list; selectedChild starts at -1, which getView
         * treats as row 0 being selected.
         */
        class ChildItemAdapter extends BaseAdapter {
            private List<ProductCategoryResponse.SmallSeries> smallSeries;
            private int selectedChild = -1;

            public void setSelectedChild(int selectedChild) {
                this.selectedChild = selectedChild;
            }

            ChildItemAdapter(List<ProductCategoryResponse.SmallSeries> list) {
                this.smallSeries = list;
            }

            @Override
            public int getCount() {
                return smallSeries.size();
            }

            /**
             * Returns the position, not the SmallSeries; SmallSeriesClickListener reads items from
             * its own list instead.
             */
            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ChildItemViewHolder holder;
                if (convertView == null) {
                    holder = new ChildItemViewHolder();
                    convertView = LayoutInflater.from(context).inflate(R.layout.gradchilditem, null);
                    holder.textView = (TextView) convertView.findViewById(R.id.textchild);
                    convertView.setTag(holder);
                } else {
                    holder = (ChildItemViewHolder) convertView.getTag();
                }
                // For example, with selectedChild at -1 only row 0 gets the selector background;
                // after a click on row 2, only row 2 gets it.
                if (selectedChild == -1 && position == 0 || selectedChild == position) {
                    holder.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.company_type_selector1));
                } else {
                    holder.textView.setBackgroundColor(Color.TRANSPARENT);
                }
                holder.textView.setText(smallSeries.get(position).getProductSmallSeriesName());
                return convertView;
            }
        }
    }

    /**
     * View holders cached in each row's tag so recycled rows skip findViewById.
     */
    class GroupViewHolder {
        TextView nameText;
        ImageView icon;
        RelativeLayout clickLayout;
    }

    class ChildViewHolder {
        UserCustomerListView categoryList;
    }

    class ChildItemViewHolder {
        TextView textView;
    }

}
