/*
 * Binding adapters for ImageView: one loads a URL through Glide, and the other switches a
 * grayscale filter on or off.
 */
package com.dalvitro.dalvitro.databinding.component;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.dalvitro.dalvitro.R;

public class ImageViewBindingAdapter {

    @BindingAdapter(value = {"imageUrl", "placeHolder"}, requireAll = false)
    public static void loadImageFromUrl(ImageView imageView, String imageUrl, int placeholderResource) {
        // Glide needs a context, so binding without one leaves the image unchanged.
        if (imageView.getContext() == null) return;
        // While the image loads, the view shows the color resource color_cccccc.
        Glide.with(imageView.getContext()).load(imageUrl).placeholder(R.color.color_cccccc).into(imageView);
    }

    @BindingAdapter("colorFilter")
    public static void setColorFilter(ImageView imageView, boolean isFilter) {
        if (isFilter) {
            ColorMatrix matrix = new ColorMatrix();
            // Saturation 0 turns every pixel into its gray level.
            matrix.setSaturation(0);

            ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
            imageView.setColorFilter(filter);
        } else {
            imageView.clearColorFilter();
        }
    }
}
