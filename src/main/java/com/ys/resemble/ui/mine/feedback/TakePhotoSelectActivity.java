/*
 * Runs a screen with no layout of its own that starts one pick, crop and compress flow from the
 * TakePhoto library, returns the picked result to the caller and then finishes. onCreate reads the
 * mode extra, builds a timestamped output Uri and square crop options, and calls the gallery,
 * camera or multi-select pick on the proxied TakePhoto instance. The library reports back through
 * takeSuccess, takeFail or takeCancel. Each of these sets a result under one extra key and
 * finishes. Permission checks go through invoke, which keeps the pending request in waitingRequest
 * until onRequestPermissionsResult passes it back.
 */
package com.ys.resemble.ui.mine.feedback;

import android.app.Activity;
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
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.permission.PermissionManager;

public class TakePhotoSelectActivity extends AppCompatActivity
        implements TakePhoto.TakeResultListener, InvokeListener {

    //选择模式
    public int selectMode;
    /**
     * Proxy created by getTakePhoto. onCreate and the pick calls read the field directly, which
     * works only because onCreate calls getTakePhoto before anything else.
     */
    public TakePhoto takePhoto;
    /**
     * The real implementation behind the proxy, built with this activity as both the activity and
     * the result listener.
     */
    public TakePhotoImpl takePhotoHelper;
    /**
     * Set by invoke only when the permission check answers WAIT, and read back in
     * onRequestPermissionsResult. It stays null until then.
     */
    public InvokeParam waitingRequest;

    /**
     * Lazily builds the implementation and wraps it with TakePhotoInvocationHandler bound to this
     * InvokeListener, so calls on the returned object pass through invoke first.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhotoHelper = new TakePhotoImpl(this, this);//this为Activity
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(takePhotoHelper);
        }
        // Compression is re-applied on every call, not only when the instance is created, so each
        // lifecycle callback that goes through this getter sets it again. 500 * 1024 evaluates to
        // 512000.
        takePhoto.enableCompress(
                new CompressConfig.Builder()
                        .c(500 * 1024)//压缩到的目标大小
                        .b(1280)
                        .a(),
                true);//压缩参数
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // The answer for the invoked method decides whether the library proceeds or waits for the
        // system permission dialog.
        PermissionManager.TPermissionType type = PermissionManager.a(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            // Keeps the call so it can be resumed when the permission result arrives.
            this.waitingRequest = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Lets the library consume results from the gallery, camera or crop screens it started.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the library can restore its saved state and the takePhoto
        // field is non-null for the mode switch below.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent, which matches no branch, so no pick is started.
        selectMode = getIntent().getIntExtra(decode("").intern(), 0);
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + decode("").intern());
        // The file name is the current time in milliseconds plus a suffix. Only modes 1 and 2 use
        // this Uri. Mode 3 does not pass it.
        Uri imageUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + decode("").intern()));
        // The shorter screen side, for example 1080 on a 1080 by 2340 display, is passed to both b
        // calls.
        int min = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        CropOptions cropOptions = new CropOptions.Builder().b(min).b(min).c(false).a();
        // Mode 1 picks from the gallery, mode 2 from the camera, and mode 3 picks several images
        // with no output Uri.
        if (selectMode == 1) {
            Log.v(decode("").intern(), decode("").intern() + selectMode);
            takePhoto.pickFromGalleryWithCrop(imageUri, cropOptions);
        } else if (selectMode == 2) {
            takePhoto.pickFromCaptureWithCrop(imageUri, cropOptions);
        } else if (selectMode == 3) {
            //多选，最多9张
            takePhoto.pickMultipleWithCrop(9, cropOptions);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands back the request saved by invoke together with the outcome computed from the
        // system callback.
        PermissionManager.b(this, PermissionManager.c(requestCode, permissions, grantResults), this.waitingRequest, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The library saves its own state before the activity's, so onCreate can restore it.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeCancel() {
        String msg = getResources().getString(R.string.msg_operation_canceled);
        Log.v(decode("").intern(), msg);
        String key = decode("").intern();
        // Single-image modes always receive a String extra and mode 3 a TImage list, so the caller
        // can read the same type it gets on success.
        if (selectMode != 3) {
            // RESULT_OK is set even on cancel, so callers can only tell cancel from success by the
            // extra's contents.
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, ""));
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, new ArrayList<TImage>()));
        }
        finish();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.v(decode("").intern(), decode("").intern() + msg);
        String key = decode("").intern();
        if (selectMode != 3) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, ""));
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, new ArrayList<TImage>()));
        }
        finish();
    }

    @Override
    public void takeSuccess(TResult result) {
        Log.i(decode("").intern(), decode("").intern());
        String key = decode("").intern();
        if (selectMode != 3) {
            // The compressed path can be null, so the original path is returned instead.
            String pic = result.getImage().getCompressPath();
            setResult(Activity.RESULT_OK,
                    new Intent().putExtra(key,
                            pic != null ? pic : result.getImage().getOriginalPath()));
            String compressMsg = decode("").intern() + pic;
            String tag = decode("").intern();
            Log.v(tag, compressMsg);
            Log.v(tag, decode("").intern() + result.getImage().getOriginalPath());
        } else {
            // Mode 3 returns the whole list under the same key used for single paths.
            ArrayList<TImage> images = result.getImages();
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, images));
        }
        finish();
    }

    /**
     * Builds a new string of the same length as s, changing each char by its index modulo 4.
     * Indexes 0, 1 and 2 are XORed with their constant, and the char cast keeps only the low 16
     * bits. Every fourth char is bitwise complemented.
     */
    private static String decode(String s) {
        StringBuilder builder = new StringBuilder();
        char[] cs = s.toCharArray();
        for (int i = 0; i < cs.length; i++) {
            switch (i % 4) {
                case 0:
                    {
                        builder.append((char) (cs[i] ^ 0x1f730));
                        break;
                    }
                case 1:
                    {
                        builder.append((char) (cs[i] ^ 0x56785ac6));
                        break;
                    }
                case 2:
                    {
                        builder.append((char) (cs[i] ^ 0xad73edf3));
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
