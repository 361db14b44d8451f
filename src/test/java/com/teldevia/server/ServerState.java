package com.teldevia.server;

/** Lets a test read and set the stand-in server's state where the seed has no case for it. */
public final class ServerState {

    private ServerState() {
    }

    private static State state() {
        return StubServer.get().state;
    }

    public static void ad(String linkType, String linkUrl) {
        state().ad.addProperty("linkType", linkType);
        state().ad.addProperty("linkUrl", linkUrl);
    }

    public static int adSkips() {
        return state().adSkips;
    }

    public static int adClicks() {
        return state().adClicks;
    }

    /** A token for the seeded user with this phone, as a login would give it. */
    public static String login(String phone) {
        String token = "token-" + phone;
        state().tokens.put(token, state().userByPhone(phone).userId);
        return token;
    }

    /** Sets the coins of the seeded user with this phone. */
    public static void coins(String phone, int coins) {
        state().userByPhone(phone).coinNum = coins;
    }

    /** Sets the WeChat-area game name of the seeded user with this phone. */
    public static void gameName(String phone, String name) {
        state().userByPhone(phone).gameForPeaceWechat = name;
    }

    public static int cardsOf(String phone) {
        return state().userByPhone(phone).cards;
    }

    public static double balanceOf(String phone) {
        return state().userByPhone(phone).accountBalance;
    }

    public static String alipayOf(String phone) {
        return state().userByPhone(phone).alipayAccount;
    }

    /** The id of the team the user with this phone is in, or null. */
    public static String clanOf(String phone) {
        State.Clan c = state().clanOf(state().userByPhone(phone).userId, "0");
        return c == null ? null : c.clanId;
    }

    /** The member ids of a team, empty when there is none. */
    public static java.util.List<String> members(String clanId) {
        State.Clan c = state().clan(clanId);
        return c == null ? java.util.List.of() : new java.util.ArrayList<>(c.members);
    }

    public static String clanImg(String clanId) {
        return state().clan(clanId).clanImg;
    }

