/*
 * Downloads purchased media files inside an Android IntentService. The static startDownload
 * overloads log analytics and start the service with an intent whose extras describe the request,
 * and onHandleIntent reads those extras on the worker thread. Plain downloads use the given URL,
 * while re-downloads first ask the API for a receipt that holds the download link. Both paths end
 * in downloadFile. On API 20 and above it hands the file to the system DownloadManager, tracking
 * ids per filename in downloadsMap. Below that it streams the body through OkHttp and drives one
 * shared notification builder, keyed by the filename's hash, through progress, success and error
 * states.
 */
package com.dalsaren.root.services;

import android.app.DownloadManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.dalsaren.root.App;
import com.dalsaren.root.R;
import com.dalsaren.root.analytics.Analytics;
import com.dalsaren.root.models.MediaSize;
import com.dalsaren.root.models.MediaType;
import com.dalsaren.root.network.API;
import com.dalsaren.root.network.DepositNetworkUtils;
import com.dalsaren.root.network.response.WebPurchaseReceipt;
import com.dalsaren.root.rx.Actions;
import com.dalsaren.root.utils.DownloadUtils;
import com.dalsaren.root.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

public class Downloader extends IntentService {

    /**
     * Bundle keys shared by the intent builders and onHandleIntent; MEDIA_REDOWNLOAD picks which
     * path is taken and which of MEDIA_URL or MEDIA_TRANSACTION_ID is read.
     */
    public static String MEDIA_SIZE = "media_size";
    public static String MEDIA_TYPE = "media_type";

    public static String MEDIA_ID = "media_id";
    public static String MEDIA_URL = "media_url";
    public static String MEDIA_TRANSACTION_ID = "media_transactionId";
    public static String MEDIA_REDOWNLOAD = "media_redownload";

    /**
     * Upper bound of the notification progress bar, matching the 0 to 100 percentage computed
     * while streaming.
     */
    public static int MAX_PROGRESS = 100;

    private NotificationManager notificationManager;
    /**
     * Reused for every notification, so fields set in one state, such as the icon or content
     * intent, remain until another call overwrites them.
     */
    private NotificationCompat.Builder builder;
    /**
     * Maps a target filename to its DownloadManager id so that a repeated request for the same
     * file can be checked against the one already enqueued.
     */
    Map<String, Long> downloadsMap = new ConcurrentHashMap<>();

    /**
     * The name passed to IntentService is used for its worker thread.
     */
    public Downloader() {
        super(Downloader.class.getName());
    }

    /**
     * Logs the request, then queues it for onHandleIntent; the result is true whether or not the
     * download later succeeds.
     */
    public static boolean startDownload(long mediaId, String mediaUrl, MediaType mediaType, MediaSize mediaSize) {
        Analytics.logDownload(String.valueOf(mediaId), mediaUrl, mediaSize.name());
        App.getAppContext().startService(createDownloadRequestIntent(mediaId, mediaUrl, mediaType, mediaSize));

        return true;
    }

    /**
     * Enum values are stored by name() so onHandleIntent can restore them with MediaType.valueOf
     * and MediaSize.find. The same intent is rebuilt later as the retry target of an error
     * notification.
     */
    private static Intent createDownloadRequestIntent(long mediaId, String mediaUrl,
                                                      MediaType mediaType, MediaSize mediaSize) {
        Intent intent = new Intent(App.getAppContext(), Downloader.class);
        Bundle extras = new Bundle();
        extras.putBoolean(MEDIA_REDOWNLOAD, false);
        extras.putLong(MEDIA_ID, mediaId);
        extras.putString(MEDIA_SIZE, mediaSize.name());
        extras.putString(MEDIA_TYPE, mediaType.name());
        extras.putString(MEDIA_URL, mediaUrl);
        intent.putExtras(extras);

        return intent;
    }

