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

    /** A user with this phone and the WeChat identity the auth code names, whose profile is not filled in yet; its id. */
    public static String wechatUser(String phone, String code) {
        return AccountApi.newUser(state(), phone, "o_" + code, "u_" + code).userId;
    }

    /** The WeChat openid the server holds for the user with this phone. */
    public static String openid(String phone) {
        return state().userByPhone(phone).openid;
    }
}
