package com.tornerio.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.tornerio.bean.PSIMItemBean;
import com.tornerio.utils.SelectionUtil;
import com.example.ui.R;

import java.util.List;

/**
 * PSIM主页列表展示
 */
public class PsimListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    List<PSIMItemBean> items;
    boolean batchChecked = false;
    /**
     * One shared listener serves every row; it tells rows apart by view id and position tag.
     */
    View.OnClickListener clickListener = new PsimItemClickListener(this);
    Handler handler;
    //通知批量选择状态变化
    final void notifyCheckChanged() {
        if(changeListener!= null){
            // Called after a single toggle with the new all-selected state.
            this.changeListener.onBatchChanged(this.batchChecked);
        }
    }
    private OnBatchChangedListener changeListener;
    public  PsimListAdapter(Context context, Handler handler){
        this.context = context;
        this.handler = handler;
    }

    private String firstToken(String sysdate) {
        // Keeps the text before the first whitespace, e.g. "2020-01-02 10:00" gives the date part;
        // a null sysdate throws.
        String[] split = sysdate.split("\\s+");
        return split[0];
    }

    @Override
    public int getItemCount() {
        // Throws until setItems is called with a non-null list.
        return items.size();
    }

    public void setChangeListener(OnBatchChangedListener listener){
        this.changeListener = listener;
    }

    public void setItems(List<PSIMItemBean> items2) {
        // The list is kept by reference; callers must call notifyDataSetChanged after changing it.
        items = items2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new PsimViewHolder(LayoutInflater.from(this.context).inflate(R.layout.psim_item_layout, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PsimViewHolder holder = (PsimViewHolder) viewHolder;
        PSIMItemBean itemBean = items.get(position);
        holder.titleView.setText(itemBean.getTitle());
        holder.timeView.setText(firstToken(itemBean.getSysdate()));
        holder.rateBar.setRating(itemBean.getVisitCount());
        holder.typeView.setText(itemBean.getType());
        boolean checked = itemBean.isCheck();
        // 为复选按钮做标记 方便按钮点击
        holder.manageIcon.setTag(position);
        holder.infoLayout.setTag(position);
        // The check image is set on every bind so recycled rows do not keep another item's state.
        SelectionUtil.setCheckImage(checked, holder.manageIcon);
    }


    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    class PsimViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        private TextView timeView;

        private TextView typeView;

        private RatingBar rateBar;

        private ImageView manageIcon;

        private LinearLayout infoLayout;

        public PsimViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.psim_item_descibe_tv);
            timeView = (TextView) view.findViewById(R.id.psim_item_time_tv);
            typeView = (TextView) view.findViewById(R.id.psim_item_type_tv);
            rateBar = (RatingBar) view.findViewById(R.id.psim_item_rate_rb);
            manageIcon = (ImageView) view.findViewById(R.id.psim_item_batch_manage_icon);
            infoLayout = (LinearLayout) view.findViewById(R.id.psim_item_info_ll);
            // Listeners are attached once per holder, not per bind.
            manageIcon.setOnClickListener(clickListener);
            infoLayout.setOnClickListener(clickListener);
        }

    }

    public interface OnBatchChangedListener {
        void onBatchChanged(boolean batch);
    }
}