    /**
     * Re-download variant: takes a purchase transaction id instead of a URL, since the link is
     * fetched from the API when the intent is handled.
     */
    public static boolean startDownload(long mediaId, long mediaTransactionId, MediaType mediaType, MediaSize mediaSize) {
        Analytics.logReDownload(String.valueOf(mediaId), String.valueOf(mediaTransactionId), mediaSize.name());
        App.getAppContext().startService(createReDownloadRequestIntent(mediaId, mediaTransactionId, mediaType, mediaSize));

        return true;
    }

    /**
     * Same layout as the plain request, but with MEDIA_REDOWNLOAD true and the transaction id in
     * place of the URL.
     */
    private static Intent createReDownloadRequestIntent(long mediaId, long mediaTransactionId,
                                                        MediaType mediaType, MediaSize mediaSize) {
        Intent intent = new Intent(App.getAppContext(), Downloader.class);
        Bundle extras = new Bundle();
        extras.putBoolean(MEDIA_REDOWNLOAD, true);
        extras.putLong(MEDIA_ID, mediaId);
        extras.putString(MEDIA_SIZE, mediaSize.name());
        extras.putString(MEDIA_TYPE, mediaType.name());
        extras.putLong(MEDIA_TRANSACTION_ID, mediaTransactionId);

        intent.putExtras(extras);

        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set up once per service instance, before any intent is handled, because every notify
        // method relies on both fields.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setAutoCancel(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The super call is what queues the intent for the worker thread.
        super.onStartCommand(intent, flags, startId);

        // If the process dies before an intent finishes, the system restarts the service and
        // delivers the same intent again.
        return START_REDELIVER_INTENT;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Any failure while reading extras or starting the work, such as a type name that valueOf
        // does not recognise, lands in the catch below.
        try {
            Bundle extras = intent.getExtras();
            boolean reDownload = extras.getBoolean(MEDIA_REDOWNLOAD);
            long mediaId = extras.getLong(MEDIA_ID);
            MediaSize mediaSize = MediaSize.find(extras.getString(MEDIA_SIZE));
            MediaType mediaType = MediaType.valueOf(extras.getString(MEDIA_TYPE));

            if (reDownload) {
                long mediaTransactionId = extras.getLong(MEDIA_TRANSACTION_ID);
                reDownload(mediaId, mediaTransactionId, mediaType, mediaSize);
            } else {
                String mediaUrl = extras.getString(MEDIA_URL);
                download(mediaId, mediaUrl, mediaType, mediaSize);
            }

        } catch (Exception e) {
            e.printStackTrace();
            Analytics.logError(e);
            // Failures are reported twice: as a generic error and as a download-after-payment
            // event, after which the service is stopped.
            Analytics.logDownloadAfterPayment();
            stopSelf();
        }
    }

    /**
     * The notification id is the filename's hashCode, so each call for one file replaces that
     * file's existing entry. For example, 0% shown on subscribe is later overwritten by 25%, and
     * finally replaced by the success or error state.
     */
    final void notifyProgress(String filename, int progress) {
        builder.setContentTitle(filename);
        builder.setContentText(getString(R.string.downloading));
        builder.setProgress(MAX_PROGRESS, progress, false);

        Notification notification = builder.build();

        notificationManager.notify(filename.hashCode(), notification);
    }

    private void cancelProgress(String filename) {
        notificationManager.cancel(filename.hashCode());
    }

