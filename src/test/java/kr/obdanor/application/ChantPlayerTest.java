/*
 * Drives the chant player screen in virtual time. Opening it by the Chinese or Korean action picks
 * the title, recording and subtitle arrays. Subtitles show array lines by playback second, and the
 * recording starts over at its end. The control tests click view ids directly and read the shadow
 * MediaPlayer for state, position and volume.
 */
package kr.obdanor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSystemClock;

import kr.obdanor.application.customwidget.VerticalSeekBar;

/** The Chinese and Korean chant player with subtitles, images and controls. */
public class ChantPlayerTest extends AppTest {

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	@Test
	public void chineseChantPlaysWithSubtitlesAndImagesAndLoops() throws Exception {
		Activity player = open("CHINESE_SOUND_PLAYER").get();
		assertEquals("한문 독경", text(player, R.id.MainTitleTextView));
		ShadowMediaPlayer media = media(app.getmPlayer());
		assertEquals(R.raw.banya_china, media.getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());

		idle(5200);
		String[] original = player.getResources().getStringArray(R.array.ChinaOriginalSubTiles);
		String[] speak = player.getResources().getStringArray(R.array.ChinaSpeakSubTiles);
		assertEquals(original[1], text(player, R.id.OrigianlSubTitleTextView));
		assertEquals(speak[1], text(player, R.id.SpeakSubTitleTextView));
		assertEquals(View.VISIBLE, player.findViewById(R.id.OriginalViewFlipper).getVisibility());
		ImageSwitcher images = player.findViewById(R.id.ContentsImageSwitcher);
		assertNotNull(((ImageView) images.getCurrentView()).getDrawable());

		// Runs 500 ms past the 40 s length registered in AppTest; the player is started again and
		// near its start, so playback loops.
		idle(CHINA_MS - 5200 + 500);
		assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
		assertTrue(media.getCurrentPositionRaw() < 1000);
	}

	@Test
	public void subtitlesKeepUpWhenEachTickRunsLate() throws Exception {
		Activity player = open("CHINESE_SOUND_PLAYER").get();
		List<String> shown = new ArrayList<>();
		TextView line = player.findViewById(R.id.OrigianlSubTitleTextView);
		// Records every text set on the original line, so a skipped line would be missing from the
		// list.
		line.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			public void afterTextChanged(Editable s) {
				shown.add(s.toString());
			}
		});
		// Each one-second tick runs 100 ms late, so the polled second now and then jumps by two.
		for (int tick = 0; tick < 20; tick++) {
			// advanceBy moves the clock without running tasks; idle() then runs whatever is due,
			// so due work runs only at each 1.1 s step.
			ShadowSystemClock.advanceBy(Duration.ofMillis(1100));
			shadowOf(Looper.getMainLooper()).idle();
		}
		String[] original = player.getResources().getStringArray(R.array.ChinaOriginalSubTiles);
		// After 22 s the first five lines must have appeared in order, each once, even when a
		// polled second was skipped.
		assertEquals(Arrays.asList(original).subList(0, 5), shown);
	}

	@Test
	public void koreanChantShowsItsOriginalLinesAndMenuTogglesThem() throws Exception {
		Activity player = open("KOREAN_SOUND_PLAYER").get();
		assertEquals("한글 독경", text(player, R.id.MainTitleTextView));
		ShadowMediaPlayer media = media(app.getmPlayer());
		assertEquals(R.raw.banya_hangul_435, media.getSourceResId());
		assertTrue(media.isReallyPlaying());

		idle(6200);
		String[] original = player.getResources().getStringArray(R.array.KoreaOriginalSubTiles);
		assertEquals(original[1], text(player, R.id.OrigianlSubTitleTextView));

		View lines = player.findViewById(R.id.OriginalViewFlipper);
		// On the Korean screen the menu button toggles the original lines directly, unlike the
		// Chinese screen, where it opens the sub menu.
		click(player, R.id.MenuImageButton);
		assertEquals(View.GONE, lines.getVisibility());
		click(player, R.id.MenuImageButton);
		assertEquals(View.VISIBLE, lines.getVisibility());
	}

	@Test
	public void controlsPauseResumeVolumeMenuHideAndHome() throws Exception {
		ActivityController<Activity> screen = open("CHINESE_SOUND_PLAYER");
		// Screen off and on again while playing keeps the screen's own state.
		screen.pause().resume();
		Activity player = screen.get();
		ShadowMediaPlayer media = media(app.getmPlayer());

		// The controls hide 4 s after opening; a tap on the body shows them.
		View controls = player.findViewById(R.id.MediaControlLinearLayout);
		idle(4500);
		assertEquals(View.GONE, controls.getVisibility());
		click(player, R.id.BodyLinearLayout);
		assertEquals(View.VISIBLE, controls.getVisibility());

		click(player, R.id.PlayImageButton);
		assertEquals(ShadowMediaPlayer.State.PAUSED, media.getState());
		int paused = media.getCurrentPositionRaw();
		// Three idle seconds while paused must not move the position.
		idle(3000);
		click(player, R.id.PlayImageButton);
		assertEquals(ShadowMediaPlayer.State.STARTED, media.getState());
		assertEquals(paused, media.getCurrentPositionRaw());

		click(player, R.id.VolumnImageButton);
		VerticalSeekBar volume = player.findViewById(R.id.VolumnSeekBar);
		assertEquals(View.VISIBLE, volume.getVisibility());
		// setProgress alone reaches the volume through the VerticalSeekBar listener: 50 gives 0.5.
		volume.setProgress(50);
		assertEquals(0.5f, media.getLeftVolume(), 0.001f);
		// For the asserted 75 the bar's max is 100: 100 - (int)(100 * 0.25) = 75.
		float quarter = volume.getHeight() / 4f;
		long now = SystemClock.uptimeMillis();
		volume.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, quarter, 0));
		volume.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, quarter, 0));
		assertEquals(75, volume.getProgress());
		assertEquals(0.75f, media.getRightVolume(), 0.001f);
		// The second click hides the slider as INVISIBLE, keeping its space; the third shows it
		// again for the hide check below.
		click(player, R.id.VolumnImageButton);
		assertEquals(View.INVISIBLE, volume.getVisibility());
		click(player, R.id.VolumnImageButton);

		View menu = player.findViewById(R.id.SubMenuLinearLayout);
		click(player, R.id.MenuImageButton);
		assertEquals(View.VISIBLE, menu.getVisibility());
		View original = player.findViewById(R.id.OriginalViewFlipper);
		View speak = player.findViewById(R.id.SpeakViewFlipper);
		// SubMenu01 hides the original lines; SubMenu02 toggles the spoken lines on and off.
		click(player, R.id.SubMenu01Button);
		assertEquals(View.GONE, original.getVisibility());
		click(player, R.id.SubMenu02Button);
		assertEquals(View.VISIBLE, speak.getVisibility());
		click(player, R.id.SubMenu02Button);
		assertEquals(View.GONE, speak.getVisibility());

		// A body tap while the controls show hides the controls, menu and volume within a second.
		click(player, R.id.BodyLinearLayout);
		idle(1000);
		assertEquals(View.GONE, controls.getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
		assertEquals(View.INVISIBLE, volume.getVisibility());

		// Home releases the MediaPlayer to END, finishes the screen and starts HOME; the app's
		// player then reports not playing.
		click(player, R.id.HomeImageButton);
		assertEquals(ShadowMediaPlayer.State.END, media.getState());
		assertTrue(player.isFinishing());
		assertEquals(ACTION + "HOME", started(player).getAction());
		assertFalse(app.getmPlayer().isPlaying());
	}
}
