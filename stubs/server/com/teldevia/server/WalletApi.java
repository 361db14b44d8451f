// Stand-in for the app's backend (test scope): the wallet. Tickets and team cards bought with coins, coin packages
// (WeChat and Alipay orders are made but stay unpaid, as those services are not here; paying from the prize balance
// works), prize cash-out to a verified Alipay account, CD-key redemption and the three logs.
package com.teldevia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.teldevia.server.StubServer.obj;

final class WalletApi {
    static void register(Map<String, StubServer.Handler> r) {
        r.put("/user/queryUserTicket", WalletApi::queryUserTicket);
        r.put("/user/buyTicket", WalletApi::buyTicket);
        r.put("/user/queryUserClanCard", WalletApi::queryUserClanCard);
        r.put("/user/buyCard", WalletApi::buyCard);
        r.put("/user/queryCoinList", WalletApi::queryCoinList);
        r.put("/pay/weChatPay", WalletApi::weChatPay);
        r.put("/pay/aliPay", WalletApi::aliPay);
        r.put("/pay/balancePay", WalletApi::balancePay);
        r.put("/user/queryUserAliPayAccount", WalletApi::queryUserAliPayAccount);
        r.put("/user/v110/queryCashOutMoney", req -> req.s.cashOut);
        r.put("/user/applyCashOut", WalletApi::applyCashOut);
        r.put("/user/saveAlipayAccount", WalletApi::saveAlipayAccount);
        r.put("/user/CDKeyExchangeTicket", WalletApi::cdKeyExchangeTicket);
        r.put("/user/queryTicketLog", req -> log(req, req.s.ticketLog, "ticketNum", "price"));
        r.put("/user/queryCoinWater", req -> log(req, req.s.coinLog, "coinNum", "price"));
        r.put("/user/queryAccountRunningWater", req -> log(req, req.s.cashLog, "num", "orderPrice"));
    }

    /** Every ticket of the catalogue with the number the user holds. */
    static Object queryUserTicket(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        List<Object> rows = new ArrayList<>();
        for (State.Ticket t : r.s.tickets) {
            rows.add(obj("ticketType", t.ticketType, "ticketName", t.ticketName, "ticketDescribe", t.ticketDescribe,
                    "imgUrl", t.imgUrl, "price", t.price, "androidPrice", t.price, "iosPrice", t.price,
                    "ticketNum", u.tickets.getOrDefault(t.ticketType, 0)));
        }
        return rows;
    }

    static void pay(StubServer.Req r, State.User u, int coins, String what) throws StubServer.Refusal {
        if (u.coinNum < coins) throw new StubServer.Refusal("您的赛事币不足，请先充值");
        u.coinNum -= coins;
        r.s.log(r.s.coinLog, u, what, "", "-" + coins, "");
    }

    static Object buyTicket(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        State.Ticket t = r.s.ticket(r.get("ticketType"));
        int n = r.num("ticketNum", 0);
        if (t == null || t.price <= 0) throw new StubServer.Refusal("该门票不可兑换");
        if (n < 1 || n > 100) throw new StubServer.Refusal("兑换数量须为1-100张");
        if (r.num("payTotal", -1) != t.price * n) throw new StubServer.Refusal("门票价格已变动，请刷新后重试");
        pay(r, u, t.price * n, "兑换" + t.ticketName + "*" + n);
        r.s.addTickets(u, t.ticketType, n, "赛事币兑换");
        return new StubServer.Answer("兑换成功", "");
    }

    static Object queryUserClanCard(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        JsonObject card = r.s.card.deepCopy();
        card.addProperty("cardNum", u.cards);
        return card;
    }

    static Object buyCard(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        int n = r.num("cardNum", 0);
        if (n < 1 || n > 100) throw new StubServer.Refusal("兑换数量须为1-100张");
        pay(r, u, r.s.card.get("cardPrice").getAsInt() * n, "兑换" + r.s.card.get("cardName").getAsString() + "*" + n);
        u.cards += n;
        return new StubServer.Answer("兑换成功", "");
    }

