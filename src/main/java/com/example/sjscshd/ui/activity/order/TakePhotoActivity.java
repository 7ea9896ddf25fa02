/*
 * Captures a photo of a delivery together with the user's current address and submits both to
 * confirm a delivery order. Startup registers for EventBus, reads the order ids from the intent,
 * requests permissions and starts location updates, and TakePhotoEvent messages then fill site,
 * latitude and longitude. The SurfaceView callback opens and previews the camera, while
 * photo_button's tag switches the button between capture and upload modes. Uploading saves the
 * bitmap and hands the file to TakePhotoPresenter, which calls back imagePath and then
 * getConfirmDelivery, and the static upBoolen flag, shared with the presenter, blocks a second
 * upload while one runs.
 */
package com.example.sjscshd.ui.activity.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.baidu.LocationManager;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.utils.CameraUtil;
import com.example.sjscshd.utils.FileUtils;
import com.example.sjscshd.utils.GpsUtil;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.TakePhotoEvent;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakePhotoActivity extends RxAppCompatActivityView<TakePhotoPresenter> {

    @BindView(R.id.surface)
    SurfaceView surface;
    @BindView(R.id.site_text)
    TextView site_text;
    @BindView(R.id.refresh)
    ImageView refresh;
    @BindView(R.id.photo_button)
    ImageView photo_button;
    @BindView(R.id.again_photo)
    LinearLayout again_photo;
    @BindView(R.id.delete)
    RelativeLayout delete;

    /**
     * Camera ids passed to Camera.open; mCameraType also picks the rotation of a captured frame,
     * 90 degrees for CAMERA_BEHIND and -90 otherwise.
     */
    public static int CAMERA_BEHIND = 0;
    public static int CAMERA_FRONT = 1;



    private int mCameraType = CAMERA_BEHIND;
    private Point mCameraSize;
    /**
     * Set by startPreview paths and cleared on capture; tap-to-focus and doTakePicture act only
     * while it is true.
     */
    private boolean isPreviewing;
    private SurfaceHolder surfaceHolder;
    /**
     * Address text from the latest TakePhotoEvent; while it is empty, capture is refused and the
     * confirmation request is skipped.
     */
    private String site;
    private String distributeOrderId;
    private String latitude;
    private String longitude;
    Animation animation;
    private String id;
    private LocationManager locationManager;
    private Camera mCamera;
    private SurfaceHolder holder;
    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    /**
     * Upload guard shared with TakePhotoPresenter: photoClick clears it before saving, and it
     * returns to true on save failure, missing address, either request failing, or successful
     * confirmation.
     */
    public static boolean upBoolen = true;
    private Bitmap bitmap;
    Camera.Parameters  parameters;

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_take_photo;
    }

    @Override
    protected void initComponent() {
        Util.setStatusBarFullTransparent(this);
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        EventBusUtils.register(this);
        // Being static, the flag outlives activity instances, so it is reset here so that a value
        // left false earlier cannot block uploads.
        upBoolen = true;
        distributeOrderId= getIntent().getStringExtra("distributeOrderId");
        id=getIntent().getStringExtra("id");
        // Permissions and location start before the surface callback is attached; the camera
        // itself opens only once the surface is created.
        photo();
        surfaceHolder = surface.getHolder();
        surfaceHolder.addCallback(new CameraSurfaceCallBack());
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
    }


    public class CameraSurfaceCallBack implements SurfaceHolder.Callback {
        @Override
        public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {

            // The camera is opened each time the surface appears and released in surfaceDestroyed,
            // so camera ownership follows the surface lifetime.
            mCamera = Camera.open(mCameraType);
            initCamera(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder arg0) {
            if (mCamera == null) {
                return;
            }
            // The preview callback is detached before stopping and releasing, and mCamera is
            // nulled so the null check above skips a second teardown.
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    public void initCamera(SurfaceHolder holder) {
        try {
            mCamera.setPreviewDisplay(holder);
            mCameraSize = CameraUtil.getCameraSize(mCamera.getParameters(), CameraUtil.getSize(this));
            parameters = mCamera.getParameters();
            parameters.setJpegQuality(100);
            parameters.setPictureFormat(ImageFormat.JPEG);
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) { // 持续对焦模式
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }

            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            mCamera.setParameters(parameters);
            // Turns the preview 90 degrees for portrait display; this does not rotate the captured
            // JPEG data, so mPictureCallback rotates the picture itself.
            mCamera.setDisplayOrientation(90);
            mCamera.startPreview();
            isPreviewing = true;
            mCamera.autoFocus(null);
        } catch (IOException e) {
            e.printStackTrace();
            mCamera.release();
            mCamera = null;
        }
    }

    @OnClick(R.id.surface)
    void surfaceClick(){
        if (isPreviewing) {
            mCamera.autoFocus(null);
        }
    }

    @OnClick(R.id.delete)
    void backClick(){
        IntentUtils.myIntent(this,DeliveryOrderMessageActivity.class,"id",id);
        finish();
    }

    @OnClick(R.id.photo_button)
    void photoClick() {
       // The tag is the button's mode: "false" means live preview, so a tap captures once an
       // address is known; any other tag means a capture is on screen and a tap uploads it.
       if(photo_button.getTag().equals("false")) {
           if (!StringUtils.isEmpty(site)) {
               doTakePicture();
           } else {
               Toaster.show("请稍等，还未获取到定位信息");
           }
       }else{
           // The guard is cleared before saving, so repeated taps during the save, the pause and
           // the upload are ignored until a result path sets it back.
           if(upBoolen) {
               upBoolen=false;
               // The current time in milliseconds names the file, and the same name rebuilds the
               // full path handed to the presenter.
               String jpeName= ""+System.currentTimeMillis();
               boolean boo=FileUtils.saveBitmap(bitmap,jpeName);
               try {
                   Thread.sleep(2000);
               } catch (InterruptedException e) {
                   e.printStackTrace();
               }
               if(boo){
                   mPresenter.upImage(FileUtils.SDPATH+jpeName+FileUtils.suffix);
               }else{
                   upBoolen= true;
               }
           }
       }
    }

    @OnClick(R.id.refresh)
    void refreshClick(){
            // Spins the refresh icon and repeats the permission and location request; onEvent
            // clears the animation when an address arrives.
            animation = AnimationUtils.loadAnimation(this, R.anim.loading_dialog_rotate);
            refresh.startAnimation(animation);
            photo();
    }

    @OnClick(R.id.again_photo)
    void againClick(){
        // Returns to preview mode by restarting the preview, resetting the tag to "false" and
        // restoring the controls that mPictureCallback hid.
        mCamera.startPreview();
        isPreviewing = true;
        photo_button.setTag("false");
        again_photo.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        delete.setVisibility(View.VISIBLE);
        photo_button.setBackground(getResources().getDrawable(R.mipmap.take_photo_button));
    }

   private Camera.ShutterCallback mShutterCallback = new Camera.ShutterCallback() {
       @Override
       public void onShutter() {
       }
   };
    //处理拍到的照片
    private Camera.PictureCallback mPictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            if (data != null) {
                // The JPEG is decoded, scaled to 20 percent and then rotated; for example, a
                // 4000x3000 frame becomes 800x600, and after a 90 degree turn it becomes 600x800.
                Bitmap mBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                Matrix matrix = new Matrix();
                matrix.postScale(0.2f, 0.2f);
                Bitmap revitalizedBitmap = Bitmap.createBitmap(mBitmap,0,0,mBitmap.getWidth(),mBitmap.getHeight(),matrix,true);

                // The preview stops so the still image stays on screen, and isPreviewing false
                // blocks further captures until againClick.
                mCamera.stopPreview();
                isPreviewing=false;
                bitmap=getRotateBitmap(revitalizedBitmap,mCameraType==CAMERA_BEHIND?90.0f:-90.0f);
                photo_button.setBackground(getResources().getDrawable(R.mipmap.take_photo_button_true));
                // Switching the tag to "true" puts photo_button into upload mode for the next tap.
                photo_button.setTag("true");
                again_photo.setVisibility(View.VISIBLE);
                refresh.setVisibility(View.GONE);
                delete.setVisibility(View.GONE);
            }
        }
    };
    //拍照
    private void doTakePicture() {
        if (isPreviewing && (mCamera != null)&&photo_button.getTag().equals("false")) {
            mCamera.takePicture(mShutterCallback, null, mPictureCallback);
        }
    }

    public static Bitmap getRotateBitmap(Bitmap b, float rotateDegree) {
        Matrix matrix = new Matrix();
        // createBitmap fits the rotated result into a new bitmap, so a 90 or -90 degree turn swaps
        // width and height.
        matrix.postRotate((float) rotateDegree);
        Bitmap rotaBitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
        return rotaBitmap;
    }

    /**
     * Delivered on the main thread, so the view updates here are allowed; each event replaces the
     * stored address and coordinates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TakePhotoEvent event) {
        site = event.add;
        latitude = event.latitude;
        longitude = event.longitude;
        site_text.setText(event.add);
        refresh.clearAnimation();
    }
    //上传图片返回地址
    public void imagePath(UpImageModel model){
        // Confirmation needs an address; without one the guard is released so the user can retry
        // the upload.
        if(!StringUtils.isEmpty(site)){
            mPresenter.confirmDelivery(site,latitude,longitude,model.url,distributeOrderId);
        }else{
            upBoolen= true;
        }
    }
    //上传地址，确认送达
    public void getConfirmDelivery(){
        // The preview and the guard are restored before moving to DeliveryOrderActivity and
        // finishing.
        mCamera.startPreview();
        isPreviewing = true;
        upBoolen= true;
        IntentUtils.myIntent(this,DeliveryOrderActivity.class,"");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // locationManager exists only after permissions were granted with GPS on, so it may still
        // be null here.
        if (locationManager != null) {
            locationManager.stop();
            locationManager.destory();
        }
        EventBusUtils.unregister(this);
    }

    private void photo() {
        RxPermissions permissions = new RxPermissions(this);
        // RxPermissions emits true only when every requested permission is granted.
        permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE
        ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {

                if (aBoolean) {
                    //所需权限均已允许
                    if(GpsUtil.isOPen(TakePhotoActivity.this)) {
                        if (null == locationManager) {
                            // The manager is created once and reused, so each refresh tap restarts
                            // the same instance.
                            locationManager = new LocationManager(TakePhotoActivity.this, 3);
                        }
                        locationManager.start();
                    }else{
                        Toaster.show("定位没开启，请开启定位，否则无法定位您的地址");
                        finish();
                    }
                } else {
                    try {
                        // On any denial, the app's system settings page opens so permissions can
                        // be granted by hand, and a failed launch only shows a toast.
                        Uri packageURI = Uri.parse("package:"+"com.example.sjscshd");
                        Intent  intent= new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                        startActivity(intent);
                    }catch (Exception e){
                        Toaster.show("跳转失败!");
                    }
                    Toaster.show("请打开权限");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Toaster.show(throwable.getLocalizedMessage());
            }
        });
    }
}
