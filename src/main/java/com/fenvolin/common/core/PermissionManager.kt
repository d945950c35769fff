/*
 * Wraps Android runtime permission handling. checkPermissionStatus reads the current grant state
 * and runs one of three callbacks held in a PermissionStatus builder. The request functions
 * register launchers on an activity's result registry and reduce each result to a single granted
 * flag. A caller registers first, keeps the returned launcher, then calls launch with the
 * permission or permissions and gets the flag in its callback.
 */
package com.fenvolin.common.core

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

object PermissionManager {

    /**
     * This counter is shared by every registration, so each key is unique within the registry, for
     * example RequestPermission#0 and then RequestPermission#1; getAndIncrement keeps this true
     * across threads.
     */
    private val keyCounter = AtomicInteger()

    private fun nextKey(): String = "RequestPermission#" + keyCounter.getAndIncrement()

    //检测权限状态
    fun checkPermissionStatus(
        activity: FragmentActivity,
        accessFineLocation: String,
        block: PermissionStatus.() -> Unit
    ) {
        // The block only stores callbacks and none of them runs here. The branch below picks one,
        // and a callback left unset is skipped by the safe call.
        val checkPermission = PermissionStatus().apply(block)
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_DENIED
        ) {
            // If the permission is denied and a rationale should be shown, permissionDenied runs.
            // If it is denied and no rationale should be shown, permissionForeverDenied runs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    accessFineLocation
                )
            ) {
                checkPermission.permissionDenied?.invoke()
            } else {
                checkPermission.permissionForeverDenied?.invoke()
            }
        } else {
            checkPermission.permissionGranted?.invoke()
        }
    }

    //多个权限申请
    fun requestMultiplePermissions(activity: FragmentActivity, callBack: ((Boolean) ->Unit)?)
            : ActivityResultLauncher<Array<String>> =
        activity.activityResultRegistry.register(nextKey(), ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val filterValues: MutableList<Boolean> = permissions.values.filter { !it }.toMutableList()
            // A single false in the result map gives false. An empty map has nothing to filter, so
            // it gives true.
            if (filterValues.isEmpty()) {
                callBack?.invoke(true)
            } else {
                callBack?.invoke(false)
            }
        }

    //单个权限申请
    fun requestPermission(activity: FragmentActivity ,callBack: ((Boolean) ->Unit)?):
            ActivityResultLauncher<String> =
        activity.activityResultRegistry.register(nextKey(), ActivityResultContracts.RequestPermission()) {
            callBack?.invoke(it)
        }

    //多个权限申请
    fun requestMultiplePermissions(fragment: Fragment,callBack: ((Boolean) ->Unit)?)
            :ActivityResultLauncher<Array<String>> =
        fragment.requireActivity().activityResultRegistry.register(nextKey(), ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val filterValues: MutableList<Boolean> = permissions.values.filter { !it }.toMutableList()
            // Registers on the host activity's registry through requireActivity, so the fragment
            // must already be attached. The all-granted rule is the same as in the activity
            // variant.
            if (filterValues.isEmpty()) {
                callBack?.invoke(true)
            } else {
                callBack?.invoke(false)
            }
        }

    //单个权限申请
    fun requestPermission(fragment: Fragment ,callBack: ((Boolean) ->Unit)?):
            ActivityResultLauncher<String> =
        fragment.requireActivity().activityResultRegistry.register(nextKey(), ActivityResultContracts.RequestPermission()) {
            callBack?.invoke(it)
        }


    /**
     * Receiver for the checkPermissionStatus block. Each setter replaces the stored callback, so
     * calling one twice keeps the last value, and calling it with no argument clears it.
     */
    class PermissionStatus {
       internal  var permissionDenied: (() -> Unit)? = null
       internal  var permissionForeverDenied: (() -> Unit)? = null
       internal  var permissionGranted: (() -> Unit)? = null

        fun permissionDENIED(block: (() -> Unit)? = null) {
            permissionDenied = block
        }

        fun permissionForeverDENIED(block: (() -> Unit)? = null) {
            permissionForeverDenied = block
        }

        fun permissionGranted(block: (() -> Unit)? = null) {
            permissionGranted = block
        }
    }


}
