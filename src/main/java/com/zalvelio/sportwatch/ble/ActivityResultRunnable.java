/*
 * Runs on the UI thread when an activity result comes back. It hands the result to the shared
 * static callback, which must be a BluetoothEnabler or the cast throws, and then always finishes
 * the activity.
 */
package com.zalvelio.sportwatch.ble;

import android.content.Intent;

class ActivityResultRunnable implements Runnable {
	final AsistActivity activity;
	final int resultCode; 
	final int requestCode; 
	final Intent data;
	ActivityResultRunnable(AsistActivity activity, 
			int resultCode, 
			int requestCode, 
			Intent data){
		this.activity = activity;
		this.resultCode = resultCode;
		this.requestCode = requestCode;
		this.data = data;
	}
	
	@Override
	public void run() {
		if(AsistActivity.callback != null){
			((BluetoothEnabler)AsistActivity.callback).onActivityResult(resultCode, requestCode, data);
		}
		activity.finish();
	}
}
