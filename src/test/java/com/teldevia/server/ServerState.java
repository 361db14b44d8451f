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
}
