/*
 * Drives the push receiver by broadcasting the notification-opened action, with the message and
 * extra JSON the push library puts on it. Each test then idles the main looper so the receiver
 * runs, and reads the next started activity from the application's shadow. The Type field of the
 * extra picks the screen, and its id fields travel on as extras. The background case also checks
 * the static pending fields MyReceiver keeps for the splash screen. The last test builds the
 * purchase list directly, with the extra the receiver uses in the foreground.
 */
package com.tornerio.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.example.ui.R;
import com.tornerio.ui.MyPurchaseListActivity;
import com.tornerio.ui.SplanshActivity;
import com.tornerio.ui.ZhaopianqiangMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push notices: a tapped notice reaches MyReceiver, declared in the manifest, through
 * the JPush broadcast, and opens the screen the notice names with the ids it carries; while the
 * app is in the background the notice goes through the splash screen and is kept for it.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		// Both properties are set in a static block so they are in place before any app class
		// reads its addresses.
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Test
	public void photoWallNoticeOpensThePost() {
		Application app = RuntimeEnvironment.getApplication();
		Intent notice = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
		notice.putExtra("cn.jpush.android.MESSAGE", "有人评论了你的动态");
		// Type 12 with WoYaoCaiGouID 7: the screen that opens must receive 7 under the id extra.
		notice.putExtra("cn.jpush.android.EXTRA", "{\"Type\":\"12\",\"WoYaoCaiGouID\":\"7\"}");
		app.sendBroadcast(notice);
		// sendBroadcast only queues delivery; idling the main looper runs the receiver before the
		// checks.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertNotNull(opened);
		assertEquals(ZhaopianqiangMainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("7", opened.getStringExtra("id"));
	}

	@Test
	public void quotationNoticeInTheBackgroundWaitsForTheSplashScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// Reset first because this static field outlives each test; a true left behind by another
		// run would make the assertion below meaningless.
		MyReceiver.pendingMyBaoJia = false;
		Intent notice = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
		notice.putExtra("cn.jpush.android.EXTRA", "{\"Type\":\"3\"}");
		app.sendBroadcast(notice);
		shadowOf(android.os.Looper.getMainLooper()).idle();

		Intent opened = shadowOf(app).getNextStartedActivity();
		assertNotNull(opened);
		assertEquals(SplanshActivity.class.getName(), opened.getComponent().getClassName());
		assertTrue(MyReceiver.pendingMyBaoJia);
		// pendingType keeps the notice's Type string for the splash screen to act on later.
		assertEquals("3", MyReceiver.pendingType);
	}

	@Test
	public void quotationNoticeOpensTheListOnItsTabs() {
		// MyReceiver opens it so in the foreground; its radio tabs follow the pages by position.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyPurchaseListActivity.class)
				.putExtra("isFromTimely", "MyBaoJia");
		MyPurchaseListActivity activity = Robolectric.buildActivity(MyPurchaseListActivity.class, intent).setup().get();
		// The purchase_waitting radio button must move recharge_viewpager to page index 2.
		activity.findViewById(R.id.purchase_waitting).performClick();
		// Idled so any page change posted by the click has run before the current item is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();

		assertEquals(2, ((android.support.v4.view.ViewPager) activity.findViewById(R.id.recharge_viewpager)).getCurrentItem());
	}
}
