/*
 * Drives the company look-up screens under Robolectric. Each test builds an activity from an
 * Intent, clicks or drags its views, and checks either the Intent it starts next or the text and
 * adapter state of the screen that Intent opens. One TradeServer per class answers the app's HTTP
 * calls, and the static block must run before any activity reads the host properties so that those
 * calls go to it. Tests that wait on the server poll the main looper with short real sleeps.
 * Others pass a response bean straight to a screen's callback, then lay out the RecyclerView so
 * its rows exist.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.tornerio.bean.response.DishonestResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Company look-up: the company page (opened with the company as the search result passes it)
 * shows the company and opens its records: court decisions, copyrights (two tabs) and the
 * development history.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.companylookup.againstserver")
public class CompanyLookupJobsTest {

	/**
	 * The stand-in server in this process; the app's own hosts are never contacted. The
	 * instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
	 * so the app's addresses are read with this server's port.
	 */
	static final TradeServer SERVER = TradeServer.start(0);

	static {
		// Static initialisers run in the order they are written, so SERVER is already started
		// here; moving this block above the field would call port() on null. The port is read back
		// from the server rather than written out.
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		// Both host properties are set at class load, before any test builds an activity, so each
		// host the app reads is a local address.
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	/**
	 * Passed as the "companyBean" extra. The tests expect CompanyName and CompanyAddress on the
	 * company page, and CompanyName and CompanyID ("12") to come back as the companyName and
	 * companyID extras of the screens it opens.
	 */
	private static final String COMPANY = "{\"CompanyName\":\"Acme Tools\",\"CompanyID\":\"12\","
			+ "\"CompanyAddress\":\"1 Harbour Road\",\"LegalPersonName\":\"Li Lei\",\"MobilePhone\":\"13800000000\"}";

	/**
	 * Returns the activity after setup(), which runs it through create, start and resume, so its
	 * views are filled and can be read or clicked at once.
	 */
	private SearchCompanyInfomationActivity openCompany() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, SearchCompanyInfomationActivity.class);
		intent.putExtra("companyBean", COMPANY);
		return Robolectric.buildActivity(SearchCompanyInfomationActivity.class, intent).setup().get();
	}

	@Test
	public void companyPageShowsTheCompanyAndOpensItsCourtDecisions() {
		SearchCompanyInfomationActivity page = openCompany();
		assertEquals("Acme Tools", ((TextView) page.findViewById(R.id.item_search_companyname)).getText().toString());
		assertEquals("1 Harbour Road", ((TextView) page.findViewById(R.id.item_search_companyinfo_address)).getText().toString());

		page.findViewById(R.id.ll_court_decision).performClick();
		// The shadow records started Intents instead of launching them. This call takes the latest
		// one and gives null if nothing was started, so a click with no effect fails on the next
		// line.
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(CompanyLawsuitActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Acme Tools", next.getStringExtra("companyName"));
		assertEquals("12", next.getStringExtra("companyID"));

		// The next screen is built from the captured Intent, so it reads exactly the extras the
		// company page put there.
		CompanyLawsuitActivity lawsuits = Robolectric.buildActivity(CompanyLawsuitActivity.class, next).setup().get();
		assertEquals("法院判决", ((TextView) lawsuits.findViewById(R.id.title_mid_tv)).getText().toString());
	}

	@Test
	public void aFoundCompanyOpensItsPage() throws Exception {
		String base = "http://127.0.0.1:" + SERVER.port();
		// Asks for a code for this phone first, because lastCode below reads the code issued by
		// this request; then registers a company named Harbour Cranes so that a keyword search for
		// "Harbour" finds it.
		read(base + "/getSmsCode.aspx?mobilePhone=13800000032");
		read(base + "/ver3.0/UserReg.ashx?UserCustomerName=13800000032&Pwd=abc12345&CompanyName=Harbour%20Cranes&LastCode="
				+ SERVER.lastCode("13800000032"));
		// Set before the search screen is built, so its creation sees a logged-in app.
		MChatApplication.getInstance().isLogin = true;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchByKeywordResultActivity.class);
		intent.putExtra("keywords", "Harbour");
		SearchByKeywordResultActivity search = Robolectric.buildActivity(SearchByKeywordResultActivity.class, intent).setup().get();
		View row = null;
		for (int i = 0; i < 60 && row == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			row = search.findViewById(R.id.item_search_company_layout);
		}
		assertEquals("Harbour Cranes", ((TextView) row.findViewById(R.id.item_company_name)).getText().toString());
		row.performClick();
		Intent next = shadowOf(search).getNextStartedActivity();
		assertEquals(SearchCompanyInfomationActivity.class.getName(), next.getComponent().getClassName());
		// Only checks that the serialised company carries the found name, not its exact layout.
		assertTrue(next.getStringExtra("companyBean").contains("Harbour Cranes"));
	}

	/**
	 * Reads the whole response body as UTF-8. try-with-resources closes the stream, and any I/O or
	 * HTTP error surfaces as an exception that fails the calling test.
	 */
	private static String read(String url) throws Exception {
		try (java.io.InputStream in = new java.net.URL(url).openStream()) {
			return new String(in.readAllBytes(), "UTF-8");
		}
	}

	@Test
	public void copyrightsShowSoftwareAndWorksTabs() {
		SearchCompanyInfomationActivity page = openCompany();
		page.findViewById(R.id.ll_copyright).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(CopyrightListActivity.class.getName(), next.getComponent().getClassName());

		CopyrightListActivity copyrights = Robolectric.buildActivity(CopyrightListActivity.class, next).setup().get();
		ViewPager pager = (ViewPager) copyrights.findViewById(R.id.vp_fragment_pager);
		assertNotNull(pager.getAdapter());
		// Exactly two pages, and the titles are checked by position: page 0, then page 1.
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("软件著作权", pager.getAdapter().getPageTitle(0).toString());
		assertEquals("作品著作权", pager.getAdapter().getPageTitle(1).toString());
	}

	@Test
	public void developmentHistoryIsTitledWithTheCompany() {
		SearchCompanyInfomationActivity page = openCompany();
		page.findViewById(R.id.ll_development_history).performClick();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(DevelopHistoryActivity.class.getName(), next.getComponent().getClassName());

		DevelopHistoryActivity history = Robolectric.buildActivity(DevelopHistoryActivity.class, next).setup().get();
		assertEquals("Acme Tools", ((TextView) history.findViewById(R.id.title_mid_tv)).getText().toString());
	}

	@Test
	public void areaPickerShowsNoAreaForASearchThatMatchesNone() {
		Application app = RuntimeEnvironment.getApplication();
		// Opened with "from" set to 0. The idle call below runs posted work before the list is
		// read.
		City_ListView_Activity picker = Robolectric.buildActivity(City_ListView_Activity.class,
				new Intent(app, City_ListView_Activity.class).putExtra("from", 0)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		android.widget.EditText search = (android.widget.EditText) picker.findViewById(R.id.heard_top_search_edit);
		android.widget.ListView areas = (android.widget.ListView) picker.findViewById(R.id.country_lvcountry);
		search.setText("河");
		// Header views are subtracted so that only area rows are counted. Each assertion follows
		// setText with no idling, so the filter has to update the list inside the text-change
		// callback.
		assertEquals(2, areas.getCount() - areas.getHeaderViewsCount());
		search.setText("台湾");
		assertEquals(0, areas.getCount() - areas.getHeaderViewsCount());
	}

	@Test
	public void dishonestRecordWithoutAPublishDateIsListedAndOpens() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompanyDishonestActivity.class);
		intent.putExtra("companyName", "Acme Tools");
		intent.putExtra("companyID", "12");
		// The screen is set up first. The reply below is then handed to its callback directly,
		// with no server round trip.
		CompanyDishonestActivity list = Robolectric.buildActivity(CompanyDishonestActivity.class, intent).setup().get();
		// A court record as the look-up answers it, with no publish date.
		DishonestResponse.TypesBean.DisHonestBean record = new DishonestResponse.TypesBean.DisHonestBean();
		record.setIname("Acme Tools");
		record.setCasecode("(2016)京0105执123号");
		DishonestResponse reply = new DishonestResponse();
		reply.setTypes(new DishonestResponse.TypesBean());
		reply.getTypes().setDisHonest(new java.util.ArrayList<DishonestResponse.TypesBean.DisHonestBean>(java.util.Arrays.asList(record)));
		new CompanyDishonestCallback(list).onSuccess(reply);
		RecyclerView rows = list.recyclerView;
		// Without measure and layout the RecyclerView creates no view holders, and
		// findViewHolderForAdapterPosition(0) would return null; 480 by 1600 leaves room for the
		// single row.
		rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 480, 1600);
		shadowOf(Looper.getMainLooper()).idle();
		rows.findViewHolderForAdapterPosition(0).itemView.performClick();

		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(DishonestDetailActivity.class.getName(), next.getComponent().getClassName());
		DishonestDetailActivity detail = Robolectric.buildActivity(DishonestDetailActivity.class, next).setup().get();
		assertEquals("Acme Tools", ((TextView) detail.findViewById(R.id.tv_company_name)).getText().toString());
		// The missing publish date must show as empty text rather than fail the detail screen.
		assertEquals("", ((TextView) detail.findViewById(R.id.tv_case_date_publish)).getText().toString());
	}

	/** Dragged to the end of a first page of ten jobs, the company's jobs list asks for the second page. */
	@Test
	public void jobsListAsksForTheNextPageAtTheEndOfTheFirst() {
		CompanyJobActivity list = Robolectric.buildActivity(CompanyJobActivity.class, companyIntent(CompanyJobActivity.class)).setup().get();
		// Waiting first means the reply to the screen's own first request has already been handled
		// when the ten jobs are fed in.
		awaitFirstAnswer(list);
		com.tornerio.bean.CompanyJobBean reply = new com.tornerio.bean.CompanyJobBean();
		reply.setIsSuccess(true);
		reply.setTypes(new com.tornerio.bean.CompanyJobBean.TypesBean());
		reply.getTypes().setJobs(new java.util.ArrayList<com.tornerio.bean.CompanyJobBean.TypesBean.JobsBean>());
		for (int i = 0; i < 10; i++) {
			com.tornerio.bean.CompanyJobBean.TypesBean.JobsBean job = new com.tornerio.bean.CompanyJobBean.TypesBean.JobsBean();
			job.setTitle("Crane operator " + i);
			reply.getTypes().getJobs().add(job);
		}
		new CompanyJobCallback(list).onSuccess(reply);
		dragToTheEnd(list.recyclerView);
		// A pageIndex of 2 after the drag shows the list moved on to request the second page.
		assertEquals(2, list.pageIndex);
	}

	/** Dragged to the end of a first page of ten news items, the company's news list asks for the second page. */
	@Test
	public void newsListAsksForTheNextPageAtTheEndOfTheFirst() {
		CompanyNewsActivity list = Robolectric.buildActivity(CompanyNewsActivity.class, companyIntent(CompanyNewsActivity.class)).setup().get();
		// The same order as the jobs test: the first answer is handled before the ten news items
		// arrive.
		awaitFirstAnswer(list);
		com.tornerio.bean.CompanyNewsBean reply = new com.tornerio.bean.CompanyNewsBean();
		reply.setIsSuccess(true);
		reply.setTypes(new com.tornerio.bean.CompanyNewsBean.TypesBean());
		reply.getTypes().setNews(new java.util.ArrayList<com.tornerio.bean.CompanyNewsBean.TypesBean.NewsBean>());
		for (int i = 0; i < 10; i++) {
			com.tornerio.bean.CompanyNewsBean.TypesBean.NewsBean item = new com.tornerio.bean.CompanyNewsBean.TypesBean.NewsBean();
			item.setTitle("Harbour expansion " + i);
			reply.getTypes().getNews().add(item);
		}
		new CompanyNewsCallback(list).onSuccess(reply);
		dragToTheEnd(list.recyclerView);
		// The news screen keeps its counter in a field named page rather than pageIndex.
		assertEquals(2, list.page);
	}

	private static Intent companyIntent(Class<?> screen) {
		// Supplies the same company name and ID that openCompany's page passes on.
		return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("companyName", "Acme Tools").putExtra("companyID", "12");
	}

	/** Lets the stand-in's answer to the first page (no records) reach the screen, which shows its empty view. */
	private static void awaitFirstAnswer(android.app.Activity list) {
		// Up to 60 rounds of a 50 ms sleep followed by idle(), which runs tasks already posted
		// without moving the clock. An interrupt becomes an AssertionError so that the test fails.
		for (int i = 0; i < 60 && list.findViewById(R.id.custom_empty_tv1) == null; i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails the test if the empty view never appeared within the rounds.
		assertNotNull(list.findViewById(R.id.custom_empty_tv1));
	}

	/** A finger drags the list up well past its end, holds still and lifts, so the list comes to rest at the end. */
	private static void dragToTheEnd(RecyclerView rows) {
		// Measured and laid out here so that the rows exist and the touch events can scroll them.
		rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
		rows.layout(0, 0, 480, 400);
		long time = android.os.SystemClock.uptimeMillis();
		rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, 240, 390, 0));
		int y = 390;
		// Moves from y 390 in 40-pixel steps, 16 ms apart, while y stays above -6000. That makes
		// 160 moves, and y ends at -6010, far beyond the height of ten rows.
		for (; y > -6000; y -= 40) {
			time += 16;
			rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_MOVE, 240, y, 0));
		}
		// One more move at the same point 1000 ms later means the velocity measured at release is
		// close to zero. The UP then starts no fling, and the list stops where the drag left it.
		time += 1000;
		rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_MOVE, 240, y, 0));
		rows.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_UP, 240, y, 0));
		// Runs anything the scroll posted, such as a page request, before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A court decision without a submit time opens its detail with the court shown and the date blank. */
	@Test
	public void courtDecisionWithoutSubmitTimeOpensItsDetail() {
		com.tornerio.bean.response.CompanyLawsuitResponse.TypesBean.LawsuitBean decision =
				new com.tornerio.bean.response.CompanyLawsuitResponse.TypesBean.LawsuitBean();
		decision.setCourt("Harbour District Court");
		decision.setCaseno("(2016)HD-0042");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), LawsuitDetailActivity.class);
		// The bean itself goes in as the extra; submit time is left unset.
		intent.putExtra("lawsuitBean", decision);
		LawsuitDetailActivity detail = Robolectric.buildActivity(LawsuitDetailActivity.class, intent).setup().get();
		assertEquals("Harbour District Court", ((TextView) detail.findViewById(R.id.tv_court_name)).getText().toString());
		// The missing submit time must show as empty text, while the court name still shows.
		assertEquals("", ((TextView) detail.findViewById(R.id.tv_case_date_publish)).getText().toString());
	}
}
