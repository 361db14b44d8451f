// Stand-in for the app's backend (test scope): sign-in (SMS code, WeChat, phone binding), the profile, the open-screen
// ad, the app version, messages, the daily lucky bag, feedback and the recommended third-party apps.
package com.teldevia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.teldevia.server.StubServer.obj;

/**
 * Maps each path to a handler that reads request fields through StubServer.Req, changes the shared
 * State (users, codes, tokens, messages, tickets, coin log) and returns a value or an Answer, or
 * throws a Refusal whose text goes back to the user. Sign-in needs sendMessage first, since
 * checkCode accepts the code stored for that type and phone only once and only within five
 * minutes. loginData maps a new token to the user id only when asked to. wxLogin gives a token
 * only for a known openid whose profile is complete; otherwise the client goes on to bindPhone and
 * firstBindUserInfo.
 */
final class AccountApi {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_LIFE = 5 * 60_000;

    static void register(Map<String, StubServer.Handler> r) {
        r.put("/sendMessage", AccountApi::sendMessage);
        r.put("/login", AccountApi::login);
        r.put("/wxLogin", AccountApi::wxLogin);
        r.put("/bindPhone", AccountApi::bindPhone);
        r.put("/firstBindUserInfo", AccountApi::firstBindUserInfo);
        r.put("/logout", AccountApi::logout);
        r.put("/user/queryUserBaseInfo", AccountApi::queryUserBaseInfo);
        r.put("/user/updateUserBaseInfo", AccountApi::updateUserBaseInfo);
        r.put("/user/updateUserGameNickname", AccountApi::updateUserGameNickname);
        r.put("/user/queryWaittingMatchNum", AccountApi::queryWaittingMatchNum);
        r.put("/user/queryBottomFlag", AccountApi::queryBottomFlag);
        r.put("/user/queryNewVersion", req -> req.s.version);
        r.put("/advert/queryOpenScreenAdvert", req -> req.s.ad);
        r.put("/advert/skipOpenScreenAdvert", req -> ++req.s.adSkips);
        r.put("/advert/linkOpenScreenAdvert", AccountApi::linkOpenScreenAdvert);
        r.put("/user/queryUserMessage", AccountApi::queryUserMessage);
        r.put("/user/updateMessageStatus", AccountApi::updateMessageStatus);
        r.put("/user/saveUserFeedback", AccountApi::saveUserFeedback);
        r.put("/user/queryUserSignature", AccountApi::queryUserSignature);
        r.put("/user/signUp", AccountApi::signUp);
        r.put("/third/queryThirdAppList", AccountApi::queryThirdAppList);
        r.put("/third/downLoadApp", AccountApi::downLoadApp);
        r.put("/third/getThirdAppDownLoadReward", AccountApi::getThirdAppDownLoadReward);
    }

    /** Makes a 6-digit code for phone and type ("0" sign-in, "1" Alipay account), keeps it and logs it. */
    static Object sendMessage(StubServer.Req r) throws StubServer.Refusal {
        String phone = r.get("phone"), type = r.get("type");
        if (!phone.matches("1\\d{10}")) throw new StubServer.Refusal("请输入正确的手机号码");
        if (!type.equals("0") && !type.equals("1")) throw new StubServer.Refusal("验证码类型错误");
        State.Code c = new State.Code();
        c.code = String.format("%06d", RANDOM.nextInt(1_000_000));
        c.time = System.currentTimeMillis();
        r.s.codes.put(type + ":" + phone, c);
        r.s.lastCode.put(phone, c.code);
        System.out.println("[stub sms] " + phone + " (type " + type + "): " + c.code); // what the SMS would carry
        return "";
    }

    /** Checks and uses up the code last sent to phone for type. */
    static void checkCode(StubServer.Req r, String phone, String type) throws StubServer.Refusal {
        State.Code c = r.s.codes.get(type + ":" + phone);
        if (c == null || !c.code.equals(r.get("verifyCode")) || System.currentTimeMillis() - c.time > CODE_LIFE) {
            throw new StubServer.Refusal("验证码错误或已过期");
        }
        r.s.codes.remove(type + ":" + phone);
    }

