package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.example.ui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Company look-up: the company page (opened with the company as the search result passes it)
 * shows the company and opens its records: court decisions, copyrights (two tabs) and the
 * development history.
 */
@RunWith(RobolectricTestRunner.class)
public class CompanyLookupJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private static final String COMPANY = "{\"CompanyName\":\"Acme Tools\",\"CompanyID\":\"12\","
			+ "\"CompanyAddress\":\"1 Harbour Road\",\"LegalPersonName\":\"Li Lei\",\"MobilePhone\":\"13800000000\"}";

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
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(CompanyLawsuitActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Acme Tools", next.getStringExtra("companyName"));
		assertEquals("12", next.getStringExtra("companyID"));

		CompanyLawsuitActivity lawsuits = Robolectric.buildActivity(CompanyLawsuitActivity.class, next).setup().get();
		assertEquals("法院判决", ((TextView) lawsuits.findViewById(R.id.title_mid_tv)).getText().toString());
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
}
