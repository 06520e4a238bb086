/*
 * Shows the version information page; its contact button opens a mail composer prefilled with a
 * recipient, a placeholder subject and a form body. Back finishes this page and starts the
 * INFORMATION action again rather than relying on the back stack, since the information menu
 * finishes itself on pause.
 */
package kr.obdanor.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import kr.obdanor.application.R;

public class Information03Activity extends Activity {

	private TextView topTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_03);

		topTextView = findViewById(R.id.TopTitleTextView);
		topTextView.setText("버젼 정보");
	}

	public void buttonClickHandler(View target) {
		switch (target.getId()) {
		case R.id.BackImageButton:
			onBackPressed();
			break;
		case R.id.ContactusImageButton:
			// The body is a fixed template: a greeting paragraph, then three numbered fields left
			// blank for the user to fill in, separated by blank lines.
			StringBuilder sBuilder = new StringBuilder();

			sBuilder.append("안녕하세요. (주)예시상사 입니다.");
			sBuilder.append("\n");
			sBuilder.append("하기의 문의사항을 입력하시고 메일 보내주시면 답변 보내드리도록 하겠습니다.");
			sBuilder.append("\n");
			sBuilder.append("감사합니다.");
			sBuilder.append("\n\n");

			sBuilder.append("1. 사용 어플리케이션 :  독경 반야심경 (Android Ver.)");
			sBuilder.append("\n\n");

			sBuilder.append("2. 문의 내역 : ");
			sBuilder.append("\n\n");

			sBuilder.append("3. 담당자 / 연락처 : ");
			sBuilder.append("\n\n");

			Intent emailIntent = new Intent(Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			// EXTRA_EMAIL expects a String array of addresses, even when there is only one
			// recipient.
			emailIntent.putExtra(Intent.EXTRA_EMAIL,
					new String[] { "help@company.example" });
			emailIntent.putExtra(Intent.EXTRA_SUBJECT,
					"[제목을 입력해주세요]");
			emailIntent.putExtra(Intent.EXTRA_TEXT, sBuilder.toString());
			startActivity(emailIntent);
			break;
		default:
			break;
		}
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}

	@Override
	public void onBackPressed() {
		finish();
		Intent intent = new Intent("kr.obdanor.sutraplayer.action.INFORMATION");
		startActivity(intent);
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}
}