    static Object login(StubServer.Req r) throws StubServer.Refusal {
        String phone = r.get("phone");
        if (phone.isEmpty()) throw new StubServer.Refusal("请输入手机号码");
        checkCode(r, phone, "0");
        State.User u = r.s.userByPhone(phone);
        if (u == null) u = newUser(r.s, phone, null, null);
        return loginData(r.s, u, true);
    }

    /** The stand-in takes the WeChat auth code as naming one WeChat identity (openid "o_" + code). */
    static Object wxLogin(StubServer.Req r) throws StubServer.Refusal {
        String code = r.get("code");
        if (code.isEmpty()) throw new StubServer.Refusal("微信授权失败");
        State.User u = r.s.userByOpenid("o_" + code);
        if (u != null) return loginData(r.s, u, u.profileBound);
        return obj("userId", "", "token", "", "isBindPhone", "0", "isBindUserInfo", "0", "openid", "o_" + code,
                "unionid", "u_" + code, "nickname", "微信用户" + code, "headimgurl", "{base}/img/wx_avatar.png", "sex", "1");
    }

    /** Joins a WeChat identity to a phone; a token only when that account's profile is complete. */
    static Object bindPhone(StubServer.Req r) throws StubServer.Refusal {
        String phone = r.get("phone"), openid = r.get("openid");
        if (openid.isEmpty()) throw new StubServer.Refusal("微信授权已失效，请重新登录");
        checkCode(r, phone, r.get("type").isEmpty() ? "0" : r.get("type"));
        State.User u = r.s.userByPhone(phone);
        if (u != null && u.openid != null && !u.openid.equals(openid)) throw new StubServer.Refusal("该手机号已绑定其他微信");
        if (r.s.userByOpenid(openid) != null && r.s.userByOpenid(openid) != u) throw new StubServer.Refusal("该微信已绑定其他手机号");
        if (u == null) {
            u = newUser(r.s, phone, openid, r.get("unionid"));
        } else {
            u.openid = openid;
            u.unionid = r.get("unionid");
        }
        return loginData(r.s, u, u.profileBound);
    }

    static Object firstBindUserInfo(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.who != null ? r.who : r.s.user(r.get("userId"));
        if (u == null) throw new StubServer.Refusal("用户不存在");
        if (r.get("userName").isEmpty()) throw new StubServer.Refusal("昵称不能为空");
        u.userName = r.get("userName");
        u.userSex = r.get("sex").equals("0") ? "0" : "1";
        String img = r.upload();
        if (img != null) u.userImg = img;
        if (u.userImg.isEmpty()) u.userImg = "{base}/img/avatar_default.png";
        u.profileBound = true;
        return loginData(r.s, u, true);
    }

    static State.User newUser(State s, String phone, String openid, String unionid) {
        State.User u = new State.User();
        u.userId = s.nextId();
        u.phone = phone;
        u.openid = openid;
        u.unionid = unionid;
        s.users.add(u);
        return u;
    }

    private static Object loginData(State s, State.User u, boolean withToken) {
        String token = "";
        if (withToken) {
            token = UUID.randomUUID().toString().replace("-", "");
            s.tokens.put(token, u.userId);
        }
        return obj("userId", u.userId, "token", token, "isBindPhone", u.phone == null ? "0" : "1",
                "isBindUserInfo", u.profileBound ? "1" : "0", "openid", u.openid, "unionid", u.unionid,
                "nickname", u.userName, "headimgurl", u.userImg, "sex", u.userSex);
    }

    static Object logout(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        r.s.tokens.values().removeIf(u.userId::equals);
        return "";
    }

