/*
 * Stand-in for TakePhoto's call interceptor (com.jph.takephoto.permission.InvokeListener), which no
 * registry serves: asked before each TakePhoto call whether it may go ahead (anything but WAIT).
 */
package com.jph.takephoto.permission;

import com.jph.takephoto.model.InvokeParam;

public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
