/*
 * Checks how the app reacts to phone state and to being started again. A ring or an off-hook call
 * pauses the shared player and idle resumes it, with the state recorded in the app's
 * configuration. The launcher screen either forwards to the stored action of a screen left playing
 * or shows the logo again when nothing played. Phone state is driven through the shadow telephony
 * manager.
 */
package kr.obdanor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

import kr.obdanor.application.player.Player;

/** Calls during playback, and coming back to a playing screen. */
public class CallAndReturnTest extends AppTest {

	/**
	 * Broadcasts a phone state change and runs the looper for 10 ms, then returns the shadow whose
	 * setCallState the tests drive.
	 */
	private ShadowTelephonyManager phone() {
		app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
		idle(10);
		return shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void callsPauseAndResumePlayback() throws Exception {
		ActivityController<Activity> screen = open("CHINESE_SOUND_PLAYER");
		Player player = app.getmPlayer();
		ShadowTelephonyManager phone = phone();

		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		assertFalse(player.isPlaying());
		assertEquals(true, app.getConfiguration("CallState", false));
		screen.pause();
		// Pausing the screen stores its action; the idle that follows the ring starts that action
		// again.
		assertEquals(ACTION + "CHINESE_SOUND_PLAYER", app.getConfiguration("Action", ""));
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(player.isPlaying());
		assertEquals(false, app.getConfiguration("CallState", true));
		assertEquals(ACTION + "CHINESE_SOUND_PLAYER", shadowOf(app).getNextStartedActivity().getAction());

		// A second call still pauses and resumes, but its idle starts no screen.
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		assertFalse(player.isPlaying());
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertTrue(player.isPlaying());
		assertNull(shadowOf(app).getNextStartedActivity());

		// A player the user paused stays paused when a call rings and ends.
		player.pause();
		phone.setCallState(TelephonyManager.CALL_STATE_RINGING);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(player.isPlaying());

		// A call placed from the temple screen: its first idle only clears the flag.
		open("INFORMATION01").get().findViewById(R.id.Info_01_ImageButton03).performClick();
		phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
		phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
		assertFalse(player.isPlaying());
		assertEquals(false, app.getConfiguration("isInformationCall", true));
	}

	@Test
	public void launchReopensThePlayingScreen() throws Exception {
		ActivityController<Activity> first = open("CHINESE_SOUND_PLAYER");
		first.get().findViewById(R.id.SubMenu02Button).performClick();
		idle(7000);
		first.pause().stop().destroy();
		assertEquals(16, app.getConfiguration("CurrentSound", 0));
		assertEquals(true, app.getConfiguration("IS_SELECTED_SUBMENU02", false));

		// The launcher screen finishes at once and starts the stored player action instead of the
		// logos.
		Activity load = open(launcher()).get();
		assertTrue(load.isFinishing());
		Intent back = started(load);
		assertEquals(ACTION + "CHINESE_SOUND_PLAYER", back.getAction());

		Player playing = app.getmPlayer();
		Activity again = open(back).get();
		// Reopening keeps the same Player object, still playing, with both subtitle rows shown as
		// chosen before.
		assertSame(playing, app.getmPlayer());
		assertTrue(playing.isPlaying());
		assertEquals(View.VISIBLE, again.findViewById(R.id.SpeakViewFlipper).getVisibility());
		assertEquals(View.VISIBLE, again.findViewById(R.id.OriginalViewFlipper).getVisibility());
		idle(200);
		String[] lines = again.getResources().getStringArray(R.array.ChinaOriginalSubTiles);
		assertEquals(lines[1], ((TextView) again.findViewById(R.id.OrigianlSubTitleTextView)).getText());
	}

	@Test
	public void readerReopensWithTheChosenRecording() throws Exception {
		ActivityController<Activity> first = open("SUTRA_READER");
		first.get().findViewById(R.id.SubMenu02Button).performClick();
		first.pause().stop().destroy();
		assertEquals(ACTION + "SUTRA_READER", app.getConfiguration("Action", ""));

		// Goes through the LOGO screen, which forwards to the stored reader action, then opens
		// that screen.
		Activity again = open(started(open(new Intent(ACTION + "LOGO")).get())).get();
		assertEquals(R.drawable.btn_menu_06_on, imageOf((ImageView) again.findViewById(R.id.SubMenu02Button)));
		assertEquals(R.raw.banya_hangul_435, media(app.getmPlayer()).getSourceResId());
	}

	@Test
	public void leavingWhileStoppedShowsTheLogosAgain() throws Exception {
		ActivityController<Activity> reader = open("SUTRA_READER");
		reader.pause();
		// Pausing the reader while nothing plays stores the LOGO action, so the launcher screen
		// stays and shows the first logo.
		assertEquals(ACTION + "LOGO", app.getConfiguration("Action", ""));

		Activity load = open(launcher()).get();
		assertFalse(load.isFinishing());
		assertEquals(R.drawable.logo_jo, imageOf((ImageView) load.findViewById(R.id.LoadImageView)));
	}
}