    static Object queryUserBaseInfo(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        State s = r.s;
        return obj("userId", u.userId, "userName", u.userName, "userImg", u.userImg, "userSex", u.userSex,
                "coinNum", u.coinNum, "accountBalance", u.accountBalance, "totalBonus", State.money(u.totalBonus),
                "ticketNum", "" + s.ticketCount(u, null), "singleTicketNum", "" + s.ticketCount(u, "0"),
                "clanTicketNum", "" + s.ticketCount(u, "1"), "newhandTicketNum", "" + s.ticketCount(u, "2"),
                "isGetNoviceGift", u.noviceGift ? "1" : "0", "hasNewMessage", s.hasUnread(u.userId) ? "1" : "0",
                "waitingNum", "" + s.enrolled(u.userId, "02").size(), "totalMatchNum", "" + s.enrolled(u.userId, "01234").size(),
                "gameForPeaceWechat", u.gameForPeaceWechat, "wechatSerialNumber", u.wechatSerialNumber,
                "gameForPeaceQq", u.gameForPeaceQq, "qqSerialNumber", u.qqSerialNumber,
                "honorKingsWechat", u.honorKingsWechat, "honorKingsQq", u.honorKingsQq,
                "kfwxh", s.config.get("kfwxh").getAsString(), "kfwxhfull", s.config.get("kfwxhfull").getAsString(),
                "showThirdAppEntrance", s.version.get("showThirdAppEntrance").getAsInt());
    }

    static Object updateUserBaseInfo(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        if (r.get("userName").isEmpty()) throw new StubServer.Refusal("昵称不能为空");
        u.userName = r.get("userName");
        if (!r.get("userSex").isEmpty()) u.userSex = r.get("userSex").equals("0") ? "0" : "1";
        String img = r.upload();
        if (img != null) u.userImg = img;
        return "";
    }

    /** Binds a game name (and serial number) for a district; the first bind gives a newbie ticket. */
    static Object updateUserGameNickname(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        String name = r.get("nickName"), serial = r.get("serialNumber");
        boolean qq = r.get("districtService").equals("1");
        if (name.isEmpty()) throw new StubServer.Refusal("名字不能为空");
        if (r.get("gameType").equals("1")) {
            if (qq) u.honorKingsQq = name;
            else u.honorKingsWechat = name;
        } else {
            if (serial.isEmpty()) throw new StubServer.Refusal("编号不能为空");
            if (qq) {
                u.gameForPeaceQq = name;
                u.qqSerialNumber = serial;
            } else {
                u.gameForPeaceWechat = name;
                u.wechatSerialNumber = serial;
            }
        }
        if (!u.noviceGift) {
            u.noviceGift = true;
            r.s.addTickets(u, "1", 1, "首次绑定游戏账号赠送");
            return new StubServer.Answer("绑定成功，获赠新手赛门票*1", "");
        }
        return new StubServer.Answer("绑定成功", "");
    }

    static Object queryWaittingMatchNum(StubServer.Req r) throws StubServer.Refusal {
        return obj("count", r.s.enrolled(r.user().userId, "02").size());
    }

    /** Red dots: clanFlag for a captain with open join requests, userFlag for unread messages. */
    static Object queryBottomFlag(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        boolean clan = false;
        for (State.Clan c : r.s.clans) clan |= c.captainId.equals(u.userId) && r.s.hasPendingApply(c);
        return obj("clanFlag", clan ? "1" : "0", "userFlag", r.s.hasUnread(u.userId) ? "1" : "0", "count", 0);
    }

    static Object linkOpenScreenAdvert(StubServer.Req r) throws StubServer.Refusal {
        if (!r.get("advertId").equals(r.s.ad.get("advertId").getAsString())) throw new StubServer.Refusal("广告不存在");
        return ++r.s.adClicks;
    }

    static Object queryUserMessage(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        List<State.Message> mine = new ArrayList<>();
        for (State.Message m : r.s.messages) if (m.userId.equals(u.userId)) mine.add(m);
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> rows = new ArrayList<>();
        for (State.Message m : r.page(mine)) {
            rows.add(obj("messageId", m.messageId, "messageType", m.messageType, "isNewMessage", m.read ? "1" : "0",
                    "messageContext", m.messageContext, "createTime", State.time(m.time), "detailFlag", m.detailFlag,
                    "linkType", m.linkType, "linkUrl", m.linkUrl, "userId", m.userId));
        }
        return rows;
    }

