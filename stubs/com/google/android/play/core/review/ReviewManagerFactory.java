// Stand-in for Play Core's in-app review (com.google.android.play.core.review.ReviewManagerFactory): the review flow is granted and completes at once, with no review UI (there is no store here).
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

public final class ReviewManagerFactory {
    private ReviewManagerFactory() {
    }

    @NonNull
    public static ReviewManager create(@NonNull Context context) {
        return new ReviewManager() {
            @NonNull
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                // Always succeeds at once here, whereas Play Core asks the store and can fail.
                return new CompletedTask<>(new ReviewInfo());
            }

            @NonNull
            @Override
            public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
                // Shows nothing and completes at once here, unlike Play Core, which may show the
                // review dialog and completes only when the flow ends.
                Log.i("ReviewManager", "review flow launched from " + activity.getClass().getSimpleName() + " (no review UI)");
                return new CompletedTask<>(null);
            }
        };
    }

    /** A task that has succeeded with its result. */
    private static final class CompletedTask<ResultT> extends Task<ResultT> {
        private final ResultT result;

        CompletedTask(ResultT result) {
            this.result = result;
        }

        @NonNull
        @Override
        public Task<ResultT> addOnCompleteListener(@NonNull final OnCompleteListener<ResultT> listener) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onComplete(CompletedTask.this);
                }
            });
            return this;
        }

        @Override
        public boolean isSuccessful() {
            return true;
        }

        @Override
        public ResultT getResult() {
            return result;
        }
    }
}
