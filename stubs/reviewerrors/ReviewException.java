// Stand-in for a Play Core review internal (not served here).
package reviewerrors;

public class ReviewException extends Exception {
    public ReviewException() {
        super("The review service is not available");
    }
}