    static Object updateMessageStatus(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        int n = 0;
        for (State.Message m : r.s.messages) {
            if (m.userId.equals(u.userId) && !m.read) {
                m.read = true;
                n++;
            }
        }
        return n;
    }

    static Object saveUserFeedback(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        if (r.get("message").isEmpty()) throw new StubServer.Refusal("请输入反馈内容");
        r.s.log(r.s.feedback, u, r.get("message"), r.get("phone"), "", "");
        return "";
    }

    /** nextBonus is the bag's content for today: still to open, or opened today. */
    static Object queryUserSignature(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        boolean signed = u.signDays.contains(LocalDate.now().toString());
        int week = r.s.weekSigns(u);
        JsonObject bonus = r.s.signRewards.get(Math.min(signed ? week - 1 : week, r.s.signRewards.size() - 1)).getAsJsonObject();
        return obj("signFlag", signed ? "1" : "0", "continueSignNum", week,
                "finalBonus", r.s.config.get("finalBonus").getAsString(),
                "nextBonus", obj("imgUrl", bonus.get("imgUrl").getAsString(), "num", bonus.get("num").getAsString()));
    }

    /** Opens today's lucky bag once: the week's n-th opening gives the n-th reward (coins or a ticket). */
    static Object signUp(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        String today = LocalDate.now().toString();
        if (u.signDays.contains(today)) throw new StubServer.Refusal("今日已开袋，明天再来吧");
        JsonObject bonus = r.s.signRewards.get(Math.min(r.s.weekSigns(u), r.s.signRewards.size() - 1)).getAsJsonObject();
        u.signDays.add(today);
        int num = bonus.get("num").getAsInt();
        if (bonus.has("ticketType")) {
            r.s.addTickets(u, bonus.get("ticketType").getAsString(), num, "每日福袋");
        } else {
            u.coinNum += num;
            r.s.log(r.s.coinLog, u, "每日福袋", "", "+" + num, "");
        }
        return new StubServer.Answer("开袋成功", "");
    }

    /** The app modules with each item's isGetReward for the asking user. */
    static Object queryThirdAppList(StubServer.Req r) {
        JsonArray modules = r.s.thirdApps.deepCopy();
        for (JsonElement module : modules) {
            for (JsonElement item : module.getAsJsonObject().getAsJsonArray("thirdAppList")) {
                String key = (r.who == null ? "" : r.who.userId) + ":" + item.getAsJsonObject().get("thirdAppId").getAsString();
                item.getAsJsonObject().addProperty("isGetReward", r.s.rewarded.contains(key) ? "1" : "0");
            }
        }
        return modules;
    }

    private static JsonObject thirdApp(State s, String id) throws StubServer.Refusal {
        for (JsonElement module : s.thirdApps) {
            for (JsonElement item : module.getAsJsonObject().getAsJsonArray("thirdAppList")) {
                if (item.getAsJsonObject().get("thirdAppId").getAsString().equals(id)) return item.getAsJsonObject();
            }
        }
        throw new StubServer.Refusal("应用不存在");
    }

    static Object downLoadApp(StubServer.Req r) throws StubServer.Refusal {
        String id = thirdApp(r.s, r.get("thirdAppId")).get("thirdAppId").getAsString();
        return r.s.downloads.merge(id, 1, Integer::sum);
    }

    /** Gives the app's coin reward once per user and app. */
    static Object getThirdAppDownLoadReward(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        JsonObject app = thirdApp(r.s, r.get("thirdAppId"));
        if (!r.s.rewarded.add(u.userId + ":" + r.get("thirdAppId"))) throw new StubServer.Refusal("您已领取过该应用的奖励");
        int coins = app.get("reward").getAsInt();
        u.coinNum += coins;
        r.s.log(r.s.coinLog, u, "试玩奖励：" + app.get("appName").getAsString(), "", "+" + coins, "");
        return new StubServer.Answer("领取成功", "");
    }
}
