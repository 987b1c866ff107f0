package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.example.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Home tab, categories, search and market prices: the hot-product filter tab opens its picker,
 * adding a product series with no name shows the code's message, the company search with an
 * empty keyword shows the code's error, and the market-price screen shows its two lists.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchNewsJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void hotProductFirstTabOpensTheIndustryPicker() {
		Intent intent = new Intent(app, HotProductActivity.class);
		intent.putExtra("BigIndustryId", 5);
		intent.putExtra("SmallIndustryId", 7);
		intent.putExtra("HaveSmall", 0);
		intent.putExtra("title", "热销产品");
		HotProductActivity hot = Robolectric.buildActivity(HotProductActivity.class, intent).setup().get();

		hot.findViewById(R.id.rl_first).performClick();
		Intent next = shadowOf(hot).getNextStartedActivity();
		assertEquals(ScreenActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("id", -1));
	}

	@Test
	public void addingASeriesWithoutANameShowsTheMessage() {
		SelecltOrAddCategoryActivity series = Robolectric.buildActivity(SelecltOrAddCategoryActivity.class).setup().get();
		series.findViewById(R.id.add_BigSerise_btn).performClick();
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
		assertEquals(app.getString(R.string.enter_search_content), String.valueOf(keyword.getError()));
	}

	@Test
	public void marketPricesShowTwoLists() {
		// As the release screen opens it for the market of its style.
		Intent intent = new Intent(app, HangqingActivity.class);
		intent.putExtra("style", "888");
		HangqingActivity prices = Robolectric.buildActivity(HangqingActivity.class, intent).setup().get();
		ViewPager pager = (ViewPager) prices.findViewById(R.id.view_pager);
		assertNotNull(pager.getAdapter());
		assertEquals(2, pager.getAdapter().getCount());
	}
}
