/*
 * Handles the reply to the carriage-detail request for AcceptCarriageDetailActivity. Every reply
 * path first dismisses the loading dialog, and does so only while the activity is not finishing.
 * When the reply has data, the first record becomes display rows appended to the activity's items
 * list, and the adapter is then attached to the recycler view. When data is missing, or the
 * request fails, inflateView is called instead. fromType 1 builds price and contact rows, any
 * other value builds cargo, route and contact rows, and both cases end with a remark row.
 */
package com.tornerio.ui;

import android.text.TextUtils;

import com.tornerio.bean.response.AcceptCarriageDetailResponse;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class AcceptCarriageDetailCallback extends ResponseCallback<AcceptCarriageDetailResponse> {

    /**
     * Activity whose dialog, items list, adapter, recycler view and format helpers this callback
     * reads and changes.
     */
    final AcceptCarriageDetailActivity activity;

    AcceptCarriageDetailCallback(AcceptCarriageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(AcceptCarriageDetailResponse result) {
        // A reply that arrives after the activity began finishing is ignored, so no dialog or view
        // of a closing screen is touched.
        if (!activity.isFinishing()) {
            activity.loadingDialog.dismiss();
            // Needs a non-null result with at least one data record. Only index 0 is read, and any
            // further records are ignored.
            if (result != null && result.getTypes() != null && result.getTypes().getData() != null && result.getTypes().getData().size() > 0) {
                AcceptCarriageDetailResponse.TypesBean.DataBean acceptCarriageDetailData = result.getTypes().getData().get(0);
                // fromType 1 adds eight rows and any other value adds nine, followed in both cases
                // by the remark row. Rows are added in display order, and the true flag marks the
                // last row of each group: total price, contact person and shipping mode.
                if (activity.fromType == 1) {
                    //单价
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.accept_carriage_detail_unit_price, "单价:", StringUtils.tranDouble(acceptCarriageDetailData.getShipPrice()) + "元/吨", false, 1, 1));
                    //是否开票
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.accept_carriage_detail_invoice, "是否开票:", acceptCarriageDetailData.getIsInvoice(), false, 1, 1));
                    //装卸费
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.accept_carriage_detail_load_cost, "装卸费:", StringUtils.tranDouble(acceptCarriageDetailData.getHandCost()) + "元", false, 1, 1));
                    //其他费
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.accept_carriage_detail_other_cost, "其他费", StringUtils.tranDouble(acceptCarriageDetailData.getOtherCost()) + "元", false, 1, 1));
                    //总价
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.accept_carriage_detail_total_price, "总价:", StringUtils.tranDouble(acceptCarriageDetailData.getTotalPrice()) + "元", true, 1, 1));
                    //公司
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_company_name, "公司:", acceptCarriageDetailData.getCompanyName(), false, 0, 0));
                    //电话
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_phone, "电话:", activity.formatPhone(acceptCarriageDetailData.getTel()), false, 0, 2));
                    //联系人
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_person, "联系人:", acceptCarriageDetailData.getContractName(), true, 0,0));
                } else {
                    //品名
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_item_name, "品名:", acceptCarriageDetailData.getCargoName(), false, 0,0));
                    //重量
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_weight, "重量:", StringUtils.tranDouble(acceptCarriageDetailData.getCargoMinWeight()) + "吨", false, 1, 1));
                    //起运日期
                    String shipDate = activity.formatDate(acceptCarriageDetailData.getStartShipDate()) + (TextUtils.isEmpty(acceptCarriageDetailData.getEndShipDate()) ? "" : " 至 "+ activity.formatDate(acceptCarriageDetailData.getEndShipDate()));
                    // The date text is the formatted start date alone when the end date is empty.
                    // Otherwise it is start + " 至 " + end, so start A and end B give "A 至 B".
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_date, "起运日期:",shipDate,false,1,1));
                    //发货地
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.ship_start_location, "", acceptCarriageDetailData.getShipStartArea(), false, 1, 1));
                    //收货地
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.ship_end_location, "", acceptCarriageDetailData.getShipEndArea(), false, 1, 1));
                    //运输方式
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_carriage_type, "运输方式:", acceptCarriageDetailData.getShipType(), true, 1, 1));
                    // Company, phone and contact rows repeat the fromType 1 layout, but the phone
                    // and contact values come from the link fields.
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_company_name, "公司:", acceptCarriageDetailData.getCompanyName(), false, 0, 0));
                    //电话
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_phone, "电话:", activity.formatPhone(acceptCarriageDetailData.getLinkMobile()), false, 0, 2));
                    //联系人
                    activity.items.add(activity.new CarriageDetailItem(R.drawable.send_cargo_person, "联系人:", acceptCarriageDetailData.getLinkName(), true, 0, 0));
                }
                //备注
                activity.items.add(activity.new CarriageDetailItem(0, "备注:", acceptCarriageDetailData.getRemark(), false, 1, 0));
                // The adapter is attached only after every row is appended. items is only added to
                // here and is never cleared, so rows already in it stay ahead of these.
                activity.mRvCarriageDetail.setAdapter(activity.adapter);
            } else{
                // A missing or empty data list takes the same inflateView path as a failed
                // request.
                activity.inflateView();
            }
        }
    }

    @Override
    public void onError() {
        if (!activity.isFinishing()) {
            activity.loadingDialog.dismiss();
            // Same outcome as an empty reply: the dialog is dismissed and inflateView is called.
            activity.inflateView();
        }
    }
}
