/*
 * Shows a transparent, dialog-style screen for a pushed notification whose JSON arrives in the
 * "content" intent extra. initComponent injects dependencies and parses that JSON into title,
 * content, triggerType, businessId and shopId. onViewCreated and both button handlers branch on
 * triggerType. For triggerType "16", the upload path runs photo, then popupWindowPic, then the
 * camera or gallery, then onActivityResult. From there it goes to the presenter's upImage, then
 * imagePath, then quarantineProve, and finally getQuarantineProve, which closes the screen. Server
 * errors from either upload step reach bindCode.
 */
package com.example.sjscshd.ui;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.SelectPicPopupWindow;
import com.example.sjscshd.model.PayloadContentModel;
import com.example.sjscshd.model.PayloadModel;
import com.example.sjscshd.model.UpImageModel;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessageActivity;
import com.example.sjscshd.ui.fragment.CommodityrPageFragment;
import com.example.sjscshd.ui.fragment.HomePageFragment;
import com.example.sjscshd.utils.FileUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.Toaster;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.FileNotFoundException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SearchActivity extends RxAppCompatActivityView<SearchPresenter> {

    @BindView(R.id.dialog_true)
    Button dialog_true;
    @BindView(R.id.dialog_false)
    Button dialog_false;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.text6)
    TextView text6;
    @BindView(R.id.text7)
    TextView text7;
    @BindView(R.id.text8)
    TextView text8;
    @BindView(R.id.text9)
    TextView text9;
    @BindView(R.id.text10)
    TextView text10;
    @BindView(R.id.text11)
    TextView text11;
    @BindView(R.id.text12)
    TextView text12;
    @BindView(R.id.text13)
    TextView text13;
    @BindView(R.id.text14)
    TextView text14;
    @BindView(R.id.text15)
    TextView text15;
    @BindView(R.id.text151)
    TextView text151;
    @BindView(R.id.rel1)
    RelativeLayout rel1;
    @BindView(R.id.rel2)
    RelativeLayout rel2;
    @BindView(R.id.lin2)
    LinearLayout lin2;
    @BindView(R.id.text22)
    TextView text22;
    @BindView(R.id.lin3)
    LinearLayout lin3;
    @BindView(R.id.text32)
    TextView text32;

    /**
     * Raw notification JSON from the intent, kept after parsing.
     */
    private String json;
    /**
     * Code string that selects the layout in onViewCreated and the action in trueClick and
     * falseClick; those methods call equals on it, so it must be non-null when they run.
     */
    private String triggerType;
    /**
     * Used as the saved image's file name, sent with the quarantine upload and copied to
     * CommodityrPageFragment.businessId.
     */
    private String businessId;
    /**
     * Shop the notification refers to; compared with the stored "shopId" and sent to
     * shopChangeStatus.
     */
    private String shopId;
    private String title;
    private String content;

    /**
     * Created only in popupWindowPic; getQuarantineProve reads it, which is only reached after the
     * popup has been built on the upload path.
     */
    private SelectPicPopupWindow picPopupWindow;
    /**
     * Image URL returned by the upload, set in imagePath before quarantineProve is called.
     */
    private String url;
    /**
     * Parsed from content only for triggerType "13" and "9"; it stays null for other codes, and
     * trueClick's "9" branch reads distributeOrderId from it.
     */
    private PayloadContentModel payloadContentModel;

    /**
     * The layout must hold every view id bound above, plus search_activity, which popupWindowPic
     * uses as the popup's anchor.
     */
    @NonNull
    @NotNull
    @Override
    protected int getLayoutResId() {
        return R.layout.dialog_transparent;
    }

    @Override
    protected void initComponent() {
        // The presenter must be injected here, because the click and result handlers call
        // mPresenter.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        json = getIntent().getStringExtra("content");
        Log.e("json", json);
        PayloadModel payloadModel = new Gson().fromJson(json, PayloadModel.class);
        title = payloadModel.title;
        content = payloadModel.content;

        // The payload field is itself a JSON string, so it needs a second fromJson pass to reach
        // triggerType, businessId and shopId.
        PayloadModel.Payload payload = new Gson().fromJson(payloadModel.payload, PayloadModel.Payload.class);
        triggerType = payload.triggerType;
        // Appending "" turns businessId into a String whatever its declared type, e.g. 42 becomes
        // "42".
        businessId = payload.businessId + "";
        shopId = payload.shopId;

    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        Log.e("content", content);
        Log.e("person", title);
        Log.e("businessId", businessId + "");
        Log.e("triggerType", triggerType);

        // "11" (sold out): the header is shown, the content becomes the body, and dialog_true
        // leads to the store in trueClick. Codes other than 11, 13, 16, 9 and 17 leave the
        // layout's defaults untouched.
        if (triggerType.equals("11")) {
            text12.setVisibility(View.VISIBLE);
            text12.setText("商品售罄");
            text1.setText(content);
            dialog_false.setText("关闭");
            dialog_true.setText("到店查看");

        } else if (triggerType.equals("13")) {
            // For "13", content is itself JSON, parsed here for the shop name. The button roles
            // are swapped: dialog_false carries the rest action handled in falseClick, and
            // dialog_true only closes.
            payloadContentModel = new Gson().fromJson(content, PayloadContentModel.class);
            text1.setText("今日订单已到达最大值，可能会出现异常情况订单。是否要把[" + payloadContentModel.shopName + "]店铺设置为休息状态？");
            rel1.setVisibility(View.GONE);
            rel2.setVisibility(View.GONE);
            dialog_true.setText("再考虑");
            dialog_false.setText("休息");

        } else if (triggerType.equals("16")) {
            // "16": shows title and content; dialog_true starts the photo upload in trueClick.
            text12.setText(title);
            text1.setText(content);
            dialog_false.setText("关闭");
            dialog_true.setText("上传");

        } else if (triggerType.equals("9")) {
            // "9" (abnormal order): content is parsed for shop, product, reason, optional
            // description, date and the order id used by trueClick.
            payloadContentModel = new Gson().fromJson(content, PayloadContentModel.class);
            text12.setVisibility(View.VISIBLE);
            text12.setText("异常订单");
            text15.setVisibility(View.VISIBLE);
            text15.setText(payloadContentModel.shopName + "-" + payloadContentModel.productName + "商品异常");
            text151.setVisibility(View.GONE);
            text1.setText("异常原因：");
            text2.setText(payloadContentModel.reason);
            // The description row is revealed only when the description is non-empty, so blank
            // descriptions leave lin2 at its layout default.
            if (!TextUtils.isEmpty(payloadContentModel.description)) {
                lin2.setVisibility(View.VISIBLE);
                text22.setText(payloadContentModel.description);
            }
            lin3.setVisibility(View.VISIBLE);
            text32.setText(payloadContentModel.date);
            rel1.setVisibility(View.VISIBLE);
            text6.setText("详情请查看异常订单");
            rel2.setVisibility(View.GONE);
            dialog_false.setText("好的");

            dialog_true.setVisibility(View.GONE);
            dialog_true.setText("去查看");

        } else if (triggerType.equals("17")) {
            // "17": a plain notice with the single close button dialog_false.
            text12.setVisibility(View.VISIBLE);
            text12.setText(title);
            text1.setText(content);
            dialog_false.setText("确认");
            dialog_true.setVisibility(View.GONE);
        }

    }

    /**
     * Every branch except "16" ends in finish(). "16" returns early so the screen stays open while
     * a photo is chosen and uploaded, and getQuarantineProve closes it later.
     */
    @OnClick(R.id.dialog_true)
    void trueClick() {
        if (triggerType.equals("11")) {
            // Acts only when a "tokey" value is stored. It saves shopId to preferences and sets
            // the static businessId before starting MainActivity with "2".
            if (!TextUtils.isEmpty(SharedPreferencesUtil.getInstance(this).getSP("tokey"))) {
                SharedPreferencesUtil.getInstance(this).putSP("shopId", shopId);
                CommodityrPageFragment.businessId = businessId;
                MainActivity.start(this, "2");
            }
        } else if (triggerType.equals("16")) {
            photo();
            return;

        } else if (triggerType.equals("9")) {
            // Opens the order history screen for the order id parsed from the content in
            // onViewCreated.
            HistoryOrderMessageActivity.start(this, payloadContentModel.distributeOrderId);
        }
        finish();
    }

    @OnClick(R.id.dialog_false)
    void falseClick() {
        // Only "13" does work here; every code then falls through to finish().
        if (triggerType.equals("13")) {
            String tokeyStr = SharedPreferencesUtil.getInstance(this).getSP("tokey");
            String shopIdStr = SharedPreferencesUtil.getInstance(this).getSP("shopId");

            if (!TextUtils.isEmpty(tokeyStr)) {
                // If the notified shop is the one already stored, it sets HomePageFragment.search
                // to "1" and reopens MainActivity. Otherwise it asks the server to set that shop's
                // status to "1", and the presenter's toast reports the outcome.
                if (shopIdStr.equals(shopId)) {
                    HomePageFragment.search = "1";
                    MainActivity.start(this);
                } else {
                    mPresenter.shopChangeStatus(shopId, "1");
                }
            }

        }
        finish();
    }

    /**
     * Each call builds a fresh popup with mOnClick as its listener and shows it at the bottom
     * centre of the search_activity view.
     */
    public void popupWindowPic() {
        // 实例化SelectPicPopupWindow
        picPopupWindow = new SelectPicPopupWindow(this, mOnClick);
        // 显示窗口
        picPopupWindow.showAtLocation((View) this.findViewById(R.id.search_activity), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); // 设置layout在PopupWindow中显示的位置
    }

    private View.OnClickListener mOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            // The request codes 1 (camera) and 2 (gallery) set here are the ones onActivityResult
            // switches on.
            switch (v.getId()) {
                case R.id.item_popupwindows_camera:// 拍照
                    Intent intent = new Intent();
                    // 指定开启系统相机的Action
                    intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // No output Uri is supplied, so the camera returns only a thumbnail Bitmap in
                    // the "data" extra, which onActivityResult reads.
                    startActivityForResult(intent, 1);
                    break;

                case R.id.item_popupwindows_Photo:// 从相册中选择
                    Intent intent2 = new Intent(Intent.ACTION_PICK, null);
                    intent2.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent2, 2);// 采用ForResult打开
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without a data Intent are ignored. Both cases save the bitmap named after
        // businessId and upload FileUtils.SDPATH + businessId + ".jpg", e.g. "42" gives SDPATH +
        // "42.jpg". Nothing is uploaded when saveBitmap returns false.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    Bundle extras = data.getExtras();
                    Bitmap bm = (Bitmap) extras.getParcelable("data");
                    if (FileUtils.saveBitmap(bm, businessId))
                        mPresenter.upImage(FileUtils.SDPATH + businessId + ".jpg");
                    break;
                case 2:
                    // The picked image's Uri is decoded through the content resolver; a
                    // FileNotFoundException asks the user to pick another photo and skips the
                    // upload.
                    Uri uri = data.getData();
                    ContentResolver cr = this.getContentResolver();
                    try {
                        Bitmap bitmap = FileUtils.decodeBitmap(cr, uri);
                        if (FileUtils.saveBitmap(bitmap, businessId))
                            mPresenter.upImage(FileUtils.SDPATH + businessId + ".jpg");

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        Toaster.show("照片不可用，请重新选择");
                    }
                    break;
            }
        }
    }

    /**
     * 图片路径返回
     */
    public void imagePath(UpImageModel imageModel) {
        // Called by the presenter after upImage succeeds; it chains straight into the quarantine
        // submission with the returned URL.
        url = imageModel.url;
        mPresenter.quarantineProve(url, businessId);
    }

    /**
     * 返回图片上传成功
     */
    public void getQuarantineProve() {
        // The popup may already be gone, so it is dismissed only while still showing, before the
        // success toast and finish().
        if (picPopupWindow.isShowing()) {
            picPopupWindow.dismiss();
        }
        Toaster.showGravity("上传成功");
        finish();
    }

    /**
     * 图片上传失败
     */
    public void bindCode(String msg) {
        // Receives the server message from a ResponseModel.RspException raised by upImage or
        // quarantineProve.
        Toaster.show(msg);
    }

    private static String BACK_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    /**
     * 拍照权限
     */
    private void photo() {
        // All four permissions are requested together; the popup opens only when the emitted
        // result is true, and a failure's message is shown as a toast.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        popupWindowPic();
                    }
                }, throwable -> {
                    Toaster.show(throwable.getLocalizedMessage());
                });
    }

}
