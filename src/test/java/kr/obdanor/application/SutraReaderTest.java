/*
 * Checks the reader screen. It shows the full sutra image and prepares the Chinese recording
 * without starting it. Its sub menu swaps recordings by stopping the current one and starting the
 * other on the app's player. Back releases the player and returns home.
 */
package kr.obdanor.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The sutra reader with its two recordings. */
public class SutraReaderTest extends AppTest {

	@Test
	public void readerShowsTextAndSwitchesRecordings() throws Exception {
		Activity reader = open("SUTRA_READER").get();
		assertEquals("경전 읽기", ((TextView) reader.findViewById(R.id.MainTitleTextView)).getText());
		assertEquals(R.drawable.sutra_all_text, imageOf((ImageView) reader.findViewById(R.id.SutraTextImageView)));
		// Held by reference: after a switch, media(app.getmPlayer()) gives the new MediaPlayer's
		// shadow while this one stays stopped.
		ShadowMediaPlayer chinese = media(app.getmPlayer());
		assertEquals(R.raw.banya_china, chinese.getSourceResId());
		assertFalse(chinese.isReallyPlaying());

		reader.findViewById(R.id.PlayImageButton).performClick();
		assertTrue(chinese.isReallyPlaying());

		reader.findViewById(R.id.MenuImageButton).performClick();
		assertEquals(View.VISIBLE, reader.findViewById(R.id.SubMenuLinearLayout).getVisibility());
		reader.findViewById(R.id.SubMenu02Button).performClick();
		assertEquals(ShadowMediaPlayer.State.STOPPED, chinese.getState());
		ShadowMediaPlayer korean = media(app.getmPlayer());
		assertEquals(R.raw.banya_hangul_435, korean.getSourceResId());
		assertTrue(korean.isReallyPlaying());
		reader.findViewById(R.id.SubMenu01Button).performClick();
		assertEquals(R.raw.banya_china, media(app.getmPlayer()).getSourceResId());
		assertTrue(app.getmPlayer().isPlaying());

		// A tap on the text image hides the shown controls within a second.
		reader.findViewById(R.id.SutraTextImageView).performClick();
		idle(1000);
		assertEquals(View.GONE, reader.findViewById(R.id.MediaControlLinearLayout).getVisibility());

		// Captured before back, since back ends this MediaPlayer.
		ShadowMediaPlayer playing = media(app.getmPlayer());
		reader.onBackPressed();
		assertEquals(ShadowMediaPlayer.State.END, playing.getState());
		assertTrue(reader.isFinishing());
		assertEquals(ACTION + "HOME", started(reader).getAction());
	}
}
