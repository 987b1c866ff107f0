/*
 * Drives the app's product and shop screens under Robolectric against an in-process trade server
 * and IM server that the class starts once and shares across all tests. Tests seed accounts and
 * products by calling the server's endpoints directly through request, sign in through the real
 * login screen with logIn, then build activities and tap their views. Server replies arrive on
 * background work, so every check polls: settle advances the main looper and sleeps, and
 * waitForText repeats it until findText sees the expected text in the view tree. The system
 * properties must be set in startServers before any screen reads the server addresses, and setUp
 * logs the user out before each test.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.stub.im.ImServer;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.service.HttpPostFormService;
import com.tornerio.ui.login.LoginNewActivity;
import com.tornerio.utils.BitmapUtils;
import com.tornerio.utils.CurrentUser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Through the app's own screens: publishing a product needs a photo, the picture grid in its
 * thumbnail mode shows a loaded picture, a shop name may
 * not be empty, the promotion center leads to the shop settings, a product published with its
 * attributes is listed in the product manager, the paid top placement is refused without balance, a
 * product taken down moves to the off-shelf list, a visit from a search engine shows in the traffic
 * statistics, and the online shop list shows the products on sale in its industry (a full first
 * page too), offers its categories and lists only a picked category's products.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.productshop.againstserver")
public class ProductShopJobsTest {

	/**
	 * Shared by every test; each test that registers uses its own phone number, so accounts made
	 * by one test never collide with another's on this one server.
	 */
	private static TradeServer server;
	/**
	 * Handed to the trade server through imServer(im), and its port is published as trade.im, so
	 * the app and the trade server reach the same IM instance.
	 */
	private static ImServer im;
	/**
	 * Assigned fresh in setUp because each Robolectric test gets its own application object.
	 */
	private Application app;

	/**
	 * The stand-in servers run in-process; the app's own hosts are never contacted. The
	 * instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
	 * so ApiUrls loads here after trade.host names this class's server.
	 */
	@BeforeClass
	public static void startServers() {
		// The IM server is started first because the trade server is built with a reference to it.
		im = ImServer.start(0);
		// Port 0 is passed to start, and port() is read back afterwards for every URL the tests
		// build.
		server = TradeServer.start(0).imServer(im);
		System.setProperty("trade.host", "127.0.0.1:" + server.port());
		System.setProperty("trade.im", "127.0.0.1:" + im.port());
	}

	@AfterClass
	public static void stopServers() {
		// Both servers are stopped once, after the last test of the class.
		server.stop();
		im.stop();
	}

	@Before
	public void setUp() {
		// Taken from RuntimeEnvironment so string resources and shadows of the current test's
		// application are used.
		app = RuntimeEnvironment.getApplication();
		// The stored user detail is cleared and CurrentUser is marked dirty, so a test starts
		// signed out rather than seeing the user a previous test logged in; logIn relies on the
		// same markDirty to pick up the new user.
		UserDetailDBManager.getManager().clear();
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void publishingAProductWithoutPhotoAsksForOne() {
		// Built with no intent extras and without adding any picture path in this test.
		Public_Activity publish = Robolectric.buildActivity(Public_Activity.class).setup().get();
		// The title's right button is the publish action; with no picture chosen it only shows the
		// toast.
		publish.findViewById(R.id.title_right_tv).performClick();
		assertEquals("至少选择一张图片", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePictureGridInThumbnailModeShowsALoadedPicture() {
		Public_Activity publish = Robolectric.buildActivity(Public_Activity.class).setup().get();
		// The 8 x 8 bitmap placed in BitmapUtils.thumbnails is what the adapter binds at position
		// 0.
		BitmapUtils.thumbnails.add(android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888));
		// The adapter is built directly rather than taken from the activity, so the test chooses
		// its arguments; the last one, true, is the mode under test.
		com.tornerio.adapter.PhotoGridAdapter grid = new com.tornerio.adapter.PhotoGridAdapter(publish, null, 1080, 1920, null, true);
		ViewGroup parent = (ViewGroup) publish.findViewById(R.id.imageGridView);
		// A null convertView makes getView inflate a new row, so the visibility read below comes
		// from this bind alone.
		View picture = grid.getView(0, null, parent);
		assertEquals(View.VISIBLE, picture.findViewById(R.id.dynamic_publishing_group_photo).getVisibility());
		// One picture is this mode's most: the add tile after it is hidden.
		View add = grid.getView(1, null, parent);
		assertEquals(View.GONE, add.findViewById(R.id.dynamic_publishing_group_photo).getVisibility());
	}

	@Test
	public void shopNameMayNotBeEmpty() {
		// Type "name" opens the screen for the shop name, and dateString gives it an empty
		// starting value to save.
		Intent intent = new Intent(app, UpdateShopActivity.class);
		intent.putExtra("type", "name");
		intent.putExtra("dateString", "");
		UpdateShopActivity update = Robolectric.buildActivity(UpdateShopActivity.class, intent).setup().get();
		// Saving an empty name must stop at the toast and send nothing.
		update.findViewById(R.id.title_right_tv).performClick();
		assertEquals("店铺名称不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void promotionCenterOpensShopSettings() {
		// Built with no extras, as the promotion center opens from its entry point.
		ExtensionCenterActivity center = Robolectric.buildActivity(ExtensionCenterActivity.class).setup().get();
		RecyclerView list = (RecyclerView) center.findViewById(R.id.extension_recyclerview);
		// Robolectric does not lay out a RecyclerView by itself, so it is measured at 480 x 1600
		// and laid out here; without this no view holders are bound and the lookup below returns
		// null.
		list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
		list.layout(0, 0, 480, 1600);
		// Runs the work the layout posted so the holders are attached before they are looked up.
		shadowOf(Looper.getMainLooper()).idle();
		// Adapter position 4 is the entry the test expects to start ShopSettingActivity.
		list.findViewHolderForAdapterPosition(4).itemView.performClick();
		Intent next = shadowOf(center).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(ShopSettingActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void productPublishedWithAttributesIsListedInProductManager() throws Exception {
		// logIn registers and signs in this phone and returns the server's base URL.
		String base = logIn("13900160001");
		// A series to file the product under, as SelecltOrAddCategoryActivity adds one.
		String series = request(base + "/ver4.0/ProductSeriesManager.ashx?Method=AddProSeries&ProductSeriesName="
				+ URLEncoder.encode("建材", "UTF-8") + "&UserCustomerId=" + CurrentUser.getInstance().userCustomerId
				+ "&UserKey=" + MChatApplication.getInstance().UserKey, null);

		// 推广中心 -> 发布产品 -> industry 钢铁 / 建筑钢材 / 螺纹钢 -> Public_Activity.
		Intent intent = new Intent(app, Public_Activity.class);
		// The extras the industry picker would pass for 钢铁 / 建筑钢材 / 螺纹钢; the ids are only
		// forwarded to the server with the product.
		intent.putExtra("BigIndustryId", "5");
		intent.putExtra("BigIndustryName", "钢铁");
		intent.putExtra("SubIndustryId", "501");
		intent.putExtra("MidIndustryName", "建筑钢材");
		intent.putExtra("smallIndustryId", "50101");
		intent.putExtra("SmallIndustryName", "螺纹钢");
		Public_Activity publish = Robolectric.buildActivity(Public_Activity.class, intent).setup().get();
		// A real PNG file is written to the cache so the path added below points at a picture that
		// can be read.
		File png = new File(app.getCacheDir(), "rebar.png");
		try (OutputStream out = new FileOutputStream(png)) {
			android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
					.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		}
		// setUp does not clear BitmapUtils.paths, so this path stays in the static list after the
		// test.
		BitmapUtils.paths.add(png.getAbsolutePath()); // what the album screen's confirm adds
		// Tapping the series row starts the series picker for a result; the picker is not run.
		publish.findViewById(R.id.product_Serise_container).performClick();
		// Instead its answer is delivered: BigSeriseId is the Content field of the AddProSeries
		// reply, so the product is filed under the series created above.
		ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
		shadowOf(publish).receiveResult(pick.intent, android.app.Activity.RESULT_OK, new Intent()
				.putExtra("BigSeriseId", com.alibaba.fastjson.JSON.parseObject(series).getString("Content"))
				.putExtra("BigSeriseName", "建材"));
		((EditText) publish.findViewById(R.id.product_Keyword_ev)).setText("螺纹钢");
		((EditText) publish.findViewById(R.id.productName)).setText("抗震螺纹钢HRB400E");
		((EditText) publish.findViewById(R.id.productPrice)).setText("4100");
		((EditText) publish.findViewById(R.id.product_stock_et)).setText("50");
		((EditText) publish.findViewById(R.id.productDescribe)).setText("直径12-32mm，现货");
		// Publishing does not send the product yet; it opens the industry's attribute screen with
		// the form in the intent.
		publish.findViewById(R.id.title_right_tv).performClick();
		Intent next = shadowOf(publish).getNextStartedActivity();
		// The started intent is reused to build the attribute screen, so its extras carry the
		// product form.
		assertEquals(ProductAttributesActivity.class.getName(), next.getComponent().getClassName());

		// The industry's attributes: the required brand left empty is refused, then filled in.
		ProductAttributesActivity attributes = Robolectric.buildActivity(ProductAttributesActivity.class, next).setup().get();
		// The attributes load from the server, so the brand label is waited for; its parent row's
		// second child is the brand's input.
		View brand = waitForText(attributes, "品牌：");
		assertNotNull("no attributes", brand);
		// Saving with the required brand empty shows the label plus the is_not_null text in
		// tv_red_chatacter instead of sending.
		attributes.findViewById(R.id.title_right_tv).performClick();
		assertEquals("品牌：" + app.getString(R.string.is_not_null),
				((TextView) attributes.findViewById(R.id.tv_red_chatacter)).getText().toString());
		((EditText) ((RelativeLayout) brand.getParent()).getChildAt(1)).setText("沙钢");
		// The second save, with the brand filled in, starts the upload service.
		attributes.findViewById(R.id.title_right_tv).performClick();
		// Robolectric records started services without running them, so each one is built and
		// started here until the queue returns null; startCommand(0, 1) passes flags 0 and start
		// id 1.
		Intent service;
		while ((service = shadowOf(app).getNextStartedService()) != null) {
			Robolectric.buildService(HttpPostFormService.class, service).create().startCommand(0, 1);
		}
		// Waits up to 100 rounds for the attribute screen to finish after the upload succeeds.
		for (int i = 0; i < 100 && !attributes.isFinishing(); i++) {
			settle(100);
		}
		assertEquals(app.getString(R.string.business_released_success), ShadowToast.getTextOfLatestToast());

		// 推广中心 -> 产品管理 lists it; its row opens the product page, which shows the attributes.
		NewProductManagerActivity manager = Robolectric.buildActivity(NewProductManagerActivity.class).setup().get();
		// waitForText returns the TextView holding the name, not the clickable row.
		View row = waitForText(manager, "抗震螺纹钢HRB400E");
		assertNotNull("the product is not listed", row);
		// Climbs from the name to its row layout so the click reaches the row's listener.
		while (row.getId() != R.id.product_manage_item_layout) {
			row = (View) row.getParent();
		}
		row.performClick();
		settle(100);
		// The product page's URL is taken from the started intent and fetched directly, checking
		// that the server rendered the brand saved above.
		Intent page = shadowOf(manager).getNextStartedActivity();
		assertEquals(ShowNetPagesActivity.class.getName(), page.getComponent().getClassName());
		assertTrue(request(page.getStringExtra("url"), null).contains("<dt>品牌</dt><dd>沙钢</dd>"));
	}

	@Test
	public void aProductPageHasTheAppsBridgeButALinkedSiteHasNone() {
		// A product's page as the product manager opens it; a link on it leads to another site.
		Intent intent = new Intent(app, ShowNetPagesActivity.class)
				.putExtra("url", com.tornerio.utils.ApiUrls.productDetailUrl + "20007.htm");
		// The URL is built from ApiUrls.productDetailUrl, so it counts as one of the app's product
		// pages.
		ShowNetPagesActivity page = Robolectric.buildActivity(ShowNetPagesActivity.class, intent).setup().get();
		android.webkit.WebView web = (android.webkit.WebView) page.findViewById(R.id.web_view);
		// jsObject is the name under which the page's JavaScript interface is registered.
		assertNotNull("the product page has no bridge", shadowOf(web).getJavascriptInterface("jsObject"));
		// Navigating to a URL outside the product pages must remove the interface before that page
		// runs.
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.other-site.example/offer.html");
		assertNull("the other site gets the app's bridge", shadowOf(web).getJavascriptInterface("jsObject"));
		// Back on the product's page, the bridge is there again.
		shadowOf(web).getWebViewClient().onPageStarted(web, intent.getStringExtra("url"), null);
		assertNotNull("the product page has lost its bridge", shadowOf(web).getJavascriptInterface("jsObject"));
	}

	@Test
	public void topPlacementIsNotGrantedWithoutBalance() throws Exception {
		// Uses its own phone, so the new account has no balance to pay with.
		String base = logIn("13900160002");
		// The product is added with a direct POST; the reply's Content field is its id, passed to
		// the renewal screen as pId.
		String added = request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + CurrentUser.getInstance().userCustomerId
				+ "&ProductName=" + URLEncoder.encode("冷轧板卷SPCC", "UTF-8") + "&ProductKey=" + URLEncoder.encode("冷轧板", "UTF-8"));
		Intent intent = new Intent(app, NewProductATopRenewActivity.class)
				.putExtra("pId", com.alibaba.fastjson.JSON.parseObject(added).getString("Content"));
		NewProductATopRenewActivity top = Robolectric.buildActivity(NewProductATopRenewActivity.class, intent).setup().get();
		// The screen shows the price it will charge; waiting for it also means the product's
		// details have loaded.
		assertNotNull(waitForText(top, "您总共需要支付 30 元"));
		top.findViewById(R.id.tv_bottom_to_top).performClick();
		// Any toast ends the wait, since none is shown before the server answers; the assertion
		// then checks which one it was.
		for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
			settle(100);
		}
		assertEquals("账户余额不足，请先充值", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void productTakenDownMovesToTheOffShelfList() throws Exception {
		String base = logIn("13900160003");
		request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + CurrentUser.getInstance().userCustomerId
				+ "&ProductName=" + URLEncoder.encode("工业级无水乙醇99.9", "UTF-8") + "&ProductKey=" + URLEncoder.encode("乙醇", "UTF-8"));
		// 我的微店 -> 产品管理: the row's 下架, confirmed.
		ProductManagerActivity manager = Robolectric.buildActivity(ProductManagerActivity.class).setup().get();
		// The fragment's own view is searched so only the on-sale list is matched.
		View name = waitForText(manager.sellingFragment.getView(), "工业级无水乙醇99.9");
		assertNotNull("the product is not on sale", name);
		// The name's direct parent is the row holding both the item layout and the 下架 button.
		View row = (View) name.getParent();
		// Tapping the item layout leads to a rebind of the rows, so the views found above may no
		// longer be on screen.
		row.findViewById(R.id.product_manage_item_layout).performClick();
		settle(100);
		// The rows are bound anew: the row on screen now, not the one found first, is watched.
		View onSale = waitForText(manager.sellingFragment.getView(), "工业级无水乙醇99.9");
		row = (View) onSale.getParent();
		// 下架 opens a confirm dialog, and its right button confirms.
		row.findViewById(R.id.product_under_shelf_tv).performClick();
		org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialogRightBtn).performClick();
		// Stops as soon as the name is gone from the tree or no longer shown; both mean the row
		// left the on-sale list.
		for (int i = 0; i < 100 && onSale != null && onSale.isShown(); i++) {
			settle(100);
			onSale = findText(manager.sellingFragment.getView(), "工业级无水乙醇99.9");
		}
		assertTrue("still on sale", onSale == null || !onSale.isShown());
		// Switches to the off-shelf tab, whose fragment then loads the taken-down product.
		manager.findViewById(R.id.product_manage_under_shelf_tv).performClick();
		assertNotNull("not in the off-shelf list", waitForText(manager.underShelfFragment.getView(), "工业级无水乙醇99.9"));
	}

	@Test
	public void trafficListsAVisitFromASearchEngine() throws Exception {
		String base = logIn("13900160004");
		// Opens the user's shop page directly, as a visitor's browser would.
		HttpURLConnection visit = (HttpURLConnection) new URL(base + "/weixinstore/index.aspx?UserCustomerId="
				+ CurrentUser.getInstance().userCustomerId).openConnection();
		// The Referer header makes the server record the visit as coming from a search engine.
		visit.setRequestProperty("Referer", "https://www.baidu.example/s?wd=%E4%B9%99%E9%86%87");
		// Reading the response sends the request; the stream is closed at once because only the
		// recorded visit matters.
		visit.getInputStream().close();
		// 推广中心 -> 流量统计, the search-engine tab.
		TrafficStatisticsActivity traffic = Robolectric.buildActivity(TrafficStatisticsActivity.class).setup().get();
		// The traffic screen lists the referring host taken from the Referer above.
		assertNotNull("the visit is not listed", waitForText(traffic, "www.baidu.example"));
	}

	@Test
	public void onlineShopListShowsProductsOnSaleInTheIndustry() throws Exception {
		String base = logIn("13900160005");
		// The product carries the same big and small industry ids that the list's intent asks for,
		// with a price.
		request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + CurrentUser.getInstance().userCustomerId
				+ "&ProductName=" + URLEncoder.encode("试剂级无水乙醇", "UTF-8") + "&ProductKey=" + URLEncoder.encode("乙醇", "UTF-8")
				+ "&BigIndustryId=1&MidIndustryId=101&SmallIndustryId=10101&ProductPrice=7200");
		// The home tab's category 化工 -> its first small industry, 醇类.
		Intent intent = new Intent(app, OnlineShopListActivity.class).putExtra("BigIndustryId", 1)
				.putExtra("SmallIndustryId", 10101).putExtra("O2OSmallCategroyName", "醇类");
		// The intent matches what the home tab's category 醇类 passes to the list.
		OnlineShopListActivity list = Robolectric.buildActivity(OnlineShopListActivity.class, intent).setup().get();
		assertNotNull("the product is not listed", waitForText(list, "试剂级无水乙醇"));
	}

	@Test
	public void onlineShopListWithAShortPageShowsNoEmptyHint() throws Exception {
		String base = logIn("13900160007");
		request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + CurrentUser.getInstance().userCustomerId
				+ "&ProductName=" + URLEncoder.encode("分析纯甲醇", "UTF-8") + "&ProductKey=" + URLEncoder.encode("甲醇", "UTF-8")
				+ "&BigIndustryId=1&MidIndustryId=101&SmallIndustryId=10101&ProductPrice=3100");
		Intent intent = new Intent(app, OnlineShopListActivity.class).putExtra("BigIndustryId", 1)
				.putExtra("SmallIndustryId", 10101).putExtra("O2OSmallCategroyName", "醇类");
		OnlineShopListActivity list = Robolectric.buildActivity(OnlineShopListActivity.class, intent).setup().get();
		assertNotNull("the product is not listed", waitForText(list, "分析纯甲醇"));
		// The list holds one product, fewer than a full page.
		View hint = findText(list.getWindow().getDecorView(), "暂无商品");
		// Passes whether the hint was never inflated or is hidden.
		assertTrue("the empty hint shows over listed products", hint == null || !hint.isShown());
	}

	@Test
	public void onlineShopListCategoryAreaOffersTheIndustrysCategories() throws Exception {
		// This test needs no user: the category tree is fetched and stored the way the home screen
		// stores it.
		String base = "http://127.0.0.1:" + server.port();
		// The category tree the home screen stores after login (HomeProductCallback).
		com.galvanix.ichat.db.CategoryManager.getManager().saveCategoryList(com.alibaba.fastjson.JSON.parseObject(
				request(base + "/Ver6.0/FindProduct.ashx?Method=GetMjList", null)).getJSONObject("Types")
				.getJSONArray("DataList").toJavaList(com.tornerio.bean.NewCategoryBean.class));
		// The first category returned for level "1" and parent "2" is the name the popup must
		// offer.
		String category = com.galvanix.ichat.db.CategoryManager.getManager().queryCategoryByLevelAndParentId("1", "2").get(0).getIndustryName();
		Intent intent = new Intent(app, OnlineShopListActivity.class).putExtra("BigIndustryId", 1)
				.putExtra("SmallIndustryId", 10101).putExtra("O2OSmallCategroyName", "醇类");
		OnlineShopListActivity list = Robolectric.buildActivity(OnlineShopListActivity.class, intent).setup().get();
		// Gives the list time to load before the category area is tapped.
		settle(500);
		list.findViewById(R.id.rl_category).performClick();
		// The popup is the latest one the application recorded after the tap.
		android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
		assertTrue("no category popup", popup != null && popup.isShowing());
		assertNotNull("the industry's category is not offered", waitForText(popup.getContentView(), category));
	}

	@Test
	public void onlineShopListShowsAFullFirstPage() throws Exception {
		String base = logIn("13900160008");
		// Ten products in one big industry, named -1 to -10, so the wait below finds the last of
		// the page.
		for (int i = 1; i <= 10; i++) {
			request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + CurrentUser.getInstance().userCustomerId
					+ "&ProductName=" + URLEncoder.encode("动力煤Q5500-" + i, "UTF-8")
					+ "&BigIndustryId=4&MidIndustryId=401&SmallIndustryId=40101&ProductPrice=800");
		}
		// The industry page's 热门产品: the whole big industry.
		Intent intent = new Intent(app, OnlineShopListActivity.class).putExtra("BigIndustryId", 4)
				.putExtra("SmallIndustryId", -1).putExtra("O2OSmallCategroyName", "").putExtra("from", 32);
		OnlineShopListActivity list = Robolectric.buildActivity(OnlineShopListActivity.class, intent).setup().get();
		// Waits for the tenth product, so the page is only accepted once all ten rows are shown.
		assertNotNull("a full page is not listed", waitForText(list, "动力煤Q5500-10"));
	}

	@Test
	public void onlineShopListCategoryPickedFiltersTheProducts() throws Exception {
		String base = logIn("13900160009");
		String uid = CurrentUser.getInstance().userCustomerId;
		// Two products differ only in their small industry, so filtering can be checked in both
		// directions.
		request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + uid + "&ProductName=" + URLEncoder.encode("电子级丙酮", "UTF-8")
				+ "&BigIndustryId=1&MidIndustryId=101&SmallIndustryId=10102&ProductPrice=6000");
		request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + uid + "&ProductName=" + URLEncoder.encode("燃料甲醇", "UTF-8")
				+ "&BigIndustryId=1&MidIndustryId=101&SmallIndustryId=10101&ProductPrice=2000");
		// The category tree is stored first, because the popup's lists are filled from it.
		com.galvanix.ichat.db.CategoryManager.getManager().saveCategoryList(com.alibaba.fastjson.JSON.parseObject(
				request(base + "/Ver6.0/FindProduct.ashx?Method=GetMjList", null)).getJSONObject("Types")
				.getJSONArray("DataList").toJavaList(com.tornerio.bean.NewCategoryBean.class));
		Intent intent = new Intent(app, OnlineShopListActivity.class).putExtra("BigIndustryId", 1)
				.putExtra("SmallIndustryId", -1).putExtra("O2OSmallCategroyName", "").putExtra("from", 32);
		OnlineShopListActivity list = Robolectric.buildActivity(OnlineShopListActivity.class, intent).setup().get();
		// Before filtering, the whole industry is listed, the methanol product included.
		assertNotNull("the industry's product is not listed", waitForText(list, "燃料甲醇"));
		// 分类 -> 有机化工 -> 酮类.
		list.findViewById(R.id.rl_category).performClick();
		View popup = shadowOf(app).getLatestPopupWindow().getContentView();
		// The second-level list is filled after the first-level pick, so the two rows are clicked
		// in order.
		clickRow((android.widget.ListView) popup.findViewById(R.id.class_lv_1), "有机化工");
		clickRow((android.widget.ListView) popup.findViewById(R.id.class_lv_2), "酮类");
		assertNotNull("the category's product is not listed", waitForText(list, "电子级丙酮"));
		// Waits for the reload with the picked category to drop the other category's product.
		for (int i = 0; i < 100 && findText(list.getWindow().getDecorView(), "燃料甲醇") != null; i++) {
			settle(100);
		}
		assertNull("a product of another category is listed", findText(list.getWindow().getDecorView(), "燃料甲醇"));
	}

	/** Taps the row of the list whose item is the text. */
	private static void clickRow(android.widget.ListView list, String text) {
		// Items are compared to the text with equals, so the adapter's items must be the category
		// names themselves.
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (text.equals(list.getAdapter().getItem(i))) {
				// The child at i is passed as the clicked view; the listener gets position and id
				// i.
				list.performItemClick(list.getChildAt(i), i, i);
				return;
			}
		}
		// Fails the test with the missing row's text when no item matches.
		throw new AssertionError("no row " + text);
	}

	@Test
	public void productMovedIntoACategoryIsCountedInIt() throws Exception {
		String base = logIn("13900160006");
		String uid = CurrentUser.getInstance().userCustomerId;
		// Added without industry ids, so the product belongs to no category yet.
		request(base + "/ver4.0/AddProduct.ashx?", "UserCustomerId=" + uid + "&ProductName=" + URLEncoder.encode("工业级无水乙醇99.9", "UTF-8"));
		// The shop's category, as the 新建分类 dialog posts it.
		request(base + "/index.php?g=Wap&m=Shopjiekou&a=catInsert", "uid=" + uid + "&catName=" + URLEncoder.encode("醇类溶剂", "UTF-8"));
		// Opens on its on-sale tab, where the product must show before batch actions are tried.
		ProductManagerActivity manager = Robolectric.buildActivity(ProductManagerActivity.class).setup().get();
		assertNotNull("the product is not on sale", waitForText(manager.sellingFragment.getView(), "工业级无水乙醇99.9"));
		// 批量管理 -> 全选 -> 分类至 -> the category -> 确定.
		manager.findViewById(R.id.product_manage_batch_manage_layout).performClick();
		manager.findViewById(R.id.product_manage_select_all_layout).performClick();
		manager.findViewById(R.id.product_manage_batch_manage_layout).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// The dialog loads categories from the server, so the new category's name is waited for
		// before its row is picked.
		View category = waitForText(dialog.getWindow().getDecorView(), "醇类溶剂");
		assertNotNull("the category is not offered", category);
		android.widget.ListView list = (android.widget.ListView) dialog.findViewById(R.id.select_product_category_listview);
		// The new category is the first row, since it is the only category this user has.
		list.performItemClick(list.getChildAt(0), 0, 0);
		dialog.findViewById(R.id.dialogRightBtn).performClick();
		for (int i = 0; i < 100 && !"分类成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
			settle(100);
		}
		assertEquals("分类成功", ShadowToast.getTextOfLatestToast());
		manager.findViewById(R.id.product_manage_category_tv).performClick();
		// The category tab counts the products now filed under the category.
		assertNotNull("the category does not count the product", waitForText(manager.categoryFragment.getView(), "共1件商品"));
	}

	/** Registers the phone as RegisterActivity does and signs in through LoginNewActivity; the server's address. */
	private String logIn(String phone) throws Exception {
		// Every account is created on the class's own server, and this address is what the method
		// returns.
		String base = "http://127.0.0.1:" + server.port();
		// The server issues a code for the phone, and lastCode reads it back so registration can
		// use it.
		request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
		request(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
				+ server.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=丙钢材&BigIndustryId=5&BigIndustryName=钢铁");
		LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		((EditText) login.findViewById(R.id.telephone)).setText(phone);
		((EditText) login.findViewById(R.id.password)).setText("secret123");
		// Signs in through the real login screen so it stores the user as it would on a device.
		login.findViewById(R.id.summitUpdate).performClick();
		// Polls until CurrentUser reports this phone, marking it dirty each round so the next read
		// picks up what the login stored; after 100 rounds the base is returned even if the login
		// never completed.
		for (int i = 0; i < 100 && !phone.equals(CurrentUser.getInstance().userCustomerName); i++) {
			settle(100);
			CurrentUser.markDirty();
		}
		return base;
	}

	/**
	 * Each call advances the main looper's clock by millis, running tasks due in that time, then
	 * sleeps 50 ms of real time so HTTP replies from background threads can be posted.
	 */
	private static void settle(long millis) throws InterruptedException {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
		Thread.sleep(50);
	}

	/** Waits up to 10 s for a view showing the text on the screen. */
	private static View waitForText(android.app.Activity activity, String text) throws InterruptedException {
		return waitForText(activity.getWindow().getDecorView(), text);
	}

	/** Waits up to 10 s for a view under root showing the text. */
	private static View waitForText(View root, String text) throws InterruptedException {
		// Settles before each search, so even text already on screen costs one round.
		for (int i = 0; i < 100; i++) {
			settle(100);
			View found = findText(root, text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Depth-first search in child order; the first TextView whose whole text equals the given text
	 * is returned, so a partial match is not found.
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
		// Null when nothing in the tree shows the text; callers treat that as gone or not yet
		// loaded.
		return null;
	}

	/**
	 * A null form sends a GET; any other form is sent as a UTF-8 URL-encoded POST body, so callers
	 * must encode values themselves.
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
		// A non-2xx status makes getInputStream throw, failing the calling test.
		try (InputStream in = c.getInputStream()) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at end of stream, which ends the loop; the whole reply is collected
			// before decoding.
			for (int n; (n = in.read(buf)) > 0; ) {
				b.write(buf, 0, n);
			}
			// Decoded as UTF-8 in one piece, so a multi-byte character split across reads is not
			// broken.
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
