package zb;

/** A screen that shows the cached native ad. */
public interface AdListener {
    void updateAdVisibility();

    void onResumeAds();
}
