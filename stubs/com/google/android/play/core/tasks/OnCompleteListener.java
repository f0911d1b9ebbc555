// Stand-in for Play Core's task listener (com.google.android.play.core.tasks.OnCompleteListener): called on the main looper when a task completes.
package com.google.android.play.core.tasks;

public interface OnCompleteListener<ResultT> {
    void onComplete(Task<ResultT> task);
}
