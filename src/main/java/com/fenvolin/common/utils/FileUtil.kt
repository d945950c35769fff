/*
 * Helpers for picking cache and picture folders, copying bundled assets to disk and reading asset
 * files. getCacheDirectory is the main folder chooser: it uses getDiskCacheDir on external storage
 * when storage is mounted and write permission is granted, and the internal cache otherwise.
 * createTmpFile falls back to it when no DCIM folder exists. copyAssets walks the asset tree
 * recursively and copies inside RxJava subscriptions built with NetworkScheduler.compose(), so
 * copy errors go to the error callback rather than to the caller. MINI_APP_File and SD_PATH are
 * computed once, on first access to this object, and need BaseApp.appContext to be ready by then.
 */
package com.fenvolin.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import android.text.TextUtils
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.d
import com.fenvolin.common.network.NetworkScheduler
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.math.BigDecimal

object FileUtil {
    private const val DEFAULT_DISK_CACHE_DIR = "img_cache"
    private const val JPEG_FILE_SUFFIX = ".jpg"
    private const val JPEG_FILE_PREFIX = "IMG_"

    /**
     * Can be null when external storage is unavailable; File(null, name) then makes a bare
     * relative path in createFile.
     */
    val MINI_APP_File: File? = BaseApp.appContext.getExternalFilesDir("uni_app")
    /**
     * Only builds a path string; the folder is not created here.
     */
    val SD_PATH = Environment.getExternalStorageDirectory().toString() + "/base_line_bus/"

    @JvmStatic
    fun getDiskCacheDir(context: Context, uniqueName: String): File {
        val externalCacheDir = context.externalCacheDir
        val cachePath: String

        // The external branch is taken only when externalCacheDir is non-null, so the !! below
        // cannot throw.
        cachePath =
                if ((Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                        !Environment.isExternalStorageRemovable()) &&
                        externalCacheDir != null
                ) {
                    externalCacheDir!!.getPath()
                } else {
                    context.cacheDir.getPath()
                }
        return File(cachePath + File.separator + uniqueName)
    }

