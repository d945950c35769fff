/*
 * Data binding adapters that put images into an ImageView. A bitmap or a resource id is set
 * directly. A URL is loaded asynchronously through Coil's shared image loader, with crossfade, an
 * optional placeholder and an optional circle or rounded-corner crop.
 */
package com.fenvolin.common.databinding

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation
import com.fenvolin.common.extension.px

object ImageBindingAdapter {

    @SuppressLint("CheckResult")
    @BindingAdapter(
        value = ["imageBitmap"]
    )
    @JvmStatic
    fun setBitmap(view: ImageView, bitmap: Bitmap?) {
        view.setImageBitmap(bitmap)
    }

    /**
     * 网络图片加载
     *
     * @param imageView
     * @param url
     * @param placeholder
     */
    @BindingAdapter(
        value = [
            "imageUrl",
            "placeholder",
            "circle",
            "roundRadius",
            "centerCrop"],
        requireAll = false
    )
    @JvmStatic
    fun setImageUrl(
        imageView: ImageView,
        url: String?,
        placeholder: Drawable?,
        circle: Boolean,
        roundRadius: Int,
        isCenterCrop: Boolean = true
    ) {
        imageView.also { view ->
            val loader = Coil.imageLoader(view.context)
            val request = ImageRequest.Builder(view.context)
                .data(url)
                .target(view)
                .crossfade(true)
                .placeholder(placeholder)
                .apply {
                    // Circle takes precedence, so when it is true roundRadius is ignored. With
                    // requireAll false, an unset circle is false and an unset roundRadius is 0,
                    // which adds no transformation.
                    if (circle) {
                        transformations(CircleCropTransformation())
                    } else {
                        if (roundRadius != 0) {
                            // The radius goes through the px extension before it becomes the float
                            // that the transformation takes.
                            transformations(RoundedCornersTransformation(roundRadius.px.toFloat()))
                        }
                    }
                }
                .build()
            // enqueue returns at once, and the image lands in the view when the request completes.
            loader.enqueue(request)
        }
    }

    @BindingAdapter(value = ["imageSrc"], requireAll = true)
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
