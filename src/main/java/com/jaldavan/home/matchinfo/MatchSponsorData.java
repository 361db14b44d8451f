/*
 * Sponsor block of MatchInfoDataViewModel: link type and URL, name, media type, media list and
 * video cover image.
 */
package com.jaldavan.home.matchinfo;

import com.jaldavan.common.contract.BaseCustomViewModel;

import java.util.List;

public class MatchSponsorData extends BaseCustomViewModel {
    public String sponsorLinkType;

    public String sponsorLinkUrl;
    public String sponsorName;
    public String sponsorMediaType;
    public List<String> mediaList;
    public String videoCoverImage;

}
