package com.example.sjscshd.home;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.home.EvaluationCenterActivity;
import com.example.sjscshd.ui.activity.home.InformationCenterActivity;
import com.example.sjscshd.ui.activity.home.SwitchShopActivity;
import com.example.sjscshd.ui.activity.home.SystemActivity;
import com.example.sjscshd.ui.activity.home.code.ZxingActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersActivity;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.igexin.sdk.PushManager;
import com.journeyapps.barcodescanner.BarcodeResult;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Collections;
import java.util.List;

import host.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab and the licence check: notices, banners, red dots, the daily
 * reminder, open/rest, switching shop, shelf QR binding, the message centre and the update, each
 * reached from the home tab as the app opens it, against the backend replacement.
 */
public class HomeTest extends AppTest {

    private ActivityController<MainActivity> home;

    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    // The notices scroll in the ticker, the window ones pop up, and a tapped item opens the message centre.
    @Test
    public void noticesInTickerAndPopUp() throws Exception {
        prefs().putSP(SHOP_ID + "data", day(0));
        MainActivity a = openHome();
        await(() -> ticker(a).startsWith("春节期间"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lin).getVisibility());
        await(() -> popupTexts().contains("确定"));
        assertTrue(popupTexts().contains("春节期间配送时间调整为每日8:00-12:00，请各商家提前备货。"));
        assertFalse(popupTexts().contains("自下月起平台服务费率调整为5%，结算周期不变。"));
        clickPopup(R.id.dialog_true);
        assertNull(popup());
        assertFalse(prefs().getSP("notice").isEmpty());

        idleFor(4);
        assertEquals("自下月起平台服务费率调整为5%，结算周期不变。", ticker(a));
        a.findViewById(R.id.adtext).performClick();
        next(InformationCenterActivity.class);
    }

    // After a visit only window notices that started since (SP "notice") pop up, and a later visit shows none.
    @Test
    public void noticePopUpGate() throws Exception {
        prefs().putSP(SHOP_ID + "data", day(0));
        prefs().putSP("notice", day(-1) + " 12:00:00");
        JsonArray notices = server.state().getAsJsonArray("notices");
        notices.add(notice("21", day(0) + " 00:00:00", 1, "今日起暂停接单一天的商家请提前设置休息。"));
        notices.add(notice("22", day(0) + " 00:00:01", 0, "今日不弹窗的公告。"));
        openHome();
        await(() -> popupTexts().contains("确定"));
        assertTrue(popupTexts().contains("今日起暂停接单一天的商家请提前设置休息。"));
        assertFalse(popupTexts().contains("春节期间配送时间调整为每日8:00-12:00，请各商家提前备货。"));
        clickPopup(R.id.dialog_true);
        home.pause().stop().destroy();

        MainActivity b = openHome();
        await(() -> ticker(b).startsWith("今日不弹窗的公告"));
        assertNull(popup());
    }

    // A banner opens SystemActivity with the article's image, title and HTML.
    @Test
    public void bannerOpensArticle() throws Exception {
        quiet();
        MainActivity a = openHome();
        ViewGroup banners = a.findViewById(R.id.home_rule);
        await(() -> banners.getChildCount() == 4);
        banners.getChildAt(3).performClick();
        Intent intent = next(SystemActivity.class);
        SystemActivity article = open(SystemActivity.class, intent);
        assertTrue(texts(article).contains("新商家开店指南"));
        assertTrue(shadowOf((android.webkit.WebView) article.findViewById(R.id.web)).getLastLoadDataWithBaseURL()
                .data.contains("第一步：完善店铺信息与营业日。"));
    }

    // Red dots for abnormal orders, after-sale orders and evaluations, each opening its list and marking it seen.
    @Test
    public void redDotsOpenTheirLists() throws Exception {
        quiet();
        MainActivity a = openHome();
        await(() -> visible(a, R.id.abnormal_event_spot) && visible(a, R.id.aftermarket_text_spot)
                && visible(a, R.id.commodity_evaluation_spot));

        a.findViewById(R.id.abnormal_event).performClick();
        Intent abnormal = next(HistoricalOrdersActivity.class);
        assertEquals(2, abnormal.getIntExtra("state", 0));
        assertTrue(prefs().getSP(SHOP_ID + "exceptionData").startsWith(SHOP_ID + "," + day(0)));
        idle();
        a.findViewById(R.id.aftermarket_text).performClick();
        assertEquals(3, next().getIntExtra("state", 0));
        idle();
        a.findViewById(R.id.commodity_evaluation).performClick();
        next(EvaluationCenterActivity.class);
    }

