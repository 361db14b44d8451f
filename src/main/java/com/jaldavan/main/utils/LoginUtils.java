/*
 * Decides login state from the "token" string in MMKV storage: a value that
 * StringUtils.isNullString rejects means logged out, and the code then either opens the
 * "/user/Login" route or first shows a confirmation dialog. The cached user profile is kept under
 * "userInfo": getUserDataUpdata fetches and stores it, and getUserLocalData reads it back.
 */
package com.jaldavan.main.utils;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

/**
 * 描述：登陆工具类
 */
public class LoginUtils {

    /**
     *
     * @param context
     * @param ifToHome true 未登陆会跳转到登陆页面  false 只是返回
     * @return true 代表登陆
     */
    public static boolean isIfLogin(Context context, boolean ifToHome) {
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        // The login route opens only when the token is missing or rejected by isNullString, and
        // only if ifToHome is true.
        if (StringUtils.isNullString(token)) {
            if (ifToHome) {
                ARouter.getInstance().build("/user/Login").navigation();
            }
            return false;
        }
        return true;
    }

    //如果登陆了返回ture， 如果没有登陆通过dialog进行登陆提示
    public static boolean isIfLoginAndDialog(Context context, View view, boolean ifToHome) {
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        if (StringUtils.isNullString(token)) {
            if (ifToHome) {
                // Cancel does nothing and confirm opens the login route; the method returns false
                // right away without waiting for the choice.
                DialogUtils.showDialog(context, view, "登录提示", "登录赛事猫是报名参赛的必备条件，您将体验更多比赛服务与奖励，确定登录吗？",
                        "取消", "确定",
                        () -> {

                        }, () -> {
                            ARouter.getInstance().build("/user/Login").navigation();
                        });
            }
            return false;
        }
        return true;
    }

    /**
     * Same behavior as isIfLogin.
     */
    public static boolean isIfLoginDialog(Context context, View view, boolean ifToHome) {
        String token = MmkvHelper.getInstance().getMmkv().decodeString("token");
        if (StringUtils.isNullString(token)) {
            if (ifToHome) {
                ARouter.getInstance().build("/user/Login").navigation();
            }
            return false;
        }
        return true;
    }

    /**
     * Returns whatever profile getUserDataUpdata last stored.
     */
    public static UserDataViewModel getUserLocalData() {
        return MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class);
    }

    //更新本地保存的用户信息
    public static void getUserDataUpdata(Context context) {
            EasyHttp.post("/user/queryUserBaseInfo")
                    .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                    .cacheKey(context.getClass().getSimpleName())
                    .execute(new SimpleCallBack<UserDataViewModel>() {
                        @Override
                        public void onSuccess(UserDataViewModel response) {
                            // A null response or any error leaves the stored profile unchanged.
                            if (response != null) {
                                MmkvHelper.getInstance().putObject("userInfo", response);
                            }
                        }

                        @Override
                        public void onError(ApiException e) {

                        }
                    });
    }
}
