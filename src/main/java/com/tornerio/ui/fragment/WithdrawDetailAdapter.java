/*
 * Binds withdrawal records to recycler rows for the withdraw detail fragment. Each row shows the
 * date, the amount with a plus sign, and, for status 99, a failure reason. The amount's colour
 * depends on the record status, and a header block appears only above the first row.
 */
package com.tornerio.ui.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tornerio.adapter.RecyclerItemHolder;
import com.tornerio.adapter.SimpleRecyclerAdapter;
import com.tornerio.bean.response.WithdrawDetailResponse;
import com.tornerio.utils.CommonUtils;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

import java.util.List;

class WithdrawDetailAdapter extends SimpleRecyclerAdapter<WithdrawDetailResponse.TypesBean.DataBean> {
	final WithdrawDetailFragment withdrawFragment;

	WithdrawDetailAdapter(WithdrawDetailFragment fragment, Context context, int layoutResId, List dataSource) {
		super(context, layoutResId, dataSource);
		withdrawFragment = fragment;
	}

	@Override
	protected void convert(RecyclerItemHolder holder, int position, WithdrawDetailResponse.TypesBean.DataBean dataBean) {
		// Only position 0 shows the top description block; every row also writes the fragment's
		// withdrawn-total text into it.
		holder.setVisibility(R.id.rl_top_desc, position ==0? View.VISIBLE:View.GONE);
		holder.setText(R.id.tv_has_withdraw, withdrawFragment.withdrawMoney);
		// Status 99 shows the memo as the failure reason; any other status hides the view and
		// clears its text.
		holder.setVisibility(R.id.tv_failed_reason, dataBean.getEnchashmentStatus()==99?View.VISIBLE:View.GONE);
		holder.setText(R.id.tv_failed_reason,dataBean.getEnchashmentStatus()==99?dataBean.getMemo():"");
		// The request time is reformatted from the full date-time pattern to the date only, which
		// drops the time of day.
		holder.setText(R.id.tv_withdraw_time, StringUtils.tranDiffDateFormat(dataBean.getRequestTime(), "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd") );
		// The amount goes through CommonUtils.formatDecimal with a leading "+".
		holder.setText(R.id.tv_withdraw_money, "+"+(CommonUtils.formatDecimal(dataBean.getRequestAmount())));
		// The default is gray; status 1 turns the amount red, status 2 turns it green, and every
		// other status, including 99, stays gray.
		int color = withdrawFragment.getResources().getColor(R.color.gray_bill_detail);
		if (dataBean.getEnchashmentStatus() == 1) {
			color = withdrawFragment.getResources().getColor(R.color.red);
		}else if(dataBean.getEnchashmentStatus() == 2){
			color = withdrawFragment.getResources().getColor(R.color.green_bill_detail);
		}
		((TextView) holder.findView(R.id.tv_withdraw_money)).setTextColor(color);
	}
}
