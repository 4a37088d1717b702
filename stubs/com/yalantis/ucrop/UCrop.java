// Stand-in for uCrop (com.yalantis.ucrop, not served here): the request code of a crop.
package com.yalantis.ucrop;

public final class UCrop {
    public static final int REQUEST_CROP = 69;
}
