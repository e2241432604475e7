package org.devio.takephoto.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for TakePhoto's permission check: taking a photo needs the camera. */
public class PermissionManager {
    private static final int REQUEST_CODE = 2000;

    public enum TPermissionType {
        GRANTED, DENIED, WAIT, NOT_NEED
    }

    // checkPermission: asks for what the call needs and is missing
    public static TPermissionType a(TContextWrap contextWrap, Method method) {
        if (!method.getName().equals("pickFromCaptureWithCrop")) {
            return TPermissionType.NOT_NEED;
        }
        List<String> missing = new ArrayList<>();
        if (ContextCompat.checkSelfPermission(contextWrap.getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            missing.add(Manifest.permission.CAMERA);
        }
        if (missing.isEmpty()) {
            return TPermissionType.GRANTED;
        }
        ActivityCompat.requestPermissions(contextWrap.getActivity(), missing.toArray(new String[0]), REQUEST_CODE);
        return TPermissionType.WAIT;
    }

    // onRequestPermissionsResult
    public static TPermissionType c(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_CODE) {
            return TPermissionType.NOT_NEED;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return TPermissionType.DENIED;
            }
        }
        return TPermissionType.GRANTED;
    }

    // handlePermissionsResult: runs the held call once granted, reports a refusal
    public static void b(Activity activity, TPermissionType type, InvokeParam invokeParam, TakePhoto.TakeResultListener listener) {
        if (TPermissionType.DENIED.equals(type)) {
            listener.takeFail(null, "permission denied");
        } else if (TPermissionType.GRANTED.equals(type) && invokeParam != null) {
            try {
                invokeParam.getMethod().invoke(invokeParam.getProxy(), invokeParam.getArgs());
            } catch (ReflectiveOperationException e) {
                listener.takeFail(null, String.valueOf(e.getCause()));
            }
        }
    }
}
