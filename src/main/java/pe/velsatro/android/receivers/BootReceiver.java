package pe.velsatro.android.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pe.velsatro.android.util.LocationFileUtils;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent action is not checked, so any broadcast delivered here triggers it.
        LocationFileUtils.onBootCompleted(context);
    }
}
