// Stand-in for the zhpan BannerViewPager 2.7 library: binds one banner page inflated from getLayoutId().
package com.zhpan.bannerview.holder;

import android.view.View;

public interface ViewHolder<T> {
    int getLayoutId();

    void onBind(View itemView, T data, int position, int pageSize);
}
