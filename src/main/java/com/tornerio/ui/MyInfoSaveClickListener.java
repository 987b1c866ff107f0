/*
 * Checks the industry choice made in MyInfoMultiActivity and fills any blank industry value from
 * the shared request parameters or from the current user. It then writes the final values into
 * AppState.appParams. Depending on how the screen was opened, it either returns the values to the
 * caller as result extras and finishes, or sends them to the save-industry URL through loadData.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.CommonUtils;
import com.tornerio.utils.CurrentUser;
import com.tornerio.utils.AppState;
import com.tornerio.utils.ApiUrls;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

class MyInfoSaveClickListener implements View.OnClickListener {
    private final MyInfoMultiActivity activity;

    MyInfoSaveClickListener(MyInfoMultiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Validation happens first. A mid industry is required once a big industry is chosen. A
        // small industry is required once a mid industry is chosen, unless small industries are
        // skipped.
        if (activity.bigIndustryChosen && !activity.midIndustryChosen) {
            Toast.makeText(activity, R.string.toast_mid_industry, Toast.LENGTH_SHORT).show();
            return;
        } else if (!activity.noSmallIndustry && activity.midIndustryChosen && !activity.smallIndustryChosen) {
            Toast.makeText(activity, R.string.toast_small_industry, Toast.LENGTH_SHORT).show();
            return;
        }
        // params is the same map object as AppState.appParams, not a copy. Every put below
        // therefore also changes the global map, and the reads of industryMap see values written
        // earlier in this method.
        final Map<String, String> params = AppState.appParams;
        params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
        // The big id and name are replaced as a pair when either one is empty, and values from an
        // earlier save in the shared map win over the user's profile. Example: id "5" with an
        // empty name, and a map holding BigIndustryId "7", ends with id "7" and the map's
        // BigIndustryName.
        if (StringUtils.isEmpty(activity.bigIndustryId) || StringUtils.isEmpty(activity.midIndustryIdValue)) {
            if (AppState.appParams.get("BigIndustryId") != null) {
                activity.bigIndustryId = AppState.appParams.get("BigIndustryId");
                activity.midIndustryIdValue = AppState.appParams.get("BigIndustryName");
            } else {
                activity.bigIndustryId = CurrentUser.getInstance().bigIndustryId;
                activity.midIndustryIdValue = CurrentUser.getInstance().bigIndustryName;
            }
        }
        params.put("BigIndustryId", activity.bigIndustryId);
        params.put("BigIndustryName", activity.midIndustryIdValue);

        // The mid id and the mid name are filled separately, each from the shared map first and
        // from the current user second.
        if (activity.midIndustryId == null || activity.midIndustryId.trim().length() == 0) {
            if (AppState.appParams.get("MidIndustryId") != null)
                activity.midIndustryId = AppState.appParams.get("MidIndustryId");
            else
                activity.midIndustryId = CurrentUser.getInstance().midIndustryId;
        }
        if (activity.industryIdExtra == null || activity.industryIdExtra.trim().length() == 0) {

            if (AppState.appParams.get("MidIndustryName") != null)
                activity.industryIdExtra = AppState.appParams.get("MidIndustryName");
            else
                activity.industryIdExtra = CurrentUser.getInstance().midIndustryName;
        }
        params.put("MidIndustryId", activity.midIndustryId);
        params.put("MidIndustryName", activity.industryIdExtra);

        // When small industries apply, a blank id falls back to the map and then to "0", and a
        // blank name falls back to the map and then to an empty string.
        if (!activity.noSmallIndustry) {//上送了小行业才传
            if (activity.smallIndustryId == null || activity.smallIndustryId.trim().length() == 0) {
                if (AppState.appParams.get("SmallIndustryId") != null)
                    activity.smallIndustryId = AppState.appParams.get("SmallIndustryId");
                else
                    activity.smallIndustryId = "0";
            }
            if (activity.pendingValue == null || activity.pendingValue.trim().length() == 0) {
                if (AppState.appParams.get("SmallIndustryName") != null)
                    activity.pendingValue = AppState.appParams.get("SmallIndustryName");
                else
                    activity.pendingValue = "";
            }
        }

        // The small-industry keys are sent only when an id exists. Otherwise they are removed
        // from the shared map.
        if (StringUtils.isNotEmpty(activity.smallIndustryId)) {
            params.put("SmallIndustryId", activity.smallIndustryId);
            params.put("SmallIndustryName", activity.pendingValue);
        } else {
            // When small industries are skipped and the activity holds no small id, this removes
            // any small-industry keys an earlier save left in the shared map.
            params.remove("SmallIndustryId");
            params.remove("SmallIndustryName");
        }
        // The UserKey from the application object is added last, after all industry keys.
        params.put("UserKey", MChatApplication.getInstance().UserKey);
        AppState.appParams = params;
        // The keyboard is hidden before the screen finishes or the request starts.
        CommonUtils.hideKeyboard(activity, activity.searchEditText);
        Intent data;

        // Both result branches put the same six extras, with the mid id under "SubIndustryId" and
        // the small id under lowercase "smallIndustryId". They differ only in the result code:
        // 1818 when fromPublic is "yes", 12 when url is "123".
        if (activity.fromPublic != null && "yes".equals(activity.fromPublic)) {
            data = new Intent();
            data.putExtra("BigIndustryId", activity.bigIndustryId);
            data.putExtra("BigIndustryName", activity.midIndustryIdValue);
            data.putExtra("SubIndustryId", activity.midIndustryId);
            data.putExtra("MidIndustryName", activity.industryIdExtra);
            data.putExtra("smallIndustryId", activity.smallIndustryId);
            data.putExtra("SmallIndustryName", activity.pendingValue);
            activity.setResult(1818, data);
            activity.finish();
        } else if (activity.url != null && activity.url.equals("123")) {
            data = new Intent();
            data.putExtra("BigIndustryId", activity.bigIndustryId);
            data.putExtra("BigIndustryName", activity.midIndustryIdValue);
            data.putExtra("SubIndustryId", activity.midIndustryId);
            data.putExtra("MidIndustryName", activity.industryIdExtra);
            data.putExtra("smallIndustryId", activity.smallIndustryId);
            data.putExtra("SmallIndustryName", activity.pendingValue);
            activity.setResult(12, data);
            activity.finish();
        } else {
            // In every other case the shared params map itself is passed to loadData.
            activity.loadData(params, ApiUrls.saveIndustryUrl);
        }
    }
}
