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

    /** The ids the user's entry in the match names (the user alone, or the chosen team members), or null. */
    public static java.util.List<String> entry(String matchId, String phone) {
        State.Entry e = state().entryOf(state().match(matchId), state().userByPhone(phone).userId);
        return e == null ? null : e.clanId == null ? java.util.Arrays.asList(e.userId) : e.members;
    }

    public static int tickets(String phone, String ticketType) {
        return state().userByPhone(phone).tickets.getOrDefault(ticketType, 0);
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

    /** The match's sponsor shows this video. */
    public static void sponsorVideo(String matchId, String url) {
        com.google.gson.JsonObject sponsor = state().match(matchId).matchSponsor;
        sponsor.addProperty("sponsorMediaType", "1");
        sponsor.add("mediaList", new com.google.gson.Gson().toJsonTree(java.util.Arrays.asList(url)));
    }
}
