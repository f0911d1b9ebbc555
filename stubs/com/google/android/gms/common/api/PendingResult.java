// Stand-in for Play services' PendingResult (com.google.android.gms.common.api): a result of the old GoogleApiClient APIs, handed to the ResultCallback on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

public class PendingResult<R extends Result> {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(final ResultCallback<? super R> callback) {
        mainHandler.post(() -> callback.onResult(result));
    }

    /** The result is ready at once here, so the time limit is never reached. */
    public void setResultCallback(ResultCallback<? super R> callback, long maxTime, TimeUnit timeUnit) {
        setResultCallback(callback);
    }
}
