package com.teldevia.test;

import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.LoginUtils;
import com.teldevia.server.ServerState;
import com.teldevia.start.Screens;

import org.robolectric.RuntimeEnvironment;

/** Signs the app in as a seeded user the way a login leaves it: the token and the cached profile. */
public final class Session {

    private Session() {
    }

    public static void loginAs(String phone) {
        MmkvHelper.getInstance().getMmkv().encode("token", ServerState.login(phone));
        LoginUtils.getUserDataUpdata(RuntimeEnvironment.getApplication());
        Screens.waitFor(() -> MmkvHelper.getInstance().getObject("userInfo", UserDataViewModel.class) != null);
    }
}
