package com.jaldavan.user.ui.notification;

import com.jaldavan.common.contract.BaseCustomViewModel;

/**
 * Server codes stay strings and are compared with literals such as "1"; NotificationProvider
 * treats a null detailFlag as no detail button.
 */
public class NotificationDataViewModel extends BaseCustomViewModel {

    public String messageId;
    public String messageType;   //消息类型 （0 系统消息 1 赛事消息 2 转队消息 3 提现消息）
    public String isNewMessage; // 是否是新消息（1：已读 0：未读）
    public String messageContext;    //消息文字
    public String createTime; //创建时间
    public String detailFlag; // 是否跳转详情页面 （0 无跳转 1 有跳转）
    public String linkType; // （0 无链接跳转 1 比赛数据跳转 2 战报跳转 3 网页链接跳转）
    public String linkUrl;   //链接跳转地址 （linkType=1 :比赛id ，2：比赛id，3：网页链接地址）
    public String userId;
}
