/*
 * Builds and launches system intents for taking photos, picking and cropping images, and opening
 * location, notification and permission settings. It also turns files into URIs that other apps
 * can use, with matching read and write grants. Activity-result flows go through
 * ActivityResultHelper or BaseActivity.startActivityForResult, and they launch only when a
 * callback is given. File URIs come from the private getUriForFile(file, intent, permissions): it
 * uses FileProvider from Android N on, and a plain file URI before N or when FileProvider throws.
 * The permission-settings screen is chosen by the ROM name from RomUtil, and each vendor path
 * falls back to the app details screen when its activity cannot be started.
 */
package com.fenvolin.common.utils

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.ActivityResultHelper
import java.io.File

/**
 * The object's only state is the two string constants. Every context is either passed in or read
 * from BaseApp.appContext on each call.
 */
@SuppressLint("StaticFieldLeak")
object SDKUtil {
    /**
     * This fixed id is the packageName extra in the vendor permission intents, whatever package
     * the running activity has.
     */
    private val APPLICATION_ID = "com.fenvolin.shaoxing"
    /**
     * This authority is passed to FileProvider.getUriForFile. It must match a provider the app
     * declares, or that call throws and getUriForFile falls back to a file URI with no grants.
     */
    private val FILE_PROVIDER_AUTHORITY = "$APPLICATION_ID.fileProvider"

    /**
     * 跳转到应用详情设置界面
     */
    private fun getAppDetailSettingIntent(activity: Activity): Intent {
        val localIntent = Intent()
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        localIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // The data is a package-scheme URI built from the activity's package name, which tells the
        // details screen which app to show. FLAG_ACTIVITY_NEW_TASK opens the screen in its own
        // task.
        localIntent.data = Uri.fromParts("package", activity.packageName, null)
        return localIntent
    }

    private val isAtLeastNougat: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N

    /**
     * 定位服务是否开启
     */
    val isLocationEnabled: Boolean
        get() {
            val locationManager =
                    BaseApp.appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Returns true if either the GPS or the network provider is on. The passive provider
            // is not counted.
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                    locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }

