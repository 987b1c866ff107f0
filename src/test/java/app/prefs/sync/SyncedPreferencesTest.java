/*
 * Checks that SyncedPreferences keeps a committed value both in the app's private
 * SharedPreferences and in a FilePreferences file in a folder on external storage. It also checks
 * that a newly built instance refills a cleared internal copy from the external one. Both tests
 * use the same folder and preferences name, and the Robolectric runner gives each test a fresh
 * application.
 */
package app.prefs.sync;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SyncedPreferencesTest {

	private static final String DIR = "syncedprefs-test";
	private static final String NAME = "settings_test";

	private Context context;

	@Before
	public void mountExternalStorage() {
		context = RuntimeEnvironment.getApplication();
		// Marks external storage as mounted, because both tests expect the external copy to be
		// written and read back.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	@Test
	public void committedValueIsKeptInternallyAndMirroredToExternalStorage() {
		SyncedPreferences prefs = new SyncedPreferences(context, DIR, NAME, true, false);
		prefs.putString("user", "alice");
		prefs.commit();

		assertEquals("alice", context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("user", ""));
		assertEquals("alice", prefs.getString("user"));
		// The external copy is opened directly as FilePreferences under the storage root plus DIR,
		// with the same name, independently of the instance that wrote it.
		File dir = new File(Environment.getExternalStorageDirectory(), DIR);
		assertEquals("alice", new FilePreferences(dir.getAbsolutePath()).open(NAME, Context.MODE_PRIVATE)
				.getString("user", ""));
	}

	@Test
	public void lostInternalCopyIsRestoredFromTheNewerExternalCopy() {
		SyncedPreferences first = new SyncedPreferences(context, DIR, NAME, true, false);
		first.putString("user", "bob");
		first.commit();
		// next start: the internal copy is newer and is copied out
		new SyncedPreferences(context, DIR, NAME, true, false);

		// the internal copy is lost (for example the app data was cleared)
		context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().clear().commit();

		// Only constructing a new instance restores the data: the test relies on the constructor
		// comparing the two copies and taking the newer one.
		SyncedPreferences restored = new SyncedPreferences(context, DIR, NAME, true, false);
		assertEquals("bob", restored.getString("user"));
		// Checks that the restore also wrote back into SharedPreferences, not only into what the
		// instance returns.
		assertEquals("bob", context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString("user", ""));
	}
}
