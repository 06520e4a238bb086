package kr.obdanor.application.activity.player;

/**
 * Lets a chant screen set its title and record its current viewer.
 */
public interface FunctionForCustomChantSutra {
	void setTitleText(String titleStr);
	void setViewer();
}
