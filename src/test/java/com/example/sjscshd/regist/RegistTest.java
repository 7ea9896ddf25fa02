/*
 * Drives the registration, map-picking, agreement, mobile-change and new-shop screens under
 * Robolectric and checks both what the screens show and what the test backend stores. Each flow
 * opens its first screen with open(), follows the next started screen with next(Class), and waits
 * with await() for asynchronous replies. Map screens are started for a result with request code 3
 * and answer with code 3. Their reply is passed back to the form by hand with receiveResult, or
 * simulated by stationPicked. Device position must be set with locatedAt before the address button
 * is clicked, and grantPhoto comes before any camera pick. Outcomes are read from toasts, view
 * visibility, the SMS codes the server recorded and the backend's merchants, applications and
 * shops.
 */
package com.example.sjscshd.regist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity;
import com.example.sjscshd.ui.activity.LoginActivity;
import com.example.sjscshd.ui.activity.RegistActivity;
import com.example.sjscshd.ui.activity.StartActivity;
import com.example.sjscshd.ui.activity.home.MapActivity;
import com.example.sjscshd.ui.activity.home.MapSearchActivity;
import com.example.sjscshd.ui.activity.home.RegistShopActivity;
import com.example.sjscshd.ui.activity.home.RegistShopPresenter;
import com.example.sjscshd.ui.activity.home.SwitchShopActivity;
import com.example.sjscshd.ui.activity.my.MySetActivity;
import com.example.sjscshd.ui.activity.my.NewPhotoActivity;
import com.example.sjscshd.utils.FileUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registering a merchant, picking a place on the map, reading an agreement, changing the mobile
 * number and applying for a new shop, and the rules they rest on.
 */
public class RegistTest extends AppTest {

    /**
     * An 11-digit number that passes the app's phone check; newMobileChecks expects merchant M1 to
     * keep MOBILE, so the two numbers must stay different.
     */
    private static final String NEW_MOBILE = "13912345678";

    // From the login screen, fill the form, get a code, pick the address through the map
    // search and submit; the merchant and its first shop application are stored.
    @Test
    public void registerMerchant() throws Exception {
        // Registration is reached only through the login screen's login_regist button, and
        // next(RegistActivity.class) checks that the click started it.
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.login_regist);
        RegistActivity regist = open(next(RegistActivity.class));
        assertTrue(texts(regist).contains("申请新商家"));
        type(regist, R.id.name, "李四");
        type(regist, R.id.photo, NEW_MOBILE);
        click(regist, R.id.code_button);
        await(() -> text(regist, R.id.code_button).equals("59秒后重发"));
        // The code typed is the one the server last recorded for this number, read only after the
        // button shows the countdown's first label.
        type(regist, R.id.code, server.lastSmsCode(NEW_MOBILE));
        type(regist, R.id.shopname, "李四水果店");
        type(regist, R.id.business, "水果蔬菜");
        // rel_radio is the agreement toggle; registChecksStopAtFirstFailure shows that a submit
        // without it toasts "请同意商家协议".
        click(regist, R.id.rel_radio);

        // The position is set before the address button is clicked, because that click opens the
        // map.
        locatedAt(30.290850, 120.212600);
        click(regist, R.id.site);
        ShadowActivity.IntentForResult toMap = shadowOf(regist).getNextStartedActivityForResult();
        // Request code 3 matches the result code the map replies with, in pickPlaceOnMap and in
        // stationPicked.
        assertEquals(3, toMap.requestCode);
        MapActivity map = open(toMap.intent);
        click(map, R.id.search_rel);
        MapSearchActivity search = open(next(MapSearchActivity.class));
        type(search, R.id.edit, "杭州");
        click(search, R.id.search);
        ListView tips = search.findViewById(R.id.listview);
        await(() -> tips.getAdapter().getCount() == 4);
        // Taps the second of the four tips; the stored application later carries its name 杭州站,
        // region 330102 and latitude 30.2434.
        tips.performItemClick(null, 1, 1);
        // After a pick from search, both map screens finish and the form comes back as a newly
        // started RegistActivity rather than as an activity result.
        assertTrue(map.isFinishing());
        assertTrue(search.isFinishing());

