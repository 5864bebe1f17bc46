/*
 * Checks and requests the external storage write permission from an activity or a fragment, and
 * reads the result arrays returned for such a request. Below API 23 the permission counts as
 * granted and no request is made. The timed variant stores the last request time in default shared
 * preferences under one key and asks again only after more than an hour. It records the time
 * before delegating to the plain activity request. Both request paths use request code 112, which
 * the caller's result handler must match.
 */
package com.dalsaren.root.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.concurrent.TimeUnit;

public class PermissionsUtils {
	public interface PermissionGrantedListener {
		void onPermissionGranted();
	}

	public interface PermissionDeniedListener {
		void onPermissionDenied();
	}

	/**
	 * return true if permission was requested
	 * @param activity activity
	 */
	public static boolean requestWriteExternalStoragePermission(Activity activity){
		// True means the system dialog was launched, not that the permission was granted.
		if(Build.VERSION.SDK_INT >= 23 && !hasWriteExternalStoragePermission(activity)){
			requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
			return true;
		}
		return false;
	}

	/**
	 * return true if permission was requested
	 * @param fragment fragment
	 */
	public static boolean requestWriteExternalStoragePermission(Fragment fragment){
		// The request goes through the fragment, so its result is delivered to the fragment rather
		// than to its activity.
		if(Build.VERSION.SDK_INT >= 23 && !hasWriteExternalStoragePermission(fragment.getContext())){
			requestPermission(fragment, Manifest.permission.WRITE_EXTERNAL_STORAGE, 112);
			return true;
		}
		return false;
	}

	/**
	 * return true if permission was requested
	 * @param activity activity
	 */
	public static boolean requestTimedWriteExternalStoragePermission(Activity activity){
		// Seeding 0 makes the first check pass, since 0 plus one hour is always earlier than the
		// current time.
		if(!PreferenceManager.getDefaultSharedPreferences(activity).contains("requestedPermissionAt")) {
			// at first time user uses the app - set request time as 0
			writePermissionRequestedTime(activity, 0);
		}
		long lastTime = PreferenceManager.getDefaultSharedPreferences(activity).getLong("requestedPermissionAt", 0);
		if(canAskForWritePermission(lastTime)){
			// The time is stored even when the permission turns out to be granted already and no
			// dialog is shown, so the next hour is blocked either way.
			writePermissionRequestedTime(activity, System.currentTimeMillis());
			return requestWriteExternalStoragePermission(activity);
		}
		return false;
	}

	/**
	 * apply writes asynchronously, but the in-memory preferences reflect the new value at once for
	 * the read that follows.
	 */
	private static void writePermissionRequestedTime(Activity activity, long time) {
		PreferenceManager.getDefaultSharedPreferences(activity).edit()
				.putLong("requestedPermissionAt", time)
				.apply();
	}

	private static void requestPermission(Activity activity, String permission, int requestCode){
		ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
	}

	private static void requestPermission(Fragment fragment, String permission, int requestCode){
		fragment.requestPermissions(new String[]{permission}, requestCode);
	}

	public static boolean hasWriteExternalStoragePermission(Context context){
		if(Build.VERSION.SDK_INT >= 23){
			return hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
		} else{
			return true;
		}
	}

	public static boolean shouldShowRequestWriteExternalStoragePermissionRationale(Activity activity){
		return shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
		// Runtime permissions do not exist below API 23, so no rationale is ever needed there.
		if(Build.VERSION.SDK_INT >= 23){
			return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
		} else{
			return false;
		}
	}

	private static boolean hasPermission(Context context, String permission){
		return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 *
	 * @return true if permission granted
	 */
	public static boolean checkIfWriteExternalStoragePermissionGranted(String[] permissions, int[] grantResults) {
		return checkIfPermissionGranted(permissions, grantResults, Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	/**
	 *
	 * @return true if permission granted
	 */
	public static boolean checkIfPermissionGranted(String[] permissions, int[] grantResults, String needPermission){
		// permissions and grantResults are read as parallel arrays. Matching ignores case. Empty
		// arrays, as returned for a cancelled request, give false.
		for (int i = 0; i < permissions.length; i++) {
			String permission = permissions[i];
			if(permission.equalsIgnoreCase(needPermission) && grantResults[i] == PackageManager.PERMISSION_GRANTED){
				return true;
			}
		}
		return false;
	}

	public static boolean canAskForWritePermission(long lastRequestTime) {
		// With a last request at 1000 ms, this turns true once the clock passes 3,601,000 ms.
		return lastRequestTime + TimeUnit.HOURS.toMillis(1) < System.currentTimeMillis();
	}

}
