package com.example.sjscshd.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ListView;

import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.SearchActivity;
import com.example.sjscshd.ui.activity.StartActivity;
import com.example.sjscshd.ui.fragment.HomePageFragment;
import com.google.gson.JsonObject;
import com.igexin.sdk.GTIntentService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import host.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push messages: the Getui stand-in hands a message to DemoIntentService, which opens the
 * push screen (SearchActivity) in the foreground or shows a notification in the background that
 * enters through StartActivity and MainActivity; the push screen acts on each trigger type against
 * the backend replacement.
 */
public class PushTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn();
        appIs(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
    }

    // ------------------------------------------------------------------ jobs

    /** In the foreground a message opens the push screen with its content (17: a general notice). */
    @Test
    public void foregroundMessageOpensPushScreen() throws Exception {
        String data = message("17", SHOP_ID, 0, "店铺通知", "西街店明日休息，请确认营业日设置。");
        push(data);
        assertTrue(notifications().isEmpty());
        Intent started = next(SearchActivity.class);
        assertEquals(data, started.getStringExtra("content"));
        SearchActivity s = open(started);
        assertEquals(list("店铺通知", "西街店明日休息，请确认营业日设置。", "确认"), texts(s));
        click(s.findViewById(R.id.dialog_false));
        assertTrue(s.isFinishing());
        assertNull(next());
    }

    /** In the background it is a notification; its tap enters through StartActivity, and MainActivity hands it on. */
    @Test
    public void backgroundMessageNotifiesAndMainHandsItOn() throws Exception {
        appIs(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        String data = message("17", SHOP_ID, 0, "店铺通知", "西街店明日休息，请确认营业日设置。");
        push(data);
        assertNull(next());
        List<Notification> shown = notifications();
        assertEquals(1, shown.size());
        assertEquals("店铺通知", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("西街店明日休息，请确认营业日设置。", shown.get(0).extras.getString(Notification.EXTRA_TEXT));

        Intent tapped = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(StartActivity.class.getName(), tapped.getComponent().getClassName());
        StartActivity start = open(tapped);
        idleFor(2);
        assertTrue(start.isFinishing());
        open(next(MainActivity.class));
        Intent search = next(SearchActivity.class);
        assertEquals(data, search.getStringExtra("content"));
        assertEquals("", StartActivity.json);
        assertTrue(texts(open(search)).contains("西街店明日休息，请确认营业日设置。"));
    }

    /** In the background, the JSON content of 13 and 9 reads as text made of the fields their screen shows. */
    @Test
    public void backgroundJsonContentReadsAsText() throws Exception {
        appIs(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        push(message("13", SHOP_ID, 0, "订单已达上限", limitContent("建国生鲜东门店")));
        push(message("9", SHOP_ID, 903, "异常订单", abnormalContent("")));
        List<String> shown = new ArrayList<>();
        for (Notification n : notifications()) shown.add(n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(2, shown.size());
        assertTrue(shown.containsAll(list("今日订单已到达最大值，可能会出现异常情况订单。是否要把[建国生鲜东门店]店铺设置为休息状态？",
                "建国生鲜东门店-黄心土豆商品异常，异常原因：缺斤少两")));
    }

    /** A tap on a notification the push SDK showed opens MainActivity. */
    @Test
    public void notificationTapOpensMain() {
        Robolectric.buildIntentService(DemoIntentService.class, new Intent(GTIntentService.ACTION_NOTIFICATION_CLICKED)
                .putExtra(GTIntentService.EXTRA_TITLE, "店铺通知").putExtra(GTIntentService.EXTRA_CONTENT, "营业日提醒"))
                .create().handleIntent();
        Intent started = next(MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
    }

    /** 11: "到店查看" switches to the message's shop and opens the commodity tab on the sold-out product. */
    @Test
    public void soldOutOpensThatShopsProduct() throws Exception {
        prefs().putSP("shopId", "1002");
        SearchActivity s = pushed(message("11", SHOP_ID, 1004, "商品售罄", "您的商品【赣南脐橙】今日库存已售罄，请及时补充库存。"));
        assertEquals(list("商品售罄", "您的商品【赣南脐橙】今日库存已售罄，请及时补充库存。", "关闭", "到店查看"), texts(s));
        click(s.findViewById(R.id.dialog_true));
        assertTrue(s.isFinishing());
        assertEquals(SHOP_ID, prefs().getSP("shopId"));
        Intent main = next(MainActivity.class);
        assertEquals("2", main.getStringExtra("search"));

        MainActivity a = open(main);
        assertTrue(a.findViewById(R.id.tab_commoditypage).isSelected());
        await(() -> commodityList(a) != null && commodityList(a).getAdapter() != null);
        ListView lv = commodityList(a);
        assertEquals(1, lv.getAdapter().getCount() - lv.getFooterViewsCount());
        List<String> row = StartApp.texts(lv.getAdapter().getView(0, null, lv));
        assertTrue(row.toString(), row.containsAll(list("赣南脐橙", "已售罄")));
    }

    /** 13 for the shop shown: "休息" opens the home tab's status popup, which rests the shop. */
    @Test
    public void orderLimitOnCurrentShopOpensStatusPopup() throws Exception {
        quiet();
        SearchActivity s = pushed(message("13", SHOP_ID, 0, "订单已达上限", limitContent("建国生鲜东门店")));
        assertEquals(list("今日订单已到达最大值，可能会出现异常情况订单。是否要把[建国生鲜东门店]店铺设置为休息状态？", "休息", "再考虑"), texts(s));
        click(s.findViewById(R.id.dialog_false));
        assertTrue(s.isFinishing());

        MainActivity a = open(next());
        await(() -> popupTexts().containsAll(list("店铺当前状态为", "营业中", "休息")));
        assertEquals("", HomePageFragment.search);
        clickPopup(R.id.dialog_true);
        assertTrue(popupTexts().contains("客户无法下单，确认休息吗？"));
        clickPopup(R.id.dialog_true);
        await(() -> shop(SHOP_ID).get("status").getAsInt() == 1);
        await(() -> text(a, R.id.home_business_text).equals("休息中"));
    }

    /** 13 for another shop: "休息" rests that shop through the backend; "再考虑" only closes. */
    @Test
    public void orderLimitRestsAnotherShop() throws Exception {
        prefs().putSP("shopId", "1002");
        String data = message("13", SHOP_ID, 0, "订单已达上限", limitContent("建国生鲜东门店"));
        SearchActivity later = pushed(data);
        click(later.findViewById(R.id.dialog_true));
        assertTrue(later.isFinishing());
        idle();
        assertEquals(0, shop(SHOP_ID).get("status").getAsInt());

        SearchActivity s = pushed(data);
        click(s.findViewById(R.id.dialog_false));
        await(() -> "店铺休息中...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shop(SHOP_ID).get("status").getAsInt());
        assertEquals("1002", prefs().getSP("shopId"));
        assertNull(next());
    }

    /** 16: "上传" takes a photo, uploads it and supplies it to the asked-for certificate. */
    @Test
    public void quarantineCertificateSupplied() throws Exception {
        SearchActivity s = pushed(message("16", SHOP_ID, 30001, "检疫证件补录", "请补充猪前腿肉的检疫证件"));
        assertEquals(list("请补充猪前腿肉的检疫证件", "关闭", "上传"), texts(s));
        takePhoto(s);
        await(s::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        JsonObject request = quarantineRequest("30001");
        assertEquals("1", request.get("status").getAsString());
        assertTrue(request.get("image").getAsString().startsWith("files/upload/"));
    }

    /** 9: an abnormal order is shown with its reason, description and date; only "好的" is offered. */
    @Test
    public void abnormalOrderShown() throws Exception {
        SearchActivity s = pushed(message("9", SHOP_ID, 0, "异常订单",
                abnormalContent("分拣中心复称少0.3斤")));
        assertEquals(list("异常订单", "建国生鲜东门店-黄心土豆商品异常", "异常原因：", "缺斤少两", "分拣中心复称少0.3斤",
                "2024-05-01 18:20:00", "详情请查看异常订单", "好的"), texts(s));
        assertEquals(View.GONE, s.findViewById(R.id.dialog_true).getVisibility());
        click(s.findViewById(R.id.dialog_false));
        assertTrue(s.isFinishing());
        assertNull(next());

        // Without a description its line stays hidden.
        SearchActivity bare = pushed(message("9", SHOP_ID, 0, "异常订单", abnormalContent("")));
        assertEquals(View.GONE, bare.findViewById(R.id.lin2).getVisibility());
        assertFalse(texts(bare).contains(""));
    }

    // ------------------------------------------------------------------ rules

    /** A message without payload bytes opens nothing and notifies nothing, in either state. */
    @Test
    public void messageWithoutPayloadDoesNothing() {
        push(null);
        appIs(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
        push(null);
        assertNull(next());
        assertTrue(notifications().isEmpty());
    }

    /** 11 without a token only closes; a type the screen does not handle keeps the layout's buttons, which close. */
    @Test
    public void soldOutWithoutTokenAndUnknownTypeOnlyClose() throws Exception {
        prefs().putSP("tokey", "");
        prefs().putSP("shopId", "1002");
        SearchActivity s = pushed(message("11", SHOP_ID, 1004, "商品售罄", "您的商品【赣南脐橙】今日库存已售罄，请及时补充库存。"));
        click(s.findViewById(R.id.dialog_true));
        assertTrue(s.isFinishing());
        assertNull(next());
        assertEquals("1002", prefs().getSP("shopId"));

        SearchActivity other = pushed(message("5", SHOP_ID, 0, "其他", "未知消息"));
        assertEquals(list("关闭", "确定"), texts(other));
        click(other.findViewById(R.id.dialog_true));
        assertTrue(other.isFinishing());
        assertNull(next());
    }

    /** 16 for a certificate request the server does not know: its message is shown and the screen stays open. */
    @Test
    public void quarantineForUnknownRequestStaysOpen() throws Exception {
        SearchActivity s = pushed(message("16", SHOP_ID, 39999, "检疫证件补录", "请补充检疫证件"));
        takePhoto(s);
        await(() -> "检疫证件补充记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(s.isFinishing());
        assertEquals("", quarantineRequest("30001").get("image").getAsString());
    }

    // ------------------------------------------------------------------ helpers

    /** The app's process as the activity manager reports it. */
    private void appIs(int importance) {
        RunningAppProcessInfo info = new RunningAppProcessInfo(context().getPackageName(), 1, null);
        info.importance = importance;
        shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(info));
    }

    /** The push SDK hands a transmitted message's bytes to the app's intent service. */
    private void push(String data) {
        Intent intent = new Intent(context(), DemoIntentService.class)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, data == null ? null : data.getBytes());
        Robolectric.buildIntentService(DemoIntentService.class, intent).create().handleIntent();
    }

    /** Pushes the message in the foreground and shows the push screen it opens. */
    private SearchActivity pushed(String data) {
        push(data);
        return open(next());
    }

    /**
     * A message as the push server sends it: title, content and a payload that is itself JSON. It
     * is written in ASCII (\\u escapes), as the app decodes the bytes with the platform charset.
     */
    private static String message(String type, String shopId, long businessId, String title, String content) {
        JsonObject payload = new JsonObject();
        payload.addProperty("triggerType", type);
        payload.addProperty("shopId", shopId);
        payload.addProperty("businessId", businessId);
        JsonObject m = new JsonObject();
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("payload", payload.toString());
        StringBuilder out = new StringBuilder();
        for (char c : m.toString().toCharArray()) {
            out.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return out.toString();
    }

    private static String limitContent(String shopName) {
        JsonObject c = new JsonObject();
        c.addProperty("shopName", shopName);
        return c.toString();
    }

    private static String abnormalContent(String description) {
        JsonObject c = new JsonObject();
        c.addProperty("shopName", "建国生鲜东门店");
        c.addProperty("productName", "黄心土豆");
        c.addProperty("reason", "缺斤少两");
        c.addProperty("description", description);
        c.addProperty("date", "2024-05-01 18:20:00");
        c.addProperty("distributeOrderId", "D0903");
        return c.toString();
    }

    /** "上传", with the permissions granted, then the camera's picture handed back. */
    private void takePhoto(SearchActivity s) {
        grantPhoto();
        click(s.findViewById(R.id.dialog_true));
        clickPopup(R.id.item_popupwindows_camera);
        ShadowActivity.IntentForResult camera = shadowOf(s).getNextStartedActivityForResult();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.intent.getAction());
        shadowOf(s).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private JsonObject quarantineRequest(String id) {
        return found(find(shop(SHOP_ID).getAsJsonArray("quarantineRequests"), "id", id), "quarantine request " + id);
    }
}
