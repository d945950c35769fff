/*
 * Obtains a single image File from the camera or the system gallery through PictureSelector and
 * reports the outcome through a CommonCallBack. tryToPhoto picks the source; tryToCamera and
 * tryToGallery check a runtime permission and, when it is missing, show an alert dialog whose
 * positive button requests it; toCamera and toGallery then run the selector with a crop engine and
 * hand the first result's path on as a File. Failures arrive as onFailure with one of the string
 * codes below plus a message. toGalleryDefault is a separate path that returns the picked Uri via
 * SDKUtil.
 */
package com.fenvolin.common.manager

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.ImageFileCropEngine
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.utils.SDKUtil
import com.fenvolin.common.widget.CommonCallBack
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tbruyelle.rxpermissions3.RxPermissions
import java.io.File

object CameraPhotoManager {

    /**
     * These codes are the first argument of every onFailure call here; callers can tell a denial
     * that may be asked again (1) from a permanent one (2).
     */
    private const val ERROR_CODE_PERMISSION_DENIED = "1"//权限本次被拒
    private const val ERROR_CODE_PERMISSION_DENIED_NO_TIP = "2"//权限永久被拒
    private const val ERROR_CODE_CAMERA_NO_RESULT = "3"//无法获相机结果
    private const val ERROR_CODE_CROP_NO_RESULT = "4"//无法获裁剪结果
    private const val ERROR_CODE_GALLERY_NO_RESULT = "5"//无法获相册结果

