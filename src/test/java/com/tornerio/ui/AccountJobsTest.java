package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Issue 12 through the app's own screens: an empty required field of the login, register,
 * forgotten-password and bind-phone screens shows the message the code gives, and logging out
 * from the account management of the settings logs the user out and opens the login screen; the
 * settings show the app's version.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void loginWithoutPhoneAsksForIt() {
		LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		((EditText) login.findViewById(R.id.telephone)).setText("");
		((EditText) login.findViewById(R.id.password)).setText("secret12");
		login.findViewById(R.id.summitUpdate).performClick();
		assertEquals(app.getString(R.string.text6), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerWithoutPhoneAsksForIt() {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.register_submit_tv).performClick();
		assertEquals(app.getString(R.string.register_phone_num_empty), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void forgottenPasswordWithoutAccountAsksForIt() {
		ForgetPwdSoleAcountActivity forget = Robolectric.buildActivity(ForgetPwdSoleAcountActivity.class).setup().get();
		forget.findViewById(R.id.forget_pwd_next_btn).performClick();
		assertEquals("星桥账号不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bindPhoneWithoutNumberAsksForIt() {
		BindIphoneActivity bind = Robolectric.buildActivity(BindIphoneActivity.class).setup().get();
		bind.findViewById(R.id.next_btn).performClick();
		assertEquals("请先输入手机号码", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void logOutFromAccountManagementOpensLogin() {
		storeLoggedInUser();
		MultAccoutManageActivity manage = Robolectric.buildActivity(MultAccoutManageActivity.class).setup().get();
		manage.findViewById(R.id.rl_exit_account).performClick();
		Intent exitIntent = shadowOf(manage).getNextStartedActivity();
		assertEquals(ExitActivity.class.getName(), exitIntent.getComponent().getClassName());

		ExitActivity exit = Robolectric.buildActivity(ExitActivity.class, exitIntent).setup().get();
		exit.findViewById(R.id.exit_login_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(MChatApplication.getInstance().isLogin);
		assertEquals(101, shadowOf(exit).getResultCode());
		Intent next = shadowOf(exit).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("alice", next.getStringExtra("mobilePhone"));
	}

	@Test
	public void settingsShowTheAppsVersion() {
		storeLoggedInUser();
		com.tornerio.ui.titlebar.MyInfosetupActivity settings = Robolectric.buildActivity(com.tornerio.ui.titlebar.MyInfosetupActivity.class).setup().get();
		assertEquals("版本：1.0", ((android.widget.TextView) settings.findViewById(R.id.versionName)).getText().toString());
	}

	/** A user as the login stores one (AccountUtils.onLoginResponse, LoginFriendsCallback). */
	private void storeLoggedInUser() {
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.niName = "Alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		User user = new User();
		user.account = "alice";
		user.name = "Alice";
		user.password = "secret";
		user.currentLogin = "1";
		UserDBManager.getManager().insert(user);
		UserDBManager.getManager().updateLoginStateAll(user);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
		assertEquals("alice", CurrentUser.getInstance().userCustomerName);
	}
}
