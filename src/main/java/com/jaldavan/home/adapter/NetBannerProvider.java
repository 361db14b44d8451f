/*
 * Supplies the layout of a banner page and loads each page's image from a url string.
 */
package com.jaldavan.home.adapter;

import android.view.View;
import android.widget.ImageView;

import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.home.R;
import com.zhpan.bannerview.holder.ViewHolder;

/**
 * Banner page showing one image loaded from its url.
 */
public class NetBannerProvider implements ViewHolder<String> {

    @Override
    public int getLayoutId() {
        return R.layout.home_item_banner_view;
    }

    @Override
    public void onBind(View itemView, String data, int position, int pageSize) {
        // The image view is looked up on each bind; data goes straight to Glide through loadImage.
        ImageView imageView = itemView.findViewById(R.id.iv_banner);
        CommonBindingAdapters.loadImage(imageView, data);
    }
}
