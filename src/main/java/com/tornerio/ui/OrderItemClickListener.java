/*
 * Opens OrderDetailActivity for a tapped row in the orders fragment, passing that order's id as
 * the "OrderId" extra.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class OrderItemClickListener implements AdapterView.OnItemClickListener{

        final OrderManagementAllFragment fragment;

        OrderItemClickListener(OrderManagementAllFragment orderManagementAllFragment) {
            this.fragment = orderManagementAllFragment;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final OrderManagementAllFragment holder=this.fragment;
            // Positions 0 and 1 are skipped and data rows are offset by 2, so position 4 reads
            // orders.get(2).
            if(position<2){
                return;
            }
            Intent intent = new Intent(holder.getActivity(), OrderDetailActivity.class);
            // With no orders loaded, the detail screen still opens but without an OrderId extra.
            if(holder.orders!=null&&holder.orders.size()>0){
                String OrderId=holder.orders.get(position-2).getOrderId();
                intent.putExtra("OrderId",OrderId);
            }

            holder.getActivity().startActivity(intent);
        }
    }
