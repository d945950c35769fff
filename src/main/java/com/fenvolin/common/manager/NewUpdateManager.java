/*
 * Checks a server for a newer app version, asks the user in a dialog, downloads the APK in the
 * background and then either opens the installer or posts an install notification. check() sends
 * the installed version code and, if the reply's version is higher, calls showUpdateUI. The update
 * button asks for a storage permission and then calls toUpdate, which sets PATH and starts
 * AsyncDownLoad, after a mobile-data confirmation if needed. The download writes the file name and
 * path into cache and then posts COMPLETE_DOWNLOAD_APK to handler, which reads those entries to
 * build the install intent. So PATH must be set before a download, and cache must be filled before
 * getInstallPkgIntent runs.
 */
package com.fenvolin.common.manager;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ToastUtils;
import com.fenvolin.common.R;
import com.fenvolin.common.api.ICommonApi;
import com.fenvolin.common.base.BaseRequestParam;
import com.fenvolin.common.model.CheckVersionResponse;
import com.fenvolin.common.network.ApiClient;
import com.fenvolin.common.network.ApiResponse;
import com.fenvolin.common.network.NetworkScheduler;
import com.fenvolin.common.utils.NetWorkUtils;
import com.fenvolin.common.utils.permission.Consumer;
import com.fenvolin.common.utils.permission.privacy.PermissionStrategy;

import androidx.core.app.NotificationCompat;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Built only through Builder, and bound to one Activity, which supplies the context, dialogs,
 * notifications and window metrics.
 */
public class NewUpdateManager {

    /**
     * Appended to the app name plus version to form the downloaded file name.
     */
    private static final String SUFFIX = ".apk";

    /**
     * Key in cache for the full path of the downloaded APK, read when the install intent is built.
     */
    private static final String APK_PATH = "APK_PATH";

    /**
     * Key in cache for the bare APK file name, which getInstallPkgIntent also uses to decide which
     * older files to keep.
     */
    private static final String APP_NAME = "APP_NAME";

    /**
     * Message `what` that handler acts on once the download has succeeded.
     */
    private static final int COMPLETE_DOWNLOAD_APK = 2;

    /**
     * Shared by the progress and completion notifications, so each new post replaces the last one
     * and a single cancel call removes it.
     */
    private static final int DOWNLOAD_NOTIFICATION_ID = 3;

    //user current page activity
    private final Activity mContext;

    /**
     * Private preferences file "Updater", where check() records the outcome of the last version
     * check.
     */
    private final SharedPreferences preferences_update;

    /**
     * Filled by doInBackground on the worker thread and read on the main thread by handler and
     * getInstallPkgIntent after onPostExecute.
     */
    private final HashMap<String, String> cache = new HashMap<>();

    private final boolean isAutoInstall;

    private final boolean isHintVersion;

    /**
     * App-specific external files directory, assigned in toUpdate; the APK goes into a subfolder
     * named after the app.
     */
    private String PATH;

    /**
     * Set by showUpdateUI; the download task cancels it on failure and the button handlers dismiss
     * it.
     */
    private AlertDialog updateDialog;

    private NotificationManager notificationManager;

    /**
     * Created lazily once by initNotificationBuilder and then reused, so the progress and
     * completion notifications overwrite fields on the same builder.
     */
    private NotificationCompat.Builder ntfBuilder;

    /**
     * Copies the Builder flags; the Builder defaults mean that, unless changed, the installer
     * opens as soon as the download completes and no toast appears when no update exists.
     */
    private NewUpdateManager(Builder builder) {
        this.mContext = builder.context;
        this.isAutoInstall = builder.isAutoInstall;
        this.isHintVersion = builder.isHintNewVersion;
        preferences_update = mContext.getSharedPreferences("Updater", Context.MODE_PRIVATE);
    }

    /**
     * Posts or refreshes the progress notification with a determinate bar out of 100 and a text
     * such as "35%". It is called from onProgressUpdate on the main thread.
     */
    private void showDownloadNotificationUI(int progress) {
        if (mContext != null) {

            StringBuffer sb = new StringBuffer();
            sb.append(progress).append("%");
            String notifyTv = sb.toString();
            // The content intent wraps an empty Intent, so tapping the progress notification opens
            // nothing. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for request code 0,
            // and FLAG_IMMUTABLE is added on API 23 and up.
            PendingIntent pendingIntent = PendingIntent.getActivity(mContext, 0, new Intent(), Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_CANCEL_CURRENT);

            if (notificationManager == null) {
                notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // Must run before the builder is used below, because ntfBuilder starts out null.
            initNotificationBuilder();

            ntfBuilder.setSmallIcon(mContext.getApplicationInfo().icon);
            ntfBuilder.setTicker("开始下载...");
            String appName = mContext.getString(R.string.app_name);
            ntfBuilder.setContentTitle(appName);
            ntfBuilder.setContentIntent(pendingIntent);
            ntfBuilder.setContentText(notifyTv);//显示百分比进度

            //进度共100份，进度是确定的
            ntfBuilder.setProgress(100, progress, false);
            //最后调用manager通知
            notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, ntfBuilder.build());
        }
    }

