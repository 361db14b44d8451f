/*
 * Page-view contract for the banner screen, adding a callback that receives the loaded banner
 * list.
 */
package com.jaldavan.home.banner;

import com.jaldavan.base.activity.IBaseView;

import java.util.ArrayList;

public interface IBannerView extends IBaseView {

    /**
     * Called with the model's result once a load succeeds.
     */
    void onDataLoadFinish(ArrayList<BannerDataViewModel> listData);
}
