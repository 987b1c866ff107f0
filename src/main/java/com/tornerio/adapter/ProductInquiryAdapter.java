/*
 * Shows product entries in a recycler list with the image, name, price, two property fields, stock
 * and, optionally, the company name, and opens follow-up screens on tap. The adapter is the click
 * listener for every clickable view. Each holder registers it once, and each bind stores the
 * current position as the tag on those views so onClick can find the product. Selection lives in
 * the parallel checkedStates list, which toggleCheck flips before it rebinds all rows and updates
 * the host's select-all icon.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tornerio.bean.ProductInquiryBean;
import com.tornerio.ui.ImmediateInquiryActivity;
import com.tornerio.ui.InquiryListActivity;
import com.tornerio.ui.PersonanInformationActivity;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;

public class ProductInquiryAdapter extends RecyclerView.Adapter<ProductInquiryAdapter.ProductInquiryViewHolder> implements View.OnClickListener {

    private Context context;
    private ArrayList<ProductInquiryBean.TypesBean.DataBean> products;
    /**
     * Overwritten on every bind, so it holds only the holder that was bound most recently.
     */
    private ProductInquiryViewHolder holder;
    /**
     * Indexed by the same positions as products, so it needs at least as many entries as there are
     * products.
     */
    private ArrayList<Boolean> checkedStates;
    private int inquiryType = -1;
    /**
     * Mode 0 shows the company name on each row, and any other value hides it.
     */
    private int displayMode = 0;
    private String belongData;
    private int pendingPosition = -1;

    public ProductInquiryAdapter(Context context, ArrayList<ProductInquiryBean.TypesBean.DataBean> products,
                                 ArrayList<Boolean> checkedStates, int inquiryType, String belongData, int mode) {
        this.context = context;
        this.products = products;
        this.checkedStates = checkedStates;
        this.inquiryType = inquiryType;
        this.belongData = belongData;
        this.displayMode = mode;
    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    @Override
    public void onBindViewHolder(ProductInquiryViewHolder holder, int position) {
        // Tags are reset on each bind because holders are reused for new positions, and onClick
        // and toggleCheck read these tags as the product index.
        this.holder = holder;
        this.holder.itemLayout.setTag(position);
        this.holder.batchLayout.setTag(position);
        holder.companyAreaText.setTag(position);
        holder.addInquiryText.setTag(position);
        holder.addSupplyText.setTag(position);
        ProductInquiryBean.TypesBean.DataBean product = products.get(position);
        holder.productImage.setImageUrl(product.getProductImage());
        holder.descText.setText(product.getProductName());
        // Fills the product_price string resource, using getPrice1 as its format argument.
        holder.priceText.setText(context.getString(R.string.product_price, product.getPrice1()));
        holder.brandText.setText(product.getPropertyType0());
        holder.fabricText.setText(product.getPropertyType1());
        if (displayMode == 0) {
            holder.companyAreaText.setVisibility(View.VISIBLE);
            holder.companyAreaText.setText(product.getCompanyName());
        } else {
            holder.companyAreaText.setVisibility(View.GONE);
        }
        // Puts 剩余 before the count and unit, so a count of 5 with unit 件 reads 剩余5件.
        holder.stockText.setText("剩余" + product.getProductNum() + product.getProductUnit());
        // This cast throws a ClassCastException for any host other than InquiryListActivity, so
        // binding needs that activity as its context.
        if (((InquiryListActivity)context). batchMode) {
            holder.checkIcon.setBackgroundResource(R.drawable.inpuiry_no_min);
            holder.batchLayout.setVisibility(View.VISIBLE);
        } else {
            holder.batchLayout.setVisibility(View.GONE);
        }
        // The check icon always follows checkedStates, whether or not batch mode is on.
        if (checkedStates.get(position)) {
            holder.checkIcon.setBackgroundResource(R.drawable.inpuiry_yes_min);
        } else {
            holder.checkIcon.setBackgroundResource(R.drawable.inpuiry_no_min);
        }
    }


    @Override
    public ProductInquiryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductInquiryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_inquiry_layout, parent, false));
    }

    @ Override
    public void onClick (View view){
        int viewId = view.getId();
        // Every registered view carries an Integer position tag from onBindViewHolder, and this
        // cast relies on it.
        int position = (int) view.getTag();
        Intent intent = new Intent();
        switch (viewId) {
            case R.id.rl_product_batch_inquiry:
            case R.id.product_manage_item_layout:
                toggleCheck(view);
                break;
            // Opens the profile screen for the product's owner and passes getUserCustomerId as
            // othersId.
            case R.id.product_comapnyarea_tv:
                intent.setClass(context, PersonanInformationActivity.class);
                intent.putExtra("othersId", products.get(position).getUserCustomerId());

                context.startActivity(intent);
                break;
            // Both purchase actions open the same screen with the same product, account, company
            // and belongData extras. Only InquiryType (2 here, 1 below) and the title differ.
            case R.id.product_add_inpuiry_tv:
                intent.setClass(context, ImmediateInquiryActivity.class);
                intent.putExtra("InquiryType", 2);
                intent.putExtra("title", "直接询价");
                intent.putExtra("ProductIDs", products.get(position).getProductID());
                intent.putExtra("AccountIDs", products.get(position).getAccountid() + "");
                intent.putExtra("CompanyName", products.get(position).getCompanyName());
                intent.putExtra("showBelongData", belongData);
                context.startActivity(intent);
                break;
            case R.id.product_add_supply_tv:
                intent.setClass(context, ImmediateInquiryActivity.class);
                intent.putExtra("InquiryType", 1);
                intent.putExtra("title", "委托采购");
                intent.putExtra("ProductIDs", products.get(position).getProductID());
                intent.putExtra("AccountIDs", products.get(position).getAccountid() + "");
                intent.putExtra("CompanyName", products.get(position).getCompanyName());
                intent.putExtra("showBelongData", belongData);
                context.startActivity(intent);
                break;
        }
    }

    /**
     * Flips the tapped row's flag, then scans all flags to find out whether every row is selected.
     * For example, states [true, false] with row 1 tapped become [true, true], the scan finds no
     * false, and the select-all icon turns on. Tapping row 0 afterwards gives [false, true] and
     * turns it off.
     */
    private void toggleCheck(View view) {
        int position = (int) view.getTag();
        boolean state = checkedStates.get(position);
        checkedStates.set(position, !state);
        boolean selectAll = true;
        for (int i = 0; i < checkedStates.size(); i++) {
            if (!checkedStates.get(i)) {
                selectAll = false;
                // One unselected row settles the answer, so the scan stops early.
                break;
            }
        }
        // Rebinding every row repaints all check icons from the updated list.
        notifyDataSetChanged();
        if (context != null) {
            // Unlike binding, the icon update checks the host type first and is skipped for any
            // other context.
            if (context instanceof InquiryListActivity) {
                if (selectAll) {
                    ((InquiryListActivity) context).setSelectAllIcon(true);
                } else {
                    ((InquiryListActivity) context).setSelectAllIcon(false);
                }
            }
        }
    }

    /**
     * Finds each row view once, so a bind only has to set content and tags.
     */
    class ProductInquiryViewHolder extends RecyclerView.ViewHolder {

        private SoleImageView productImage;
        private TextView descText;
        private TextView brandText;
        private TextView fabricText;
        private TextView priceText;
        private TextView stockText;
        private RelativeLayout itemLayout, batchLayout;
        private TextView companyAreaText;
        private TextView addSupplyText;
        private TextView addInquiryText;
        private ImageView checkIcon;

        public ProductInquiryViewHolder(View itemView) {
            super(itemView);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.product_manage_item_layout);
            batchLayout = (RelativeLayout) itemView.findViewById(R.id.rl_product_batch_inquiry);
            //大图
            productImage = (SoleImageView) itemView.findViewById(R.id.product_image_iv);
            //商品描述
            descText = (TextView) itemView.findViewById(R.id.product_descibe_tv);
            //品牌
            brandText = (TextView) itemView.findViewById(R.id.product_band_tv);
            //面料
            fabricText = (TextView) itemView.findViewById(R.id.product_fabric_tv);
            //价格
            priceText = (TextView) itemView.findViewById(R.id.product_price_tv);
            //商品剩余数量
            stockText = (TextView) itemView.findViewById(R.id.product_stock_tv);
            //公司名称
            companyAreaText = (TextView) itemView.findViewById(R.id.product_comapnyarea_tv);
            //委托采购
            addSupplyText = (TextView) itemView.findViewById(R.id.product_add_supply_tv);
            //直接询价
            addInquiryText = (TextView) itemView.findViewById(R.id.product_add_inpuiry_tv);
            //批量询价图标
            checkIcon = (ImageView) itemView.findViewById(R.id.product_batch_inquiry_icon);

            // Listeners are attached once per holder, not on every bind, and the tags set in
            // onBindViewHolder keep them pointed at the right product.
            batchLayout.setOnClickListener(ProductInquiryAdapter.this);
            companyAreaText.setOnClickListener(ProductInquiryAdapter.this);
            addSupplyText.setOnClickListener(ProductInquiryAdapter.this);
            addInquiryText.setOnClickListener(ProductInquiryAdapter.this);
            itemLayout.setOnClickListener(ProductInquiryAdapter.this);
        }
    }

}