    /**
     * 递归计算文件夹的大小。
     */
    private fun getFolderSize(file: File): Long {
        // Sums file lengths depth-first. listFiles() gives null for unreadable folders, which adds
        // nothing, and any exception stops the walk with the size counted so far.
        var size: Long = 0
        try {
            file.listFiles()?.forEach {
                if (it.isDirectory) {
                    size += getFolderSize(it)
                } else {
                    size += it.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }

    /**
     * 把获取到的文件夹大小进行单位换算。
     */
    private fun getFormatSize(size: Double): String {
        // Each step divides by 1024, and the first unit below 1 is used. Example: 1536.0 gives
        // 1.5, printed as 1.50KB after rounding half-up to two places; below 1024 the raw double
        // is printed, such as 512.0Byte.
        val kiloByte = size / 1024
        if (kiloByte < 1) {
            return size.toString() + "Byte"
        }

        val megaByte = kiloByte / 1024
        if (megaByte < 1) {
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB"
        }

        val gigaByte = megaByte / 1024
        if (gigaByte < 1) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB"
        }

        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB"
        }
        // Uses the double constructor, unlike the string form above, so the exact binary value of
        // the double is what gets rounded.
        val result4 = BigDecimal(teraBytes)
        return (result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB")
    }

    private fun hasExternalStoragePermission(context: Context): Boolean {
        // getCacheDirectory picks external storage only when this returns true.
        val perm = context.checkCallingOrSelfPermission(
                "android.permission.WRITE_EXTERNAL_STORAGE"
        )
        return perm == PackageManager.PERMISSION_GRANTED

    }

    @Throws(IOException::class)
    fun copyAssets(context: Context, oldPath: String, newPath: String) {
        // assets.list gives an empty array for a plain file, so non-empty means a folder; an empty
        // asset folder takes the file branch, where open fails and the error reaches the
        // subscriber.
        val fileNames = context.assets.list(oldPath)
        var observable: Observable<Unit>
        if (!fileNames.isNullOrEmpty()) {// 如果是目录
            File(newPath).mkdirs() // 创建目标目录
            observable = Observable.fromArray(*fileNames).map {
                // Each child call builds and subscribes its own observable, so a failed file copy
                // is handled by that subscription and does not stop its siblings.
                copyAssets(context, "$oldPath/$it", "$newPath/$it")
            }


        } else {// 如果是文件
            observable = Observable.just(oldPath).map {
                val inputStream: InputStream = context.assets.open(oldPath)
                // Overwrites any file at newPath. Nested files get their parent folder from the
                // mkdirs at the level above, but a top-level file copy needs its folder to exist
                // already.
                val fos = FileOutputStream(File(newPath))
                val buffer = ByteArray(1024)
                var byteCount: Int
                // Copies in 1 KB chunks until read returns -1.
                while (inputStream.read(buffer).also { byteCount = it } != -1) { // 循环从输入流读取
                    // buffer字节
                    fos.write(buffer, 0, byteCount) // 将读取的输入流写入到输出流
                }
                fos.flush() // 刷新缓冲区
                inputStream.close()
                fos.close()
            }
        }
        // The empty success callback means nothing signals when copying ends; exceptions thrown
        // inside map reach the second callback.
        observable
                .compose(NetworkScheduler.compose())
                .subscribe({}, {
                    it.d()
                })

    }

    fun createFile(fileName: String): File? {
        return File(MINI_APP_File, fileName)
    }

    @Throws(IOException::class)
    fun createTmpFile(context: Context): File {
        // Tries the public DCIM folder, then DCIM/Camera, then getCacheDirectory(context, true);
        // that last folder is also used whenever storage is not mounted.
        val pictureDir: File =
                if (TextUtils.equals(
                                Environment.getExternalStorageState(),
                                Environment.MEDIA_MOUNTED
                        )
                ) {
                    var dir =
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                    if (!dir.exists()) {
                        dir = Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_DCIM + "/Camera"
                        )
                        if (!dir.exists()) {
                            dir = getCacheDirectory(context, true)
                        }
                    }
                    dir
                } else {
                    getCacheDirectory(context, true)
                }
        // createTempFile creates an empty, uniquely named file such as IMG_<digits>.jpg, and
        // throws IOException if the folder cannot be written.
        return File.createTempFile(
                JPEG_FILE_PREFIX,  /* prefix */JPEG_FILE_SUFFIX,  /* suffix */
                pictureDir
        )
        /* directory */
    }

    /**
     * 读取Assets目录下的文件
     *
     * @param context
     * @param fileName
     * @return
     */
    fun getAssetsData(context: Context, fileName: String): ByteArray {
        var input: InputStream? = null
        try {
            // Assets下文件名
            input = context.assets.open(fileName)
            // The buffer is sized from available() and filled by a single read call.
            val lenght = input.available()
            val buffer = ByteArray(lenght)
            val resultStr = "length:$lenght"
            input.read(buffer)
            return buffer
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (input != null) {
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // Reached after any exception, which is printed first, so callers get an empty array for a
        // missing asset just as for an empty one.
        return ByteArray(0)
    }
    fun getCacheDirectory(context: Context, preferExternal: Boolean): File {
        var appCacheDir: File? = null
        val externalStorageState: String
        // A NullPointerException or IncompatibleClassChangeError here yields a state other than
        // MEDIA_MOUNTED, so the internal cache is chosen.
        externalStorageState = try {
            Environment.getExternalStorageState()
        } catch (e: NullPointerException) {
            ""
        } catch (e: IncompatibleClassChangeError) {
            ""
        }
        if (preferExternal && Environment.MEDIA_MOUNTED ==
                externalStorageState && hasExternalStoragePermission(context)
        ) {
            appCacheDir = getDiskCacheDir(context, DEFAULT_DISK_CACHE_DIR)
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        // If even context.cacheDir is null, a path under /data/data is built from the package
        // name; no branch creates the folder.
        if (appCacheDir == null) {
            val cacheDirPath = ("/data/data/" + context.packageName
                    + "/cache/")
            appCacheDir = File(cacheDirPath)
        }
        return appCacheDir
    }

    fun getSaveFile(context: Context): File {
        // Fixed name in internal files storage, so every call returns the same path.
        return File(context.filesDir, "pic.jpg")
    }

    fun isExitsSdcard(): Boolean {
        // True only for exactly MEDIA_MOUNTED; read-only mounts return false.
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            true
        } else false
    }
}
