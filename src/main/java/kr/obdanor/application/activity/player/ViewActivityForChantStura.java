/*
 * Hosts the shared sutra player screen. It sets the player layout, binds the common views, links
 * the volume seek bar to the player and dispatches taps by view id through onClickHandler. Toggle
 * state lives in view tags, where SELECTED means open or playing and a null tag counts as
 * UNSELECTED. Playback goes through setLoadMusic, which replaces mPlayer, then doPlayerStart,
 * doPlayerPause and doPlayerStop, which share mSeek as the resume position. Subclasses add body
 * content and override the empty hooks doSubMenuButtonSelect, goHome, doHandlerStart and
 * doHandlerStop.
 */
package kr.obdanor.application.activity.player;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kr.obdanor.application.R;
import kr.obdanor.application.customwidget.VerticalSeekBar;

public class ViewActivityForChantStura extends ChantSturaActivity {

	protected LinearLayout topLinearLayout;
	protected LinearLayout bottomControlLinearLayout;
	protected LinearLayout mediaControlLinearLayout;
	protected LinearLayout subMenuLinearLayout;
	protected LinearLayout bodyLinearLayout;
	protected LinearLayout subContentLinearLayout;
	protected TextView mainTitleTextView;
	protected ImageView sturaTextImageView;
	protected ImageButton subMenu01Button;
	protected ImageButton subMenu02Button;
	protected ImageButton volumnButton;
	protected ImageButton playButton;
	protected ImageButton menuButton;
	protected ImageButton homeButton;
	protected Animation volumnAnimation;
	protected Animation subMenuAnimation;
	protected Animation topAnimation;
	protected Animation bottomAnimation;
	protected VerticalSeekBar volumnSeekBar;

	/**
	 * Tag values for toggle views. Every check here treats a null tag like UNSELECTED, so a view
	 * starts closed or stopped until its first tap.
	 */
	protected final int UNSELECTED = 0;
	protected final int SELECTED = 1;

	/**
	 * Position handed to mPlayer.play. doPlayerPause saves it, while doPlayerStop and track
	 * completion reset it to 0.
	 */
	protected int mSeek = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before the findViewById calls below, or they would find nothing.
		setContentView(R.layout.default_sutra_player);

		bodyLinearLayout = findViewById(R.id.BodyLinearLayout);
		subContentLinearLayout = findViewById(R.id.SubContentLinearLayout);
		topLinearLayout = findViewById(R.id.TopLinearLayout);
		subMenuLinearLayout = findViewById(R.id.SubMenuLinearLayout);
		bottomControlLinearLayout = findViewById(R.id.BottomControlLinearLayout);
		mediaControlLinearLayout = findViewById(R.id.MediaControlLinearLayout);
		mainTitleTextView = findViewById(R.id.MainTitleTextView);
		sturaTextImageView = findViewById(R.id.SutraTextImageView);
		subMenu01Button = findViewById(R.id.SubMenu01Button);
		subMenu02Button = findViewById(R.id.SubMenu02Button);
		volumnButton = findViewById(R.id.VolumnImageButton);
		playButton = findViewById(R.id.PlayImageButton);
		homeButton = findViewById(R.id.HomeImageButton);
		menuButton = findViewById(R.id.MenuImageButton);
		volumnSeekBar = findViewById(R.id.VolumnSeekBar);

