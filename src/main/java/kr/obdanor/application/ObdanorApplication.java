/*
 * Keeps the app's single audio Player and a private SharedPreferences store that serves as a typed
 * key-value configuration. getConfiguration and setConfiguration pick the getter or putter from
 * the runtime type of the value passed in. The phone-state listener, created in onCreate and
 * handed out by getMyPhoneStateListener, pauses the player when a call rings or goes off-hook.
 * When the call ends it resumes playback and can relaunch an activity whose action is read from
 * the same store.
 */
package kr.obdanor.application;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import kr.obdanor.application.player.Player;

public class ObdanorApplication extends Application
{
    public final String CONFIG_PREFS = "configurationSharedPreferences";
    private SharedPreferences configurationSharedPreferences;
    private SharedPreferences.Editor editor;
	private Context mContext;
	public Context getContext() {return mContext;}
	public Player mPlayer = null;
	private MyPhoneStateListener phoneListener;
	public ObdanorApplication(){
	}
	
	@Override
	public void onCreate(){
		super.onCreate();
		// Set only here, so getContext returns null and setmPlayer passes a null context until
		// onCreate has run.
		this.mContext = this;
		System.out.println("PlayerApplication.onCreate()");
		phoneListener = new MyPhoneStateListener();
	}
	
	/**
	 * The value is both the default and the type selector: getConfiguration("CallState", false)
	 * returns the stored Boolean, or false if none is stored. A null or unsupported type, such as
	 * Double, returns null.
	 */
	public Object getConfiguration(String key, Object value)
    {
        // Loads the field before the branches below read it directly.
        getConfigurationSharedPreferences();
        Object resultObject = null;
        if(value instanceof String)
            resultObject = configurationSharedPreferences.getString(key, (String)value);
        else if(value instanceof Boolean)
            resultObject = configurationSharedPreferences.getBoolean(key, (Boolean)value);
        else if(value instanceof Integer)
            resultObject = configurationSharedPreferences.getInt(key, (Integer)value);
        else if(value instanceof Float)
            resultObject = configurationSharedPreferences.getFloat(key, (Float)value);
        else if(value instanceof Long)
            resultObject = configurationSharedPreferences.getLong(key, (Long)value);
        return resultObject;
    }
    
	public SharedPreferences getConfigurationSharedPreferences()
    {
        if(configurationSharedPreferences == null)
            configurationSharedPreferences = getSharedPreferences(CONFIG_PREFS, MODE_PRIVATE);
        return configurationSharedPreferences;
    }
	
	/**
	 * Uses the same type dispatch as getConfiguration. An unsupported type commits an empty edit,
	 * and commit writes synchronously.
	 */
	public void setConfiguration(String key, Object value)
    {
        editor = getConfigurationSharedPreferences().edit();
        if(value instanceof String)
            editor.putString(key, (String)value);
        else if(value instanceof Boolean)
            editor.putBoolean(key, (Boolean)value);
        else if(value instanceof Integer)
            editor.putInt(key, (Integer)value);
        else if(value instanceof Float)
            editor.putFloat(key, (Float)value);
        else if(value instanceof Long)
            editor.putLong(key, (Long)value);
        editor.commit();
    }
	
	public Player getmPlayer() {
		return mPlayer;
	}

	/**
	 * Builds a new Player from a raw resource id, such as R.raw.banya_china, replacing the current
	 * reference.
	 */
	public void setmPlayer(int resorceId) {
		this.mPlayer = new Player(mContext, resorceId);	
	}
	
	public boolean isCreatePlayer(){
		if (mPlayer!=null)
			return true;
		else
			return false;
	}
	
	public MyPhoneStateListener getMyPhoneStateListener(){
		return phoneListener;
	}
	
	public class MyPhoneStateListener extends PhoneStateListener
	  {
	    // Set when the ringing or off-hook branch pauses playback, so idle resumes only that pause.
	    private boolean isPausedByCall = false;

	    public void onCallStateChanged(int state, String incomingNumber)
	    {
	    	if (mPlayer!=null)
	    	{
	    		switch(state)
	    		{
	    			case TelephonyManager.CALL_STATE_IDLE:
	    				// While isInformationCall is true, an idle event only clears the flag and
	    				// leaves playback alone.
	    				if ((Boolean)getConfiguration("isInformationCall", false))
	    				{
	    					setConfiguration("isInformationCall", false);
	    				}
	    				else if (isPausedByCall && !mPlayer.isPlaying())
	    				{
	    					// Resumes only a pause this listener made and only if the player is
	    					// not already playing.
	    					mPlayer.start();
	    					
		    				// True means ringing caused the pause. The flag is cleared so the
		    				// relaunch happens once, and then the activity for the stored "Action"
		    				// string, or the default shown, is started.
		    				if ((Boolean)getConfiguration("CallState", false)){
		    					setConfiguration("CallState", false);
		    					
		    					Intent intent = new Intent( String.valueOf(getConfiguration("Action", "kr.obdanor.sutraplayer.action.SUTRA_READER")) );
					            // Needed because startActivity is called from the Application
					            // context rather than an Activity.
					            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					            startActivity(intent);
		    				}
	    				}
	    				// Cleared on every idle, so a later idle cannot resume a pause made by the
	    				// user.
	    				isPausedByCall = false;
	    				break;
	    			
	    			case TelephonyManager.CALL_STATE_OFFHOOK:
	    				if (mPlayer.isPlaying()) {
	    					System.out.println("CALL_STATE_OFFHOOK");
	    					// An outgoing call stores false here. An answered incoming call skips
	    					// this branch because ringing already paused playback, so its true
	    					// value stays.
	    					setConfiguration("CallState", false);
	    					mPlayer.pause();
	    					isPausedByCall = true;
	    					}
	    				break;
	    				
	    			case TelephonyManager.CALL_STATE_RINGING:
	    				if (mPlayer.isPlaying()) {
	    					System.out.println("CALL_STATE_RINGING");
	    					setConfiguration("CallState", true);
	    					mPlayer.pause();
	    					isPausedByCall = true;
	    				}
	    				break;
	    		}
	    	}
	    }
	  }
}
