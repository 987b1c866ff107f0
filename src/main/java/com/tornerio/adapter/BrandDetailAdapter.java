/*
 * Feeds a RecyclerView with one trademark record, laid out as a top image row, then label/value
 * rows, then a timeline of flow entries. The constructor flattens the response into two lists,
 * brandParts and flows, and stores imageUrl. getItemCount, getItemViewType and onBindViewHolder
 * all share one position layout: position 0 is the image, positions 1..brandParts.size() are label
 * rows, and every later position maps into flows. Each of the three private holder classes caches
 * the views of one row layout, and onCreateViewHolder picks the holder by view type.
 */
package com.tornerio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.bean.response.BrandDetailResponse;
import com.tornerio.ui.CompanyBrandDetailActivity;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;

import java.util.ArrayList;
import java.util.List;

public class BrandDetailAdapter extends RecyclerView.Adapter {

    /**
     * Used only to resolve color resources when binding flow rows.
     */
    private CompanyBrandDetailActivity activity;
    /**
     * Starts empty so the top row still has a value to bind when the response carries no detail.
     */
    private String imageUrl = "";

    /**
     * Label/value rows in display order; filled once by the constructor and read at position - 1.
     */
    private ArrayList<BrandDetailResponse.TypesBean.BrandPartBean> brandParts;
    /**
     * Flow entries, read at position - 1 - brandParts.size().
     */
    private ArrayList<BrandDetailResponse.TypesBean.FlowBean> flows;

    /**
     * Both lists are created before binding, so they exist even when bindBrandDetail returns
     * early; in that case the adapter shows only the top row.
     */
    public BrandDetailAdapter(BrandDetailResponse brandDetailResponse, CompanyBrandDetailActivity activity) {

        brandParts = new ArrayList<>();
        flows = new ArrayList<>();

        this.activity = activity;

        bindBrandDetail(brandDetailResponse);
    }


