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
}