    // A dot is hidden when its total is "0", as it is once the orders were seen.
    @Test
    public void redDotHiddenAtZero() throws Exception {
        quiet();
        MainActivity a = openHome();
        await(() -> visible(a, R.id.abnormal_event_spot));
        a.findViewById(R.id.abnormal_event).performClick();
        home.pause().resume();
        await(() -> !visible(a, R.id.abnormal_event_spot));
        assertTrue(visible(a, R.id.aftermarket_text_spot));
    }

    // The daily reminder of today's orders and items; "查看" opens the distribution list.
    @Test
    public void dailyReminderOpensDistributionList() throws Exception {
        prefs().putSP("notice", now());
        MainActivity a = openHome();
        await(() -> popupTexts().contains("查看"));
        assertEquals("您共有4份订单，共计10件商品。请查看", String.join("", popupTexts().subList(0, 6)));
        assertEquals(day(0), prefs().getSP(SHOP_ID + "data"));
        clickPopup(R.id.dialog_true);
        next(DistributionOrdersActivity.class);
    }

    // The reminder comes once a day, and not at all on a day without orders.
    @Test
    public void dailyReminderOncePerDayAndNotWithoutOrders() throws Exception {
        prefs().putSP("notice", now());
        MainActivity a = openHome();
        await(() -> popupTexts().contains("查看"));
        clickPopup(R.id.dialog_false);
        shop(SHOP_ID).addProperty("shopName", "东门店");
        home.pause().resume();
        await(() -> text(a, R.id.shop).equals("东门店"));
        idle();
        assertNull(popup());

        // The next day: the shop's orders for today were all cancelled.
        prefs().putSP(SHOP_ID + "data", day(-1));
        for (JsonObject order : objects(shop(SHOP_ID).getAsJsonArray("orders"))) {
            if (order.get("freightDate").getAsString().equals(day(0))) order.addProperty("status", 11);
        }
        home.pause().resume();
        await(() -> prefs().getSP(SHOP_ID + "data").equals(day(0)));
        idle();
        assertNull(popup());
    }

    // The badge switches the shop to resting and back, each after its confirmation.
    @Test
    public void shopRestsAndOpens() throws Exception {
        quiet();
        MainActivity a = openHome();
        await(() -> text(a, R.id.home_business_text).equals("营业中"));
        a.findViewById(R.id.business).performClick();
        assertEquals(list("店铺当前状态为", "营业中", "休息"), popupTexts());
        clickPopup(R.id.dialog_true);
        assertTrue(popupTexts().contains("客户无法下单，确认休息吗？"));
        clickPopup(R.id.dialog_true);
        await(() -> text(a, R.id.home_business_text).equals("休息中"));
        assertEquals(1, shop(SHOP_ID).get("status").getAsInt());

        idle();
        a.findViewById(R.id.business).performClick();
        assertEquals(list("店铺当前状态为", "休息中", "营业"), popupTexts());
        clickPopup(R.id.dialog_true);
        assertTrue(popupTexts().contains("客户才能下单"));
        clickPopup(R.id.dialog_true);
        await(() -> text(a, R.id.home_business_text).equals("营业中"));
        assertEquals(0, shop(SHOP_ID).get("status").getAsInt());
    }

