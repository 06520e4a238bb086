/*
 * Converts a minutes:seconds string into milliseconds.
 */
package kr.obdanor.application.activity.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class ApplicationUtils {
	
	public static int getTimeConvert(String time) {
		String basicTime = "00:00";
		DateFormat df = new SimpleDateFormat("mm:ss");
		long diff = 0;
		try {
			// Subtracting the parsed "00:00" cancels the epoch and time-zone offset, so "01:30"
			// gives 90000; unparseable input leaves 0.
			diff = df.parse(time).getTime() - df.parse(basicTime).getTime();
		} catch (ParseException ex) {}
		return (int) diff;
	}
}
