/*
 * Holds one advertisement: id, image, link URL and type, display duration, and a show-word flag
 * kept as a string.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class AdData extends BaseCustomViewModel {

    public String advertId;
    public String isShowAdvertWord;
    public String linkUrl;
    public String linkType;
    public double duration;
    public String mainImgUrl;

}
