/*
 * Shows messages through one shared Toast and hides it after a given delay.
 */
package com.tornerio.view;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import com.galvanix.ichat.app.MChatApplication;

public class ToastUtils {

	
	/**
	 * Created when the class loads, so it uses the Looper of the thread that first touches
	 * ToastUtils.
	 */
	private static Handler handler=new Handler();
	
	private static Runnable hideTask=  new ToastCancelTask();
	
	static Toast toast;
	
	public static void showToastById(Context context, int messageId,int duration){
        String message = context.getResources().getString(messageId);

        showToast(context, message, duration);
    }
	
	public static void showToast(Context context, String message,int duration){
		// Each call cancels the pending hide and posts a new one, so the toast hides duration ms
		// after the latest message; calls after the first only change its text.
		handler.removeCallbacks(hideTask);
		if(toast != null)
			toast.setText(message);
		else
			toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		handler.postDelayed(hideTask,duration);
		toast.show();
    }
	
	public static void showMessage(final String text){
		showToast(MChatApplication.getInstance(), text, 2000);
	}
}
