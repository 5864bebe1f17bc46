/*
 * Saves a bitmap as a PNG to the app file dp_avatar and uploads a file to a URL fetched from the
 * API, then records the local file as the user's avatar and posts an avatar-changed event. The
 * file returned by writeBitmapToFile is the one uploadAvatar expects.
 */
package com.dalsaren.root.utils;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.dalsaren.root.App;
import com.dalsaren.root.core.user.UserInfo;
import com.dalsaren.root.events.OnAvatarChangedEvent;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.Uploader;

import io.reactivex.Observable;
import io.reactivex.exceptions.Exceptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class UploadUtils {

    @NonNull
    public static File writeBitmapToFile(Bitmap bitmap) {
        // Every call overwrites the same file.
        File file = App.getPublicFile("dp_avatar");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Quality 100 has no effect for PNG, which is lossless. Failures are only printed, and
            // the file is returned anyway, possibly empty or unchanged.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return file;
    }

    public static Observable<Uri> uploadAvatar(File file) {
        // The returned Observable is cold: nothing is requested until subscription. The URL
        // response is delayed 3 seconds before the upload runs.
        return API.requestV2().getUploadAvatarUrl()
                .delay(3, TimeUnit.SECONDS)
                .map(response -> {
                    try {
                        Uploader.upload(file, response.getUrl());
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Exceptions.propagate turns the IOException into an error delivered to
                        // the subscriber.
                        throw Exceptions.propagate(e);
                    }
                    return Uri.fromFile(file);
                })
                .compose(DepositNetworkUtils.applySchedulers())
                .doOnNext(uri -> {
                    // The stored avatar is the local file URI, not the uploaded URL; the event
                    // carries null.
                    UserInfo.setAvatarUrl(Uri.fromFile(file));
                    App.getBus().post(new OnAvatarChangedEvent(null));
                });
    }

}
