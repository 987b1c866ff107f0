package com.tornerio.ui.fragment;

import android.view.View;

import com.tornerio.bean.response.DynamicRedDotResponse;
import com.tornerio.utils.ResponseCallback;

class RedDotCallback extends ResponseCallback<DynamicRedDotResponse> {
    final FindHandler handler;

    RedDotCallback(FindHandler findHandler) {
        this.handler = findHandler;
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onSuccess(DynamicRedDotResponse dynamicRedDotResponse) {
        // Only the first EventCurr entry is read; a successful response with an empty list
        // hides the dots.
        if (dynamicRedDotResponse.IsSuccess && !dynamicRedDotResponse.Types.EventCurr.isEmpty() && dynamicRedDotResponse.Types.EventCurr.get(0).Cnt > 0) {
            this.handler.fragment.dynamicHead.setPortraitImageUrl(dynamicRedDotResponse.Types.EventCurr.get(0).HeadImg);
            this.handler.fragment.dynamicHead.setVisibility(View.VISIBLE);
            this.handler.fragment.functionDot.setVisibility(View.VISIBLE);
            this.handler.fragment.dynamicDot.setVisibility(View.VISIBLE);
            return;
        }
        // Failure hides the function dot with GONE but keeps the dynamic dot and head as
        // INVISIBLE, so their space stays reserved.
        this.handler.fragment.functionDot.setVisibility(View.GONE);
        this.handler.fragment.dynamicDot.setVisibility(View.INVISIBLE);
        this.handler.fragment.dynamicHead.setVisibility(View.INVISIBLE);
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        // Errors reset the dots exactly as an empty success does.
        this.handler.fragment.functionDot.setVisibility(View.GONE);
        this.handler.fragment.dynamicDot.setVisibility(View.INVISIBLE);
        this.handler.fragment.dynamicHead.setVisibility(View.INVISIBLE);
    }
}
