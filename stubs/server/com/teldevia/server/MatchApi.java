// Stand-in for the app's backend (test scope): banners, match lists and details, enrolment (a ticket of the match's
// type per entry; a team captain enters the chosen members), cancelling with a refund (3 a day, not within 2 hours of
// the start), sharing, the user's match records and the report poster of a prize-winning match.
package com.teldevia.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import static com.teldevia.server.StubServer.obj;

/**
 * Match handlers over State.matches, with each match's status taken from State.status. enroll adds
 * an Entry and takes one ticket of the match's type through addTickets, and quitMatch removes the
 * Entry and gives that ticket back. For a team match only the captain enrols, choosing exactly 4
 * members for gameType "0" or 5 otherwise. A personal match needs a game account bound for its
 * game and district. A match with a password needs checkEnrollPassword first, and quitMatch clears
 * that approval.
 */
final class MatchApi {
    private static final long TWO_HOURS = 2 * 3600_000L;

    static void register(Map<String, StubServer.Handler> r) {
        r.put("/queryBannerList", req -> req.s.banners);
        r.put("/queryWaitForStartMatchList", MatchApi::queryWaitForStartMatchList);
        r.put("/match/queryMatchInfo", MatchApi::queryMatchInfo);
        r.put("/match/checkEnrollPassword", MatchApi::checkEnrollPassword);
        r.put("/match/enroll", MatchApi::enroll);
        r.put("/match/quitMatch", MatchApi::quitMatch);
        r.put("/match/queryMatchShareInfo", MatchApi::queryMatchShareInfo);
        r.put("/match/queryClanMember", MatchApi::queryClanMember);
        r.put("/user/queryUserMatchRecord", MatchApi::queryUserMatchRecord);
        r.put("/user/queryClanPoster", MatchApi::queryClanPoster);
    }

    static State.Match match(StubServer.Req r) throws StubServer.Refusal {
        State.Match m = r.s.match(r.get("matchId"));
        if (m == null) throw new StubServer.Refusal("比赛不存在");
        return m;
    }

    /** isGroup "1": team matches; otherwise personal and newbie ones. Open matches first by start, ended ones last. */
    static Object queryWaitForStartMatchList(StubServer.Req r) {
        State s = r.s;
        boolean group = r.get("isGroup").equals("1");
        List<State.Match> list = new ArrayList<>();
        for (State.Match m : s.matches) {
            if (group == m.matchType.equals("1") && (r.get("gameType").isEmpty() || r.get("gameType").equals(m.gameType))) list.add(m);
        }
        list.sort(Comparator.comparing((State.Match m) -> "34".contains(s.status(m)))
                .thenComparing(m -> "34".contains(s.status(m)) ? -m.begin : m.begin));
        List<Object> rows = new ArrayList<>();
        for (State.Match m : r.page(list)) {
            rows.add(obj("matchId", m.matchId, "matchType", m.matchType, "matchStatus", s.status(m), "matchName", m.matchName,
                    "matchRemark", m.matchRemark, "sponsorName", sponsorName(m), "hasEnrollPassword", m.password == null ? 0 : 1,
                    "isEnroll", r.who != null && s.entryOf(m, r.who.userId) != null ? 1 : 0,
                    "beginTimeTemp", m.begin, "beginTime", State.time(m.begin), "tagList", m.tagList));
        }
        return rows;
    }

    static String sponsorName(State.Match m) {
        return m.matchSponsor == null ? "" : m.matchSponsor.get("sponsorName").getAsString();
    }

    /** The match as the asking user sees it: room details and team members only once enrolled. */
    static Object queryMatchInfo(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.Match m = match(r);
        State.User u = r.who;
        State.Entry entry = u == null ? null : s.entryOf(m, u.userId);
        State.Clan clan = u == null ? null : s.clanOf(u.userId, m.gameType);
        List<Object> members = new ArrayList<>();
        if (entry != null && entry.clanId != null) for (String id : entry.members) members.add(member(s.user(id), m.gameType));
        return obj("matchId", m.matchId, "matchCode", entry == null ? "" : m.matchCode, "matchType", m.matchType,
                "ticketType", m.ticketType, "matchName", m.matchName, "matchRemark", m.matchRemark,
                "totalBonusAmount", m.totalBonusAmount, "enrollNum", s.enrollNum(m), "enableAmountRatio", m.enableAmountRatio,
                "hasEnrollPassword", m.password == null ? 0 : 1, "beginTime", State.time(m.begin),
                "isEnroll", entry == null ? "0" : "1", "districtService", m.districtService, "matchRule", "",
                "matchStatus", s.status(m), "cancelTimes", "" + (u == null ? State.CANCELS_PER_DAY : s.cancelTimes(u)),
                "balanceImg", m.balanceImg, "roomId", entry == null ? "" : m.roomId, "roomTicket", entry == null ? "" : m.roomTicket,
                "gameType", m.gameType, "isCapital", clan != null && clan.captainId.equals(u.userId) ? "1" : "0",
                "bonusList", m.bonusList, "moreBonusList", m.moreBonusList, "tagList", m.tagList,
                "matchSponsor", m.matchSponsor, "memberList", members);
    }

