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

    public static int coinsOf(String phone) {
        return state().userByPhone(phone).coinNum;
    }

    public static int ticketsOf(String phone, String ticketType) {
        return state().userByPhone(phone).tickets.getOrDefault(ticketType, 0);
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

    /** The SMS code the server last sent to this phone. */
    public static String code(String phone) {
        return state().lastCode.get(phone);
    }
}
