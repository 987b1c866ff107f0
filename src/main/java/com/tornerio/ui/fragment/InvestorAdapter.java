/*
 * Binds each investor entry of a company into a one-line row showing its name. Taps go to the
 * owning CompanyInfoAssociationFragment, with the row position as the tag.
 */
package com.tornerio.ui.fragment;

import android.content.Context;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CommonCompanyItem;
import com.example.ui.R;

import java.util.List;

class InvestorAdapter extends SimpleRecyclerAdapter<CommonCompanyItem.TypesEntity.InvestorListEntity> {
    private final CompanyInfoAssociationFragment associationFragment;

    InvestorAdapter(CompanyInfoAssociationFragment associationFragment, Context context,
                    int layoutResourceId, List<CommonCompanyItem.TypesEntity.InvestorListEntity> data) {
        super(context, layoutResourceId, data);
        this.associationFragment = associationFragment;
    }

    @Override
    protected void convert(RecyclerItemHolder helper, final int position,
                           final CommonCompanyItem.TypesEntity.InvestorListEntity item) {
        // Uses the same view id and the same fragment listener as InvestAdapter, so the tag
        // carries only the position and not which list it came from.
        helper.setText(R.id.tv_company_info_association, item.getName());
        helper.setClickListenerWithTag(R.id.tv_company_info_association,
                associationFragment, position);
    }
}
