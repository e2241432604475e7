/*
 * Loads an image from a URL into a Bitmap and writes a Bitmap into the device's image gallery.
 * Both report failure as null.
 */
package app.common.base.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

    // Fetches and decodes an image; null when it can't be had. Runs off the main thread.
    public static Bitmap loadBitmap(String url) {
        // try-with-resources closes the stream even when decoding fails. A malformed URL also ends
        // in the catch, since MalformedURLException is an IOException. Data that cannot be decoded
        // makes decodeStream return null.
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    // Saves the image to the gallery; its uri, or null when it can't be saved.
    public static Uri saveImage(Activity activity, Bitmap bitmap) {
        // insertImage returns the new image's content URI as a string, or null when the insert
        // fails. No title or description is given.
        String uri = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, null, null);
        return uri == null ? null : Uri.parse(uri);
    }
}
