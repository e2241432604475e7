package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TResult;

/**
 * Stand-in for the TakePhoto library (org.devio.takephoto, not served): picks a photo from the gallery
 * or the camera, or several from the gallery, crops and compresses each, and hands the files to its
 * listener. Only the members the app calls.
 */
public interface TakePhoto {
    void enableCompress(CompressConfig config, boolean showProgress);

    void pickFromGalleryWithCrop(Uri outPutUri, CropOptions options);

    void pickFromCaptureWithCrop(Uri outPutUri, CropOptions options);

    void pickMultipleWithCrop(int limit, CropOptions options);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
