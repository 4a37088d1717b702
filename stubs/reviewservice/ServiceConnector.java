// Stand-in for a Play Core review internal (not served here): runs each request at once.
package reviewservice;

import tasks.TaskSource;

public final class ServiceConnector {
    public void post(ReviewRequest request, TaskSource source) {
        request.run();
    }
}
