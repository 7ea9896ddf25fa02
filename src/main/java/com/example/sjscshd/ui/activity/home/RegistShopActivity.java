/*
 * Shop registration screen where the user names the shop, picks its location on a map, types a
 * business scope, uploads a license photo and submits. The location arrives through start's extras
 * or back from MapActivity as request code 3. The photo comes from the camera (code 1) or the
 * gallery (code 2); onActivityResult saves it to a file and has RegistShopPresenter upload it. The
 * presenter reports back through imagePath, getRegistShop and bindCode, and changeButton recolours
 * the submit button whenever a field or the license state changes.
 */
package com.example.sjscshd.ui.activity.home;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.SelectPicPopupWindow;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.model.up.UpImage;
import com.example.sjscshd.utils.FileUtils;
import com.example.sjscshd.utils.GpsUtil;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.FileNotFoundException;

/**
 * 开店门店注册
 */

public class RegistShopActivity extends RxAppCompatActivityView<RegistShopPresenter> {

    /**
     * Intent extra keys shared by start and initComponent; renaming a key on only one side
     * silently drops that value.
     */
    private static String ADDRESS = "ADDRESS";
    private static String REGIONID = "REGIONID";
    private static String LAT = "LAT";
    private static String LONGITUDE = "LONGITUDE";
    private static String SITE = "SITE";
    /**
     * site is the text shown as the shop's location, while address, regionId, lat and longitude
     * are the matching data sent on submit.
     */
    private String site;
    private String address;
    private String regionId;
    private String lat;
    private String longitude;
    /**
     * Server path of the uploaded license, set by imagePath; submitClick will not proceed while it
     * is empty.
     */
    private String url;
    /**
     * Becomes true once a license upload succeeds, and is one of the four conditions that
     * changeButton checks.
     */
    private boolean license_b = false;


