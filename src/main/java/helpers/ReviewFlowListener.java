package helpers;

import com.daltebex.topicaltttguide.DetailsActivity;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

/**
 * Called when the in-app review request completes: on success the manager launches the review flow
 * and the screen finishes after it; on failure the screen finishes at once.
 */
public class ReviewFlowListener implements OnCompleteListener<ReviewInfo> {
    private final DetailsActivity activity;
    private final ReviewManager manager;

    public ReviewFlowListener(DetailsActivity activity, ReviewManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task<ReviewInfo> request) {
        if (request.isSuccessful()) {
            manager.launchReviewFlow(activity, request.getResult()).addOnCompleteListener(flow -> activity.finish());
        } else {
            activity.finish();
        }
    }
}
