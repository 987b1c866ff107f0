/*
 * Replays a scripted session on the app under Robolectric and prints the screen after each step.
 * run() prepares a device-like environment and starts the launcher screen. Then, for each step, it
 * acts on a view found by find(), calls settle() to run the main looper and follow the screens and
 * services the app started or finished, and calls show(). The stack list, the states map and the
 * elsewhere flag together mirror the task, so start(), lifecycle() and settle() must keep them in
 * step; top() assumes the stack is not empty.
 */
package com.example.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric from the manifest's launcher and prints what the screen shows
 * (each visible view's id, class and text; a picture holding a QR code shows the code's text), after
 * each step of the system property trade.steps: steps are separated by ";" and are "click:ID_OR_TEXT"
 * (a touch: it reaches the deepest view under the view's middle that takes clicks, else the nearest
 * one above it, in a list's row the list's item click),
 * "long:ID_OR_TEXT", "type:ID=TEXT" (as a keyboard: what the field holds is deleted, then the text comes
 * a character at a time), "code:ID=PHONE" (types the verification code that the stand-in server last
 * sent to the phone), "item:ID=N" (taps row N of a list, header rows counted), "pick" (answers the latest
 * request to another app, such as the camera, the picture picker or the cropper, with a small picture),
 * "back" (the back key: a popup or dialog first), "wait" (runs the main looper while background work goes
 * on), "open:CLASS?K=V&..." (starts a screen with text extras), "broadcast:ACTION?K=V&..." (sends the app
 * a broadcast with text extras, as a push service does) and "scan:TEXT" (the scan screen's camera reads a
 * code holding TEXT). Screens under the top one pause and stop, and restart and resume when it finishes,
 * as on a device. A dialog or popup that shows is searched and printed before the screen under it. Not a
 * test of its own: the README's start command runs it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	/**
	 * Controllers in start order, with the last one as the top screen. start() appends, settle()
	 * removes finished ones, and shown() reads the first as the task's base.
	 */
	private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
	/**
	 * The key is a screen started for a result; the value is its caller's controller and the
	 * requesting intent. The entry is kept until that screen finishes, so settle() can hand the
	 * result back.
	 */
	private final java.util.Map<ActivityController<? extends Activity>, Object[]> requests = new java.util.HashMap<>();
	/**
	 * The toast text already printed, so show() prints each toast once instead of after every
	 * later step.
	 */
	private String lastToast;
	/** Where each screen is in its lifecycle: "resumed", "paused" or "stopped". */
	private final java.util.Map<ActivityController<? extends Activity>, String> states = new java.util.HashMap<>();
	/**
	 * SurfaceViews that have had surfaceCreated and not yet surfaceDestroyed, so surfaces() sends
	 * each callback once per change.
	 */
	private final java.util.Set<View> surfaces = new java.util.HashSet<>();
	/** Another app (camera, cropper, browser) is in front of the app's screens. */
	private boolean elsewhere;
	/**
	 * Weak keys let a bitmap the app drops leave the cache. A stored null records that a picture
	 * holds no code, so it is not decoded again.
	 */
	private final java.util.Map<android.graphics.Bitmap, String> codes = new java.util.WeakHashMap<>();

	@Test
	public void run() throws Exception {
		// Screens that animate without end (the main screen's first tab) would keep idle() busy for
		// ever; with the Choreographer paused, frames run as the clock moves.
		ShadowChoreographer.setPaused(true);
		Application app = RuntimeEnvironment.getApplication();
		// As a device would, binding a service of the manifest answers with that service's binder.
		for (android.content.pm.ServiceInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
				android.content.pm.PackageManager.GET_SERVICES).services) {
			// Every service in the manifest is created once up front and its onBind binder
			// registered, so a later bindService connects with that binder.
			Class<? extends android.app.Service> type = Class.forName(info.name).asSubclass(android.app.Service.class);
			android.app.Service service = Robolectric.buildService(type).create().get();
			shadowOf(app).setComponentNameAndServiceForBindService(new android.content.ComponentName(app, type),
					service.onBind(new Intent(app, type)));
		}
		// The user allows what the manifest asks for.
		shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
				android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
		// A device plays any sound file the app opens (the scanner's beep).
		org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
				source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(200, 0));
		// A device's external storage is mounted and has room (the album saves the camera's pictures there).
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		// 1 << 20 is 1048576 blocks in all, with 1 << 19, that is 524288, both free and available,
		// so free-space checks see half the storage free.
		org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(),
				1 << 20, 1 << 19, 1 << 19);
		// The launch intent names its component, which start() needs to find the class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		start(launch);
		show("start");
		// Without the property the only step is "", which is skipped, so just the start screen is
		// printed.
		String steps = System.getProperty("trade.steps", "");
		for (String step : steps.split(";")) {
			step = step.trim();
			if (step.isEmpty()) {
				continue;
			}
			if (step.equals("back")) {
				back();
			} else if (step.equals("wait")) {
				waitForWork(3000);
			} else if (step.equals("pick")) {
				pick();
			} else if (step.startsWith("item:")) {
				// "item:list=3" splits into the key "list" and row 3. The key may name the list, a
				// view holding one, or text in one of its rows.
				String[] parts = step.substring(5).split("=", 2);
				View view = find(parts[0]);
				int n = Integer.parseInt(parts[1]);
				View row = view;
				view = firstList(view);
				// Found by a row's text (an AlertDialog's item list has only the framework's ids): the list holding it.
				while (view == null && row != null && row.getParent() instanceof View) {
					row = (View) row.getParent();
					view = row instanceof android.widget.AdapterView ? row : null;
				}
				// For a ListView with headers, getCount includes them, so row 0 is the first
				// header.
				if (view instanceof android.widget.AdapterView && n >= ((android.widget.AdapterView<?>) view).getCount()) {
					System.out.println("no row " + n + " in " + parts[0]);
				} else if (view instanceof android.widget.AdapterView) {
					android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view;
					// Children exist only for visible rows, so the child index is the row number
					// minus the first visible position; a null child means the row is off screen.
					if (list.getChildAt(n - list.getFirstVisiblePosition()) == null) {
						// A row below the fold: scrolled to, as the user would.
						list.setSelection(n);
						layOut(list);
					}
					// The child is looked up again after any scroll, since layOut may have made
					// new row views.
					list.performItemClick(list.getChildAt(n - list.getFirstVisiblePosition()), n, list.getItemIdAtPosition(n));
				} else if (view instanceof android.support.v7.widget.RecyclerView) {
					android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) view;
					// Scrolls only to a row the adapter has; for n past the end, the check below
					// reports that there is no such row.
					if (list.findViewHolderForAdapterPosition(n) == null && list.getAdapter() != null && n < list.getAdapter().getItemCount()) {
						list.scrollToPosition(n);
						layOut(list);
					}
					if (list.findViewHolderForAdapterPosition(n) == null) {
						System.out.println("no row " + n + " in " + parts[0]);
					} else {
						// A RecyclerView has no item click of its own, so the row's view takes the
						// click.
						list.findViewHolderForAdapterPosition(n).itemView.performClick();
					}
				} else {
					System.out.println("no list " + parts[0]);
				}
			} else if (step.startsWith("open:")) {
				// A screen that the app holds but that only a push notice, a web page or nothing starts:
				// started directly, with the text extras after "?" as key=value pairs joined by "&".
				String[] parts = step.substring(5).split("\\?", 2);
				Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), parts[0]);
				// "open:com.example.ui.X?id=5&flag" gives the extras id = "5" and flag = "", all
				// as strings. A class that is not an Activity is reported and not started.
				for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
					String[] keyValue = pair.split("=", 2);
					intent.putExtra(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
				}
				if (Activity.class.isAssignableFrom(Class.forName(parts[0]))) {
					start(intent);
				} else {
					System.out.println("not a screen " + parts[0] + " (a receiver takes broadcast:)");
				}
			} else if (step.startsWith("broadcast:")) {
				// What a push service delivers: a broadcast to the app's receivers for the action, with
				// the text extras after "?" as key=value pairs joined by "&".
				String[] parts = step.substring(10).split("\\?", 2);
				// The app's package name serves as both category and package, so only this app's
				// receivers that list that category get the broadcast.
				Intent intent = new Intent(parts[0]).addCategory(app.getPackageName()).setPackage(app.getPackageName());
				for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
					String[] keyValue = pair.split("=", 2);
					intent.putExtra(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
				}
				app.sendBroadcast(intent);
			} else if (step.startsWith("scan:")) {
				scan(step.substring(5));
			} else if (step.startsWith("long:")) {
				View view = find(step.substring(5));
				if (view == null) {
					System.out.println("no view " + step.substring(5));
				} else {
					// The long click goes to the found view itself, with no search for a clickable
					// view under or above it as click: does.
					view.performLongClick();
				}
			} else if (step.startsWith("click:")) {
				View view = find(step.substring(6));
				if (view == null) {
					System.out.println("no view " + step.substring(6));
				} else {
					// As a touch does, a tap on a view that takes no clicks reaches the deepest view under its
					// middle that does (a pager's page), else the nearest one above it; in a list's row that
					// is the list's item click.
					View under = view.isClickable() ? null : under(view, view.getWidth() / 2f, view.getHeight() / 2f);
					view = under != null ? under : view;
					// The climb stops below a list, so that a row is handled as an item click
					// rather than by the list's own click.
					while (!view.isClickable() && view.getParent() instanceof View
							&& !(view.getParent() instanceof android.widget.AdapterView)) {
						view = (View) view.getParent();
					}
					if (!view.isClickable() && view.getParent() instanceof android.widget.AdapterView) {
						android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
						int position = list.getPositionForView(view);
						list.performItemClick(view, position, list.getItemIdAtPosition(position));
					} else {
						view.performClick();
					}
				}
			} else if (step.startsWith("type:") || step.startsWith("code:")) {
				String[] parts = step.substring(5).split("=", 2);
				if (step.startsWith("code:")) {
					// For code:, the phone number is replaced by the body that the server at
					// trade.host returns for it, and is then typed as with type:.
					parts[1] = read("http://" + System.getProperty("trade.host") + "/stub/code?phone=" + parts[1]);
				}
				View view = find(parts[0]);
				// A field gives an input connection only when it is a TextView that takes focus
				// and returns one. A plain label returns null and is reported as no field.
				android.view.inputmethod.InputConnection input = view instanceof TextView && view.requestFocus()
						? view.onCreateInputConnection(new android.view.inputmethod.EditorInfo()) : null;
				if (input == null) {
					System.out.println("no field " + parts[0]);
				} else {
					// As a keyboard does: what the field holds is deleted, then the text comes a character at a time.
					if (((TextView) view).getText().length() > 0) {
						// Selecting everything and committing "" deletes the old text in one edit,
						// before any new character arrives.
						input.setSelection(0, ((TextView) view).getText().length());
						input.commitText("", 1);
					}
					// Stepping by code points commits a character outside the basic plane, such as
					// an emoji, as one piece instead of two halves of a surrogate pair.
					for (int i = 0; i < parts[1].length(); i = parts[1].offsetByCodePoints(i, 1)) {
						input.commitText(parts[1].substring(i, parts[1].offsetByCodePoints(i, 1)), 1);
					}
				}
			}
			// Every step, an unknown one included, is followed by settle() and show(), so its
			// effects have run before the screen is printed.
			settle();
			show(step);
		}
	}

	private static String read(String url) throws java.io.IOException {
		try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
			// The "\\A" delimiter matches only at the start of input, so next() returns the whole
			// body; an empty body gives "".
			return in.useDelimiter("\\A").hasNext() ? in.next().trim() : "";
		}
	}

	/** The deepest shown view under the point (x, y within the view) that takes clicks, topmost first; null if none. */
	private static View under(View view, float x, float y) {
		view.computeScroll(); // a scroll under way (a pager turning) stands where the frames since drew it
		// Children are tried from last to first because later children draw over earlier ones, so
		// the topmost hit wins.
		for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
			View child = ((ViewGroup) view).getChildAt(i);
			// The point moves into the child's coordinates. With x = 50 on a pager scrolled to
			// 1080 and a page whose left edge is at 1080, cx is 50 + 1080 - 1080 = 50.
			float cx = x + view.getScrollX() - child.getLeft(), cy = y + view.getScrollY() - child.getTop();
			View found = child.getVisibility() == View.VISIBLE && cx >= 0 && cy >= 0 && cx < child.getWidth()
					&& cy < child.getHeight() ? under(child, cx, cy) : null;
			if (found != null) {
				return found;
			}
		}
		// When no child under the point takes clicks, the view itself is the answer if it does;
		// otherwise null sends the caller up the tree.
		return view.isClickable() ? view : null;
	}

	/** The view itself when it is a list, else the first list inside it (e.g. PullDownView's ListView). */
	private static View firstList(View view) {
		// The search runs depth first in child order, so the first list found is the earliest in
		// the layout tree; a null view gives null.
		if (view == null || view instanceof android.widget.AdapterView || view instanceof android.support.v7.widget.RecyclerView) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = firstList(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void layOut(View view) {
		// Idles first so that posted work, such as a new selection, runs. It then measures and
		// lays out at the current size and position, so rows for the new scroll position are
		// created.
		shadowOf(Looper.getMainLooper()).idle();
		view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
		view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
	}

	/** Answers the latest request for a result that no screen of the app serves, with a picture file. */
	private void pick() throws java.io.IOException {
		// Searches from the top screen down. getNextStartedActivityForResult takes the request off
		// the screen, so each request is answered once.
		for (int i = stack.size() - 1; i >= 0; i--) {
			Activity activity = stack.get(i).get();
			org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
			if (request == null) {
				continue;
			}
			java.io.File file = new java.io.File(activity.getCacheDir(), "picked" + System.nanoTime() + ".png");
			// A request with EXTRA_OUTPUT expects the picture at that path. Otherwise a new file
			// goes in the screen's cache dir, named by nanoTime so that picks do not overwrite
			// each other.
			android.net.Uri output = request.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
			if (output != null && output.getPath() != null) {
				file = new java.io.File(output.getPath());
			}
			file.getParentFile().mkdirs();
			// A 64 by 64 solid blue PNG written at quality 100.
			android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888);
			bitmap.eraseColor(android.graphics.Color.BLUE);
			try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
				bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
			}
			// The other app finishes: the screen under it restarts, takes the result and resumes.
			if (elsewhere && "stopped".equals(states.get(top()))) {
				top().restart(); // onRestart, then onStart
				states.put(top(), "paused");
			}
			elsewhere = false;
			// The result carries the file's Uri as its data.
			shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(file)));
			// Resumes the top screen, whether it is paused after the restart above or paused
			// because another screen had covered it.
			lifecycle(top(), "resumed");
			return;
		}
		System.out.println("nothing to pick for");
	}

	/** The view with the id or text in the showing dialog, else on the top screen. */
	private View find(String key) {
		// The dialog or popup is searched first, so a view there wins over one with the same id or
		// text on the screen below. When none shows, window() is the top screen, and the second
		// search finds nothing new.
		View found = find(window(), key);
		return found != null ? found : find(top().get().getWindow().getDecorView(), key);
	}

	/** The showing popup's or newest showing dialog's window, else the top screen's. */
	private View window() {
		// A showing popup takes precedence over any dialog.
		android.widget.PopupWindow popup = popup();
		if (popup != null) {
			return popup.getContentView();
		}
		android.app.Dialog dialog = dialog();
		return dialog != null ? dialog.getWindow().getDecorView() : top().get().getWindow().getDecorView();
	}

	private static android.widget.PopupWindow popup() {
		// Only the latest popup is checked; one that is dismissed or has no content view counts as
		// none.
		android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return popup != null && popup.isShowing() && popup.getContentView() != null ? popup : null;
	}

	private static android.app.Dialog dialog() {
		java.util.List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
		// Newest first, skipping dialogs that are hidden or belong to a finishing screen.
		for (int i = dialogs.size() - 1; i >= 0; i--) {
			if (showing(dialogs.get(i))) {
				return dialogs.get(i);
			}
		}
		return null;
	}

	/**
	 * The back key, as on a device: a popup that takes keys closes; else the newest dialog showing
	 * gets it, else the top screen.
	 */
	private void back() {
		if (elsewhere) {
			// Leaves the other app: the app's screen comes back.
			elsewhere = false;
			lifecycle(top(), "resumed");
			return;
		}
		android.widget.PopupWindow popup = popup();
		// A popup that is not focusable takes no keys, so the back key passes to the dialog or
		// screen under it.
		if (popup != null && popup.isFocusable()) {
			popup.dismiss();
			return;
		}
		android.app.Dialog dialog = dialog();
		// Down then up, because the framework's Activity and Dialog call onBackPressed on the key
		// up that follows a tracked down.
		for (int action : new int[] {android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.ACTION_UP}) {
			android.view.KeyEvent key = new android.view.KeyEvent(action, android.view.KeyEvent.KEYCODE_BACK);
			if (dialog != null) {
				dialog.dispatchKeyEvent(key);
			} else {
				top().get().dispatchKeyEvent(key);
			}
		}
	}

	/**
	 * What the camera's decoder does when it reads a code: the scan screen's handler gets the
	 * decoded text (the screen then beeps, handles it and hands it back).
	 */
	private void scan(String text) throws Exception {
		Activity activity = top().get();
		// Only the capture screen exposes a handler; on any other screen, or when it returns null,
		// nothing is sent.
		android.os.Handler handler = activity instanceof com.tornerio.ui.MipcaActivityCapture
				? ((com.tornerio.ui.MipcaActivityCapture) activity).getHandler() : null;
		if (handler == null) {
			System.out.println("no camera open");
			return;
		}
		// The message code is read from the handler class's DECODE_SUCCEEDED field, so it follows
		// whatever value that class defines.
		java.lang.reflect.Field decoded = handler.getClass().getDeclaredField("DECODE_SUCCEEDED");
		decoded.setAccessible(true);
		// The Result carries only the text and the QR_CODE format, with no raw bytes and no result
		// points.
		android.os.Message.obtain(handler, decoded.getInt(null),
				new com.google.zxing.Result(text, null, null, com.google.zxing.BarcodeFormat.QR_CODE)).sendToTarget();
	}

	/** The text of a QR code that a picture shows, as a phone's camera would read it; null if none. */
	private String code(android.graphics.Bitmap bitmap) {
		// Pictures under 100 pixels on a side are skipped without decoding, so a 64 by 64 picked
		// picture never shows a code.
		if (bitmap.getWidth() < 100 || bitmap.getHeight() < 100) {
			return null;
		}
		if (!codes.containsKey(bitmap)) {
			int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
			bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
			String text = null;
			try {
				// A ReaderException means no code was found. The null it leaves is cached just
				// like a found text.
				text = new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
						new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(
								bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
			} catch (com.google.zxing.ReaderException e) {
				// no code in the picture
			}
			codes.put(bitmap, text);
		}
		return codes.get(bitmap);
	}

	/** Showing, and not left over from a screen that has finished. */
	private static boolean showing(android.app.Dialog dialog) {
		android.content.Context context = dialog.getContext();
		// A dialog's context can be a wrapper, such as a themed context around the screen.
		// Unwrapping stops at the first Activity or at a context that is not a wrapper.
		while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
			context = ((android.content.ContextWrapper) context).getBaseContext();
		}
		// A dialog of a finishing screen is treated as gone even while it is still marked as
		// showing.
		return dialog.isShowing() && !(context instanceof Activity && ((Activity) context).isFinishing());
	}

	private ActivityController<? extends Activity> top() {
		// Takes the last element and throws on an empty stack, so callers where every screen may
		// be gone check stack.isEmpty() first.
		return stack.get(stack.size() - 1);
	}

	@SuppressWarnings("unchecked")
	private void start(Intent intent) throws ClassNotFoundException {
		// Needs an intent with a component. settle() sets one for an implicit intent that resolves
		// to the app before calling this.
		Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// As Android does, the screen under is paused, the new one starts, then the one under stops
		// unless the new one lets it show through.
		ActivityController<? extends Activity> under = stack.isEmpty() ? null : top();
		if (under != null) {
			lifecycle(under, "paused");
		}
		// setup() runs create, start, post-create and resume and makes the window visible, so the
		// new screen is resumed before the one under it stops.
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
		stack.add(controller);
		states.put(controller, "resumed");
		if (under != null && !seeThrough(controller.get())) {
			lifecycle(under, "stopped");
		}
		shown(controller);
	}

	/**
	 * Indexes order the states: resumed 0, paused 1, stopped 2, destroyed 3.
	 */
	private static final List<String> ORDER = java.util.Arrays.asList("resumed", "paused", "stopped", "destroyed");

	/** Moves a screen on to a later state, or back from paused or stopped to resumed, as Android does. */
	private void lifecycle(ActivityController<? extends Activity> c, String state) {
		int now = ORDER.indexOf(states.get(c));
		int to = ORDER.indexOf(state);
		// Stopped (2) to resumed calls restart then resume, while paused (1) to resumed calls only
		// resume; both then run shown() again.
		if (to == 0 && now > 0) {
			if (now == 2) {
				c.restart(); // onRestart, then onStart
			}
			c.resume();
			states.put(c, state);
			shown(c);
			return;
		}
		// Going down runs each call in turn. Resumed to stopped pauses, destroys the surfaces and
		// stops; paused to destroyed skips the pause, stops, then destroys.
		if (now == 0 && to >= 1) {
			c.pause();
		}
		if (now <= 1 && to >= 2) {
			surfaces(c.get(), false);
			c.stop();
		}
		if (to == 3) {
			c.destroy();
			// A destroyed screen leaves the map. A request for an earlier state than the current
			// one, such as paused on a stopped screen, changes nothing.
			states.remove(c);
		} else if (to > now) {
			states.put(c, state);
		}
	}

	/** A translucent or floating screen: the one under it is paused only. */
	private static boolean seeThrough(Activity activity) {
		android.content.res.TypedArray a = activity.getTheme().obtainStyledAttributes(
				new int[] {android.R.attr.windowIsTranslucent, android.R.attr.windowIsFloating});
		// Both attributes default to false when the theme does not set them.
		boolean seeThrough = a.getBoolean(0, false) || a.getBoolean(1, false);
		a.recycle();
		return seeThrough;
	}

	/** A shown screen: its surfaces are made, and the system reports it as the top of the app's task. */
	private void shown(ActivityController<? extends Activity> c) {
		surfaces(c.get(), true);
		// One task whose top is this screen and whose base is the first screen on the stack, so
		// code asking ActivityManager for running tasks sees this screen in front.
		android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
		task.topActivity = c.get().getComponentName();
		task.baseActivity = stack.get(0).get().getComponentName();
		shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(
				android.content.Context.ACTIVITY_SERVICE)).setTasks(java.util.Collections.singletonList(task));
	}

	/** A device makes a SurfaceView's surface when its screen shows and destroys it when the screen stops. */
	private void surfaces(Activity activity, boolean created) {
		java.util.List<View> views = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), android.view.SurfaceView.class, views);
		for (View view : views) {
			// Acts only on a change, so a view already created gets no second surfaceCreated, and
			// one never created gets no surfaceDestroyed.
			if (created != surfaces.contains(view)) {
				org.robolectric.shadows.ShadowSurfaceView.FakeSurfaceHolder holder =
						((org.robolectric.shadows.ShadowSurfaceView) org.robolectric.shadow.api.Shadow.extract(view)).getFakeSurfaceHolder();
				// The callbacks are copied because a callback may add or remove callbacks while it
				// runs.
				for (android.view.SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
					if (created) {
						callback.surfaceCreated(holder);
					} else {
						callback.surfaceDestroyed(holder);
					}
				}
				if (created) {
					surfaces.add(view);
				} else {
					surfaces.remove(view);
				}
			}
		}
	}

	private static void collect(View view, Class<?> type, java.util.List<View> found) {
		if (type.isInstance(view)) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), type, found);
			}
		}
	}

	/** Runs the main looper, follows started activities and drops finished ones. */
	@SuppressWarnings("unchecked")
	private void settle() throws Exception {
		// At most 20 rounds of 100 ms on the main looper's clock, 2 seconds per step. It returns
		// earlier as soon as a round starts nothing and finishes nothing.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Intent next = null;
			// Each screen's started intent is taken off it. When several screens started
			// something, the one highest on the stack wins and the others are dropped.
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
				Intent started = shadowOf(c.get()).getNextStartedActivity();
				if (started != null) {
					next = started;
				}
			}
			if (next == null) {
				next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			}
			// Started services run, as on a device.
			Intent service;
			// Each started service is built fresh and gets create, then onStartCommand with start
			// id 1; an intent with no component is dropped.
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				if (service.getComponent() == null) {
					continue;
				}
				Class<? extends android.app.Service> type = Class.forName(service.getComponent().getClassName())
						.asSubclass(android.app.Service.class);
				Robolectric.buildService(type, service).create().startCommand(0, 1);
			}
			if (next != null && next.getComponent() == null) {
				// An intent for whatever app takes it: one of this app's screens, else another app.
				android.content.pm.ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0);
				// An implicit intent that resolves to one of the app's screens gets that class and
				// is started below. Otherwise another app counts as opening: the top screen stops
				// and elsewhere stays set until pick or back.
				if (info != null && RuntimeEnvironment.getApplication().getPackageName().equals(info.activityInfo.packageName)) {
					next.setClassName(info.activityInfo.packageName, info.activityInfo.name);
				} else {
					System.out.println("to another app: " + next.toUri(0));
					if (!stack.isEmpty()) {
						lifecycle(top(), "stopped");
						elsewhere = true;
					}
				}
			}
			if (next != null && next.getComponent() != null) {
				// A screen started for a result hands it back to the screen under it when it finishes.
				ActivityController<? extends Activity> caller = stack.isEmpty() ? null : top();
				// Peeked first, and taken only when it matches the started intent by action, data,
				// type, class and categories, as filterEquals compares them.
				org.robolectric.shadows.ShadowActivity.IntentForResult request =
						caller == null ? null : shadowOf(caller.get()).peekNextStartedActivityForResult();
				if (request != null && request.intent.filterEquals(next)) {
					shadowOf(caller.get()).getNextStartedActivityForResult();
				}
				start(next);
				if (request != null && request.intent.filterEquals(next)) {
					// Recorded after start(), whose new top is the screen started for the result.
					requests.put(top(), new Object[] {caller, request.intent});
				}
				// Another round runs, since the new screen may start or finish something on its
				// own.
				continue;
			}
			// Finished screens pause; the screen that comes to the top restarts, takes the results
			// handed back to it and resumes; then the finished ones stop and are destroyed.
			List<ActivityController<? extends Activity>> finished = new ArrayList<>();
			// Finished screens are paused and taken off the stack, so top() now names the screen
			// that comes back.
			for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
				if (c.get().isFinishing()) {
					lifecycle(c, "paused");
					stack.remove(c);
					finished.add(c);
				}
			}
			if (finished.isEmpty()) {
				return;
			}
			if (!stack.isEmpty() && "stopped".equals(states.get(top()))) {
				top().restart(); // onRestart, then onStart
				states.put(top(), "paused");
			}
			for (ActivityController<? extends Activity> c : finished) {
				// A result goes back only if the caller is still on the stack; the code and intent
				// are whatever the finished screen set.
				Object[] request = requests.remove(c);
				if (request != null && stack.contains(request[0])) {
					shadowOf(((ActivityController<? extends Activity>) request[0]).get()).receiveResult((Intent) request[1],
							shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
				}
			}
			if (!stack.isEmpty()) {
				lifecycle(top(), "resumed");
			}
			// The finished screens are destroyed last, after the screen under them has resumed.
			for (ActivityController<? extends Activity> c : finished) {
				lifecycle(c, "destroyed");
			}
		}
	}

	private void waitForWork(long millis) throws Exception {
		// Uses real time and sleeps, so background threads get wall-clock time while the looper's
		// clock also moves 100 ms a round; 3000 gives about 30 rounds.
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
			Thread.sleep(100);
		}
	}

	private View find(View view, String key) {
		// A hidden or gone view is skipped along with all its children.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// A match is an app id name or the exact full text of a TextView. The search runs depth
		// first, so the first match in layout order wins.
		if (key.equals(idName(view)) || (view instanceof TextView && key.equals(String.valueOf(((TextView) view).getText())))) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i), key);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private void show(String step) {
		if (stack.isEmpty()) {
			System.out.println("== " + step + ": no activity left");
			return;
		}
		Activity activity = top().get();
		System.out.println("== " + step + ": " + activity.getClass().getName() + (elsewhere ? " (under another app)" : ""));
		String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
		// The same text twice in a row prints once, since only a change from the last printed text
		// counts.
		if (toast != null && !toast.equals(lastToast)) {
			System.out.println("toast \"" + toast + "\"");
		}
		lastToast = toast;
		// A showing dialog or popup is printed first, indented two spaces, and the screen follows.
		if (window() != activity.getWindow().getDecorView()) {
			System.out.println("dialog or popup:");
			print(window(), "  ");
		}
		print(activity.getWindow().getDecorView(), "");
	}

	private void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = idName(view);
		String text = "";
		if (view instanceof TextView) {
			CharSequence t = ((TextView) view).getText();
			// An empty EditText prints its hint instead, prefixed with "hint: ".
			if (t.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
				t = "hint: " + ((EditText) view).getHint();
			}
			text = t.length() > 0 ? " \"" + t + "\"" : "";
		} else if (view instanceof android.widget.ImageView
				&& ((android.widget.ImageView) view).getDrawable() instanceof android.graphics.drawable.BitmapDrawable) {
			android.graphics.Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
			String code = bitmap == null ? null : code(bitmap);
			text = code != null ? " QR code \"" + code + "\"" : "";
		} else if (view instanceof android.webkit.WebView && ((android.webkit.WebView) view).getUrl() != null) {
			text = " url \"" + ((android.webkit.WebView) view).getUrl() + "\"";
		}
		// Views with neither an app id nor text are not printed, but their children still are, one
		// indent deeper.
		if (id != null || !text.isEmpty()) {
			System.out.println(indent + (id != null ? id + " " : "") + view.getClass().getSimpleName() + text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}

	private static String idName(View view) {
		if (view.getId() == View.NO_ID) {
			return null;
		}
		try {
			Resources res = view.getResources();
			// Only ids in the app's package get names here. Framework and library ids, and ids
			// with no resource entry, give null, so such views can be found only by their text.
			if (!"com.example.ui".equals(res.getResourcePackageName(view.getId()))) {
				return null;
			}
			return res.getResourceEntryName(view.getId());
		} catch (Resources.NotFoundException e) {
			return null;
		}
	}
}
