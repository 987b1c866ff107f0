/*
 * Binds the rows of a company detail card in a recycler list. Each InfoItem is either a section
 * title or a key/value content row. convert switches between the two blocks inside the same item
 * view, and it reads the owner fragment's items list to tell whether a row is the last one.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.example.ui.R;

import java.util.List;

class CompanyCardAdapter extends SimpleRecyclerAdapter<CompanyInfoDeatialCardFragment.InfoItem> {

    /**
     * Kept so that convert can compare a row position with the fragment's item count.
     */
    private final CompanyInfoDeatialCardFragment ownerFragment;

    CompanyCardAdapter(CompanyInfoDeatialCardFragment cardFragment, Context context, int item_company_detail_info1, List items) {
        super(context, item_company_detail_info1,items);
        ownerFragment = cardFragment;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int position, CompanyInfoDeatialCardFragment.InfoItem entity) {

        // A title row shows only the title block and hides the content block, so a recycled
        // content view does not show through.
        if(entity.isTitle){

            holder.setVisibility(R.id.ll_card_title, View.VISIBLE);
            holder.setVisibility(R.id.ll_card_content, View.GONE);
            holder.setText(R.id.tv_card_title,entity.title);

        }else{

            holder.setVisibility(R.id.ll_card_title, View.GONE);
            holder.setVisibility(R.id.ll_card_content, View.VISIBLE);


            holder.setText(R.id.tv_card_value,entity.content);


            // An empty key hides both the key label and the divider shape, which leaves just the
            // value.
            if(TextUtils.isEmpty(entity.title)){
                holder.setVisibility(R.id.tv_card_key,View.GONE);
                holder.setVisibility(R.id.tv_shape_two,View.GONE);
            }else{
                holder.setVisibility(R.id.tv_card_key,View.VISIBLE);
                holder.setText(R.id.tv_card_key,entity.title);
                holder.setVisibility(R.id.tv_shape_two,View.VISIBLE);
                // The divider is dropped under the last row: with five items, position 4 hides it.
                if(position == ownerFragment.items.size() - 1 ){
                    holder.setVisibility(R.id.tv_shape_two,View.GONE);
                }
            }

        }

    }
}
