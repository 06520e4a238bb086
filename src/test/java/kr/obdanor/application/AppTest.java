/*
 * Base for the Robolectric tests. Before each test it registers media lengths for the two
 * recordings. Its helpers open a screen by resolving an intent through the package manager and
 * building that activity, read the next started intent, and advance the main looper in virtual
 * time. They also reach the shadow of a player's MediaPlayer or the resource an image was made
 * from.
 */
package kr.obdanor.application;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.ImageView;

import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import kr.obdanor.application.player.Player;

/** Opens screens the way the app does: by action, resolved through the manifest. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	/**
	 * Prefix of every screen action; tests append names such as HOME or LOGO.
	 */
	protected static final String ACTION = "kr.obdanor.sutraplayer.action.";
	protected static final int CHINA_MS = 40000;
	protected static final int KOREA_MS = 35000;
	protected ObdanorApplication app;

	@Before
	public void registerRecordings() {
		app = (ObdanorApplication) RuntimeEnvironment.getApplication();
		// The placeholder recordings' real lengths, as a device's decoder would report them.
		addRecording(R.raw.banya_china, CHINA_MS);
		addRecording(R.raw.banya_hangul_435, KOREA_MS);
	}

	private static void addRecording(int id, int lengthMs) {
		// ShadowMediaPlayer looks lengths up by data source, so a player's source has to equal
		// this android.resource URI, made of the package name and raw id, for the length to apply.
		ShadowMediaPlayer.addMediaInfo(
				DataSource.toDataSource("android.resource://kr.obdanor.application/" + id),
				new ShadowMediaPlayer.MediaInfo(lengthMs, 0));
	}

	@SuppressWarnings("unchecked")
	protected <T extends Activity> ActivityController<T> open(Intent intent) throws Exception {
		// Resolving first proves the manifest maps the action; a null result fails with the intent
		// in the message.
		ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
		assertNotNull("no screen for " + intent, info);
		Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
		// setup() runs create, start, post-create, resume and visible, leaving the screen ready
		// for clicks.
		return Robolectric.buildActivity(type, intent).setup();
	}

	protected Intent launcher() {
		return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
	}

	protected <T extends Activity> ActivityController<T> open(String name) throws Exception {
		return open(new Intent(ACTION + name));
	}

	protected static Intent started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity();
	}

	protected static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	protected static ShadowMediaPlayer media(Player player) {
		return shadowOf(player.mediaPlayer);
	}

	protected static int imageOf(ImageView view) {
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}
}