    /**
     * 拍照
     *
     * @param activity     宿主
     * @param file         拍照的输出文件
     * @param callBack     拍照结果回调
     */
    fun gotoTakePhoto(activity: Activity, file: File,
                      callBack: ActivityResultCallBack?) {
        val takePhotoIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // getUriForFile adds both the read and the write grant flags to takePhotoIntent, so the
        // camera app that receives it can write the photo into file.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, getUriForFile(activity, file,
                takePhotoIntent))
        // When callBack is null, nothing is launched and the intent is discarded.
        callBack?.let {
            ActivityResultHelper.startActivityForResult(activity, takePhotoIntent, callBack)
        }
    }

    /**
     * 照片裁剪
     *
     * @param activity     宿主
     * @param uri          uri
     * @param fromCamera   是否来自拍照，是则授予uri读写权限
     * @param cropFile     裁减后图片储存输出文件
     * @param callBack     裁减结果回调
     */
    fun gotoPhotoCrop(activity: Activity, uri: Uri, fromCamera: Boolean,
                      cropFile: File, callBack: ActivityResultCallBack?) {
        // The crop request asks for a 1:1 aspect and a 180x180 output, saved as JPEG to cropFile.
        val cropIntent = Intent("com.android.camera.action.CROP")
        cropIntent.setDataAndType(uri, "image/*")
        cropIntent.putExtra("crop", "true")
        cropIntent.putExtra("aspectX", 1)
        cropIntent.putExtra("aspectY", 1)
        cropIntent.putExtra("outputX", 180)
        cropIntent.putExtra("outputY", 180)
        // cropFile is passed as a file URI built directly, not through getUriForFile, so no
        // FileProvider grant applies to the output.
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile))
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        // Read and write grants on the input uri are added only when fromCamera is true.
        if (fromCamera) {
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        // With return-data set to false, the result comes back through the output file instead of
        // as a bitmap extra.
        cropIntent.putExtra("return-data", false)
        callBack?.let {
            ActivityResultHelper.startActivityForResult(activity, cropIntent, callBack)
        }
    }

    /**
     * 检查uri是否有对应权限
     *
     * @param context     上下文
     * @param uri         文件uri
     * @param permissions 权限参数
     * @return true:有权限   false:没有权限
     */
    private fun checkUriPermission(context: Context, uri: Uri, permissions: Int): Boolean {
        // Before N this returns true without checking. From N on it asks whether this process's
        // pid and uid hold the given flags; for example, 3 (read 1 | write 2) needs both.
        return if (isAtLeastNougat) {
            context.checkUriPermission(uri, android.os.Process.myPid(), android.os.Process.myUid(),
                    permissions) == PackageManager.PERMISSION_GRANTED
        } else true
    }

    /**
     * 检查uri是否有读写权限
     *
     * @param context 上下文
     * @param uri     文件uri
     * @return true:有权限   false:无权限
     */
    fun checkUriPermission(context: Context, uri: Uri): Boolean {
        // Because both flags are requested, this returns true only when read and write are both
        // held.
        return checkUriPermission(context, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * 检查uri是否有读权限
     *
     * @param context 上下文
     * @param uri     文件uri
     * @return true:有权限   false:无权限
     */
    fun checkUriReadPermission(context: Context, uri: Uri): Boolean {
        return checkUriPermission(context, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * 检查uri是否有写权限
     *
     * @param context 上下文
     * @param uri     文件uri
     * @return true:有权限   false:无权限
     */
    fun checkUriWritePermission(context: Context, uri: Uri): Boolean {
        return checkUriPermission(context, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * 去选照片
     *
     * @param activity 宿主
     * @param callBack 选照片回调
     */
    fun gotoChoosePhoto(activity: Activity, callBack: ActivityResultCallBack?) {
        // ACTION_PICK on the external images collection lets the user choose from the media store.
        val choosePhotoIntent = Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        // With a null callback, no picker is shown.
        callBack?.let {
            ActivityResultHelper.startActivityForResult(activity, choosePhotoIntent, callBack)
        }
    }

    /**
     * 跳转系统设置页面
     * @param activity
     */
    fun SystemConfig(activity: Activity) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        // This call is not guarded, so an ActivityNotFoundException reaches the caller.
        activity.startActivity(intent)
    }

    /**
     * 跳转小米设置权限页面
     * @param activity
     */
    fun Xiaomi(activity: Activity) {
        // Three steps run in order: the vendor permission editor, then a second editor activity in
        // the same package, then the app details screen. Each step runs only when the previous
        // startActivity threw.
        try {
            val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
            localIntent.setClassName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity")
            localIntent.putExtra("extra_pkgname", activity.packageName)
            activity.startActivity(localIntent)
        } catch (e: Exception) {
            try {
                val localIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                localIntent.setClassName("com.miui.securitycenter",
                        "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                localIntent.putExtra("extra_pkgname", activity.packageName)
                activity.startActivity(localIntent)
            } catch (f: Exception) { // 否则跳转到应用详情
                // This last fallback is not caught, so a failure here propagates.
                openAppDetailSetting(activity)
            }
        }

    }

    /**
     * 跳转OPPO设置权限页面
     * @param activity
     */
    fun OPPO(activity: Activity) {
        try {
            //跳转到权限管理界面
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The extra carries the fixed APPLICATION_ID, not the running activity's package name.
            intent.putExtra("packageName", APPLICATION_ID)
            intent.component = ComponentName("com.color.safecenter",
                    "com.color.safecenter.permission.PermissionManagerActivity")
            activity.startActivity(intent)

        } catch (e: Exception) { // 否则跳转到应用详情
            openAppDetailSetting(activity)
        }

    }

    /**
     * 跳转魅族设置权限页面
     * @param activity
     */
    fun Meizu(activity: Activity) {
        try {
            // This is an implicit intent by action. If nothing resolves it, startActivity throws
            // and the catch opens app details.
            val intent = Intent("com.meizu.safe.security.SHOW_APPSEC")
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.putExtra("packageName", APPLICATION_ID)
            activity.startActivity(intent)
        } catch (e: Exception) { // 否则跳转到应用详情
            openAppDetailSetting(activity)
        }

    }

    /**
     * 跳转360设置权限页面
     * @param activity
     */
    fun _360(activity: Activity) {
        try {
            // ACTION_MAIN with an explicit component starts that package's entry activity
            // directly.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val componentName = ComponentName("com.qihoo360.mobilesafe",
                    "com.qihoo360.mobilesafe.ui.index.AppEnterActivity")
            intent.putExtra("packageName", APPLICATION_ID)
            intent.component = componentName
            activity.startActivity(intent)
        } catch (e: Exception) { // 否则跳转到应用详情
            openAppDetailSetting(activity)
        }

    }

    /**
     * 跳转华为设置权限页面
     * @param activity
     */
    fun Huawei(activity: Activity) {
        try {
            var intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("packageName", APPLICATION_ID)
            val comp = ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity")
            intent.component = comp
            // A missing system manager package makes this throw, which leads to the app details
            // fallback.
            activity.startActivity(intent)
        } catch (e: Exception) { // 否则跳转到应用详情
            openAppDetailSetting(activity)
        }
    }

    /**
     * 跳转应用详情页面
     *
     * @param activity
     */
    fun openAppDetailSetting(activity: Activity) {
        // Unlike the vendor methods, there is no catch here; callers such as goToPermissionSetting
        // handle the failure.
        activity.startActivity(getAppDetailSettingIntent(activity))
    }

    //跳转到权限设置界面
    fun goToPermissionSetting(activity: Activity) {
        // The name must exactly match one of the five strings below. Any other value goes to app
        // details, and to the general settings screen if that throws.
        val romName = RomUtil.getName()
        when (romName) {
            "MIUI" -> Xiaomi(activity)
            "EMUI" -> Huawei(activity)
            "OPPO" -> OPPO(activity)
            "FLYME" -> Meizu(activity)
            "QIHU" -> _360(activity)
            else -> try { // 否则跳转到应用详情
                openAppDetailSetting(activity)
            } catch (f: Exception) { // 否则跳转到系统设置
                SDKUtil.SystemConfig(activity)
            }

        }
    }

    /**
     * 打开位置服务设置页面
     *
     * @param activity 宿主
     * @param callBack 结果回调
     */
    fun openLocationSetting(activity: BaseActivity, callBack: ActivityResultCallBack?) {
        val locationIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        callBack?.let {
            // This uses BaseActivity's own callback overload, not ActivityResultHelper, and a null
            // callback launches nothing.
            activity.startActivityForResult(locationIntent, callBack)
        }
    }

    /**
     * 跳转到系统通知设置
     */
    fun openNotificationSetting(activity: BaseActivity, callBack: ActivityResultCallBack?) {
        val applicationInfo = activity.applicationInfo
        val pkg = activity.packageName
        // From API 26 on, this uid is put under the channel-id extra key.
        val uid = applicationInfo.uid

        try {

            // The screen depends on the API level. 26 and up opens app notification settings by
            // package. 21–25 opens the notification settings action with app_package and app_uid
            // extras. 19 opens app details. 20 and anything below 19 open general settings.
            if (Build.VERSION.SDK_INT >= 26) {
                // android 8.0引导
                val intent = Intent()
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                intent.putExtra("android.provider.extra.APP_PACKAGE", pkg)
                intent.putExtra("android.provider.extra.CHANNEL_ID", uid)
                callBack?.let {
                    activity.startActivityForResult(intent, callBack)
                }
            } else if (Build.VERSION.SDK_INT >= 21) {
                val intent = Intent()
                intent.action = "android.settings.NOTIFICATION_SETTINGS"
                intent.putExtra("app_package", pkg)
                intent.putExtra("app_uid", uid)
                callBack?.let {
                    activity.startActivityForResult(intent, callBack)
                }
            } else if (Build.VERSION.SDK_INT == 19) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:$pkg")
                callBack?.let {
                    activity.startActivityForResult(intent, callBack)
                }
            } else {
                // 其他
                val intent = Intent(Settings.ACTION_SETTINGS)
                callBack?.let {
                    activity.startActivityForResult(intent, callBack)
                }
            }

        } catch (e: Exception) {
            // Any exception from the branches above lands here and opens general settings, again
            // only with a non-null callback. An exception thrown here is not caught.
            val intent = Intent(Settings.ACTION_SETTINGS)
            callBack?.let {
                activity.startActivityForResult(intent, callBack)
            }
        }

    }

    /**
     * 获取文件对应的FileProvider的Uri
     *
     * @param file        文件
     * @param intent      usage intent
     * @param permissions 需要授予的的uri读写权限
     * @return file uri
     */
    private fun getUriForFile(file: File, intent: Intent?, permissions: Int): Uri {
        // The application context is used, so grants and FileProvider lookups do not depend on
        // which activity called.
        val application = BaseApp.appContext
        return if (isAtLeastNougat) {
            val uri = try {
                FileProvider.getUriForFile(application, FILE_PROVIDER_AUTHORITY,
                        file)
            } catch (ignore: Throwable) {
                // This return leaves the whole method. A FileProvider failure, such as an
                // undeclared authority or a file outside the provider's paths, yields a file URI
                // and skips every grant.
                return getUriForFile(file)
            }
            // Intent.addFlags returns the intent itself, so when an intent is given, the flags go
            // onto it for the receiver. grantUriPermission runs only when intent is null, and it
            // grants to the app's own package.
            if (intent == null || intent.addFlags(permissions) == null) {
                application.grantUriPermission(application.packageName, uri, permissions)
            }
            uri

        } else getUriForFile(file)
        // No need to grant permission, for fileUri's scheme is not content from pre N version
    }

    /**
     * 获取读取文件所需的uri
     *
     * @param file   要操作的文件
     * @param intent intent
     * @return 文件的相应Uri
     */
    fun getUriForReadFile(file: File, intent: Intent?): Uri {
        return getUriForFile(file, intent, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * 获取编辑文件所需的uri
     *
     * @param file   要操作的文件
     * @param intent intent
     * @return 文件的相应Uri
     */
    fun getUriForWriteFile(context: Context, file: File, intent: Intent?): Uri {
        // Only the write flag is added, so a receiver gets no read grant from this intent.
        return getUriForFile(file, intent, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * 获取文件对应的FileProvider的Uri
     *
     * @param context     上下文
     * @param file        文件
     * @param intent      usage intent
     * @return file uri
     */
    fun getUriForFile(context: Context, file: File, intent: Intent?): Uri {
        // Both flags are combined (value 3), which gotoTakePhoto relies on for the camera output.
        return getUriForFile(file, intent, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * 获取文件对应的Uri
     *
     * @param file 文件
     * @return file uri
     */
    private fun getUriForFile(file: File?): Uri {
        val uri: Uri
        try {
            // Uri.fromFile throws on a null file. That or any other Throwable yields Uri.EMPTY, so
            // callers must check for it.
            uri = Uri.fromFile(file)
        } catch (ignore: Throwable) {
            return Uri.EMPTY
        }

        return uri
    }

    /**
     * 撤销文件uri的某个权限
     *
     * @param context     上下文
     * @param uri         文件uri
     * @param permissions 权限
     */
    @TargetApi(Build.VERSION_CODES.N)
    private fun revokeUriPermission(context: Context, uri: Uri, permissions: Int) {
        if (isAtLeastNougat) {
            // Context.revokeUriPermission removes the given flags for every package holding them.
            // Before N nothing is done, since pre-N paths only produced file URIs.
            context.revokeUriPermission(uri, permissions)
        }
    }

    /**
     * 撤销uri的读权限
     *
     * @param context 上下文
     * @param uri     uri
     */
    fun revokeUriReadPermission(context: Context, uri: Uri) {
        revokeUriPermission(context, uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * 撤销uri的写权限
     *
     * @param context 上下文
     * @param uri     uri
     */
    fun revokeUriWritePermission(context: Context, uri: Uri) {
        revokeUriPermission(context, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * 撤销uri的所有权限
     *
     * @param context 上下文
     * @param uri     uri
     */
    fun revokeUriPermission(context: Context, uri: Uri) {
        // Revokes read and write together (3).
        revokeUriPermission(context, uri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    /**
     * 判断当前应用的通知权限是否开启
     */
    fun areNotificationsEnabled(): Boolean {
        // This checks the app-level notification switch only; per-channel settings on API 26 and
        // up are not considered.
        return NotificationManagerCompat.from(BaseApp.appContext).areNotificationsEnabled()
    }

}
