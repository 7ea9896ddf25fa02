/*
 * Runs the new-merchant application screen: it collects contact, shop and business details,
 * requests an SMS code through RegistPresenter and submits the registration, whose success
 * callback merchantregister() closes the screen. The shop location comes from MapActivity, either
 * as the activity result handled in onActivityResult or as extras passed to start(). Before
 * opening the map, startLocation saves the typed form into the public static fields; start()
 * copies them into extras that onViewCreated reads back and setText writes into the inputs. The
 * resend countdown lives in the shared time counter and myRunnale on handler, and changeButton
 * recolors submit whenever name, phone, code or agreement changes.
 */
package com.example.sjscshd.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.RegistTextAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.ui.activity.home.MapActivity;
import com.example.sjscshd.utils.GpsUtil;
import com.example.sjscshd.utils.MathUtils;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.views.MyGridView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

/**
 * Listens for grid item clicks so that tapping an entry opens CommodityAgreementActivity for the
 * matching Information.
 */
public class RegistActivity extends RxAppCompatActivityView<RegistPresenter> implements AdapterView.OnItemClickListener {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.name)
    EditText nameEdit;  //姓名
    @BindView(R.id.photo)
    EditText photoEdit;  //手机号
    @BindView(R.id.code)
    EditText codeEdit;  //验证码
    @BindView(R.id.shopname)
    EditText shopnameEdit;  //商家名称
    @BindView(R.id.shopadd)
    TextView shopaddEdit;  //商家地址
    @BindView(R.id.business)
    EditText business;  //经营项目
    /**
     * Bound to code_button, not the code input; its text and colors show the resend countdown.
     */
    @BindView(R.id.code_button)
    TextView code;
    @BindView(R.id.message_tips)
    TextView messageTips;  //提示语
    @BindView(R.id.radio)
    ImageView radio; //确认
    @BindView(R.id.submit)
    Button submit;  //提交
    /**
     * Shown only when submit finds the verification code empty; every other failed check shows
     * messageTips instead.
     */
    @BindView(R.id.code_text)
    TextView code_text;  //空白验证码提示语
    @BindView(R.id.gridview)
    MyGridView gridview;

    /**
     * Agreement checkbox state: toggled by radioClick, restored by setText, and submitClick
     * refuses to send while it is false.
     */
    private boolean radioBoo = false;
    /**
     * Seconds left on the resend countdown; 60 means idle, and it is the only value at which
     * codeOnClick sends a request.
     */
    private int time = 60;
    private RegistTextAdapter adapter;
    /**
     * Keys of the extras that start() writes and onViewCreated reads; both sides must use the same
     * constants.
     */
    private static String SITE = "SITE"; //地址
    private static String NAME_STATIC = "NAME_STATIC"; //姓名
    private static String PHOTO_STATIC = "PHOTO_STATIC"; //电话号码
    private static String CODE_STATIC = "CODE_STATIC"; //验证码
    private static String SHOPNAME_STATIC = "SHOPNAME_STATIC"; //商家名称
    private static String BUSINESS_STATIC = "BUSINESS_STATIC"; //经营项目
    private static String RADIOBOO_STATIC = "RADIOBOO_STATIC"; //选中状态
    private static String EVENT_STATIC = "EVENT_STATIC"; //Event
    private static String ADDRESS = "ADDRESS"; //地址
    private static String REGIONID = "REGIONID"; //RegionId
    private static String LAT = "LAT"; //纬度
    private static String LONGITUDE = "LONGITUDE"; //经度
    private Handler handler = new Handler();
    /**
     * Location of the shop, filled from start's extras or from MapActivity's result; submitClick
     * sends lat, longitude and regionId from here, while the address it sends is the displayed
     * shopadd text.
     */
    private String site, address, lat, longitude, regionId;
    private List<Information> information;
    /**
     * Values read from the extras in onViewCreated; setText copies each non-empty string into its
     * input and then resets it to "". event holds the value sent with the code request and again
     * with the registration.
     */
    public String nameString, photoString, codeString, shopnameString, businessString, event;
    public Boolean radioBoolean;
    /**
     * Snapshot of the form, written by startLocation just before the map opens and read by start()
     * into the next launch's extras; being static, it remains after this instance is gone.
     */
    public static String name_static, photo_static, code_static, shopname_static, business_bstatic, event_static;
    public static boolean radioBoo_static;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets context be a non-Activity context. The static snapshot is copied
     * as extras too, so the screen reopens with what the user had typed.
     */
    public static void start(Context context, String site, String address, String regionId, String lat, String longitude) {
        Intent intent = new Intent(context, RegistActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(SITE, site);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(REGIONID, regionId);
        intent.putExtra(LAT, lat);
        intent.putExtra(LONGITUDE, longitude);
        intent.putExtra(NAME_STATIC, name_static);
        intent.putExtra(PHOTO_STATIC, photo_static);
        intent.putExtra(CODE_STATIC, code_static);
        intent.putExtra(SHOPNAME_STATIC, shopname_static);
        intent.putExtra(BUSINESS_STATIC, business_bstatic);
        intent.putExtra(RADIOBOO_STATIC, radioBoo_static);
        intent.putExtra(EVENT_STATIC, event_static);
        context.startActivity(intent);
    }

    @Override
    protected void initComponent() {
        //状态栏字体变暗
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // Injection sets mPresenter, which onViewCreated and the click handlers call, so it has to
        // be done before any of them run.
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        title.setText("申请新商家");
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        // Watchers go only on the three inputs that changeButton checks, so typing in them
        // recolors submit immediately.
        editText(nameEdit);
        editText(photoEdit);
        editText(codeEdit);
        address = getIntent().getStringExtra(ADDRESS);
        regionId = getIntent().getStringExtra(REGIONID);
        lat = getIntent().getStringExtra(LAT);
        longitude = getIntent().getStringExtra(LONGITUDE);
        address = getIntent().getStringExtra(ADDRESS);
        site = getIntent().getStringExtra(SITE);
        nameString = getIntent().getStringExtra(NAME_STATIC);
        photoString = getIntent().getStringExtra(PHOTO_STATIC);
        codeString = getIntent().getStringExtra(CODE_STATIC);
        shopnameString = getIntent().getStringExtra(SHOPNAME_STATIC);
        businessString = getIntent().getStringExtra(BUSINESS_STATIC);
        // The false default means radioBoolean is never null here, so setText can unbox it even
        // when the extra is absent.
        radioBoolean = getIntent().getBooleanExtra(RADIOBOO_STATIC, false);
        event = getIntent().getStringExtra(EVENT_STATIC);
        // The address text is replaced only when a site was passed, so an empty extra leaves the
        // layout's text in place.
        if (!TextUtils.isEmpty(site)) {
            shopaddEdit.setText(site);
        }
        // Asks for the grid entries; the list arrives later through getInformation(List).
        mPresenter.getInformation();
        gridview.setOnItemClickListener(this);
        // Must run after the extras above are read, because it fills the inputs from those fields.
        setText();
    }

    @OnClick(R.id.back)
    void backClick() {
        finish();
    }

    @OnClick(R.id.rel_radio)
    void radioClick() {
        if (radioBoo) {
            radio.setBackground(getResources().getDrawable(R.mipmap.radio_false));
            radioBoo = false;
        } else {
            radio.setBackground(getResources().getDrawable(R.mipmap.radio_true));
            radioBoo = true;
        }
        // Toggling the agreement changes whether submit looks enabled, so the button is recolored
        // here too.
        changeButton();
    }

    @OnClick(R.id.site)
    void shopaddClick() {
        startLocation();
    }

    @OnClick(R.id.code_button)
    void codeOnClick() {
        // While a countdown is running, time is below 60 and taps are ignored.
        if (time == 60) {
            String phone = photoEdit.getText().toString();
            messageTips.setText("");
            if (!StringUtils.isMobilePhone(phone)) {
                messageTips.setText("请输入正确的手机号码");
            } else {
                // A new event value for every request; it is kept in the field so submitClick
                // sends the same value that went with the latest code request.
                event = MathUtils.randomDigitNumber(5);
                mPresenter.getcode(phone, event);
            }

        }
    }

    /**
     * Checks run in order and stop at the first failure: name, a valid mobile number, code, shop
     * name, address, business, then the agreement. Only when all pass does the presenter get the
     * registration request.
     */
    @OnClick(R.id.submit)
    void submitClick() {
        String name = nameEdit.getText().toString();  //姓名
        String photo = photoEdit.getText().toString();  //手机
        String code = codeEdit.getText().toString();  //验证码
        String shopname = shopnameEdit.getText().toString();  //商家名称
        String shopadd = shopaddEdit.getText().toString();  //地址
        String business = this.business.getText().toString();  //经营项目

        if (TextUtils.isEmpty(name)) {
            messageTips.setVisibility(View.VISIBLE);
            return;
        }
        if (!StringUtils.isMobilePhone(photo)) {
            messageTips.setVisibility(View.VISIBLE);
            return;
        }
        // An empty code gets its own hint, code_text, rather than messageTips.
        if (TextUtils.isEmpty(code)) {
            code_text.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(shopname)) {
            messageTips.setVisibility(View.VISIBLE);
            return;
        }
        if (TextUtils.isEmpty(shopadd)) {
            messageTips.setVisibility(View.VISIBLE);
            return;
        }

        if (TextUtils.isEmpty(business)) {
            messageTips.setVisibility(View.VISIBLE);
            return;
        }

        if (!radioBoo) {
            Toaster.show("请同意商家协议");
            return;
        }
        mPresenter.merchantregister(shopadd, lat, longitude, name, photo, regionId, shopname, code, business, event);
    }

    /**
     * Called by the presenter when registration succeeds; the user is told to log in again and the
     * screen closes.
     */
    public void merchantregister() {
        Toaster.show("注册成功，请重新登录");
        finish();
    }

    /**
     * Shows the server's message when either the code request or the registration fails with a
     * response error.
     */
    public void bindCode(String message) {
        Toaster.show(message);
    }

    /**
     * Removing the pending run first stops two copies of myRunnale from running, which would make
     * the countdown tick twice a second.
     */
    public void getCode() {
        handler.removeCallbacks(myRunnale);
        handler.post(myRunnale);
    }

    /**
     * Each run lowers time by one and reposts itself a second later. For example, 60 becomes 59
     * and shows "59秒后重发"; the run that takes 1 to 0 still shows a count and reposts, and the next
     * run, finding 0, resets time to 60 and restores the button, so the cycle lasts 60 seconds.
     */
    private Runnable myRunnale = new Runnable() {
        @Override
        public void run() {
            if (time > 0) {
                time--;
                code.setText(time + "秒后重发");
                code.setTextColor(getResources().getColor(R.color.codetrue));
                code.setBackground(getResources().getDrawable(R.drawable.code_true_selector));
                handler.postDelayed(myRunnale, 1000);
            } else {
                time = 60;
                code.setText("获取验证码");
                code.setTextColor(getResources().getColor(R.color.codefalse));
                code.setBackground(getResources().getDrawable(R.drawable.code_false_selector));
            }
        }
    };

    /**
     * The list is kept so onItemClick can map a position to the same entry the adapter displays.
     */
    public void getInformation(List<Information> informations) {
        information = informations;
        adapter = new RegistTextAdapter(this, informations);
        gridview.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommodityAgreementActivity.start(this, information.get(position));
    }

    /**
     * RxPermissions emits one combined result that is true only when both location permissions are
     * granted.
     */
    private void startLocation() {
        RegistActivity activity = RegistActivity.this;
        //请求定位权限
        //开始定位
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    Log.e("granted", granted + "");
                    if (granted) {
                        boolean isOpen = GpsUtil.isOPen(activity);
                        if (isOpen) {
                            // The form is saved to the statics first, so start() can bring the
                            // typed values back if this screen is launched again from the map.
                            name_static = nameEdit.getText().toString();
                            photo_static = photoEdit.getText().toString();
                            code_static = codeEdit.getText().toString();
                            shopname_static = shopnameEdit.getText().toString();
                            business_bstatic = business.getText().toString();
                            radioBoo_static = radioBoo;
                            event_static = event;
                            Log.e("site", "" + site);
                            Log.e("sitelat", "" + lat);
                            Log.e("sitelongitude", "" + longitude);
                            Intent intent = new Intent(RegistActivity.this, MapActivity.class);
                            intent.putExtra("site", site);
                            intent.putExtra("lat", lat);
                            intent.putExtra("longitude", longitude);
                            intent.putExtra("kind", "regist");
                            // Request code 3 is the one onActivityResult handles.
                            startActivityForResult(intent, 3);
                        } else {
                            Toaster.show("定位没开启，请开启定位，否则无法定位您的地址");
                        }
                    } else {
                        Toaster.show("没有定位权限，请开启定位，否则无法定位您的地址");
                    }
                }, throwable -> Toaster.show(throwable.getLocalizedMessage()));
    }

    /**
     * Only afterTextChanged does work; any edit re-evaluates the submit button's look.
     */
    public void editText(EditText mTextView) {
        mTextView.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButton();
            }
        });
    }

    /**
     * Hides messageTips on every call and changes only the background, so submit stays clickable;
     * submitClick performs the real checks. Shop name, address and business do not affect the
     * color.
     */
    public void changeButton() {
        messageTips.setVisibility(View.GONE);
        String name = nameEdit.getText().toString();
        String photo = photoEdit.getText().toString();
        String code = codeEdit.getText().toString();
        if (!StringUtils.isMobilePhone(photo) || TextUtils.isEmpty(name) || TextUtils.isEmpty(code) || !radioBoo) {
            submit.setBackground(getResources().getDrawable(R.drawable.codefalse_background90));
        } else {
            submit.setBackground(getResources().getDrawable(R.drawable.codetrue_background90));
        }
    }

    /**
     * A null intent is ignored, and only request code 3 is handled; it updates all five location
     * fields and shows the chosen site.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (intent != null) {
            switch (requestCode) {
                case 3:
                    site = intent.getExtras().getString("site");
                    address = intent.getExtras().getString("address");
                    regionId = intent.getExtras().getString("regionId");
                    lat = intent.getExtras().getString("lat");
                    longitude = intent.getExtras().getString("longitude");
                    Log.e("site", site);
                    Log.e("address", address);
                    shopaddEdit.setText(site);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Setting time to 0 and removing callbacks stops the countdown from posting to a destroyed
        // screen.
        time = 0;
        handler.removeCallbacks(myRunnale);
    }

    /**
     * Each saved string is applied once and then cleared, while the agreement state is always
     * applied from radioBoolean before changeButton recolors submit.
     */
    public void setText() {
        if (!TextUtils.isEmpty(nameString)) {
            nameEdit.setText(nameString);
            nameString = "";
        }
        if (!TextUtils.isEmpty(photoString)) {
            photoEdit.setText(photoString);
            photoString = "";
        }
        if (!TextUtils.isEmpty(codeString)) {
            codeEdit.setText(codeString);
            codeString = "";
        }
        if (!TextUtils.isEmpty(shopnameString)) {
            shopnameEdit.setText(shopnameString);
            shopnameString = "";
        }
        if (!TextUtils.isEmpty(businessString)) {
            business.setText(businessString);
            businessString = "";
        }

        radioBoo = radioBoolean;
        if (radioBoolean) {
            radio.setBackground(getResources().getDrawable(R.mipmap.radio_true));
        } else {
            radio.setBackground(getResources().getDrawable(R.mipmap.radio_false));
        }
        changeButton();
    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_regist;
    }
}
