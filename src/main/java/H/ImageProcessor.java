/*
 * Loads the image behind a content Uri as a bitmap cut down to about 1024 pixels on its longer
 * side, and shows it in the withdrawal screen's receiptImage. run decodes twice: the first pass
 * reads only the size, and the second decodes the pixels.
 */
package H;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.ralrotra.app.activityclass.WithdrawNewActivity;

import java.io.IOException;
import java.io.InputStream;

public class ImageProcessor implements Runnable {
    public final WithdrawNewActivity activity;
    public final Uri uri;

    public ImageProcessor(WithdrawNewActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void run() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(options);
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 image gives 4000/1024 = 3, which the decoder rounds down to a power
        // of two, so it decodes at 2000x1500. A size that could not be read gives 1.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 1024);
        Bitmap bitmap = decode(options);
        // The view is updated on the UI thread. A failed decode passes null, which clears the
        // image.
        activity.runOnUiThread(() -> activity.receiptImage.setImageBitmap(bitmap));
    }

    Bitmap decode(BitmapFactory.Options options) {
        // Each pass opens a new stream because the first pass has used up the earlier one.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
