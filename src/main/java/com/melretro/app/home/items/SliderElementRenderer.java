/*
 * Draws a single slide into the view held by a SliderItemUtils.Builder: it sizes the image view,
 * loads the teaser's image and sets the title and its colour.
 */
package com.melretro.app.home.items;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestManager;
import com.melretro.app.navigation.HomeTeaser;

import de.lorbevik.business.android.aldi_de.R;

/**
 * Draws one slide: its image at the pager size (wide slides) or the teaser size, and its title.
 */
final class SliderElementRenderer {

    private SliderElementRenderer() {
    }

    /**
     * The builder's view must be set and must contain img_slide and txt_slide_title. isWide picks
     * the pager size, otherwise the teaser size is used. Any size never set on the builder is 0.
     */
    static void render(RequestManager imageLoader, HomeTeaser teaser, boolean isWide, SliderItemUtils.Builder builder) {
        ImageView image = builder.view.findViewById(R.id.img_slide);
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.width = isWide ? builder.pagerWidth : builder.teaserWidth;
        params.height = isWide ? builder.pagerHeight : builder.teaserHeight;
        // The changed layout params are set back on the view so that the new size takes effect.
        image.setLayoutParams(params);
        // If the load fails, Glide shows the fallback drawable instead of leaving the slot empty.
        imageLoader.load(teaser.getImageUrl())
                .error(R.drawable.ic_aldi_logo_fallback_missing_product_image)
                .into(image);
        TextView title = builder.view.findViewById(R.id.txt_slide_title);
        title.setText(teaser.getTitle());
        title.setTextColor(teaser.getTextColor());
    }
}
