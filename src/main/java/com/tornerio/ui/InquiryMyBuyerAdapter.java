/*
 * Binds each buyer record into a recycler row for InquiryMyBuyerActivity, filling avatar, name,
 * city, position and company. It also attaches two click handlers, which receive the adapter
 * itself and the row's record. The stored activity reference is not read in this class.
 */
package com.tornerio.ui;

import android.content.Context;
import android.view.View;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.InquiryMyBuyerBean;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class InquiryMyBuyerAdapter extends SimpleRecyclerAdapter<InquiryMyBuyerBean.TypesBean.DataBean> {

    final InquiryMyBuyerActivity activity;

    /**
     * Items of list must be DataBean objects; the raw List type lets any list through without a
     * compile-time check.
     */
    InquiryMyBuyerAdapter(InquiryMyBuyerActivity activity, Context context, int rid, List list) {
        super(context, rid, list);
        this.activity = activity;
    }

    @Override
    protected void convert(RecyclerItemHolder ritem, int pos, final InquiryMyBuyerBean.TypesBean.DataBean o) {
        ritem.setUserHeadImage(R.id.item_mysupplier_left_img, o.getHeadImg());
        // Shows the contact person when one is set and otherwise falls back to the user name, so a
        // row with an empty contact person still shows a name.
        ritem.setText(R.id.item_mysupplier_name_tv, StringUtils.isNotEmpty(o.getContactPerson()) ? o.getContactPerson() : o.getUserName());
        ritem.setText(R.id.item_mysupplier_city_tv, o.getCity());
        // The divider line shows only with a position; when empty the job text is cleared,
        // so a recycled row keeps no old value.
        if (StringUtils.isNotEmpty(o.getPosition())) {
            ritem.setVisibility(R.id.boom_line, (View.VISIBLE));
            ritem.setText(R.id.item_mysupplier_job_tv, o.getPosition());
        } else {
            ritem.setVisibility(R.id.boom_line, (View.GONE));
            ritem.setText(R.id.item_mysupplier_job_tv, "");
        }

        ritem.setText(R.id.item_mysupplier_address_tv, o.getCompanyName());
        // New listeners are made on every bind, so a recycled row always acts on the record it now
        // shows and not on an earlier one.
        ritem.setClickListener(R.id.item_mysupplier_paylist_tv, new BuyerDetailClickListener(this, o));
        ritem.setClickListener(R.id.item_mysupplier_layout, new InquiryBuyerClickListener(this, o));
    }
}
