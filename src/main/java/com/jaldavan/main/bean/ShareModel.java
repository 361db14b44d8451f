/*
 * Content for a share action: title, description, target URL and image URL, all strings.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class ShareModel extends BaseCustomViewModel {

    public String shareTitle;
    public String shareDesc;
    public String shareUrl;
    public String shareImageUrl;

    /**
     * Lists all four fields in declaration order, each single-quoted. A missing title prints as
     * shareTitle='null'.
     */
    @Override
    public String toString() {
        return "ShareModel{" +
                "shareTitle='" + shareTitle + '\'' +
                ", shareDesc='" + shareDesc + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareImageUrl='" + shareImageUrl + '\'' +
                '}';
    }
}