    /**
     * Leaves everything empty when the response, its types or the detail object is missing; the
     * flow list is not read in that case either.
     */
    private void bindBrandDetail(BrandDetailResponse brandDetailResponse) {
        if (brandDetailResponse == null || brandDetailResponse.getTypes() == null ||
        brandDetailResponse.getTypes().getBranddetail() == null) {
            return;
        }

        BrandDetailResponse.TypesBean.BranddetailBean branddetailBean = brandDetailResponse.getTypes().getBranddetail();
        imageUrl = branddetailBean.getImageUrl();

        // Exactly ten rows are added below, one per call, so with detail present rows 1 to 10 are
        // labels and flows start at position 11.
        addBrandPart("商标名称", branddetailBean.getName());
        // Joins class number and class name with a hyphen; string concatenation turns a null part
        // into the text "null".
        addBrandPart("商标类型", branddetailBean.getIntCls() + "-" + branddetailBean.getClsName());
        addBrandPart("注册号", branddetailBean.getRegNo());
        addBrandPart("状态", branddetailBean.getFlowStatusDesc());
        addBrandPart("申请时间", branddetailBean.getAppDate());
        addBrandPart("申请人", branddetailBean.getApplicantCn());
        addBrandPart("申请人地址", branddetailBean.getAddressCn());
        addBrandPart("使用期限", branddetailBean.getValidPeriod());
        // Joins goods/service items with newlines and no trailing newline; a null or empty list
        // gives an empty value, but the row is still added.
        StringBuilder sb = new StringBuilder();
        List<String> list = branddetailBean.getListGroupItems();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i));
                if (i < list.size() - 1) {
                    sb.append("\n");
                }
            }
        }
        addBrandPart("商品/服务项目", sb.toString());
        addBrandPart("代理机构", branddetailBean.getAgent());

        // Flows are only reached when the detail object exists, because the early return above
        // skips this step.
        List<BrandDetailResponse.TypesBean.FlowBean> flowList = brandDetailResponse.getTypes().getFlow();
        if (flowList != null) {
            flows.addAll(flowList);
        }

    }

    private void addBrandPart(String key, String value) {
        BrandDetailResponse.TypesBean.BrandPartBean brandPartBean = new BrandDetailResponse.TypesBean.BrandPartBean(key, value);
        brandParts.add(brandPartBean);
    }

    @Override
    public int getItemCount() {
        // brandParts is never null after construction, so this is 1 for the top row plus both list
        // sizes; for example, 10 label rows and 3 flows give 14.
        return brandParts != null? 1 + brandParts.size() + flows.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Worked example with 10 label rows: position 0 gives 1, positions 1 to 10 give 2, and 11
        // onward give 3.
        if (position == 0 ) {
            return 1;
        }

        if (brandParts != null && position < brandParts.size() + 1&&
                position >= 1) {
            return 2;
        }

        return 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types match getItemViewType: 1 is the top image, 2 a label row, 3 a flow row.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_top, parent, false);
            return new BrandTopViewHolder(itemView);
        }

        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_mid, parent, false);
            return new BrandPartViewHolder(itemView);
        }

        if (viewType == 3) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_brand_bottom, parent, false);
            return new FlowViewHolder(itemView);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The branch follows the holder class created for the row's view type, so the index
        // arithmetic in each branch relies on the position ranges from getItemViewType.
        if (holder instanceof BrandTopViewHolder) {
             ((BrandTopViewHolder) holder).topImage.setImageUrl(imageUrl);
        } else if (holder instanceof BrandPartViewHolder) {
            BrandPartViewHolder holder1 = (BrandPartViewHolder) holder;
            holder1.keyText.setText(brandParts.get(position - 1).getKey());
            holder1.valueText.setText(brandParts.get(position - 1).getValue());
        } else if (holder instanceof FlowViewHolder) {
            // 截取年月日
            String dateStr = flows.get((position -1) - brandParts.size()).getFlowDate();
            // Keeps the first 10 characters, so a 19-character date-time keeps only its date part;
            // null or shorter values are shown unchanged.
            if (dateStr != null && dateStr.length() >= 10) {
                dateStr = dateStr.substring(0, 10);
            }

            FlowViewHolder holder1 = (FlowViewHolder) holder;
            holder1.dateText.setText(dateStr);
            holder1.statusText.setText(flows.get((position - 1) - brandParts.size()).getFlowItem());
            // Only the first flow row (position 11 with 10 label rows) shows the title block, blue
            // text and the first point icon; the else branch resets all of these because holders
            // are recycled across positions.
            if (position == 1 + brandParts.size()) {
                holder1.firstTitleLayout.setVisibility(View.VISIBLE);
                holder1.dateText.setTextColor(activity.getResources().getColor(R.color.blue));
                holder1.statusText.setTextColor(activity.getResources().getColor(R.color.blue));
                holder1.pointImage.setBackgroundResource(R.drawable.icon_221);
            } else {
                holder1.firstTitleLayout.setVisibility(View.GONE);
                holder1.dateText.setTextColor(activity.getResources().getColor(R.color.graytext));
                holder1.statusText.setTextColor(activity.getResources().getColor(R.color.graytext));
                holder1.pointImage.setBackgroundResource(R.drawable.icon_222);
            }
        }
    }

    private class BrandTopViewHolder extends RecyclerView.ViewHolder {
        private final SoleImageView topImage;

        BrandTopViewHolder(View view) {
            super(view);
            topImage = (SoleImageView) view.findViewById(R.id.iv_top_pic);
        }
    }

    private class BrandPartViewHolder extends RecyclerView.ViewHolder {
        private final TextView keyText;
        private final TextView valueText;

        BrandPartViewHolder(View view) {
            super(view);
            keyText = (TextView) view.findViewById(R.id.tv_key);
            valueText = (TextView) view.findViewById(R.id.tv_value);
        }
    }

    /**
     * Holds the date, status, title block and point icon views that onBindViewHolder restyles for
     * each position.
     */
    private class FlowViewHolder extends RecyclerView.ViewHolder {

        private final TextView dateText;
        private final TextView statusText;
        private final LinearLayout firstTitleLayout;
        private final SoleImageView pointImage;

        FlowViewHolder(View view) {
            super(view);
            dateText = (TextView) view.findViewById(R.id.tv_date);
            statusText = (TextView) view.findViewById(R.id.tv_flowStatusDesc);
            firstTitleLayout = (LinearLayout) view.findViewById(R.id.ll_first_title);
            pointImage = (SoleImageView) view.findViewById(R.id.iv_point);
        }
    }
}
