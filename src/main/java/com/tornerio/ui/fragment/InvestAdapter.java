/*
 * Binds each investment entry of a company into a one-line row showing its name. Taps on the name
 * go to the owning CompanyInfoAssociationFragment, with the row position as the tag, so the
 * fragment can look the entry up.
 */
package com.tornerio.ui.fragment;

import android.content.Context;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CommonCompanyItem;
import com.example.ui.R;

import java.util.List;

class InvestAdapter extends SimpleRecyclerAdapter<CommonCompanyItem.TypesEntity.InvestListEntity> {
    private final CompanyInfoAssociationFragment associationFragment;

    InvestAdapter(CompanyInfoAssociationFragment associationFragment, Context context,
                  int layoutResourceId, List<CommonCompanyItem.TypesEntity.InvestListEntity> data) {
        super(context, layoutResourceId, data);
        this.associationFragment = associationFragment;
    }

    @Override
    protected void convert(RecyclerItemHolder helper, final int position,
                           final CommonCompanyItem.TypesEntity.InvestListEntity item) {
        helper.setText(R.id.tv_company_info_association, item.getName());
        // The fragment is the listener for every row; only the position tag tells rows apart.
        helper.setClickListenerWithTag(R.id.tv_company_info_association,
                associationFragment, position);
    }
}
