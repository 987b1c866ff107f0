/*
 * Shows a flat list of CompanyDetailItem records in a RecyclerView, with each record's type field
 * deciding how it is drawn. Types 1 and 2 share the card layout and differ only in which half is
 * visible: type 1 shows a section title, type 2 a key/value row. Type 3 records use the investor
 * layout, whose eight text fields take the investor's number, name and subscription and payment
 * details. The list is held by reference, so its contents at bind time are what appear.
 */
package com.tornerio.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tornerio.bean.CompanyDetailItem;
import com.example.ui.R;

import java.util.ArrayList;

/**
 * adapter的数据源是CompanyDetailItem的集合
 */
public class CompanyDetailAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list itself, not a copy; changes to it show only after a notify call on this
     * adapter.
     */
    ArrayList<CompanyDetailItem> companyDetailItems;


    public CompanyDetailAdapter(ArrayList<CompanyDetailItem> companyDetailItems) {
        this.companyDetailItems = companyDetailItems;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so RecyclerView asks for no view types or bindings.
        return companyDetailItems != null? companyDetailItems.size(): 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps record type to view type: 1 or 2 give 2, 3 gives 4, any other gives 8. Title and
        // content records share one view type, so their holders are recycled between each other.
        if (companyDetailItems.get(position).type == 1 ||
                companyDetailItems.get(position).type == 2) {
            return 2;
        }

        if (companyDetailItems.get(position).type == 3) {
            return 4;
        }

        return 8;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 这里创建View
        if (viewType == 2) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.company_card_item, parent, false);
            return new CompanyCardViewHolder(itemView);
        }

        if (viewType == 4) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.repyear_investor_item, parent, false);
            return new InvestorViewHolder(itemView);
        }

        return null;
    }

    // 这里给view赋具体的值
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompanyDetailItem item = companyDetailItems.get(position);

        if (holder instanceof CompanyCardViewHolder) {
            CompanyCardViewHolder holder1 = (CompanyCardViewHolder)holder;
            // The divider is hidden on every card row.
            holder1.dividerText.setVisibility(View.GONE);
            // Each case sets both layouts' visibility because a recycled holder may last have
            // shown the other kind of record.
            switch (item.type) {
                case 1:
                    holder1.titleLayout.setVisibility(View.VISIBLE);
                    holder1.contentLayout.setVisibility(View.GONE);
                    holder1.titleText.setText(item.infoKey);
                    break;
                case 2:
                    holder1.titleLayout.setVisibility(View.GONE);
                    holder1.contentLayout.setVisibility(View.VISIBLE);
                    holder1.keyText.setText(item.infoKey);
                    holder1.valueText.setText(item.infoValue);
                    break;
            }

            return;
        }

        if (holder instanceof InvestorViewHolder) {
            InvestorViewHolder holder1 = (InvestorViewHolder) holder;
            // Concatenating with "" turns the number into a String, so TextView shows it as text
            // rather than taking an int through the setText(int) overload, which reads it as a
            // string resource id.
            holder1.investorNumber.setText(item.number + "");
            holder1.investorName.setText(item.investorName);
            holder1.subscribeMethod.setText(item.subscribeType);
            holder1.subscribeAmount.setText(item.subscribeAmount);
            holder1.subscribeTime.setText(item.subscribeTime);
            holder1.payMethod.setText(item.paidType);
            holder1.payAmount.setText(item.paidAmount);
            holder1.payTime.setText(item.paidTime);
        }
    }

    /**
     * Caches the title and key/value views of the shared card layout.
     */
    class CompanyCardViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout titleLayout;
        private final LinearLayout contentLayout;
        private final TextView titleText;
        private final TextView keyText;
        private final TextView valueText;
        private final TextView dividerText;




        public CompanyCardViewHolder(View view) {
            super(view);
            titleLayout = (LinearLayout) view.findViewById(R.id.ll_card_title);
            contentLayout = (LinearLayout) view.findViewById(R.id.ll_card_content);
            titleText = (TextView) view.findViewById(R.id.tv_card_title);
            keyText = (TextView) view.findViewById(R.id.tv_card_key);
            valueText = (TextView) view.findViewById(R.id.tv_card_value);
            dividerText = (TextView) view.findViewById(R.id.tv_divide_item);
        }
    }

    /**
     * Caches the eight text views of one investor row.
     */
    class InvestorViewHolder extends RecyclerView.ViewHolder {
        private final TextView investorNumber;
        private final TextView investorName;
        private final TextView subscribeMethod;
        private final TextView subscribeAmount;
        private final TextView subscribeTime;
        private final TextView payMethod;
        private final TextView payAmount;
        private final TextView payTime;

        public InvestorViewHolder(View view) {
            super(view);
            investorNumber = (TextView) view.findViewById(R.id.tv_investor_number);
            investorName = (TextView) view.findViewById(R.id.tv_investor_name);
            subscribeMethod = (TextView) view.findViewById(R.id.tv_subscribe_method_value);
            subscribeAmount = (TextView)view.findViewById(R.id.tv_subscribe_amount_value);
            subscribeTime =  (TextView) view.findViewById(R.id.tv_subscribe_time_value);
            payMethod = (TextView) view.findViewById(R.id.tv_pay_method_value);
            payAmount = (TextView) view.findViewById(R.id.tv_pay_amount_value);
            payTime =  (TextView) view.findViewById(R.id.tv_pay_time_value);
        }
    }
}
