/*
 * Runs the launch screen. On a plain start it shows one logo on white and, after a delay, starts
 * the LOGO action; when started with the LOGO action it shows a second logo and then starts HOME.
 * If the application already holds a player that is playing, both logos are skipped and the screen
 * stored under the "Action" configuration key starts at once, defaulting to the Chinese sound
 * player. The chant activities write that key when they pause.
 */
package kr.obdanor.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import kr.obdanor.application.ObdanorApplication;
import kr.obdanor.application.R;

public class LoadActivity extends Activity {

	private FrameLayout loadFrameLayout;
	private ImageView loadImageView;
	private Handler loadHandler = new Handler();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The title feature has to be requested before setContentView, or Android throws when the
		// request is made.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.load);
		
		loadFrameLayout = findViewById(R.id.Load_FrameLayout);
		loadImageView = findViewById(R.id.LoadImageView);
	}

	@Override
	protected void onResume() {
		super.onResume();

		final ObdanorApplication application = ((ObdanorApplication) getApplicationContext());

		if (application.isCreatePlayer() && application.getmPlayer().isPlaying()) {
			Intent intent = new Intent(String.valueOf(application.getConfiguration("Action", "kr.obdanor.sutraplayer.action.CHINESE_SOUND_PLAYER")));
			startActivity(intent);
			overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
			// Finishing keeps the launch screen off the back stack, so Back from the player does
			// not land here.
			finish();
		} else {
			Intent intent;
			if ("kr.obdanor.sutraplayer.action.LOGO".equals(getIntent().getAction())) {
				intent = new Intent("kr.obdanor.sutraplayer.action.HOME");
				loadFrameLayout.setBackgroundResource(R.drawable.logo_li_bg);
				loadImageView.setImageResource(R.drawable.logo_li);
			} else {
				intent = new Intent("kr.obdanor.sutraplayer.action.LOGO");
				loadFrameLayout.setBackgroundColor(Color.WHITE);
				loadImageView.setImageResource(R.drawable.logo_jo);
			}
			
			// Each logo stays for 1500 ms. The Handler is created on the main thread, so the
			// runnable runs on the UI thread; onPause removes it, and the next resume posts again.
			loadHandler.postDelayed(new Runnable() {

				@Override
				public void run() {
					startActivity(intent);
					overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
					finish();
				}
			}, 1500);
			
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		loadHandler.removeCallbacksAndMessages(null);
	}
}
