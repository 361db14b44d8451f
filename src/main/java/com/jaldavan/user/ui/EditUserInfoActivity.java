/*
 * Edits the signed-in user's nickname, sex and avatar, starting from the profile cached under
 * "userInfo". Tapping the avatar checks camera and storage permissions, then offers camera or
 * album. PhotoUtil crops the image and reports the path to callback, which previews it and keeps
 * it in upFile. onActivityResult must forward results to PhotoUtil for that callback to fire.
 * Saving posts name, sex and upFile in one request; on success it broadcasts "my_data" and closes
 * the screen.
 */
package com.jaldavan.user.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.storage.MmkvHelper;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.UserDataViewModel;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.DoubleClickUtils;
import com.jaldavan.main.utils.ProxyTools;
import com.jaldavan.user.R;
import com.jaldavan.user.databinding.UserActivityEditUserinfoBinding;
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
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditUserInfoActivity extends MvvmBaseActivity<UserActivityEditUserinfoBinding, IMvvmBaseViewModel> {

    private Activity context;
    /**
     * Holds the server code for the chosen sex, "1" or "0". It defaults to "1" when no stored
     * profile sets it.
     */
    private String sex = "1";

    /**
     * Stays null unless a cropped avatar was produced in this session; it is sent as the image
     * parameter either way.
     */
    private File upFile = null;

    UserDataViewModel userDataInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_edit_userinfo;
    }

    private ArrayList<String> sexList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ScreenAutoAdapter.match(this,375);
        super.onCreate(savedInstanceState);

        context = this;
        ImmersionBar.with(this).statusBarColor(com.jaldavan.main.R.color.main_base_bg_color2)
                .navigationBarColor(com.jaldavan.main.R.color.main_base_bg_color2).fitsSystemWindows(true).autoDarkModeEnable(true)
                .init();
        initView();

        MobclickAgent.onEvent(EasyHttp.getContext(), "uer_edit");
    }

    private void initView() {
        userDataInfo= MmkvHelper.getInstance().getObject("userInfo",UserDataViewModel.class);
        // Without a cached profile the form starts empty, and sex keeps its default "1".
        if (userDataInfo != null) {
            checkSex(userDataInfo.userSex);
            viewDataBinding.etName.setText(userDataInfo.userName);
            CommonBindingAdapters.loadCircleImage(viewDataBinding.ivHeadImg,userDataInfo.userImg);
        }
        viewDataBinding.rlyBarBack.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.ivHeadImg.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            checkPermissions();
        });
        viewDataBinding.tvBarRight.setOnClickListener(v -> {
            if (DoubleClickUtils.isDoubleClick()) {
                return;
            }
            updateUserInfoData();
            MobclickAgent.onEvent(EasyHttp.getContext(), "uer_edit_submit");
        });
        viewDataBinding.rlySex.setOnClickListener(v -> {
            getSex();
        });
        // Wrapped by ProxyTools before use; this is the instance passed to both PhotoUtil.start
        // calls in getPhoto.
        callback = ProxyTools.getShowMethodInfoProxy(new PhotoCallback() {
            @Override
            public void onSuccessSingle(String originalPath, String path, int requestCode) {
                CommonBindingAdapters.loadCircleImage(viewDataBinding.ivHeadImg,path);
                upFile = new File(path);

            }

            @Override
            public void onCancel(int requestCode) {

            }

            @Override
            public void onFail(String msg, Throwable e, int requestCode) {

            }

            @Override
            public void onSuccessMulti(List<String> origin, List<String> img, int requestCode) {

            }
        });

    }

    /**
     * Any value other than "1" is shown as female and stored as "0".
     */
    private void checkSex(String sexValue) {
        if (sexValue.equals("1")) {
            viewDataBinding.tvSex.setText("男");
            sex = "1";
        } else {
            viewDataBinding.tvSex.setText("女");
            sex = "0";
        }
    }

    PhotoCallback callback;

    /**
     * The check covers camera and read storage only; the request also asks for write storage. The
     * photo picker opens only when all requested permissions are granted.
     */
    void checkPermissions() {
        boolean isPermission = XXPermissions.isHasPermission(context, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (isPermission) {
            getPhoto();

        } else {
            XXPermissions.with(context)
                    .constantRequest() //可设置被拒绝后继续申请，直到用户授权或者永久拒绝
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean all) {
                            if (all) {
                                getPhoto();
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true, the system settings page for this app opens
                            // instead of asking again.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(context);
                            }
                        }
                    });
        }

    }

    void getSex() {
        new AlertView("选择性别", null, "取消", null,
                new String[]{"男", "女"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                // Item positions follow the array order: 0 is male ("1"), 1 is female ("0"). The
                // cancel button triggers neither branch.
                if (position == 0) {
                    checkSex("1");


                } else if (position == 1) {

                    checkSex("0");
                }
            }
        }).show();

    }

    void getPhoto() {
        new AlertView("上传头像", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, AlertView.Style.ActionSheet, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    // true is passed for the camera option and false for the album option. Both
                    // use request code 23 and the same callback, so either path ends in
                    // onSuccessSingle.
                    PhotoUtil.cropAvatar(true)
                            .setCropMuskOval()
                            .start(context, 23, callback);

                } else if (position == 1) {
                    PhotoUtil.cropAvatar(false)
                            .setCropMuskOval()
                            .start(context, 23, callback);
                }
            }
        }).show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes every activity result to PhotoUtil; without this the crop result would never
        // reach callback.
        PhotoUtil.onActivityResult(this, requestCode, resultCode, data);
    }

    void updateUserInfoData() {
        // A blank nickname stops the save before any request is built.
        if (StringUtils.isNullString(viewDataBinding.etName.getText().toString())) {
            DToastX.showX(context, "昵称不能为空");
            return;
        }
        PostRequest postRequest = EasyHttp.post("/user/updateUserBaseInfo")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(this.getClass().getSimpleName())
                .params("userName", viewDataBinding.etName.getText().toString())
                .params("userSex", sex)
                .params("image", upFile, (bytesWritten, contentLength, done) -> {

                });
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                DToastX.showXex(getContextActivity(), e);
                showContent();
            }

            // Only the server is updated here, not the cached "userInfo". Other screens learn of
            // the change through the "my_data" event.
            @Override
            public void onSuccess(String s) {
                DToastX.showX(getContextActivity(), "修改成功");
                EventBus.getDefault().post(MessageValueEvenbus.getInstance("my_data","my_data"));
                finish();

            }
        });
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    public void timeReceiver() {

    }
}
