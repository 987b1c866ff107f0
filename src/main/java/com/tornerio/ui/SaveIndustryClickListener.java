/*
 * Save button handler for MyInfoMultiActivity's industry picker. It first checks that the chosen
 * levels are complete. It then fills the shared AppState.appParams map with big, mid and small
 * industry ids and names. Each blank value on the activity falls back to the shared map, then to
 * CurrentUser. Finally it routes the result by flag: return to the caller, open Public_Activity,
 * return with a different code, or post the map to saveIndustryUrl.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.AppState;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.util.StringUtils;

import java.util.Map;

class SaveIndustryClickListener implements View.OnClickListener
{
    final MyInfoMultiActivity activity;

    SaveIndustryClickListener(MyInfoMultiActivity myInfoMultiActivity)
    {
        this.activity = myInfoMultiActivity;
    }

    @Override
    public void onClick(View view)
    {
        // Validation order: a big level chosen without a mid level is rejected first. A mid level
        // without a small level is rejected only when small levels exist (noSmallIndustry is
        // false). With no big level chosen, both checks pass.
        if ((this.activity.bigIndustryChosen) && (!this.activity.midIndustryChosen))
            Toast.makeText(this.activity, R.string.toast_mid_industry, Toast.LENGTH_SHORT).show();
        else if ((!this.activity.noSmallIndustry) && (this.activity.midIndustryChosen) && (!this.activity.smallIndustryChosen))
            Toast.makeText(this.activity, R.string.toast_small_industry, Toast.LENGTH_SHORT).show();
        else{
            // params is the same map object as AppState.appParams, not a copy. Every put below
            // changes the shared map, and the fallback lookups further down read that same map. So
            // each get returns the previous save's value for any key not yet put in this call.
            Map<String, String> params = AppState.appParams;

            params.put("UserCustomerId", CurrentUser.getInstance().userCustomerId);
            // If either the big id or the big name is empty, both are replaced together. The
            // source is chosen only by whether a BigIndustryId key is already in the shared map.
            if (StringUtils.isEmpty(this.activity.bigIndustryId)||StringUtils.isEmpty(this.activity.midIndustryIdValue)) {
                if (AppState.appParams.get("BigIndustryId") != null){
                    this.activity.bigIndustryId = AppState.appParams.get("BigIndustryId");
                    // midIndustryIdValue carries the big industry name here and is sent as
                    // BigIndustryName below.
                    this.activity.midIndustryIdValue = AppState.appParams.get("BigIndustryName");
                }else{
                    this.activity.bigIndustryId = CurrentUser.getInstance().bigIndustryId;
                    this.activity.midIndustryIdValue = CurrentUser.getInstance().bigIndustryName;
                }
            }
            params.put("BigIndustryId", this.activity.bigIndustryId);
            params.put("BigIndustryName", this.activity.midIndustryIdValue);
            params.put("AccountID", CurrentUser.getInstance().accountId);
            if ((this.activity.midIndustryId == null) || (this.activity.midIndustryId.trim().length() == 0)){
                if (AppState.appParams.get("MidIndustryId") != null)
                    this.activity.midIndustryId = AppState.appParams.get("MidIndustryId");
                else
                    this.activity.midIndustryId = CurrentUser.getInstance().midIndustryId;
            }
            // industryIdExtra holds the mid industry name, and pendingValue below holds the small
            // industry name.
            if ((this.activity.industryIdExtra == null) || (this.activity.industryIdExtra.trim().length() == 0))
                if (AppState.appParams.get("MidIndustryName") != null)
                    this.activity.industryIdExtra = AppState.appParams.get("MidIndustryName");
                else
                    this.activity.industryIdExtra = CurrentUser.getInstance().midIndustryName;
            params.put("MidIndustryId", this.activity.midIndustryId);
            params.put("MidIndustryName", this.activity.industryIdExtra);
            // Small-level defaults are used only when noSmallIndustry is false; then the id defaults
            // to "0" and the name to "".
            if (!this.activity.noSmallIndustry){
                if ((this.activity.smallIndustryId == null) || (this.activity.smallIndustryId.trim().length() == 0))
                    if (AppState.appParams.get("SmallIndustryId") != null)
                        this.activity.smallIndustryId = AppState.appParams.get("SmallIndustryId");
                    else
                        this.activity.smallIndustryId = "0";

                if ((this.activity.pendingValue == null) || (this.activity.pendingValue.trim().length() == 0))
                    if (AppState.appParams.get("SmallIndustryName") != null)
                        this.activity.pendingValue = AppState.appParams.get("SmallIndustryName");
                    else
                        this.activity.pendingValue = "";
            }
            // When smallIndustryId is empty, for example with noSmallIndustry true and nothing
            // chosen, the small keys are not put. Any SmallIndustryId and SmallIndustryName
            // already in the shared map are then left as they were.
            if(StringUtils.isNotEmpty(this.activity.smallIndustryId)){
                params.put("SmallIndustryId", this.activity.smallIndustryId);
                params.put("SmallIndustryName", this.activity.pendingValue);
            }
            params.put("UserKey", MChatApplication.getInstance().UserKey);
            AppState.appParams = params;
            Intent intent;
            // The first three routes send the same six extras. Note that the mid id travels as
            // "SubIndustryId" and the small id as lowercase "smallIndustryId", so receivers must
            // read those exact keys.
            if ((this.activity.fromPublic != null) && ("yes".equals(this.activity.fromPublic))) {
                intent = new Intent();
                intent.putExtra("BigIndustryId", this.activity.bigIndustryId);
                intent.putExtra("BigIndustryName", this.activity.midIndustryIdValue);
                intent.putExtra("SubIndustryId", this.activity.midIndustryId);
                intent.putExtra("MidIndustryName", this.activity.industryIdExtra);
                intent.putExtra("smallIndustryId", this.activity.smallIndustryId);
                intent.putExtra("SmallIndustryName", this.activity.pendingValue);
                this.activity.setResult(1818, intent);
                this.activity.finish();
            }else if ((this.activity.fromExtensionCenter != null) && ("yes".equals(this.activity.fromExtensionCenter))) {
                intent = new Intent(this.activity, Public_Activity.class);
                intent.putExtra("BigIndustryId", this.activity.bigIndustryId);
                intent.putExtra("BigIndustryName", this.activity.midIndustryIdValue);
                intent.putExtra("SubIndustryId", this.activity.midIndustryId);
                intent.putExtra("MidIndustryName", this.activity.industryIdExtra);
                intent.putExtra("smallIndustryId", this.activity.smallIndustryId);
                intent.putExtra("SmallIndustryName", this.activity.pendingValue);
                this.activity.startActivity(intent);
            }else {
                if ((this.activity.url != null) && (this.activity.url.equals("123")))
                {
                    Intent resultIntent = new Intent();
                    resultIntent.putExtra("BigIndustryId", this.activity.bigIndustryId);
                    resultIntent.putExtra("BigIndustryName", this.activity.midIndustryIdValue);
                    resultIntent.putExtra("SubIndustryId", this.activity.midIndustryId);
                    resultIntent.putExtra("MidIndustryName", this.activity.industryIdExtra);
                    resultIntent.putExtra("smallIndustryId", this.activity.smallIndustryId);
                    resultIntent.putExtra("SmallIndustryName", this.activity.pendingValue);
                    this.activity.setResult(12, resultIntent);
                    this.activity.finish();
                }
                else
                {
                    // Only this last route sends the map to the server; the other routes just pass
                    // the selection on through the intent.
                    this.activity.loadData(params, ApiUrls.saveIndustryUrl);
                }
            }
        }
    }
}
