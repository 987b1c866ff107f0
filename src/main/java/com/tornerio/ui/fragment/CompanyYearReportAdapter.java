/*
 * Binds each annual-report entry to one row of the year-report list. The row text is the entry's
 * report year followed directly by its title. The container view gets the fragment's shared click
 * listener, tagged with the row position so that one listener can tell which entry was tapped.
 */
package com.tornerio.ui.fragment;

import android.content.Context;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.CommonCompanyItem;
import com.example.ui.R;

import java.util.List;

/**
 * 年报adpater
 */
class CompanyYearReportAdapter extends SimpleRecyclerAdapter<CommonCompanyItem.TypesEntity.AnnuRepYearListEntity> {

    /**
     * Owning fragment, which supplies the click listener that every row shares.
     */
    CompanyInfoYearReportFragment fragment;

    CompanyYearReportAdapter(CompanyInfoYearReportFragment fragment, Context context, int layoutResId, List<CommonCompanyItem.TypesEntity.AnnuRepYearListEntity> datas) {
        super(context, layoutResId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(RecyclerItemHolder holder, int position, CommonCompanyItem.TypesEntity.AnnuRepYearListEntity annuRepYearListEntity) {
        holder.setText(R.id.tv_yearReport, annuRepYearListEntity.getReportYear() + annuRepYearListEntity.getTitle());
        // The position is boxed as an Integer tag so the listener can cast it back to an index
        // into the adapter's data.
        holder.setClickListenerWithTag(R.id.ll_year_report, fragment.clickListener, Integer.valueOf(position));
    }
}
