package com.jaldavan.home.adapter;

/**
 * describe: Nominate列表本地枚举
 */
public interface NominateItemType {

    //轮播图
    int BANNER_VIEW = 1;

    //标题头
    int TITLE_VIEW = 2;

    //关注
    int FOLLOW_CARD_VIEW = 3;

    //大图标题头
    int SINGLE_TITLE_VIEW = 4;

    //视频内容
    int VIDEO_CARD_VIEW = 5;

    //战队列表
    int TEAM_LIST = 6;
    //战队列表（申请）
    int TEAM_LIST_APPLY = 7;
    //战队列表（已退出）
    int TEAM_LIST_QUIT = 8;
    //战队列表（选择）
    int TEAM_LIST_SELECT = 9;
    //比赛记录
    int MATCH_RECORD_LIST = 10;
}
