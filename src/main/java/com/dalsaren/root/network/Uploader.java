/*
 * Uploads an avatar image as a multipart POST to a server-supplied upload URL, taking the path and
 * session values from that URL. upload parses the URL, builds four text parts plus the file part,
 * and sends them through the Retrofit client from DepositNetworkUtils.getUploadClient. The call
 * runs with execute(), so it blocks the calling thread until the response arrives or an
 * IOException is thrown.
 */
package com.dalsaren.root.network;

import android.net.Uri;

import com.dalsaren.root.core.user.UserSession;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public class Uploader {

    /**
     * The {uploadPart} path value and the swfu_ssid query are filled from the parsed URL, and the
     * fixed headers go with every upload.
     */
    public interface UploadInterface {
        @Multipart
        @retrofit2.http.Headers({"Accept-Language:uk-UA,uk;q=0.8,ru;q=0.6,en-US;q=0.4,en;q=0.2",
                "Accept:*/*",
                "Connection:keep-alive",
                "X-Requested-With:XMLHttpRequest"})
        @POST("{uploadPart}")
        Call<ResponseBody> upload(@Path("uploadPart") String path,
                                  @Query("swfu_ssid") String ssid,
                                  @Part MultipartBody.Part postSSID,
                                  @Part MultipartBody.Part userIH,
                                  @Part MultipartBody.Part fileMode,
                                  @Part MultipartBody.Part uploadId,
                                  @Part MultipartBody.Part file);
    }

    public static Response<ResponseBody> upload(File avatar, String uploadUrl) throws IOException {
        Uri srcUri = Uri.parse(uploadUrl);

        Set<String> queryNames = srcUri.getQueryParameterNames();
        // Takes the value of whichever name comes first in the set returned by
        // getQueryParameterNames. If the URL has no query string, the array is empty and indexing
        // [0] throws ArrayIndexOutOfBoundsException.
        String postSSID = srcUri.getQueryParameter(queryNames.toArray(new String[queryNames.size()])[0]);

        RequestBody uploadFile = RequestBody.create(MediaType.parse("image/*"), avatar);
        // Example: for a URL ending in /upload/avatar?swfu_ssid=abc, the path is avatar and both
        // swfu_ssid values are abc. With session s1 at time 1000, the progress id is DRDs11000.
        return DepositNetworkUtils.getUploadClient(uploadUrl).upload(

                srcUri.getLastPathSegment(),
                srcUri.getQueryParameter("swfu_ssid"),
                MultipartBody.Part.create(Headers.of("Content-Disposition", "form-data;name=\"swfu_ssid\""), RequestBody.create(null, postSSID)),
                MultipartBody.Part.create(Headers.of("Content-Disposition", "form-data;name=\"swfu_user_ih\""), RequestBody.create(null, postSSID)),
                MultipartBody.Part.create(Headers.of("Content-Disposition", "form-data;name=\"file_mode\""), RequestBody.create(null, "avatar")),
                MultipartBody.Part.create(Headers.of("Content-Disposition", "form-data;name=\"X-Progress-ID\""), RequestBody.create(null, "DRD" + UserSession.getUserInfo().getSessionId() + System.currentTimeMillis())),
                MultipartBody.Part.createFormData("file", avatar.getName(), uploadFile)

        ).execute();
    }
}
