package helpers;

import com.daltebex.topicaltttguide.DetailsActivity;

import e3.iv1;

import java.util.function.Consumer;

import y4.f_2;
import y4.j_2;

/**
 * Called when the in-app review request completes: on success the manager launches the review flow
 * and the screen finishes after it; on failure the screen finishes at once.
 */
public class ReviewFlowListener implements Consumer<j_2> {
    private final DetailsActivity activity;
    private final iv1 manager;

    public ReviewFlowListener(DetailsActivity activity, iv1 manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void accept(j_2 request) {
        if (request.isSuccessful()) {
            j_2 flow = manager.a(activity, request.getResult());
            flow.b.a(new f_2<>(y4.e_2.a, done -> activity.finish()));
            flow.d();
        } else {
            activity.finish();
        }
    }
}
