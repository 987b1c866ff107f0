/*
 * Receives a page of collected items for OthersCollectionFragment. It replaces nicknames with
 * friends' mottos where one is set and appends the kept items to the fragment's responses. It then
 * switches between the list and the hint layout and creates or refreshes the adapter and the
 * load-more footer. In the person view, items of type "8" or "6" are kept only when their embedded
 * chat content has an empty infotype or infotype "0". loadedItems holds only this reply's kept
 * items.
 */
package com.tornerio.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tornerio.adapter.OtherCollectAdapter;
import com.tornerio.bean.response.OtherCollectResponse;
import com.tornerio.utils.Logger;
import com.tornerio.utils.ResponseCallback;
import com.galvanix.ichat.bean.Friend;
import com.galvanix.ichat.bean.Message;
import com.galvanix.ichat.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class OtherCollectCallback extends ResponseCallback<List<OtherCollectResponse>> {
    OtherCollectCallback(OthersCollectionFragment othersCollectionFragment) {
        this.fragment = othersCollectionFragment;
    }

    @Override
    public void onError() {
        // The loading dialog is dismissed on failure as well as on success, and the footer is
        // hidden so no load-more is offered.
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        fragment.pullDownView.hideFooter();
    }

    @Override
    public void onSuccess(List<OtherCollectResponse> listResponse) {
        if (fragment.loadingDialog != null && fragment.loadingDialog.isShowing()) {
            fragment.loadingDialog.dismiss();
        }
        // The cast requires the delivered list to be an ArrayList at runtime.
        ArrayList<OtherCollectResponse> collectResponse = (ArrayList<OtherCollectResponse>) listResponse;
        // loadedItems is reset on every reply. A null reply returns right after the reset, and the
        // responses list and the views stay as they were.
        fragment.loadedItems.clear();
        if (fragment.isPerson) {
            // A null response ends processing here, as in the other branch.
            if (collectResponse == null) return;
            // Each item is checked against every friend. If several friends match and have mottos,
            // the last one wins.
            for (OtherCollectResponse response : collectResponse) {
                //设置昵称
                for (Friend friend : fragment.friends) {
                    if (friend.UsercustomerId.equals(response.getShouCangedUserCustomerId())) {
                        if (!TextUtils.isEmpty(friend.motto)) {
                            response.setNiName(friend.motto);
                        }
                    }
                }
                String type = response.getInfoType();
                // For types "8" and "6", infoContent is parsed into a Message and its content into
                // JSON. An infotype that is empty or "0" keeps the item. Any other infotype drops
                // it. If parsing that JSON fails, the item is still kept.
                if ("8".equals(type) || "6".equals(type)) {
                    Message m = JSON.parseObject(response.getInfoContent().toString(), Message.class);
                    try {
                        JSONObject json = JSON.parseObject(m.content);
                        String product = json.getString("infotype");
                        if (StringUtils.isEmpty(product) || "0".equals(product)) {
                            fragment.loadedItems.add(response);
                        }
                    } catch (Exception e) {
                        fragment.loadedItems.add(response);
                    }
                } else {
                    // Items of every other type are kept without inspection.
                    fragment.loadedItems.add(response);
                }
            }
        } else {
            if (collectResponse == null) return;
            // In this branch the first page clears responses before the new items are appended
            // further down.
            if (fragment.page == 1) {
                fragment.responses.clear();
            }
            for (OtherCollectResponse response : collectResponse) {
                for (Friend friend : fragment.friends) {
                    if (friend.UsercustomerId.equals(response.getShouCangedUserCustomerId())) {
                        if (!TextUtils.isEmpty(friend.motto)) {
                            response.setNiName(friend.motto);
                        }
                    }
                }
            }
            // Items in this branch are all kept, with no type filter.
            fragment.loadedItems.addAll(collectResponse);
        }
        fragment.responses.addAll(fragment.loadedItems);
        Logger.debug("collection list", fragment.responses.toString());
        // When there are no rows at all, the list is hidden and the hint shown. The adapter and
        // the footer are left unchanged.
        if (fragment.responses.size()==0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.hintLayout.setVisibility(View.VISIBLE);
        } else{
            fragment.listView.setVisibility(View.VISIBLE);
            fragment.hintLayout.setVisibility(View.GONE);
        // The adapter is created on the first non-empty result and bound directly to the responses
        // list, so later pages only need notifyDataSetChanged.
        if (fragment.adapter == null) {
            fragment.adapter = new OtherCollectAdapter(fragment.getActivity(), fragment.responses);
            fragment.listView.setAdapter(fragment.adapter);
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        // A reply with fewer than 10 kept items counts as the last page and hides the footer. In
        // the person view, filtered-out items count against this: a 10-item reply with one item
        // dropped keeps 9 and hides the footer.
        if (fragment.loadedItems.size()<10) {
            fragment.pullDownView.hideFooter();
        }else {
            fragment.pullDownView.showFooter();
        }
        if (fragment.pullDownView != null) {
            // The pull-down view is refreshed after the footer state has been set.
            fragment.refreshPullDownView();
        }}
    }
    final OthersCollectionFragment fragment;

}
