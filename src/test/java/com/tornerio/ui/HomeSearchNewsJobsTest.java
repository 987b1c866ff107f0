/*
 * Robolectric tests drive the app's search, home, price, news and login screens against an
 * in-process TradeServer and ImServer that are started once for the whole class. Each test seeds
 * data through HTTP calls to those servers, builds an activity, clicks or types into its views,
 * and then polls the main looper until the server's answers reach the views. request and post send
 * a GET when no form is given and a form-encoded POST otherwise. register fetches an SMS code and
 * then registers with the code the server last issued. findText walks the view tree depth-first;
 * waitForText and sectionTitles build on it and on the search-all adapter.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.example.stub.im.ImServer;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.galvanix.cim.client.android.CIMConnectorService;
import com.tornerio.bean.response.NewProductIndexResponse;
import com.tornerio.ui.login.LoginNewActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Home tab, categories, search and market prices: the hot-product filter tab opens its picker,
 * adding a product series with no name shows the code's message, the company search with an
 * empty keyword shows the code's error, the market-price screen shows its two lists with the back
 * office's rows, the back office's news shows in the account's news management, and after login
 * the main screen's home tab lists the products on sale under the back office's banner ad and its
 * find tab shows the red dot of a new dynamic; clearing the search history clears its own list
 * only; a person found under 人脉 opens their page; the all search lists each kind it found once,
 * in its order, and shows three of five found of a kind without dropping any.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.homesearch.againstserver")
public class HomeSearchNewsJobsTest {

	/**
	 * Shared by every test and never reset between them, so data posted in one test is still there
	 * in later ones; the tests here each register their own phone number.
	 */
	private static TradeServer server;
	private static ImServer im;

	/**
	 * The stand-in servers run in-process; the app's own hosts are never contacted. The
	 * instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
	 * so ApiUrls loads here after trade.host names this class's server.
	 */
	@BeforeClass
	public static void startServers() {
		// Each server is started with 0 and its real port is read back through port() when the
		// host properties are built.
		im = ImServer.start(0);
		// The trade server is handed the IM server.
		server = TradeServer.start(0).imServer(im);
		System.setProperty("trade.host", "127.0.0.1:" + server.port());
		System.setProperty("trade.im", "127.0.0.1:" + im.port());
	}

	@AfterClass
	public static void stopServers() {
		// Both servers are stopped after the last test of the class.
		server.stop();
		im.stop();
	}

	/**
	 * The Robolectric sandbox's application; the activities and shared preferences used by the
	 * tests belong to it.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void hotProductFirstTabOpensTheIndustryPicker() {
		Intent intent = new Intent(app, HotProductActivity.class);
		intent.putExtra("BigIndustryId", 5);
		intent.putExtra("SmallIndustryId", 7);
		intent.putExtra("HaveSmall", 0);
		intent.putExtra("title", "热销产品");
		// The four extras are what HotProductActivity is launched with here; the filter tab's
		// click is then checked without a real launch.
		HotProductActivity hot = Robolectric.buildActivity(HotProductActivity.class, intent).setup().get();

		hot.findViewById(R.id.rl_first).performClick();
		// getNextStartedActivity returns the intent the click started; no activity is actually
		// run.
		Intent next = shadowOf(hot).getNextStartedActivity();
		assertEquals(ScreenActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("id", -1));
	}

	@Test
	public void addingASeriesWithoutANameShowsTheMessage() {
		SelecltOrAddCategoryActivity series = Robolectric.buildActivity(SelecltOrAddCategoryActivity.class).setup().get();
		series.findViewById(R.id.add_BigSerise_btn).performClick();
		// The latest dialog is the one opened by the add-series button; its left button is pressed
		// while the series name is still empty.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		dialog.findViewById(R.id.dialogLeftBtn).performClick();
		assertEquals("请输入想要添加的系列", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void companySearchWithEmptyKeywordShowsTheError() {
		SearchAllTypeCompanyActivity search = Robolectric.buildActivity(SearchAllTypeCompanyActivity.class).setup().get();
		search.findViewById(R.id.rl_search_by_keyword_result).performClick();
		EditText keyword = (EditText) search.findViewById(R.id.tv_search_contact);
		// String.valueOf turns a missing error (null) into "null", so the comparison fails with a
		// message instead of a NullPointerException.
		assertEquals(app.getString(R.string.enter_search_content), String.valueOf(keyword.getError()));
	}

	@Test
	public void marketPricesShowTwoListsWithTheRowsPublished() throws Exception {
		// The back office publishes a row of the plastics market's first list (PartId 1).
		post("http://127.0.0.1:" + server.port() + "/stub/price", "PartId=1&title=" + enc("PP拉丝 8500元/吨"));
		// As the release screen opens it for the market of its style.
		Intent intent = new Intent(app, HangqingActivity.class);
		intent.putExtra("style", "888");
		HangqingActivity prices = Robolectric.buildActivity(HangqingActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) prices.findViewById(R.id.view_pager);
		assertNotNull(pager.getAdapter());
		// The pager must hold exactly two pages, one for each list.
		assertEquals(2, pager.getAdapter().getCount());
		assertNotNull("the row published", waitForText(prices, "PP拉丝 8500元/吨"));
		// A tap on the row's title opens its page: a touch reaches the part of the row holding it.
		View title = findText(prices.getWindow().getDecorView(), "PP拉丝 8500元/吨");
		// Climbs from the matched TextView to the first clickable ancestor. The loop also stops at
		// the decor view, whose parent is not a View.
		while (!title.isClickable() && title.getParent() instanceof View) {
			title = (View) title.getParent();
		}
		title.performClick();
		assertEquals(ShowNetPagesActivity.class.getName(), shadowOf(prices).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aProductAdOpensItsProduct() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		// The back office gives a product ad no address of its own.
		post(base + "/stub/ad", "productName=" + enc("丙酮直供") + "&productImg=" + base + "/ad.png&productID=20007&AccountID=5007");
		// The home tab's answer as HomeFindProductFragment reads it, and its banner page as setupAdPager builds it.
		NewProductIndexResponse home = com.alibaba.fastjson.JSON.parseObject(request(com.tornerio.utils.ApiUrls.zhanHuiApiUrl
				+ "Method=ZhanHuiIndexPage&UserCustomerId=&BigIndustryId=0", null), NewProductIndexResponse.class);
		// Other tests post ads to the same shared server, so every ad except the one posted here
		// is removed; that keeps this ad at page 0.
		java.util.List<NewProductIndexResponse.TypesBean.AdsBean> ads = home.getTypes().getAds();
		ads.removeIf(ad -> !"丙酮直供".equals(ad.getProductName()));
		android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
		// instantiateItem on a fresh ViewPager builds the banner page for position 0 exactly as
		// the pager would.
		View page = (View) new com.tornerio.adapter.PicAdapter<>(activity, ads, 5).instantiateItem(new ViewPager(activity), 0);
		page.performClick();
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertNotNull("tapping the product ad opens nothing", opened);
		// The URL itself is the failure message, so a mismatch shows the address that was built.
		assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").contains("ProductId=20007&SoleAccountId=5007"));
	}

	@Test
	public void newsPublishedForTheAccountIsListedInItsNewsManagement() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		register(base, "13900000033");
		// The detail call answers with a JSON array; its first element carries the account's id.
		String id = com.alibaba.fastjson.JSON.parseArray(request(base + "/getUserCustomerDetail.aspx?UserCustomerName=13900000033", null))
				.getJSONObject(0).getString("UserCustomerId");
		post(base + "/stub/news", "phone=13900000033&type=" + enc("企业新闻") + "&title=" + enc("新厂投产"));
		com.galvanix.ichat.bean.UserDetail detail = new com.galvanix.ichat.bean.UserDetail();
		detail.UserCustomerId = id;
		detail.userCustomerName = "13900000033";
		// The local user table is cleared before the insert, so this account is the only stored
		// user when the news screen opens.
		com.galvanix.ichat.db.UserDetailDBManager.getManager().clear();
		com.galvanix.ichat.db.UserDetailDBManager.getManager().insert(detail);
		com.tornerio.utils.CurrentUser.markDirty();
		// 推广中心's 资讯管理.
		PSIMActivity news = Robolectric.buildActivity(PSIMActivity.class).setup().get();
		// Up to 100 rounds: run the main looper's pending tasks, then sleep 50 ms so the
		// background request can return. That is about 5 s in total before get(0) is tried.
		for (int i = 0; i < 100 && news.items.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals("新厂投产", news.items.get(0).getTitle());
	}

	@Test
	public void mainScreenHomeAndFindTabsShowServerData() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		// A seller publishes a product and a dynamic; a buyer signs in.
		register(base, "13900000031");
		// The product is posted under the seller's phone as UserCustomerId, in industry 1.
		post(base + "/ver4.0/AddProduct.ashx", "UserCustomerId=13900000031&ProductName=" + enc("工业乙醇")
				+ "&ProductPrice=6200&BigIndustryId=1");
		post(base + "/ver3.0/AddResource.ashx", "UserCustomerId=13900000031&TxtContent=" + enc("新到一批乙醇"));
		register(base, "13900000032");
		// The back office's banner ad for the home tab.
		post(base + "/stub/ad", "productName=" + enc("乙醇特价") + "&productImg=" + base + "/ad.png&productID=-1");
		// The buyer last looked at the dynamics long ago.
		app.getSharedPreferences("settings", 0).edit().putString("newest_dynamic_time", "2000-01-01%2000:00:00").commit();

		// The buyer signs in with the password that register sets.
		LoginNewActivity login = Robolectric.buildActivity(LoginNewActivity.class).setup().get();
		((EditText) login.findViewById(R.id.telephone)).setText("13900000032");
		((EditText) login.findViewById(R.id.password)).setText("secret123");
		login.findViewById(R.id.summitUpdate).performClick();
		Intent next = null;
		// Polls for up to about 10 s (100 rounds with a 100 ms sleep each) until the login starts
		// its next activity.
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(login).getNextStartedActivity();
			Thread.sleep(100);
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// The main screen binds the push connection's service; here binding answers with its binder.
		CIMConnectorService service = Robolectric.buildService(CIMConnectorService.class).create().get();
		// Makes bindService for CIMConnectorService answer with the binder from a locally created
		// service instance.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CIMConnectorService.class),
				service.onBind(new Intent(app, CIMConnectorService.class)));
		ShadowChoreographer.setPaused(true);
		// Passing the login's started intent gives MainActivity the same extras the real launch
		// would carry.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		main.findViewById(R.id.main_tab_dynamic_layout).performClick();
		ListAdapter grid = null;
		// The find tab's red dot on the tab bar (hidden until the find tab hears of a new dynamic).
		View dot = main.findViewById(R.id.function_dot);
		// All three conditions must hold before the loop stops: the grid has an adapter, the
		// adapter has rows, and the red dot is visible. It gives up after 100 rounds.
		for (int i = 0; i < 100 && (grid == null || grid.getCount() == 0 || dot.getVisibility() != View.VISIBLE); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			// The adapter is read again on every round because the grid may get its adapter, or a
			// new one, after the first pass.
			grid = ((android.widget.GridView) main.findViewById(R.id.personal_layout_listview)).getAdapter();
		}
		assertTrue(grid.getCount() > 0);
		assertEquals("工业乙醇", ((NewProductIndexResponse.TypesBean.DatalistBean) grid.getItem(0)).getProductName());
		assertEquals(View.VISIBLE, dot.getVisibility());
		String ad = null;
		// If no HomeFindProductFragment is attached, ad stays null and the assertion below fails
		// with its message. If more than one is attached, the last one wins.
		for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
			if (f instanceof HomeFindProductFragment) {
				ad = ((HomeFindProductFragment) f).adList.get(0).getProductName();
			}
		}
		assertEquals("the home banner's ad", "乙醇特价", ad);
	}

	/** Waits up to 5 s for a view showing the text. */
	private static View waitForText(android.app.Activity activity, String text) throws InterruptedException {
		// Each round advances the main looper's clock by 100 ms and then sleeps 50 ms. It returns
		// null after 100 rounds, so callers must check for it.
		for (int i = 0; i < 100; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			View found = findText(activity.getWindow().getDecorView(), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Depth-first, pre-order search that returns the first TextView whose whole text equals the
	 * given text.
	 */
	private static View findText(View view, String text) {
		if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(text)) {
			return view;
		}
		// The instanceof test is part of the loop condition, so the body never runs for a view
		// that is not a group.
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void aKeywordSearchKeepsItsOwnHistory() {
		// Two other search screens' history keys are preset. After "pumps" is searched, the list
		// must show "pumps" first and then "valves", the chamber_commerce entry.
		android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putString("chamber_commerce_search_history", "valves")
				.putString("chamber_dianzi_search_history", "resistors").commit();
		SearchByKeyWords search = Robolectric.buildActivity(SearchByKeyWords.class).setup().get();
		((EditText) search.findViewById(R.id.search_by_keywords_main_layout_text)).setText("pumps");
		search.findViewById(R.id.search_by_keywords_main_layout_Btn).performClick();
		android.widget.ListView history = (android.widget.ListView) search.findViewById(R.id.search_by_keywords_history_listview);
		assertEquals("pumps", history.getItemAtPosition(0));
		assertEquals("the search history lost its own keyword", "valves", history.getItemAtPosition(1));
	}

	@Test
	public void clearingTheAllSearchHistoryClearsItAndNotTheProductSearchHistory() {
		com.tornerio.utils.PreferenceUtils prefs = com.tornerio.utils.PreferenceUtils.getInstance();
		prefs.putString("all_search_history", "甲醇");
		prefs.putString("product_search_history", "泵");
		// visible() attaches the window, so the history list lays out its rows and the
		// clear-history row exists as a view.
		NewSearchAllKeybordActivity search = Robolectric.buildActivity(NewSearchAllKeybordActivity.class).setup().visible().get();
		// The row under the last entry is 清空搜索历史; its dialog's left button confirms.
		View clear = search.findViewById(R.id.search_by_keywords_clear_history_tv);
		// Climbs from the clear-history text to the row view that is a direct child of the history
		// list.
		while (clear.getParent() != search.searchByKeywordsHistoryListview) {
			clear = (View) clear.getParent();
		}
		// The clear row sits after the last entry, so its position equals the adapter's count.
		// With one entry, that is position 1.
		search.searchByKeywordsHistoryListview.performItemClick(clear, search.historyAdapter.getCount(), 0);
		ShadowDialog.getLatestDialog().findViewById(R.id.dialogLeftBtn).performClick();
		// A fresh activity reads the history back from storage, so the check covers what was saved
		// and not just the old adapter.
		search = Robolectric.buildActivity(NewSearchAllKeybordActivity.class).setup().get();
		assertEquals("the cleared search history shows again", 0, search.historyAdapter.getCount());
		// The product search's own history key must keep its entry.
		assertEquals("泵", prefs.getString("product_search_history", ""));
	}

	@Test
	public void aPersonFoundUnderContactsOpensTheirPage() throws Exception {
		register("http://127.0.0.1:" + server.port(), "13900000035");
		NewSearchAllKeybordActivity search = Robolectric.buildActivity(NewSearchAllKeybordActivity.class).setup().get();
		((EditText) search.findViewById(R.id.search_top_edit)).setText("13900000035");
		// An Enter key-down event on the activity starts the search for the typed text.
		search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		search.pager.setCurrentItem(3); // 人脉
		View name = null;
		for (int i = 0; i < 100 && name == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			// This overload also requires the view's id, so only a name in a tv_user_name view
			// counts as a match.
			name = findText(search.getWindow().getDecorView(), "13900000035", R.id.tv_user_name);
		}
		assertNotNull("the person is not found", name);
		// As a touch does: the tap on the name reaches the row that takes clicks.
		while (!name.isClickable()) {
			name = (View) name.getParent();
		}
		name.performClick();
		Intent opened = shadowOf(search).getNextStartedActivity();
		assertNotNull("tapping the found person opens nothing", opened);
		assertEquals(PersonanInformationActivity.class.getName(), opened.getComponent().getClassName());
	}

	@Test
	public void aProductNamedWithAPercentSignIsFoundBySearch() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		register(base, "13900000036");
		// enc turns the percent sign into %25, so the server stores the literal name "99%乙醇".
		request(base + "/ver4.0/AddProduct.ashx", "UserCustomerId=13900000036&ProductName=" + enc("99%乙醇") + "&ProductPrice=7200");
		NewSearchAllKeybordActivity search = Robolectric.buildActivity(NewSearchAllKeybordActivity.class).setup().get();
		((EditText) search.findViewById(R.id.search_top_edit)).setText("99%乙醇");
		search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		View name = null;
		for (int i = 0; i < 100 && name == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
			// The match must sit in a cg_nameand_number view; the text typed into the search box
			// does not count.
			name = findText(search.getWindow().getDecorView(), "99%乙醇", R.id.cg_nameand_number);
		}
		assertNotNull("the product is not found", name);
	}

	@Test
	public void theAllSearchShowsAFoundPurchaseAndAFoundProductEachOnce() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		register(base, "13900000037");
		request(base + "/ver4.0/AddProduct.ashx", "UserCustomerId=13900000037&ProductName=" + enc("优级工业甲醇") + "&ProductPrice=2500");
		// A purchase request whose text contains the keyword is posted, so both a purchase and a
		// product match "甲醇".
		post(base + "/ver4.0/Gyl/ImmediatePurchase.ashx", "CustomerId=13900000037&BigIndustryId=1&CaiGouInfo=" + enc("工业甲醇五十吨"));
		SearchAllKeyWordsActivity search = Robolectric.buildActivity(SearchAllKeyWordsActivity.class).setup().get();
		((EditText) search.findViewById(R.id.search_top_edit)).setText("甲醇");
		// Clicking txt_cancel_btn is what starts the search here; the loop then waits until
		// keyWordAdapter has been set.
		search.findViewById(R.id.txt_cancel_btn).performClick();
		for (int i = 0; i < 100 && search.keyWordAdapter == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
		assertNotNull("nothing is found", search.keyWordAdapter);
		// Each kind must appear once: the purchase section first, then the product section.
		assertEquals(java.util.Arrays.asList("采购", "产品"), sectionTitles(search.keyWordAdapter, search.recyclerView));
	}

	@Test
	public void theAllSearchListsEachFoundKindOnceInItsOrder() {
		SearchAllKeyWordsActivity search = Robolectric.buildActivity(SearchAllKeyWordsActivity.class).setup().get();
		// Seven sets of found kinds, each written in the order the adapter is given them.
		String[][] found = {
				{"friend", "caigou", "product"},
				{"friend", "caigou", "shengyijing"},
				{"product", "shengyijing"},
				{"caigou", "product", "shengyijing"},
				{"friend", "renmai", "product", "shengyijing"},
				{"friend", "shengyiquan", "caigou", "product"},
				{"friend", "shengyiquan", "caigou", "product", "shengyijing"},
		};
		// Maps each kind key to the section title its row is expected to show.
		java.util.Map<String, String> titles = new java.util.HashMap<>();
		titles.put("friend", "好友");
		titles.put("renmai", "人脉");
		titles.put("shengyiquan", "生意圈");
		titles.put("caigou", "采购");
		titles.put("product", "产品");
		titles.put("shengyijing", "生意经");
		for (String[] kinds : found) {
			java.util.List<String> expected = new java.util.ArrayList<>();
			for (String kind : kinds) {
				expected.add(titles.get(kind));
			}
			// No data and an empty keyword are passed, since only the section titles are checked.
			// For {"product", "shengyijing"}, the expected titles are ["产品", "生意经"].
			com.tornerio.adapter.SearchAllAdapter adapter = new com.tornerio.adapter.SearchAllAdapter(search,
					java.util.Arrays.asList(kinds), null, "");
			assertEquals(java.util.Arrays.toString(kinds), expected, sectionTitles(adapter, search.recyclerView));
		}
	}

	@Test
	public void theAllSearchShowsThreeOfFiveFoundAndKeepsAllFive() {
		SearchAllKeyWordsActivity search = Robolectric.buildActivity(SearchAllKeyWordsActivity.class).setup().get();
		// A JSON array of five empty objects is used for every kind, so each kind is found five
		// times.
		String five = "[{},{},{},{},{}]";
		com.tornerio.bean.Search_ALL_Bean found = com.alibaba.fastjson.JSON.parseObject("{\"Types\":{\"friend\":" + five
				+ ",\"renmai\":" + five + ",\"shengyiquan\":" + five + ",\"caigou\":" + five + ",\"product\":" + five
				+ ",\"shengyijing\":" + five + "}}", com.tornerio.bean.Search_ALL_Bean.class);
		com.tornerio.adapter.SearchAllAdapter adapter = new com.tornerio.adapter.SearchAllAdapter(search,
				java.util.Arrays.asList("friend", "renmai", "shengyiquan", "caigou", "product", "shengyijing"), found, "");
		// Each row is created once and bound twice. Every bind must leave its inner list showing
		// exactly 3 rows.
		for (int position = 0; position < adapter.getItemCount(); position++) {
			android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(search.recyclerView, adapter.getItemViewType(position));
			// Bound twice, as a row scrolled away and back is.
			for (int bind = 0; bind < 2; bind++) {
				adapter.bindViewHolder(holder, position);
				assertEquals("rows shown in row " + position, 3,
						((android.widget.ListView) holder.itemView.findViewById(R.id.item_contact_listview)).getAdapter().getCount());
			}
		}
		// After all the binds, the parsed lists still hold 5 entries each, so showing 3 does not
		// trim the data. Only friend, renmai and caigou are checked.
		assertEquals(5, found.getTypes().getFriend().size());
		assertEquals(5, found.getTypes().getRenmai().size());
		assertEquals(5, found.getTypes().getCaigou().size());
	}

	/** The title each row of the search-all list shows, bound as the list binds it. */
	private static java.util.List<String> sectionTitles(com.tornerio.adapter.SearchAllAdapter adapter, android.view.ViewGroup parent) {
		// A new holder is created and bound for every position, and each row's item_title_txt text
		// is collected in position order.
		java.util.List<String> shown = new java.util.ArrayList<>();
		for (int position = 0; position < adapter.getItemCount(); position++) {
			android.support.v7.widget.RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
			adapter.bindViewHolder(holder, position);
			shown.add(((android.widget.TextView) holder.itemView.findViewById(R.id.item_title_txt)).getText().toString());
		}
		return shown;
	}

	private static View findText(View view, String text, int id) {
		// Once the id matches, the view is cast to TextView, so the id passed in must belong to a
		// TextView.
		if (view.getId() == id && ((android.widget.TextView) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = findText(((android.view.ViewGroup) view).getChildAt(i), text, id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void register(String base, String phone) throws Exception {
		// The SMS code must be requested first so that server.lastCode(phone) has a code to send.
		// Every account gets the password secret123.
		request(base + "/getSmsCode.aspx?mobilePhone=" + phone, null);
		post(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + phone + "&Pwd=secret123&LastCode="
				+ server.lastCode(phone) + "&niName=" + phone + "&Sex=1&CompanyName=");
	}

	/**
	 * Form-encodes the text as UTF-8. A space becomes "+" and "%" becomes "%25".
	 */
	private static String enc(String text) throws Exception {
		return URLEncoder.encode(text, "UTF-8");
	}

	/**
	 * Forwards to request; a null form would turn the call into a GET.
	 */
	private static String post(String url, String form) throws Exception {
		return request(url, form);
	}

	private static String request(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		// With a form, the body is written before the response is read, which makes the call a
		// POST.
		if (form != null) {
			c.setDoOutput(true);
			c.setRequestMethod("POST");
			c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = c.getOutputStream()) {
				out.write(form.getBytes(StandardCharsets.UTF_8));
			}
		}
		// HttpURLConnection throws an IOException here for an error status, so the calling test
		// fails at that point.
		try (InputStream in = c.getInputStream()) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// Reads until read returns -1 at the end of the stream; a 4096-byte buffer is never
			// filled with 0 bytes.
			for (int n; (n = in.read(buf)) > 0; ) {
				b.write(buf, 0, n);
			}
			// The body is always decoded as UTF-8, whatever charset the response declares.
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
