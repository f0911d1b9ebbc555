// Stand-in for Play Core's task (com.google.android.play.core.tasks.Task): the outcome of an asynchronous Play Core call.
package com.google.android.play.core.tasks;

import androidx.annotation.NonNull;

public abstract class Task<ResultT> {
    /** Calls the listener on the main looper once the task has completed. */
    @NonNull
    public abstract Task<ResultT> addOnCompleteListener(@NonNull OnCompleteListener<ResultT> listener);

    public abstract boolean isSuccessful();

    public abstract ResultT getResult();
}