    /** A team member row (MemberItemData) with the game names of the match's game. */
    static Map<String, Object> member(State.User u, String gameType) {
        boolean peace = gameType.equals("0");
        return obj("userId", u.userId, "nickName", u.userName, "userImg", u.userImg, "userSex", u.userSex,
                "qqNick", Objects.toString(peace ? u.gameForPeaceQq : u.honorKingsQq, ""),
                "weChatNick", Objects.toString(peace ? u.gameForPeaceWechat : u.honorKingsWechat, ""));
    }

    static Object checkEnrollPassword(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        State.Match m = match(r);
        if (r.get("password").isEmpty()) throw new StubServer.Refusal("报名密码不能为空");
        if (m.password != null && !m.password.equals(r.get("password"))) throw new StubServer.Refusal("报名密码错误");
        r.s.passwordOk.add(u.userId + ":" + m.matchId);
        return "";
    }

    /** Enrols the user (or, for a team match, the captain's chosen members) and takes one ticket. */
    static Object enroll(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.User u = r.user();
        State.Match m = match(r);
        String status = s.status(m);
        if (s.entryOf(m, u.userId) != null) throw new StubServer.Refusal("您已报名本场比赛");
        if (!status.equals("0")) throw new StubServer.Refusal(status.equals("2") ? "本场比赛已满人" : "本场比赛已截止报名");
        if (m.password != null && !s.passwordOk.contains(u.userId + ":" + m.matchId)) throw new StubServer.Refusal("请先输入报名密码");
        State.Entry entry = new State.Entry();
        entry.userId = u.userId;
        if (m.matchType.equals("1")) {
            State.Clan clan = s.clanOf(u.userId, m.gameType);
            if (clan == null || !clan.captainId.equals(u.userId)) throw new StubServer.Refusal("战队赛仅允许战队队长报名");
            int need = m.gameType.equals("0") ? 4 : 5;
            for (String id : r.get("matchMemberIds").split(",")) {
                if (id.isEmpty() || entry.members.contains(id)) continue;
                if (!clan.members.contains(id)) throw new StubServer.Refusal("所选队员不在您的战队中");
                entry.members.add(id);
            }
            if (entry.members.size() != need) throw new StubServer.Refusal("报名本场比赛需选择" + need + "名队员参赛");
            entry.clanId = clan.clanId;
        } else if (!gameAccountBound(u, m)) {
            throw new StubServer.Refusal("请先在比赛区服绑定游戏账号");
        }
        State.Ticket t = s.ticket(m.ticketType);
        if (u.tickets.getOrDefault(m.ticketType, 0) < 1) {
            throw new StubServer.Refusal("可用" + (t == null ? "门票" : t.ticketName) + "不足，请先兑换门票");
        }
        s.addTickets(u, m.ticketType, -1, "报名比赛：" + m.matchName);
        m.entries.add(entry);
        for (String id : entry.clanId == null ? Arrays.asList(u.userId) : entry.members) {
            s.notify(id, "1", "您已成功报名「" + m.matchName + "」，比赛将于" + State.time(m.begin, "MM月dd日 HH:mm") + "开始", "1", m.matchId);
        }
        return new StubServer.Answer("报名成功", "");
    }

    static boolean gameAccountBound(State.User u, State.Match m) {
        boolean qq = m.districtService.equals("1");
        if (m.gameType.equals("0")) {
            return qq ? notEmpty(u.gameForPeaceQq, u.qqSerialNumber) : notEmpty(u.gameForPeaceWechat, u.wechatSerialNumber);
        }
        return notEmpty(qq ? u.honorKingsQq : u.honorKingsWechat);
    }

    static boolean notEmpty(String... values) {
        return Arrays.stream(values).allMatch(v -> v != null && !v.isEmpty());
    }