    /**
     * NEW_TASK lets a non-activity Context start this screen. CLEAR_TOP removes any activities
     * above an existing instance of this screen in the task.
     */
    public static void start(Context context, String site, String address, String regionId, String lat, String longitude) {
        Intent intent = new Intent(context, RegistShopActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(SITE, site);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(REGIONID, regionId);
        intent.putExtra(LAT, lat);
        intent.putExtra(LONGITUDE, longitude);
        context.startActivity(intent);
    }

    @Override
    protected void initComponent() {

        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(option);

        // Injection runs before anything else so that mPresenter is set before any click or result
        // handler uses it.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);

        // These watchers re-run changeButton after each edit, which requires the bound views to
        // exist already.
        editText(shopname);
        editText(range);

        // getStringExtra returns null for absent extras, so these fields stay null until a map
        // result fills them.
        address = getIntent().getStringExtra(ADDRESS);
        regionId = getIntent().getStringExtra(REGIONID);
        lat = getIntent().getStringExtra(LAT);
        longitude = getIntent().getStringExtra(LONGITUDE);

        address = getIntent().getStringExtra(ADDRESS);
        site = getIntent().getStringExtra(SITE);
        if (!TextUtils.isEmpty(site)) {
            shop_site.setText(site);
        }
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {

    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_regist_shop;
    }


    @BindView(R.id.apply_success)
    RelativeLayout apply_success;
    @BindView(R.id.shop_img)
    ImageView shop_img;
    @BindView(R.id.shopname)
    EditText shopname;
    @BindView(R.id.shop_site)
    TextView shop_site;
    @BindView(R.id.range)
    EditText range;
    @BindView(R.id.license)
    ImageView license;
    @BindView(R.id.submit)
    Button submit;

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }


    /**
     * Stores the current label text so that it can be handed to the map screen as the starting
     * site.
     */
    @OnClick(R.id.shop_site)
    void siteClick() {
        site = shop_site.getText().toString();
        photo();
    }

    @OnClick(R.id.license)
    void licenseClick() {
        permiss();
    }

    @OnClick(R.id.submit)
    void submitClick() {
        String sn = shopname.getText().toString();
        String ss = shop_site.getText().toString();
        String rge = range.getText().toString();

        if (TextUtils.isEmpty(sn)) {
            Toaster.show("请输入店铺名称");
            return;
        }

        if (TextUtils.isEmpty(ss)) {
            Toaster.show("请选择店铺地址");
            return;
        }

        if (TextUtils.isEmpty(rge)) {
            Toaster.show("请输入经营范围");
            return;
        }

        if (TextUtils.isEmpty(url)) {
            Toaster.show("请上传营业执照");
            return;
        }

        // The request carries address, not the displayed site text. regionId, lat and longitude
        // must hold numeric text here, because parseInt and parseDouble throw on null or
        // non-numeric values.
        UpImage upImage = new UpImage(sn, address, rge, url, Integer.parseInt(regionId), Double.parseDouble(lat), Double.parseDouble(longitude));
        mPresenter.registShop(upImage);
    }

    @OnClick(R.id.apply_button)
    void applyButtonClick() {
        apply_success.setVisibility(View.GONE);
    }


    public void bindCode(String message) {
        Toaster.show(message);
    }

    /**
     * Called by the presenter after a license upload. It reloads the image from the server by
     * prefixing the returned url with Util.imageAdd, then refreshes the button now that license_b
     * is true.
     */
    public void imagePath(UpImageModel model) {
        license_b = true;
        url = model.url;
        ImageLoader.load(Util.imageAdd + model.url, license);
        changeButton();
    }

    public void getRegistShop() {
        apply_success.setVisibility(View.VISIBLE);
    }

    /**
     * Created afresh by permiss each time permission is granted, and dismissed by mOnClick.
     */
    private SelectPicPopupWindow mPopupWindow;
    //照片
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the presence of data gates handling; resultCode is not read. The request codes
        // match their senders: 1 is the camera and 2 the gallery, both from mOnClick, and 3 is the
        // map, from photo.
        if (data != null) {
            switch (requestCode) {
                //图库
                case 2:
                    Uri uri = data.getData();
                    if (uri != null) {
                        ContentResolver cension = getContentResolver();
                        try {

                            // The picked image is written under the name "license", and the upload
                            // path is built from the same name plus ".jpg", so the two must stay
                            // in step.
                            Bitmap photo = FileUtils.decodeBitmap(cension, uri);
                            boolean is_saveBitmap = FileUtils.saveBitmap(photo, "license");
                            try {
                                //线程休眠2秒
                                Thread.sleep(2000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The upload runs only when saving succeeded; a failed save ends with
                            // no message.
                            if (is_saveBitmap == true) {
                                mPresenter.upImage(FileUtils.SDPATH + "license" + ".jpg");
                            }

                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                            Toaster.show("照片不可用，请重新选择");
                        }
                    } else {
                        Toaster.show("照片不可用，请重新选择");
                    }
                    break;
                //拍照
                case 1:
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        // Without an output file, the capture intent returns a small Bitmap under
                        // the "data" extra.
                        Bitmap bitmap = extras.getParcelable("data");
                        if (FileUtils.saveBitmap(bitmap, "license")) {
                            mPresenter.upImage(FileUtils.SDPATH + "license" + ".jpg");
                        }
                    }
                    break;
                case 3:
                    // The map screen returns site, address, regionId, lat and longitude as string
                    // extras. The button is refreshed because the site label may have just become
                    // non-empty.
                    site = data.getExtras().getString("site");
                    address = data.getExtras().getString("address");
                    regionId = data.getExtras().getString("regionId");
                    lat = data.getExtras().getString("lat");
                    longitude = data.getExtras().getString("longitude");
                    shop_site.setText(site);
                    changeButton();
                    break;
                default:
                    break;
            }
        }
    }

    //输入变化时刷新button的颜色
    public void editText(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButton();
            }
        });
    }

    //改变button的颜色
    public void changeButton() {
        String sn = shopname.getText().toString();
        String ss = shop_site.getText().toString();
        String rge = range.getText().toString();
        // Submit looks enabled only when the name, site label and scope are non-empty and a
        // license has been uploaded, so a filled form with no license keeps the false background.
        // The colour is cosmetic, because submitClick runs its own checks.
        if (!TextUtils.isEmpty(sn) && !TextUtils.isEmpty(ss) && !TextUtils.isEmpty(rge)
                && license_b) {
            submit.setBackground(getResources().getDrawable(R.drawable.codetrue_background90));
        } else {
            submit.setBackground(getResources().getDrawable(R.drawable.codefalse_background90));
        }

    }

    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    //调取相机和图库
    public void permiss() {
        // RxPermissions emits one boolean, which is true only when all three camera and storage
        // permissions are granted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(b -> {
                    // When the permissions are granted, the picture-source popup is shown at the
                    // bottom centre of the register_shop view. When any is refused, the app's
                    // system settings page is opened and a prompt to enable permissions is shown.
                    if (b) {
                        //实例化SelectPicPopupWindow
                        mPopupWindow = new SelectPicPopupWindow(this, mOnClick);
                        //显示窗口
                        mPopupWindow.showAtLocation((View) this.findViewById(R.id.register_shop), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                    } else {
                        //权限被拒绝
                        try {
                            //跳转到权限设置界面
                            Uri packageUri = Uri.parse("package:" + "com.example.sjscshd");
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                            this.startActivity(intent);
                        } catch (Exception e) {
                            Toaster.show("跳转失败!");
                        }
                        Toaster.show("请开启权限，否则无法使用");
                    }
                }, e -> Toaster.show(e.getLocalizedMessage()));
    }

    /**
     * Dismisses the popup first, then starts the camera with request code 1 or the gallery picker
     * with code 2. mPopupWindow is assigned in permiss before the popup is shown, so it is set by
     * the time this runs.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            mPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:
                    Intent intent = new Intent();
                    // 指定开启系统相机的Action
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivityForResult(intent, 1);
                    break;
                case R.id.item_popupwindows_Photo:
                    Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                    intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent2, 2);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Opens the map picker once the location, camera, storage and phone-state permissions are all
     * granted and GPS is on. It passes the current site and coordinates with kind "registshop",
     * and the result returns as request code 3.
     */
    private void photo() {
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.ACCESS_FINE_LOCATION
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.READ_PHONE_STATE)
                .subscribe(b -> {
                    if (b) {
                        if (GpsUtil.isOPen(this)) {
                            //前往定位界面
                            Intent intent = new Intent(this, MapActivity.class);
                            intent.putExtra("site", site);
                            intent.putExtra("lat", lat);
                            intent.putExtra("longitude", longitude);
                            intent.putExtra("kind", "registshop");
                            this.startActivityForResult(intent, 3);
                        } else {
                            Toaster.show("定位没开启，请开启定位，否则无法定位您的地址");
                        }
                    } else {
                        Toaster.show("没有定位权限，请开启定位，否则无法定位您的地址");
                    }
                }, e -> Toaster.show(e.getLocalizedMessage()));
    }
}