    // A change the server does not report as done ("1") fails; a closed shop cannot change.
    @Test
    public void statusChangeFailsOrIsRefused() throws Exception {
        quiet();
        MainActivity a = openHome();
        await(() -> text(a, R.id.home_business_text).equals("营业中"));
        // Set to resting elsewhere meanwhile: the server changes nothing and answers "0".
        shop(SHOP_ID).addProperty("status", 1);
        a.findViewById(R.id.business).performClick();
        clickPopup(R.id.dialog_true);
        clickPopup(R.id.dialog_true);
        await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("营业中", text(a, R.id.home_business_text));

        shop(SHOP_ID).addProperty("status", 2);
        home.pause().resume();
        await(() -> text(a, R.id.home_business_text).equals("店铺关闭"));
        idle();
        a.findViewById(R.id.business).performClick();
        idle();
        assertEquals("店铺已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(popup());
        assertEquals(2, shop(SHOP_ID).get("status").getAsInt());
    }

    // "切换门店" lists the shops; a tapped one becomes the home tab's shop.
    @Test
    public void switchShop() throws Exception {
        quiet();
        prefs().putSP("1002data", day(0));
        MainActivity a = openHome();
        await(() -> text(a, R.id.shop).equals("建国生鲜东门..."));
        Intent intent = fromMenu(a, R.id.switch_shop, SwitchShopActivity.class);

        home.pause();
        SwitchShopActivity shops = open(SwitchShopActivity.class, intent);
        ListView list = shops.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null);
        assertEquals(list(list("建国生鲜东门店", "营业中"), list("建国生鲜西街店", "休息中")), rows(list));
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertTrue(shops.isFinishing());
        assertEquals("1002", prefs().getSP("shopId"));

        home.resume();
        await(() -> text(a, R.id.shop).equals("建国生鲜西街...") && text(a, R.id.home_business_text).equals("休息中"));
    }

    // A main screen recreated (after a rotation) shows one tab page, not a new one over the restored one.
    @Test
    public void recreatedMainScreenShowsOneTabPage() throws Exception {
        quiet();
        openHome();
        home.recreate();
        await(() -> !text(home.get(), R.id.shop).isEmpty());
        int pages = 0;
        for (Fragment page : home.get().getSupportFragmentManager().getFragments()) {
            if (page.getId() == android.R.id.tabcontent) {
                pages++;
            }
        }
        assertEquals(1, pages);
    }

    // "二维码签收" binds the scanned shelf slot, shows it and closes.
    @Test
    public void scanBindsShelfSlot() throws Exception {
        quiet();
        MainActivity a = openHome();
        Intent intent = fromMenu(a, R.id.code_sign, ZxingActivity.class);

        ZxingActivity scanner = open(ZxingActivity.class, intent);
        idle();
        scan(scanner, "SHELF-A-1-1");
        await(() -> text(scanner, R.id.success_bottom_num).equals("A架-1-1"));
        assertTrue(visible(scanner, R.id.success));
        assertEquals(SHOP_ID, shelf("SHELF-A-1-1").get("shopId").getAsString());
        await(scanner::isFinishing);
    }

    // Occupied, bound elsewhere (token), not printed and already bound each lead where the code says.
    @Test
    public void scanAnswersLeadWhereCodeSays() throws Exception {
        ZxingActivity scanner = open(ZxingActivity.class, null);
        idle();
        // Another shop's slot: a notice, then scanning goes on.
        scan(scanner, "SHELF-A-1-2");
        await(() -> popupTexts().contains("该格子已被其他店铺占用，请扫描其他格子"));
        clickPopup(R.id.leftButton);
        assertTrue(visible(scanner, R.id.message));
        assertFalse(scanner.isFinishing());

        // This shop holds another slot: "解绑" frees it and scanning goes on.
        shelf("SHELF-B-2-3").addProperty("shopId", SHOP_ID);
        scan(scanner, "SHELF-A-1-1");
        await(() -> popupTexts().contains("本店铺已绑定其他格子，是否解绑后重新绑定？"));
        assertEquals(list("本店铺已绑定其他格子，是否解绑后重新绑定？", "解绑", "在想想"), popupTexts());
        clickPopup(R.id.leftButton);
        await(() -> shelf("SHELF-B-2-3").get("shopId").getAsString().isEmpty() && popup() == null);
        assertTrue(visible(scanner, R.id.message));

        // A packed order without its ticket: on to the tickets tab.
        for (JsonObject line : objects(order("D1001").getAsJsonArray("lines"))) line.addProperty("hasPrePacket", "1");
        scan(scanner, "SHELF-A-1-1");
        await(() -> popupTexts().contains("您有订单未打小票，请先打印小票"));
        clickPopup(R.id.leftButton);
        Intent tickets = next(NewDistributionOrdersActivity.class);
        assertEquals(2, tickets.getIntExtra("kind", 0));
        assertTrue(scanner.isFinishing());
        assertTrue(shelf("SHELF-A-1-1").get("shopId").getAsString().isEmpty());

        // The slot is already this shop's: on to the packing tab.
        shelf("SHELF-A-1-1").addProperty("shopId", SHOP_ID);
        destroyFinished();
        ZxingActivity again = open(ZxingActivity.class, null);
        await(() -> text(again, R.id.success_bottom_num).equals("A架-1-1"));
        scan(again, "SHELF-A-1-1");
        await(() -> popupTexts().contains("该格子已绑定本店铺，请继续完成配货"));
        clickPopup(R.id.leftButton);
        assertEquals(1, next().getIntExtra("kind", 0));
        assertTrue(again.isFinishing());
    }

