// Stand-in for the app's backend (test scope): teams. Creating one uses up a team card; join requests wait for the
// captain (accept, refuse with a reason, or expire after 7 days); members can leave or be removed; a team with an
// enrolled match that has not ended cannot be dismissed.
package com.teldevia.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.teldevia.server.StubServer.obj;

/**
 * Team handlers over State.clans and State.applies, where captained requires the requesting user
 * to be the team's captain before listing, accepting, refusing, removing or dismissing. A join
 * request counts as open while State.applyStatus gives "0". Accepting sets it to "1" and refusing
 * sets it to "2". It becomes "4" when its sender creates a team, when the team is dismissed, or
 * when it is accepted after the sender has joined another team of that game. Leaving or being
 * removed adds a Timed record to the team's quits list, and a team holds at most ten members.
 */
final class ClanApi {
    private static final int MAX_MEMBERS = 10;
    private static final String[] REFUSALS = {"战队成员已满", "游戏账号信息不符", "其他原因"};

    static void register(Map<String, StubServer.Handler> r) {
        r.put("/clan/queryClanInfo", ClanApi::queryClanInfo);
        r.put("/clan/queryClanMemberList", ClanApi::queryClanMemberList);
        r.put("/clan/queryClanImage", req -> obj("clanImg", req.s.clanImages));
        r.put("/clan/createClan", ClanApi::createClan);
        r.put("/clan/applyJoin", ClanApi::applyJoin);
        r.put("/clan/quitClan", ClanApi::quitClan);
        r.put("/clan/deleteMember", ClanApi::deleteMember);
        r.put("/clan/queryApplyList", ClanApi::queryApplyList);
        r.put("/clan/acceptApply", ClanApi::acceptApply);
        r.put("/clan/refuseApply", ClanApi::refuseApply);
        r.put("/clan/queryQuitClanList", ClanApi::queryQuitClanList);
        r.put("/clan/dismissClan", ClanApi::dismissClan);
    }

    static String gameType(StubServer.Req r) {
        return r.get("gameType").isEmpty() ? "0" : r.get("gameType");
    }

    static State.Clan clan(StubServer.Req r) throws StubServer.Refusal {
        State.Clan c = r.s.clan(r.get("clanId"));
        if (c == null) throw new StubServer.Refusal("战队不存在");
        return c;
    }

    /** The team for the request's clanId, which the user must captain. */
    static State.Clan captained(StubServer.Req r, State.Clan c) throws StubServer.Refusal {
        if (!c.captainId.equals(r.user().userId)) throw new StubServer.Refusal("您不是战队队长，无权进行此操作");
        return c;
    }

    static Object queryClanInfo(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        State.Clan c = r.s.clanOf(u.userId, gameType(r));
        if (c == null) throw new StubServer.Refusal("您还没有加入战队");
        boolean captain = c.captainId.equals(u.userId);
        return obj("clanId", c.clanId, "clanName", c.clanName, "clanImg", c.clanImg, "clanMemberNum", "" + c.members.size(),
                "myRule", captain ? "1" : "0", "hasNewMessage", captain && r.s.hasPendingApply(c) ? "1" : "0");
    }

    /** Members, captain first. */
    static Object queryClanMemberList(StubServer.Req r) throws StubServer.Refusal {
        State.Clan c = clan(r);
        List<String> ids = new ArrayList<>(c.members);
        ids.remove(c.captainId);
        ids.add(0, c.captainId);
        List<Object> rows = new ArrayList<>();
        for (String id : r.page(ids)) {
            Map<String, Object> row = MatchApi.member(r.s.user(id), c.gameType);
            row.put("isCapital", id.equals(c.captainId) ? "1" : "0");
            rows.add(row);
        }
        return rows;
    }

    static Object createClan(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.User u = r.user();
        String name = r.get("clanName");
        if (name.isEmpty()) throw new StubServer.Refusal("战队名称不能为空");
        if (s.clanOf(u.userId, gameType(r)) != null) throw new StubServer.Refusal("您已加入战队，不能再创建战队");
        for (State.Clan c : s.clans) if (c.clanName.equals(name)) throw new StubServer.Refusal("战队名称已存在");
        if (u.cards < 1) throw new StubServer.Refusal("战队创建卡不足");
        String img = r.get("logoType").equals("1") ? r.upload() : r.get("imgUrl");
        if (img == null || img.isEmpty()) throw new StubServer.Refusal("请选择战队头像");
        u.cards--;
        State.Clan c = new State.Clan();
        c.clanId = s.nextId();
        c.clanName = name;
        c.clanImg = img;
        c.gameType = gameType(r);
        c.captainId = u.userId;
        c.members.add(u.userId);
        s.clans.add(c);
        for (State.Apply a : s.applies) if (a.userId.equals(u.userId) && "0".equals(s.applyStatus(a))) a.status = "4";
        return new StubServer.Answer("创建成功", c.clanId);
    }

    static Object applyJoin(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.User u = r.user();
        if (r.get("clanId").isEmpty()) throw new StubServer.Refusal("战队ID不能为空");
        State.Clan c = clan(r);
        if (s.clanOf(u.userId, c.gameType) != null) throw new StubServer.Refusal("您已加入战队");
        if (c.members.size() >= MAX_MEMBERS) throw new StubServer.Refusal("该战队成员已满");
        for (State.Apply a : s.applies) {
            if (a.clanId.equals(c.clanId) && a.userId.equals(u.userId) && "0".equals(s.applyStatus(a))) {
                throw new StubServer.Refusal("您已提交过申请，请等待队长审核");
            }
        }
        State.Apply a = new State.Apply();
        a.applyId = s.nextId();
        a.clanId = c.clanId;
        a.userId = u.userId;
        a.applyMessage = r.get("applyMessage");
        a.time = System.currentTimeMillis();
        s.applies.add(a);
        return new StubServer.Answer("申请已提交", a.applyId);
    }

