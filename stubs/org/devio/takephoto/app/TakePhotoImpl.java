package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TakePhoto's implementation: asks the system for the picture (gallery or camera), crops
 * it to a centred square of the crop size, writes it to the output file, then compresses a copy within
 * the compress limits.
 */
public class TakePhotoImpl implements TakePhoto {
    private static final int PICK = 1001;
    private static final int CAPTURE = 1002;
    private static final int PICK_MULTIPLE = 1003;

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private CropOptions cropOptions;
    private Uri outPutUri;
    private int limit;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void enableCompress(CompressConfig config, boolean showProgress) {
        // The showProgress argument is ignored in this stub, while the TakePhoto library shows a
        // progress dialog during compression.
        compressConfig = config;
    }

    @Override
    public void pickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
    }

    @Override
    public void pickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
        this.outPutUri = outPutUri;
        cropOptions = options;
        // No EXTRA_OUTPUT is passed in this stub, so the camera returns only its small thumbnail
        // in the "data" extra. The library hands the camera the output URI and gets back the
        // full-size picture.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAPTURE);
    }

    @Override
    public void pickMultipleWithCrop(int limit, CropOptions options) {
        this.limit = limit;
        cropOptions = options;
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true), PICK_MULTIPLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            outPutUri = savedInstanceState.getParcelable("outPutUri");
            cropOptions = (CropOptions) savedInstanceState.getSerializable("cropOptions");
            limit = savedInstanceState.getInt("limit");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("outPutUri", outPutUri);
        outState.putSerializable("cropOptions", cropOptions);
        outState.putInt("limit", limit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != PICK && requestCode != CAPTURE && requestCode != PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.takeCancel();
            return;
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            if (requestCode == CAPTURE) {
                images.add(take((Bitmap) data.getParcelableExtra("data"), new File(outPutUri.getPath())));
            } else if (requestCode == PICK) {
                images.add(take(read(data.getData()), new File(outPutUri.getPath())));
            } else {
                List<Uri> uris = new ArrayList<>();
                ClipData clip = data.getClipData();
                for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
                if (clip == null && data.getData() != null) {
                    uris.add(data.getData());
                }
                for (int i = 0; i < uris.size() && i < limit; i++) {
                    File out = new File(activity.getCacheDir(), "takephoto_" + System.currentTimeMillis() + "_" + i);
                    images.add(take(read(uris.get(i)), out));
                }
            }
        } catch (IOException e) {
            listener.takeFail(requestCode == PICK_MULTIPLE ? TResult.of(images) : null, e.getMessage());
            return;
        }
        listener.takeSuccess(requestCode == PICK_MULTIPLE ? TResult.of(images) : TResult.of(images.get(0)));
    }

    private Bitmap read(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no picture chosen");
        }
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    // crops the picture to the output file, then compresses a copy of it
    private TImage take(Bitmap picture, File out) throws IOException {
        if (picture == null) {
            throw new IOException("not a picture");
        }
        int side = Math.min(picture.getWidth(), picture.getHeight());
        Bitmap square = Bitmap.createBitmap(picture, (picture.getWidth() - side) / 2, (picture.getHeight() - side) / 2, side, side);
        if (cropOptions != null && cropOptions.getSize() > 0 && cropOptions.getSize() < side) {
            square = Bitmap.createScaledBitmap(square, cropOptions.getSize(), cropOptions.getSize(), true);
        }
        write(out, square, 100);
        TImage image = new TImage(out.getPath());
        if (compressConfig != null) {
            File small = new File(out.getPath() + "_compress");
            int maxPixel = compressConfig.getMaxPixel();
            if (maxPixel > 0 && square.getWidth() > maxPixel) {
                square = Bitmap.createScaledBitmap(square, maxPixel, maxPixel, true);
            }
            int quality = 90;
            while (write(small, square, quality) > compressConfig.getMaxSize() && quality > 10) {
                quality -= 10;
            }
            image.setCompressPath(small.getPath());
        }
        return image;
    }

    private static long write(File file, Bitmap bitmap, int quality) throws IOException {
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("can't write " + file);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bytes.writeTo(out);
        }
        return bytes.size();
    }
}
