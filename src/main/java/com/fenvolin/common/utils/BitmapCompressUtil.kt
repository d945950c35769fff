/*
 * Shrinks an image file into a new JPEG inside the disk-cache subfolder named by COMPRESSED_IMG.
 * load creates a uniquely named target file and an Engine for the source. compress then decodes
 * the source subsampled against the 1200 px limit, rotates it to match the JPEG's EXIF
 * orientation, and writes it at quality 70. It returns the target file, or null when the source
 * cannot be decoded.
 */
package com.fenvolin.common.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapCompressUtil {

    private const val MAX_SIZE = 1200

    const val COMPRESSED_IMG = "compressed_img"

    /**
     * Returns null when FileUtil gives no cache directory; the file name joins the current millis
     * with a random number from 0 to 999.
     */
    private fun getCompressedTempFile(context: Context): File? {
        val tempCompressedImg = FileUtil.getDiskCacheDir(context, COMPRESSED_IMG)
        if (tempCompressedImg != null) {
            if (!tempCompressedImg.exists()) {
                tempCompressedImg.mkdirs()
            }
            return File("$tempCompressedImg/${System.currentTimeMillis()}${(Math.random() * 1000).toInt()}.jpg")
        }
        return null
    }

    @Throws(Exception::class)
    fun load(context: Context, file: File): Engine {
        val compressImg: File? = getCompressedTempFile(context)
        if (compressImg != null) {
            // Only an IOException from reading EXIF becomes the retry message; other exceptions
            // pass through unchanged.
            try {
                return Engine(file, compressImg)
            } catch (e: IOException) {
                e.printStackTrace()
                throw Exception("压缩图片失败 , 请稍后重试")
            }
        }
        throw Exception("建立压缩图片失败 , 请尝试清理缓存")
    }

    class Engine @Throws(IOException::class) constructor(srcImg: File, targetImg: File) {
        private val mSrcImg: File = srcImg
        private val mTargetImg: File = targetImg
        /**
         * Stays null for paths not judged JPEG, and then rotatingImage returns the bitmap
         * unchanged.
         */
        private var srcExif: ExifInterface? = null

        init {
            if (this.isJpeg(srcImg)) {
                srcExif = ExifInterface(srcImg.absolutePath)
            }

        }

        private fun isJpeg(photo: File): Boolean {
            // Checks the whole path rather than just the extension, so a folder name containing
            // jpg also counts.
            return photo.absolutePath.contains("jpeg") || photo.absolutePath.contains("jpg")
        }

        private fun rotatingImage(bitmap: Bitmap): Bitmap {
            //如果没有orientation，就返回原图
            if (srcExif == null) {
                return bitmap
            }
            val angle: Int
            val matrix: Matrix = Matrix()
            val orientation: Int = this.srcExif!!.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
            angle = when (orientation) {
                // The mirrored orientations map only to their rotation angle; no flip is applied.
                ExifInterface.ORIENTATION_ROTATE_90, ExifInterface.ORIENTATION_TRANSPOSE -> {
                    90;
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180;
                }
                ExifInterface.ORIENTATION_ROTATE_270, ExifInterface.ORIENTATION_TRANSVERSE -> {
                    270;
                }
                else -> {
                    0;
                }
            }
            matrix.postRotate(angle.toFloat())
            // With angle 0 and a full-size region, createBitmap can return the source bitmap
            // itself.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        fun compress(): File? {
            val options: BitmapFactory.Options = BitmapFactory.Options()
            // The first decode only fills outWidth and outHeight, without allocating pixels.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeFile(mSrcImg.absolutePath, options)
            options.inSampleSize = calculateInSampleSize(options, MAX_SIZE, MAX_SIZE)
            options.inJustDecodeBounds = false;
            val bitmap: Bitmap? = BitmapFactory.decodeFile(mSrcImg.absolutePath, options)
            return if (bitmap != null) {
                val stream: ByteArrayOutputStream = ByteArrayOutputStream()
                //进行图片角度旋转
                val bitmapRot: Bitmap = rotatingImage(bitmap)
                //旋转之后，进行压缩
                bitmapRot.compress(Bitmap.CompressFormat.JPEG, 70, stream)
                // Recycling here is allowed because the JPEG bytes are already in stream.
                bitmapRot.recycle()
                val fos: FileOutputStream = FileOutputStream(mTargetImg)
                fos.write(stream.toByteArray())
                fos.flush()
                fos.close()
                stream.close()
                mTargetImg
            } else {
                null
            }
        }

        companion object {

            /**
             * 计算采样大小
             */
            private fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
                // 源图片的高度和宽度
                val height: Int = options.outHeight
                val width: Int = options.outWidth
                var inSampleSize: Int = 1
                // Example: a 4000×3000 source gives round(3.33)=3 and round(2.5)=3, so
                // inSampleSize is 3, which the decoder rounds down to the power of two 2.
                if (height > reqHeight || width > reqWidth) {
                    // 计算出实际宽高和目标宽高的比率
                    val heightRatio = Math.round(height.toFloat() / reqHeight.toFloat());
                    val widthRatio = Math.round(width.toFloat() / reqWidth.toFloat());
                    // 选择宽和高中较大的比率作为inSampleSize的值
                    inSampleSize = if (heightRatio < widthRatio) widthRatio else heightRatio;
                }
                return inSampleSize;
            }
        }
    }

}