    private void notifySuccess(String filename, String mimeType) {
        builder.setContentTitle(filename);
        builder.setContentText(getString(R.string.download_completed));
        // Zero max and progress remove the progress bar from the reused builder.
        builder.setProgress(0, 0, false);
        builder.setSmallIcon(android.R.drawable.stat_sys_download_done);

        // Tapping the finished notification opens the file with a viewer for its MIME type.
        PendingIntent intent = getRunIntent(filename, mimeType);

        builder.setContentIntent(intent);

        Notification notification = builder.build();
        notificationManager.notify(filename.hashCode(), notification);

        File file = new File(App.getDownloadsDir(), filename);
        Uri uri = App.getUriForFile(file);

        // Asks the media scanner to index the new file so it appears in media apps; the read grant
        // lets the scanner open the content URI.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        mediaScanIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * The content intent restarts this service with the original request intent, so tapping the
     * error notification retries the same download.
     */
    private void notifyError(String filename, String errorDescription, Intent intent) {
        builder.setContentTitle(filename);
        builder.setContentText(errorDescription);
        builder.setProgress(0, 0, false);
        builder.setSmallIcon(android.R.drawable.stat_notify_error);

        builder.setContentIntent(PendingIntent.getService(this, filename.hashCode(), intent, 0));

        Notification notification = builder.build();
        notificationManager.notify(filename.hashCode(), notification);
    }

    private PendingIntent getRunIntent(String filename, String mimeType) {
        Intent runIntent = new Intent(Intent.ACTION_VIEW);
        File file = new File(App.getDownloadsDir(), filename);
        Uri dataUri = App.getUriForFile(file);
        runIntent.setDataAndType(dataUri, mimeType);
        // NEW_TASK is required because the activity is launched from a notification rather than
        // from an activity context.
        runIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        runIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The request code is the filename hash and FLAG_UPDATE_CURRENT refreshes an existing
        // matching PendingIntent, so each file has its own up-to-date open action.
        return PendingIntent.getActivity(this, filename.hashCode(), runIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private void download(final long mediaId, final String mediaUrl,
                          final MediaType mediaType, final MediaSize mediaSize) {
        // Extension and filename are derived the same way on both paths, so a plain download and a
        // re-download of the same media target the same file.
        String extension = mediaType.getExtension(mediaSize);
        String filename = DownloadUtils.createFileName(mediaId, mediaSize, mediaType);

        downloadFile(mediaUrl, filename, extension, mediaType, createDownloadRequestIntent(mediaId, mediaUrl, mediaType, mediaSize));
    }

    private void reDownload(long mediaId, long mediaTransactionId, MediaType mediaType, MediaSize mediaSize) {
        String extension = mediaType.getExtension(mediaSize);
        String filename = DownloadUtils.createFileName(mediaId, mediaSize, mediaType);

        Intent intent = createReDownloadRequestIntent(mediaId, mediaTransactionId, mediaType, mediaSize);

        // The receipt's downloadLink becomes the URL; an API failure shows an error notification
        // carrying the throwable's text and a retry intent.
        API.requestV2()
                .reDownload(mediaTransactionId)
                .compose(DepositNetworkUtils.applySessionHandling())
                .subscribe(Actions.base(
                        (WebPurchaseReceipt receipt) -> {
                            downloadFile(receipt.downloadLink, filename, extension, mediaType, intent);
                        },
                        (Throwable throwable) -> notifyError(filename, throwable.toString(), intent)));
    }

    /**
     * On API 20+ only the URL, filename and extension are used, and the system shows its own
     * notifications. The other arguments serve the manual OkHttp path below.
     */
    private void downloadFile(String mediaUrl, String filename, String extension, MediaType mediaType, Intent downloadRequestIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            downloadV20(mediaUrl, filename, extension);
        } else {
            final File file = new File(App.getDownloadsDir(), filename);
            // Looked up from the extension. The value is sent as a request header and later passed
            // to DownloadManager when the finished file is registered.
            String mimeTypeFromExtension = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            String mimeType = mimeTypeFromExtension;

            // The request runs asynchronously through OkHttp, and its callback drives the emitter.
            // Success and failure then reach the subscriber below.
            Observable
                    .create((ObservableOnSubscribe<File>) emitter -> {
                        // A subscription that is already disposed skips the network request
                        // entirely.
                        if (emitter.isDisposed()) {
                            return;
                        }

                        DepositNetworkUtils.getNewOkHttpClientV2()
                                .newCall(new Request.Builder()
                                        .url(mediaUrl)
                                        .get()
                                        .addHeader("Content-Type", mimeTypeFromExtension)
                                        .build())
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        emitter.onError(e);
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException, NullPointerException {
                                        if (response.isSuccessful()) {
                                            if (!emitter.isDisposed()) {
                                                // Try-with-resources closes the sink, flushing any
                                                // buffered bytes to the file before onNext reports
                                                // it as complete.
                                                try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                                                    long contentLength = response.body().contentLength();

                                                    long totalRead = 0;
                                                    long read;

                                                    // Reads at most 2048 bytes per pass into the sink's
                                                    // buffer, and emitCompleteSegments writes full
                                                    // segments to disk so memory stays bounded. Progress
                                                    // is multiplied before dividing to avoid truncation.
                                                    // For example, 512000 bytes read of 2048000 gives
                                                    // 512000*100/2048000 = 25.
                                                    while ((read = response.body().source().read(sink.buffer(), 2 * 1024)) != -1) {
                                                        totalRead += read;

                                                        sink.emitCompleteSegments();

                                                        int progress = (int) (totalRead * 100 / contentLength);
                                                        notifyProgress(filename, progress);
                                                    }

                                                    sink.writeAll(response.body().source());
                                                }

                                                emitter.onNext(file);
                                                emitter.onComplete();
                                            }
                                        } else {
                                            // A non-2xx response is turned into an IOException so
                                            // it takes the subscriber's error branch.
                                            emitter.onError(new IOException());
                                        }

                                        emitter.onComplete();
                                    }

                                });
                    })
                    .doOnSubscribe((Disposable disposable) -> notifyProgress(filename, 0))
                    .subscribe(
                            (File result) -> {
                                // The progress entry is removed here, because complete registers
                                // the file with DownloadManager, which shows its own completion
                                // notification.
                                notificationManager.cancel(filename.hashCode());
                                complete(file, mimeType);
                            }, (Throwable throwable) -> {
                                // The message depends on connectivity at the time of failure: a
                                // generic error when online, the no-internet text otherwise.
                                String errorDescription = Utils.isInternetAvailable()
                                        ? getString(R.string.error_message)
                                        : getString(R.string.no_internet_message);

                                notifyError(filename, errorDescription, downloadRequestIntent);
                            }
                    );
        }
    }

    private void complete(File file, String mimeType) {
        DownloadManager downloadManager =
                (DownloadManager) App.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);

        // Registers the existing file with the system download list, using its name as both title
        // and description. The file is marked as scannable by the media scanner, with its size and
        // path, and a notification is shown.
        downloadManager.addCompletedDownload(file.getName(), file.getName(), true,
                mimeType, file.getAbsolutePath(), file.length(), true);
    }

    /**
     * Uses downloadsMap to avoid duplicates. If the same filename is still pending, running or
     * paused, the call returns without enqueueing. Otherwise the old entry is removed from
     * DownloadManager, which also deletes its file, and a fresh request replaces it. An unknown
     * filename goes straight to enqueueing.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    private void downloadV20(String mediaUrl, String fileName, String extension) {
        DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);

        if (downloadsMap.get(fileName) != null) {
            long previousDownloadId = downloadsMap.get(fileName);
            int status = getDownloadStatus(previousDownloadId, downloadManager);
            if (status == DownloadManager.STATUS_PENDING
                    || status == DownloadManager.STATUS_RUNNING
                    || status == DownloadManager.STATUS_PAUSED) {
                return;
            } else {
                downloadManager.remove(previousDownloadId);
            }
        }

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        File dest = new File(App.getDownloadsDir(), fileName);
        Uri source = Uri.parse(mediaUrl);

        DownloadManager.Request request = new DownloadManager.Request(source);
        // Allows the transfer over either Wi-Fi or mobile data.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setTitle(fileName);
        // Writes to the same downloads directory and filename that the OkHttp path and the
        // notification intents use.
        request.setDestinationUri(Uri.fromFile(dest));
        // The system notification stays visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.allowScanningByMediaScanner();
        request.setMimeType(mimeType);

        long downloadId = downloadManager.enqueue(request);
        // Recorded so a later request for the same filename can find this download's status.
        downloadsMap.put(fileName, downloadId);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT_WATCH)
    private int getDownloadStatus(long downloadId, DownloadManager downloadManager) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);

        Cursor cursor = downloadManager.query(query);
        cursor.moveToFirst();

        return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
    }

}