    /** The coin packages; the first-recharge extras only for a user who has never recharged. */
    static Object queryCoinList(StubServer.Req r) {
        List<Object> rows = new ArrayList<>();
        for (JsonElement e : r.s.coins) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (r.who != null && r.who.recharged) {
                c.addProperty("firstRechargeGiveCoinNum", 0);
                c.addProperty("firstRechargeMessage", "");
            }
            rows.add(c);
        }
        return rows;
    }

    /** The package the request names, checked against its coin number and price. */
    static JsonObject coinPackage(StubServer.Req r) throws StubServer.Refusal {
        for (JsonElement e : r.s.coins) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("coinId").getAsString().equals(r.get("coinId"))) {
                if (r.num("coinNum", -1) != c.get("androidCoinNum").getAsInt()
                        || Math.abs(Double.parseDouble(r.get("coinPrice").isEmpty() ? "-1" : r.get("coinPrice")) - c.get("price").getAsDouble()) > 0.001) {
                    throw new StubServer.Refusal("充值套餐已变动，请刷新后重试");
                }
                return c;
            }
        }
        throw new StubServer.Refusal("充值套餐不存在");
    }

    /** A WeChat order; the coins would come with WeChat's payment notice, which the stand-in never gets. */
    static Object weChatPay(StubServer.Req r) throws StubServer.Refusal {
        r.user();
        coinPackage(r);
        String order = UUID.randomUUID().toString().replace("-", "");
        return obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + order,
                "noncestr", order.substring(0, 16), "timestamp", "" + System.currentTimeMillis() / 1000, "sign", order.toUpperCase());
    }

    /** An Alipay order string; unpaid, as with WeChat. */
    static Object aliPay(StubServer.Req r) throws StubServer.Refusal {
        r.user();
        JsonObject c = coinPackage(r);
        return obj("aliPayCode", "out_trade_no=" + r.s.nextId() + "&total_amount=" + c.get("price").getAsString()
                + "&subject=" + c.get("androidCoinNum").getAsString() + "赛事币");
    }

    /** Pays a coin package from the prize balance; a first recharge adds its extra coins. */
    static Object balancePay(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        JsonObject c = coinPackage(r);
        double price = c.get("price").getAsDouble();
        if (u.accountBalance + 1e-9 < price) throw new StubServer.Refusal("奖金余额不足");
        int coins = c.get("androidCoinNum").getAsInt() + (u.recharged ? 0 : c.get("firstRechargeGiveCoinNum").getAsInt());
        u.accountBalance -= price;
        u.coinNum += coins;
        u.recharged = true;
        r.s.log(r.s.coinLog, u, "余额充值", "", "+" + coins, State.money(price) + "元");
        r.s.log(r.s.cashLog, u, "充值赛事币", "已完成", "", "-" + State.money(price));
        return new StubServer.Answer("支付成功", "");
    }

    static Object queryUserAliPayAccount(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        return obj("accountBalance", u.accountBalance, "alipayAccount", u.alipayAccount == null ? "" : u.alipayAccount,
                "serviceFee", r.s.config.get("serviceFee").getAsDouble(), "totalBonus", State.money(u.totalBonus));
    }

    static Object applyCashOut(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        JsonObject amount = null;
        for (JsonElement e : r.s.cashOut) {
            if (e.getAsJsonObject().get("money").getAsString().equals(r.get("cashOutMoney") + "元")) amount = e.getAsJsonObject();
        }
        if (amount == null) throw new StubServer.Refusal("提现金额有误");
        if (u.alipayAccount == null || u.alipayAccount.isEmpty()) throw new StubServer.Refusal("请先设置支付宝账号");
        double money = Double.parseDouble(r.get("cashOutMoney"));
        if (u.accountBalance + 1e-9 < money) throw new StubServer.Refusal("奖金余额不足");
        double fee = amount.get("nonFee").getAsInt() == 1 ? 0 : money * r.s.config.get("serviceFee").getAsDouble();
        u.accountBalance -= money;
        r.s.log(r.s.cashLog, u, "提现至支付宝（手续费" + State.money(fee) + "元）", "审核中", "", "-" + State.money(money));
        r.s.notify(u.userId, "3", "您申请的" + State.money(money) + "元提现已提交，审核通过后将转入支付宝账号" + u.alipayAccount, "0", "");
        return new StubServer.Answer("申请成功", "");
    }

    static Object saveAlipayAccount(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        String phone = r.get("aliPayAccount");
        if (r.get("aliPayAccountName").isEmpty()) throw new StubServer.Refusal("请输入真实姓名");
        if (phone.isEmpty()) throw new StubServer.Refusal("请输入支付宝绑定手机号");
        AccountApi.checkCode(r, phone, "1");
        u.alipayName = r.get("aliPayAccountName");
        u.alipayAccount = phone;
        return new StubServer.Answer("设置成功", "");
    }

    /** Each key gives its tickets once. */
    static Object cdKeyExchangeTicket(StubServer.Req r) throws StubServer.Refusal {
        State.User u = r.user();
        for (State.CdKey k : r.s.cdkeys) {
            if (k.code.equalsIgnoreCase(r.get("code"))) {
                if (k.usedBy != null) throw new StubServer.Refusal("该兑换码已被使用");
                k.usedBy = u.userId;
                r.s.addTickets(u, k.ticketType, k.num, "兑换码兑换");
                return new StubServer.Answer("兑换成功，获得" + r.s.ticket(k.ticketType).ticketName + "*" + k.num, "");
            }
        }
        throw new StubServer.Refusal("兑换码无效");
    }

    /** The user's rows of a log, newest first, with the amounts under the names that log's screen reads. */
    static Object log(StubServer.Req r, List<State.Timed> log, String numKey, String priceKey) throws StubServer.Refusal {
        State.User u = r.user();
        List<State.Timed> mine = new ArrayList<>();
        for (State.Timed t : log) if (t.userId.equals(u.userId)) mine.add(t);
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        List<Object> rows = new ArrayList<>();
        for (State.Timed t : r.page(mine)) {
            rows.add(obj("message", t.message, "label", t.label, "createTime", State.time(t.time), numKey, t.num, priceKey, t.price));
        }
        return rows;
    }
}
