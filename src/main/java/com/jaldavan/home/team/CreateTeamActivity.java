/*
 * Lets the user create a team by choosing one of two preset logos fetched from the server or a
 * third picture picked and cropped from the device. On creation the presets are requested and the
 * click listeners and photo callback are installed; the presets only become selectable after that
 * request fills clanImgs. Each selection writes the shared fields curSelect, imgUrl and logoType,
 * which createTeam later posts together with the team name, game type and any picked file. A
 * successful create broadcasts an EventBus message and closes the screen.
 */
package com.jaldavan.home.team;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jaldavan.base.activity.MvvmBaseActivity;
import com.jaldavan.base.model.MessageValueEvenbus;
import com.jaldavan.base.viewmodel.IMvvmBaseViewModel;
import com.jaldavan.common.adapter.CommonBindingAdapters;
import com.jaldavan.common.adapter.ScreenAutoAdapter;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.databinding.HomeActivityCreateTeamBinding;
import com.jaldavan.main.application.GlobalData;
import com.jaldavan.main.bean.ClanImg;
import com.jaldavan.main.utils.DToastX;
import com.jaldavan.main.utils.ProxyTools;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.hss01248.photoouter.PhotoCallback;
import com.hss01248.photoouter.PhotoUtil;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @des: (新建战队页面)
 */
public class CreateTeamActivity extends MvvmBaseActivity<HomeActivityCreateTeamBinding, IMvvmBaseViewModel> {

    //选中了第几个 0、1、2
    private int curSelect = 0;
    //上传图片的路径
    private String upPicPatch = "";
    //接口需要的
    private String logoType;
    /**
     * Read from the launching intent's "gameType" extra and sent unchanged to the create request.
     */
    private String gameType;
    /**
     * Holds the chosen preset's URL; selecting the third slot leaves the last preset URL here,
     * since initSelect(2) does not touch it.
     */
    private String imgUrl = "";
    //取到的头像地址
    private List<String> clanImgs;
    //转化后的file文件
    private File upFile = null;

    @Override
    protected void onRetryBtnClick() {

    }

