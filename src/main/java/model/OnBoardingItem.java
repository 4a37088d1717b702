package model;

/** An onboarding page; description is -1 when the page has none. */
public class OnBoardingItem {
    public final int image;
    public final int title;
    public final int description;

    public OnBoardingItem(int image, int title, int description) {
        this.image = image;
        this.title = title;
        this.description = description;
    }
}
