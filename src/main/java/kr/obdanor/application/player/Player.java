/*
 * Wraps one MediaPlayer created from a raw resource and forwards playback calls to it, with
 * positions and durations in milliseconds. Construct it, then call play or start, and call release
 * when done.
 */
package kr.obdanor.application.player;

import android.content.Context;
import android.media.MediaPlayer;

public class Player {
	public MediaPlayer mediaPlayer;
	
	public Player(Context context, int resId) {
		mediaPlayer = MediaPlayer.create(context, resId);
	}
	
	public void play(final int seek) {
		mediaPlayer.seekTo(seek);
		mediaPlayer.start();
	}
	
	public void start() {
		mediaPlayer.start();
	}
	
	public void stop() {
		mediaPlayer.stop();
	}
	
	public void pause() {
		mediaPlayer.pause();
	}
	
	public void mute() {
		mediaPlayer.setVolume(0, 0);
	}
	
	public void setVolume(int volumeSize) {
		// Maps a 0–100 scale to the 0.0–1.0 gain MediaPlayer expects, using the same value for
		// both channels; 50 gives 0.5.
		mediaPlayer.setVolume((float) (volumeSize * 0.01), (float) (volumeSize * 0.01));
	}
	
	public int getPlaySeek() {
		int returnValue = 0;
		
		// Errors such as an illegal player state are logged and reported as position 0.
		try {
			returnValue = mediaPlayer.getCurrentPosition();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;
	}
	
	public boolean isPlaying() {
		boolean returnValue = false;
		
		// Failures are logged and reported as not playing.
		try {
			returnValue = mediaPlayer.isPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return returnValue;		
	}
	
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
		}
	}
	
	public void setOnCompletionListener(final MediaPlayer.OnCompletionListener onCompletionListener) {	
		mediaPlayer.setOnCompletionListener(onCompletionListener);
	}
	
	public long getTotalTime() {
		return mediaPlayer.getDuration();
	}
}
