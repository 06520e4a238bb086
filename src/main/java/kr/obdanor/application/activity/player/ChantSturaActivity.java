/*
 * Base for the chant screens: it keeps the screen on, holds the inflater, context, player and
 * application shared with subclasses, and tracks the current viewer and sound. On pause it records
 * in the application configuration which screen to reopen, and the launch screen reads that to
 * return straight to a playing track. The application reference is set in onResume, which Android
 * always runs before onPause.
 */
package kr.obdanor.application.activity.player;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.WindowManager;

import kr.obdanor.application.ObdanorApplication;
import kr.obdanor.application.player.Player;

public abstract class ChantSturaActivity extends Activity {
	
	/**
	 * Distinct codes for the two sounds; currentSound holds one of them.
	 */
	protected final int CHINESE_SOUND = 16;
	protected final int KOREAN_SOUND = 17;
	
	protected static final int SUTRA_PLAYER = 1;
	protected static final int SUTRA_READER = 2;
	
	protected Player mPlayer;
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected ObdanorApplication application;
	
	protected int currentViewer = SUTRA_PLAYER;
	protected int currentSound = CHINESE_SOUND;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		mInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		mContext = this;
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		// While a track is playing, or while the CallState flag is set, the current screen stays
		// the resume target; otherwise a restart goes through the logo.
		if ((Boolean) application.getConfiguration("CallState", false) 
				|| (mPlayer != null && mPlayer.isPlaying())) {
			
			if (currentViewer == SUTRA_PLAYER) {
				if (currentSound == CHINESE_SOUND)
					application.setConfiguration("Action", "kr.obdanor.sutraplayer.action.CHINESE_SOUND_PLAYER");
				else
					application.setConfiguration("Action", "kr.obdanor.sutraplayer.action.KOREAN_SOUND_PLAYER");
				application.setConfiguration("CurrentSound", currentSound);
			} else {
				application.setConfiguration("Action", "kr.obdanor.sutraplayer.action.SUTRA_READER");
				application.setConfiguration("CurrentSound", currentSound);
			}
		} else {
			application.setConfiguration("Action", "kr.obdanor.sutraplayer.action.LOGO");
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		application = ((ObdanorApplication) getApplicationContext());
	}
}
