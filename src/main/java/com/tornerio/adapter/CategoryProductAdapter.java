/*
 * Lists product categories, each row showing a category title above a grid of that category's
 * product tags. getView sets the title and gives the row's GridView a new ProductTagAdapter over
 * the category's items. It then calls adjustGridHeight so the grid's height is fixed from measured
 * child views. The grid therefore lays out at full height inside the row instead of scrolling.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.tornerio.bean.ApplyBean;
import com.tornerio.view.FlowLayout;
import com.example.ui.R;

import java.util.List;

public class CategoryProductAdapter extends BaseAdapter {

    Context context;
    private LayoutInflater inflater;
    /**
     * Backing list for getCount and getItem, read directly, so it must be non-null.
     */
    private List<ApplyBean.ProductDataBean> products;

    public CategoryProductAdapter(Context context, List<ApplyBean.ProductDataBean> addressBean) {
        this.context = context;
        this.products = addressBean;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Sets the grid's height to the sum of measured heights of the items at positions 0, 4, 8 and
     * so on, one sample per step of four. Example: 10 items measures positions 0, 4 and 8 and sums
     * three heights. It also applies 10px margins, so the grid's layout params must be
     * MarginLayoutParams or the cast throws.
     */
    public static void adjustGridHeight(GridView gridView) {
        ListAdapter adapter = gridView.getAdapter();
        if (adapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int count = adapter.getCount();
        for (int i = 0; i < count; i += 4) {
            View listItem = adapter.getView(i, null, gridView);
            // Passing 0 for both specs means UNSPECIFIED, so each item reports its natural size.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams layoutParams = gridView.getLayoutParams();
        layoutParams.height = totalHeight;

        ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(10, 10, 10, 10);
        gridView.setLayoutParams(layoutParams);
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public ApplyBean.ProductDataBean getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ApplyBean.ProductDataBean bean = getItem(position);
        CategoryViewHolder holder;
        if (view == null) {
            holder = new CategoryViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_applysub_layout, null);

            holder.flowLayout = (FlowLayout) view.findViewById(R.id.product_flowlayout);
            holder.topLayout = (LinearLayout) view.findViewById(R.id.item_sub_top_lin);
            holder.titleText = (TextView) view.findViewById(R.id.item_top_title_txt);
            holder.gridView = (GridView) view.findViewById(R.id.sub_gridView);

            view.setTag(holder);
        } else {
            holder = (CategoryViewHolder) view.getTag();
        }

        holder.titleText.setText(bean.getCategoryItemName());

        List<ApplyBean.ProductDataBean.ProductItemDataBean> items = bean.getProductItemData();
        // A new tag adapter is built on every bind, so a recycled row never keeps the previous
        // category's items.
        BaseAdapter tagAdapter = new ProductTagAdapter(this,context, R.layout.item_type_profession, items);

        holder.gridView.setAdapter(tagAdapter);

        // Must run after setAdapter, because the height is computed from the adapter it reads back
        // from the grid.
        adjustGridHeight(holder.gridView);
        tagAdapter.notifyDataSetChanged();

        return view;
    }

    /**
     * Cached as the row's tag so findViewById runs only when a row is first inflated.
     */
    static final class CategoryViewHolder {
        TextView titleText;
        LinearLayout topLayout;
        GridView gridView;
        FlowLayout flowLayout;
    }
}
