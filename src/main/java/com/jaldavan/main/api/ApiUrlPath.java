/*
 * Holds the service base address, a debug flag and the fixed addresses of the app's pages and
 * requests as static strings. Request paths are relative and begin with a slash. Joined after
 * Base_Url, which has no trailing slash, they give exactly one slash at the join. The page
 * addresses are already absolute and stand on their own. The class has no behaviour of its own,
 * and callers read the fields directly.
 */
package com.jaldavan.main.api;

public class ApiUrlPath {
    //实现服务地址
    public static String Base_Url = "https://mobile.gamecenter.example";
    /**
     * The flag is stored as text rather than a boolean and, like Base_Url, is left non-final so it
     * can be changed while the app runs.
     */
    public static String Base_Debug = "1";

    /**
     * Unlike the request paths below, these page addresses are complete and are used as they are,
     * not joined to Base_Url. The _Debug variant differs from MatchCatRules only by its extra test
     * segment.
     */
    public static final String MatchCatRules_Debug = "http://oss.gamecenter.example/test/h5/match_cat_rules.html";
    public static final String Agreement = "http://oss.gamecenter.example/html/match_cat_services_agreement.html";
    public static final String BindAccount = "http://oss.gamecenter.example/h5/game_bind/index.html";
    public static final String MatchCatRules = "http://oss.gamecenter.example/h5/match_cat_rules.html";
    public static final String Privacy = "http://oss.gamecenter.example/html/match_cat_privacy-clause.html";

    /**
     * From here on each constant is a path relative to the service base address; for example
     * Base_Url + Login gives the base address followed by /login.
     */
    public static final String Login = "/login";//登录
    public static final String SendMessage = "/sendMessage";//发送短信
    public static final String SignUp = "/user/signUp";//注册
    public static final String Match_List = "/queryWaitForStartMatchList";//获取赛事列表
    public static final String GameAccount = "/user/updateUserGameNickname";//修改游戏昵称

    public static final String BuyTicket = "/user/buyTicket";//购买门票
    public static final String BalancePay = "/pay/balancePay";//余额支付
    public static final String AliPayInfo = "/pay/aliPay";//支付宝支付信息
    public static final String WechatPay = "/pay/weChatPay";//微信支付信息
    public static final String MatchRecord = "/user/queryUserMatchRecord";//用户比赛记录
    public static final String UpdateUserBaseInfo = "/user/updateUserBaseInfo";//修改用户基本信息

    public static final String QueryTicketLog = "/user/queryTicketLog";//查询门票日志
    public static final String QueryWaittingMatchNum = "/user/queryWaittingMatchNum";//获取进行中和有分赛事列表
    /**
     * The constant name and the path text differ here: SignUpMatch maps to the enroll path, while
     * SignUp above is the user registration path, so search by path text when matching server
     * routes.
     */
    public static final String SignUpMatch = "/match/enroll";//报名参赛
    public static final String QuitMatch = "/match/quitMatch";//退赛

    public static final String QueryMatchInfo = "/match/queryMatchInfo";//查询比赛信息
    public static final String CheckEnrollPassword = "/match/checkEnrollPassword";//判断赛事是否设置口令
    public static final String QueryUserTicket = "/user/queryUserTicket";//查询用户可以用的门票
    public static final String QuerySign= "/user/queryUserSignature";//票据
    public static final String Logout= "/logout";//登出
    public static final String DownLoadApp= "/third/downLoadApp";//第三方app下载
    public static final String GetThirdAppDownLoadReward= "/third/getThirdAppDownLoadReward";//下载获得奖励
    public static final String QueryThirdAppList= "/third/queryThirdAppList";//第三方app列表
    public static final String QueryMatchShareInfo= "/match/queryMatchShareInfo";//查询分享赛事信息
    public static final String BannerList= "/queryBannerList";//查询首页广告
    public static final String QueryUserMessage= "/user/queryUserMessage";//查询用户消息列表
    public static final String UpdateMessageStatus= "/user/updateMessageStatus";//更新用户消息状态
    public static final String QueryOpenScreenAdvert= "/advert/queryOpenScreenAdvert";//获取开屏广告
    public static final String linkOpenScreenAdvert= "/advert/linkOpenScreenAdvert";//开屏广告点击跳转
    public static final String skipOpenScreenAdvert= "/advert/skipOpenScreenAdvert";//跳过开屏广告
    public static final String wxLogin= "/wxLogin";//微信登陆
    public static final String FirstBindUserInfo= "/firstBindUserInfo";//首次绑定微信后提交的信息
    public static final String BindPhone= "/bindPhone";//绑定手机号

    public static final String QueryCoinWater= "/user/queryCoinWater";//查询金币流水
    public static final String QueryCoinList= "/user/queryCoinList";//金币商城产品列表
    public static final String CDKeyExchangeTicket= "/user/CDKeyExchangeTicket";//CDKey 兑换门票
    public static final String QueryNewVersion= "/user/queryNewVersion";//检查版本信息
    public static final String BuyTeamCard= "/user/buyCard";//购买俱乐部卡
    public static final String QueryUserClanCard= "/user/queryUserClanCard";//查询用户拥有的俱乐部卡
    public static final String QueryClanPoster= "/user/queryClanPoster";//获取俱乐部海报
    public static final String SelectQueryClanMember= "/match/queryClanMember";//查询用户所在俱乐部成员列表
    public static final String QueryClanMemberList= "/clan/queryClanMemberList";//查询俱乐部成员列表
    public static final String QueryQuitClanList= "/clan/queryQuitClanList";//查询已退出的俱乐部列表
    public static final String QueryClanInfo= "/clan/queryClanInfo";//查询俱乐部详情
    public static final String QueryClanImage= "/clan/queryClanImage";//查询上传的俱乐部相册
    public static final String BottomFlag= "/user/queryBottomFlag";//查询控制标识
    /**
     * The constants from CreateClan to QuitClan all use the /clan prefix and carry no inline note.
     */
    public static final String CreateClan= "/clan/createClan";
    public static final String DismissClan= "/clan/dismissClan";
    public static final String ApplyJoin= "/clan/applyJoin";
    public static final String QueryApplyList= "/clan/queryApplyList";
    public static final String AcceptApply= "/clan/acceptApply";
    public static final String RefuseApply= "/clan/refuseApply";
    public static final String DetachMember= "/clan/deleteMember";
    public static final String QuitClan= "/clan/quitClan";
    public static final String QueryUserAliPayAccount= "/user/queryUserAliPayAccount";
    public static final String SaveAlipayAccount= "/user/saveAlipayAccount";
    public static final String QueryUserBaseInfo= "/user/queryUserBaseInfo";//查询个人基本信息
    public static final String FeedBack= "/user/saveUserFeedback";//反馈
    public static final String QueryAccountRunningWater= "/user/queryAccountRunningWater";//余额流水
    /**
     * This is the only path here with a version segment between its prefix and its name.
     */
    public static final String QueryCashOutMoney= "/user/v110/queryCashOutMoney";//提现页面
    public static final String ApplyCashOut= "/user/applyCashOut";//申请提现
}
