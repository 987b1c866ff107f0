/*
 * Drives the company product list screen from main-thread messages. Codes 4 and 5 apply a category
 * filter and reload from the first page. Code 4 carries a small category as a map and code 5
 * carries a big category as a ProductCategoryResponse. Codes 3001 and 3002 show a delete
 * confirmation and then send the delete request for the selected product. COMMON_DIALOG_CONFIRM
 * opens account setup, and ADDOFFER_RESULT reports a quote outcome and closes the screen. The
 * paging state (pageIndex, listState, noMoreData) lives on the activity and is reset as a group
 * before each filtered first-page load.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.response.ProductCategoryResponse;
import com.tornerio.dialog.MsgSelectDialog;
import com.tornerio.ui.titlebar.CompanyAccountSetupActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;

import java.util.Map;

class CompanyProductHandler extends Handler {
    final CompanyProductList activity;

    CompanyProductHandler(CompanyProductList activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 4:
                activity.loadingDialog.show();
                // The filter case resets to page 1 and clears noMoreData before the request. This
                // way the new filter starts at its first page even if the previous filter had
                // already reached its end.
                activity.pageIndex = 1;
                // listState 1 marks the small-category filter and case 5 sets 2 for the big one,
                // so the activity can tell which filter its current paging belongs to.
                activity.listState = 1;
                activity.noMoreData = false;
                // In this case msg.obj must be a Map holding the keys ProductSmallSeriesID and
                // ProductSmallSeriesName. A different object type makes this cast throw
                // ClassCastException.
                Map<String, Object> categoryResponse = (Map<String, Object>) msg.obj;
                // The small category ID is kept in smallCategoryId and sent as SmallClass with BigClass
                // empty.
                activity.smallCategoryId = (String) categoryResponse.get("ProductSmallSeriesID");
                activity.typeText.setText((CharSequence) categoryResponse.get("ProductSmallSeriesName"));
                // Example: accountId "A1" and smallCategoryId "S7" give productListUrl +
                // "AccountID=A1&BigClass=&SmallClass=S7&PageSize=10&page=1". The page size is
                // fixed at 10.
                activity.loadProductPage(ApiUrls.productListUrl + "AccountID=" + activity.accountId + "&BigClass=&SmallClass=" + activity.smallCategoryId + "&PageSize=" + 10 + "&page=" + activity.pageIndex);
                break;
            // Big-category filter, mirroring case 4: the ID goes in bigCategoryId and is sent as
            // BigClass with SmallClass empty.
            case 5:
                activity.loadingDialog.show();
                activity.pageIndex = 1;
                activity.listState = 2;
                activity.noMoreData = false;
                // Unlike case 4, msg.obj here must be a ProductCategoryResponse, so whoever sends
                // each code has to supply the matching type.
                ProductCategoryResponse categoryResponse1 = (ProductCategoryResponse) msg.obj;
                activity.bigCategoryId = categoryResponse1.getProductSeriesID();
                activity.typeText.setText(categoryResponse1.getProductSeriesName());
                activity.loadProductPage(ApiUrls.productListUrl + "AccountID=" + activity.accountId + "&SmallClass=&BigClass=" + activity.bigCategoryId + "&PageSize=" + 10 + "&page=" + activity.pageIndex);
                break;
            case 3001:
                // Each 3001 replaces activity.dialog with a new confirmation dialog that holds
                // activity.mHandler. Case 3002 then updates that same dialog's text, so 3001 has
                // to have run first.
                activity.dialog = new MsgSelectDialog(activity, "确定删除产品吗？", activity.mHandler);
                activity.dialog.show();
                break;
            case 3002:
                activity.dialog.setText("正在删除中...");
                // The product ID comes from productList at selectedPosition, which must still be a
                // valid index when 3002 arrives. The current user's userCustomerId and the app's
                // UserKey are appended as query parameters.
                activity.deleteProduct(ApiUrls.DELETE_PRODUCT_URL
                        + activity.productList.get(activity.selectedPosition).getProductID() + "&UserCustomerId="
                        + CurrentUser.getInstance().userCustomerId
                        + "&UserKey="
                        + MChatApplication.getInstance().UserKey);
                break;
            case HandlerConstant.COMMON_DIALOG_CONFIRM:
                Intent intent = new Intent(activity, CompanyAccountSetupActivity.class);
                activity.startActivity(intent);
                break;
            // Result of submitting a quote
            case HandlerConstant.ADDOFFER_RESULT:
                String responsestr = (String) msg.obj;
                // The code mapping matches the quote screen: "1" or "100" mean success, "-1" means
                // already quoted, and "0" or any unknown code means failure. Each branch shows
                // both a system notification and a toast.
                if ("1".equals(String.valueOf(responsestr)) || "100".equals(String.valueOf(responsestr))) {
                    CommonUtils.showNotification(activity.getResources().getString(R.string.quotation_success), activity);
                    Toast.makeText(activity, activity.getResources().getString(R.string.quotation_success), Toast.LENGTH_SHORT).show();
                } else if ("0".equals(String.valueOf(responsestr))) {
                    CommonUtils.showNotification(activity.getResources().getString(R.string.bid_failed), activity);
                    Toast.makeText(activity, activity.getResources().getString(R.string.bid_failed), Toast.LENGTH_SHORT).show();
                } else if ("-1".equals(String.valueOf(responsestr))) {
                    Toast.makeText(activity, activity.getResources().getString(R.string.already_quoted_price), Toast.LENGTH_SHORT).show();
                    CommonUtils.showNotification(activity.getResources().getString(R.string.already_quoted_price), activity);
                } else {
                    CommonUtils.showNotification(activity.getResources().getString(R.string.bid_failed), activity);
                    Toast.makeText(activity, activity.getResources().getString(R.string.bid_failed), Toast.LENGTH_SHORT).show();
                }
                Intent intent4 = new Intent();
                intent4.putExtra("result", responsestr);
                // Every outcome returns result code 7777 with the raw code in "result", so the
                // caller reads the extra to learn the outcome.
                activity.setResult(7777, intent4);
                activity.finish();
                break;
        }
    }

}
