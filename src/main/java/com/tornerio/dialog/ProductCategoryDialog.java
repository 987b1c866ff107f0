/*
 * Shows a dialog that lists product categories and reports taps to a CategoryDialogListener. Each
 * row has a select icon, an image, a name and an item count. The constructor sets the layout and
 * wires the two buttons, the create row and the list, then starts loading categories from the
 * server. CategoryRequestCallback fills the shared categories list and refreshes the adapter, and
 * CategoryItemClickListener writes selectedIndex and notifies the listener. Both helpers reach
 * into the package-private fields directly. setListener must be called before any button or row is
 * tapped, since every handler calls the listener without a null check.
 */
package com.tornerio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornerio.bean.response.WShopProductCategoryResponse;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.HttpRequestManager;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;

public class ProductCategoryDialog extends Dialog implements View.OnClickListener {

    Context context;
    /**
     * This is the adapter's backing list. CategoryRequestCallback clears and refills this same
     * instance rather than replacing it.
     */
    ArrayList<WShopProductCategoryResponse.TypesBean> categories;
    CategoryDialogListener listener;

    private ListView listView;
    CategoryAdapter adapter;
    /**
     * Position of the chosen row. The starting value -1 matches no position, so every row shows
     * the unselected icon until a tap.
     */
    int selectedIndex = -1;

    public ProductCategoryDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        this.categories = new ArrayList<WShopProductCategoryResponse.TypesBean>();

        initViews();
        // Loading starts inside the constructor, so the reply may arrive before setListener is
        // called. The callback touches only the list and the adapter, so that order causes no
        // problem.
        loadCategories();

    }

    private void initViews() {
        setContentView(R.layout.product_category_dialog_view);

        findViewById(R.id.dialogLeftBtn).setOnClickListener(this);
        findViewById(R.id.dialogRightBtn).setOnClickListener(this);
        findViewById(R.id.product_category_create_layout).setOnClickListener(this);

        listView = (ListView) findViewById(R.id.select_product_category_listview);
        adapter = new CategoryAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));

    }

    public void loadCategories() {
        // The current user's customer id is added as the uid parameter with a leading &, so the
        // base URL is expected to contain a query already.
        String url = ApiUrls.weixinGetCategoryUrl + "&uid=" + CurrentUser.getInstance().userCustomerId;
        HttpRequestManager.getInstance().getText(url, new CategoryRequestCallback(this));
    }

    public void setListener(CategoryDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.dialogLeftBtn:
            listener.onLeftClick();
            break;
        case R.id.dialogRightBtn:
            listener.onRightClick();
            break;
        case R.id.product_category_create_layout:
            listener.onCreateClick();
            break;
        }

    }

    public interface CategoryDialogListener {
        void onLeftClick();

        void onRightClick();

        void onCreateClick();

        void onCategorySelected(String id);
    }

    class CategoryAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return categories != null ? categories.size() : 0;
        }

        @Override
        public Object getItem(int position) {

            return categories != null ? categories.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position itself, so the id passed to item clicks equals the
            // position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            CategoryViewHolder viewHolder;
            // A new row is inflated and its child views cached in the tag only when no recycled
            // view is offered; otherwise the cached holder is reused.
            if(convertView == null) {
                viewHolder = new CategoryViewHolder();

                view = LayoutInflater.from(context).inflate(R.layout.item_select_product_category_layout, null);

                viewHolder.selectIcon = (ImageView) view.findViewById(R.id.product_category_select_icon);
                viewHolder.imageView = (SoleImageView) view.findViewById(R.id.product_category_image_iv);
                viewHolder.nameView = (TextView) view.findViewById(R.id.product_category_name_tv);
                viewHolder.countView = (TextView) view.findViewById(R.id.product_category_num_tv);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (CategoryViewHolder) view.getTag();
            }

            // Every bind sets the icon one way or the other, so a recycled row never keeps a stale
            // check mark.
            if(position == selectedIndex) {
                viewHolder.selectIcon.setImageResource(R.drawable.product_batch_select_icon);
            } else {
                viewHolder.selectIcon.setImageResource(R.drawable.product_batch_unselect_icon);
            }

            WShopProductCategoryResponse.TypesBean category = categories.get(position);

            viewHolder.imageView.setProductCategoryImageUrl(category.getCat_img());
            viewHolder.nameView.setText(category.getCat_name());
            // The count is wrapped in fixed wording: a count of 5 gives 共5件商品.
            viewHolder.countView.setText("共" + category.getCount() + "件商品");

            return view;
        }

    }

    /**
     * Holds the four child views of a row so that getView avoids repeated findViewById calls on
     * reused rows.
     */
    private static class CategoryViewHolder {
        ImageView selectIcon;
        SoleImageView imageView;
        TextView nameView;
        TextView countView;


    }
}
