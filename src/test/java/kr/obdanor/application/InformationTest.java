/*
 * Checks the information screens by clicking their buttons and reading the intent each starts. The
 * menu links to home and two sub screens and finishes once paused. The temple screen starts map,
 * web and call intents and flags the call in configuration. The version screen composes a plain
 * text contact mail.
 */
package kr.obdanor.application;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

/** The information menu, temple information, version and contact. */
public class InformationTest extends AppTest {

	/**
	 * Clicks, then returns the next started intent, or null if none was started.
	 */
	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		return started(a);
	}

	@Test
	public void menuOpensItsScreensAndFinishesWhenPaused() throws Exception {
		ActivityController<Activity> menu = open("INFORMATION");
		Activity a = menu.get();
		assertEquals(ACTION + "HOME", click(a, R.id.HomeImageButton).getAction());
		assertEquals(ACTION + "INFORMATION01", click(a, R.id.InfoImageButton01).getAction());
		assertEquals(ACTION + "INFORMATION03", click(a, R.id.InfoImageButton03).getAction());
		// Pausing alone finishes the menu.
		menu.pause();
		assertTrue(a.isFinishing());

		Activity again = open("INFORMATION").get();
		// Back from the menu starts HOME instead of only closing.
		again.onBackPressed();
		assertEquals(ACTION + "HOME", started(again).getAction());
	}

	@Test
	public void templeInformationOpensMapWebsiteAndCall() throws Exception {
		Activity a = open("INFORMATION01").get();
		assertEquals("예시 종단 안내처", ((TextView) a.findViewById(R.id.TopTitleTextView)).getText());
		Intent map = click(a, R.id.Info_01_ImageButton01);
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		assertEquals("geo", map.getData().getScheme());
		Intent web = click(a, R.id.Info_01_ImageButton02);
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals("http", web.getData().getScheme());
		Intent call = click(a, R.id.Info_01_ImageButton03);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel", call.getData().getScheme());
		// isInformationCall lets the call handling tell a call placed here from one during
		// playback, as CallAndReturnTest checks.
		assertEquals(true, app.getConfiguration("isInformationCall", false));

		// Back starts the information menu and finishes this screen.
		assertEquals(ACTION + "INFORMATION", click(a, R.id.BackImageButton).getAction());
		assertTrue(a.isFinishing());
	}

	@Test
	public void versionScreenComposesContactMail() throws Exception {
		Activity a = open("INFORMATION03").get();
		assertEquals("버젼 정보", ((TextView) a.findViewById(R.id.TopTitleTextView)).getText());
		Intent mail = click(a, R.id.ContactusImageButton);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("text/plain", mail.getType());
		assertArrayEquals(new String[] { "help@company.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("[제목을 입력해주세요]", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body holds a mail template; only its inquiry line is checked.
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("2. 문의 내역 : "));

		a.onBackPressed();
		assertEquals(ACTION + "INFORMATION", started(a).getAction());
	}
}
