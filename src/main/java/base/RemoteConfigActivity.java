/*
 * Replaces the remoteConfig set by the parent's onCreate with what ConfigUtil.fetchRemoteConfig
 * returns, passing no callback.
 */
package base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import pe.velsatro.android.util.ConfigUtil;

/**
 * A screen that asks for fresh remote config values as it is created; remoteConfig serves them
 * once they are activated.
 */
public class RemoteConfigActivity extends BaseActivity2 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteConfig = ConfigUtil.fetchRemoteConfig(null);
    }
}
