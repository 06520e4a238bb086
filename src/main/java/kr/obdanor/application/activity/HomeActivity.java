/*
 * Shows the home layout and, from one click handler that switches on the clicked view's id, opens
 * one of four screens by an action string, so the manifest picks the activity rather than a class
 * named here; it then swaps the window animation for a fade over a hold.
 */
package kr.obdanor.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.obdanor.application.R;

/**
 * Home screen: opens the two chant players, the sutra reader and the information menu by action.
 */
public class HomeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
	}

	public void buttonClickHandler(View target) {
		Intent intent = null;
		switch (target.getId()) {
		case R.id.ChineseImageButton:
			intent = new Intent("kr.obdanor.sutraplayer.action.CHINESE_SOUND_PLAYER");
			break;
		case R.id.HangulImageButton:
			intent = new Intent("kr.obdanor.sutraplayer.action.KOREAN_SOUND_PLAYER");
			break;
		case R.id.SutraReaderImageButton:
			intent = new Intent("kr.obdanor.sutraplayer.action.SUTRA_READER");
			break;
		case R.id.InformationImageButton:
			intent = new Intent("kr.obdanor.sutraplayer.action.INFORMATION");
			break;
		}
		startActivity(intent);
		// Called right after startActivity so the fade and hold apply to this transition.
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}
}
