/*
 * Shows an information page whose buttons open a map search, a web page or a direct phone call
 * through implicit intents, each followed by the shared fade transition. Back does not pop to an
 * earlier screen but finishes this page and starts the INFORMATION action again, because the
 * information menu finishes itself whenever it pauses.
 */
package kr.obdanor.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kr.obdanor.application.ObdanorApplication;
import kr.obdanor.application.R;

public class Information01Activity extends Activity {
	
	private TextView topTextView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_01);
		
		topTextView = findViewById(R.id.TopTitleTextView);
		topTextView.setText("예시 종단 안내처");
	}
	
	public void buttonClickHandler(View target) {
		switch (target.getId()) {
		case R.id.BackImageButton:
			onBackPressed();
			break;
		case R.id.Info_01_ImageButton01:
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("geo:0,0?q=안내처 loc: 예시시 예시구 예시동 1번지")));
			break;
		case R.id.Info_01_ImageButton02:
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://www.temple.example")));
			break;
		case R.id.Info_01_ImageButton03:
			((ObdanorApplication) getApplicationContext()).setConfiguration("isInformationCall", true);
			// ACTION_CALL dials without a confirmation step, which Android permits only when the
			// app holds the CALL_PHONE permission.
			startActivity(new Intent(Intent.ACTION_CALL,
					Uri.parse("tel:0200000000")));
			break;
		}
		// Runs after every branch, including Back, which has already set the same transition.
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent("kr.obdanor.sutraplayer.action.INFORMATION");
		startActivity(intent);
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}
}
