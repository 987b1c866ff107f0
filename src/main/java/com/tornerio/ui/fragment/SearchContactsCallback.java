/*
 * Handles the contacts search reply for SearchContactsFragment. On a successful result with
 * connections, it caches the raw reply text, fills the fragment's shared connections list and
 * refreshes the adapter over that list. onFailure does nothing.
 */
package com.tornerio.ui.fragment;

import com.tornerio.bean.RmHotItem;
import com.tornerio.utils.ResultCallback;
import com.example.ui.R;

class SearchContactsCallback extends ResultCallback<RmHotItem> {
    final SearchContactsFragment fragment;

    SearchContactsCallback(SearchContactsFragment searchContactsFragment) {
        fragment = searchContactsFragment;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onResult(RmHotItem item, String arg1) {
        // Returns early if the fragment is detached or its activity is finishing, so no view is
        // touched.
        if (fragment.getActivity() == null || fragment.getActivity().isFinishing())
            return;
        if (null != item && item.isIsSuccess() && null != item.getTypes() && item.getTypes().getConnections() != null) {
            // The raw reply string arg1 is stored under search_contacts.
            fragment.editor.putString("search_contacts", arg1);
            fragment.editor.commit();
            // A set loaded flag means the list holds an earlier result, so the list is cleared
            // first; otherwise the new connections are appended.
            if (fragment.loaded) {
                fragment.connections.clear();
                fragment.loaded = false;
            }
            fragment.connections.addAll(item.getTypes().getConnections());

            // The adapter is created once over the shared list; later results refresh it and
            // attach it to a recreated view.
            if (fragment.adapter == null) {
                fragment.adapter = fragment.new ContactListAdapter(fragment.getActivity(), R.layout.item_rm_layout, fragment.connections);
            }
            if (fragment.recyclerView.getAdapter() != fragment.adapter) {
                fragment.recyclerView.setAdapter(fragment.adapter);
            }
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
