/*
 * Page callback that receives a loaded match info result from MatchInfoViewModel.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.base.activity.IBaseView;

public interface IMatchInfoView extends IBaseView {
    void onDataLoadFinish(MatchInfoDataViewModel matchInfoData);
}