    /** Withdraws the entry and refunds its ticket; the enroller only, 3 times a day, until 2 hours before the start. */
    static Object quitMatch(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.User u = r.user();
        State.Match m = match(r);
        State.Entry entry = s.entryOf(m, u.userId);
        if (entry == null) throw new StubServer.Refusal("您未报名本场比赛");
        if (!entry.userId.equals(u.userId)) throw new StubServer.Refusal("您不是战队队长，无权进行此操作");
        if (m.begin - System.currentTimeMillis() <= TWO_HOURS || !"02".contains(s.status(m))) {
            throw new StubServer.Refusal("比赛开始前2小时内不可退票");
        }
        if (s.cancelTimes(u) <= 0) throw new StubServer.Refusal("您今日的退票次数已用尽");
        String today = java.time.LocalDate.now().toString();
        u.cancelsToday = today.equals(u.cancelDay) ? u.cancelsToday + 1 : 1;
        u.cancelDay = today;
        m.entries.remove(entry);
        s.passwordOk.remove(u.userId + ":" + m.matchId);
        s.addTickets(u, m.ticketType, 1, "退票：" + m.matchName);
        return new StubServer.Answer("退票成功", s.cancelTimes(u));
    }

    static Object queryMatchShareInfo(StubServer.Req r) throws StubServer.Refusal {
        State.Match m = match(r);
        return obj("shareTitle", m.matchName, "shareDesc", m.matchRemark + " " + State.time(m.begin, "MM月dd日 HH:mm") + "开赛，快来报名吧！",
                "shareUrl", "{base}/share/match?matchId=" + m.matchId, "shareImageUrl", "{base}/img/share.png");
    }

    /** The captain's team members to choose from, with the match's district. */
    static Object queryClanMember(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        State.Match m = match(r);
        State.Clan clan = r.s.clanOf(u.userId, m.gameType);
        if (clan == null || !clan.captainId.equals(u.userId)) throw new StubServer.Refusal("战队赛仅允许战队队长报名");
        List<Object> rows = new ArrayList<>();
        for (String id : r.page(clan.members)) {
            Map<String, Object> row = member(r.s.user(id), m.gameType);
            row.put("isCapital", id.equals(clan.captainId) ? "1" : "0");
            row.put("districtService", m.districtService);
            rows.add(row);
        }
        return rows;
    }

    /** matchStatus "0": enrolled matches not yet started; otherwise the started and ended ones, latest first. */
    static Object queryUserMatchRecord(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.User u = r.user();
        boolean waiting = r.get("matchStatus").equals("0");
        List<State.Match> list = s.enrolled(u.userId, waiting ? "02" : "134");
        list.sort(Comparator.comparingLong(m -> waiting ? m.begin : -m.begin));
        List<Object> rows = new ArrayList<>();
        for (State.Match m : r.page(list)) {
            State.Result res = m.results.get(u.userId);
            rows.add(obj("matchesBonesId", m.matchId, "matchId", m.matchId, "matchName", m.matchName, "matchRemark", m.matchRemark,
                    "beginTimeB", State.time(m.begin), "timeLabelA", State.time(m.begin, "MM月dd日"), "timeLabelB", State.time(m.begin, "HH:mm"),
                    "tagList", m.tagList, "sponsorName", sponsorName(m), "gameType", m.gameType, "matchType", m.matchType,
                    "rankSort", res == null ? "0" : res.rankSort, "winMoney", res == null ? "0" : res.winMoney,
                    "hasEnrollPassword", m.password == null ? 0 : 1, "matchStatus", s.status(m)));
        }
        return rows;
    }

    /** The report poster of the user's placing in a finished match. */
    static Object queryClanPoster(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        State.Match m = match(r);
        State.Result res = m.results.get(u.userId);
        if (res == null || res.rankSort.equals("0")) throw new StubServer.Refusal("暂无本场比赛的战报");
        return obj("matchName", m.matchName, "beginTime", State.time(m.begin, "yyyy-MM-dd HH:mm"), "prizeName", res.prizeName,
                "prizeImg", res.prizeImg, "prizeRank", res.rankSort, "sponsorName", sponsorName(m), "userImg", u.userImg,
                "userName", u.userName, "tagList", m.tagList, "androidQRCodeUrl", "{base}/img/qrcode.png",
                "iosQRCodeUrl", "{base}/img/qrcode.png", "bonus", res.winMoney, "gameType", m.gameType);
    }
}
