/*
 * Shows shop templates in a RecyclerView, each with a thumbnail, a name and a use button.
 * onBindViewHolder marks the button as chosen when the template's id, converted to a string,
 * equals selectedId. It also gives the button a SelectedItemClickListener holding this adapter and
 * the row position.
 */
package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tornerio.bean.ShopRenovation;
import com.tornerio.view.SoleImageView;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

public class ShopRenovationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<ShopRenovation.TypesEntity.TemplatesEntity> templates;
    /**
     * Overwritten on every bind, so it refers to the last holder bound.
     */
    ShopRenovationViewHolder currentHolder;
    Handler handler;
    private String  selectedId;
    public ShopRenovationAdapter (Context context, List<ShopRenovation.TypesEntity.TemplatesEntity> templates,Handler handler,String selectedId){
        this.context = context;
        this.templates = templates;
        this.selectedId = selectedId;
        this.handler=handler;
    }
    @Override
    public int getItemCount() {
        return templates.size();
    }
    /**
     * Does not notify the adapter; callers must refresh the list for the buttons to change.
     */
    public void setSelectedId(String selectedId){
        this.selectedId = selectedId;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shoprenovationlayout, parent, false);
        return new ShopRenovationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ShopRenovationViewHolder){
            currentHolder = (ShopRenovationViewHolder) holder;
            currentHolder.thumbImage.setImageUrl(templates.get(position).getThumbnailImg());
            currentHolder.nameText.setText(templates.get(position).getTemplateName());
            // With an empty selectedId the button keeps the background and text it already had,
            // either from the layout or from the row it was last bound to.
            if (StringUtils.isNotEmpty(selectedId)) {
                // Ids are compared as strings, so templateID 12 matches selectedId "12".
                if(selectedId.equals(String.valueOf(templates.get(position).getTemplateID()))) {
                    //背景/按钮
                    currentHolder.useButton.setBackgroundResource(R.drawable.corners_btn_orange);
                    currentHolder.useButton.setText("已选用");
                } else {
                    currentHolder.useButton.setBackgroundResource(R.drawable.corners_bg);
                    currentHolder.useButton.setText("可选用");
                }
            }
            currentHolder.useButton.setOnClickListener(new SelectedItemClickListener(this, position));
        }
    }
    static class ShopRenovationViewHolder extends RecyclerView.ViewHolder {
        public SoleImageView thumbImage;
        public TextView nameText;
        public TextView useButton;
        public ShopRenovationViewHolder (View itemView){
            super(itemView);
            thumbImage = (SoleImageView) itemView.findViewById(R.id.shop_renovationtop_img);
            nameText = (TextView) itemView.findViewById(R.id.shop_renovation_name);
            useButton = (TextView) itemView.findViewById(R.id.ender_btn);
        }
    }
}
