/*
 * Turns the platform SeekBar on its side. Width and height are swapped while measuring and sizing,
 * and the canvas is rotated before drawing. Touches are mapped to progress here instead of by the
 * base class. isTracking is true between a touch down and its up or cancel. The wrapped platform
 * listener forwards every progress change and marks it as from the user during a drag, while start
 * and stop tracking come only from onTouchEvent.
 */
package kr.obdanor.application.customwidget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged vertically: the top is the maximum. It reports to its own listener,
 * both for setProgress and for a drag.
 */
public class VerticalSeekBar extends SeekBar {

	public interface OnSeekBarChangeListener {
		void onProgressChanged(VerticalSeekBar seekBar, int progress, boolean fromUser);

		void onStartTrackingTouch(VerticalSeekBar seekBar);

		void onStopTrackingTouch(VerticalSeekBar seekBar);
	}

	private OnSeekBarChangeListener listener;
	/**
	 * Read by the wrapped listener, because progress set from a drag reaches it with fromUser
	 * false.
	 */
	private boolean isTracking = false;

	public VerticalSeekBar(Context context) {
		super(context);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		listener = l;
		// The SeekBar reports each progress change; a change during a drag comes from the user.
		super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (listener != null)
					listener.onProgressChanged(VerticalSeekBar.this, progress, fromUser || isTracking);
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			public void onStopTrackingTouch(SeekBar seekBar) {
			}
		});
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Hands the base class the sizes swapped, so its track runs along the view's height.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		// Measures with the specs swapped, then swaps the result back so the view takes a tall
		// shape.
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected synchronized void onDraw(Canvas c) {
		// Rotating by -90 sends the drawing above the view, and shifting by minus the height
		// brings it back: drawing x 0 lands at the bottom and x height at the top.
		c.rotate(-90);
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Skipping touches before layout keeps setProgressFromY from dividing by a zero height.
		if (!isEnabled() || getHeight() == 0)
			return false;

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			isTracking = true;
			if (listener != null)
				listener.onStartTrackingTouch(this);
			setProgressFromY(event.getY());
			break;
		case MotionEvent.ACTION_MOVE:
			setProgressFromY(event.getY());
			break;
		case MotionEvent.ACTION_UP:
			setProgressFromY(event.getY());
			isTracking = false;
			if (listener != null)
				listener.onStopTrackingTouch(this);
			break;
		case MotionEvent.ACTION_CANCEL:
			isTracking = false;
			if (listener != null)
				listener.onStopTrackingTouch(this);
			break;
		}
		return true;
	}

	private void setProgressFromY(float y) {
		// Top is max and bottom is 0; for example, max 100, height 400, y 100 gives 100 -
		// (int)(100 * 100 / 400) = 75.
		setProgress(getMax() - (int) (getMax() * y / getHeight()));
		// The thumb is placed from the swapped size, so it is placed again for the new progress.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}
}
