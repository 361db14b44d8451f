/*
 * Page contract for the recommendation screen; it receives the loaded app list on success.
 */
package com.jaldavan.user.ui.thirdapp;

import com.jaldavan.base.activity.IBaseView;
import com.jaldavan.user.data.ThirdApp;

import java.util.ArrayList;

public interface ThirdRecommendView extends IBaseView {
    void onDataLoadFinish(ArrayList<ThirdApp> list);
}
