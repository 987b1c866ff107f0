package com.tornerio.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.stub.im.ImServer;
import com.example.stub.web.TradeServer;
import com.example.ui.R;
import com.tornerio.ui.MainActivity;
import com.tornerio.utils.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Registers an account on the stand-in server (as RegisterActivity does: a code from getSmsCode.aspx,
 * then UserReg.ashx), signs in through LoginNewActivity and expects MainActivity next.
 * The instrumentedPackages entry (a package with no classes) gives this class a sandbox of its own,
 * so ApiUrls and AppConfig load here after trade.host/trade.im name this test's servers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tornerio.ui.login.againstserver")
public class LoginAgainstServerTest {
	private static final String PHONE = "13800138000";
	private static final String PASSWORD = "secret123";
	private static TradeServer server;
	private static ImServer im;

	@BeforeClass
	public static void startServers() {
		im = ImServer.start(0);
		server = TradeServer.start(0).imServer(im);
		System.setProperty("trade.host", "127.0.0.1:" + server.port());
		System.setProperty("trade.im", "127.0.0.1:" + im.port());
	}

	@AfterClass
	public static void stopServers() {
		server.stop();
		im.stop();
	}

	@Test
	public void registeredAccountLogsInToMain() throws Exception {
		String base = "http://127.0.0.1:" + server.port();
		get(base + "/getSmsCode.aspx?mobilePhone=" + PHONE);
		String code = server.lastCode(PHONE);
		assertNotNull(code);
		String reg = post(base + "/ver3.0/UserReg.ashx", "UserCustomerName=" + PHONE + "&Pwd=" + PASSWORD
				+ "&LastCode=" + code + "&niName=" + PHONE + "&Sex=1&CompanyName=");
		assertEquals("1", com.alibaba.fastjson.JSON.parseObject(reg).getString("Content"));
		assertEquals("127.0.0.1:" + server.port(), new URL(AppConfig.local("https://x.example/")).getAuthority());

		ActivityController<LoginNewActivity> controller = Robolectric.buildActivity(LoginNewActivity.class).setup();
		LoginNewActivity activity = controller.get();
		((EditText) activity.findViewById(R.id.telephone)).setText(PHONE);
		((EditText) activity.findViewById(R.id.password)).setText(PASSWORD);
		activity.findViewById(R.id.summitUpdate).performClick();

		Intent next = null;
		for (int i = 0; i < 100 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(activity).getNextStartedActivity();
			if (next == null) {
				Thread.sleep(100);
			}
		}
		assertNotNull("no activity started after login", next);
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
	}

	private static String get(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		return read(c);
	}

	private static String post(String url, String form) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		c.setDoOutput(true);
		c.setRequestMethod("POST");
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
		try (OutputStream out = c.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return read(c);
	}

	private static String read(HttpURLConnection c) throws Exception {
		try (InputStream in = c.getInputStream()) {
			java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) {
				b.write(buf, 0, n);
			}
			return new String(b.toByteArray(), StandardCharsets.UTF_8);
		}
	}
}
