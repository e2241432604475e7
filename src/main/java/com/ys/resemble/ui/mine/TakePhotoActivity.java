/*
 * Runs one image-picking request for a caller and returns the outcome as this activity's result.
 * onCreate reads a request type from the intent and starts a gallery pick, a camera capture or a
 * multi-pick, each with cropping. A permission-aware TakePhoto instance receives the activity's
 * lifecycle, result and permission callbacks and reports back through takeSuccess, takeFail or
 * takeCancel. Every outcome sets RESULT_OK and finishes, returning a path string for types other
 * than 3 and a list for type 3. invoke and onRequestPermissionsResult share permissionRequest so a
 * call paused for permission can resume.
 */
package com.ys.resemble.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.wholepoint.wpfilms.R;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;
import org.devio.takephoto.permission.InvokeListener;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.permission.PermissionManager;

public class TakePhotoActivity extends AppCompatActivity implements
        TakePhoto.TakeResultListener,
        InvokeListener {

    /**
     * Created lazily by getTakePhoto; onCreate and the callbacks read this field directly, so
     * getTakePhoto must have run first.
     */
    public TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // The invocation handler wraps the implementation so that permission-needing calls
            // pass through invoke() below before they run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }

        // Runs on every call, not only when the instance is created, so each caller gets
        // compression enabled with the values 50 * 1024 and 300.
        takePhoto.enableCompress(new CompressConfig.Builder().c(50 * 1024).b( 300).a(), true);

        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so the picker can finish a capture or crop flow and fire one of the take
        // callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public InvokeParam permissionRequest;

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam request) {
        // A WAIT result means the user is being asked, so the request is kept for
        // onRequestPermissionsResult to resume; other types are returned without storing.
        PermissionManager.TPermissionType type = PermissionManager.a(TContextWrap.of(this), request.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            permissionRequest = request;
        }
        return type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must run before the pick calls below, because it creates the takePhoto field they use
        // directly and restores picker state from the bundle.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // A missing extra gives 0, which matches none of the branches below, so no picker starts.
        requestType = intent.getIntExtra(decode("").intern(), 0);
        // recreated while the gallery or camera is open: its answer comes back to this instance
        if (savedInstanceState != null) {
            return;
        }

        // 裁切后的输出路径
        final Uri outPutUri = Uri.fromFile(
                new File(Environment.getExternalStorageDirectory().getPath() + decode("").intern(), System.currentTimeMillis() + decode("").intern()));
        final int width = getResources().getDisplayMetrics().widthPixels;
        final int height = getResources().getDisplayMetrics().heightPixels;
        // Uses the shorter screen side so the value does not depend on orientation; for example,
        // both 1080x2340 and 2340x1080 give 1080.
        int widthPx = Math.min(width, height);
        // 裁切配置
        final CropOptions cropOptions = new CropOptions.Builder().b(widthPx).b(widthPx).c(false)
                .a();
        if (requestType == 1) {
            Log.v(decode("").intern(), decode("").intern() + requestType);
            takePhoto.pickFromGalleryWithCrop(outPutUri, cropOptions);
        } else if (requestType == 2) {
            takePhoto.pickFromCaptureWithCrop(outPutUri, cropOptions);
        } else if (requestType == 3) {
            // Type 3 allows up to 9 images and takes no output URI; its results arrive as a list
            // in takeSuccess.
            takePhoto.pickMultipleWithCrop(9, cropOptions);
        }
    }

    /**
     * Set in onCreate and read by the take callbacks to choose between a single path and a list in
     * the result.
     */
    public int requestType;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the picker's pending state so a recreated instance can still handle the result
        // (see the early return in onCreate).
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the grant results and the request stored by invoke back to PermissionManager,
        // with this activity as the listener.
        PermissionManager.b(this,
                PermissionManager.c(requestCode, permissions, grantResults),
                permissionRequest,
                this);
    }

    @Override
    public void takeCancel() {
        String message = getResources().getString(R.string.msg_operation_canceled);
        Log.v(decode("").intern(), message);
        // A cancel still reports RESULT_OK, and callers see an empty string or an empty list in
        // the same shape a success uses for that type.
        if (requestType != 3) {
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), ""));
        } else {
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), new ArrayList()));
        }
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // A failure is reported exactly like a cancel, so the caller cannot tell them apart; the
        // failure message only reaches the log.
        String message = decode("").intern() + msg;
        Log.v(decode("").intern(), message);
        if (requestType != 3) {
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), ""));
        } else {
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), new ArrayList()));
        }
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        if (requestType != 3) {

            // Prefers the compressed file and falls back to the original when no compressed path
            // is set.
            String path = result.getImage().getCompressPath() != null ? result.getImage().getCompressPath() : result.getImage().getOriginalPath();
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), path));
            Log.v(decode("").intern(), decode("").intern() + result.getImage().getCompressPath());
            Log.v(decode("").intern(), decode("").intern() + result.getImage().getOriginalPath());
        } else {
            ArrayList<TImage> images = result.getImages();
            // Multi-pick returns the whole image list rather than a single path.
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), images));
        }
        finish();
    }

    // 解码混淆字符串
    private static String decode(String s) {
        // Same position-modulo-4 mapping as the settings screen, with its own XOR constants; the
        // output has the same length as the input.
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x31e48));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x580f20b7));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xe9023367));
                        break;
                    }
                default:
                    {
                        builder.append((char) ~cs[i]);
                        break;
                    }
            }
        }
        return builder.toString();
    }
}
