package kr.obdanor.application.activity.player;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import kr.obdanor.application.R;

/**
 * Reader screen: inflates the scroll layout into the shared player body and fixes currentViewer at
 * SUTRA_READER, so the menu button always toggles the sub-menu panel.
 */
public class ReaderActivityForChantStura extends ViewActivityForChantStura implements FunctionForCustomChantSutra {

	private ImageView sturaTextImageView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		bodyLinearLayout.addView(mInflater.inflate(R.layout.sutra_reader_scroll, null));
		initSetting();

		sturaTextImageView = findViewById(R.id.SutraTextImageView);
		sturaTextImageView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				doInvisibleControlView();
			}
		});


	}

	private void defaultMusicSetting() {
		subMenu01Button.setImageResource(R.drawable.btn_menu_05_on);
		subMenu01Button.setClickable(false);
		subMenu02Button.setImageResource(R.drawable.btn_menu_06);
		subMenu02Button.setClickable(true);
		currentSound = CHINESE_SOUND;
		// A fresh track starts from its beginning, not from a seek kept from an earlier one.
		mSeek = 0;
		setLoadMusic(currentSound);
	}

	private void initSetting() {
		setViewer();
		setTitleText("경전 읽기");
		setMenuImageChange(R.drawable.con_btn_list, R.drawable.btn_menu_05,R.drawable.btn_menu_06);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reuses the shared player only when it exists and is playing, restoring the highlighted
		// button from "CurrentSound" (default CHINESE_SOUND); otherwise the Chinese track is loaded
		// but not started.
		if (application.isCreatePlayer() && application.getmPlayer().isPlaying()) {
			mPlayer = application.getmPlayer();
			doPlayButtonToggle(true);
			doSelectButton((Integer) application.getConfiguration("CurrentSound", CHINESE_SOUND));
		} else {
			defaultMusicSetting();
		}
	}

	@Override
	public void setTitleText(String string) {
		mainTitleTextView.setText(string);
	}
	

	@Override
	protected void doSubMenuButtonSelect(ImageButton view) {
		switch (view.getId()) {
		case R.id.SubMenu01Button:
			subMenu01Button.setImageResource(R.drawable.btn_menu_05_on);
			subMenu01Button.setClickable(false);
			subMenu02Button.setImageResource(R.drawable.btn_menu_06);
			subMenu02Button.setClickable(true);
			currentSound = CHINESE_SOUND;
			break;
		case R.id.SubMenu02Button:
			subMenu01Button.setImageResource(R.drawable.btn_menu_05);
			subMenu01Button.setClickable(true);
			subMenu02Button.setImageResource(R.drawable.btn_menu_06_on);
			subMenu02Button.setClickable(false);
			currentSound = KOREAN_SOUND;
			break;
		default:
			break;
		}
		// 플레이 정지
		doPlayerStop();

		// 곡내용 변경
		setLoadMusic(currentSound);
		
		// 플레이 시작
		doPlayerStart();
		
	}

	@Override
	public void setViewer() {
		currentViewer = SUTRA_READER;
	}

	@Override
	protected void goHome() {
		// The shared player is released before leaving; the HOME action is started after finish.
		mPlayer.release();
		finish();
		startActivity(new Intent("kr.obdanor.sutraplayer.action.HOME"));
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}
}
