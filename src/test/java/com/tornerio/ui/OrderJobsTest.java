/*
 * Drives the order screens under Robolectric against a TradeServer in this JVM, preparing server
 * data with plain HTTP GETs. register creates an account and answers its id, addProduct posts a
 * product, and orders are then placed, closed or completed through the server's own URLs. signIn
 * stores the seller in the user database, so screens built afterwards load that seller's orders.
 * Each test registers its own phone numbers, so orders from other tests on the shared server do
 * not count. rows and rowsAfterTheNextPage count a pull-down list's data rows across paging, and
 * tearDown clears the PayTask result that one test sets.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.example.ui.wxapi.WXPayEntryActivity;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.utils.CurrentUser;

import java.io.InputStream;
import java.math.BigInteger;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Orders and paying an order, through the app's own screens: an order placed on the shop
 * page is in the seller's unpaid list; the order tabs switch and a
 * refund reason comes back to the order list; the Alipay stand-in answers unpaid, so the pay-mode
 * screen stays open, and only the test's own PayTask.setTestResult makes a paid answer.
 * The instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
 * so ApiUrls loads here after trade.host names this test's server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.orderjobs.againstserver")
public class OrderJobsTest {

	/** The stand-in server in this process; the app's own hosts are never contacted. */
	static final TradeServer SERVER = TradeServer.start(0);

	static {
		System.setProperty("trade.host", "127.0.0.1:" + SERVER.port());
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	@After
	public void tearDown() {
		// Without this reset, the paid answer set in the Alipay test would stay in PayTask for
		// every test that runs after it.
		PayTask.setTestResult(null);
	}

	@Test
	public void orderTabsSwitchAndRefundReasonReturns() {
		OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
		ViewPager pager = (ViewPager) orders.findViewById(R.id.order_management_main_layout_vPager);
		// The ending tab moves the pager to page index 2.
		orders.findViewById(R.id.ending_btn).performClick();
		assertEquals(2, pager.getCurrentItem());

		OrderManagementRefundActivity refund = Robolectric.buildActivity(OrderManagementRefundActivity.class).setup().get();
		((EditText) refund.findViewById(R.id.order_management_refund_ed)).setText("货物破损");
		refund.findViewById(R.id.order_management_refund_submit).performClick();
		// Submitting the reason ends the refund screen with result code 3333 and the typed text in
		// "refundText".
		assertEquals(3333, shadowOf(refund).getResultCode());
		assertEquals("货物破损", shadowOf(refund).getResultIntent().getStringExtra("refundText"));
	}

	@Test
	public void orderPlacedOnTheShopPageIsInTheSellersUnpaidList() throws Exception {
		String seller = register("13700000018");
		String buyer = register("13700000019");
		String base = "http://127.0.0.1:" + SERVER.port();
		// An order for the seller's product as the shop's product page (H5) posts its buy form: no
		// native screen places orders.
		String product = addProduct(seller, "工业甲醇");
		// The buyer places one order for 2 units of the seller's product through the shop page
		// URL.
		read(new URL(base + "/weixinstore/ProductDetail.aspx?Method=AddOrder&ProductId=" + product + "&MyUserCustomerId=" + buyer + "&num=2"));

		// The seller's sign-in happens after the order is placed, so the order screen loads as the
		// seller.
		signIn(seller, "13700000018", "key18");

		OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
		TextView unpaid = (TextView) orders.findViewById(R.id.pending_payment_size);
		// This polls for up to 60 rounds of 50 ms until the unpaid count badge shows "1".
		for (int i = 0; i < 60 && !"1".equals(unpaid.getText().toString()); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("1", unpaid.getText().toString());
		// The list is found by its adapter type rather than by id; see unpaidList.
		ListView list = unpaidList(orders.getWindow().getDecorView());
		// The row is on screen (laid out under the tabs) and names the buyer; tapping it opens the order.
		int row = list.getHeaderViewsCount();
		View rowView = list.getChildAt(row - list.getFirstVisiblePosition());
		assertNotNull(rowView);
		assertEquals("13700000019", ((TextView) rowView.findViewById(R.id.sh_name)).getText().toString());
		String orderId = ((TextView) rowView.findViewById(R.id.product_ordernumder)).getText().toString();
		// Clicking passes the same position as both position and id. The started intent must carry
		// the order number shown in the row.
		list.performItemClick(rowView, row, row);
		Intent opened = shadowOf(orders).getNextStartedActivity();
		assertEquals(OrderDetailActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals(orderId, opened.getStringExtra("OrderId"));
	}

	@Test
	public void orderSearchRunsOnTheEnterKey() {
		OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
		SearchByKeyWords search = searchOrders(orders, "甲醇");
		// The history layout is hidden once a search runs, so GONE shows the enter key started the
		// search.
		assertEquals("the order search did not run", View.GONE, search.findViewById(R.id.search_by_keywords_history_layout).getVisibility());
	}

	@Test
	public void searchedRowOfARefundedOrderShowsNoOtherOrdersStatus() throws Exception {
		String seller = register("13700000020");
		String buyer = register("13700000021");
		String base = "http://127.0.0.1:" + SERVER.port();
		String product = addProduct(seller, "精品甲醇");
		// Sixteen orders of one unit each are placed, so the search results span more than a
		// screen of rows.
		for (int i = 0; i < 16; i++) {
			read(new URL(base + "/weixinstore/ProductDetail.aspx?Method=AddOrder&ProductId=" + product + "&MyUserCustomerId=" + buyer + "&num=1"));
		}
		// The last 8 orders are refunded (status 9, which the search list gives no label); the first 8
		// stay unpaid (待付款).
		com.alibaba.fastjson.JSONArray found = JSON.parseObject(read(new URL(base + "/index.php?a=shoporder&uid=" + seller + "&keyword="
				+ URLEncoder.encode("精品甲醇", "UTF-8") + "&PageSize=50"))).getJSONObject("Types").getJSONArray("OrderList");
		assertEquals(16, found.size());
		java.util.Set<String> refunded = new java.util.HashSet<String>();
		// Entries at index 8 through 15 of the search answer are refunded, and their ids are kept
		// in order to recognise their rows on screen.
		for (int i = 8; i < 16; i++) {
			String id = found.getJSONObject(i).getString("OrderId");
			read(new URL(base + "/index.php?a=Orderback&OrderId=" + id + "&rResult=2"));
			refunded.add(id);
		}

		signIn(seller, "13700000020", "key20");

		OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
		SearchByKeyWords search = searchOrders(orders, "精品甲醇");
		ListView list = ((com.tornerio.view.PullDownView) search.findViewById(R.id.order_listview_pull)).getListView();
		// The poll waits until at least two rows are laid out.
		for (int i = 0; i < 60 && (list.getAdapter() == null || list.getChildCount() < 2); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Scrolled to the end: the rows of the refunded orders are the unpaid orders' rows, recycled.
		int seen = 0;
		// Forty half-height scrolls cover the list. After each one, every visible row whose number
		// is a refunded order must show an empty status label, even when the row view was reused
		// from an unpaid order.
		for (int step = 0; step < 40; step++) {
			list.scrollListBy(list.getHeight() / 2);
			shadowOf(Looper.getMainLooper()).idle();
			for (int c = 0; c < list.getChildCount(); c++) {
				TextView number = (TextView) list.getChildAt(c).findViewById(R.id.product_ordernumder);
				if (number != null && refunded.contains(number.getText().toString())) {
					seen++;
					assertEquals("order " + number.getText(), "",
							((TextView) list.getChildAt(c).findViewById(R.id.order_management_main_layout_result)).getText().toString());
				}
			}
		}
		// Without this check, the loop would pass when no refunded row ever came on screen.
		assertTrue("no refunded order's row came on screen", seen > 0);
	}

	@Test
	public void closedOrdersPastTheFirstPageComeWithTheNextPage() throws Exception {
		String seller = register("13700000022");
		String buyer = register("13700000023");
		String base = "http://127.0.0.1:" + SERVER.port();
		String product = addProduct(seller, "工业乙醇");
		for (int i = 0; i < 12; i++) {
			read(new URL(base + "/weixinstore/ProductDetail.aspx?Method=AddOrder&ProductId=" + product + "&MyUserCustomerId=" + buyer + "&num=1"));
		}
		// Each order returned for status "0" is then operated on with opType -1, which moves all
		// twelve into the ending tab's list.
		for (Object o : ordersOf(seller, "0")) {
			read(new URL(base + "/B2C/OrderOperate.ashx?OrderID=" + ((com.alibaba.fastjson.JSONObject) o).getString("OrderId") + "&opType=-1"));
		}
		signIn(seller, "13700000022", "key22");

		OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
		orders.findViewById(R.id.ending_btn).performClick();
		// Twelve rows means the first page of 10 plus 2 more from the next page.
		assertEquals(12, rowsAfterTheNextPage(orders, R.id.order_end_Recyclerlist));
	}

	@Test
	public void completedOrdersPastTheFirstPageComeWithTheNextPage() throws Exception {
		String seller = register("13700000024");
		String buyer = register("13700000025");
		String base = "http://127.0.0.1:" + SERVER.port();
		String product = addProduct(seller, "工业丙醇");
		for (int i = 0; i < 12; i++) {
			read(new URL(base + "/weixinstore/ProductDetail.aspx?Method=AddOrder&ProductId=" + product + "&MyUserCustomerId=" + buyer + "&num=1"));
		}
		for (Object o : ordersOf(seller, "0")) {
			String id = ((com.alibaba.fastjson.JSONObject) o).getString("OrderId");
			// Each order is marked paid on the server before the two operate calls run, in this
			// order, to bring it into the ok tab's list.
			SERVER.markOrderPaid(id);
			read(new URL(base + "/B2C/OrderOperate.ashx?OrderID=" + id + "&opType=2"));
			read(new URL(base + "/B2C/CompleteOrder.ashx?OrderID=" + id));
		}
		signIn(seller, "13700000024", "key24");

		OrderManagementActivity orders = Robolectric.buildActivity(OrderManagementActivity.class).setup().get();
		orders.findViewById(R.id.ok_btn).performClick();
		assertEquals(12, rowsAfterTheNextPage(orders, R.id.order_ok_Recyclerlist));
	}

	@Test
	public void searchedOrdersPastTheFirstPageComeWithTheNextPageAndANewSearchStartsAtTheFirst() throws Exception {
		String seller = register("13700000028");
		String buyer = register("13700000029");
		String product = addProduct(seller, "工业戊醇");
		for (int i = 0; i < 12; i++) {
			read(new URL("http://127.0.0.1:" + SERVER.port() + "/weixinstore/ProductDetail.aspx?Method=AddOrder&ProductId=" + product
					+ "&MyUserCustomerId=" + buyer + "&num=1"));
		}
		signIn(seller, "13700000028", "key28");

		SearchByKeyWords search = searchOrders(Robolectric.buildActivity(OrderManagementActivity.class).setup().get(), "戊醇");
		// After paging, the search list holds all 12 orders.
		assertEquals(12, rowsAfterTheNextPage(search, R.id.order_listview_pull));
		// Pressing enter again runs the same search as a new one.
		search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		ListView list = ((com.tornerio.view.PullDownView) search.findViewById(R.id.order_listview_pull)).getListView();
		// The poll waits while the count is still 12; a new search must start again at the first
		// page of 10.
		for (int i = 0; i < 60 && rows(list) == 12; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(10, rows(list));
	}

	@Test
	public void failedShelfChangeOfASearchedProductClosesTheDialogAndSaysSo() throws Exception {
		String seller = register("13700000026");
		String product = addProduct(seller, "工业丁醇");
		signIn(seller, "13700000026", "key26");

		ProductManagerActivity manager = Robolectric.buildActivity(ProductManagerActivity.class).setup().get();
		manager.findViewById(R.id.image_right_search).performClick();
		SearchByKeyWords search = Robolectric.buildActivity(SearchByKeyWords.class, shadowOf(manager).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.search_by_keywords_main_layout_text)).setText("丁醇");
		search.findViewById(R.id.search_by_keywords_main_layout_Btn).performClick();
		View more = null;
		// The poll repeats findViewById on the whole screen until a product row's more button
		// exists, or until 60 rounds have run.
		for (int i = 0; i < 60 && (more = search.findViewById(R.id.product_more_iv)) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull("the product is not listed", more);
		more.performClick();
		search.findViewById(R.id.product_under_shelf_tv).performClick();
		android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertTrue(confirm.isShowing());
		// The product is deleted elsewhere before the change is confirmed, so the server refuses it.
		read(new URL("http://127.0.0.1:" + SERVER.port() + "/ver4.0/ProductManager.ashx?Method=DeleteProduct&ProductID=" + product
				+ "&UserCustomerId=" + seller));
		confirm.findViewById(R.id.dialogRightBtn).performClick();
		// The poll waits for the dialog to close after the failed answer, bounded at 60 rounds.
		for (int i = 0; i < 60 && confirm.isShowing(); i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertFalse("the dialog stays up", confirm.isShowing());
		assertEquals("操作失败", ShadowToast.getTextOfLatestToast());
	}

	/** Waits for the list's first page of 10, scrolls to its end, taps the footer and answers the rows listed then. */
	private static int rowsAfterTheNextPage(android.app.Activity screen, int pullDownId) throws Exception {
		// The list must first show exactly 10 rows, one page.
		ListView list = ((com.tornerio.view.PullDownView) screen.findViewById(pullDownId)).getListView();
		for (int i = 0; i < 60 && rows(list) < 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(10, rows(list));
		// Selecting the last item lays out the end of the list, including the footer row.
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The footer is taken as the parent of its loading view, because that parent is the
		// clickable footer row.
		View footer = (View) list.findViewById(R.id.pulldown_footer_loading).getParent();
		assertEquals(View.VISIBLE, footer.getVisibility());
		footer.performClick();
		// The poll waits until the count leaves 10. The extra 200 ms and idle that follow let any
		// further rows arrive before counting, so an extra page would show up in the result.
		for (int i = 0; i < 60 && rows(list) == 10; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		return rows(list);
	}

	/**
	 * Counts only the wrapped adapter's items, so headers and footers are left out. It answers 0
	 * while the list has no adapter, or has one that is not a HeaderViewListAdapter.
	 */
	private static int rows(ListView list) {
		return list.getAdapter() instanceof android.widget.HeaderViewListAdapter
				? ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() : 0;
	}

	/**
	 * Answers the seller's OrderList for the given status code, with up to 50 orders on one page.
	 */
	private static com.alibaba.fastjson.JSONArray ordersOf(String seller, String status) throws Exception {
		return JSON.parseObject(read(new URL("http://127.0.0.1:" + SERVER.port() + "/B2C/OrderList.aspx?uid=" + seller
				+ "&status=" + status + "&PageSize=50"))).getJSONObject("Types").getJSONArray("OrderList");
	}

	/** The seller's own sign-in, as login stores it. */
	private static void signIn(String userCustomerId, String phone, String key) {
		// Clearing first leaves only this seller in the user database; the name is the phone
		// number used at registration.
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = userCustomerId;
		detail.userCustomerName = phone;
		detail.UserKey = key;
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	/** A product of the seller, posted as HttpPostFormService posts it; answers its id. */
	private static String addProduct(String seller, String name) throws Exception {
		// The server answers a JSON object whose Content field holds the new product's id.
		return JSON.parseObject(read(new URL("http://127.0.0.1:" + SERVER.port() + "/ver4.0/AddProduct.ashx?UserCustomerId=" + seller
				+ "&ProductName=" + URLEncoder.encode(name, "UTF-8") + "&ProductPrice=2450&ProductNum=30"))).getString("Content");
	}

	/** The order screen's search: its search icon, the keyword and the enter key. */
	private static SearchByKeyWords searchOrders(OrderManagementActivity orders, String keyword) {
		orders.findViewById(R.id.image_right_search).performClick();
		// The search screen is built from the intent the search icon started, so it gets the order
		// screen's extras.
		SearchByKeyWords search = Robolectric.buildActivity(SearchByKeyWords.class, shadowOf(orders).getNextStartedActivity()).setup().get();
		((EditText) search.findViewById(R.id.search_by_keywords_main_layout_text)).setText(keyword);
		// The key event goes to the activity, which handles enter as the search action.
		search.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
		return search;
	}

	/**
	 * This searches depth first for the first ListView whose HeaderViewListAdapter wraps an
	 * OrderListAdapter, and answers null if there is none.
	 */
	private static ListView unpaidList(View view) {
		if (view instanceof ListView && ((ListView) view).getAdapter() != null) {
			android.widget.Adapter adapter = ((ListView) view).getAdapter();
			if (adapter instanceof android.widget.HeaderViewListAdapter
					&& ((android.widget.HeaderViewListAdapter) adapter).getWrappedAdapter() instanceof com.tornerio.adapter.OrderListAdapter) {
				return (ListView) view;
			}
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = unpaidList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static String register(String phone) throws Exception {
		String base = "http://127.0.0.1:" + SERVER.port();
		// An SMS code is requested first, and lastCode then reads back the code the server issued
		// for this phone, which registration needs.
		read(new URL(base + "/getSmsCode.aspx?mobilePhone=" + phone));
		read(new URL(base + "/ver3.0/UserReg.ashx?UserCustomerName=" + phone + "&Pwd=secret123&niName=" + phone + "&Sex=1&LastCode="
				+ SERVER.lastCode(phone)));
		// The password is sent as lowercase MD5 hex. %032x pads to 32 digits, because BigInteger
		// drops leading zeros.
		String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest("secret123".getBytes("UTF-8"))));
		String login = read(new URL(base + "/ver3.0/AppLogin.ashx?UserCustomerName=" + phone + "&miPass=" + md5));
		// Login answers a JSON array, and the first element's UserCustomerId is the new account's
		// id.
		return JSON.parseArray(login).getJSONObject(0).getString("UserCustomerId");
	}

	private static String read(URL url) throws Exception {
		try (InputStream in = url.openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
			// The \A delimiter makes the whole body a single token; an empty body answers "".
			return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
		}
	}

	@Test
	public void alipayAnswersUnpaidUnlessTheTestSaysPaid() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, Order_PayMent_Mode_Activity.class);
		// The order extra is a JSON object holding one order whose MainOrderID is M5.
		intent.putExtra("order", "{\"data\":[{\"OrderID\":\"5\",\"MainOrderID\":\"M5\",\"ProductName\":\"PP\",\"priceAll\":12.5}]}");
		Order_PayMent_Mode_Activity pay = Robolectric.buildActivity(Order_PayMent_Mode_Activity.class, intent).setup().get();

		// Alipay asks the stand-in to sign the order first; it signs nothing (no payment is taken),
		// the Alipay stand-in answers unpaid and the screen stays, starting nothing.
		pay.findViewById(R.id.order_payment_mode_zhifubao).performClick();
		waitForPayTask();
		assertFalse(pay.isFinishing());
		assertNull(shadowOf(pay).getNextStartedActivity());

		// With a signed order string (as AliSignCallback hands it on) the stand-in PayTask answers
		// "cancelled": nothing is paid and the screen stays.
		pay.launchAlipay("out_trade_no=\"M5\"", "sig");
		waitForPayTask();
		assertFalse(pay.isFinishing());
		assertNull(shadowOf(pay).getNextStartedActivity());

		// With this result set, PayTask answers paid. The screen then starts WXPayEntryActivity
		// with payMode "2" and finishes.
		PayTask.setTestResult("resultStatus={9000};memo={};result={}");
		pay.launchAlipay("out_trade_no=\"M5\"", "sig");
		waitForPayTask();
		Intent result = shadowOf(pay).getNextStartedActivity();
		assertNotNull(result);
		assertEquals(WXPayEntryActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("2", result.getStringExtra("payMode"));
		assertTrue(pay.isFinishing());
	}

	/** Runs the AsyncTask's background work and its result on the main looper. */
	private static void waitForPayTask() {
		// This runs a fixed 100 rounds of about 20 ms, about 2 s, with no condition to stop early.
		// An interrupt ends the wait at once.
		for (int i = 0; i < 100; i++) {
			ShadowLooper.idleMainLooper();
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
