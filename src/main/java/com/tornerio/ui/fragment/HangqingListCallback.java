/*
 * Relays the result of a market list request to the fragment that issued it: a parsed response
 * goes straight to showResult, and a failure becomes a short connect-timeout toast.
 */
package com.tornerio.ui.fragment;

import android.widget.Toast;

import com.tornerio.bean.CommonListBean;
import com.tornerio.bean.CommonTypeBean;
import com.tornerio.bean.HangqingBean;
import com.tornerio.utils.ResponseCallback;
import com.example.ui.R;

    /**
     * 行情列表回调
     */
    class HangqingListCallback extends ResponseCallback<CommonListBean<CommonTypeBean<HangqingBean>>> {

            /**
             * The fragment that receives the data; it also supplies the Context for the error
             * toast.
             */
            final HangqingBaseFragment fragment;

            HangqingListCallback(HangqingBaseFragment hangqingbasefragment)
            {
            super();
            fragment = hangqingbasefragment;
            }

            @Override
            public void onSuccess(CommonListBean<CommonTypeBean<HangqingBean>> response)
            {
            // No null or emptiness check is made here before the response is handed over.
            fragment.showResult(response);
            }

            @Override
            public void onError()
            {
            Toast.makeText(fragment.getActivity(), R.string.connect_timeout_text, Toast.LENGTH_SHORT).show();
            }

    }
