/*
 * Full-screen viewer for one picture, with a save button. onCreate reads the intent extras
 * "chatItemInfoes", "position" and "url". Each onResume loads the picture with Glide: it uses the
 * list entry at position when the list is non-empty and the plain url otherwise, and attaches a
 * PhotoViewAttacher whose tap listener closes the page. Saving checks storage permissions and
 * downloads the current mImageUrl into external storage with OkDownload. It then inserts the image
 * into MediaStore and asks the media scanner to index the file.
 */
package com.jaldavan.home.matchinfo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.jaldavan.common.utils.StringUtils;
import com.jaldavan.home.R;
import com.jaldavan.home.views.photoview.PhotoViewAttacher;
import com.jaldavan.home.views.photoview.PicImageInfo;
import com.jaldavan.main.utils.DToastX;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片详情
 */
public class PicGalleryActivity extends Activity {
    public static final String EXTRA_IMAGE_URLS = "image_urls";

    private ImageView mImageView;
    /**
     * URL of the picture shown and saved. showPic(int) overwrites it with the list entry, so the
     * save button uses the picture on screen.
     */
    private String mImageUrl;
    private int resId;
    private PhotoViewAttacher mAttacher;
    public Bitmap bitmap;
    private ProgressBar progressBar;
    private ImageView downImg;

    private ArrayList<PicImageInfo> chatItemInfoes;
    /**
     * Index into chatItemInfoes; -1 when the extra is missing, which getImageUrl treats as no
     * picture.
     */
    private int position;
    private float downX;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_image_detail_pager);

        //背景窗口
        Window window = getWindow();
        // Stretches the window to the full screen, anchored at the top and fully opaque.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        lp.gravity = Gravity.TOP;
        lp.alpha = 1.0f; // 透明度
        window.setAttributes(lp);

        progressBar = findViewById(R.id.loading);

        chatItemInfoes = (ArrayList<PicImageInfo>) getIntent().getSerializableExtra("chatItemInfoes");
        // Defaults to -1 when the caller passes no index.
        position = getIntent().getIntExtra("position", -1);
        //获取图片URL
        mImageUrl = getIntent().getStringExtra("url");
        mImageView = findViewById(R.id.image);
        downImg = findViewById(R.id.btn_down_img);

        downImage();
    }

    //保存图片
    private void downImage() {

        // The lambda reads mImageUrl when tapped, not when the listener is set, so it picks up the
        // URL chosen later in onResume.
        downImg.setOnClickListener(view -> checkPermissions(mImageUrl));
    }

    void checkPermissions(String imgUrl){
        // If camera and read-storage access are already held, the download starts at once;
        // otherwise all three listed permissions are requested.
        if (XXPermissions.isHasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            startDown(imgUrl);
        } else {
            XXPermissions.with(this)
                    .constantRequest()
                    .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .request(new OnPermission() {
                        @Override
                        public void hasPermission(List<String> granted, boolean isAll) {
                            // Downloads only when every requested permission was granted; a
                            // partial grant does nothing.
                            if (isAll) {
                                startDown(imgUrl);
                            }
                        }

                        @Override
                        public void noPermission(List<String> denied, boolean quick) {
                            // Any denial that is not permanent ends here without a message.
                            if (quick) {
                                //如果是被永久拒绝就跳转到应用权限系统设置页面
                                XXPermissions.gotoPermissionSettings(PicGalleryActivity.this);
                            }
                        }
                    });
        }
    }

    private void startDown(String imgUrl) {
        progressBar.setVisibility(View.VISIBLE);
        // The spinner is shown first and hidden again here, so an empty URL leaves only the toast.
        if (StringUtils.isEmpty(imgUrl)) {
            progressBar.setVisibility(View.GONE);
            DToastX.showX(this, "下载地址有问题");
            return;
        }

        // Saves into the root of external storage, creating it if it is missing.
        final File file = new File(Environment.getExternalStorageDirectory().getPath());
        if (!file.exists()) {
            file.mkdirs();
        }
        // The file name is the current time in milliseconds plus .png, so saves in different
        // milliseconds get distinct names. Progress callbacks are throttled to at least 100 ms
        // apart.
        new DownloadTask.Builder(imgUrl, file).setFilename(System.currentTimeMillis() + ".png")
                .setMinIntervalMillisCallbackProcess(100)
                .build().enqueue(new DownloadListener3() {
            @Override
            protected void started(DownloadTask task) {
            }

            @Override
            public void connected(DownloadTask task, int blockCount, long currentOffset, long totalLength) {

            }

            @Override
            public void progress(DownloadTask task, long currentOffset, long totalLength) {
            }

            @Override
            protected void completed(DownloadTask task) {
                progressBar.setVisibility(View.GONE);
                DToastX.showX(PicGalleryActivity.this, "下载成功");
                // Falls back to the target directory when the task reports no file.
                File downloaded = task.getFile() != null ? task.getFile() : file;
                // Decodes the saved file and adds a copy to the system picture collection under
                // the same name.
                MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(downloaded.getAbsolutePath()),
                        downloaded.getName(), null);

                // 最后通知图库更新
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(downloaded));
                sendBroadcast(intent);
            }

            @Override
            protected void canceled(DownloadTask task) {

            }

            @Override
            protected void error(DownloadTask task, Exception e) {
                // On failure the spinner is hidden and a toast is shown; no retry is made here.
                progressBar.setVisibility(View.GONE);
                DToastX.showX(PicGalleryActivity.this, "下载失败");
            }

            @Override
            protected void warn(DownloadTask task) {

            }

            @Override
            public void retry(DownloadTask task, ResumeFailedCause cause) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so the picture reloads each time the page returns to the
        // foreground.
        loadImage();
    }

    private void loadImage() {
        // A non-empty list selects showPic(position); otherwise the single url extra is shown.
        if (null != chatItemInfoes && chatItemInfoes.size() > 0) {
            showPic(position);
        } else {
            showPic();
        }
    }

    public void showPic() {
        // When the bitmap is ready, the spinner is hidden, the bitmap is set and a new
        // PhotoViewAttacher is created whose view-tap listener finishes the activity.
        Glide.with(this).asBitmap().load(mImageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                progressBar.setVisibility(View.GONE);

                //使用图片
                mImageView.setImageBitmap(resource);
                mAttacher = new PhotoViewAttacher(mImageView);
                mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {//点击屏幕
                        finish();
                    }
                });
            }
        });
    }


    //查看大图
    public void showPic(int position) {
        // Stores the index and resolves its URL, so later saves use this entry.
        this.position = position;
        mImageUrl = getImageUrl(position);

        Glide.with(this).asBitmap().load(mImageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                progressBar.setVisibility(View.GONE);

                //使用图片
                mImageView.setImageBitmap(resource);
                mAttacher = new PhotoViewAttacher(mImageView);
                mAttacher.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {//点击屏幕
                        finish();
                    }
                });
            }
        });
    }

    private String getImageUrl(int position) {
        // Returns null for -1, for a missing list or for an index past the end, e.g. position 3
        // with three entries.
        if (position > -1 && null != chatItemInfoes && chatItemInfoes.size() > position) {
            return this.chatItemInfoes.get(position).imgUrl;
        }

        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Recycles the bitmap field only if it holds one not yet recycled, then drops the
        // reference.
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();//防止OOM
            bitmap = null;
        }
    }
}
