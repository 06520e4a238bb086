package kr.obdanor.application.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import kr.obdanor.application.ObdanorApplication;

public class ServiceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(final Context context, final Intent intent) {
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Registers the application's shared call-state listener on every broadcast; the cast
		// requires the application context to be ObdanorApplication.
		tel.listen(((ObdanorApplication) context.getApplicationContext()).getMyPhoneStateListener(), PhoneStateListener.LISTEN_CALL_STATE);
	}
}
