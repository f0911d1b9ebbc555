/*
 * Runnable posted by BaseActivity 5000 ms after the location dialog opens; unless cancelled first,
 * it clears the shared in-progress flag and reports false to the callback.
 */
package pe.velsatro.android.ui;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

class LocationTimeoutTask implements Runnable{
	final BaseActivity owner;
	final AtomicBoolean enabled;
	final BaseActivity.ResultCallback2 callback;
	LocationTimeoutTask(BaseActivity owner,AtomicBoolean enabled, BaseActivity.ResultCallback2 callback){
		this.owner = owner;
		this.enabled=enabled;
		this.callback=callback;
	}
	@Override
	public void run(){
		Logger.log("checkLocationSettings","Location prompt dialog return timeout");
		enabled.set(false);
		if(callback!=null) callback.onResult(false);
	}
}