    static Object quitClan(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        State.Clan c = clan(r);
        if (!c.members.contains(u.userId)) throw new StubServer.Refusal("您不是该战队成员");
        if (c.captainId.equals(u.userId)) throw new StubServer.Refusal("队长不能退出战队，请解散战队");
        leave(c, u.userId);
        return new StubServer.Answer("成功退出战队", "");
    }

    static void leave(State.Clan c, String userId) {
        c.members.remove(userId);
        State.Timed t = new State.Timed();
        t.userId = userId;
        t.time = System.currentTimeMillis();
        c.quits.add(t);
    }

    static Object deleteMember(StubServer.Req r) throws StubServer.Refusal {
        State.Clan c = captained(r, clan(r));
        String id = r.get("memberUserId");
        if (!c.members.contains(id)) throw new StubServer.Refusal("该用户不是战队成员");
        if (id.equals(c.captainId)) throw new StubServer.Refusal("不能移除队长");
        leave(c, id);
        r.s.notify(id, "2", "您已被移出战队「" + c.clanName + "」", "0", "");
        return new StubServer.Answer("移除成功", "");
    }

    static Object queryApplyList(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.Clan c = captained(r, clan(r));
        List<State.Apply> list = new ArrayList<>();
        for (State.Apply a : s.applies) if (a.clanId.equals(c.clanId)) list.add(a);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> rows = new ArrayList<>();
        for (State.Apply a : r.page(list)) {
            State.User u = s.user(a.userId);
            Map<String, Object> row = MatchApi.member(u, c.gameType);
            row.put("wechatNick", row.remove("weChatNick"));
            row.putAll(obj("clanApplyLogId", a.applyId, "applyStatus", s.applyStatus(a), "applyMessage", a.applyMessage,
                    "applyTime", State.time(a.time, "yyyy-MM-dd HH:mm")));
            rows.add(row);
        }
        return rows;
    }

    /** An open request of the captain's team. */
    static State.Apply openApply(StubServer.Req r) throws StubServer.Refusal {
        State.Apply a = r.s.apply(r.get("applyId"));
        if (a == null) throw new StubServer.Refusal("申请不存在");
        captained(r, r.s.clan(a.clanId));
        if (!"0".equals(r.s.applyStatus(a))) throw new StubServer.Refusal("该申请已处理或已过期");
        return a;
    }

    static Object acceptApply(StubServer.Req r) throws StubServer.Refusal {
        State.Apply a = openApply(r);
        State.Clan c = r.s.clan(a.clanId);
        if (r.s.clanOf(a.userId, c.gameType) != null) {
            a.status = "4";
            throw new StubServer.Refusal("该用户已加入其他战队，申请已失效");
        }
        if (c.members.size() >= MAX_MEMBERS) throw new StubServer.Refusal("战队成员已满");
        a.status = "1";
        c.members.add(a.userId);
        r.s.notify(a.userId, "2", "队长已同意您加入战队「" + c.clanName + "」", "0", "");
        return new StubServer.Answer("操作成功", "");
    }

    static Object refuseApply(StubServer.Req r) throws StubServer.Refusal {
        State.Apply a = openApply(r);
        int reason = Math.min(Math.max(r.num("refuseType", 2), 0), 2);
        a.status = "2";
        r.s.notify(a.userId, "2", "您加入战队「" + r.s.clan(a.clanId).clanName + "」的申请被拒绝：" + REFUSALS[reason], "0", "");
        return new StubServer.Answer("操作成功", "");
    }

    static Object queryQuitClanList(StubServer.Req r) throws StubServer.Refusal {
        State.Clan c = captained(r, clan(r));
        List<State.Timed> list = new ArrayList<>(c.quits);
        list.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> rows = new ArrayList<>();
        for (State.Timed t : r.page(list)) {
            State.User u = r.s.user(t.userId);
            Map<String, Object> row = MatchApi.member(u, c.gameType);
            row.put("wechatNick", row.remove("weChatNick"));
            row.put("createTime", State.time(t.time, "yyyy-MM-dd HH:mm"));
            rows.add(row);
        }
        return rows;
    }

    static Object dismissClan(StubServer.Req r) throws StubServer.Refusal {
        State s = r.s;
        State.Clan c = captained(r, clan(r));
        for (State.Match m : s.matches) {
            for (State.Entry e : m.entries) {
                if (c.clanId.equals(e.clanId) && "012".contains(s.status(m))) {
                    throw new StubServer.Refusal("很抱歉，您的战队目前有未完结的比赛，暂时无法解散");
                }
            }
        }
        s.clans.remove(c);
        for (String id : c.members) if (!id.equals(c.captainId)) s.notify(id, "2", "您所在的战队「" + c.clanName + "」已解散", "0", "");
        for (State.Apply a : s.applies) if (a.clanId.equals(c.clanId) && "0".equals(s.applyStatus(a))) a.status = "4";
        return new StubServer.Answer("解散成功", "");
    }
}
