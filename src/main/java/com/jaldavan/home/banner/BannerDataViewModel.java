/*
 * Plain holder for one banner entry: its display name, image address, link type and link target.
 */
package com.jaldavan.home.banner;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class BannerDataViewModel extends BaseCustomViewModel {
    public String bannerName;
    public String imgUrl;
    public String linkType;
    public String linkUrl;
}
