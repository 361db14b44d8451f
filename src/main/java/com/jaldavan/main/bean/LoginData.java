/*
 * Login result with user id, token, bind-status flags kept as strings, and third-party profile
 * data: openid, unionid, nickname, avatar URL and sex.
 */
package com.jaldavan.main.bean;

import com.jaldavan.common.contract.BaseCustomViewModel;

public class LoginData extends BaseCustomViewModel {

    public String userId;
    public String isBindUserInfo;
    public String token;
    public String isBindPhone;
    public String openid;
    public String unionid;
    public String nickname;
    public String headimgurl;
    public String sex;

    /**
     * Prints every field in declaration order, token included, each in single quotes. A null field
     * shows as 'null', for example token='null'.
     */
    @Override
    public String toString() {
        return "LoginData{" +
                "userId='" + userId + '\'' +
                ", isBindUserInfo='" + isBindUserInfo + '\'' +
                ", token='" + token + '\'' +
                ", isBindPhone='" + isBindPhone + '\'' +
                ", openid='" + openid + '\'' +
                ", unionid='" + unionid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", sex='" + sex + '\'' +
                '}';
    }
}
