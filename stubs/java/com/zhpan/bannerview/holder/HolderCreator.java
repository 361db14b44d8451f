// Stand-in for the zhpan BannerViewPager 2.7 library: makes a ViewHolder for each banner page.
package com.zhpan.bannerview.holder;

public interface HolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
