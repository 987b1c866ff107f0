/*
 * Drives the trade screens under Robolectric against an in-process trade server and IM server,
 * started once for the class, whose ports the trade.host and trade.im properties give the app.
 * Tests post data straight to the server with request, sign in through LoginNewActivity with logIn
 * or store a user with storeLoggedInUser, then tap views and follow the intents each screen starts
 * with startNext. Waits go through settle, which advances the main looper and sleeps so that
 * network threads can answer. DetailRelaseActivity.typeData is static and shared between tests, so
 * several set it or clear it.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.stub.im.ImServer;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.AreaSLDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.bean.AreaSLItemBean;
import com.tornerio.bean.CompanyReleaseBean;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.ApiUrls;
import com.tornerio.utils.CurrentUser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Through the app's own screens: publishing a purchase request, an entrusted purchase of
 * a bulk listing and an inquiry each refuse an empty required field with the code's message; a
 * purchase request published by one account is found in the purchase hall by another, who opens
 * it and quotes on it; a quoted inquiry leaves 我的报价's 待处理 list; the buyer's transaction on a
 * quote is an unpaid order in both parties' 订单管理, and its Alipay, WeChat and wallet rows reach
 * their stand-ins, which leave it unpaid; my purchases show a bulk purchase with the fields of its industry (煤炭: tons).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.tradejobs.againstserver")
public class TradeJobsTest {

	/**
	 * Shared by all tests of the class; accounts, products and orders posted in one test stay on
	 * the server for every later test.
	 */
	private static TradeServer server;
	private static ImServer im;
	/**
	 * The application of the current test, used as the context of every intent built here.
	 */
	private Application app;

	/**
	 * The stand-in servers run in-process; the app's own hosts are never contacted. The
	 * instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
	 * so ApiUrls loads here after trade.host names this class's server.
	 */
	@BeforeClass
	public static void startServers() {
		// Port 0 lets each server take a free port, read back with port(); the trade server is
		// handed the IM server before either port is published.
		im = ImServer.start(0);
		server = TradeServer.start(0).imServer(im);
		System.setProperty("trade.host", "127.0.0.1:" + server.port());
		System.setProperty("trade.im", "127.0.0.1:" + im.port());
	}

	@AfterClass
	public static void stopServers() {
		// Stops both servers after the last test so that the ports are released.
		server.stop();
		im.stop();
	}

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// Only the user-detail store is emptied; markDirty makes CurrentUser read it again, so
		// each test starts logged out unless it signs in or stores a user.
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	/**
	 * Runs what the screens posted: ButterKnife's DebouncingOnClickListener turns clicks back on in
	 * a posted runnable, which a test that ends right after a click would otherwise drop.
	 */
	@After
	public void runPosted() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void purchaseRequestNeedsLoginThenCategory() {
		// strType picks the vertical of the form; 777 is the value that the more-industries grid
		// gives the steel entry, as bulkIndustryOpensItsPurchaseForm shows.
		Intent intent = new Intent(app, ReleaseCaigouActivity.class);
		intent.putExtra("strType", "777");
		ReleaseCaigouActivity release = Robolectric.buildActivity(ReleaseCaigouActivity.class, intent).setup().get();
		// Runs what the form posted while it opened, so that the tap below meets a form that has
		// finished setting itself up.
		shadowOf(Looper.getMainLooper()).idle();
		release.findViewById(R.id.ciagou_btn).performClick();
		// With no user logged in, the button shows a dialog and no toast, so the login check comes
		// before any field check.
		assertNotNull("a logged-out user is asked to log in", ShadowDialog.getLatestDialog());
		assertNull(ShadowToast.getTextOfLatestToast());

		// After a user is stored, the same form instance is tapped again and now stops at the
		// first field check, the missing category.
		storeLoggedInUser();
		release.findViewById(R.id.ciagou_btn).performClick();
		assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backClosesThePurchaseForm() {
		ReleaseCaigouActivity release = Robolectric.buildActivity(ReleaseCaigouActivity.class,
				new Intent(app, ReleaseCaigouActivity.class).putExtra("strType", "777")).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		// The form is built from its fragment; the assertion checks that Back finishes the
		// activity itself.
		release.onBackPressed();
		assertTrue("Back closes the form, not just its one fragment", release.isFinishing());
	}

	@Test
	public void bulkIndustryOpensItsPurchaseForm() throws Exception {
		// A steel account: the short account overload registers with the steel industry ids.
		account("13900170009", "庚钢贸");
		logIn("13900170009");
		// MoreIndrstryActivity's grid lists the bulk verticals; 钢铁 (777) opens DetailRelaseActivity,
		// whose 我要采购 sits in the list header.
		MoreIndrstryActivity more = Robolectric.buildActivity(MoreIndrstryActivity.class).setup().get();
		// Polls up to 100 rounds of settle(100) until the grid's industry list has loaded from the
		// server.
		for (int i = 0; i < 100 && more.industrylist.isEmpty(); i++) {
			settle(100);
		}
		// Drains every intent started so far, including the main screen started by logIn, so the
		// next one read is the grid's own.
		while (shadowOf(more).getNextStartedActivity() != null) {
			// the login's main screen
		}
		android.widget.GridView grid = more.findViewById(R.id.ngv_more_industry);
		// Looks for the grid position whose big-category id is 777; with several matches the last
		// wins, and steel stays -1 if none matches.
		int steel = -1;
		for (int i = 0; i < more.industrylist.size(); i++) {
			if (((com.tornerio.bean.MoreIndustryBean.TypesBean.DatalistBean) more.industrylist.get(i)).getO2OBigCategroyId() == 777) {
				steel = i;
			}
		}
		// performItemClick with a null view calls the grid's item listener for that position and
		// id.
		grid.performItemClick(null, steel, steel);
		Intent next = shadowOf(more).getNextStartedActivity();
		assertEquals(DetailRelaseActivity.class.getName(), next.getComponent().getClassName());
		DetailRelaseActivity detail = Robolectric.buildActivity(DetailRelaseActivity.class, next).setup().get();
		// Gives the detail screen 1.1 s of main-looper time to finish loading before its header
		// button is tapped.
		settle(1100);
		detail.findViewById(R.id.detil_relase_caigou_tv).performClick();
		// 我要采购 starts the purchase form; a category is still unset, so submitting answers with the
		// category message.
		ReleaseCaigouActivity release = startNext(detail, ReleaseCaigouActivity.class);
		release.findViewById(R.id.ciagou_btn).performClick();
		assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bulkPurchasePublishedIsListedUnderPurchaseInfo() throws Exception {
		// Not steel: the hall test matches its buyer with the one steel supplier of this class.
		account("13900170011", "辛钢材", "4", "化工", "401", "基础化工");
		logIn("13900170011");
		// The account is in the chemical industry, but the purchase below is made on the steel
		// vertical's screen.
		DetailRelaseActivity detail = steelDetail();
		// Opens the form from the vertical, picks a category and fills product, quantity and the
		// price 3850.5.
		ReleaseCaigouActivity release = steelPurchaseForm(detail, "3850.5");
		fillTerms(release);
		// submit waits for 发布成功, so the purchase is on the server before the list below is opened.
		submit(release);
		// 采购信息 lists everyone's purchases of the vertical.
		detail.findViewById(R.id.detil_relase_caigouinfo_ll).performClick();
		// 采购信息 starts the list screen, which loads the vertical's purchases from the server.
		CaigouListActivity list = startNext(detail, CaigouListActivity.class);
		// waitForText polls for the product's row; the price row is then expected to show the
		// decimal price unchanged, as 3850.5元/吨.
		assertNotNull("the published purchase is listed", waitForText(list, "螺纹钢HRB400"));
		assertNotNull(findText(list.getWindow().getDecorView(), "3850.5元/吨"));
	}

	@Test
	public void bulkPurchaseWithALoneDotAsPriceIsRefusedWithAMessage() throws Exception {
		account("13900170012", "辛钢价", "4", "化工", "401", "基础化工");
		logIn("13900170012");
		// A price of a single dot is typed in place of a number.
		ReleaseCaigouActivity release = steelPurchaseForm(steelDetail(), ".");
		// Every other field is filled, so the only check left to fail is the price format.
		release.findViewById(R.id.ciagou_btn).performClick();
		assertEquals("请输入正确的价格", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void bulkPurchaseIsPublishedWithThePayTypePicked() throws Exception {
		account("13900170013", "辛钢付", "4", "化工", "401", "基础化工");
		logIn("13900170013");
		// A fresh account publishes one steel purchase, so its purchase list on the server holds
		// exactly one entry.
		ReleaseCaigouActivity release = steelPurchaseForm(steelDetail(), "3850");
		// payTypePublished reads PayType from the steel API's record of the purchase; the first
		// entry of the pay-type list is stored as 1.
		assertEquals("1", payTypePublished(release, "ZhaoGangAPI"));
		// The form also shows the name of the pay type picked, 现款现货.
		assertEquals("现款现货", ((TextView) release.findViewById(R.id.ciagou_pay_tv)).getText().toString());
	}

	@Test
	public void coalPurchaseIsPublishedWithThePayTypePicked() throws Exception {
		account("13900170014", "辛煤付", "4", "化工", "401", "基础化工");
		logIn("13900170014");
		// Style 666 opens the coal vertical, whose purchases are read back below from the coal
		// API.
		DetailRelaseActivity detail = verticalDetail("666");
		detail.findViewById(R.id.detil_relase_caigou_tv).performClick();
		ReleaseCaigouActivity release = startNext(detail, ReleaseCaigouActivity.class);
		// Lets the purchase form finish opening before its category picker is tapped.
		settle(100);
		// The category picker is started for a result and never run; receiveResult answers with
		// index 0, the first category.
		release.findViewById(R.id.ciagou_classify_tv).performClick();
		shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
				android.app.Activity.RESULT_OK, new Intent().putExtra("data", 0));
		((EditText) release.findViewById(R.id.ciagou_product_name_tv)).setText("动力煤");
		((EditText) release.findViewById(R.id.ciagou_num_tv)).setText("30");
		((EditText) release.findViewById(R.id.ciagou_price_tv)).setText("520");
		// Filled like the steel form, then published through the coal API; the first pay type is
		// stored as 1 there too.
		assertEquals("1", payTypePublished(release, "ZhaoMeiAPI"));
	}

	@Test
	public void coalSupplyIsPublishedWithItsOpenPriceSwitch() throws Exception {
		account("13900170015", "辛煤供", "4", "化工", "401", "基础化工");
		logIn("13900170015");
		DetailRelaseActivity detail = verticalDetail("666");
		// 我要供货 of the coal vertical starts the supply form.
		detail.findViewById(R.id.detil_relase_gonghuo_tv).performClick();
		ReleaseGongHuoActivity release = startNext(detail, ReleaseGongHuoActivity.class);
		settle(100);
		// Category and place are each picked by handing the form a result with index 0, the first
		// entry of each list.
		for (int field : new int[]{R.id.gonghuo_classify_tv, R.id.gonghuo_adress_tv}) {
			release.findViewById(field).performClick();
			shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
					android.app.Activity.RESULT_OK, new Intent().putExtra("data", 0));
		}
		release.findViewById(R.id.gonghuo_factory_price_tv).performClick();
		// The price-type list dialog: the first entry is picked.
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		((TextView) release.findViewById(R.id.gonghuo_time_tv)).setText("2030-01-01");
		// Each field gets the value at the same index of values, so the two arrays must stay the
		// same length and order.
		int[] fields = {R.id.gonghuo_product_name_tv, R.id.gonghuo_num_tv, R.id.gonghuo_price_tv, R.id.gonghuo_hot_tv,
				R.id.gonghuo_water_tv, R.id.gonghuo_hui_tv, R.id.gonghuo_liu_tv, R.id.gonghuo_huifa_tv};
		String[] values = {"动力煤", "30", "520", "5500", "8", "10", "1", "30"};
		for (int i = 0; i < fields.length; i++) {
			((EditText) release.findViewById(fields[i])).setText(values[i]);
		}
		((android.widget.Switch) release.findViewById(R.id.gonghuo_price_sb)).setChecked(true);
		// The open-price switch is on when the form is submitted; the form finishes on success.
		release.findViewById(R.id.gonghuo_btn).performClick();
		// Waits up to 100 rounds of settle(100) for the form to close.
		for (int i = 0; i < 100 && !release.isFinishing(); i++) {
			settle(100);
		}
		// The current user's supplies are read straight from the coal API; a fresh account has
		// exactly one, and IsOpenprice comes back as 1 because the switch was on.
		com.alibaba.fastjson.JSONArray mine = com.alibaba.fastjson.JSON.parseObject(request("http://127.0.0.1:" + server.port()
				+ "/ver4.0/ZhaoMeiAPI.ashx?action=GetXianHuo&CustomerId=" + CurrentUser.getInstance().userCustomerId, null))
				.getJSONObject("Types").getJSONArray("DataList");
		assertEquals(1, mine.size());
		assertEquals("1", mine.getJSONObject(0).getString("IsOpenprice"));
	}

	/** Picks the purchase form's date, the second price type and the third place. */
	private void fillTerms(ReleaseCaigouActivity release) throws InterruptedException {
		// The date field opens a date dialog; its positive button keeps the date it offers.
		release.findViewById(R.id.ciagou_time_tv).performClick();
		((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
		settle(100);
		// The price-type list dialog: index 1, the second entry, is picked.
		release.findViewById(R.id.ciagou_factory_price_tv).performClick();
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
		settle(100);
		// The place picker is started for a result; receiveResult answers with index 2, the third
		// place, without running the picker.
		release.findViewById(R.id.ciagou_adress_tv).performClick();
		shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
				android.app.Activity.RESULT_OK, new Intent().putExtra("data", 2));
	}

	/** Submits the purchase form and waits for 发布成功. */
	private void submit(ReleaseCaigouActivity release) throws InterruptedException {
		// Publishing runs on a network thread, so the toast is polled up to 100 rounds of
		// settle(100) before it is asserted.
		release.findViewById(R.id.ciagou_btn).performClick();
		for (int i = 0; i < 100 && !"发布成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			settle(100);
		}
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * Fills in the purchase form's terms, picks 现款现货 (the first of the pay types), submits, and
	 * answers the PayType the server stored for the user's one purchase.
	 */
	private String payTypePublished(ReleaseCaigouActivity release, String api) throws Exception {
		fillTerms(release);
		// The pay-type list dialog: index 0 is picked, which is 现款现货.
		release.findViewById(R.id.ciagou_pay_tv).performClick();
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		settle(100);
		submit(release);
		// The server's record is read through the vertical's API named by api, for the current
		// user's customer id.
		com.alibaba.fastjson.JSONArray mine = com.alibaba.fastjson.JSON.parseObject(request("http://127.0.0.1:" + server.port()
				+ "/ver4.0/" + api + ".ashx?action=GetMyPurchase&CustomerId=" + CurrentUser.getInstance().userCustomerId, null))
				.getJSONObject("Types").getJSONArray("DataList");
		// Exactly one purchase is expected, so the account must be fresh when this is called.
		assertEquals(1, mine.size());
		return mine.getJSONObject(0).getString("PayType");
	}

	/** The steel vertical's screen (style 777) once its type data has loaded, the login's main screen taken. */
	private DetailRelaseActivity steelDetail() throws InterruptedException {
		return verticalDetail("777");
	}

	/** A vertical's screen of the given style once its type data has loaded, the login's main screen taken. */
	private DetailRelaseActivity verticalDetail(String style) throws InterruptedException {
		Intent vertical = new Intent(app, DetailRelaseActivity.class).putExtra("style", style);
		// The activity is set up at once; its type data arrives later from the server into the
		// static typeData.
		DetailRelaseActivity detail = Robolectric.buildActivity(DetailRelaseActivity.class, vertical).setup().get();
		// Polls up to 100 rounds until the static typeData holds price types, the part of the type
		// data that this wait uses.
		for (int i = 0; i < 100 && (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPriceType() == null); i++) {
			settle(100);
		}
		// Drains the started intents, such as the main screen started by logIn, so that startNext
		// reads the screen started by the next tap.
		while (shadowOf(detail).getNextStartedActivity() != null) {
			// the login's main screen
		}
		return detail;
	}

	/** 我要采购 of the vertical, with a category, the product 螺纹钢HRB400, 200 and the price typed. */
	private ReleaseCaigouActivity steelPurchaseForm(DetailRelaseActivity detail, String price) throws InterruptedException {
		detail.findViewById(R.id.detil_relase_caigou_tv).performClick();
		ReleaseCaigouActivity release = startNext(detail, ReleaseCaigouActivity.class);
		settle(100);
		// The category picker is answered with index 2, the third category, without running it.
		release.findViewById(R.id.ciagou_classify_tv).performClick();
		shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
				android.app.Activity.RESULT_OK, new Intent().putExtra("data", 2));
		((EditText) release.findViewById(R.id.ciagou_product_name_tv)).setText("螺纹钢HRB400");
		((EditText) release.findViewById(R.id.ciagou_num_tv)).setText("200");
		((EditText) release.findViewById(R.id.ciagou_price_tv)).setText(price);
		return release;
	}

	@Test
	public void myPurchasesShowABulkPurchaseByItsIndustryWithItsStatusAndDay() throws Exception {
		// A user with customer id 7 is stored without a server login; the purchase below is
		// published for that same id.
		storeLoggedInUser();
		String base = "http://127.0.0.1:" + server.port();
		// The category tree the home screen stores after login (HomeProductCallback); its top level holds the industries.
		com.galvanix.ichat.db.CategoryManager.getManager().saveCategoryList(com.alibaba.fastjson.JSON.parseObject(
				request(base + "/Ver6.0/FindProduct.ashx?Method=GetMjList", null)).getJSONObject("Types")
				.getJSONArray("DataList").toJavaList(com.tornerio.bean.NewCategoryBean.class));
		// A coal purchase of user 7, published on the coal vertical.
		request(base + "/ver4.0/ZhaoMeiAPI.ashx?action=PublishPurchase&CustomerId=7&ProductName=%E5%8A%A8%E5%8A%9B%E7%85%A4"
				+ "&ProductCount=30&ProductPrice=520", null);
		// A coal purchase of 30 at 520 for customer 7 was posted straight to the coal API; the
		// screen lists the current user's purchases.
		ExihibitionPurChaseOrderActivity mine = Robolectric.buildActivity(ExihibitionPurChaseOrderActivity.class).setup().get();
		// The quantity row shows the coal industry's unit, tons, after the count.
		assertNotNull("the row shows its quantity in tons", waitForText(mine, "数量：30 吨"));
		assertNotNull(findText(mine.getWindow().getDecorView(), "动力煤  动力煤"));
		assertNotNull("the status name", waitForText(mine, "发布中"));
		// The publish day is formatted from today's date in the same yyyy/MM/dd pattern, so the
		// expected text follows the day on which the test runs.
		String day = new java.text.SimpleDateFormat("yyyy/MM/dd").format(new java.util.Date());
		assertNotNull("the day published", waitForText(mine, "发布时间：" + day));
	}

	/** 我的供应 lists the account's supply as it opens, before any filter is chosen. */
	@Test
	public void mySuppliesListASupplyOnOpening() throws Exception {
		storeLoggedInUser();
		// A supply for customer 7, the id that storeLoggedInUser puts in the store.
		request("http://127.0.0.1:" + server.port() + "/ver4.0/ZhaoMeiAPI.ashx?action=PublishSupply&CustomerId=7"
				+ "&ProductName=%E5%8A%A8%E5%8A%9B%E7%85%A4&ProductCount=30&ProductPrice=520", null);
		ExihibitionSupplyOrderActivity mine = Robolectric.buildActivity(ExihibitionSupplyOrderActivity.class).setup().get();
		// The row's status name, 发布中, shows that the list was loaded on opening.
		assertNotNull("the supply is not listed", waitForText(mine, "发布中"));
	}

	@Test
	public void namedCompaniesFillTheFourPages() throws Exception {
		storeLoggedInUser();
		Intent steel = new Intent(app, DetailRelaseActivity.class).putExtra("style", "777");
		// The steel vertical's screen loads its type data from the server, including the named
		// companies used below.
		DetailRelaseActivity detail = Robolectric.buildActivity(DetailRelaseActivity.class, steel).setup().get();
		for (int i = 0; i < 100 && (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getPriceType() == null); i++) {
			settle(100);
		}
		settle(1100);
		// 名企专区 opens with the static typeData that the steel screen filled.
		detail.findViewById(R.id.detil_relase_minqi_ll).performClick();
		MingqiResourceActivity named = startNext(detail, MingqiResourceActivity.class);
		android.support.v4.view.PagerAdapter pages = ((android.support.v4.view.ViewPager) named.findViewById(R.id.view_pager)).getAdapter();
		// The server names four steel companies; each page title begins with the company name
		// followed by #.
		assertEquals(4, pages.getCount());
		assertTrue(pages.getPageTitle(3).toString().startsWith("沿海重工钢材#"));
	}

	@Test
	public void plasticPurchaseFormStoresTheVarietiesItsPickerShows() throws Exception {
		storeLoggedInUser();
		// strType 888 is the plastic vertical's purchase form.
		ReleaseCaigouActivity release = Robolectric.buildActivity(ReleaseCaigouActivity.class,
				new Intent(app, ReleaseCaigouActivity.class).putExtra("strType", "888")).setup().get();
		// Polls until the varieties store holds top-level entries, those with parent 0, saved by
		// the form's load.
		for (int i = 0; i < 100 && com.galvanix.ichat.db.VarietiesDBManger.getManager().queryVarParentIdList("0").isEmpty(); i++) {
			settle(100);
		}
		release.findViewById(R.id.ciagou_varieties_tv).performClick();
		// The picker lists what the store holds, so the group 通用塑料 and the variety 聚乙烯 are
		// expected among its rows.
		AreaOrTypesSLListActivity picker = startNext(release, AreaOrTypesSLListActivity.class);
		assertNotNull(findText(picker.getWindow().getDecorView(), "通用塑料"));
		assertNotNull(findText(picker.getWindow().getDecorView(), "聚乙烯"));
	}

	@Test
	public void chemicalGradePickerListsTheGradesOfTheMakerPicked() throws Exception {
		storeLoggedInUser();
		// strType 999 is the chemical vertical's purchase form, with a maker picker and a grade
		// picker.
		ReleaseCaigouActivity release = Robolectric.buildActivity(ReleaseCaigouActivity.class,
				new Intent(app, ReleaseCaigouActivity.class).putExtra("strType", "999")).setup().get();
		// An empty store answers 未检索到… and loads; the next tap opens the picker.
		release.findViewById(R.id.ciagou_manufactor_tv).performClick();
		// The first tap on the maker field found the store empty; this polls until the maker list
		// has been stored.
		for (int i = 0; i < 100 && com.galvanix.ichat.db.HGManuesDBManager.getManager().queryHGManuesBeanList().isEmpty(); i++) {
			settle(100);
		}
		release.findViewById(R.id.ciagou_manufactor_tv).performClick();
		// The second tap starts the list picker for a result, with the makers' names in
		// EXTRA_DATA.
		ShadowActivity.IntentForResult makers = shadowOf(release).getNextStartedActivityForResult();
		assertEquals("华东化工集团", makers.intent.getStringArrayExtra(ChooseListActivity.EXTRA_DATA)[0]);
		// Picking index 0, the first maker, lets the grade field look up the grades of that maker.
		shadowOf(release).receiveResult(makers.intent, android.app.Activity.RESULT_OK, new Intent().putExtra("data", 0));
		release.findViewById(R.id.ciagou_grade_tv).performClick();
		// No grades are stored yet, so the first tap on the grade field answers 未检索到牌号 and starts
		// loading them.
		assertEquals("未检索到牌号", ShadowToast.getTextOfLatestToast());
		for (int i = 0; i < 100 && com.galvanix.ichat.db.HGProductDBManager.getManager().queryHGProductBeanList().isEmpty(); i++) {
			settle(100);
		}
		release.findViewById(R.id.ciagou_grade_tv).performClick();
		// The picker gets exactly the two grades stored for the maker picked, in the order shown.
		assertEquals(java.util.Arrays.asList("甲醇优等品", "无水乙醇"), java.util.Arrays.asList(shadowOf(release)
				.getNextStartedActivityForResult().intent.getStringArrayExtra(ChooseListActivity.EXTRA_DATA)));
	}

	@Test
	public void plasticNamedCompaniesFillTheFourPages() throws Exception {
		storeLoggedInUser();
		// Clears the static typeData, so the wait below can only end on the plastic screen's own
		// data.
		DetailRelaseActivity.typeData = null;
		Intent plastic = new Intent(app, DetailRelaseActivity.class).putExtra("style", "888");
		DetailRelaseActivity detail = Robolectric.buildActivity(DetailRelaseActivity.class, plastic).setup().get();
		// Plastic type data fills DataList, so the wait checks DataList, not price types.
		for (int i = 0; i < 100 && (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getDataList() == null); i++) {
			settle(100);
		}
		settle(1100);
		detail.findViewById(R.id.detil_relase_minqi_ll).performClick();
		MingqiResourceActivity named = startNext(detail, MingqiResourceActivity.class);
		// typeData is cleared as soon as the named screen is built, so no later test sees plastic
		// data; the page titles are still there because the pager was built from it.
		DetailRelaseActivity.typeData = null;
		android.support.v4.view.PagerAdapter pages = ((android.support.v4.view.ViewPager) named.findViewById(R.id.view_pager)).getAdapter();
		// The first and fourth pages are named after the plastic companies, each title followed by
		// #.
		assertTrue(pages.getPageTitle(0).toString().startsWith("华南塑化#"));
		assertTrue(pages.getPageTitle(3).toString().startsWith("北方塑胶#"));
	}

	@Test
	public void steelPurchaseCategoriesAreSteelsOwn() throws Exception {
		storeLoggedInUser();
		// Cleared first, so that the steel screen's load is the only one that can fill typeData.
		DetailRelaseActivity.typeData = null;
		Intent steel = new Intent(app, DetailRelaseActivity.class).putExtra("style", "777");
		// Only the screen's load is needed, so the activity itself is not kept.
		Robolectric.buildActivity(DetailRelaseActivity.class, steel).setup();
		// Waits until the steel product types have arrived in typeData.
		for (int i = 0; i < 100 && (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getProductType() == null); i++) {
			settle(100);
		}
		ReleaseCaigouActivity release = Robolectric.buildActivity(ReleaseCaigouActivity.class,
				new Intent(app, ReleaseCaigouActivity.class).putExtra("strType", "777")).setup().get();
		release.findViewById(R.id.ciagou_classify_tv).performClick();
		// Cleared right after the picker was started, once its list has been taken from typeData.
		DetailRelaseActivity.typeData = null;
		// The category picker lists the steel types in the order the steel screen stored them.
		assertEquals(java.util.Arrays.asList("建筑钢材", "螺纹钢", "线材", "板材", "热轧板", "冷轧板"), java.util.Arrays.asList(
				shadowOf(release).getNextStartedActivityForResult().intent.getStringArrayExtra(ChooseListActivity.EXTRA_DATA)));
	}

	@Test
	public void secondVerticalOfTheMoreGridLoadsItsOwnCategories() throws Exception {
		storeLoggedInUser();
		// The controller is kept, so that pause and resume can bring the grid back as if returning
		// from a vertical.
		ActivityController<MoreIndrstryActivity> more = Robolectric.buildActivity(MoreIndrstryActivity.class).setup();
		for (int i = 0; i < 100 && more.get().industrylist.isEmpty(); i++) {
			settle(100);
		}
		// Opens the plastic vertical first and waits until its data has filled typeData.
		openVertical(more.get(), 888);
		for (int i = 0; i < 100 && (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getDataList() == null); i++) {
			settle(100);
		}
		more.pause().resume(); // back from 塑料 to the grid
		// One second of real time passes before the second grid tap, as before the offer's submit
		// in purchaseRequestIsFoundInTheHallAndQuotedOn.
		Thread.sleep(1100);
		// Opening the steel vertical from the same grid must load steel's own product types
		// instead of keeping plastic's.
		openVertical(more.get(), 777);
		for (int i = 0; i < 100 && (DetailRelaseActivity.typeData == null || DetailRelaseActivity.typeData.getProductType() == null); i++) {
			settle(100);
		}
		ReleaseCaigouActivity release = Robolectric.buildActivity(ReleaseCaigouActivity.class,
				new Intent(app, ReleaseCaigouActivity.class).putExtra("strType", "777")).setup().get();
		release.findViewById(R.id.ciagou_classify_tv).performClick();
		// The first category offered to the steel form is steel's.
		assertEquals("建筑钢材", shadowOf(release).getNextStartedActivityForResult().intent.getStringArrayExtra(ChooseListActivity.EXTRA_DATA)[0]);
	}

	/** Taps the vertical of the id in the 更多 grid and opens the screen it starts. */
	private DetailRelaseActivity openVertical(MoreIndrstryActivity more, int id) {
		// Taps every grid position whose big-category id matches; with no match nothing is tapped,
		// and startNext fails its assertion.
		for (int i = 0; i < more.industrylist.size(); i++) {
			if (((com.tornerio.bean.MoreIndustryBean.TypesBean.DatalistBean) more.industrylist.get(i)).getO2OBigCategroyId() == id) {
				((android.widget.GridView) more.findViewById(R.id.ngv_more_industry)).performItemClick(null, i, i);
			}
		}
		return startNext(more, DetailRelaseActivity.class);
	}

	/** The 委托采购 screen of a logged-in user for a PP listing. */
	private Bulk_SlEntrustCaigouActivity openEntrustedPurchase() {
		storeLoggedInUser();
		// A PP listing with id 3, 20 units and price 0, passed as a Serializable under data, as
		// the listing screen passes it.
		CompanyReleaseBean.DataListBean listing = new CompanyReleaseBean.DataListBean();
		listing.setId(3);
		listing.setMaterialName("PP");
		listing.setNumber("20");
		listing.setPrice(0);
		listing.setCreateTime("2024-05-01 10:00:00");
		Intent intent = new Intent(app, Bulk_SlEntrustCaigouActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", listing);
		intent.putExtras(bundle);
		// strType 999 is the vertical value of this listing.
		intent.putExtra("strType", "999");
		return Robolectric.buildActivity(Bulk_SlEntrustCaigouActivity.class, intent).setup().get();
	}

	@Test
	public void entrustedPurchaseWithEmptyFormAsksToCompleteIt() {
		Bulk_SlEntrustCaigouActivity entrust = openEntrustedPurchase();
		// Submitted without prices, quantity or place, the form refuses with the message for the
		// fields marked *.
		entrust.findViewById(R.id.entrustciagou_btn).performClick();
		assertEquals("请完善*标记的内容", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void transactionOnAQuoteIsAnUnpaidOrderOfBothAndPaysThroughTheStandIns() throws Exception {
		account("13900170005", "戊化工", "1", "化工", "101", "有机化工");
		account("13900170006", "己贸易", "1", "化工", "101", "有机化工");
		// The quote of 4800 applies to the inquiry's quantity of 2, so the order is worth 9600:
		// the signed order's total_fee is 9600.00 and both order pages show ￥9600.0.
		Order_PayMent_Mode_Activity pay = payForAQuote("13900170005", "13900170006", "工业乙醇", "5000", "4800", "13");

		// Alipay: the stand-in signs the order, the app hands it to PayTask, whose stand-in answers cancelled.
		pay.findViewById(R.id.order_payment_mode_zhifubao).performClick();
		// The Alipay result is logged under the tag lqx; this polls the log up to 100 rounds until
		// it appears.
		for (int i = 0; i < 100 && !log("lqx").contains("alipay result:resultStatus={6001}"); i++) {
			settle(100);
		}
		assertTrue(log("lqx"), log("lqx").contains("alipay result:resultStatus={6001}"));
		// The payInfo line logged under payment must hold a JY order number, the total fee, a
		// signature and its RSA sign type, in that order.
		assertTrue(log("payment"), log("payment").matches("(?s).*payInfo:[^\\n]*out_trade_no=\"JY\\d+\"[^\\n]*total_fee=\"9600.00\"[^\\n]*&sign=[^&\\n]+&sign_type=RSA.*"));
		// WeChat: a signed prepay reaches the WeChat stand-in, which is not installed.
		pay.findViewById(R.id.order_payment_mode_weixin).performClick();
		// After the WeChat row is tapped, polls for the message that the WeChat client must be
		// installed first.
		for (int i = 0; i < 100 && !"请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()); i++) {
			settle(100);
		}
		assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
		// The wallet row opens its pay-by-balance popup.
		pay.findViewById(R.id.order_payment_mode_change_purse).performClick();
		// The wallet row shows a popup with the amount to pay, 9600.0元.
		PopupWindow purse = shadowOf(app).getLatestPopupWindow();
		assertTrue("the wallet row opens no popup", purse != null && purse.isShowing());
		assertEquals("9600.0元", ((TextView) purse.getContentView().findViewById(R.id.tv_pay_amount)).getText().toString());
		// None of the three rows completed a payment, so the payment screen stays open.
		assertTrue(!pay.isFinishing());

		// The transaction is an order of both, unpaid: the buyer's 订单管理 and the seller's (我的报价's).
		MySupplyChainMoreActivity more = Robolectric.buildActivity(MySupplyChainMoreActivity.class).setup().get();
		// The buyer's 订单管理 is opened from rl_second, and its page is read by requesting the
		// address its web view loaded.
		assertTrue(orderPage(more, R.id.rl_second).matches("(?s).*工业乙醇</a> ￥9600.0 <span class=\"status\">待付款.*"));
		// The seller logs in and opens the orders from 我的报价's right-hand title button, where the
		// same order must show as unpaid.
		logIn("13900170005");
		MyQuoteActivity quotes = Robolectric.buildActivity(MyQuoteActivity.class).setup().get();
		assertTrue(orderPage(quotes, R.id.title_right_tv).matches("(?s).*工业乙醇</a> ￥9600.0 <span class=\"status\">待付款.*"));
	}

	/** The wallet pays an inquiry's order from a balance that covers it, and both parties' 订单管理 follow. */
	@Test
	public void walletPaysAnInquirysOrderOnlyWhenTheBalanceCoversIt() throws Exception {
		account("13900170012", "壬化工", "1", "化工", "101", "有机化工");
		account("13900170013", "癸贸易", "1", "化工", "101", "有机化工");
		// The quote of 5000 on a quantity of 2 makes an order of 10000.
		Order_PayMent_Mode_Activity pay = payForAQuote("13900170012", "13900170013", "工业丙酮", "6000", "5000", "13");
		// Empty, the wallet pays nothing; credited with the price (a test's own call), it pays the order.
		for (String answer : new String[]{"支付失败", "支付成功"}) {
			// Each round opens the wallet popup and confirms payment, then waits for the answer of
			// that round.
			pay.findViewById(R.id.order_payment_mode_change_purse).performClick();
			shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_confirm_pay).performClick();
			for (int i = 0; i < 100 && !answer.equals(ShadowToast.getTextOfLatestToast()); i++) {
				settle(100);
			}
			assertEquals(answer, ShadowToast.getTextOfLatestToast());
			// After the first round the balance is empty and the screen is still open, so the
			// buyer is credited with 10000, the order's total; after the paying round the screen
			// is closing and nothing is credited.
			if (!pay.isFinishing()) {
				server.credit("13900170013", 10000);
			}
		}
		// A paid order closes the payment screen.
		assertTrue(pay.isFinishing());
		MySupplyChainMoreActivity more = Robolectric.buildActivity(MySupplyChainMoreActivity.class).setup().get();
		// Once paid, the order shows as 待发货 on the buyer's page and, below, on the seller's.
		assertTrue(orderPage(more, R.id.rl_second).matches("(?s).*工业丙酮</a> ￥10000.0 <span class=\"status\">待发货.*"));
		logIn("13900170012");
		MyQuoteActivity quotes = Robolectric.buildActivity(MyQuoteActivity.class).setup().get();
		assertTrue(orderPage(quotes, R.id.title_right_tv).matches("(?s).*工业丙酮</a> ￥10000.0 <span class=\"status\">待发货.*"));
	}

	/** A quote whose 税率 was left empty (the quote form sends it so) reaches the payment screen. */
	@Test
	public void quoteWithoutTaxRateReachesThePaymentScreen() throws Exception {
		account("13900170015", "丑化工", "1", "化工", "101", "有机化工");
		account("13900170016", "寅贸易", "1", "化工", "101", "有机化工");
		// The rate is passed as an empty string to the quote request, and the payment screen must
		// still be reached.
		assertNotNull(payForAQuote("13900170015", "13900170016", "工业丁醇", "3000", "2900", ""));
	}

	/** The buyer's 询价详情 shows the inquiry's product, 报价方式 and 开票要求 (and no 暂无数据), and 发起交易 the latter two. */
	@Test
	public void buyersInquiryDetailAndTransactionShowTheInquirysNames() throws Exception {
		account("13900170017", "卯化工", "1", "化工", "101", "有机化工");
		account("13900170018", "辰贸易", "1", "化工", "101", "有机化工");
		payForAQuote("13900170017", "13900170018", "工业戊醇", "3000", "2900", "13");
		// payForAQuote leaves the buyer's 询价详情 and 发起交易 in the fields detail and launch, which are
		// read here.
		String shown = "";
		for (int id : new int[]{R.id.inquiry_productname_tv, R.id.heardview_offerstyle_tv, R.id.heardview_invoice_requirement_tv}) {
			// Each text is followed by one space, so five texts give the expected string, with a
			// trailing space.
			shown += ((TextView) detail.findViewById(id)).getText() + " ";
		}
		for (int id : new int[]{R.id.launchtrs_quotationmethod_tv, R.id.launchtrs_invoicerequirement_tv}) {
			shown += ((TextView) launch.findViewById(id)).getText() + " ";
		}
		assertEquals("工业戊醇 直接询价 不用发票 直接询价 不用发票 ", shown);
		// The empty-list text beside the inquiry must not be shown once the inquiry's data has
		// loaded.
		assertFalse("暂无数据 beside the inquiry", detail.findViewById(R.id.custom_empty_tv1).isShown());
	}

	/** The buyer's 询价详情 and 发起交易 that payForAQuote went through. */
	private InquiryOfferDetialActivity detail;
	/**
	 * Both fields are null until payForAQuote runs and hold only the screens of its last call.
	 */
	private InquiryLaunchTransactionActivity launch;

	/**
	 * The seller's product, the buyer's inquiry on it and the seller's quote (as ImmediateInquiryActivity and
	 * InquiryProcessingAcitivity post them; their screens: above), then the buyer's way to the payment screen:
	 * 询价详情 -> the quote's 发起交易 -> 确认交易. The buyer ends logged in.
	 */
	private Order_PayMent_Mode_Activity payForAQuote(String seller, String buyer, String productName, String productPrice,
			String price, String rate) throws Exception {
		// The account helper registers each phone number as the customer id, so seller and buyer
		// are phone numbers here.
		String base = "http://127.0.0.1:" + server.port();
		// Looks up the seller's AccountID, which the inquiry names as the account asked.
		String sellerAccount = com.alibaba.fastjson.JSON.parseArray(request(base + "/getUserCustomerDetail.aspx?UserCustomerId=" + seller, null))
				.getJSONObject(0).getString("AccountID");
		// The product's id comes back in the answer's Content.
		String product = com.alibaba.fastjson.JSON.parseObject(request(base + "/ver4.0/AddProduct.ashx", "UserCustomerId=" + seller
				+ "&ProductName=" + productName + "&BigIndustryId=1&MidIndustryId=101&SmallIndustryId=10101&ProductPrice=" + productPrice)).getString("Content");
		// An inquiry with XunJiaType 2 for 2 tons of the product, addressed to the seller; its id
		// comes back in Content.
		String inquiry = com.alibaba.fastjson.JSON.parseObject(request(base + "/ver4.0/Gyl/Inquiry.ashx", "UserCustomerId=" + buyer
				+ "&XunJiaType=2&ProductCount=2&ProductUnit=吨&ProductName=" + productName + "&ProductIDs=" + product + "&AccountIDs=" + sellerAccount
				+ "&EndTime=2099-01-01 00:00:00")).getString("Content");
		// The seller's quote: unit price, freight 0 and the price's tax rate, which may be empty.
		request(base + "/ver4.0/Gyl/SubmitQuotation.ashx", "UserCustomerId=" + seller + "&Id=" + inquiry + "&price=" + price + "&YunFei=0&JiaGeShuiLv=" + rate);

		logIn(buyer);
		detail = Robolectric.buildActivity(InquiryOfferDetialActivity.class,
				new Intent(app, InquiryOfferDetialActivity.class).putExtra("inquiryId", inquiry)).setup().get();
		android.widget.ListView offers = ((com.tornerio.view.PullDownView) detail.findViewById(R.id.offerdetial_listview)).getListView();
		// Polls until the offer list has at least two rows past its headers and the detail's
		// infoList is filled, so the quote row exists.
		for (int i = 0; i < 100 && (offers.getCount() < offers.getHeaderViewsCount() + 2 || detail.infoList.isEmpty()); i++) {
			settle(100);
		}
		// The first row after the headers is built through the adapter and its offer_star_tv
		// tapped; that row is the seller's quote.
		offers.getAdapter().getView(offers.getHeaderViewsCount(), null, offers).findViewById(R.id.offer_star_tv).performClick();
		launch = startNext(detail, InquiryLaunchTransactionActivity.class);
		// 确认交易 creates the order; the screen closes on success and starts the payment screen.
		launch.findViewById(R.id.launchtrs_enter_tv).performClick();
		for (int i = 0; i < 100 && !launch.isFinishing(); i++) {
			settle(100);
		}
		return startNext(launch, Order_PayMent_Mode_Activity.class);
	}

	/** 线下交款 lists the buyer's bound card under its bank. */
	@Test
	public void offlinePaymentShowsTheBoundCardWithItsBank() throws Exception {
		account("13900170014", "子贸易", "1", "化工", "101", "有机化工");
		logIn("13900170014");
		// The card as MoneyToBindBankCardActivity binds it.
		request("http://127.0.0.1:" + server.port() + "/ShareApi/WebApi.asmx/userAddCardInfoBySeft_not_pwdAnser_pwdQuestion_pwdPaypwd",
				"UserCustomerId=13900170014&BankName=中国建设银行&BankNo=6227001234567890&BankPersonName=ceshide");
		// The payment screen as 确认交易 opens it for a transaction.
		Order_PayMent_Mode_Activity pay = Robolectric.buildActivity(Order_PayMent_Mode_Activity.class, new Intent(app, Order_PayMent_Mode_Activity.class)
				.putExtra("order", "JY1").putExtra("isInquiry", "isInquiry").putExtra("price", "100").putExtra("productname", "工业丙酮")).setup().get();
		// 线下交款 starts the bank-card screen, which reads the buyer's cards from the server.
		pay.findViewById(R.id.order_payment_mode_offorline).performClick();
		OrderPayMent_BankCardActivity offline = startNext(pay, OrderPayMent_BankCardActivity.class);
		// The bank name and the card number are shown with the labels and spacing the screen uses.
		assertNotNull(waitForText(offline, "开户行:中国建设银行"));
		assertNotNull(waitForText(offline, "  帐    号: 6227001234567890"));
	}

	/** What the app logged under the tag, one line each. */
	private static String log(String tag) {
		// Joins the messages the app logged under the tag in the order logged, each followed by a
		// newline; a tag with no entries gives an empty string.
		StringBuilder b = new StringBuilder();
		for (org.robolectric.shadows.ShadowLog.LogItem item : org.robolectric.shadows.ShadowLog.getLogsForTag(tag)) {
			b.append(item.msg).append('\n');
		}
		return b.toString();
	}

	/** The order page that the button's 订单管理 screen loads. */
	private String orderPage(android.app.Activity from, int button) throws Exception {
		// The button opens the 订单管理 screen, which only loads a page into its web view.
		from.findViewById(button).performClick();
		ChamberAlertH5Activity page = startNext(from, ChamberAlertH5Activity.class);
		// The page is fetched again with request from the address the web view was last given, so
		// its HTML can be matched.
		return request(shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl(), null);
	}

	@Test
	public void inquiryWithoutQuantityAsksForIt() throws InterruptedException {
		Intent intent = new Intent(app, ImmediateInquiryActivity.class);
		// The form gets every extra that 直接询价 passes, but its quantity field is left empty.
		intent.putExtra("InquiryType", 2);
		intent.putExtra("title", "直接询价");
		intent.putExtra("ProductIDs", "11");
		intent.putExtra("AccountIDs", "5");
		intent.putExtra("CompanyName", "Acme");
		ImmediateInquiryActivity inquiry = Robolectric.buildActivity(ImmediateInquiryActivity.class, intent).setup().get();
		// Confirming with no quantity is refused with the quantity message.
		inquiry.findViewById(R.id.tv_confirm).performClick();
		assertEquals("请输入采购数量", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void unitPopupClosesOnCancel() throws InterruptedException {
		Intent intent = new Intent(app, ImmediateInquiryActivity.class).putExtra("InquiryType", 2).putExtra("title", "直接询价")
				.putExtra("ProductIDs", "11").putExtra("AccountIDs", "5").putExtra("CompanyName", "Acme");
		ImmediateInquiryActivity inquiry = Robolectric.buildActivity(ImmediateInquiryActivity.class, intent).setup().get();
		// Lets the form finish opening before the unit field is tapped.
		settle(500);
		inquiry.findViewById(R.id.tv_unit).performClick();
		settle(300);
		// The unit list shows as a popup; the popup last shown in the app is taken.
		PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue("the unit popup does not open", popup != null && popup.isShowing());
		popup.getContentView().findViewById(R.id.tv_cancel).performClick();
		// 取消 must dismiss the popup.
		assertFalse("取消 leaves the unit popup open", popup.isShowing());
	}

	@Test
	public void purchaseRequestIsFoundInTheHallAndQuotedOn() throws Exception {
		// Both accounts use the default steel industry, so the supplier is matched to the buyer's
		// purchase.
		account("13900170001", "甲钢贸公司");
		account("13900170002", "乙钢厂");
		logIn("13900170001");

		// The buyer publishes from the home page's 滴滴找货 screen with a photo and a requirement.
		Intent home = new Intent(app, NewPurchaseTimelyActivity.class);
		// Both extras are given empty values, as the home page passes them.
		home.putExtra("DengDaiBaoJia", "");
		home.putExtra("GeiWoBaoJia", "");
		NewPurchaseTimelyActivity form = Robolectric.buildActivity(NewPurchaseTimelyActivity.class, home).setup().get();
		settle(500);
		((EditText) form.findViewById(R.id.et_require)).setText("螺纹钢HRB400 五十吨");
		// The front photo slot gets a small PNG through the album choice of the photo dialog.
		pickPhoto(form, R.id.iv_front);
		form.findViewById(R.id.btn_caigou).performClick();
		// The form's post is sent by a started service, which Robolectric does not run by itself;
		// runServices runs it.
		runServices();
		// waitForText with a null activity searches the latest dialog, which reports one matched
		// supplier.
		assertNotNull("no match dialog after publishing", waitForText(null, "已为您匹配到 1 家供应商"));

		// The supplier of the same industry finds it in the purchase hall and opens it.
		logIn("13900170002");
		// The supplier's home screen is built from the same intent as the buyer's.
		NewPurchaseTimelyActivity supplierHome = Robolectric.buildActivity(NewPurchaseTimelyActivity.class, home).setup().get();
		supplierHome.findViewById(R.id.tv_purchase).performClick();
		PurchaseHallActivity hall = startNext(supplierHome, PurchaseHallActivity.class);
		View row = waitForText(hall, "螺纹钢HRB400 五十吨");
		assertNotNull("the purchase is not in the hall", row);
		// The matched text sits inside the row; the click goes to the row layout that carries the
		// row's listener.
		clickParentWithId(row, R.id.item_purchase_hall_ll);
		PurchaseDetailsActivity detail = startNext(hall, PurchaseDetailsActivity.class);
		assertNotNull(waitForText(detail, "说 明:   螺纹钢HRB400 五十吨"));

		// 我要报价 -> 立即报价 -> AddOfferActivity: price, unit, spot goods.
		detail.findViewById(R.id.tv_bj_lin).performClick();
		settle(300);
		// 我要报价 opened a dialog of choices; its 立即报价 item is clicked through the item layout around
		// the text.
		clickParentWithId(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即报价"), R.id.item_text_one_layout);
		ShadowActivity.IntentForResult request;
		// Skips every start-for-result that does not name AddOfferActivity, including those
		// without a component.
		do {
			// Robolectric keeps one list of the starts of all screens.
			request = shadowOf(detail).getNextStartedActivityForResult();
		} while (request.intent.getComponent() == null || !request.intent.getComponent().getClassName().equals(AddOfferActivity.class.getName()));
		// The request code must be the one the detail screen uses for the offer's result.
		assertEquals(5555, request.requestCode);
		AddOfferActivity offer = Robolectric.buildActivity(AddOfferActivity.class, request.intent).setup().get();
		((EditText) offer.findViewById(R.id.edit_product_offer)).setText("3900");
		offer.findViewById(R.id.rl_unit_choese).performClick();
		// The unit list is a popup; polls until a popup showing 吨 appears.
		View ton = null;
		for (int i = 0; i < 100 && ton == null; i++) {
			settle(100);
			PopupWindow popup = shadowOf(app).getLatestPopupWindow();
			ton = popup == null ? null : findText(popup.getContentView(), "吨");
		}
		assertNotNull("no unit list", ton);
		ton.performClick();
		((CheckBox) offer.findViewById(R.id.xianhuo_box)).setChecked(true);
		Thread.sleep(1100); // a second after the photo's tap (CommonUtils.isClickAllowed reads the real clock)
		// The offer needs a price, a unit and 现货; with all three set, the button sends the quote.
		offer.findViewById(R.id.btn_offer).performClick();
		runServices();
		// The offer screen closes on success, with 报价成功 as its toast.
		for (int i = 0; i < 100 && !offer.isFinishing(); i++) {
			settle(100);
		}
		assertEquals("报价成功", ShadowToast.getTextOfLatestToast());

		// Back on the detail, the quote list shows the supplier's own quote.
		shadowOf(detail).receiveResult(request.intent, shadowOf(offer).getResultCode(), shadowOf(offer).getResultIntent());
		// The offer's result was passed back to the detail under the original request, so the
		// detail reloads and lists ￥3900/吨 (现货).
		assertNotNull("the quote is not listed", waitForText(detail, "￥3900/吨 (现货)"));
	}

	/** 采购大厅's industry filter lists the purchases of the industry picked, not of the one after it. */
	@Test
	public void purchaseHallListsThePickedIndustry() throws Exception {
		// A plastic account posts the two purchases below.
		account("13900170019", "午塑料", "2", "塑料", "201", "通用塑料");
		storeLoggedInUser();
		String base = "http://127.0.0.1:" + server.port();
		// The category tree is stored so the hall's industry popup can offer its top level.
		com.galvanix.ichat.db.CategoryManager.getManager().saveCategoryList(com.alibaba.fastjson.JSON.parseObject(
				request(base + "/Ver6.0/FindProduct.ashx?Method=GetMjList", null)).getJSONObject("Types")
				.getJSONArray("DataList").toJavaList(com.tornerio.bean.NewCategoryBean.class));
		// Top-level categories, level 1; the test needs at least three of them.
		java.util.List<com.tornerio.bean.CategoryBean> top = com.galvanix.ichat.db.CategoryManager.getManager().queryCategoryByLevel("1");
		// One purchase is posted under the second top-level industry and one under the third.
		request(base + "/ver4.0/Gyl/ImmediatePurchase.ashx", "CustomerId=13900170019&BigIndustryId=" + top.get(1).getIndustryId() + "&CaiGouInfo=甲行业的采购");
		request(base + "/ver4.0/Gyl/ImmediatePurchase.ashx", "CustomerId=13900170019&BigIndustryId=" + top.get(2).getIndustryId() + "&CaiGouInfo=乙行业的采购");
		PurchaseHallActivity hall = Robolectric.buildActivity(PurchaseHallActivity.class).setup().get();
		assertNotNull("the hall does not list the purchases", waitForText(hall, "乙行业的采购"));
		hall.findViewById(R.id.industry_ll).performClick();
		settle(300);
		// Picks the second top-level industry by its name in the popup.
		findText(shadowOf(app).getLatestPopupWindow().getContentView(), top.get(1).getIndustryName()).performClick();
		// Polls until the third industry's purchase disappears from the hall, then checks that it
		// stays gone and that the second one's is listed.
		for (int i = 0; i < 100 && findText(hall.getWindow().getDecorView(), "乙行业的采购") != null; i++) {
			settle(100);
		}
		assertNull("another industry's purchase is listed under " + top.get(1).getIndustryName(),
				findText(hall.getWindow().getDecorView(), "乙行业的采购"));
		assertNotNull(waitForText(hall, "甲行业的采购"));
	}

	@Test
	public void inquiryToASupplierIsQuotedAndTheBuyerSeesTheQuote() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		account("13900170003", "丙化工", "1", "化工", "101", "有机化工");
		account("13900170004", "丁贸易", "1", "化工", "101", "有机化工");
		// The seller's AccountID, the account that the inquiry below is addressed to.
		String seller = com.alibaba.fastjson.JSON.parseArray(request(base + "/getUserCustomerDetail.aspx?UserCustomerId=13900170003", null))
				.getJSONObject(0).getString("AccountID");
		String product = com.alibaba.fastjson.JSON.parseObject(request(base + "/ver4.0/AddProduct.ashx", "UserCustomerId=13900170003"
				+ "&ProductName=工业甲醇&BigIndustryId=1&MidIndustryId=101&SmallIndustryId=10101&ProductPrice=2500")).getString("Content");
		// The buyer: 滴滴找货's 直接询价 on the product (DirectInquiryClickListener), filled through the form's pickers;
		// the address picker reads the areas the home tab stores (FindProductCallback).
		logIn("13900170004");
		// The areas read from the event list address are stored as the home tab stores them, so
		// the address picker has provinces and cities.
		AreaSLDBManager.getManager().saveAreaList(com.alibaba.fastjson.JSON.parseObject(request(ApiUrls.EVENT_LIST_URL, null),
				AreaSLItemBean.class).getTypes().getDataList());
		Intent intent = new Intent(app, ImmediateInquiryActivity.class).putExtra("InquiryType", 2).putExtra("title", "直接询价")
				.putExtra("ProductIDs", product).putExtra("AccountIDs", seller).putExtra("CompanyName", "丙化工");
		ImmediateInquiryActivity inquiry = Robolectric.buildActivity(ImmediateInquiryActivity.class, intent).setup().get();
		settle(500);
		((EditText) inquiry.findViewById(R.id.et_purchase_number)).setText("10");
		inquiry.findViewById(R.id.tv_unit).performClick();
		settle(300);
		// 吨 is picked from the unit popup the tap opened.
		findText(shadowOf(app).getLatestPopupWindow().getContentView(), "吨").performClick();
		inquiry.findViewById(R.id.tv_abort_date).performClick();
		// The deadline field opens a date dialog whose positive button must be showing before it
		// is tapped.
		android.widget.Button set = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
		assertTrue("the date dialog shows no 设置 button", set.isShown());
		set.performClick();
		settle(100);
		inquiry.findViewById(R.id.tv_address).performClick();
		// The address picker is started for a result and is run here as its own activity.
		ShadowActivity.IntentForResult pick = shadowOf(inquiry).getNextStartedActivityForResult();
		ChooseAddressActivity address = Robolectric.buildActivity(ChooseAddressActivity.class, pick.intent).setup().get();
		waitForText(address, "上海").performClick();
		waitForText(address, "    上海市").performClick(); // cities are indented under their province
		// The picker's own result code and intent are handed back to the inquiry under the request
		// that started it.
		shadowOf(inquiry).receiveResult(pick.intent, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		((CheckBox) inquiry.findViewById(R.id.cb_secured_transaction)).setChecked(true);
		((CheckBox) inquiry.findViewById(R.id.cb_bank_transfer)).setChecked(true);
		((EditText) inquiry.findViewById(R.id.et_remark)).setText("含税到厂价");
		// One second of real time passes before confirming, as before the offer's submit in
		// purchaseRequestIsFoundInTheHallAndQuotedOn.
		Thread.sleep(1100);
		inquiry.findViewById(R.id.tv_confirm).performClick();
		// The inquiry screen closes on success, with 询价成功 as its toast.
		for (int i = 0; i < 100 && !inquiry.isFinishing(); i++) {
			settle(100);
		}
		assertEquals("询价成功", ShadowToast.getTextOfLatestToast());

		// The supplier: 我的 -> 我的报价 (待处理) -> 报价 -> unit price -> 确定.
		logIn("13900170003");
		// The controller is kept, so that pause and resume can make 我的报价 reload after the quote is
		// made.
		ActivityController<MyQuoteActivity> quoteScreen = Robolectric.buildActivity(MyQuoteActivity.class).setup();
		MyQuoteActivity quotes = quoteScreen.get();
		View name = waitForText(quotes, "工业甲醇");
		assertNotNull("the inquiry is not among the supplier's quotes", name);
		((View) name.getParent()).findViewById(R.id.tv_do_inquiry).performClick();
		InquiryProcessingAcitivity processing = startNext(quotes, InquiryProcessingAcitivity.class);
		((EditText) processing.findViewById(R.id.pros_unitprice_etv)).setText("2450");
		// A unit price of 2450 is quoted; the screen closes on success.
		processing.findViewById(R.id.pros_enter_tv).performClick();
		for (int i = 0; i < 100 && !processing.isFinishing(); i++) {
			settle(100);
		}
		assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
		// Back on 我的报价, 待处理 reloads and no longer offers the quoted inquiry.
		quoteScreen.pause().resume();
		View pending = null;
		// The 待处理 page is the fragment whose quoteState argument is 1; if several match, the last
		// wins.
		for (android.support.v4.app.Fragment f : quotes.getSupportFragmentManager().getFragments()) {
			pending = f.getArguments().getInt("quoteState") == 1 ? f.getView() : pending;
		}
		// Polls up to 50 rounds until the quoted inquiry has left the 待处理 page.
		for (int i = 0; i < 50 && findText(pending, "工业甲醇") != null; i++) {
			settle(100);
		}
		assertNull("the quoted inquiry is offered again", findText(pending, "工业甲醇"));

		// The buyer's 我的询价 shows the quote.
		logIn("13900170004");
		MyInquiryListActivity inquiries = Robolectric.buildActivity(MyInquiryListActivity.class).setup().get();
		// The buyer's inquiry list counts the one quote.
		assertNotNull("the buyer does not see the quote", waitForText(inquiries, "已有1家报价"));
	}

	@Test
	public void addedSupplierIsListedWithItsProducts() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		account("13900170005", "戊化工", "1", "化工", "101", "有机化工");
		account("13900170006", "己贸易", "1", "化工", "101", "有机化工");
		// The seller's product, added straight on the server.
		request(base + "/ver4.0/AddProduct.ashx", "UserCustomerId=13900170005&ProductName=工业乙醇&BigIndustryId=1"
				+ "&MidIndustryId=101&SmallIndustryId=10101&ProductPrice=5200");

		// 我的供应商 -> 添加供应商: search by company name, confirm without a tick, then with one.
		logIn("13900170006");
		InquiryAddSupplierActivity add = Robolectric.buildActivity(InquiryAddSupplierActivity.class).setup().get();
		((EditText) add.findViewById(R.id.et_company_name)).setText("戊化");
		// A search for part of the company name must list the company.
		assertNotNull("the search finds no supplier", waitForText(add, "戊化工"));
		add.findViewById(R.id.boom_enter_btn).performClick();
		// Confirming with no supplier ticked is refused before anything is sent.
		assertEquals("请先选择供应商", ShadowToast.getTextOfLatestToast());
		settle(100);
		// Ticks the first listed supplier's check image, then confirms; the screen closes on
		// success.
		add.findViewById(R.id.item_addsupplier_check_img).performClick();
		add.findViewById(R.id.boom_enter_btn).performClick();
		for (int i = 0; i < 100 && !add.isFinishing(); i++) {
			settle(100);
		}
		assertEquals("添加成功", ShadowToast.getTextOfLatestToast());

		// The supplier is listed; its product list shows its product.
		InquiryMySupplierActivity mine = Robolectric.buildActivity(InquiryMySupplierActivity.class).setup().get();
		assertNotNull("the added supplier is not listed", waitForText(mine, "戊化工"));
		// The product-list link of the supplier row starts the product list screen.
		mine.findViewById(R.id.item_mysupplier_productlist_tv).performClick();
		InquiryProductListActivity products = startNext(mine, InquiryProductListActivity.class);
		assertNotNull("the supplier's product is not listed", waitForText(products, "工业乙醇"));
	}

	/** Registers an account as RegisterActivity does and completes its profile on the server. */
	private static void account(String phone, String company) throws Exception {
		// Accounts without named industries default to the steel big industry and its
		// building-steel mid industry.
		account(phone, company, "5", "钢铁", "501", "建筑钢材");
	}

	private static void account(String phone, String company, String big, String bigName, String mid, String midName) throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		// The server keeps the last code sent to each phone, which the registration reads back
		// through lastCode.
		request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
		// The phone number is used as the user name and the nickname; the later calls send it as
		// UserCustomerId.
		request(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
				+ server.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=" + company
				+ "&BigIndustryId=" + big + "&BigIndustryName=" + bigName);
		// Head image, profession, city and mid industry complete the profile.
		request(base + "/ver3.0/UpdateUserCustomerByParam.ashx", "UserCustomerId=" + phone + "&HeadImg=http://127.0.0.1/h.jpg"
				+ "&Profession=经理&City=上海&MidIndustryId=" + mid + "&MidIndustryName=" + midName);
		// The company address is saved last, with the other company fields left as they are.
		request(base + "/ver3.0/updateCompanyInfo.ashx", "UserCustomerId=" + phone + "&CompanyAddress=上海市");
	}

	/** Signs in through LoginNewActivity. */
	private void logIn(String phone) throws Exception {
		LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		((EditText) login.findViewById(R.id.telephone)).setText(phone);
		((EditText) login.findViewById(R.id.password)).setText("secret123");
		// Signs in with the password every account is given in account.
		login.findViewById(R.id.summitUpdate).performClick();
		// Polls until CurrentUser holds the phone as its user name; markDirty makes each next
		// getInstance read the store that the login writes.
		for (int i = 0; i < 100 && !phone.equals(CurrentUser.getInstance().userCustomerName); i++) {
			settle(100);
			CurrentUser.markDirty();
		}
		// After the wait, the stored user's mobile phone must be the one signed in with.
		assertEquals(phone, CurrentUser.getInstance().mobilePhone);
	}

	/** Picks a photo for the slot through GetPhotoDialogFragment's album choice. */
	private void pickPhoto(NewPurchaseTimelyActivity form, int slot) throws Exception {
		// An 8 by 8 PNG is written to the app's cache directory as the album's picture.
		File png = new File(app.getCacheDir(), "photo.png");
		try (OutputStream out = new FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// Both storage permissions are granted, so the photo dialog goes straight to its choices.
		shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
				android.Manifest.permission.READ_EXTERNAL_STORAGE);
		form.findViewById(slot).performClick();
		settle(300);
		// tv_right_select is the album choice of the photo dialog.
		ShadowDialog.getLatestDialog().findViewById(R.id.tv_right_select).performClick();
		ShadowActivity.IntentForResult pick;
		// Skips every start-for-result until the system chooser started by the album choice.
		do {
			pick = shadowOf(form).getNextStartedActivityForResult();
		} while (!Intent.ACTION_CHOOSER.equals(pick.intent.getAction()));
		// The chooser's result carries the PNG's file URI as its data.
		shadowOf(form).receiveResult(pick.intent, android.app.Activity.RESULT_OK,
				new Intent().setData(android.net.Uri.fromFile(png)));
		settle(300);
	}

	/**
	 * Takes the next intent started from the activity, asserts that it names the wanted class, and
	 * builds and sets up that activity from it, extras included.
	 */
	private <T extends android.app.Activity> T startNext(android.app.Activity from, Class<T> type) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	/** Runs the services the screens started, as a device would. */
	private void runServices() {
		Intent service;
		// Drains every started service; only HttpPostFormService is created and given one start
		// command, and the others are dropped unrun.
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			if (service.getComponent() != null && service.getComponent().getClassName().equals(
					com.tornerio.service.HttpPostFormService.class.getName())) {
				Robolectric.buildService(com.tornerio.service.HttpPostFormService.class, service).create().startCommand(0, 1);
			}
		}
	}

	/**
	 * Advances the main looper's clock by the given time, running the tasks due, then sleeps 50 ms
	 * of real time so network threads can post their answers.
	 */
	private static void settle(long millis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Thread.sleep(50);
	}

	/** Waits up to 10 s for a view showing the text, on the screen or (activity null) in the latest dialog. */
	private View waitForText(android.app.Activity activity, String text) throws InterruptedException {
		// 100 rounds of settle(100) give 10 s of looper time, and at least 5 s of real time from
		// the sleeps.
		for (int i = 0; i < 100; i++) {
			settle(100);
			android.app.Dialog dialog = ShadowDialog.getLatestDialog();
			// With an activity, its window is searched; without one, the latest dialog is searched
			// only while it is showing.
			View root = activity != null ? activity.getWindow().getDecorView()
					: dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
			View found = root == null ? null : findText(root, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Depth-first search for the first TextView whose whole text equals the text; a null view
	 * gives null, since neither type test holds.
	 */
	private static View findText(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * Climbs from the view through its parents to the first one with the id and clicks it, so the
	 * view must have such an ancestor.
	 */
	private static void clickParentWithId(View view, int id) {
		while (view.getId() != id) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	/**
	 * A null form sends a GET; otherwise the form is posted as URL-encoded in UTF-8 exactly as
	 * given, without escaping.
	 */
	private static String request(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		try (InputStream in = c.getInputStream()) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads until read returns -1 at the end of the stream, then decodes the body as
			// UTF-8.
			for (int n; (n = in.read(buf)) > 0; ) {
				b.write(buf, 0, n);
			}
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}
	}

	/** A logged-in user as the login stores one. */
	private void storeLoggedInUser() {
		// Customer id 7 with a user name and a key is stored without contacting the server, and
		// the login flag is set.
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.UserKey = "key7";
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
		// Checks that CurrentUser now reads the stored user.
		assertEquals("7", CurrentUser.getInstance().userCustomerId);
	}

	@Test
	public void entrustedPurchaseWithDecimalPricesIsPublished() throws Exception {
		// Both prices have a decimal part; the area is set straight on its text view instead of
		// through the picker.
		Bulk_SlEntrustCaigouActivity entrust = openEntrustedPurchase();
		((EditText) entrust.findViewById(R.id.entrustciagou_satrprice_edit)).setText("8500.5");
		((EditText) entrust.findViewById(R.id.entrustciagou_enterprice_edit)).setText("9000.5");
		((EditText) entrust.findViewById(R.id.entrustciagou_num_edit)).setText("10");
		((TextView) entrust.findViewById(R.id.entrustciagou_areaorcity_tv)).setText("上海 - 上海市");
		entrust.findViewById(R.id.entrustciagou_btn).performClick();
		// The form closes on success, with 发布成功 as its toast.
		for (int i = 0; i < 100 && !entrust.isFinishing(); i++) {
			settle(100);
		}
		assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
	}

	/** A vertical with fewer than four named companies opens 名企专区 with one page for each. */
	@Test
	public void fewerNamedCompaniesOpenAsManyPages() {
		storeLoggedInUser();
		java.util.List<com.tornerio.bean.CommonBaseBean> companies = new java.util.ArrayList<>();
		for (String name : new String[] {"东方钢铁集团", "华北特钢"}) {
			com.tornerio.bean.CommonBaseBean company = new com.tornerio.bean.CommonBaseBean();
			// The two companies get account ids 1 and 2, from the list size before each is added.
			company.setAccountId(companies.size() + 1);
			company.setCompanyName(name);
			companies.add(company);
		}
		// The named screen reads the companies from the static typeData, so no server data is
		// needed.
		DetailRelaseActivity.typeData = new com.tornerio.bean.CommonTypeBean<>();
		DetailRelaseActivity.typeData.setMingQiData(companies);
		try {
			MingqiResourceActivity named = Robolectric.buildActivity(MingqiResourceActivity.class,
					new Intent(app, MingqiResourceActivity.class).putExtra("strType", "777")).setup().get();
			android.support.v4.view.PagerAdapter pages = ((android.support.v4.view.ViewPager) named.findViewById(R.id.view_pager)).getAdapter();
			// Two companies give two pages, and the second page's title starts with the second
			// name.
			assertEquals(2, pages.getCount());
			assertTrue(pages.getPageTitle(1).toString().startsWith("华北特钢#"));
		} finally {
			// Cleared even when an assertion fails, so no later test sees these companies.
			DetailRelaseActivity.typeData = null;
		}
	}

	/** A named company's next page that fails to load ends its spinner and is asked for again on the next tap. */
	@Test
	public void failedNextPageOfANamedCompanyIsAskedForAgain() throws Exception {
		// Eleven supplies are posted for account 31.
		for (int i = 0; i < 11; i++) {
			request("http://127.0.0.1:" + server.port() + "/ver4.0/ZhaoMeiAPI.ashx?action=PublishSupply&CustomerId=31"
					+ "&ProductName=%E5%8A%A8%E5%8A%9B%E7%85%A4&ProductCount=30&ProductPrice=520", null);
		}
		com.tornerio.bean.CommonBaseBean company = new com.tornerio.bean.CommonBaseBean();
		company.setAccountId(31);
		company.setCompanyName("华晋煤业集团");
		DetailRelaseActivity.typeData = new com.tornerio.bean.CommonTypeBean<>();
		DetailRelaseActivity.typeData.setMingQiData(new java.util.ArrayList<>(java.util.Collections.singletonList(company)));
		try {
			MingqiResourceActivity named = Robolectric.buildActivity(MingqiResourceActivity.class,
					new Intent(app, MingqiResourceActivity.class).putExtra("strType", "666")).setup().get();
			com.tornerio.ui.fragment.MingqiBaseFragment page = (com.tornerio.ui.fragment.MingqiBaseFragment)
					named.getSupportFragmentManager().getFragments().get(0);
			android.widget.ListView list = ((com.tornerio.view.PullDownView) page.getView().findViewById(R.id.detil_relase_listview)).getListView();
			// Header and footer rows are counted apart from the rows of data.
			int frame = list.getHeaderViewsCount() + list.getFooterViewsCount();
			// Waits for the first page: 10 rows of data past the header and footer rows.
			for (int i = 0; i < 100 && list.getAdapter().getCount() < frame + 10; i++) {
				settle(100);
			}
			// The last adapter position is the footer, which asks for the next page when clicked.
			View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
			// Nothing listens on port 1: the next page's post fails as with the network down.
			page.initArguments("http://127.0.0.1:1/", "31", "华晋煤业集团");
			footer.performClick();
			// Polls up to 30 rounds while the footer's spinner is still showing.
			for (int i = 0; i < 30 && footer.findViewById(R.id.pulldown_footer_loading).getVisibility() == View.VISIBLE; i++) {
				settle(100);
			}
			assertEquals("the spinner ends", View.GONE, footer.findViewById(R.id.pulldown_footer_loading).getVisibility());
			// With the real address back, the same footer tap must ask for page 2 again.
			page.initArguments(ApiUrls.zhaoMeiQiYeUrl, "31", "华晋煤业集团");
			footer.performClick();
			// Page 2 holds the eleventh supply, so the list grows by one row.
			for (int i = 0; i < 100 && list.getAdapter().getCount() < frame + 11; i++) {
				settle(100);
			}
			assertEquals("page 2's row is shown", frame + 11, list.getAdapter().getCount());
		} finally {
			DetailRelaseActivity.typeData = null;
		}
	}

	/** A long press on the search row at the top of 我的供应商 offers no delete and leaves the screen open. */
	@Test
	public void longPressOnMySuppliersSearchRowKeepsTheScreen() {
		storeLoggedInUser();
		InquiryMySupplierActivity mine = Robolectric.buildActivity(InquiryMySupplierActivity.class).setup().get();
		android.widget.ListView list = ((com.tornerio.view.PullDownView) mine.findViewById(R.id.mysupplier_listview)).getListView();
		// The search row sits at position 1 of the list, after the header.
		View search = mine.findViewById(R.id.top_search_layout);
		// The long-click listener, called for that row, must answer false and leave the screen
		// open.
		assertFalse(list.getOnItemLongClickListener().onItemLongClick(list, search, 1, list.getItemIdAtPosition(1)));
		assertFalse(mine.isFinishing());
	}
}
