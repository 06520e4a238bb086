/*
 * Shows the information menu and sends its buttons to the home screen or to one of two information
 * pages by starting intents with custom action strings. It finishes itself on every pause, so it
 * never stays on the back stack, and the pages it opens start it again when the user goes back.
 */
package kr.obdanor.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import kr.obdanor.application.R;

public class InformationActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information);
	}

	public void buttonClickHandler(View target) {
		Intent intent = null;
		switch (target.getId()) {
		case R.id.HomeImageButton:
			intent = new Intent("kr.obdanor.sutraplayer.action.HOME");
			break;
		case R.id.InfoImageButton01:
			intent = new Intent("kr.obdanor.sutraplayer.action.INFORMATION01");
			break;

		case R.id.InfoImageButton03:
			intent = new Intent("kr.obdanor.sutraplayer.action.INFORMATION03");
			break;
		}
		startActivity(intent);
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Opening a page pauses this menu too, so the page's Back must start the menu again.
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent("kr.obdanor.sutraplayer.action.HOME");
		startActivity(intent);
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}
}
