/*
 * Collects a nickname, sex and avatar after login and posts them to "/firstBindUserInfo". When the
 * launching intent carries a LoginData with a nickname, initView prefills the avatar, name and sex
 * from it. The avatar click checks or requests permissions, then shows a take-or-pick sheet;
 * PhotoUtil's result, forwarded from onActivityResult, reaches callback, which shows the image and
 * sets upFile. Submit reads the fields sex, userId and upFile into the request, stores the
 * returned token and a userId in MMKV, and closes the screen.
 */
package com.jaldavan.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.base.AppManager;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.LoginData;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.EditTextUtils;
import com.jaldavan.main.utils.LoginUtils;
import com.jaldavan.main.utils.ProxyTools;
import com.jaldavan.user.databinding.UserActivityFillInInformationBinding;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hss01248.photoouter.PhotoCallback;
import com.hss01248.photoouter.PhotoUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FillInInformationActivity extends MvvmBaseActivity<UserActivityFillInInformationBinding, IMvvmBaseViewModel> {

    /**
     * Set to this in onCreate and used wherever the code needs a Context, as in the listeners,
     * permission calls and photo flow.
     */
    private Activity context;
    private LoginData loginData;
    /**
     * Receives the photo-picking result; it is passed to PhotoUtil.start in getPhoto.
     */
    PhotoCallback callback;
    /**
     * "1" means the man option and "0" the woman option, matching the two sex click handlers; it
     * starts as "1", the man option.
     */
    private String sex = "1";
    /**
     * Stays "0" unless the incoming loginData supplies one; posted as-is on submit.
     */
    private String userId = "0";
    /**
     * Chosen avatar file; null until onSuccessSingle runs, and sent as the "image" part on submit.
     */
    private File upFile = null;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_fill_in_information;
    }

    @Override
    protected int getBindingVariable() {
        // No binding variable or view model is supplied; the screen drives viewDataBinding
        // directly.
        return 0;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of everything the base class does there.
        ScreenAutoAdapter.match(this, 375.0F);
        super.onCreate(savedInstanceState);
        context = this;
        ImmersionBar.with(this)
                .statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .fitsSystemWindows(true)
                .autoDarkModeEnable(true)
                .init();
        initView();
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }

    /**
     * Time of the last back press that showed the hint; 0 at start, so the first press always
     * shows it.
     */
    private long exitTime;

    @Override
    public void onBackPressed() {
        //填写资料的页面按两次退出时退出APP
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getInstance().AppExit();
        }
    }

    private void initView() {
        // May be null; the defaults sex "1", userId "0" and an empty form are then kept.
        loginData = (LoginData) getIntent().getSerializableExtra("loginData");
        if (loginData != null) {
            userId = loginData.userId;
            // Prefill runs only with a nickname; without one the avatar stays empty and
            // putUserInfoData will demand an upload.
            if (!StringUtils.isNullString(loginData.nickname)) {
                CommonBindingAdapters.loadCircleImage(viewDataBinding.logIv, loginData.headimgurl);
                viewDataBinding.etName.setText(loginData.nickname);
                sex = loginData.sex;
                // Only "0" selects the woman option; any other value highlights the man option.
                if (sex.equals("0")) {
                    viewDataBinding.tvSexWoman.setTextColor(Color.WHITE);
                    viewDataBinding.ivSexWoman.setBackgroundResource(R.mipmap.sex_check_checked);
                    viewDataBinding.tvSexMan.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
                    viewDataBinding.ivSexMan.setBackgroundResource(R.mipmap.sex_check_defalut);
                } else {
                    viewDataBinding.tvSexMan.setTextColor(Color.WHITE);
                    viewDataBinding.ivSexMan.setBackgroundResource(R.mipmap.sex_check_checked);
                    viewDataBinding.tvSexWoman.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
                    viewDataBinding.ivSexWoman.setBackgroundResource(R.mipmap.sex_check_defalut);
                }
            }
        }
        // The bar's back button just closes this screen, unlike the system back handling above.
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.tvSubmit.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            putUserInfoData();
        });
        // Each sex button sets the code sent on submit and swaps the checked icon and white text
        // to itself, greying the other.
        viewDataBinding.lySexMan.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            sex = "1";
            viewDataBinding.tvSexMan.setTextColor(Color.WHITE);
            viewDataBinding.ivSexMan.setBackgroundResource(R.mipmap.sex_check_checked);
            viewDataBinding.tvSexWoman.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
            viewDataBinding.ivSexWoman.setBackgroundResource(R.mipmap.sex_check_defalut);
        });
        viewDataBinding.lySexWoman.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            sex = "0";
            viewDataBinding.tvSexWoman.setTextColor(Color.WHITE);
            viewDataBinding.ivSexWoman.setBackgroundResource(R.mipmap.sex_check_checked);
            viewDataBinding.tvSexMan.setTextColor(ContextCompat.getColor(context, R.color.main_color_82849d));
            viewDataBinding.ivSexMan.setBackgroundResource(R.mipmap.sex_check_defalut);
        });
        // The callback is wrapped by ProxyTools before use; only onSuccessSingle acts, the other
        // outcomes are ignored.
        callback = ProxyTools.getShowMethodInfoProxy(new PhotoCallback() {
            @Override
            public void onCancel(int requestCode) {
            }

            @Override
            public void onSuccessSingle(String originalPath, String path, int requestCode) {
                CommonBindingAdapters.loadCircleImage(viewDataBinding.logIv, path);
                // Replaces any earlier choice, so the last picked image is the one uploaded.
                upFile = new File(path);
            }

            @Override
            public void onSuccessMulti(List<String> originalPaths, List<String> paths, int requestCode) {
            }

            @Override
            public void onFail(String msg, Throwable throwable, int requestCode) {
            }
        });
        viewDataBinding.logIv.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            // Closes the keyboard on the name field before the permission dialog or photo sheet
            // appears.
            EditTextUtils.hideSoftInputFromWindow(this, viewDataBinding.etName);
            checkPermissions();
        });
    }

    void checkPermissions() {
        // The check covers camera and read storage, while the request below also asks for write
        // storage.
        if (XXPermissions.isHasPermission(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            getPhoto();
        } else {
            XXPermissions.with(context)
                    .constantRequest()
                    .permission(Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    ).request(new OnPermission() {

                @Override
                public void hasPermission(List<String> granted, boolean isAll) {
                    // The picker opens only when every requested permission was granted; a partial
                    // grant does nothing.
                    if (isAll) {
                        getPhoto();
                    }
                }

                @Override
                public void noPermission(List<String> denied, boolean quick) {
                    // When quick is true, the user is sent to the app's system settings page to
                    // grant the permissions by hand.
                    if (quick) {
                        XXPermissions.gotoPermissionSettings(context);
                    }
                }
            });
        }
    }

    void putUserInfoData() {
        // The loading view is shown first, so every early return below must call showContent to
        // restore the screen.
        showLoading();
        if (StringUtils.isNullString(viewDataBinding.etName.getText().toString())) {
            DToastX.showX(context, "昵称不能为空");
            showContent();
            return;
        }
        // An avatar is only required when no nickname came in (or no loginData at all), because the
        // prefill in initView loads the existing avatar only when one did. When it is skipped,
        // upFile may still be null in the request below.
        if ((loginData == null || StringUtils.isNullString(loginData.nickname)) && upFile == null) {
            DToastX.showX(context, "头像不能为空");
            showContent();
            return;
        }
        // Sent as a post with header params added by the interceptor; the name is read from the
        // field again at send time.
        PostRequest postRequest = EasyHttp.post("/firstBindUserInfo")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext())).cacheKey(FillInInformationActivity.this.getClass().getSimpleName())
                .params("userName", viewDataBinding.etName.getText().toString()).params("sex", sex).params("userId", userId)

                .params("image", upFile, (bytesWritten, totalSize, done) -> {
                    // 上传进度不做处理
                });
        // Both outcomes call showContent; only onSuccess closes the screen.
        postRequest.execute(new SimpleCallBack<LoginData>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            @Override
            public void onSuccess(LoginData myData) {
                showContent();
                if (myData != null) {
                    // Stored even when the token is empty; the later login steps run only for a
                    // non-empty token.
                    MmkvHelper.getInstance().getMmkv().encode("token", myData.token);
                    // The stored userId is the one posted (from the incoming loginData, "0" without
                    // one), not the response's. If it is empty, the current time in milliseconds is
                    // stored instead, e.g. "1700000000000".
                    if (!StringUtils.isNullString(userId)) {
                        MmkvHelper.getInstance().getMmkv().encode("userId", userId);
                    } else {
                        MmkvHelper.getInstance().getMmkv().encode("userId", "" + System.currentTimeMillis());
                    }
                    if (!StringUtils.isNullString(myData.token)) {
                        // Refreshes user data, then broadcasts a "login" event to EventBus
                        // subscribers, then records the sign-in with analytics.
                        LoginUtils.getUserDataUpdata(EasyHttp.getContext());
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("login", "login"));
                        //友盟统计登录用户
                        MobclickAgent.onProfileSignIn(userId);
                    }
                }
                // Runs even when the response body is null, so the screen closes after any
                // successful call.
                finish();
            }
        });

    }

    void getPhoto() {

        // Action sheet with a cancel button and two items; the chosen position picks the source.
        new AlertView(null, null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object object, int position) {
                // Item 0 passes true and item 1 false to cropAvatar; both use an oval crop mask,
                // request code 23 and the same callback.
                if (position == 0) {
                    PhotoUtil.cropAvatar(true).setCropMuskOval().start(context, 23, callback);
                } else if (position == 1) {
                    PhotoUtil.cropAvatar(false).setCropMuskOval().start(context, 23, callback);
                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands results to PhotoUtil, which is how the photo result reaches callback.
        PhotoUtil.onActivityResult(this, requestCode, resultCode, data);
    }

}
