/*
 * Waits SPLASH_DELAY on a main-thread handler, then openNextScreen chooses between the main screen
 * and login and always finishes this screen. The activity is registered with MChatApplication
 * while it lives. onDestroy removes the pending runnable, so leaving early launches nothing, and
 * openNextScreen also returns if the activity is already finishing. On the logged-in path it
 * restores UserKey before starting MainActivity and clears the push flags that only this screen
 * handles.
 */
package com.tornerio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.tornerio.push.MyReceiver;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;
import com.example.ui.R;
import com.galvanix.ichat.app.CommonBaseActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.galvanix.ichat.util.StringUtils;

/**
 * The launcher: shows the logo for a moment, then opens MainActivity when a user is stored as the
 * login stores it (the user detail with its id, which CurrentUser loads and which marks the
 * application logged in, and the chat account of UserDBManager), or else the login screen.
 * MyReceiver opens this screen for a push tapped while the app is in the background and leaves
 * the screen to open in its pending fields: MainActivity opens most of them when it resumes; the
 * ones it does not know (the main screen itself, my quotations) are taken here.
 */
public class SplanshActivity extends CommonBaseActivity {

	/** How long the logo stays, in ms. */
	private static final long SPLASH_DELAY = 2000;

	/**
	 * Created during field initialization on the main thread, so the delayed runnable runs on the
	 * UI thread.
	 */
	private Handler handler = new Handler();

	private Runnable openNext = new Runnable() {
		@Override
		public void run() {
			openNextScreen();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		MChatApplication.addActivity(this);
		handler.postDelayed(openNext, SPLASH_DELAY);
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(openNext);
		MChatApplication.removeActivity(this);
		super.onDestroy();
	}

	void openNextScreen() {
		if (isFinishing()) {
			return;
		}
		// Loading the stored user detail sets MChatApplication.isLogin when there is one.
		CurrentUser.getInstance();
		User user = UserDBManager.getManager().getCurrentUser();
		UserDetail detail = UserDetailDBManager.getManager().getCurrentUser();
		// All three must hold: the login flag set through CurrentUser, a stored chat user and a
		// stored user detail; if any one is missing, the login screen opens.
		if (MChatApplication.getInstance().isLogin && user != null && detail != null) {
			// The key the login stored, which the requests of the logged-in user carry.
			if (StringUtils.isNotEmpty(detail.UserKey)) {
				MChatApplication.getInstance().UserKey = detail.UserKey;
			}
			startActivity(new Intent(this, MainActivity.class));
			// Pending screens are started after MainActivity, so they open on top of it, and back
			// from them returns to the main screen.
			openPendingScreen();
		} else {
			startActivity(new Intent(this, LoginNewActivity.class));
		}
		finish();
	}

	/**
	 * The pending pushes that MainActivity.handleNotificationIntent does not open.
	 */
	private void openPendingScreen() {
		// Type 0: the main screen, which is already opened; forceUpdate was set by the receiver.
		MyReceiver.pendingMainLaunch = false;
		// Type 3: my quotations.
		if (MyReceiver.pendingMyBaoJia) {
			MyReceiver.pendingMyBaoJia = false;
			MyReceiver.pendingType = "";
			Intent intent = new Intent(this, MyPurchaseListActivity.class);
			intent.putExtra("isFromTimely", "MyBaoJia");
			startActivity(intent);
		}
	}
}
