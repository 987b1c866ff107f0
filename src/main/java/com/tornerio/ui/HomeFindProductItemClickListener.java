/*
 * Routes taps on the home find-product grid to other screens by position. Position 0 opens
 * SelectBottomItemIndustryActivity, 1 opens SearchByCompanyOrProductOrContasctsActivity, 2 opens
 * SearchAllTypeContantsActivity and 3 opens SoleFinancialActivity; other positions do nothing.
 * Positions 0 and 3 need the application's isLogin flag and return silently without it. Positions
 * 0 and 2 choose the industry in the same order: the fragment's bigIndustryId, then the current
 * user's, then the application's, then the fragment's savedAreaId. One intent is filled by the
 * switch and started once after it.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

class HomeFindProductItemClickListener implements AdapterView.OnItemClickListener {
    final HomeFindProductFragment fragment;

    HomeFindProductItemClickListener(HomeFindProductFragment homefindproductfragment) {
        super();
        fragment = homefindproductfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        Intent intent = new Intent();
        switch (i) {
            case 0: {
                if (!MChatApplication.getInstance().isLogin)
                    return;
                intent.setClass(fragment.getActivity(), SelectBottomItemIndustryActivity.class);
                // Fallback industry: the current user's bigIndustryId wins over the application's
                // BigIndustryId, and -1 marks that neither is set. Integer.parseInt throws
                // NumberFormatException if the stored id is not numeric.
                int industryId;
                String industryName;
                if (!TextUtils.isEmpty(CurrentUser.getInstance().bigIndustryId))
                {
                    industryId = Integer.parseInt(CurrentUser.getInstance().bigIndustryId);
                    industryName = CurrentUser.getInstance().bigIndustryName;
                } else
                if (StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryId))
                {
                    industryId = Integer.parseInt(MChatApplication.getInstance().BigIndustryId);
                    industryName = MChatApplication.getInstance().BigIndustryName;
                } else
                {
                    industryName = "";
                    industryId = -1;
                }
                // Example: if fragment.bigIndustryId is "12", id 12 and fragment.industryName are
                // sent even when the user has a stored industry. If it is empty and the user's id
                // is "5", id 5 and the user's industry name are sent.
                if (!StringUtils.isEmpty(fragment.bigIndustryId))
                {
                    intent.putExtra("name", fragment.industryName);
                    intent.putExtra("id", Integer.parseInt(fragment.bigIndustryId));
                } else
                if (industryId != -1)
                {
                    intent.putExtra("id", industryId);
                    intent.putExtra("name", industryName);
                } else
                {
                    // Last resort when no industry is known at all; savedAreaId must then be a
                    // numeric string for parseInt.
                    intent.putExtra("id", Integer.parseInt(fragment.savedAreaId));
                    intent.putExtra("name", fragment.savedAreaName);
                }
                // Only this screen also receives the application's stored coordinates.
                intent.putExtra("lot", MChatApplication.getInstance().lot);
                intent.putExtra("lat", MChatApplication.getInstance().lat);
                break;
            }
            case 1:
                intent.setClass(fragment.getContext(), SearchByCompanyOrProductOrContasctsActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP brings back an existing instance of the search screen
                // and closes the activities above it, instead of stacking a new copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("iSearchKey", 1);
                break;
            case 2: {
                intent.setClass(fragment.getContext(), SearchAllTypeContantsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                int industryId;
                String industryName;
                if (!TextUtils.isEmpty(CurrentUser.getInstance().bigIndustryId))
                {
                    industryId = Integer.parseInt(CurrentUser.getInstance().bigIndustryId);
                    industryName = CurrentUser.getInstance().bigIndustryName;
                } else
                if (StringUtils.isNotEmpty(MChatApplication.getInstance().BigIndustryId))
                {
                    industryId = Integer.parseInt(MChatApplication.getInstance().BigIndustryId);
                    industryName = MChatApplication.getInstance().BigIndustryName;
                } else
                {
                    industryName = "";
                    industryId = -1;
                }
                Log.i("Orion", "\u9996\u9875\u9009\u4e2d\u7684\u884c\u4e1a===========" + fragment.bigIndustryId);
                // Same precedence as position 0, but the extras are Strings under different keys.
                // The chosen int id is converted with String.valueOf, and savedAreaId is passed
                // without parsing.
                if (!StringUtils.isEmpty(fragment.bigIndustryId))
                {
                    intent.putExtra("IndustryId", fragment.bigIndustryId);
                    intent.putExtra("IndustryName", fragment.industryName);
                } else
                if (industryId != -1)
                {
                    intent.putExtra("IndustryId", String.valueOf(industryId));
                    intent.putExtra("IndustryName", industryName);
                } else
                {
                    intent.putExtra("IndustryId", fragment.savedAreaId);
                    intent.putExtra("IndustryName", fragment.savedAreaName);
                }
                break;
            }
            case 3:
                if (!MChatApplication.getInstance().isLogin)
                    return;
                // This case replaces the prepared empty intent with a new explicit one.
                intent = new Intent(fragment.getActivity(), SoleFinancialActivity.class);
                break;
            // Unknown positions return before startActivity, so the empty intent is never
            // launched.
            default:
                return;
        }
        fragment.startActivity(intent);
    }
}
