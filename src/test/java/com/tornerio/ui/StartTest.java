/*
 * Robolectric tests that go from the launch intent through the splash screen to the screen it
 * opens. The main looper is advanced by hand, because no delayed message or frame runs on its own
 * here. storeLoggedInUser writes the user rows and the preference the way a login does, and
 * answers the main screen's service binding. It must run before startFromLauncher, since the
 * splash picks its next screen from that stored state. setUp resets the tables, CurrentUser,
 * isLogin and MyReceiver's pending flag, all of which outlive a single test.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.ui.R;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.galvanix.ichat.activity.ChatFriendMessageActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.push.MyReceiver;
import com.tornerio.ui.fragment.FindFragment;
import com.tornerio.ui.fragment.MyUserInfoFragment;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.CurrentUser;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * The start of the app with its real application: the manifest's launcher is the splash screen,
 * which goes on to the login screen for a new user and to the main screen for a user stored as
 * the login stores it; the main screen's five tabs each show their fragment, and a push that
 * MyReceiver left pending while the app was in the background is opened after the start.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// The find-product tab animates without end; frames then run only as the clock moves.
		ShadowChoreographer.setPaused(true);
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
		// pendingChat is static; if the push test left it true, the next test's start would also
		// open a chat.
		MyReceiver.pendingChat = false;
	}

	@Test
	public void launcherShowsSplashThenLoginForNewUser() {
		Intent next = startFromLauncher();
		assertEquals(LoginNewActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void loggedInUserGetsMainScreenWhoseTabsShowTheirFragments() {
		// Stored before the launch, since the splash chooses between login and main screen from
		// the stored user.
		storeLoggedInUser();
		Intent next = startFromLauncher();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// The splash's intent is built as the real MainActivity, then one frame passes so the
		// pager can add its pages.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		idle();
		ViewPager pager = (ViewPager) main.findViewById(R.id.vPager);
		// The two arrays run in parallel: tapping tabs[i] must move the pager to item i and show
		// fragments[i].
		int[] tabs = {R.id.main_tab_find_product_layout, R.id.main_tab_dynamic_layout, R.id.main_tab_discovery_layout,
				R.id.main_tab_message_layout, R.id.main_tab_business_layout};
		Class<?>[] fragments = {HomeFindProductFragment.class, FindFragment.class, MessageFragment.class,
				BusinessFragment.class, MyUserInfoFragment.class};
		for (int i = 0; i < tabs.length; i++) {
			main.findViewById(tabs[i]).performClick();
			idle();
			// Each tab must both change the pager and mark itself selected, and the fragment found
			// must be resumed, not merely added.
			assertEquals(i, pager.getCurrentItem());
			assertTrue(main.findViewById(tabs[i]).isSelected());
			Fragment shown = shownFragment(main, pager);
			assertNotNull(shown);
			assertEquals(fragments[i], shown.getClass());
			assertTrue(shown.isResumed());
		}
	}

	@Test
	public void pendingChatPushIsOpenedAfterTheStart() {
		storeLoggedInUser();
		// As MyReceiver leaves a one-to-one chat push (type 6) tapped while the app was in the
		// background.
		MyReceiver.pendingSender = "bob";
		MyReceiver.pendingNiname = "Bob";
		MyReceiver.pendingHeadImg = "";
		MyReceiver.pendingUserCustomerId = "42";
		MyReceiver.pendingMessageType = "0";
		// pendingChat is set last, after the fields that go with it.
		MyReceiver.pendingChat = true;

		Intent next = startFromLauncher();
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		idle();
		// Every started intent is drained, because the main screen may start other screens as
		// well; intents without a component are skipped, and the last one naming
		// ChatFriendMessageActivity is kept.
		Intent chat = null;
		for (Intent started = shadowOf(main).getNextStartedActivity(); started != null; started = shadowOf(main).getNextStartedActivity()) {
			if (started.getComponent() != null && ChatFriendMessageActivity.class.getName().equals(started.getComponent().getClassName())) {
				chat = started;
			}
		}
		assertNotNull(chat);
		// Each pending field arrives as an extra of the chat intent, and pendingMessageType
		// arrives under the key "type".
		assertEquals("bob", chat.getStringExtra("othersId"));
		assertEquals("Bob", chat.getStringExtra("othersName"));
		assertEquals("42", chat.getStringExtra("UserCustomerId"));
		assertEquals("0", chat.getStringExtra("type"));
	}

	/**
	 * Starts the manifest's launcher, checks it is the splash screen and returns the screen it
	 * opens once its logo has been shown.
	 */
	private Intent startFromLauncher() {
		// The launch intent comes from the merged manifest, so this also checks which activity is
		// the launcher.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplanshActivity.class.getName(), launch.getComponent().getClassName());
		SplanshActivity splash = Robolectric.buildActivity(SplanshActivity.class, launch).setup().get();
		// Right after setup nothing has started, so the splash moves on only after a delay, not
		// during create.
		assertTrue(shadowOf(splash).getNextStartedActivity() == null);
		// Three seconds of main-looper time let that delay pass; the splash must then be
		// finishing, and its started intent is returned for the caller to build.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertNotNull(next);
		return next;
	}

	/** A user as the login stores one (AccountUtils.onLoginResponse, LoginFriendsCallback). */
	private void storeLoggedInUser() {
		// The detail row is written first, then the user row is inserted and updateLoginStateAll
		// applied to it.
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
		UserDBManager.getManager().insert(user);
		UserDBManager.getManager().updateLoginStateAll(user);
		// commit() writes the preference at once, before the splash runs.
		app.getSharedPreferences("settings", 0).edit().putString("guanbi", "1").commit();
		// Marked dirty last, after every store above has changed.
		CurrentUser.markDirty();
		// MainActivity binds the push connection's service; here binding answers with its binder.
		CIMConnectorService service = Robolectric.buildService(CIMConnectorService.class).create().get();
		// The binder comes from a service created here through onBind and is registered under the
		// service's component name; without it the main screen's bind gets no binder back.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CIMConnectorService.class),
				service.onBind(new Intent(app, CIMConnectorService.class)));
	}

	/** The page on screen: the pager's current fragment, laid out where the pager has scrolled to. */
	private static Fragment shownFragment(MainActivity main, ViewPager pager) {
		// A page counts as shown only if its user-visible hint is set, it is visible, and its left
		// edge equals the pager's scroll position. Pages laid out side by side have different left
		// edges, so only the current page matches, and null comes back when none does.
		for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
			if (fragment.getUserVisibleHint() && fragment.isVisible() && fragment.getView().getLeft() == pager.getScrollX()) {
				return fragment;
			}
		}
		return null;
	}

	private static void idle() {
		// Lets a frame pass, so views are laid out and the pager adds its pages.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