    /** The user's join requests, oldest first, as "clanId:status:message". */
    public static java.util.List<String> applies(String phone) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (State.Apply a : state().applies) {
            if (a.userId.equals(state().userByPhone(phone).userId)) out.add(a.clanId + ":" + a.status + ":" + a.applyMessage);
        }
        return out;
    }

    /** Forgets every join request. */
    public static void clearApplies() {
        state().applies.clear();
    }

    public static void cards(String phone, int cards) {
        state().userByPhone(phone).cards = cards;
    }

    /** Ends every match, so no team has one open. */
    public static void endMatches() {
        for (State.Match m : state().matches) m.status = "3";
    }

    /** The text of the last message the server sent the user with this phone. */
    public static String lastMessage(String phone) {
        String text = null;
        for (State.Message m : state().messages) if (m.userId.equals(state().userByPhone(phone).userId)) text = m.messageContext;
        return text;
    }

    /** A user with this phone and the WeChat identity the auth code names, whose profile is not filled in yet; its id. */
    public static String wechatUser(String phone, String code) {
        return AccountApi.newUser(state(), phone, "o_" + code, "u_" + code).userId;
    }

    /** The WeChat openid the server holds for the user with this phone. */
    public static String openid(String phone) {
        return state().userByPhone(phone).openid;
    }

    /** The version the update check offers. */
    public static void version(int versionCode, String forceUpdateFlag, int showThirdAppEntrance) {
        state().version.addProperty("versionCode", versionCode);
        state().version.addProperty("forceUpdateFlag", forceUpdateFlag);
        state().version.addProperty("showThirdAppEntrance", showThirdAppEntrance);
    }

    public static void addBanner(String linkType, String linkUrl) {
        com.google.gson.JsonObject b = state().banners.get(0).getAsJsonObject().deepCopy();
        b.addProperty("linkType", linkType);
        b.addProperty("linkUrl", linkUrl);
        state().banners.add(b);
    }

    /** Adds n copies of a match under new ids, each starting a minute after the one before; returns the last id. */
    public static String copyMatch(String matchId, int n) {
        State.Match m = state().match(matchId);
        String id = null;
        for (int i = 1; i <= n; i++) {
            State.Match copy = StubServer.GSON.fromJson(StubServer.GSON.toJson(m), State.Match.class);
            copy.matchId = id = state().nextId();
            copy.begin = m.begin + i * 60_000L;
            copy.entries.clear();
            state().matches.add(copy);
        }
        return id;
    }

    /** Sets the version the server offers (the app is installed as versionCode 1). */
    public static void version(int versionCode) {
        state().version.addProperty("versionCode", versionCode);
    }

    /** The tickets of one type the seeded user with this phone holds. */
    public static int tickets(String phone, String ticketType) {
        return state().userByPhone(phone).tickets.getOrDefault(ticketType, 0);
    }

    public static int coins(String phone) {
        return state().userByPhone(phone).coinNum;
    }

    /** Whether the token still names a session. */
    public static boolean session(String token) {
        return state().tokens.containsKey(token);
    }

    /** The feedback rows: message and phone of each. */
    public static java.util.List<String> feedback() {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (State.Timed t : state().feedback) out.add(t.message + "|" + t.label);
        return out;
    }

    public static boolean unread(String phone) {
        return state().hasUnread(state().userByPhone(phone).userId);
    }

    /** Adds n rows to each of the user's logs (coins, cash, tickets) and n messages, each newer than the one before. */
    public static void moreRows(String phone, int n) {
        State.User u = state().userByPhone(phone);
        for (int i = 1; i <= n; i++) {
            for (java.util.List<State.Timed> log : java.util.Arrays.asList(state().coinLog, state().cashLog, state().ticketLog)) {
                state().log(log, u, "行" + i, "", "+" + i, "");
                log.get(log.size() - 1).time = System.currentTimeMillis() + i;
            }
            state().notify(u.userId, "1", "消息" + i, "0", "");
            state().messages.get(state().messages.size() - 1).time = System.currentTimeMillis() + i;
        }
    }

    /** How often the app reported downloading this third-party app. */
    public static int downloads(String thirdAppId) {
        return state().downloads.getOrDefault(thirdAppId, 0);
    }

    /** The push client id the app of the seeded user with this phone last sent. */
    public static String clientId(String phone) {
        return state().userByPhone(phone).clientId;
    }

    /** Sets a field of a recommended app. */
    public static void thirdApp(String thirdAppId, String key, String value) {
        for (com.google.gson.JsonElement module : state().thirdApps) {
            for (com.google.gson.JsonElement item : module.getAsJsonObject().getAsJsonArray("thirdAppList")) {
                if (item.getAsJsonObject().get("thirdAppId").getAsString().equals(thirdAppId)) item.getAsJsonObject().addProperty(key, value);
            }
        }
    }

    /** The ids the user's entry in the match names (the user alone, or the chosen team members), or null. */
    public static java.util.List<String> entry(String matchId, String phone) {
        State.Entry e = state().entryOf(state().match(matchId), state().userByPhone(phone).userId);
        return e == null ? null : e.clanId == null ? java.util.Arrays.asList(e.userId) : e.members;
    }

    /** Sign-ins this week. */
    public static int weekSigns(String phone) {
        return state().weekSigns(state().userByPhone(phone));
    }

    /** The user has used n of today's cancels. */
    public static void cancelsUsed(String phone, int n) {
        State.User u = state().userByPhone(phone);
        u.cancelDay = java.time.LocalDate.now().toString();
        u.cancelsToday = n;
    }

    /** Moves the match's start to minutes from now (negative: started). */
    public static void startsIn(String matchId, long minutes) {
        state().match(matchId).begin = System.currentTimeMillis() + minutes * 60_000;
    }

    /** Makes the match and the team a match and team of this game type. */
    public static void gameType(String matchId, String clanId, String gameType) {
        state().match(matchId).gameType = gameType;
        state().clan(clanId).gameType = gameType;
    }

    /** The user with this phone leaves the team, as in the team's quit log. */
    public static void leave(String clanId, String phone) {
        ClanApi.leave(state().clan(clanId), state().userByPhone(phone).userId);
    }

    /** The ticket list leaves this type out (a server may list only the types a user holds). */
    public static void unlistTicketType(String ticketType) {
        state().tickets.removeIf(t -> t.ticketType.equals(ticketType));
    }

    /** The match's sponsor shows this video. */
    public static void sponsorVideo(String matchId, String url) {
        com.google.gson.JsonObject sponsor = state().match(matchId).matchSponsor;
        sponsor.addProperty("sponsorMediaType", "1");
        sponsor.add("mediaList", new com.google.gson.Gson().toJsonTree(java.util.Arrays.asList(url)));
    }
}