    @Override
    protected int getBindingVariable() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_create_team;
    }

    @Override
    protected IMvvmBaseViewModel getViewModel() {
        return null;
    }

    @Override
    public void timeReceiver() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Screen scaling to a 375-wide design and the enter transition are set up before
        // super.onCreate.
        ScreenAutoAdapter.match(this, 375);
        overridePendingTransition(R.anim.common_fade_in, R.anim.common_bottom_silent);
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .titleBar(findViewById(com.jaldavan.main.R.id.top_view))
                .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
                .init();

        gameType = getIntent().getStringExtra("gameType");
        // The request is asynchronous while initView attaches listeners at once, so preset taps
        // that arrive before the response are dropped by the clanImgs check in initSelect.
        getTeamPic();
        initView();
    }


    private void initView() {
        viewDataBinding.ivTeamHead1.setOnClickListener(v -> {
            initSelect(0);
        });
        viewDataBinding.ivTeamHead2.setOnClickListener(v -> {
            initSelect(1);
        });
        viewDataBinding.ivTeamHead3.setOnClickListener(v -> {
            // The picker opens when this slot is already selected or nothing has been picked yet;
            // otherwise the earlier picture is simply reselected. For example, after picking a
            // picture and switching to preset 1 (curSelect 1, upPicPatch set), a tap here
            // reselects it without reopening the picker.
            if (curSelect == 2) {
                checkPermissions();
            } else if (StringUtils.isNullOrEmpty(upPicPatch)) {
                checkPermissions();
            } else {
                initSelect(2);
            }
        });
        viewDataBinding.btLeftDialog.setOnClickListener(v -> {
            finish();
        });
        viewDataBinding.btRightDialog.setOnClickListener(v -> {
            createTeam();
        });

        // Assigned here so that checkPermissions, reachable only through the third slot's
        // listener, always has a callback to hand to PhotoUtil.
        callback = ProxyTools.getShowMethodInfoProxy(new PhotoCallback() {
            @Override
            public void onSuccessSingle(String compressImageUrl, String originalImageUrl, int requestCode) {
                viewDataBinding.ivTeamAddTips.setVisibility(View.GONE);
                // The original path, not the compressed one, feeds both the preview and the upload
                // file.
                upPicPatch = originalImageUrl;
                upFile = new File(originalImageUrl);
                CommonBindingAdapters.loadImage(viewDataBinding.ivTeamHead3, originalImageUrl);
                initSelect(2);
            }

            @Override
            public void onSuccessMulti(List<String> compressImageUrls, List<String> originalImageUrls, int requestCode) {

            }

            @Override
            public void onFail(String error, Throwable throwable, int requestCode) {

            }

            @Override
            public void onCancel(int requestCode) {

            }
        });

    }


    //检查权限
    void checkPermissions() {
        // Only the read permission is checked; if it is held, the picker starts with request code
        // 23, otherwise read and write are both requested.
        if (XXPermissions.isHasPermission(CreateTeamActivity.this.getContextActivity(), "android.permission.READ_EXTERNAL_STORAGE")) {
            PhotoUtil.cropAvPic(false).start(CreateTeamActivity.this, 23, callback);
        } else {
            XXPermissions.with(CreateTeamActivity.this)
                    .constantRequest()
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // The picker starts only when every requested permission was granted.
                            if (isAll) {
                                PhotoUtil.cropAvPic(false).start(CreateTeamActivity.this, 23, callback);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // When quick is true the app settings screen opens instead of asking
                            // again.
                            if (quick) {
                                XXPermissions.gotoPermissionSettings(getApplicationContext());
                            }
                        }
                    });
        }
    }

    /**
     * Shows only the chosen slot's marker and records curSelect, with logoType "0" and the
     * matching clanImgs URL for the presets, or "1" for the picked picture.
     */
    void initSelect(int index) {
        // The presets can be chosen only once getTeamPic has filled clanImgs.
        if (index != 2 && clanImgs == null) {
            return;
        }
        // An index other than 0, 1 or 2 changes nothing.
        if (index == 0) {
            viewDataBinding.ivTeamHeadSelect1.setVisibility(View.VISIBLE);
            viewDataBinding.ivTeamHeadSelect2.setVisibility(View.GONE);
            viewDataBinding.ivTeamHeadSelect3.setVisibility(View.GONE);
            curSelect = 0;
            imgUrl = clanImgs.get(0);
            logoType = "0";
        } else if (index == 1) {
            viewDataBinding.ivTeamHeadSelect1.setVisibility(View.GONE);
            viewDataBinding.ivTeamHeadSelect2.setVisibility(View.VISIBLE);
            viewDataBinding.ivTeamHeadSelect3.setVisibility(View.GONE);
            curSelect = 1;
            imgUrl = clanImgs.get(1);
            logoType = "0";
        } else if (index == 2) {
            viewDataBinding.ivTeamHeadSelect1.setVisibility(View.GONE);
            viewDataBinding.ivTeamHeadSelect2.setVisibility(View.GONE);
            viewDataBinding.ivTeamHeadSelect3.setVisibility(View.VISIBLE);
            curSelect = 2;
            logoType = "1";
        }
    }

    //请求战队头像
    public void getTeamPic() {
        // On success, the list is stored, its first two entries are loaded into the preset slots,
        // and the first preset becomes the default selection without changing the markers. The
        // response must carry at least two images.
        EasyHttp.post("/clan/queryClanImage")
                .cacheKey(getClass().getSimpleName())
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .execute(new SimpleCallBack<ClanImg>() {
                    @Override
                    public void onError(ApiException e) {
                        // On failure clanImgs stays null, so the preset slots remain unselectable.
                        DToastX.showX(getContextActivity(), e.getMessage());
                    }

                    @Override
                    public void onSuccess(ClanImg response) {
                        clanImgs = response.clanImg;
                        //设置图片
                        CommonBindingAdapters.loadImage(viewDataBinding.ivTeamHead1, clanImgs.get(0));
                        CommonBindingAdapters.loadImage(viewDataBinding.ivTeamHead2, clanImgs.get(1));
                        //设置默认选中第一个
                        logoType = "0";
                        imgUrl = clanImgs.get(0);
                        curSelect = 0;
                    }
                });
    }


    void createTeam() {
        showLoading();
        // The loading state is shown first, so both the empty-name return and each callback
        // restore it with showContent.
        if (StringUtils.isNullString(viewDataBinding.etTeamName.getText().toString())) {
            DToastX.showX(getContextActivity(), "昵称不能为空");
            showContent();
            return;
        }
        EasyHttp.post("/clan/createClan")
                .addInterceptor(GlobalData.getHeadParam(EasyHttp.getContext()))
                .cacheKey(getClass().getSimpleName())
                .params("clanName", viewDataBinding.etTeamName.getText().toString())
                .params("gameType", gameType)
                .params("imgUrl", imgUrl)
                .params("logoType", logoType)
                .params("image", upFile, (bytesWritten, contentLength, done) -> {
                    //这里回调上传进度
                })
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        DToastX.showXex(getContextActivity(), e);
                        showContent();
                    }

                    @Override
                    public void onSuccess(String response) {
                        showContent();
                        // Subscribers listening for "game_team" are told a team was created before
                        // the screen closes.
                        EventBus.getDefault().post(MessageValueEvenbus.getInstance("game_team", "game_team"));
                        finish();
                    }
                });
    }

    //图片选择回调
    PhotoCallback callback;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded to PhotoUtil so it can deliver the picked picture to callback.
        PhotoUtil.onActivityResult(CreateTeamActivity.this, requestCode, resultCode, data);
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation reverses the one set in onCreate.
        overridePendingTransition(R.anim.common_bottom_silent, R.anim.common_fade_out_x);
    }
}
