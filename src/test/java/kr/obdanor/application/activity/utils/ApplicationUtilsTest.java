/*
 * Checks that getTimeConvert turns "mm:ss" into milliseconds, 01:30 into 90000, and returns 0 for
 * text it cannot parse.
 */
package kr.obdanor.application.activity.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The "mm:ss" rule that the subtitle sync times rest on. */
public class ApplicationUtilsTest {

	@Test
	public void syncTimesTurnIntoMillisecondsAndBadOnesIntoZero() {
		assertEquals(90000, ApplicationUtils.getTimeConvert("01:30"));
		assertEquals(0, ApplicationUtils.getTimeConvert("00:00"));
		assertEquals(0, ApplicationUtils.getTimeConvert("soon"));
	}
}