		// The bar runs from 0 to 100 and starts at full, and each change passes the raw progress
		// value straight to mPlayer.setVolume.
		volumnSeekBar.setMax(100);
		volumnSeekBar.setProgress(100);
		volumnSeekBar
				.setOnSeekBarChangeListener(new VerticalSeekBar.OnSeekBarChangeListener() {

					public void onStopTrackingTouch(VerticalSeekBar seekBar) {

					}

					public void onStartTrackingTouch(VerticalSeekBar seekBar) {

					}

					public void onProgressChanged(VerticalSeekBar seekBar,
							int progress, boolean fromUser) {
						mPlayer.setVolume(progress);
					}
				});

	}

	/**
	 * Unknown ids fall to default and do nothing. SubMenu01 and SubMenu02 taps go to
	 * doSubMenuButtonSelect unchanged.
	 */
	public void onClickHandler(View view) {
		switch (view.getId()) {
		case R.id.BodyLinearLayout:
			doInvisibleControlView();
			break;
		case R.id.VolumnImageButton:
			// The first tap (null tag) fades in. Fade-out hides the bar too, so its old area takes
			// no touches.
			if ((view.getTag() != null) && (Integer) view.getTag() != UNSELECTED) {
				volumnAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
				view.setTag(UNSELECTED);
				volumnSeekBar.setVisibility(View.INVISIBLE);
			} else {
				volumnAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
				view.setTag(SELECTED);
				volumnSeekBar.setVisibility(View.VISIBLE);
			}
			volumnAnimation.setFillAfter(true);
			volumnSeekBar.startAnimation(volumnAnimation);
			break;
		case R.id.MenuImageButton:
			ImageButton mb = ((ImageButton) view);
			// The reader always toggles the panel. Other viewers do so only while currentSound is
			// CHINESE_SOUND; otherwise the tap flips the tag and hands the menu button to
			// doSubMenuButtonSelect.
			if (currentViewer == SUTRA_READER) {
				// Same fade toggle as the volume bar, but the panel is set to GONE and both
				// sub-menu buttons are enabled only while it is open.
				if ((view.getTag() != null) && (Integer) view.getTag() != UNSELECTED) {
					subMenuAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
					mb.setTag(UNSELECTED);
					subMenuLinearLayout.setVisibility(View.GONE);
					setSubTitleButtonToggle(false);
				} else {
					subMenuAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
					mb.setTag(SELECTED);
					subMenuLinearLayout.setVisibility(View.VISIBLE);
					setSubTitleButtonToggle(true);
				}
				subMenuAnimation.setFillAfter(true);
				subMenuLinearLayout.startAnimation(subMenuAnimation);
			} else {
				if (currentSound == CHINESE_SOUND) {
					if ((view.getTag() != null) && (Integer) view.getTag() != UNSELECTED) {
						subMenuAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
						mb.setTag(UNSELECTED);
						subMenuLinearLayout.setVisibility(View.GONE);
						setSubTitleButtonToggle(false);
					} else {
						subMenuAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_in);
						mb.setTag(SELECTED);
						subMenuLinearLayout.setVisibility(View.VISIBLE);
						setSubTitleButtonToggle(true);
					}
					subMenuAnimation.setFillAfter(true);
					subMenuLinearLayout.startAnimation(subMenuAnimation);
				} else {
					if ((view.getTag() != null) && (Integer) view.getTag() != UNSELECTED) {
						mb.setTag(UNSELECTED);
					} else {
						mb.setTag(SELECTED);
					}
					doSubMenuButtonSelect(mb);
				}
			}
			break;
		case R.id.HomeImageButton:
			goHome();
			break;
		// 재생+정지 이중 버튼
		case R.id.PlayImageButton:
			// doPlayButtonToggle sets the tag to SELECTED while playing, so a tap then pauses;
			// otherwise playback starts from mSeek.
			if ((view.getTag() != null) && (Integer) view.getTag() != UNSELECTED) {
				doPlayerPause();
			} else {
				doPlayerStart();
			}
			break;
		case R.id.SubMenu01Button:
			doSubMenuButtonSelect((ImageButton) view);
			break;
		case R.id.SubMenu02Button:
			doSubMenuButtonSelect((ImageButton) view);
			break;
		default:
			break;
		}
	}

	/**
	 * Enables or disables both sub-menu buttons together, in step with the panel being open or
	 * closed.
	 */
	protected void setSubTitleButtonToggle(boolean clickable) {
		subMenu01Button.setClickable(clickable);
		subMenu02Button.setClickable(clickable);
	}

	/**
	 * Only CHINESE_SOUND and KOREAN_SOUND are recognized; any other index leaves the buttons and
	 * currentSound unchanged.
	 */
	protected void doSelectButton(int index) {
		switch (index) {
		case CHINESE_SOUND:
			subMenu01Button.setImageResource(R.drawable.btn_menu_05_on);
			subMenu01Button.setClickable(false);
			subMenu02Button.setImageResource(R.drawable.btn_menu_06);
			subMenu02Button.setClickable(true);
			currentSound = index;
			break;
		case KOREAN_SOUND:
			subMenu01Button.setImageResource(R.drawable.btn_menu_05);
			subMenu01Button.setClickable(true);
			subMenu02Button.setImageResource(R.drawable.btn_menu_06_on);
			subMenu02Button.setClickable(false);
			currentSound = index;
			break;
		default:
			break;
		}
	}

	/**
	 * Empty hook run after every start. The stop hook below runs after every pause and stop.
	 */
	protected void doHandlerStart() {

	}
	
	protected void doHandlerStop() {
		
	}

	/**
	 * Keeps the tag and icon in step, so a playing state shows the pause icon and a tap on it
	 * pauses.
	 */
	protected void doPlayButtonToggle(boolean playing) {
		if (playing) {
			playButton.setTag(SELECTED);
			playButton.setImageResource(R.drawable.btn_pause);
		} else {
			playButton.setTag(UNSELECTED);
			playButton.setImageResource(R.drawable.btn_play);
		}
	}

	protected void doPlayerStart() {
		// Resumes at mSeek, which is 0 after a stop or completion and the saved position after a
		// pause.
		mPlayer.play(mSeek);
		doPlayButtonToggle(true);
		doHandlerStart();
	}

	protected void doPlayerPause() {
		mPlayer.pause();
		// Read after pausing so the next doPlayerStart continues from the same spot.
		mSeek = mPlayer.getPlaySeek();
		doPlayButtonToggle(false);
		doHandlerStop();
	}

	protected void doPlayerStop() {
		mPlayer.stop();
		// Resetting here makes the next start, for example after a track switch, begin at 0.
		mSeek = 0;
		doPlayButtonToggle(false);
		doHandlerStop();
	}

	/**
	 * Empty in this class, so sub-menu taps, and menu taps on a non-Chinese track, have no effect
	 * unless a subclass overrides this.
	 */
	protected void doSubMenuButtonSelect(ImageButton view) {

	}

	/**
	 * Toggles the full-screen view, where a SELECTED body tag means the bars are hidden. With a
	 * null tag the first call hides them: it slides the top bar up and the bottom bar down,
	 * disables the four control buttons and the sub-menu buttons, and sets the tag to SELECTED.
	 * The next call slides the bars back and re-enables the controls. The volume bar and sub-menu
	 * panel are closed first in both directions.
	 */
	protected void doInvisibleControlView() {
		doVolumnInvisible();
		doSubMenuInvisible();

		final Animation fade_in = AnimationUtils.loadAnimation(mContext,
				R.anim.fade_in);
		final Animation fade_out = AnimationUtils.loadAnimation(mContext,
				R.anim.fade_out);
		// Fill-after keeps each view at its animation's final state instead of snapping back.
		fade_in.setFillAfter(true);
		fade_out.setFillAfter(true);

		if ((bodyLinearLayout.getTag() != null)
				&& (Integer) bodyLinearLayout.getTag() != UNSELECTED) {
			topAnimation = AnimationUtils
					.loadAnimation(mContext, R.anim.slide_top_down);
			bottomAnimation = AnimationUtils.loadAnimation(mContext,
					R.anim.slide_bottom_up);
			// Made visible again before it slides in, since the hide path left it GONE.
			mediaControlLinearLayout.setVisibility(View.VISIBLE);
			bodyLinearLayout.setTag(UNSELECTED);
			// The sub-menu buttons stay disabled here and only come back when the menu panel is
			// reopened.
			menuButton.setClickable(true);
			homeButton.setClickable(true);
			playButton.setClickable(true);
			volumnButton.setClickable(true);
		} else {
			topAnimation = AnimationUtils.loadAnimation(mContext,
					R.anim.slide_top_up);
			bottomAnimation = AnimationUtils.loadAnimation(mContext,
					R.anim.slide_bottom_down);
			// While the bottom bar slides away, the sub-content fades out. When the slide ends,
			// the media bar is removed from layout and the sub-content fades back in.
			bottomAnimation.setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation animation) {
					subContentLinearLayout.startAnimation(fade_out);
				}

				public void onAnimationRepeat(Animation animation) {

				}

				public void onAnimationEnd(Animation animation) {
					mediaControlLinearLayout.setVisibility(View.GONE);
					subContentLinearLayout.startAnimation(fade_in);
				}
			});
			bodyLinearLayout.setTag(SELECTED);
			menuButton.setClickable(false);
			homeButton.setClickable(false);
			playButton.setClickable(false);
			volumnButton.setClickable(false);
			setSubTitleButtonToggle(false);
		}

		topAnimation.setFillAfter(true);
		bottomAnimation.setFillAfter(true);

		topLinearLayout.startAnimation(topAnimation);
		mediaControlLinearLayout.startAnimation(bottomAnimation);
	}

	/**
	 * Does nothing unless the volume bar is open. It never opens the bar.
	 */
	private void doVolumnInvisible() {
		if (volumnButton.getTag() != null && (Integer) volumnButton.getTag() == SELECTED) {
			volumnAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
			volumnButton.setTag(UNSELECTED);
			volumnSeekBar.setVisibility(View.INVISIBLE);
			volumnAnimation.setFillAfter(true);
			volumnSeekBar.startAnimation(volumnAnimation);
		}
	}

	private void doSubMenuInvisible() {
		// Follows the same viewer and sound branches as the menu tap. On a non-reader screen with
		// a non-Chinese track, only the tag is cleared, since the panel was never shown there.
		if (currentViewer == SUTRA_READER) {
			if (menuButton.getTag() != null && (Integer) menuButton.getTag() == SELECTED) {
				subMenuAnimation = AnimationUtils.loadAnimation(mContext, R.anim.fade_out);
				menuButton.setTag(UNSELECTED);
				subMenuLinearLayout.setVisibility(View.GONE);
				subMenuAnimation.setFillAfter(true);
				subMenuLinearLayout.startAnimation(subMenuAnimation);
			}
		} else {
			if (currentSound == CHINESE_SOUND) {
				if (menuButton.getTag() != null
						&& (Integer) menuButton.getTag() == SELECTED) {
					subMenuAnimation = AnimationUtils.loadAnimation(mContext,
							R.anim.fade_out);
					menuButton.setTag(UNSELECTED);
					subMenuLinearLayout.setVisibility(View.GONE);
					subMenuAnimation.setFillAfter(true);
					subMenuLinearLayout.startAnimation(subMenuAnimation);
				}
			} else {
				menuButton.setTag(UNSELECTED);
			}
		}
	}

	protected void setSubTitleEffector(boolean clickable) {

	}

	@Override
	public void onBackPressed() {
		// Back does the same as the home button. The base goHome is empty, so here a back press
		// does nothing unless a subclass overrides goHome.
		goHome();
	}

	protected void goHome() {

	}

	/**
	 * For a known id, the application builds its shared player from that raw track and mPlayer is
	 * re-read from it. Any other id keeps the current mPlayer and only re-registers the completion
	 * listener.
	 */
	protected void setLoadMusic(int id) {
		switch (id) {
		case CHINESE_SOUND:
			application.setmPlayer(R.raw.banya_china);
			mPlayer = application.getmPlayer();
			break;
		case KOREAN_SOUND:
			application.setmPlayer(R.raw.banya_hangul_435);
			mPlayer = application.getmPlayer();
			break;
		default:
			break;
		}

		// On completion the track restarts from 0 and the button shows pause again, so playback
		// loops until paused or stopped.
		mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mSeek = 0;
				mPlayer.play(mSeek);
				playButton.setTag(SELECTED);
				playButton.setImageResource(R.drawable.btn_pause);
			}
		});

	}

	/**
	 * Needs at least three ids, in this order: menu, sub-menu 1, sub-menu 2. Fewer ids throw
	 * ArrayIndexOutOfBoundsException.
	 */
	protected void setMenuImageChange(Integer... id) {
		menuButton.setImageResource(id[0]);
		subMenu01Button.setImageResource(id[1]);
		subMenu02Button.setImageResource(id[2]);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Saves each sub-menu button's tag state as a boolean configuration value, where a null or
		// UNSELECTED tag is stored as false.
		if(subMenu01Button.getTag() != null && (Integer)subMenu01Button.getTag() == SELECTED) {
			application.setConfiguration("IS_SELECTED_SUBMENU01", true);
		} else {
			application.setConfiguration("IS_SELECTED_SUBMENU01", false);
		}
		if(subMenu02Button.getTag() != null && (Integer)subMenu02Button.getTag() == SELECTED) {
			application.setConfiguration("IS_SELECTED_SUBMENU02", true);
		} else {
			application.setConfiguration("IS_SELECTED_SUBMENU02", false);
		}
	}
	
}
