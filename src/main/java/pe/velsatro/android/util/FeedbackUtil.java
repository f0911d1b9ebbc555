/*
 * Asks the user for an in-app review through the Play Core ReviewManager and falls back to the
 * app's store page. When fetching the review info fails, the store page opens at once. Otherwise
 * the review flow is launched, and the store page opens when that flow completes. It also reads
 * the remote config entry for questions and problems.
 */
package pe.velsatro.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import pe.velsatro.android.vo.remoteconfig.RcDudasProblemas;

public class FeedbackUtil {

    public enum Type {
        DUDAS_PROBLEMAS,
        REALTIME,
        PLACE_SEARCH,
        ITINERARY_SEARCH,
        CUSTOM_ALARM,
    }

    public static void requestInAppReview(Activity activity) {
        ReviewManager reviewManager = ReviewManagerFactory.create(activity);
        // The request is asynchronous; the rest of the flow continues in onReviewInfoReceived.
        reviewManager.requestReviewFlow().addOnCompleteListener(task -> onReviewInfoReceived(reviewManager, activity, task));
    }

    public static RcDudasProblemas getDudasProblemas(Context context) {
        String fieldName = "feedback_dudas_problemas";
        RcDudasProblemas preConfigValue = new RcDudasProblemas();
        Class<RcDudasProblemas> type = RcDudasProblemas.class;
        // The fresh RcDudasProblemas is handed in as the preset value, and the class is handed in
        // as the target type for the stored field.
        return ConfigUtil.getConfig(context.getApplicationContext(), fieldName, preConfigValue, type);
    }

    private static void onReviewInfoReceived(ReviewManager reviewManager, Activity activity, Task<ReviewInfo> task) {
        // A failed fetch gives no ReviewInfo to launch, so the store page is the only option left.
        if (!task.isSuccessful()) {
            openPlayStorePage(activity);
            return;
        }
        ReviewInfo reviewInfo = task.getResult();
        Task<Void> launchFlow = reviewManager.launchReviewFlow(activity, reviewInfo);
        launchFlow.addOnCompleteListener(task1 -> onReviewFlowFinished(activity, task1));
    }

    private static void onReviewFlowFinished(Activity activity, Task<Void> task) {
        // Runs whatever the task's outcome, so every completed review flow ends on the store page.
        openPlayStorePage(activity);
    }

    public static void openPlayStorePage(Context context) {
        String packageName = "pe.velsatro.android";
        String language = "hl=es_PE";
        String format = "https://play.google.com/store/apps/details?id=%s&%s";
        // Fills in the package id and the Spanish (Peru) language parameter to form the store
        // details address.
        String url = String.format(format, packageName, language);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }
}
