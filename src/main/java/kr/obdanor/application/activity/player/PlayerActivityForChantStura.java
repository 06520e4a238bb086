/*
 * Plays a chant track while showing synced subtitles and a slideshow of shuffled asset images.
 * Each resume picks the sound from the intent action, loads its sync times and subtitle arrays,
 * and shuffles the file names under the contents asset folder. It then either takes over the
 * application's player if that is still playing or starts a new one. Two handler tasks follow: one
 * maps the play position to a sync index each second and flips in the matching subtitles, and the
 * other swaps images at an interval spread over the track. doHandlerStop cancels both on pause,
 * and the controls hide after four seconds.
 */
package kr.obdanor.application.activity.player;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import android.widget.ViewSwitcher;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kr.obdanor.application.R;
import kr.obdanor.application.activity.utils.ApplicationUtils;

public class PlayerActivityForChantStura extends ViewActivityForChantStura
		implements FunctionForCustomChantSutra, ViewSwitcher.ViewFactory {
	
	/**
	 * Set when resuming onto a track that is already playing, so the first lookup can pick the
	 * subtitle whose time has passed; it is cleared once a subtitle is shown.
	 */
	private boolean isFromBackground = false;
	private String[] originalSubTitleArray;
	private String[] speakSubTitleArray;
	private TextView origianlSubTitle;
	private TextView speakSubTitle;
	private ViewFlipper originalFlipper;
	private ViewFlipper speakFlipper;
	
	private Handler subTitleHandler = new Handler();
	private Handler contentChangeHandler = new Handler();
	private Handler controlHideHandler = new Handler();
	
	private Integer[] syncTimeArray;
	/**
	 * -2 means no new subtitle on this tick; values from 0 index the subtitle arrays.
	 */
	private int syncIndex = -2;
	/**
	 * The seek of the previous tick. A sync time after it and up to the current seek counts as
	 * reached.
	 */
	private int polledSeek = -1;
	/**
	 * Position in shuffleList of the next image to show.
	 */
	private int contentsIndex = 0;
	private String[] contentFileNameArray;
	private int contentsSize;
	/**
	 * Milliseconds between image changes, recomputed on every resume from the track length and the
	 * image count.
	 */
	private int contentsDelayTime;
	private ImageSwitcher contentsImageSwitcher;
	
	private List<String> shuffleList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		bodyLinearLayout.addView(mInflater.inflate(R.layout.chant_sutra_body_player, null));
		subContentLinearLayout.addView(mInflater.inflate(R.layout.subtitle_content, null),
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		initSetting();
		origianlSubTitle = findViewById(R.id.OrigianlSubTitleTextView);
		originalFlipper = findViewById(R.id.OriginalViewFlipper);
		originalFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
		originalFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_out));
		speakSubTitle = findViewById(R.id.SpeakSubTitleTextView);
		speakFlipper = findViewById(R.id.SpeakViewFlipper);
		speakFlipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_in));
		speakFlipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.fade_out));
		contentsImageSwitcher = findViewById(R.id.ContentsImageSwitcher);
		contentsImageSwitcher.setFactory(this);
		contentsImageSwitcher.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_long_in));
		contentsImageSwitcher.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_long_out));
	}
	
	/**
	 * Loads the track for the current sound through the base class; it is called only when no
	 * player is playing.
	 */
	private void defaultMusicSetting() {
		if (currentSound == CHINESE_SOUND)
			setLoadMusic(CHINESE_SOUND);
		else 
			setLoadMusic(KOREAN_SOUND);
	}
	
	/**
	 * Returns the index of the last sync time reached since the previous call, that is after its
	 * seek and up to currentSeek, else -2; a seek behind the previous one counts from itself. After
	 * returning from the background, a seek between two times picks the earlier one. Example: times
	 * {0, 5000, 9000}, previous seek 6000, seek 7000 gives 1 from the background and -2 otherwise.
	 * Times must ascend.
	 */
	private int getSyncTimeIndex(int currentSeek) {
		int resultValue = -2;
		int size = syncTimeArray.length;
		// After a backward seek the window starts just below the new seek, so a time equal to it
		// still counts. Example: previous 9000, seek 5000 gives fromSeek 4999, so a time of 5000
		// matches.
		int fromSeek = currentSeek < polledSeek ? currentSeek - 1 : polledSeek;
		polledSeek = currentSeek;
		for (int index = 0; index < size; index++) {
			// At index 0 this stays 0, so the background check there can never succeed.
			int beforeIndex = 0;
			if (index > 0)
				beforeIndex = index - 1;
			// Requiring the next time to lie beyond the seek makes the match the last time
			// reached, not an earlier one that is also inside the window.
			if (syncTimeArray[index] > fromSeek && syncTimeArray[index] <= currentSeek
					&& (index + 1 == size || syncTimeArray[index + 1] > currentSeek)) {
				resultValue = index;
				break;
			} else if (isFromBackground) {
				if (currentSeek >= syncTimeArray[beforeIndex] &&
						currentSeek < syncTimeArray[index]) {
					resultValue = beforeIndex;
					break;
				}
			}
		}
		return resultValue;
	}
	
	/**
	 * Only the Chinese sound loads pronunciation subtitles, and onNextFlipper reads them only for
	 * that sound.
	 */
	private void setSubTitleData() {
		if (currentSound == KOREAN_SOUND) {
			syncTimeArray = getSyncTimeArrayData(R.array.KoreaSyncTimes);
			originalSubTitleArray = getOriginalSubTileData(R.array.KoreaOriginalSubTiles);
		} else {
			syncTimeArray = getSyncTimeArrayData(R.array.ChinaSyncTimes);
			originalSubTitleArray = getOriginalSubTileData(R.array.ChinaOriginalSubTiles);
			speakSubTitleArray = getSpeakSubTileData(R.array.ChinaSpeakSubTiles);
		}
	}
	
	private String[] getOriginalSubTileData(int resid) {
		return mContext.getResources().getStringArray(resid);
	}

	private String[] getSpeakSubTileData(int resid) {
		return mContext.getResources().getStringArray(resid);
	}
	
	/**
	 * The index comes from the sync times, so each subtitle array needs at least as many entries
	 * as there are times.
	 */
	private void onNextFlipper(int syncIndex) {
		if (currentSound != KOREAN_SOUND) {
			origianlSubTitle.setText(originalSubTitleArray[syncIndex]);
			originalFlipper.showNext();
			speakSubTitle.setText(speakSubTitleArray[syncIndex]);
			speakFlipper.showNext();
		} else {
			origianlSubTitle.setText(originalSubTitleArray[syncIndex]);
			originalFlipper.showNext();
		}
	}
	
	/**
	 * Converts each time string with ApplicationUtils.getTimeConvert, and stores the result in
	 * syncTimeArray as well as returning it.
	 */
	private Integer[] getSyncTimeArrayData(int resid) {
		String subTileOri[] = mContext.getResources().getStringArray(resid);
		final int size = subTileOri.length;
		syncTimeArray = new Integer[size];
		for(int index =0; index < size;index++){
			syncTimeArray[index] = ApplicationUtils.getTimeConvert(subTileOri[index]);
		}
		return syncTimeArray;
	}
	
	private void initSetting() {
		setViewer();
		setMenuImageChange(R.drawable.con_btn_text, 
				R.drawable.btn_menu_02, 
				R.drawable.btn_menu_03);
	}
	
	/**
	 * Both tasks start 100 ms after this call; removing them first keeps a repeated start from
	 * running two copies of each task.
	 */
	protected void doHandlerStart() {
		super.doHandlerStart();
		contentChangeHandler.removeCallbacks(contentUpdateTimeTask);
		contentChangeHandler.postDelayed(contentUpdateTimeTask, 100);
		
		subTitleHandler.removeCallbacks(subTitleUpdateTimeTask);
		subTitleHandler.postDelayed(subTitleUpdateTimeTask, 100);
	}
	
	protected void doHandlerStop() {
		super.doHandlerStop();
		// Resetting contentsIndex makes the slideshow begin again from the first shuffled image on
		// the next start.
		syncIndex = 0;
		contentsIndex = 0;
		contentChangeHandler.removeCallbacks(contentUpdateTimeTask);
		subTitleHandler.removeCallbacks(subTitleUpdateTimeTask);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Order matters: the play type decides which subtitle arrays load, and the shuffle list
		// must exist before contentsSize is read.
		setPlayTypeByIntent();
		setSubTitleData();
		setContentNameByShuffle();
		
		if (application.isCreatePlayer() && application.getmPlayer().isPlaying()) {
			mPlayer = application.getmPlayer();
			doPlayButtonToggle(true);
			isFromBackground = true;
			
			// The select call toggles, so a button still on from before this resume is turned off
			// first.
			if ((Boolean) application.getConfiguration("IS_SELECTED_SUBMENU01", false)) {
				subMenu01Button.setTag(UNSELECTED);
				doSubMenuButtonSelect(subMenu01Button);
			}
			if ((Boolean) application.getConfiguration("IS_SELECTED_SUBMENU02", false)) {
				subMenu02Button.setTag(UNSELECTED);
				doSubMenuButtonSelect(subMenu02Button);
			}
			
			doHandlerStart();
		} else {
			// No track is playing: load the current sound, press play, and turn the original
			// subtitles on through the toggle.
			defaultMusicSetting();
			onClickHandler(playButton);
			subMenu01Button.setTag(UNSELECTED);
			doSubMenuButtonSelect(subMenu01Button);
		}
		
		// Example for the formula below: a 180000 ms track and 12 images give 180 * 1000 / 12 =
		// 15000 ms per image.
		contentsSize = shuffleList.size();
		// Spread the content images evenly over the whole track length
		contentsDelayTime = Math.round(mPlayer.getTotalTime() / 1000L) * 1000 / contentsSize;
		
		// The controls hide 4 seconds after every resume; onPause removes a hide still waiting.
		controlHideHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				doInvisibleControlView();
			}
		}, 4000);
	}
	
	private void setContentNameByShuffle() {
		try {
			// Each resume lists and reshuffles the asset names, so the image order changes every
			// time the screen returns.
			contentFileNameArray = getAssets().list("contents");
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Arrays.asList is backed by the array, so shuffling the list also reorders
		// contentFileNameArray.
		shuffleList = Arrays.asList(contentFileNameArray);
		Collections.shuffle(shuffleList);
	}
	
	private void setPlayTypeByIntent() {
		// Any other action leaves currentSound unchanged and the title untouched.
		if ("kr.obdanor.sutraplayer.action.CHINESE_SOUND_PLAYER".equals(getIntent().getAction())) {
			currentSound = CHINESE_SOUND;
			setTitleText("한문 독경");
		} else if ("kr.obdanor.sutraplayer.action.KOREAN_SOUND_PLAYER".equals(getIntent().getAction())) {
			currentSound = KOREAN_SOUND;
			setTitleText("한글 독경");
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Stops both update tasks and drops a control hide that is still waiting, so nothing
		// touches the views while paused.
		doHandlerStop();
		controlHideHandler.removeCallbacksAndMessages(null);
	}
	
	@Override
	public void setTitleText(String titleStr) {
		mainTitleTextView.setText(titleStr);
	}
	
	@Override
	protected void doSubMenuButtonSelect(ImageButton button) {
		int switchBackground = 0;
		
		// A null tag counts as unselected, so the first press selects. Sub menu button 01 toggles
		// the original text flipper and button 02 the pronunciation flipper; the menu button only
		// sets its image and never changes its tag.
		if (button.getTag() != null && (Integer) button.getTag() != UNSELECTED) {
			switch (button.getId()) {
			case R.id.MenuImageButton:
				switchBackground = R.drawable.con_btn_text;
				originalFlipper.setVisibility(View.GONE);
				break;
			case R.id.SubMenu01Button:
				switchBackground = R.drawable.btn_menu_02;
				originalFlipper.setVisibility(View.GONE);
				button.setTag(UNSELECTED);
				break;
			case R.id.SubMenu02Button:
				switchBackground = R.drawable.btn_menu_03;
				speakFlipper.setVisibility(View.GONE);
				button.setTag(UNSELECTED);
				break;
			}
			
		} else {
			switch (button.getId()) {
			case R.id.MenuImageButton:
				switchBackground = R.drawable.con_btn_text;
				originalFlipper.setVisibility(View.VISIBLE);
				break;
			case R.id.SubMenu01Button:
				switchBackground = R.drawable.btn_menu_02_on;
				originalFlipper.setVisibility(View.VISIBLE);
				button.setTag(SELECTED);
				break;
			case R.id.SubMenu02Button:
				switchBackground = R.drawable.btn_menu_03_on;
				speakFlipper.setVisibility(View.VISIBLE);
				button.setTag(SELECTED);
				break;
			}
		}	
		button.setImageResource(switchBackground);
	}
	
	@Override
	public void setViewer() {
		currentViewer = SUTRA_PLAYER;
	}
	
	protected void setSubTitleEffector(boolean clickable) {
		subMenu01Button.setClickable(clickable);
		subMenu02Button.setClickable(clickable);
	}
	
	private Runnable subTitleUpdateTimeTask = new Runnable() {

		@Override
		public void run() {
			// The seek is reduced to a multiple of 1000. A late tick can pass a whole second, so
			// each tick takes the marks reached since the previous one.
			syncIndex = getSyncTimeIndex(Math.round(mPlayer.getPlaySeek() / 1000) * 1000);
			
			// Clearing isFromBackground after the first subtitle is shown limits later ticks to
			// the window since the previous seek.
			if (syncIndex > -1) {
				onNextFlipper(syncIndex);
				isFromBackground = false;
			}
			// Runs again every second until doHandlerStop removes it.
			subTitleHandler.postDelayed(this, 1000);
		}
	}; 
	
	private Runnable contentUpdateTimeTask = new Runnable() {
		public void run() {
			// Stops reposting once every image has been shown; the last image stays until the next
			// start.
			if (contentsIndex < contentsSize) {
				try {
					contentsImageSwitcher.setImageDrawable(Drawable.createFromStream(getAssets().open("contents/" + shuffleList.get(contentsIndex)), shuffleList.get(contentsIndex)));
				} catch (IOException e) {
					e.printStackTrace();
				}
				contentsIndex++;
				contentChangeHandler.postDelayed(this, contentsDelayTime);
			}
		}
	};
	
	@Override
	protected void goHome() {
		mPlayer.release();
		finish();
		startActivity(new Intent("kr.obdanor.sutraplayer.action.HOME"));
		overridePendingTransition(R.anim.layout_fade, R.anim.layout_hold);
	}

	@Override
	public View makeView() {
		// ImageSwitcher calls this to build its two image views; center crop fills the frame, and
		// black shows until an image is set.
		ImageView contentImage = new ImageView(this);
		contentImage.setBackgroundColor(Color.BLACK);
		contentImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
		contentImage.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		return contentImage;
	}
}
