/*
 * Click handler that finishes the activity it was built with. The context must be an Activity, or
 * the click throws ClassCastException.
 */
package app.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class FinishOnClickListener implements View.OnClickListener {

    private Context context;

    public FinishOnClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Activity activity = (Activity) context;
        activity.finish();
    }

}
