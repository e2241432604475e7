package org.devio.takephoto.permission;

import org.devio.takephoto.model.InvokeParam;

/** Stand-in for TakePhoto's hook: asked before each call whether its permissions are there. */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
