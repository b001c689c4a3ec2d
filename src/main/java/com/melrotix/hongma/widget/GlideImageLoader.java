/*
 * Banner image loader that hands each path to Glide and stretches the image to fill a plain
 * ImageView the banner creates.
 */
package com.melrotix.hongma.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        /**
         * 详细的可以参考Glide的使用文档，使用方式多样,我这里就贴出我用到的
         */
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // FIT_XY, set just above, stretches the loaded image to the view bounds without keeping
        // its aspect ratio.
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
