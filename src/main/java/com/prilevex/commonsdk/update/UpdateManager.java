/*
 * Checks a server for a newer app version and drives the whole upgrade flow on the main thread
 * through a single Handler. checkUpdate creates that handler from the caller's Context, fetches
 * VersionInfo on a background executor, and posts UPDATE or UPDATE_NONE. UPDATE shows the prompt
 * dialog. Its buttons either open the APK URL externally and kill the process (forced, API 24 and
 * above) or download the APK on a worker thread. The worker posts DOWNLOAD messages that move the
 * progress bar and a status-bar notification, then DOWNLOAD_FINISH, which checks the signature and
 * launches the package installer. All steps share the singleton's mutable fields, so checkUpdate
 * must run before any other step.
 */
package com.prilevex.commonsdk.update;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.prilevex.commonsdk.R;
import com.prilevex.commonsdk.app.AppHelper;
import com.prilevex.commonsdk.base.CommonApplication;
import com.prilevex.commonsdk.http.BasePgyModel;
import com.prilevex.commonsdk.util.DeviceUtils2;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateManager {

    /**
     * Replaced by each server response and may become null; checkUpdate tests for null before
     * posting UPDATE.
     */
    private VersionInfo version = new VersionInfo();
    /**
     * Set only by showDownloadDialog; on the non-forced download path it stays unset, and only the
     * notification shows progress.
     */
    private ProgressBar mProgress;
    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;
    /**
     * Set only by showDownloadDialog; both the worker's finally block and DOWNLOAD_FINISH dismiss
     * it.
     */
    private UpdateProgressDialog downloadDialog;
    /**
     * Static and replaced on every checkUpdate call, so background work posts to whichever handler
     * was created last. The no-argument Handler constructor binds it to the calling thread's
     * Looper, so checkUpdate must be called on a thread that has one, normally the main thread.
     */
    private static UpdateHandler mHandler;

    /**
     * Message codes dispatched in UpdateHandler.handleMessage.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int UPDATE = 3;
    private static final int UPDATE_NONE = 4;
    /**
     * One notification slot, reused for every progress update and cancelled on finish or failure.
     */
    private static final int NOTIFICATION_ID = 0;
    private static final String EXTERNAL_STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * Written by the download thread and read by the handler; a percentage from 0 to 100 when the
     * content length is known.
     */
    private int progress;
    /**
     * When true, the download loop stops after writing the current chunk, without posting
     * DOWNLOAD_FINISH.
     */
    private boolean cancelUpdate = false;
    /**
     * Assigned by the download thread before writing starts; DOWNLOAD_FINISH reads it to install.
     */
    private File apkFile;

    private static UpdateManager instance;

    private UpdateManager() {
    }

    /**
     * Lazily creates the single shared instance. The synchronized re-check makes concurrent first
     * calls end up with one object.
     */
    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    /**
     * foreground controls feedback. When true, a failure, a missing result or an up-to-date
     * version shows the "already latest" toast; when false those cases stay silent, and only a
     * newer version produces UI.
     */
    public void checkUpdate(final Context context, final boolean foreground) {
        mHandler = new UpdateHandler(context);
        // Results are routed through mHandler rather than touching UI from the callbacks.
        AppHelper.execute(new Runnable() {
            @Override
            public void run() {
                UpdateApi updateApi = CommonApplication.getInstance().getAppComponent().repositoryManager().obtainRetrofitService(UpdateApi.class);
                updateApi.getUpdate().enqueue(new Callback<BasePgyModel<VersionInfo>>() {
                    @Override
                    public void onResponse(Call<BasePgyModel<VersionInfo>> call, Response<BasePgyModel<VersionInfo>> response) {
                        // A missing body maps to null, which is then handled the same way as no
                        // update.
                        version = response.body() != null ? response.body().getResult().getData() : null;
                        if (version != null) {
                            int versionCode = DeviceUtils2.getVersionCode(CommonApplication.getInstance());
                            // Compares the server's integer version with the installed
                            // versionCode. For example, 42 against 41 posts UPDATE, while 41 or 42
                            // against 42 does not.
                            if (version.getVersion() > versionCode) {
                                mHandler.sendEmptyMessage(UPDATE);
                            } else {
                                if (foreground) {
                                    mHandler.sendEmptyMessage(UPDATE_NONE);
                                }
                            }
                        } else {
                            if (foreground) {
                                mHandler.sendEmptyMessage(UPDATE_NONE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BasePgyModel<VersionInfo>> call, Throwable t) {
                        if (foreground) {
                            mHandler.sendEmptyMessage(UPDATE_NONE);
                        }
                    }
                });
            }
        });
    }



    /**
     * Consumes the initial BACK key event (repeat count 0), so dialogs using this listener cannot
     * be closed with the back key; every other key passes through.
     */
    private DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    /**
     * Needs an Activity context for the dialog builder and the isFinishing check; with a null
     * context it does nothing.
     */
    private void showNoticeDialog(final Context context) {
        if (context == null) {
            return;
        }
        UpdateDialog.Builder builder = new UpdateDialog.Builder(context);
        builder.setForceUpdate(false);
        builder.setVersion(version.getVersionName());
        builder.setContent(version.getDescription());
        // An isForce value of 1 means forced; any other value gives the optional cancel/confirm
        // prompt.
        if (1 == version.getIsForce()) {
            builder.setForceUpdate(true);
            builder.setUseButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // On API 24 and above, the forced path opens the APK URL in an external
                    // viewer, notifies analytics with onKillProcess, then ends this process. Below
                    // 24, it downloads in-app behind a non-cancelable progress dialog.
                    if (Build.VERSION.SDK_INT >= 24) {
                        goToSite(context, version.getAppUrl());
                        MobclickAgent.onKillProcess(AppHelper.getContext());
                        android.os.Process.killProcess(android.os.Process.myPid());//退出程序
                    } else {
                        showDownloadDialog(context);
                    }
                }
            });
        } else {
            // 提示取消
            builder.setCancelButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            // 确认提示按钮
            builder.setConfirmButton(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Non-forced downloads create no progress dialog; progress appears only in the
                    // notification.
                    downloadApk(context);
                }
            });
        }
        UpdateDialog updateDialog = builder.create();
        // Forced prompts close off back, touch-outside and cancel, leaving the use button as the
        // only exit.
        if (1 == version.getIsForce()) {
            updateDialog.setCancelable(false);
            updateDialog.setOnKeyListener(keyListener);
            updateDialog.setCanceledOnTouchOutside(false);
        } else {
            updateDialog.setCancelable(true);
            updateDialog.setCanceledOnTouchOutside(true);
        }
        // Skips showing the dialog while the activity is finishing, so no window is attached to an
        // activity being torn down.
        if (!((Activity) context).isFinishing()) {
            updateDialog.show();
        }
    }


    /**
     * Streams the file at version.getAppUrl() into the cache directory and reports progress,
     * completion or failure through mHandler.
     */
    private class downloadApkThread extends Thread {
        private WeakReference<Context> weakContext;

        public downloadApkThread(Context context) {
            weakContext = new WeakReference<Context>(context);
        }

        @Override
        public void run() {
            String sdPath = version.getAppUrl();
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(sdPath);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoOutput(false);
                // Five-minute connect timeout and two-minute read timeout, in milliseconds.
                conn.setConnectTimeout(1000 * 60 * 5);
                conn.setReadTimeout(1000 * 60 * 2);
                conn.setRequestProperty("Connection", "Keep-Alive");
                conn.setRequestProperty("Charset", "UTF-8");
                conn.setRequestProperty("Accept-Encoding", "gzip, deflate");
                conn.connect();
                // Returns -1 when the server sends no length, which keeps progress at 0 for the
                // whole download.
                int length = conn.getContentLength();//获取文件大小
                long totalLength = 0;//download progress
                is = conn.getInputStream();
                // Uses the context captured at construction. If it has been collected,
                // getCoreCacheDirectory receives null, and the resulting exception lands in the
                // catch block.
                File file = getCoreCacheDirectory(weakContext.get());
                // The file name is the URL text after the last slash, e.g. .../files/app-1.2.apk
                // gives app-1.2.apk.
                String fileName = sdPath.substring(sdPath.lastIndexOf("/") + 1, sdPath.length());
                apkFile = new File(file, fileName);
                fos = new FileOutputStream(apkFile);
                byte[] buf = new byte[1024];
                int ch = -1;
                int proTemp = 0;//last progress
                do {
                    ch = is.read(buf);
                    // Math.max keeps the -1 end-of-stream result from lowering the running total.
                    totalLength += Math.max(ch, 0);
                    // Percent of bytes received, e.g. 512000 of 2048000 gives 25. Float math
                    // avoids integer division truncating to 0.
                    progress = length > 0 ? (int) ((float)totalLength / length * 100f) : 0;
                    // Posts only when the integer percent changes, so a large file still yields
                    // roughly one message per percent.
                    if (progress != proTemp) {
                        //只有进度有变化时才去更新
                        mHandler.sendEmptyMessage(DOWNLOAD);
                    }
                    proTemp = progress;
                    // A read of -1 (or 0) ends the download and posts DOWNLOAD_FINISH; nothing
                    // more is written after that.
                    if (ch <= 0) {
                        //下载完成
                        mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
                        break;
                    }
                    fos.write(buf, 0, ch);
                    // Cancellation breaks out without posting DOWNLOAD_FINISH, so no install
                    // starts.
                    if (cancelUpdate) {
                        break;
                    }
                } while (true);

            } catch (Exception e) {
                Log.d("UpdateManager", "download apk file error");
                // Posted to the handler's thread so the toast and the notification cancel run
                // there; mNotifyManager was set by downloadApk before this thread started.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mNotifyManager.cancel(NOTIFICATION_ID);
                        Toast.makeText(AppHelper.getContext(), "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                //下载完成后，取消dialog
                if (downloadDialog != null) {
                    // Runs on success, failure and cancellation. Dialog.dismiss hands itself to
                    // the dialog's own thread when it is called from this worker.
                    downloadDialog.dismiss();
                }

            }
        }
    }

    /**
     * Main-thread dispatcher for all message codes. It holds the context weakly, so each case
     * receives null once that context has been collected.
     */
    private class UpdateHandler extends Handler {
        private WeakReference<Context> weakContext;

        public UpdateHandler(Context context) {
            weakContext = new WeakReference<Context>(context);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Moves the in-dialog bar when one exists, then the notification.
                case DOWNLOAD:
                    if (mProgress != null) {
                        mProgress.setProgress(progress);
                    }
                    updateProgress(weakContext.get(), progress);
                    break;
                // Dismisses the progress dialog, hands the downloaded file to the installer, and
                // removes the progress notification.
                case DOWNLOAD_FINISH:
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    installAPk(weakContext.get(), apkFile);
                    mNotifyManager.cancel(NOTIFICATION_ID);
                    break;
                case UPDATE:
                    // showNoticeDialog returns early if the weak context is already gone.
                    showNoticeDialog(weakContext.get());
                    break;
                case UPDATE_NONE:
                    // Shown only when checkUpdate ran with foreground set to true.
                    Toast.makeText(weakContext.get(), "当前已是最新版本", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Prepares the notification manager and builder before the worker starts, because the worker's
     * progress and error paths read them. getString is given labelRes, so the application label
     * must be a string resource.
     */
    private void downloadApk(Context context) {
        mNotifyManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        String appName = context.getString(context.getApplicationInfo().labelRes);
        int icon = context.getApplicationInfo().icon;
        mBuilder.setContentTitle(appName).setSmallIcon(icon);
        new downloadApkThread(context).start();
    }


    /**
     * The forced path below API 24 shows a non-cancelable progress dialog and keeps its
     * ProgressBar, so DOWNLOAD messages can move it.
     */
    private void showDownloadDialog(final Context context) {
        if (context == null) {
            return;
        }
        //构建软件下载对话框
        UpdateProgressDialog.Builder builder = new UpdateProgressDialog.Builder(context);
        downloadDialog = builder.create();
        if (!((Activity) context).isFinishing()) {
            downloadDialog.show();
        }
        downloadDialog.setCanceledOnTouchOutside(false);
        downloadDialog.setCancelable(false);
        downloadDialog.setOnKeyListener(keyListener);
        // Available only after create(), which assigns the bar.
        mProgress = builder.getProgressBar();
        // 下载文件
        downloadApk(context);
    }

    /**
     * Rebuilds and re-posts the same notification ID each time with a determinate bar from 0 to
     * 100. FLAG_CANCEL_CURRENT replaces the previous pending intent, which wraps an empty Intent.
     */
    private void updateProgress(Context context, int progress) {
        mBuilder.setContentText(context.getString(R.string.public_android_auto_update_download_progress,
                progress)).setProgress(100, progress, false);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0,
                new Intent(), PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
    }

    /**
     * Returns without installing if no file was recorded or its signature set differs from the
     * installed app's.
     */
    private void installAPk(Context context, File file) {
        if (file == null) {
            return;
        }
        if (!hasSameSignature(context, file)) {
            Log.d("UpdateManager", "apk file signature does not match installed app");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        try {
            // Sets mode 644 so the installer can read a plain file URI. The process is not
            // awaited, and a failure to start it is ignored.
            new ProcessBuilder(new String[]{"chmod", "644", file.toString()}).start();
        } catch (IOException e) {
        }
        //判断是否是AndroidN以及更高的版本
        if (Build.VERSION.SDK_INT >= 24) {
            // From API 24, uses a content URI from the app's FileProvider (authority packageName +
            // ".provider") with a read grant; if that throws, it falls back to a file URI.
            try {
                Uri contentUri = FileProvider.getUriForFile(context, AppHelper.getPackageName() + ".provider", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            } catch (Exception e) {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        // Required for starting an activity when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Returns true only when the archive parses, has the same package name, and carries exactly
     * the same signature set as the installed app; any exception gives false.
     */
    private static boolean hasSameSignature(Context context, File file) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed == null || installed.signatures == null) {
                return false;
            }
            if (!context.getPackageName().equals(archive.packageName)) {
                return false;
            }
            // Order-insensitive set comparison. For example, archive {A} against installed {A}
            // matches, while {A} against {A,B} does not.
            return new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Prefers the shared external directory when storage is mounted and write permission is
     * granted, and otherwise uses the app's internal cache; the result may still be null.
     */
    public static File getCoreCacheDirectory(Context context) {
        File appCacheDir = null;
        if (isExternalStorageMounted() && hasExternalStoragePermission(context)) {
            appCacheDir = getCoreExternalCacheDir(context);
        }
        if (appCacheDir == null) {
            appCacheDir = context.getCacheDir();
        }
        if (appCacheDir == null) {
            Log.d("UpdateManager", "Can't define system cache directory! The app should be re-installed.");
        }
        return appCacheDir;
    }

    private static File getCoreExternalCacheDir(Context context) {
        // Builds the path <external storage>/Android/data/core/cache, a fixed name shared by any
        // app using this code rather than this app's own package.
        File dataDir = new File(new File(Environment.getExternalStorageDirectory(), "Android"), "data");
        File appCacheDir = new File(new File(dataDir, "core"), "cache");
        if (!appCacheDir.exists()) {
            if (!appCacheDir.mkdirs()) {
                Log.d("UpdateManager", "Unable to create external cache directory");
                return null;
            }
            try {
                // An empty .nomedia marker keeps media scanners from indexing the directory;
                // failing to create it is only logged.
                new File(appCacheDir, ".nomedia").createNewFile();
            } catch (IOException e) {
                Log.d("UpdateManager", "Can't create \".nomedia\" file in application external cache directory");
            }
        }
        return appCacheDir;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        // checkCallingOrSelfPermission also counts the app's own granted permission, not just an
        // IPC caller's.
        int perm = context.checkCallingOrSelfPermission(EXTERNAL_STORAGE_PERMISSION);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Opens the URL with whichever app handles ACTION_VIEW. No NEW_TASK flag is added, so the
     * context is expected to be an Activity.
     */
    public static void goToSite(final Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        context.startActivity(intent);
    }


}
