package com.tornerio.ui.fragment;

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
            this.handler.fragment.dynamicHead.setVisibility(0);
            this.handler.fragment.functionDot.setVisibility(0);
            this.handler.fragment.dynamicDot.setVisibility(0);
            return;
        }
        // Failure hides the function dot with GONE (8) but keeps the dynamic dot and head as
        // INVISIBLE (4), so their space stays reserved.
        this.handler.fragment.functionDot.setVisibility(8);
        this.handler.fragment.dynamicDot.setVisibility(4);
        this.handler.fragment.dynamicHead.setVisibility(4);
    }

    @Override // com.tornerio.utils.ResponseCallback
    public void onError() {
        // Errors reset the dots exactly as an empty success does.
        this.handler.fragment.functionDot.setVisibility(8);
        this.handler.fragment.dynamicDot.setVisibility(4);
        this.handler.fragment.dynamicHead.setVisibility(4);
    }
}
