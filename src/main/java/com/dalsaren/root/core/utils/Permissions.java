package com.dalsaren.root.core.utils;

import android.Manifest;
import android.content.Context;

import com.dalsaren.root.utils.PermissionsUtils;

/**
 * Storage permissions asked for before a download; the check itself is PermissionsUtils'.
 */
public class Permissions {

    /**
     * Both are requested together in this order. The check below is only about write access.
     */
    public static final String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    public static boolean checkWriteExternalStoragePermission(Context context) {
        return PermissionsUtils.hasWriteExternalStoragePermission(context);
    }
}
