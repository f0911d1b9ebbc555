// Stand-in for Play services' GoogleApiClient (com.google.android.gms.common.api): connect() reports onConnected on the main looper (the services are served by the stand-ins, so a connection never fails); enableAutoManage connects at the activity's start and disconnects at its stop.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(@Nullable Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(@NonNull ConnectionResult result);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final List<ConnectionCallbacks> connectionCallbacks;
    private boolean connected;
    private boolean connecting;
    private int connectGeneration;
    private LifecycleEventObserver autoManager;

    GoogleApiClient(Context context, List<ConnectionCallbacks> connectionCallbacks) {
        this.context = context;
        this.connectionCallbacks = connectionCallbacks;
    }

    public Context getContext() {
        return context;
    }

    public void connect() {
        if (connected || connecting) {
            return;
        }
        connecting = true;
        final int generation = ++connectGeneration;
        // Unlike the library, a connection never fails, so no OnConnectionFailedListener is ever
        // called; the generation check drops a post overtaken by disconnect.
        mainHandler.post(() -> {
            if (generation != connectGeneration) {
                return;
            }
            connecting = false;
            connected = true;
            for (ConnectionCallbacks callbacks : new ArrayList<>(connectionCallbacks)) {
                callbacks.onConnected(null);
            }
        });
    }

    /** Location requests made through this client stop with it. */
    public void disconnect() {
        connectGeneration++;
        connecting = false;
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /** The activity no longer connects and disconnects this client. */
    public void stopAutoManage(@NonNull FragmentActivity activity) {
        // Unlike the library's stopAutoManage, which also disconnects the client, this only
        // removes the lifecycle observer and leaves the connection as it was.
        activity.getLifecycle().removeObserver(autoManager);
    }

    public static final class Builder {
        private final Context context;
        private final List<ConnectionCallbacks> connectionCallbacks = new ArrayList<>();
        private FragmentActivity autoManageActivity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addApi(Api api) {
            // The api is ignored, and unlike the library, build() does not demand at least one
            // addApi call; every client serves every API here.
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            connectionCallbacks.add(callbacks);
            return this;
        }

        /** The listener would hear of failures that cannot be resolved; here none happen. */
        public Builder enableAutoManage(FragmentActivity activity, @Nullable OnConnectionFailedListener listener) {
            autoManageActivity = activity;
            return this;
        }

        public GoogleApiClient build() {
            final GoogleApiClient client = new GoogleApiClient(context, connectionCallbacks);
            if (autoManageActivity != null) {
                client.autoManager = (source, event) -> {
                    if (event == Lifecycle.Event.ON_START) {
                        client.connect();
                    } else if (event == Lifecycle.Event.ON_STOP) {
                        client.disconnect();
                    }
                };
                autoManageActivity.getLifecycle().addObserver(client.autoManager);
            }
            return client;
        }
    }
}
