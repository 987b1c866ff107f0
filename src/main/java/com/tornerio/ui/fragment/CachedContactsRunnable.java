/*
 * Restores the contact list from a JSON snapshot stored in the fragment's preferences under
 * "search_contacts", then posts a message to the fragment's handler asking for a search with the
 * query. The runnable reads and writes the fragment's package-visible fields (preferences,
 * connections, adapter, recyclerView, loaded, handler), so the fragment must have set them before
 * it runs. The search message is sent whether the cache held usable data or not.
 */
package com.tornerio.ui.fragment;

import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.galvanix.ichat.app.HandlerConstant;
import com.tornerio.bean.RmHotItem;
import com.example.ui.R;
import com.galvanix.ichat.util.StringUtils;

class CachedContactsRunnable implements Runnable {
    final SearchContactsFragment fragment;
    final String query;
    CachedContactsRunnable(SearchContactsFragment fragment,String query){
        this.fragment = fragment;
        this.query = query;
    }
    @Override
    public void run() {
        // A missing key yields "", which the isNotEmpty check skips, so the cache step is bypassed
        // but the message below is still sent.
        String cachedData = fragment.preferences.getString("search_contacts", "");
        if (StringUtils.isNotEmpty(cachedData)) {
            try {
                // A parse failure lands in the catch below and is only printed, so a bad snapshot
                // never stops the search message.
                RmHotItem rmHotItem = JSON.parseObject(cachedData, RmHotItem.class);
                if (rmHotItem != null && rmHotItem.isIsSuccess()) {
                    if (rmHotItem.getTypes() != null && rmHotItem.getTypes().getConnections() != null) {
                        // addAll appends rather than replaces, so any connections already in the
                        // list stay ahead of the cached ones.
                        fragment.connections.addAll(rmHotItem.getTypes().getConnections());
                        // A new adapter is built over the same connections list; loaded is set
                        // only when the snapshot parsed, reported success and held connections.
                        fragment.adapter = fragment.new ContactListAdapter(fragment.getActivity(), R.layout.item_rm_layout, fragment.connections);
                        fragment.recyclerView.setAdapter(fragment.adapter);
                        fragment.loaded = true;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        // Code SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET makes SearchContactsHandler call
        // startSearch with query.
        Message message = new Message();
        message.what = HandlerConstant.SEARCH_COMPANY_GOODS_CONTACTS_BY_INTERNET;
        message.obj = query;
        fragment.handler.sendMessage(message);
    }
}
