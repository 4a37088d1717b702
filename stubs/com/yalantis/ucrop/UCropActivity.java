// Stand-in for uCrop (com.yalantis.ucrop, not served here): crops the picture at InputUri
// centred to the aspect ratio, scales it down to the max size and writes it as JPEG to OutputUri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class UCropActivity extends Activity {
    private static final String EXTRA = "com.yalantis.ucrop.";

    /**
     * The user never sees a crop screen here, unlike uCrop, which lets them move and zoom the
     * frame.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        try {
            Bitmap picture;
            try (InputStream in = getContentResolver().openInputStream(intent.getParcelableExtra(EXTRA + "InputUri"))) {
                picture = BitmapFactory.decodeStream(in);
            }
            if (picture == null) {
                throw new IOException("The picture could not be decoded");
            }
            int width = picture.getWidth();
            int height = picture.getHeight();
            float ratio = intent.getFloatExtra(EXTRA + "AspectRatioX", 0) / intent.getFloatExtra(EXTRA + "AspectRatioY", 0);
            int cropWidth = Math.min(width, Math.round(height * ratio));
            int cropHeight = Math.min(height, Math.round(width / ratio));
            float scale = Math.min(1f, Math.min((float) intent.getIntExtra(EXTRA + "MaxSizeX", 0) / cropWidth,
                    (float) intent.getIntExtra(EXTRA + "MaxSizeY", 0) / cropHeight));
            Bitmap cropped = Bitmap.createBitmap(picture, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
            Bitmap result = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(cropWidth * scale)),
                    Math.max(1, Math.round(cropHeight * scale)), true);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                result.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        } catch (IOException | RuntimeException e) {
            // A failure gives RESULT_CANCELED here, unlike uCrop, which returns its own error
            // result code with the exception attached.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
