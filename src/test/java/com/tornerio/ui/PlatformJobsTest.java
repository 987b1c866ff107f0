/*
 * Checks screens whose outcome shows with no server reply, under Robolectric: complaint and
 * feedback forms left empty are refused with a toast read right after the click, and the message
 * centre, traffic statistics and collection screens build their tabs or title during setup. The
 * static block sets both host properties when the class loads, before any test builds a screen.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.tornerio.ui.titlebar.MyCollectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the app's own screens: complaints and feedback refuse an empty form with the
 * message the code gives; the message centre, the traffic statistics and the collection screen
 * show their tabs and titles.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		// The IM host is given the same local address as the web host.
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	/**
	 * The application is used only for the string resource compared against the collection title.
	 */
	private Application app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Every test starts logged out.
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void complaintNeedsAReason() {
		Intent intent = new Intent(app, ComplaintActivity.class);
		intent.putExtra("InfoType", "1");
		intent.putExtra("InfoID", "7");
		// No reason is picked in the list before the confirm button is pressed.
		ComplaintActivity complaint = Robolectric.buildActivity(ComplaintActivity.class, intent).setup().get();
		complaint.findViewById(R.id.enterbt).performClick();
		assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void feedbackNeedsText() {
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		feedback.findViewById(R.id.title_right_tv).performClick();
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void messageCentreHasItsThreeTabs() {
		LeaveMessageActivity messages = Robolectric.buildActivity(LeaveMessageActivity.class).setup().get();
		// The tabs exist once setup returns; no looper idle is needed.
		TabLayout tabs = (TabLayout) messages.findViewById(R.id.tab_fragment_title);
		assertEquals(3, tabs.getTabCount());
		// Tabs are indexed from 0, so index 2 is the last of the three.
		assertEquals("系统消息管理", tabs.getTabAt(2).getText().toString());
	}

	@Test
	public void trafficStatisticsHasItsTwoTabs() {
		TrafficStatisticsActivity traffic = Robolectric.buildActivity(TrafficStatisticsActivity.class).setup().get();
		TabLayout tabs = (TabLayout) traffic.findViewById(R.id.tab_fragment_title);
		assertEquals(2, tabs.getTabCount());
		assertEquals("搜索引擎流量统计", tabs.getTabAt(0).getText().toString());
	}

	@Test
	public void collectionsShowTheirTitle() {
		MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
		// The title is compared with the string resource, not with fixed text, and the pager only
		// has to exist.
		assertEquals(app.getString(R.string.text45), ((TextView) collections.findViewById(R.id.back_name)).getText().toString());
		assertNotNull(collections.findViewById(R.id.my_collection_layout_vPager));
	}
}