        // The screen comes back with the picked place and the form as it was left.
        RegistActivity back = open(next(RegistActivity.class));
        // The new form instance holds the picked place and also the shop name typed before the map
        // opened.
        assertEquals("杭州站", text(back, R.id.shopadd));
        assertEquals("李四水果店", text(back, R.id.shopname));
        click(back, R.id.submit);
        await(back::isFinishing);
        assertEquals("注册成功，请重新登录", ShadowToast.getTextOfLatestToast());

        // The merchant is found by its mobile, and its application is found by the merchant's id
        // stored as merchantId.
        JsonObject merchant = find("merchants", "mobile", NEW_MOBILE);
        assertEquals("李四", merchant.get("merchantName").getAsString());
        JsonObject application = find("applications", "merchantId", merchant.get("id").getAsString());
        assertEquals("李四水果店", application.get("shopName").getAsString());
        assertEquals("杭州站", application.get("address").getAsString());
        assertEquals("330102", application.get("regionId").getAsString());
        // The stored latitude is the picked tip's 30.2434, not the device's 30.290850.
        assertEquals("30.2434", application.get("latitude").getAsString());
        assertEquals("水果蔬菜", application.get("scope").getAsString());
    }

    // The map locates the device, marks the place and lists the tips near it; a tapped tip goes
    // back to the form with its name, full address, region and position.
    @Test
    public void pickPlaceOnMap() throws Exception {
        // The tip's lat and longitude come back as "30.256" and "120.164", matching this position
        // to three decimals.
        locatedAt(30.2560, 120.1641);
        RegistActivity regist = open(RegistActivity.class, new Intent());
        click(regist, R.id.site);
        ShadowActivity.IntentForResult toMap = shadowOf(regist).getNextStartedActivityForResult();
        // The extra kind tells the map which form asked; applyForNewShop expects "registshop"
        // instead.
        assertEquals("regist", toMap.intent.getStringExtra("kind"));
        MapActivity map = open(toMap.intent);
        ListView tips = map.findViewById(R.id.listview);
        // Only one tip is listed near this position, where the search for 杭州 listed four.
        await(() -> tips.getAdapter().getCount() == 1);
        View row = tips.getAdapter().getView(0, null, tips);
        assertEquals("湖滨银泰in77", ((TextView) row.findViewById(R.id.map_item_search_name)).getText().toString());
        assertEquals("浙江省杭州市上城区延安路258号", ((TextView) row.findViewById(R.id.map_item_search_address)).getText().toString());
        MapView mapView = map.findViewById(R.id.map);
        await(() -> !mapView.getMap().getMapScreenMarkers().isEmpty());
        // The first marker's snippet carries the tip's name.
        assertEquals("湖滨银泰in77", mapView.getMap().getMapScreenMarkers().get(0).getSnippet());

        tips.performItemClick(null, 0, 0);
        assertTrue(map.isFinishing());
        Intent picked = shadowOf(map).getResultIntent();
        assertEquals(3, shadowOf(map).getResultCode());
        // The address is the tip's full address followed directly by its name, with no separator
        // between them.
        assertEquals("浙江省杭州市上城区延安路258号湖滨银泰in77", picked.getStringExtra("address"));
        assertEquals("330102", picked.getStringExtra("regionId"));
        assertEquals("30.256", picked.getStringExtra("lat"));
        assertEquals("120.164", picked.getStringExtra("longitude"));
        // Robolectric does not deliver the map's result on its own; receiveResult hands the
        // captured intent back with code 3, and the form then shows the tip's name.
        shadowOf(regist).receiveResult(toMap.intent, 3, picked);
        assertEquals("湖滨银泰in77", text(regist, R.id.shopadd));
    }

    // Reading one agreement: the consent dialog, the registration grid and the settings screen
    // each open the tapped agreement, which shows its title, picture and text.
    @Test
    public void readAgreement() throws Exception {
        StartActivity start = open(StartActivity.class, new Intent());
        TextView consent = start.findViewById(R.id.start_dialog_text);
        // The consent text loads asynchronously, so tapping waits until the rule title is present.
        await(() -> consent.getText().toString().contains("《平台服务规则》"));
        tapLink(consent, "隐私政策");
        // nextAgreement() reads the agreement screen that the tapped link started.
        assertEquals("隐私政策", nextAgreement().title);

        RegistActivity regist = open(RegistActivity.class, new Intent());
        await(() -> texts(regist).contains("《平台服务规则》"));
        ((GridView) regist.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        assertEquals("平台服务规则", nextAgreement().title);

        MySetActivity set = open(MySetActivity.class, new Intent());
        TextView links = set.findViewById(R.id.start_dialog_text);
        await(() -> links.getText().toString().contains("商家入驻协议"));
        tapLink(links, "商家入驻协议");
        CommodityAgreementActivity agreement = open(next(CommodityAgreementActivity.class));
        assertTrue(texts(agreement).contains("商家入驻协议"));
        // The agreement body is checked through the last loadDataWithBaseURL call, so the text
        // reaches the WebView as HTML data rather than as a URL.
        String html = shadowOf((WebView) agreement.findViewById(R.id.web))
                .getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("结算周期为T+2"));
    }

    // Settings -> new number; a code sent to the new number changes the account's mobile.
    @Test
    public void changeMobile() throws Exception {
        // The change applies to the signed-in merchant M1, whose stored mobile is checked
        // afterwards.
        signIn();
        MySetActivity set = open(MySetActivity.class, new Intent());
        click(set, R.id.new_photo);
        NewPhotoActivity photo = open(next(NewPhotoActivity.class));
        assertTrue(texts(photo).contains("设置新手机号码"));
        type(photo, R.id.photoedit, NEW_MOBILE);
        click(photo, R.id.code);
        await(() -> text(photo, R.id.code).equals("59秒后重发"));
        type(photo, R.id.codeedit, server.lastSmsCode(NEW_MOBILE));
        click(photo, R.id.apply);
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // A popup stays open after the success toast.
        assertNotNull(popup());
        assertEquals(NEW_MOBILE, find("merchants", "id", "M1").get("mobile").getAsString());
        // The login user now answers with the new number.
        assertEquals(NEW_MOBILE, get("/user/oauth/loginuser").getAsJsonObject().get("mobile").getAsString());
    }

    // Switch shop -> register a shop; the address from the map, a licence photo from the
    // camera, and the new shop shows in the shop list.
    @Test
    public void applyForNewShop() throws Exception {
        signIn();
        SwitchShopActivity switchShop = open(SwitchShopActivity.class, new Intent());
        click(switchShop, R.id.register_shop);
        RegistShopActivity shop = open(next(RegistShopActivity.class));
        type(shop, R.id.shopname, "建国生鲜北站店");
        type(shop, R.id.range, "蔬菜水果");

        locatedAt(30.290850, 120.212600);
        // Photo permissions are granted before shop_site is clicked, as they are in
        // registShopChecks.
        grantPhoto();
        click(shop, R.id.shop_site);
        ShadowActivity.IntentForResult toMap = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals("registshop", toMap.intent.getStringExtra("kind"));
        MapActivity map = open(toMap.intent);
        ListView tips = map.findViewById(R.id.listview);
        await(() -> tips.getAdapter().getCount() == 1);
        tips.performItemClick(null, 0, 0);
        // The result code and intent are taken from the finished map itself, so whatever it
        // returned is passed back to the shop form.
        shadowOf(shop).receiveResult(toMap.intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The site button shows only the tip's name, while the stored address joins the full
        // address and that name.
        assertEquals("杭州东站", text(shop, R.id.shop_site));

        click(shop, R.id.license);
        PopupWindow picker = popup();
        click(picker.getContentView().findViewById(R.id.item_popupwindows_camera));
        // Choosing the camera dismisses the picker before the capture intent starts.
        assertFalse(picker.isShowing());
        ShadowActivity.IntentForResult camera = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 40×30 gray bitmap is returned in the "data" extra, the small-picture form of an
        // ACTION_IMAGE_CAPTURE reply.
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        shadowOf(shop).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ImageView license = shop.findViewById(R.id.license);
        // Submit waits until the licence view has a drawable, the sign that the photo has been
        // handled.
        await(() -> license.getDrawable() != null);
        click(shop, R.id.submit);
        await(() -> shop.findViewById(R.id.apply_success).getVisibility() == View.VISIBLE);

        JsonObject added = find("shops", "shopName", "建国生鲜北站店");
        assertEquals("M1", added.get("merchantId").getAsString());
        // Its id is its own: no seeded shop has it, so the backend finds this shop by it.
        assertSame(added, shop(added.get("shopId").getAsString()));
        assertEquals("浙江省杭州市上城区天城路1号杭州东站", added.get("address").getAsString());
        assertEquals("蔬菜水果", added.get("scope").getAsString());
        assertEquals("330102", added.get("regionId").getAsString());
        String licence = added.getAsJsonObject("licence").get("images").getAsString();
        // The backend's copy of the licence is byte-equal to license.jpg under FileUtils.SDPATH,
        // so the upload sent that saved file unchanged.
        byte[] saved = Files.readAllBytes(new File(FileUtils.SDPATH + "license.jpg").toPath());
        assertArrayEquals(saved, download(licence));

        SwitchShopActivity again = open(SwitchShopActivity.class, new Intent());
        // A fresh switch-shop screen fetches the list again, and the new shop is in it.
        await(() -> texts(again).contains("建国生鲜北站店"));
    }

    // The phone pattern, then the submit checks in order, each stopping the submit:
    // name, phone, code, shop name, address, scope, agreement; a wrong code gets the server's word.
    @Test
    public void registChecksStopAtFirstFailure() throws Exception {
        RegistActivity regist = open(RegistActivity.class, new Intent());
        View tips = regist.findViewById(R.id.message_tips);
        View codeTips = regist.findViewById(R.id.code_text);
        // 12345678901 has 11 digits but is refused: the tip shows and the server records no code
        // for it.
        type(regist, R.id.photo, "12345678901");
        click(regist, R.id.code_button);
        idle();
        assertEquals("请输入正确的手机号码", text(regist, R.id.message_tips));
        assertNull(server.lastSmsCode("12345678901"));

        // With every field empty, the general tip shows and the code tip stays hidden, so the name
        // check runs before the code check.
        click(regist, R.id.submit);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(View.GONE, codeTips.getVisibility());
        type(regist, R.id.name, "李四");
        // Ten digits still fails the phone check after a name is given.
        type(regist, R.id.photo, "1391234567");
        click(regist, R.id.submit);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals(View.GONE, codeTips.getVisibility());
        type(regist, R.id.photo, NEW_MOBILE);
        // With a valid phone but no code, the code tip takes over and the general tip hides.
        click(regist, R.id.submit);
        assertEquals(View.VISIBLE, codeTips.getVisibility());
        assertEquals(View.GONE, tips.getVisibility());
        // "000000" is not checked locally; with the address still missing, the general tip returns
        // and no toast is raised, so the address check stops the submit before any request.
        type(regist, R.id.code, "000000");
        type(regist, R.id.shopname, "李四水果店");
        type(regist, R.id.business, "水果蔬菜");
        click(regist, R.id.submit);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertNull(ShadowToast.getTextOfLatestToast());

        locatedAt(30.2434, 120.1823);
        click(regist, R.id.site);
        // stationPicked fills the address without opening the map.
        stationPicked(regist);
        click(regist, R.id.submit);
        assertEquals("请同意商家协议", ShadowToast.getTextOfLatestToast());
        click(regist, R.id.rel_radio);
        click(regist, R.id.submit);
        // Only after every local check passes does the server see the code, and it rejects the
        // wrong one; no merchant is stored.
        await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(regist.isFinishing());
        assertNull(find("merchants", "mobile", NEW_MOBILE));
    }

    // While the 60 s countdown runs the code button sends nothing; after it, it sends again.
    @Test
    public void codeCountdownRefusesSecondRequest() throws Exception {
        RegistActivity regist = open(RegistActivity.class, new Intent());
        type(regist, R.id.photo, NEW_MOBILE);
        click(regist, R.id.code_button);
        await(() -> text(regist, R.id.code_button).equals("59秒后重发"));
        String first = server.lastSmsCode(NEW_MOBILE);
        // After 30 of the 60 seconds the button still counts down, and a click during that time
        // leaves the last recorded code unchanged.
        idleFor(30);
        assertTrue(text(regist, R.id.code_button).endsWith("秒后重发"));
        click(regist, R.id.code_button);
        idle();
        assertEquals(first, server.lastSmsCode(NEW_MOBILE));
        // 31 more seconds, 61 in all, passes the 60-second countdown, and the label is back to
        // 获取验证码.
        idleFor(31);
        assertEquals("获取验证码", text(regist, R.id.code_button));
        click(regist, R.id.code_button);
        await(() -> text(regist, R.id.code_button).equals("59秒后重发"));
        // A second send yields a code different from the first.
        assertFalse(first.equals(server.lastSmsCode(NEW_MOBILE)));
    }

    // A bad number gets a tip on the code button and sends nothing; a bad number with a
    // code sends no change either; an empty code stops the change.
    @Test
    public void newMobileChecks() throws Exception {
        signIn();
        NewPhotoActivity photo = open(NewPhotoActivity.class, new Intent());
        // "1234" fails the phone check; the tip shows under phototext and no code is sent.
        type(photo, R.id.photoedit, "1234");
        click(photo, R.id.code);
        idle();
        assertEquals("请输入正确的手机号码", text(photo, R.id.phototext));
        assertNull(server.lastSmsCode("1234"));
        type(photo, R.id.codeedit, "123456");
        click(photo, R.id.apply);
        // With the bad number, apply opens no dialog even though a code is typed.
        assertNull(ShadowDialog.getLatestDialog());
        type(photo, R.id.photoedit, NEW_MOBILE);
        type(photo, R.id.codeedit, "");
        click(photo, R.id.apply);
        idle();
        // An empty code shows its tip without a toast, and M1 keeps MOBILE.
        assertEquals("请输入验证码", text(photo, R.id.codetext));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(MOBILE, find("merchants", "id", "M1").get("mobile").getAsString());
    }

    // The map needs GPS on; map search refuses an empty keyword and shows the no-result
    // view for a keyword no place matches.
    @Test
    public void mapChecks() throws Exception {
        // With GPS off, the address button toasts a warning and starts no screen.
        gps(false);
        RegistActivity regist = open(RegistActivity.class, new Intent());
        click(regist, R.id.site);
        assertEquals("定位没开启，请开启定位，否则无法定位您的地址", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        // The search screen is opened directly, with the kind a registration would pass.
        MapSearchActivity search = open(MapSearchActivity.class, new Intent().putExtra("kind", "regist"));
        click(search, R.id.search);
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        type(search, R.id.edit, "北京");
        click(search, R.id.search);
        // For this keyword the no-result view shows and the list is hidden.
        await(() -> search.findViewById(R.id.no_search).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, search.findViewById(R.id.listview).getVisibility());
    }

    // The toasts come in order and stop the submit; uploading a file that does not
    // exist gets the server's refusal and leaves the licence missing.
    @Test
    public void registShopChecks() throws Exception {
        signIn();
        RegistShopActivity shop = open(RegistShopActivity.class, new Intent());
        click(shop, R.id.submit);
        // Each toast names the first missing field in order: name, address, scope, licence.
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());
        type(shop, R.id.shopname, "建国生鲜北站店");
        click(shop, R.id.submit);
        assertEquals("请选择店铺地址", ShadowToast.getTextOfLatestToast());
        locatedAt(30.2434, 120.1823);
        grantPhoto();
        click(shop, R.id.shop_site);
        stationPicked(shop);
        click(shop, R.id.submit);
        assertEquals("请输入经营范围", ShadowToast.getTextOfLatestToast());
        type(shop, R.id.range, "蔬菜水果");
        click(shop, R.id.submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());

        // upImage is called directly with a path to a file that was never written; the toast it
        // gets back leaves the licence unset, so the next submit still asks for it.
        presenterOf(shop).upImage(FileUtils.SDPATH + "no-such-licence.jpg");
        await(() -> "请选择要上传的文件".equals(ShadowToast.getTextOfLatestToast()));
        click(shop, R.id.submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        assertNull(find("shops", "shopName", "建国生鲜北站店"));
    }

    // ------------------------------------------------------------------ helpers

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The map answers the screen's request with 杭州站. */
    private static void stationPicked(Activity activity) {
        // Consumes the next started-for-result intent, so it must follow the address click; it
        // replies with code 3 and the extras a picked place carries: site, address, regionId, lat
        // and longitude.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 3, new Intent()
                .putExtra("site", "杭州站").putExtra("address", "上城区环城东路1号杭州站")
                .putExtra("regionId", "330102").putExtra("lat", "30.2434").putExtra("longitude", "120.1823"));
    }

    private static RegistShopPresenter presenterOf(RegistShopActivity activity) throws Exception {
        // mPresenter is declared on the activity's direct superclass, so this lookup depends on
        // that class hierarchy.
        Field f = activity.getClass().getSuperclass().getDeclaredField("mPresenter");
        f.setAccessible(true);
        return (RegistShopPresenter) f.get(activity);
    }
}
