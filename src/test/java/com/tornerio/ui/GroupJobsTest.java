package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.example.ui.R;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.bean.User;
import com.galvanix.ichat.bean.UserDetail;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Group jobs: the business circle screen opens group creation, which asks for the group's name;
 * its search asks for a keyword and opens the results titled with it; a group's space opens the
 * post editor, which asks for the post's text.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void logInWithACompleteProfile() {
		app = RuntimeEnvironment.getApplication();
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		UserDetail detail = new UserDetail();
		detail.UserCustomerId = "7";
		detail.userCustomerName = "alice";
		detail.niName = "Alice";
		detail.UserKey = "key7";
		detail.HeadImg = "http://img.test/alice.png";
		detail.Company = "Acme Tools";
		detail.BigIndustryName = "Machinery";
		detail.CompanyAddress = "1 Harbour Road";
		detail.City = "Shanghai";
		detail.Profession = "Buyer";
		detail.MobilePhone = "13800000000";
		UserDetailDBManager.getManager().insert(detail);
		User user = new User();
		user.account = "alice";
		user.name = "Alice";
		user.password = "secret";
		UserDBManager.getManager().insert(user);
		UserDBManager.getManager().updateLoginStateAll(user);
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = true;
	}

	@Test
	public void createGroupAsksForTheGroupName() {
		GroupBusiness circle = Robolectric.buildActivity(GroupBusiness.class).setup().get();
		circle.findViewById(R.id.title_right_tv).performClick();
		Intent next = shadowOf(circle).getNextStartedActivity();
		assertEquals(CreateGroupActivity.class.getName(), next.getComponent().getClassName());

		CreateGroupActivity create = Robolectric.buildActivity(CreateGroupActivity.class, next).setup().get();
		create.findViewById(R.id.title_right_tv).performClick();
		assertEquals("圈子名称不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void groupSearchAsksForAKeywordAndOpensItsResults() {
		GroupBusiness circle = Robolectric.buildActivity(GroupBusiness.class).setup().get();
		circle.findViewById(R.id.searchBtn).performClick();
		assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

		((EditText) circle.findViewById(R.id.searchText)).setText("Tools");
		circle.findViewById(R.id.searchBtn).performClick();
		Intent next = shadowOf(circle).getNextStartedActivity();
		assertEquals(GroupSearchResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("Tools", next.getStringExtra("keyStr"));

		GroupSearchResultActivity results = Robolectric.buildActivity(GroupSearchResultActivity.class, next).setup().get();
		assertEquals("搜索-Tools", ((TextView) results.findViewById(R.id.back_name)).getText().toString());
	}

	@Test
	public void groupSpaceOpensThePostEditorWhichAsksForText() {
		Intent intent = new Intent(app, GroupDongTanListAvtivity.class);
		intent.putExtra("GroupID", "5");
		intent.putExtra("GroupName", "Tool makers");
		GroupDongTanListAvtivity space = Robolectric.buildActivity(GroupDongTanListAvtivity.class, intent).setup().get();
		space.findViewById(R.id.title_right_tv).performClick();
		Intent next = shadowOf(space).getNextStartedActivity();
		assertEquals(Dynamic_Publishing_Group.class.getName(), next.getComponent().getClassName());
		assertEquals("5", next.getStringExtra("GroupId"));

		Dynamic_Publishing_Group editor = Robolectric.buildActivity(Dynamic_Publishing_Group.class, next).setup().get();
		editor.findViewById(R.id.title_right_tv).performClick();
		assertEquals("动态内容不能为空", ShadowToast.getTextOfLatestToast());
	}
}
