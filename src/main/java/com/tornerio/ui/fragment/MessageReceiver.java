/*
 * Reloads a SearchByKeyFirstFragment's keyword history when one of two broadcasts arrives. Each
 * action reads a different comma-joined history string from the fragment's preferences. Its
 * non-empty entries replace the fragment's keywords list in reverse order, and the history adapter
 * is refreshed if one exists.
 */
package com.tornerio.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.galvanix.ichat.util.StringUtils;

class MessageReceiver extends BroadcastReceiver {
    final SearchByKeyFirstFragment this$0;

    MessageReceiver(SearchByKeyFirstFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction().trim();
        if (!StringUtils.isEmpty(action)) {
            if ("com.tornerio.serchFragmentUpdate".equals(action)) {
                String reverse2 = this.this$0.preferences.getString("chamber_dianzi_search_history", "");
                StringBuilder sb = new StringBuilder();
                // An empty stored history leaves the current keywords as they were instead of
                // clearing them.
                if (!StringUtils.isEmpty(reverse2)) {
                    // Example: "a,b,,c" splits into a, b, "", c; the empty entry is skipped and
                    // inserting each at index 0 leaves keywords as [c, b, a].
                    String[] keys = reverse2.split(",");
                    if (keys.length > 0) {
                        this.this$0.keywords.clear();
                        for (String key : keys) {
                            if (!"".equals(key)) {
                                this.this$0.keywords.add(0, key);
                            }
                        }
                    }
                }
                // Both known actions reach the shared notifyDataSetChanged below unless the
                // adapter is not set yet; any other action returns without a refresh.
                if (this.this$0.historyAdapter == null) {
                    return;
                }
            } else if ("com.tornerio.serchSoleProductUpdate".equals(action)) {
                String reverse3 = this.this$0.preferences.getString("chamber_commerce_search_history", "");
                StringBuilder sb2 = new StringBuilder();
                if (!StringUtils.isEmpty(reverse3)) {
                    String[] keys2 = reverse3.split(",");
                    if (keys2.length > 0) {
                        this.this$0.keywords.clear();
                        for (String key2 : keys2) {
                            if (!"".equals(key2)) {
                                this.this$0.keywords.add(0, key2);
                            }
                        }
                    }
                }
                if (this.this$0.historyAdapter == null) {
                    return;
                }
            } else {
                return;
            }
            this.this$0.historyAdapter.notifyDataSetChanged();
        }
    }
}