    // The message centre lists the notices that have started, then the merchant's messages.
    @Test
    public void messageCentre() throws Exception {
        quiet();
        MainActivity a = openHome();
        Intent intent = fromMenu(a, R.id.message_centre, InformationCenterActivity.class);

        InformationCenterActivity centre = open(InformationCenterActivity.class, intent);
        ListView list = centre.findViewById(R.id.listview);
        await(() -> footer(list).equals("--  到底了  --"));
        List<List<String>> rows = rows(list);
        assertEquals(6, rows.size());
        assertEquals(list("公告", "春节期间配送安排"), rows.get(0).subList(0, 2));
        assertEquals(list("公告", "结算规则更新"), rows.get(1).subList(0, 2));
        assertEquals(list("消息", "商品售罄"), rows.get(2).subList(0, 2));
        assertEquals(list("消息", "异常订单"), rows.get(3).subList(0, 2));
        assertEquals(list("消息", "店铺通知"), rows.get(4).subList(0, 2));
    }

    // A full page offers more, a pull-up loads the next one, and a short page ends the list.
    @Test
    public void messagePagingStopsAtShortPage() throws Exception {
        JsonArray messages = server.state().getAsJsonArray("messages");
        for (int k = 0; k < 32; k++) {
            messages.add(JsonParser.parseString("{\"id\":\"" + (600 + k) + "\",\"merchantId\":\"M1\",\"shopId\":\"1001\","
                    + "\"title\":\"订单提醒" + k + "\",\"subtitle\":\"\",\"content\":\"新订单\",\"hasRead\":\"0\","
                    + "\"createTime\":\"" + day(-3) + " 10:" + (10 + k) + ":00\"}"));
        }
        InformationCenterActivity centre = open(InformationCenterActivity.class, null);
        ListView list = centre.findViewById(R.id.listview);
        await(() -> footer(list).equals("--  上滑加载更多  -- "));
        assertEquals(2 + 20, list.getAdapter().getCount() - 1);

        // The next page has 15 of the 35 messages: fewer than asked for, so it is the last.
        pullUp(centre);
        await(() -> footer(list).equals("--  到底了  --"));
        assertEquals(2 + 35, list.getAdapter().getCount() - 1);
    }

    // A newer version is offered; "升级" asks for storage, downloads it from the backend and installs it.
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        quiet();
        MainActivity a = openHome();
        await(() -> shownDialog("发现新版本1.0.1") != null);
        Dialog offer = shownDialog("发现新版本1.0.1");
        offer.findViewById(R.id.rl_dialog_confirm).performClick();
        assertFalse(offer.isShowing());

