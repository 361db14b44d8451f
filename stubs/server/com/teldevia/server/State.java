// Stand-in for the app's backend (test scope): the whole server state in memory, loaded from data/seed.json.
// Times in the seed ("at") are minutes relative to the moment the seed is loaded, so countdowns stay current.
package com.teldevia.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    static final int CANCELS_PER_DAY = 3;

    static class User {
        String userId, phone, openid, unionid, userName = "", userImg = "", userSex = "1";
        boolean profileBound, noviceGift, recharged;
        int coinNum, cards;
        double accountBalance, totalBonus;
        Map<String, Integer> tickets = new HashMap<>();
        String gameForPeaceWechat, wechatSerialNumber, gameForPeaceQq, qqSerialNumber, honorKingsWechat, honorKingsQq;
        String alipayName, alipayAccount, clientId;
        List<Integer> signedDaysAgo = new ArrayList<>();
        Set<String> signDays = new HashSet<>();
        String cancelDay;
        int cancelsToday;
    }

    static class Ticket {
        String ticketType, ticketName, ticketDescribe, imgUrl, group;
        int price;
    }

    static class Match {
        String matchId, matchCode, matchType, ticketType, matchName, matchRemark, password, districtService, gameType;
        String roomId, roomTicket, balanceImg, status, totalBonusAmount;
        int enableAmountRatio, maxNum, others;
        long at, begin;
        List<JsonObject> bonusList = new ArrayList<>(), moreBonusList = new ArrayList<>();
        List<String> tagList = new ArrayList<>();
        JsonObject matchSponsor;
        List<Entry> entries = new ArrayList<>();
        Map<String, Result> results = new HashMap<>();
    }

    /** One enrolment: a user alone, or a team captain with the chosen members. */
    static class Entry {
        String userId, clanId;
        List<String> members = new ArrayList<>();
    }

    static class Result {
        String rankSort, winMoney, prizeName, prizeImg;
    }

    static class Clan {
        String clanId, clanName, clanImg, gameType, captainId;
        List<String> members = new ArrayList<>();
        List<Timed> quits = new ArrayList<>();
    }

    static class Apply {
        String applyId, clanId, userId, applyMessage, status = "0";
        long at, time;
    }

    static class Message {
        String messageId, userId, messageType, messageContext, detailFlag = "0", linkType = "0", linkUrl = "";
        boolean read;
        long at, time;
    }

    /** A log row (tickets, coins or cash): who, what, and the amounts as the lists show them. */
    static class Timed {
        String userId, message, label = "", num = "", price = "";
        long at, time;
    }

    static class CdKey {
        String code, ticketType, usedBy;
        int num;
    }

    static class Code {
        String code;
        long time;
    }

    // seeded
    JsonObject config, ad, version, card;
    JsonArray banners, coins, cashOut, clanImages, signRewards, thirdApps;
    List<String> files = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<Match> matches = new ArrayList<>();
    List<Clan> clans = new ArrayList<>();
    List<Apply> applies = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<Timed> ticketLog = new ArrayList<>(), coinLog = new ArrayList<>(), cashLog = new ArrayList<>();
    List<CdKey> cdkeys = new ArrayList<>();
    // made while running
    Map<String, String> tokens = new HashMap<>();
    Map<String, Code> codes = new HashMap<>();
    Map<String, String> lastCode = new HashMap<>();
    Set<String> passwordOk = new HashSet<>(), rewarded = new HashSet<>();
    Map<String, Integer> downloads = new HashMap<>();
    Map<String, byte[]> uploads = new HashMap<>();
    List<Timed> feedback = new ArrayList<>();
    int adSkips, adClicks, seq = 90000;

    static State load() {
        try (Reader in = new InputStreamReader(StubServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8)) {
            State s = new Gson().fromJson(in, State.class);
            long now = System.currentTimeMillis();
            for (Match m : s.matches) m.begin = now + m.at * 60_000;
            for (Apply a : s.applies) a.time = now + a.at * 60_000;
            for (Message m : s.messages) m.time = now + m.at * 60_000;
            for (List<Timed> log : Arrays.asList(s.ticketLog, s.coinLog, s.cashLog)) for (Timed t : log) t.time = now + t.at * 60_000;
            for (Clan c : s.clans) for (Timed t : c.quits) t.time = now + t.at * 60_000;
            for (User u : s.users) for (int d : u.signedDaysAgo) u.signDays.add(LocalDate.now().minusDays(d).toString());
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("cannot load /server/seed.json", e);
        }
    }

    String nextId() {
        return String.valueOf(++seq);
    }

    // ---- look-ups ----

    User user(String id) {
        for (User u : users) if (u.userId.equals(id)) return u;
        return null;
    }

    User userByPhone(String phone) {
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    User userByOpenid(String openid) {
        for (User u : users) if (openid.equals(u.openid)) return u;
        return null;
    }

    Match match(String id) {
        for (Match m : matches) if (m.matchId.equals(id)) return m;
        return null;
    }

    Ticket ticket(String type) {
        for (Ticket t : tickets) if (t.ticketType.equals(type)) return t;
        return null;
    }

    Clan clan(String id) {
        for (Clan c : clans) if (c.clanId.equals(id)) return c;
        return null;
    }

    /** The team the user belongs to for a game type, or null. */
    Clan clanOf(String userId, String gameType) {
        for (Clan c : clans) if (c.gameType.equals(gameType) && c.members.contains(userId)) return c;
        return null;
    }

    Apply apply(String id) {
        for (Apply a : applies) if (a.applyId.equals(id)) return a;
        return null;
    }

    // ---- rules derived from the state ----

    /** 0 enrolling, 1 under way, 2 full, 3 over, 4 void; the last two are set, the rest follow the clock. */
    String status(Match m) {
        if ("3".equals(m.status) || "4".equals(m.status)) return m.status;
        if (System.currentTimeMillis() >= m.begin) return "1";
        return enrollNum(m) >= m.maxNum ? "2" : "0";
    }

    int enrollNum(Match m) {
        return m.others + m.entries.size();
    }

    Entry entryOf(Match m, String userId) {
        for (Entry e : m.entries) if (e.userId.equals(userId) || e.members.contains(userId)) return e;
        return null;
    }

    /** Matches the user is enrolled in whose status is one of the given ones. */
    List<Match> enrolled(String userId, String statuses) {
        List<Match> list = new ArrayList<>();
        for (Match m : matches) if (entryOf(m, userId) != null && statuses.contains(status(m))) list.add(m);
        return list;
    }

    int cancelTimes(User u) {
        return LocalDate.now().toString().equals(u.cancelDay) ? CANCELS_PER_DAY - u.cancelsToday : CANCELS_PER_DAY;
    }

    int ticketCount(User u, String group) {
        int n = 0;
        for (Ticket t : tickets) if (group == null || group.equals(t.group)) n += u.tickets.getOrDefault(t.ticketType, 0);
        return n;
    }

    /** Sign-ins since this week's Monday. */
    int weekSigns(User u) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        int n = 0;
        for (String d : u.signDays) if (!LocalDate.parse(d).isBefore(monday)) n++;
        return n;
    }

    boolean hasUnread(String userId) {
        for (Message m : messages) if (m.userId.equals(userId) && !m.read) return true;
        return false;
    }

    boolean hasPendingApply(Clan c) {
        for (Apply a : applies) if (a.clanId.equals(c.clanId) && "0".equals(applyStatus(a))) return true;
        return false;
    }

    /** Requests left open for seven days expire ("3"). */
    String applyStatus(Apply a) {
        if ("0".equals(a.status) && System.currentTimeMillis() - a.time > 7L * 24 * 3600_000) a.status = "3";
        return a.status;
    }

    // ---- changes ----

    void addTickets(User u, String type, int n, String message) {
        u.tickets.merge(type, n, Integer::sum);
        Ticket t = ticket(type);
        log(ticketLog, u, message, t == null ? "" : t.ticketName, (n > 0 ? "+" : "") + n, "");
    }

    void log(List<Timed> list, User u, String message, String label, String num, String price) {
        Timed t = new Timed();
        t.userId = u.userId;
        t.message = message;
        t.label = label;
        t.num = num;
        t.price = price;
        t.time = System.currentTimeMillis();
        list.add(t);
    }

    void notify(String userId, String type, String text, String linkType, String linkUrl) {
        Message m = new Message();
        m.messageId = nextId();
        m.userId = userId;
        m.messageType = type;
        m.messageContext = text;
        m.linkType = linkType;
        m.linkUrl = linkUrl;
        m.detailFlag = "0".equals(linkType) ? "0" : "1";
        m.time = System.currentTimeMillis();
        messages.add(m);
    }

    // ---- formatting ----

    static String time(long t) {
        return time(t, "yyyy-MM-dd HH:mm:ss");
    }

    static String time(long t, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(t));
    }

    static String money(double d) {
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
