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

import photo.capture.core.app.Injection;
import photo.capture.core.app.InjectionImpl;
import photo.capture.core.model.PermissionRequest;
import photo.capture.core.model.RxUtils;
import photo.capture.core.model.TakeResult;
import photo.capture.core.proxy.TakePhotoFactory;
import photo.capture.core.proxy.TakePhotoListener;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.permission.PermissionManager;

public class TakePhotoActivity extends AppCompatActivity implements
        Injection.TakeListener,
        TakePhotoListener {

    public Injection takePhoto;

    public Injection getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (Injection) TakePhotoFactory.of(this).bind(new InjectionImpl(this, this));
        }

        takePhoto.enableCompress(new CompressConfig.Builder().c(50 * 1024).b( 300).a(), true);

        return takePhoto;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public PermissionRequest permissionRequest;

    @Override
    public PermissionManager.TPermissionType invoke(PermissionRequest request) {
        PermissionManager.TPermissionType type = PermissionManager.a(RxUtils.wrap(this), request.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            permissionRequest = request;
        }
        return type;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        requestType = intent.getIntExtra(decode("").intern(), 0);

        // 裁切后的输出路径
        final Uri outPutUri = Uri.fromFile(
                new File(Environment.getExternalStorageDirectory().getPath() + decode("").intern(), System.currentTimeMillis() + decode("").intern()));
        final int width = getResources().getDisplayMetrics().widthPixels;
        final int height = getResources().getDisplayMetrics().heightPixels;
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
            takePhoto.pickMultipleWithCrop(9, cropOptions);
        }
    }

    public int requestType;

    @Override
    public void onSaveInstanceState(Bundle outState) {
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

        PermissionManager.b(this,
                PermissionManager.c(requestCode, permissions, grantResults),
                permissionRequest,
                this);
    }

    @Override
    public void takeCancel() {
        String message = getResources().getString(R.string.msg_operation_canceled);
        Log.v(decode("").intern(), message);
        if (requestType != 3) {
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), ""));
        } else {
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), new ArrayList()));
        }
        finish();
    }

    @Override
    public void takeFail(TakeResult result, String msg) {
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
    public void takeSuccess(TakeResult result) {
        if (requestType != 3) {

            String path = result.getImage().getCompressPath() != null ? result.getImage().getCompressPath() : result.getImage().getOriginalPath();
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), path));
            Log.v(decode("").intern(), decode("").intern() + result.getImage().getCompressPath());
            Log.v(decode("").intern(), decode("").intern() + result.getImage().getOriginalPath());
        } else {
            ArrayList<TImage> images = result.getImages();
            setResult(RESULT_OK, new Intent().putExtra(decode("").intern(), images));
        }
        finish();
    }

    // 解码混淆字符串
    private static String decode(String s) {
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
