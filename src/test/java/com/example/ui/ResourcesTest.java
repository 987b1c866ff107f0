/*
 * Walks R.drawable, R.anim and R.raw by reflection and loads each resource id. Every failure is
 * collected instead of stopping at the first, and the final assertion lists them all, so one run
 * reports every broken resource.
 */
package com.example.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.view.animation.AnimationUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Every drawable, anim and raw that R names loads through the app's Resources.
 * (A plain Application: the resources do not depend on the app's own Application class.)
 * Skipped: the design library's avd_*_password_2/_3, the inline parts (aapt:attr) of its
 * animated vectors, which aapt makes separate entries of; they are not drawables of their own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

	@Test
	public void everyDrawableAnimAndRawLoads() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Resources res = app.getResources();
		List<String> failed = new ArrayList<String>();
		for (Field f : R.drawable.class.getFields()) {
			// The pattern matches exactly avd_hide_password_2, avd_hide_password_3,
			// avd_show_password_2 and avd_show_password_3.
			if (f.getName().matches("avd_(hide|show)_password_[23]")) {
				continue;
			}
			try {
				// Loading with the app's theme lets drawables that refer to theme attributes
				// resolve. A null result counts as a failure just as an exception does.
				if (res.getDrawable(f.getInt(null), app.getTheme()) == null) {
					failed.add("drawable/" + f.getName());
				}
			} catch (Exception e) {
				failed.add("drawable/" + f.getName() + ": " + e);
			}
		}
		for (Field f : R.anim.class.getFields()) {
			try {
				// Each animation XML is parsed into an Animation; a parse error surfaces as an
				// exception and is recorded with its message.
				if (AnimationUtils.loadAnimation(app, f.getInt(null)) == null) {
					failed.add("anim/" + f.getName());
				}
			} catch (Exception e) {
				failed.add("anim/" + f.getName() + ": " + e);
			}
		}
		for (Field f : R.raw.class.getFields()) {
			try {
				InputStream in = res.openRawResource(f.getInt(null));
				try {
					// Reading one byte shows the raw file opens and is not empty, since read()
					// returns -1 at the end of the stream; the finally block closes it either way.
					if (in.read() < 0) {
						failed.add("raw/" + f.getName() + " is empty");
					}
				} finally {
					in.close();
				}
			} catch (Exception e) {
				failed.add("raw/" + f.getName() + ": " + e);
			}
		}
		assertTrue("not loading: " + failed, failed.isEmpty());
	}
}
