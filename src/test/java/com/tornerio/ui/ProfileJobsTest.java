/*
 * Checks profile, feedback, album and social screens under Robolectric by building each activity
 * from an intent, tapping its confirm view and reading the toast or text views it shows. Both
 * server hosts are pointed at a closed local port before the app loads, so any request a screen
 * sends fails at once. setUp empties the two user stores and clears the login flag before each
 * test, so every screen opens with no user unless a test inserts one.
 */
package com.tornerio.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.ui.R;
import com.tornerio.bean.PersonItem;
import com.tornerio.bean.response.CommonResponse;
import com.galvanix.ichat.app.MChatApplication;
import com.galvanix.ichat.db.UserDBManager;
import com.galvanix.ichat.db.UserDetailDBManager;
import com.tornerio.ui.titlebar.FillingAccountSetupActivity;
import com.tornerio.ui.titlebar.MyInfomationActivity;
import com.tornerio.utils.CurrentUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Through the app's own screens: a person's page shows whom the caller named, the
 * profile and the feedback refuse an empty required field with the code's message, and a new
 * album cover of the company needs a name; 完善资料's 保存 checks the company name and stays open without it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

	static {
		// The app's own hosts are never contacted: requests go to a closed port on this machine.
		System.setProperty("trade.host", "127.0.0.1:9");
		System.setProperty("trade.im", "127.0.0.1:9");
	}

	private Application app;

	@Before
	public void setUp() {
		// The application Robolectric created for this test, used as the context of every intent
		// below.
		app = RuntimeEnvironment.getApplication();
		// Both user stores are emptied so that a user inserted by an earlier test, as
		// fillingAccountSaveChecksTheCompanyAndStaysOpen does, cannot reach the next test.
		UserDBManager.getManager().clear();
		UserDetailDBManager.getManager().clear();
		// Marked dirty after the stores are emptied, so that the next CurrentUser.getInstance()
		// reads the stores again instead of keeping the user it last read.
		CurrentUser.markDirty();
		MChatApplication.getInstance().isLogin = false;
	}

	@Test
	public void personPageShowsTheNameItWasOpenedWith() {
		// The page takes whom to show from its extras; only othersName and Company are checked
		// below, and the other two extras are set because the page is opened with all four.
		Intent intent = new Intent(app, PersonanInformationActivity.class);
		intent.putExtra("othersId", "bob");
		intent.putExtra("othersName", "Bob");
		intent.putExtra("UserCustomerId", "42");
		intent.putExtra("Company", "Bob Trading");
		// setup() takes the activity through create, start and resume, so the text views are
		// filled by the time it returns.
		PersonanInformationActivity person = Robolectric.buildActivity(PersonanInformationActivity.class, intent).setup().get();
		assertEquals("Bob", ((TextView) person.findViewById(R.id.person_name_text)).getText().toString());
		assertEquals("Bob Trading", ((TextView) person.findViewById(R.id.person_company_text)).getText().toString());
	}

	@Test
	public void socialPageShowsTheRemarkSavedForThatFriendOnly() {
		// An answer with IsSuccess set, handed straight to the callback, as if the server had
		// accepted the remark.
		CommonResponse saved = new CommonResponse();
		saved.IsSuccess = true;
		// The callback is given friend 101's page and the remark 老张 and saves it; no request is
		// sent.
		new BackNameCallback(openSocialPage("101"), "老张").onSuccess(saved);
		// A fresh page for friend 102 still shows 未设置, and a fresh page for 101 shows 老张, so the
		// remark is stored under the friend's id and read back when a page opens.
		assertEquals("未设置", ((TextView) openSocialPage("102").findViewById(R.id.tv_biname)).getText().toString());
		assertEquals("老张", ((TextView) openSocialPage("101").findViewById(R.id.tv_biname)).getText().toString());
	}

	/** A friend's social page, opened as the person page opens it. */
	private SocialContactActivity openSocialPage(String friendId) {
		// The friend bean carries the name and the friend flag, as the person page passes them
		// under persionBean; the id goes separately under otherid.
		PersonItem.TypesBean.CompanyInfoBean friend = new PersonItem.TypesBean.CompanyInfoBean();
		friend.setUserName("user" + friendId);
		friend.setIsFriend(1);
		Intent intent = new Intent(app, SocialContactActivity.class);
		intent.putExtra("persionBean", friend);
		intent.putExtra("otherid", friendId);
		return Robolectric.buildActivity(SocialContactActivity.class, intent).setup().get();
	}

	@Test
	public void profileWithoutNameIsNotSaved() {
		MyInfomationActivity info = Robolectric.buildActivity(MyInfomationActivity.class).setup().get();
		// title_right_tv is the title bar's right-hand button; tapping it with the empty name
		// field must stop at the name check.
		info.findViewById(R.id.title_right_tv).performClick();
		assertEquals(app.getString(R.string.niname_can_not_be_empty), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fillingAccountSaveChecksTheCompanyAndStaysOpen() {
		com.galvanix.ichat.bean.UserDetail detail = new com.galvanix.ichat.bean.UserDetail();
		detail.UserCustomerId = "7";
		// A user with a customer id but no company is stored; markDirty makes the screen read this
		// user rather than the empty store left by setUp.
		UserDetailDBManager.getManager().insert(detail);
		CurrentUser.markDirty();
		FillingAccountSetupActivity filling = Robolectric.buildActivity(FillingAccountSetupActivity.class).setup().get();
		// With no company name filled in, 保存 must show the resource string text23 and not close
		// the screen.
		filling.findViewById(R.id.title_right_tv).performClick();
		assertEquals(app.getString(R.string.text23), ShadowToast.getTextOfLatestToast());
		assertFalse(filling.isFinishing());
	}

	@Test
	public void emptyFeedbackIsNotSent() {
		// Tapping send on an untouched form: the feedback text is empty, so the screen answers
		// with its own message and sends nothing.
		FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
		feedback.findViewById(R.id.title_right_tv).performClick();
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newAlbumCoverNeedsAName() {
		CompanyPhotoCoverActivity covers = Robolectric.buildActivity(CompanyPhotoCoverActivity.class).setup().get();
		// The right-hand image of the title bar asks for a new cover; the screen it starts is read
		// from Robolectric's list of started intents.
		covers.findViewById(R.id.title_right_iv).performClick();
		Intent nameIntent = shadowOf(covers).getNextStartedActivity();
		assertEquals(ChangeInfoActivity.class.getName(), nameIntent.getComponent().getClassName());

		// ChangeInfoActivity is built from that same intent, so it gets every extra the cover
		// screen put on it; confirming with the field left empty must be refused.
		ChangeInfoActivity name = Robolectric.buildActivity(ChangeInfoActivity.class, nameIntent).setup().get();
		name.findViewById(R.id.enterbt).performClick();
		assertEquals("封面名称不能为空", ShadowToast.getTextOfLatestToast());
	}
}