    /**
     * Assumes the camera permission is already held, as tryToCamera checks; the photo is saved as
     * png in the app's external pictures directory under a timestamped name, so each capture gets
     * a new file.
     */
    internal fun toCamera(activity: BaseActivity, callBack: CommonCallBack<File>) {


        val cameraSelector = PictureSelector.create(activity)
            .openCamera(SelectMimeType.ofImage())
        cameraSelector.setCropEngine(ImageFileCropEngine())
        cameraSelector.setCameraImageFormat("png")
        cameraSelector.setCameraImageFormatForQ("png")
        cameraSelector.setOutputCameraDir(BaseApp.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.path)
        cameraSelector.setOutputCameraImageFileName("temp" + System.currentTimeMillis() + ".png")//设置相机拍照图片的文件名，需携带PictureMimeType.JPEG、 PictureMimeType.PNG后缀，如： PictureFileUtils.createCameraImageFileName(String prefix, String suffix)
        cameraSelector.forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // Only the first entry is used even if the selector returns more than one.
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(
                            ERROR_CODE_CAMERA_NO_RESULT,
                            "获取相机结果失败"
                        )
                    } else {
                        val localMedia = result[0]
                        val path = localMedia.availablePath
                        callBack.onSuccess(File(path))
                    }
                }

                // A cancelled capture is reported with the same code and message as an empty
                // result, so callers cannot tell the two apart.
                override fun onCancel() {
                    callBack.onFailure(
                        ERROR_CODE_CAMERA_NO_RESULT,
                        "获取相机结果失败"
                    )
                }
            })

    }

    internal fun toGallery(activity: BaseActivity, callBack: CommonCallBack<File>) {


        val gallerySelector = PictureSelector.create(activity)
            .openSystemGallery(SelectMimeType.ofImage())
        gallerySelector.setSelectionMode(1)
        gallerySelector.setCropEngine(ImageFileCropEngine())
        // forSystemResult pairs with openSystemGallery; as in toCamera, a cancel and an empty
        // result both map to the gallery code.
        gallerySelector.forSystemResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result.isNullOrEmpty()) {
                        callBack.onFailure(
                            ERROR_CODE_GALLERY_NO_RESULT,
                            "获取相册结果失败"
                        )
                    } else {
                        val localMedia = result[0]
                        val path = localMedia.availablePath
                        callBack.onSuccess(File(path))
                    }
                }

                override fun onCancel() {
                    callBack.onFailure(
                        ERROR_CODE_GALLERY_NO_RESULT,
                        "获取相册结果失败"
                    )
                }
            })
    }

    fun toGalleryDefault(activity: Activity, callBack: CommonCallBack<Uri>) {

        // On RESULT_OK the Uri is passed through as is, so onSuccess may receive null when the
        // returned Intent has no data; any other result code, including cancel, becomes a gallery
        // failure.
        SDKUtil.gotoChoosePhoto(activity, ActivityResultCallBack(fun(i: Int, intent: Intent?) {
            if (i == Activity.RESULT_OK) {
                callBack.onSuccess(intent?.data)
            } else {
                callBack.onFailure(
                    ERROR_CODE_GALLERY_NO_RESULT,
                    "获取相册结果失败"
                )
            }
        }))
    }

    @SuppressLint("CheckResult")
    fun tryToCamera(activity: BaseActivity, callBack: CommonCallBack<File>) {
        // isGranted lets an already granted permission skip the explanation dialog and go straight
        // to the camera.
        val rxPermissions = RxPermissions(activity)
        if (rxPermissions.isGranted(Manifest.permission.CAMERA)) {
            toCamera(activity, callBack)
        } else {
            val dialog = DialogFactory.createAlertDialog(
                "提示", "拍照需要获取您的相机权限", "去开启", "取消",
                object : CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        // requestEach emits one Permission per requested name, here exactly one:
                        // granted opens the camera, a denial for which a rationale should still be
                        // shown counts as temporary, and any other denial as permanent, since the
                        // system will no longer prompt.
                        rxPermissions.requestEach(Manifest.permission.CAMERA)
                            .subscribe {
                                if (it.granted) {
                                    toCamera(activity, callBack)
                                } else if (it.shouldShowRequestPermissionRationale) {
                                    callBack.onFailure(
                                        ERROR_CODE_PERMISSION_DENIED,
                                        "权限本次被拒"
                                    )
                                } else {
                                    callBack.onFailure(
                                        ERROR_CODE_PERMISSION_DENIED_NO_TIP,
                                        "权限永久被拒"
                                    )
                                }
                            }
                    }

                    // Dismissing with the negative button invokes neither callback method, so the
                    // caller gets no result at all.
                    override fun onNegativeClick(view: View?) {
                    }
                }
            )
            dialog.show(activity.supportFragmentManager)

        }
    }

    fun tryToGallery(activity: BaseActivity, callBack: CommonCallBack<File>) {
        val rxPermissions = RxPermissions(activity)
        // Gallery access is gated on WRITE_EXTERNAL_STORAGE; the dialog and request flow below
        // mirrors tryToCamera but ends in toGallery.
        if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            toGallery(activity, callBack)
        } else {
            val dialog = DialogFactory.createAlertDialog(
                "提示", "访问相册需要获取您的存储权限", "去开启", "取消",
                object : CommonAlertDialog.OnButtonClickListener {
                    override fun onPositiveClick(view: View?) {
                        rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .subscribe {
                                if (it.granted) {
                                    toGallery(activity, callBack)
                                } else if (it.shouldShowRequestPermissionRationale) {
                                    callBack.onFailure(
                                        ERROR_CODE_PERMISSION_DENIED,
                                        "权限本次被拒"
                                    )
                                } else {
                                    callBack.onFailure(
                                        ERROR_CODE_PERMISSION_DENIED_NO_TIP,
                                        "权限永久被拒"
                                    )
                                }
                            }
                    }

                    // As in tryToCamera, cancelling leaves the callback uncalled.
                    override fun onNegativeClick(view: View?) {
                    }
                }
            )
            dialog.show(activity.supportFragmentManager)
        }
    }

    fun tryToPhoto(activity: BaseActivity, type: Int, callBack: CommonCallBack<File>) {
        // type 0 means camera and 1 gallery; any other value does nothing and the callback is
        // never invoked.
        if (type == 0) {
            tryToCamera(activity, callBack)
        } else if (type == 1) {
            tryToGallery(activity, callBack)
        }
    }

}
