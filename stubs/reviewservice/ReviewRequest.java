// Stand-in for a Play Core review internal (not served here): the Play Store is not rebuilt, so no review
// service answers and the request fails its task.
package reviewservice;

import review.ReviewService;
import reviewerrors.ReviewException;
import tasks.TaskSource;

public final class ReviewRequest implements Runnable {
    private final ReviewService service;
    private final TaskSource result;

    public ReviewRequest(ReviewService service, TaskSource source, TaskSource result, int version) {
        this.service = service;
        this.result = result;
    }

    @Override
    public void run() {
        ReviewService.LOGGER.error("No review service answered for %s", service.packageName);
        result.complete(null, new ReviewException());
    }
}
