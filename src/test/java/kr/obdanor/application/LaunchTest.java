/*
 * Follows the start chain in virtual time. The launcher opens LoadActivity with the first logo on
 * white; after 1.5 s it finishes and starts the LOGO action with the second logo, which then
 * starts home. follow opens each started intent and prints the hop. The other tests check that the
 * splash starts its next screen once and not after back, and which actions and classes the home
 * buttons reach.
 */
package kr.obdanor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import kr.obdanor.application.activity.HomeActivity;
import kr.obdanor.application.activity.LoadActivity;

/** Launch through both logos to home, and home's buttons; launcherReachesHome is also the README's start command. */
public class LaunchTest extends AppTest {

	/**
	 * Opens the intent the previous screen started, through the manifest, and logs the hop so a
	 * run shows the path.
	 */
	private Activity follow(Activity from) throws Exception {
		Intent next = started(from);
		Activity screen = open(next).get();
		System.out.println("screen: " + next.getAction() + " -> " + screen.getClass().getSimpleName());
		return screen;
	}

	@Test
	public void launcherReachesHome() throws Exception {
		Activity first = open(launcher()).get();
		System.out.println("screen: launcher -> " + first.getClass().getSimpleName());
		assertTrue(first instanceof LoadActivity);
		assertEquals(R.drawable.logo_jo, imageOf((ImageView) first.findViewById(R.id.LoadImageView)));
		assertEquals(Color.WHITE, ((ColorDrawable) first.findViewById(R.id.Load_FrameLayout).getBackground()).getColor());

		idle(1500);
		assertTrue(first.isFinishing());
		Activity second = follow(first);
		assertEquals(ACTION + "LOGO", second.getIntent().getAction());
		assertEquals(R.drawable.logo_li, imageOf((ImageView) second.findViewById(R.id.LoadImageView)));
		FrameLayout frame = second.findViewById(R.id.Load_FrameLayout);
		assertEquals(R.drawable.logo_li_bg, shadowOf(frame.getBackground()).getCreatedFromResId());

		idle(1500);
		assertTrue(follow(second) instanceof HomeActivity);
	}

	@Test
	public void splashOpensTheNextScreenOnceAndNotAfterBack() throws Exception {
		ActivityController<Activity> load = open(launcher());
		// A pause and resume must not queue a second start: after the delay exactly one intent is
		// started.
		load.pause().resume();
		idle(1500);
		assertNotNull(started(load.get()));
		assertNull(started(load.get()));

		ActivityController<Activity> left = open(launcher());
		// Back before the delay, then destroy, leaves nothing started.
		left.get().onBackPressed();
		left.pause().stop().destroy();
		idle(1500);
		assertNull(started(left.get()));
	}

	@Test
	public void homeButtonsOpenTheirScreens() throws Exception {
		Activity home = open("HOME").get();
		int[] buttons = { R.id.ChineseImageButton, R.id.HangulImageButton, R.id.SutraReaderImageButton,
				R.id.InformationImageButton };
		String[][] expected = { { "CHINESE_SOUND_PLAYER", "PlayerActivityForChantStura" },
				{ "KOREAN_SOUND_PLAYER", "PlayerActivityForChantStura" },
				{ "SUTRA_READER", "ReaderActivityForChantStura" },
				{ "INFORMATION", "InformationActivity" } };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent intent = started(home);
			assertEquals(ACTION + expected[i][0], intent.getAction());
			// Strips the package from the resolved class name to compare simple names.
			assertEquals(expected[i][1], app.getPackageManager().resolveActivity(intent, 0)
					.activityInfo.name.replaceAll(".*\\.", ""));
		}
	}
}
