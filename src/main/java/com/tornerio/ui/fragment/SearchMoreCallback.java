/*
 * A raw ResponseCallback: the Type passed to the constructor is handed to the superclass. Any
 * non-null result is forwarded as a plain Object to the fragment's showResult, while null results
 * and errors change nothing.
 */
package com.tornerio.ui.fragment;

import com.tornerio.utils.ResponseCallback;

import java.lang.reflect.Type;

class SearchMoreCallback extends ResponseCallback {
    final SearchMoreBaseFragment fragment;

    SearchMoreCallback(SearchMoreBaseFragment searchMoreBaseFragment, Type type) {
        super(type);
        this.fragment = searchMoreBaseFragment;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(Object obj) {
        if (obj != null) {
            this.fragment.showResult(obj);
        }
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
    }
}
