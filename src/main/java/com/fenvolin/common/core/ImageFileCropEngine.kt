/*
 * Crops without showing a crop screen. The picked image is decoded, its centre square is cut out
 * and written as PNG to the destination. The result is delivered straight to the fragment's
 * onActivityResult, as if a crop screen had returned. Any failure is reported the same way, with
 * the crop error code and the exception.
 */
package com.fenvolin.common.core

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine
import kotlin.math.min

/**
 * Crop engine of the picture selector: cuts the centre square of the picked image into the
 * destination file and hands it back as a crop screen's result.
 */
class ImageFileCropEngine : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        val data = Intent()
        try {
            // The whole image is decoded at full size. A stream that fails to decode leaves source
            // null, which throws at source.width and lands in the catch.
            val source = resolver.openInputStream(srcUri).use { BitmapFactory.decodeStream(it) }
            // For example, a 4000×3000 image gives a side of 3000, an x offset of 500 and a y
            // offset of 0.
            val side = min(source.width, source.height)
            val square = Bitmap.createBitmap(source, (source.width - side) / 2, (source.height - side) / 2, side, side)
            // PNG is lossless, so the quality value of 100 has no effect.
            resolver.openOutputStream(destinationUri)!!.use { square.compress(Bitmap.CompressFormat.PNG, 100, it) }
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data)
        } catch (e: Exception) {
            data.putExtra(Crop.EXTRA_ERROR, e)
            fragment.onActivityResult(requestCode, Crop.RESULT_CROP_ERROR, data)
        }
    }
}
