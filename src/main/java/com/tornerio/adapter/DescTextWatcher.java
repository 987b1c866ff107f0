/*
 * Mirrors the group description EditText into GroupInfoAdapter.overrideDesc after every edit; only
 * afterTextChanged does work, and the other two callbacks stay empty because TextWatcher requires
 * them.
 */
package com.tornerio.adapter;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the group description as the user types it, so a rebind of the row shows the typed text
 * instead of the server's GroupDesc.
 */
class DescTextWatcher implements TextWatcher {
    final GroupInfoAdapter owner;

    DescTextWatcher(GroupInfoAdapter groupInfoAdapter) {
        this.owner = groupInfoAdapter;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit replaces the whole stored string, so overrideDesc always holds the full
        // current text, and a cleared field stores "" rather than null.
        owner.overrideDesc = s.toString();
    }
}