    /**
     * Creates ntfBuilder only on first use. On Android 8.0 and later, the "downloadNotify" channel
     * is registered first so that notifications posted through this builder have a channel to go
     * to.
     */
    private void initNotificationBuilder() {
        //适配Android8.0，施加安卓8.0的通知通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The null check also keeps the channel from being created again on later progress
            // updates.
            if (ntfBuilder == null) {
                //参数1为id参数2为name参数3为通知优先级等级
                createNotificationChannel("downloadNotify", "apkdownload",
                        NotificationManager.IMPORTANCE_LOW);
                //选择带通知渠道的构造方法构建一个通知建造者
                ntfBuilder = new NotificationCompat.Builder(mContext, "downloadNotify");
                //设置大图标这一行不是必须的
                ntfBuilder.setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(),
                        mContext.getApplicationInfo().icon));
            }
        } else {
            // Before Android 8.0 there are no channels, so the builder is made without a channel
            // id.
            if (ntfBuilder == null) {
                ntfBuilder = new NotificationCompat.Builder(mContext);
            }
        }
    }

    /**
     * Called only from the Android 8.0+ branch of initNotificationBuilder. It fills
     * notificationManager if it is still null, so the channel can be registered before any
     * progress post.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelID, String channelNAME, int level) {
        NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Downloads the APK named in the response on a background thread, publishes progress in 5%
     * steps and reports success as a Boolean. Instances are created per download through the
     * private constructor.
     */
    public class AsyncDownLoad extends AsyncTask<CheckVersionResponse, Integer, Boolean> {

        /**
         * Last percentage published; it starts at -1 so the first 0% reading is still published.
         */
        private int mLastProgress = -1;

        private AsyncDownLoad() {
        }

        /**
         * Returns true if a matching, correctly signed file was already present or was downloaded
         * and passed the signature check. It returns false on URL or I/O errors, and after
         * deleting a file whose signatures do not match.
         */
        @Override
        public Boolean doInBackground(CheckVersionResponse... params) {
            try {
                URL url = new URL(params[0].getUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setConnectTimeout(10000);
                conn.setRequestProperty("Charset", "UTF-8");
                conn.connect();
                InputStream is = conn.getInputStream();
                BufferedInputStream bis = new BufferedInputStream(is);
                // The server-reported size; the percentage below divides by it.
                long largeFileSize = conn.getContentLength();
                // For example, app name "Foo" and version 12 give "Foo12.apk".
                String fileName = mContext.getString(R.string.app_name) + params[0].getVersion() + SUFFIX;
                cache.put(APP_NAME, fileName);

                // With PATH "/x/files" and app name "Foo", files go into "/x/files/Foo".
                String saveDir = PATH + File.separator + mContext.getString(R.string.app_name);
                cache.put(APK_PATH, saveDir + File.separator + fileName);

                File dir = new File(saveDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // An existing file is reused only if its size equals the reported length and its
                // signatures match the installed app; otherwise it is overwritten from scratch.
                File file = new File(dir, fileName);
                // 已下载完整的安装包无需重新下载
                if (file.exists() && file.length() == conn.getContentLength()
                        && isSignedLikeInstalledApp(file)) {
                    return true;
                }
                // A new FileOutputStream truncates any partial or stale file with the same name.
                FileOutputStream fos = new FileOutputStream(file);
                int len = -1;
                byte[] buf = new byte[1024];
                int progress = 0;

                while ((len = bis.read(buf)) != -1) {
                    // Update file to local.
                    fos.write(buf, 0, len);
                    // Update progress.
                    progress += len;
                    // The float division avoids integer truncation to zero. For example, 52,429 of
                    // 1,048,576 bytes gives 5.00002, which becomes 5.
                    int currentProgress = (int) (((float) progress / largeFileSize) * 100);
                    if (mLastProgress != currentProgress) {
                        // Only multiples of 5 that differ from the last value are published. This
                        // caps notification updates at about 21 per download (0, 5, …, 100), even
                        // though each 1024-byte chunk recomputes the value.
                        if ((currentProgress % 5 == 0) && (currentProgress != mLastProgress)) {
                            mLastProgress = currentProgress;
                            publishProgress(currentProgress);
                        }
                    }
                }
                bis.close();
                fos.close();

                // The fully written file is checked against the installed app's package name and
                // signing certificates; if it fails, it is removed so that it is never offered for
                // install.
                if (!isSignedLikeInstalledApp(file)) {
                    file.delete();
                    if (updateDialog != null) {
                        updateDialog.cancel();
                    }
                    return false;
                }

            } catch (MalformedURLException e) {
                // On a bad URL the dialog is closed and false is returned, which leads
                // onPostExecute to show the failure toast.
                e.printStackTrace();
                if (updateDialog != null) {
                    updateDialog.cancel();
                }
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                if (updateDialog != null) {
                    updateDialog.cancel();
                }
                return false;
            }
            return true;
        }

        @Override
        public void onPostExecute(Boolean result) {
            if (result) {
                handler.obtainMessage(COMPLETE_DOWNLOAD_APK).sendToTarget();
            } else {
                ToastUtils.showShort("下载安装包失败");
            }
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            showDownloadNotificationUI(values[0]);
        }

    }

    /**
     * A Handler made with the no-argument constructor uses the Looper of the thread that creates
     * this manager, which is the thread where completion is handled.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case COMPLETE_DOWNLOAD_APK:
                    // Auto-install opens the installer right away and removes the progress
                    // notification. Otherwise the same notification id is reposted as a "tap to
                    // install" notification.
                    if (isAutoInstall) {
                        if (mContext != null) {
                            Intent intent = getInstallPkgIntent();
                            mContext.startActivity(intent);
                            if (notificationManager != null) {
                                notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
                            }
                        }
                    } else {
                        //notify to install apk
                        initNotificationBuilder();

                        // The builder still holds the progress settings from the last update; only
                        // these fields are replaced here.
                        ntfBuilder.setSmallIcon(mContext.getApplicationInfo().icon);
                        ntfBuilder.setContentTitle(cache.get(APP_NAME));
                        ntfBuilder.setContentText("下载完成，点击安装");
                        ntfBuilder.setTicker("任务下载完成");
                        // Building the intent also deletes older APKs in the download folder, as
                        // getInstallPkgIntent does.
                        Intent intent = getInstallPkgIntent();
                        //注意此处第二项为requestCode
                        PendingIntent pIntent = PendingIntent.getActivity(mContext, 0,
                                intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
                        ntfBuilder.setContentIntent(pIntent);
                        if (notificationManager == null) {
                            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                        }
                        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, ntfBuilder.build());
                    }
                    break;
            }
        }
    };

    /**
     * Builds an ACTION_VIEW intent for the APK at cache's APK_PATH, then deletes every other file
     * in the download folder. It requires that doInBackground has already filled cache.
     */
    private Intent getInstallPkgIntent() {
        Intent intent;
        //适配android N
        if (Build.VERSION.SDK_INT >= 24) {
            intent = new Intent(Intent.ACTION_VIEW);

            File file = new File(cache.get(APK_PATH));
            Uri uri = FileProvider.getUriForFile(mContext, "com.fenvolin.xiansubway.fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + cache.get(APK_PATH)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        //删除历史版本
        File file = new File(PATH + File.separator + mContext.getString(R.string.app_name));
        // Clean-up runs every time the intent is built, so it also happens when the user taps the
        // completion notification.
        if (file.exists()) {
            File[] files = file.listFiles();
            if (files != null) {
                // 历史版本
                for (File f : files) {
                    // The match is a substring match on the path. With APP_NAME "Foo12.apk",
                    // "Foo11.apk" is deleted and "Foo12.apk" is kept.
                    if (!f.getPath().contains(cache.get(APP_NAME))) {
                        f.delete();
                    }
                }
            }
        }
        return intent;
    }

    /**
     * Returns true only when the archive's package name equals this app's and its set of
     * signatures equals the installed app's set. A missing or unparsable archive, or an empty
     * signature list on either side, gives false.
     */
    private boolean isSignedLikeInstalledApp(File apk) {
        PackageManager pm = mContext.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        // getPackageArchiveInfo returns null when the file cannot be parsed as a package, for
        // example a truncated download.
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !mContext.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            if (installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            // Comparing HashSets ignores order and duplicates, so the same certificates listed in
            // a different order still match.
            return new HashSet<Signature>(Arrays.asList(installed.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails; check() sends this
     * value to the server.
     */
    private int getVersionCode(Context ctx) {
        int versionCode = 0;
        try {
            PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(),
                    0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Does nothing without an Activity. Otherwise it makes one asynchronous request, and the
     * observer handles the result on whatever scheduler NetworkScheduler applies.
     */
    public void check() {
        if (mContext == null) {
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        param.put("version", getVersionCode(mContext));

        // The version map is merged with the shared common request parameters before it is sent.
        Map<String, Object> params = new BaseRequestParam().addCommonParamWithMap(param);
        ApiClient.Companion.getInstance().createRetrofit(ICommonApi.class)
                .checkUpdateVersion(params)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new DisposableObserver<ApiResponse<CheckVersionResponse>>() {
                    @Override
                    public void onNext(@NonNull ApiResponse<CheckVersionResponse> apiResponse) {
                        // A reply that is not successful only shows a retry toast, and the
                        // preferences are left unchanged.
                        if (apiResponse.getSuccess()) {
                            CheckVersionResponse response = apiResponse.getData();
                            SharedPreferences.Editor editor = preferences_update.edit();
                            if (mContext != null) {
                                // An update is offered only when the server version is strictly
                                // greater. For example, server 13 vs installed 12 shows the
                                // dialog, while 12 vs 12 counts as up to date.
                                if (response != null && response.getVersion() > getPackageInfo().versionCode) {
                                    showUpdateUI(response);
                                    editor.putBoolean("hasNewVersion", true);
                                    editor.putInt("lastestVersionCode", response.getVersion());
                                } else {
                                    if (isHintVersion) {
                                        Toast.makeText(mContext, "当前已是最新版", Toast.LENGTH_LONG).show();
                                    }
                                    editor.putBoolean("hasNewVersion", false);
                                }
                            } else {
                                if (isHintVersion) {
                                    Toast.makeText(mContext, "当前已是最新版", Toast.LENGTH_LONG).show();
                                }
                            }
                            // The installed version code and name are written on every successful
                            // reply, whether or not an update exists.
                            editor.putString("currentVersionCode", "" + getPackageInfo().versionCode);
                            editor.putString("currentVersionName", getPackageInfo().versionName);
                            // commit() writes synchronously and returns only after the values are
                            // stored.
                            editor.commit();
                        } else {
                            ToastUtils.showShort("检查更新失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null if there is no Activity or if the lookup fails.
     */
    private PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        if (mContext != null) {
            try {
                PackageManager pm = mContext.getPackageManager();
                pi = pm.getPackageInfo(mContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return pi;
    }

    /**
     * Shows the custom update dialog. For forced updates it hides both dismissal controls, and in
     * every case the dialog cannot be cancelled with the back key.
     */
    private void showUpdateUI(CheckVersionResponse response) {
        if (response != null) {
            updateDialog = new AlertDialog.Builder(mContext).create();
            // show() comes first because AlertDialog sets up its own content when first shown.
            // Calling window.setContentView afterwards replaces that content with the custom
            // layout.
            updateDialog.show();
            Window window = updateDialog.getWindow();
            window.setBackgroundDrawableResource(android.R.color.transparent);

            window.setContentView(R.layout.common_version_dialog_view);
            TextView msg = window.findViewById(R.id.content);
            TextView title = window.findViewById(R.id.title);
            ImageView close = window.findViewById(R.id.update_close);
            Button update = window.findViewById(R.id.updateBtn);
            Button cancel = window.findViewById(R.id.cancelBtn);

            msg.setText(response.getMessage());
            title.setText(mContext.getResources().getString(R.string.find_newVersion) + response.getExtVersion());
            update.setOnClickListener(v -> {
                // Requests the storage permission with code 2, then calls toUpdate from the
                // callback whatever isGranted is.
                PermissionStrategy.with(mContext)
                        .request(mContext.getString(R.string.privacy_storage_app_update),
                                2, new Consumer() {
                                    @Override
                                    public void accept(List<String> permission, boolean isGranted) {
                                        super.accept(permission, isGranted);
                                        toUpdate(update, response);
                                    }
                                });
            });
            close.setOnClickListener(this::dismissDialog);
            // Forced updates leave only the update button, so the dialog stays open while the
            // download runs.
            if (response.asForceUpdate()) {
                //强制更新
                cancel.setVisibility(View.GONE);
                close.setVisibility(View.GONE);
            }
            // Cancel also notifies mDialogCheckListener; the close icon only dismisses the dialog.
            cancel.setOnClickListener(this::dismissDialogAndNotify);

            Display display = mContext.getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = updateDialog.getWindow().getAttributes();
            // For example, a 1080-pixel-wide display gives a dialog width of 777 pixels.
            lp.width = (int) (display.getWidth() * 0.72);
            updateDialog.getWindow().setAttributes(lp);
            updateDialog.setCancelable(false);
        }
    }

    /**
     * Follows the same steps as toUpdate, but does not assign PATH.
     */
    private void onUpdateClick(Button update, CheckVersionResponse response) {
        if (response.asForceUpdate()) {
            update.setEnabled(false);
            update.setText(R.string.dw_tips);
        } else {
            updateDialog.dismiss();
        }
        Toast.makeText(mContext, R.string.dw_tips, Toast.LENGTH_SHORT).show();
        if (mDialogCheckListener != null) {
            mDialogCheckListener.onDismiss();
        }
        NetWorkUtils netWorkUtils = new NetWorkUtils(mContext);
        int netstatus = netWorkUtils.getNetType();
        if (netstatus != 1) {
            showNetDialog(response);
        } else {
            new AsyncDownLoad().execute(response);
        }
    }

    /**
     * PATH must be set here before any AsyncDownLoad starts, because doInBackground builds the
     * save folder from it. A forced update keeps the dialog open with a disabled button; otherwise
     * the dialog is dismissed.
     */
    private void toUpdate(Button update, CheckVersionResponse response) {
        this.PATH = mContext.getExternalFilesDir(null).getPath();
        if (response.asForceUpdate()) {
            update.setEnabled(false);
            update.setText(R.string.dw_tips);
        } else {
            updateDialog.dismiss();
        }
        Toast.makeText(mContext, R.string.dw_tips, Toast.LENGTH_SHORT).show();
        if (mDialogCheckListener != null) {
            mDialogCheckListener.onDismiss();
        }
        NetWorkUtils netWorkUtils = new NetWorkUtils(mContext);
        int netstatus = netWorkUtils.getNetType();
        // Only net type 1 starts the download directly. Any other value first asks for
        // confirmation in showNetDialog.
        if (netstatus != 1) {
            showNetDialog(response);
        } else {
            new AsyncDownLoad().execute(response);
        }
    }

    /**
     * Used as a View click handler, so it takes the clicked view and ignores it.
     */
    private void dismissDialog(View view) {
        updateDialog.dismiss();
    }

    /**
     * Dismisses the dialog and then tells the listener, so callers learn that the user declined.
     */
    private void dismissDialogAndNotify(View view) {
        dismissDialog(view);
        if (mDialogCheckListener != null) {
            mDialogCheckListener.onDismiss();
        }
    }

    /**
     * Asks before downloading on a non-1 network type. Cancelling only closes the dialog;
     * confirming starts AsyncDownLoad.
     */
    private void showNetDialog(CheckVersionResponse response) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
        dialog.setTitle("下载提示");
        dialog.setMessage("您在目前的网络环境下继续下载将可能会消耗手机流量，请确认是否继续下载？");
        dialog.setNegativeButton("取消下载", (dialogInterface, which) -> dialogInterface.dismiss());
        dialog.setPositiveButton("继续下载", (dialogInterface, which) -> confirmDownload(response, dialogInterface, which));
        AlertDialog ad = dialog.create();
        // Only a button press closes this dialog; a tap outside it does not.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }

    /**
     * Closes the confirmation dialog before starting a new download task with the same response.
     */
    private void confirmDownload(CheckVersionResponse response, DialogInterface dialog, int which) {
        dialog.dismiss();
        new AsyncDownLoad()
                .execute(response);
    }

    /**
     * The listener is called when the user cancels the update dialog and when a download is
     * started.
     */
    public void setDialogCheckListener(DialogCheckListener dialogCheckListener) {
        mDialogCheckListener = dialogCheckListener;
    }

    public DialogCheckListener mDialogCheckListener;

    /**
     * Callback for the moment the update prompt is left, either by cancelling or by starting the
     * update.
     */
    public interface DialogCheckListener {

        void onDismiss();
    }

    /**
     * Collects the Activity and the two flags before construction.
     */
    public static class Builder {
        private final Activity context;
        private String checkUrl;
        /**
         * Defaults to true, so the installer opens as soon as the download completes unless this
         * is turned off.
         */
        private boolean isAutoInstall = true;
        private boolean isHintNewVersion = false;

        public Builder(Activity ctx) {
            context = ctx;
        }

        public Builder checkUrl(String url) {
            this.checkUrl = url;
            return this;
        }

        /**
         * Creates the manager; check() must then be called to start the version request.
         */
        public NewUpdateManager build() {
            return new NewUpdateManager(this);
        }


        public Builder isAutoInstall(boolean isAutoInstall) {
            this.isAutoInstall = isAutoInstall;
            return this;
        }

        public Builder isHintNewVersion(boolean isHintNewVersion) {
            this.isHintNewVersion = isHintNewVersion;
            return this;
        }
    }
}