        ShadowActivity.PermissionsRequest ask = shadowOf(a).getLastRequestedPermission();
        assertEquals(list(Manifest.permission.WRITE_EXTERNAL_STORAGE), list(ask.requestedPermissions));
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});

        await(() -> dialogTexts(ShadowDialog.getLatestDialog()).contains("安装应用需要打开未知来源权限，请去设置中开启权限"));
        File apk = new File(a.getExternalFilesDir(null), "sj3cshd.apk");
        assertEquals("sjscshd 1.0.1 package", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_confirm).performClick();
        // On a device the app's files dir lies in external storage, which FileProvider's
        // external-path names; Robolectric keeps them apart. (FileProvider finds its roots on
        // first use, after this; AppTest empties its cache before each test.)
        ShadowEnvironment.setExternalStorageDirectory(apk.getParentFile().getParentFile().getParentFile().getParentFile().toPath());
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());

        shadowOf(context().getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(a).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = next();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("sjscsfd", install.getData().getAuthority());
    }

    // A forced update cannot be dismissed, and "取消" leaves the app.
    @Test
    public void forcedUpdateCancelExits() throws Exception {
        server.state().getAsJsonArray("appReleases").add(JsonParser.parseString("{\"id\":13,\"version\":\"1.0.2\","
                + "\"description\":\"安全更新\",\"isForcedUpdate\":1,\"pkgUrl\":\"files/app/sjscshd-1.0.1.apk\",\"type\":1}"));
        quiet();
        openHome();
        await(() -> shownDialog("强制更新1.0.2") != null);
        Dialog forced = shownDialog("强制更新1.0.2");
        assertFalse(shadowOf(forced).isCancelable());
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            forced.findViewById(R.id.rl_dialog_cancel).performClick();
            fail("the app did not exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
    }

    // The push client id is sent, and a licence expired over 30 days ago is flagged.
    @Test
    public void pushIdSentAndLicenceChecked() throws Exception {
        prefs().putSP("shopId", "1002");
        prefs().putSP("1002data", day(0));
        prefs().putSP("notice", now());
        openHome();
        JsonObject merchant = server.state().getAsJsonArray("merchants").get(0).getAsJsonObject();
        String cid = PushManager.getInstance().getClientid(context());
        await(() -> popupTexts().contains("营业执照即将到期，请联系您的商服经理上传新的营业执照")
                && merchant.get("cid").getAsString().equals(cid));
        assertEquals(Build.MODEL, merchant.get("machineType").getAsString());
        clickPopup(R.id.dialog_true);
        assertNull(popup());
    }

    // ---------------------------------------------------------------- helpers

    /** Opens MainActivity (home tab) and waits until the shop is shown. */
    private MainActivity openHome() throws Exception {
        home = controller(MainActivity.class, null);
        MainActivity a = home.get();
        await(() -> !text(a, R.id.shop).isEmpty());
        return a;
    }

    /** An item of the home tab's "+" menu, which must open this screen; the intent that opens it. */
    private static Intent fromMenu(MainActivity a, int item, Class<? extends Activity> screen) {
        a.findViewById(R.id.home_add).performClick();
        clickPopup(item);
        return next(screen);
    }

    /** Hands a scanned text to the scanner page the way the camera's decoder does. */
    private static void scan(ZxingActivity scanner, String text) throws Exception {
        Field f = ZxingActivity.class.getDeclaredField("captureManager");
        f.setAccessible(true);
        Object manager = f.get(scanner);
        Method returnResult = manager.getClass().getDeclaredMethod("returnResult", BarcodeResult.class);
        returnResult.setAccessible(true);
        returnResult.invoke(manager, new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null));
    }

    /** A finger scrolling the list to its end, then dragging it up past the end and letting go. */
    private static void pullUp(Activity activity) {
        ListView list = activity.findViewById(R.id.listview);
        for (int k = 0; k < 100 && list.canScrollVertically(1); k++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        drag(activity.findViewById(R.id.spring), 400, 0);
    }

    private static String footer(ListView list) {
        if (list.getAdapter() == null || list.getFooterViewsCount() == 0) return "";
        List<List<String>> rows = rows(list);
        return String.join("", rows.get(rows.size() - 1));
    }

    private static String ticker(MainActivity a) {
        return ((TextView) ((android.widget.TextSwitcher) a.findViewById(R.id.adtext)).getCurrentView()).getText().toString();
    }

    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The showing dialog with this text, or null. */
    private static Dialog shownDialog(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && dialogTexts(d).contains(text)) return d;
        }
        return null;
    }

    private static List<String> dialogTexts(Dialog d) {
        return d == null ? Collections.emptyList() : StartApp.texts(d.getWindow().getDecorView());
    }

    private JsonObject shelf(String qr) {
        return found(find("shelves", "qrCodeContent", qr), "shelf " + qr);
    }

    private static List<JsonObject> objects(JsonArray arr) {
        List<JsonObject> out = new java.util.ArrayList<>();
        arr.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    private static JsonObject notice(String id, String start, int window, String content) {
        JsonObject n = new JsonObject();
        n.addProperty("id", id);
        n.addProperty("sendToType", "0");
        n.addProperty("title", "公告" + id);
        n.addProperty("subtitle", "");
        n.addProperty("content", content);
        n.addProperty("startDate", start);
        n.addProperty("endDate", "");
        n.addProperty("openWindow", window);
        n.addProperty("createTime", start);
        return n;
    }
}
