/*
 * Robolectric tests for the exhibition screens against the in-process server. setUp leaves every
 * test with an empty user database and the app logged out; a test that needs a user inserts one
 * and calls CurrentUser.markDirty, or sets isLogin itself. The list test first publishes
 * exhibitions through the server's stub endpoint, then polls the main looper until the header row
 * appears. The sign-up tests pass an exhibition bean as a Serializable extra and read the
 * resulting dialog or toast.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.webkit.WebView;

import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.bean.ZHBean;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;

/**
 * Exhibitions, through the app's own screens: the list shows the back office's
 * exhibitions of the user's industry, signing up for an exhibition asks a logged-out user to log
 * in first, and the exhibition detail shows its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.exhibition.againstserver")
public class ExhibitionJobsTest {

	/** The stand-in server in this process; the app's own hosts are never contacted. */
	static final TradeServer SERVER = TradeServer.start(0);

	static {
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@Before
	public void setUp() {
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void exhibitionsOfTheUsersIndustryAreListed() throws Exception {
		// The back office publishes a chemicals and a steel exhibition.
		String base = "http://127.0.0.1:" + SERVER.port() + "/stub/exhibition?StartTime=2027-03-10&EndTime=2027-03-12&Title=";
		// Opening the stream sends the request, and closing it at once drops the body, which is
		// not needed.
		new java.net.URL(base + java.net.URLEncoder.encode("化工展", "UTF-8") + "&IndustryId=1").openStream().close();
		new java.net.URL(base + java.net.URLEncoder.encode("钢铁展", "UTF-8") + "&IndustryId=5").openStream().close();
		com.galvanix.ichat.bean.UserDetail detail = new com.galvanix.ichat.bean.UserDetail();
		detail.UserCustomerId = "7";
		// Only the exhibition with IndustryId 1 matches this user's industry, so the list should
		// fill the first header and leave the second null.
		detail.BigIndustryId = "1";
		detail.BigIndustryName = "化工";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		// The find tab's 展会活动: filtered by the user's industry.
		ExhibitionActivitiesActivity list = Robolectric.buildActivity(ExhibitionActivitiesActivity.class).setup().get();
		// Waits up to 100 rounds, about 5 s of real sleep, until the first header is filled.
		for (int i = 0; i < 100 && list.headerViewFirst == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("化工展", ((android.widget.TextView) list.headerViewFirst.findViewById(R.id.item_top_title2_txt)).getText().toString());
		assertNull(list.headerViewSecond);
		// A tap on the title opens the exhibition's page: a touch reaches the part of the row holding it.
		android.view.View title = list.headerViewFirst.findViewById(R.id.item_top_title2_txt);
		// The listener may sit on an enclosing view, so the walk climbs to the nearest clickable
		// ancestor, stopping at the top of the tree if none is clickable.
		while (!title.isClickable() && title.getParent() instanceof android.view.View) {
			title = (android.view.View) title.getParent();
		}
		title.performClick();
		assertEquals(ShowNetPagesActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void signingUpNeedsALogin() {
		ZHBean.TypesBean.DataListBean exhibition = new ZHBean.TypesBean.DataListBean();
		exhibition.setId(4);
		exhibition.setTitle("塑料展");
		exhibition.setCity("上海");
		exhibition.setStartTime("2024-06-01 09:00:00");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterZhanHuiActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("dateBean", exhibition);
		intent.putExtras(bundle);
		RegisterZhanHuiActivity register = Robolectric.buildActivity(RegisterZhanHuiActivity.class, intent).setup().get();
		// No dialog exists before the click, so the dialog found after it comes from the click.
		assertNull(ShadowDialog.getLatestDialog());
		register.findViewById(R.id.send_bm_btn).performClick();
		assertNotNull("a logged-out user is asked to log in", ShadowDialog.getLatestDialog());
	}

	@Test
	public void signUpNeedsANameThenIsSent() throws InterruptedException {
		// The user is logged in, so the click reaches the form's own field checks.
		MChatApplication.getInstance().isLogin = true;
		ZHBean.TypesBean.DataListBean exhibition = new ZHBean.TypesBean.DataListBean();
		exhibition.setId(4);
		exhibition.setTitle("塑料展");
		exhibition.setStartTime("2024-06-01 09:00:00");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegisterZhanHuiActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("dateBean", exhibition);
		intent.putExtras(bundle);
		RegisterZhanHuiActivity register = Robolectric.buildActivity(RegisterZhanHuiActivity.class, intent).setup().get();
		register.findViewById(R.id.send_bm_btn).performClick();
		waitForToast();
		assertEquals("请填写姓名和手机号码", ShadowToast.getTextOfLatestToast());

		((EditText) register.findViewById(R.id.zh_edit_name)).setText("李四");
		((EditText) register.findViewById(R.id.zh_edit_phone)).setText("13912345678");
		register.findViewById(R.id.send_bm_btn).performClick();
		// Waits up to 50 rounds until the screen finishes after sending, then reads the last
		// toast.
		for (int i = 0; i < 50 && !register.isFinishing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("报名成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Returns as soon as any toast exists, so it waits only for the first toast of a test; a later
	 * toast would not be awaited.
	 */
	private static void waitForToast() throws InterruptedException {
		for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	@Test
	public void exhibitionDetailShowsItsPage() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsExhibitionActivity.class);
		intent.putExtra("zhanhuiUrl", "http://127.0.0.1:9/html5/ZhanHuiDetail.aspx?ExhId=4");
		intent.putExtra("zhanhuiID", "4");
		DetailsExhibitionActivity details = Robolectric.buildActivity(DetailsExhibitionActivity.class, intent).setup().get();
		WebView page = (WebView) details.findViewById(R.id.wv_details_exhibition);
		// Robolectric's WebView records the URL it was asked to load without fetching it, so this
		// check needs no page to be served.
		assertEquals("http://127.0.0.1:9/html5/ZhanHuiDetail.aspx?ExhId=4", shadowOf(page).getLastLoadedUrl());
	}
}
