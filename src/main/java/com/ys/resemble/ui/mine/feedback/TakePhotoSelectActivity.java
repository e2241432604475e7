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

import app.text.packed.a_2;
import app.text.packed.b_2;
import f.a.a.c.c_2;
import f.a.a.c.e_2;

import java.io.File;
import java.util.ArrayList;

import org.devio.takephoto.compress.CompressConfig;
import org.devio.takephoto.model.CropOptions;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.permission.PermissionManager;

public class TakePhotoSelectActivity extends AppCompatActivity
        implements a_2.a_3, f.a.a.d.a_2 {

    //选择模式
    public int selectMode;
    public a_2 takePhoto;
    public b_2 takePhotoHelper;
    public f.a.a.c.a_2 waitingRequest;

    public a_2 getTakePhoto() {
        if (takePhoto == null) {
            takePhotoHelper = new b_2(this, this);//this为Activity
            takePhoto = (a_2) f.a.a.d.b_2.b(this).a(takePhotoHelper);
        }
        takePhoto.b(
                new CompressConfig.b_2()
                        .c(500 * 1024)//压缩到的目标大小
                        .b(1280)
                        .a(),
                true);//压缩参数
        return takePhoto;
    }

    @Override
    public PermissionManager.TPermissionType invoke(f.a.a.c.a_2 invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.a(c_2.b(this), invokeParam.b());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.waitingRequest = invokeParam;
        }
        return type;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
        selectMode = getIntent().getIntExtra(decode("").intern(), 0);
        File dir = new File(Environment.getExternalStorageDirectory().getPath() + decode("").intern());
        Uri imageUri = Uri.fromFile(new File(dir, System.currentTimeMillis() + decode("").intern()));
        int min = Math.min(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        CropOptions cropOptions = new CropOptions.b_2().b(min).b(min).c(false).a();
        if (selectMode == 1) {
            Log.v(decode("").intern(), decode("").intern() + selectMode);
            takePhoto.a(imageUri, cropOptions);
        } else if (selectMode == 2) {
            takePhoto.e(imageUri, cropOptions);
        } else if (selectMode == 3) {
            //多选，最多9张
            takePhoto.d(9, cropOptions);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.b(this, PermissionManager.c(requestCode, permissions, grantResults), this.waitingRequest, this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void takeCancel() {
        String msg = getResources().getString(R.string.msg_operation_canceled);
        Log.v(decode("").intern(), msg);
        String key = decode("").intern();
        if (selectMode != 3) {
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, ""));
        } else {
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, new ArrayList<TImage>()));
        }
        finish();
    }

    @Override
    public void takeFail(e_2 result, String msg) {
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
    public void takeSuccess(e_2 result) {
        Log.i(decode("").intern(), decode("").intern());
        String key = decode("").intern();
        if (selectMode != 3) {
            String pic = result.a().getCompressPath();
            setResult(Activity.RESULT_OK,
                    new Intent().putExtra(key,
                            pic != null ? pic : result.a().getOriginalPath()));
            String compressMsg = decode("").intern() + pic;
            String tag = decode("").intern();
            Log.v(tag, compressMsg);
            Log.v(tag, decode("").intern() + result.a().getOriginalPath());
        } else {
            ArrayList<TImage> images = result.b();
            setResult(Activity.RESULT_OK, new Intent().putExtra(key, images));
        }
        finish();
    }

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
