/*
 * Covers self-delivery and order history: the delivery list, the order detail, the photo screen
 * and the proof screen, then the history list with its tabs, date range and search. setUp signs
 * in, grants photo permission and turns GPS on before each test. Tests open activities with
 * intents, click through them, and read the stored order back with order to see what the server
 * recorded. The photo screen accepts a shot only after createSurface has raised its preview
 * surface and locatedAt has set a position. deliver posts the same confirm request directly, so
 * the list and proof tests can start from a delivered order without the camera.
 */
package com.example.sjscshd.delivery;

import android.app.Activity;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.ui.activity.order.DeliveryMessageResultActivity;
import com.example.sjscshd.ui.activity.order.DeliveryOrderActivity;
import com.example.sjscshd.ui.activity.order.DeliveryOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersActivity;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.TakePhotoActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import host.StartApp;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Self-delivery and order history against the backend replacement. The
 * camera is Robolectric's Camera shadow, the surface is created through the SurfaceView's holder
 * callbacks, and the position is the last known fix of Android's LocationManager, which the AMap
 * stand-in reports.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class DeliveryTest extends AppTest {

    /** Near 黄龙体育中心 in the AMap stand-in's place list. */
    private static final double LAT = 30.2679, LNG = 120.1326;
    /**
     * Both the photo screen's site_text and the stored delivery log must equal this place,
     * resolved from LAT and LNG.
     */
    private static final String PLACE = "杭州市西湖区黄龙路1号";

    @Before
    public void setUp() throws Exception {
        signIn();
        grantPhoto();
        // GPS stays on unless a test turns it off, as locationOffIsRefused does.
        gps(true);
    }

    /** Today's self-delivery orders with their state, and the row buttons. */
    @Test
    public void deliveryListShowsOrdersToDeliver() throws Exception {
        // D1003's window ends in under an hour (by 23:59 at the latest, so that it stays today's order).
        LocalTime now = LocalTime.now(), end = now.isAfter(LocalTime.of(23, 29)) ? LocalTime.of(23, 59) : now.plusMinutes(30);
        // freightTime holds "00:00~HH:mm". At 10:00, for example, it becomes "00:00~10:30", and
        // the row then shows a countdown that matches 还有N分钟.
        order("D1003").addProperty("freightTime", "00:00~" + end.format(DateTimeFormatter.ofPattern("HH:mm")));
        DeliveryOrderActivity list = open(DeliveryOrderActivity.class, new Intent());
        awaitShown(list, "孙阿姨", "周先生");
        List<String> shown = texts(list);
        // The phone number is masked in the row, and the list ends with its footer line.
        assertTrue(shown.containsAll(Arrays.asList("D1003", "135****7777", "学院路36号6幢101", "未完成", "开始配送", "--  到底了  --")));
        assertTrue(text(row(list, R.id.listview, "D1003"), R.id.cycling_time).matches("还有\\d+分钟"));
        assertFalse(shown.contains("李女士"));

        // The left button dials the customer's full number. The right button opens the order
        // detail with the order id.
        click(row(list, R.id.listview, "D1003").findViewById(R.id.left));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13566667777", dial.getDataString());

        click(row(list, R.id.listview, "D1003").findViewById(R.id.right));
        assertEquals("D1003", next(DeliveryOrderMessageActivity.class).getStringExtra("id"));
    }

    /** The order's confirm, then the photo taken where the phone is, uploaded and confirmed. */
    @Test
    public void deliveryConfirmedWithGeotaggedPhoto() throws Exception {
        DeliveryOrderMessageActivity message = open(DeliveryOrderMessageActivity.class, new Intent().putExtra("id", "D1003"));
        awaitShown(message, "孙阿姨", "上海青", "盒装土鸡蛋", "放门口");
        click(message.findViewById(R.id.confirm));
        // Confirming closes the detail and passes the order id to the next screen as
        // distributeOrderId.
        assertTrue(message.isFinishing());
        Intent next = next();
        assertEquals("D1003", next.getStringExtra("distributeOrderId"));

        // The position is set before the photo screen opens, so the screen can resolve the place
        // name on start.
        locatedAt(LAT, LNG);
        TakePhotoActivity camera = open(TakePhotoActivity.class, next);
        await(() -> text(camera, R.id.site_text).equals(PLACE));
        createSurface(camera);
        // The first press takes the photo and shows the retake button. The second press uploads it
        // and confirms the delivery.
        click(camera.findViewById(R.id.photo_button));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.again_photo).getVisibility());
        click(camera.findViewById(R.id.photo_button));

        // Status 6 is the value the confirm stores, and the later tests also read it as the
        // delivered state.
        await(() -> order("D1003").get("status").getAsInt() == 6);
        JsonObject log = order("D1003").getAsJsonObject("deliveryLog");
        assertEquals(PLACE, log.get("address").getAsString());
        assertEquals(String.valueOf(LAT), log.get("latitude").getAsString());
        // The uploaded photo is saved under files/upload with a numeric name and can be downloaded
        // back with content.
        assertTrue(log.get("image").getAsString().matches("files/upload/\\d+\\.jpg"));
        assertTrue(download(log.get("image").getAsString()).length > 0);
        await(camera::isFinishing);
        assertEquals("确认送达", ShadowToast.getTextOfLatestToast());
        // After the toast, the photo screen returns to the delivery list.
        next(DeliveryOrderActivity.class);
    }

    /** A delivered order's proof (time, photo, place) opened from its row. */
    @Test
    public void deliveryProofOfADeliveredOrder() throws Exception {
        // The delivery is confirmed over HTTP, so this test starts with a delivered order.
        deliver("D1003");
        DeliveryOrderActivity list = open(DeliveryOrderActivity.class, new Intent());
        awaitShown(list, "孙阿姨", "查看详情");
        click(row(list, R.id.listview, "D1003").findViewById(R.id.right));
        Intent next = next();
        assertEquals("6", next.getStringExtra("state"));

        DeliveryMessageResultActivity result = open(DeliveryMessageResultActivity.class, next);
        awaitShown(result, "孙阿姨", PLACE);
        String created = order("D1003").getAsJsonObject("deliveryLog").get("createTime").getAsString();
        // Characters 5 to 15 of createTime are shown. For a "yyyy-MM-dd HH:mm:ss" value, that is
        // the month, day, hour and minute.
        assertEquals(created.substring(5, 16), text(result, R.id.service_data));
        assertTrue(texts(result).containsAll(Arrays.asList("D1003", "上海青", "3.50", "24.00")));
    }

    /** Rule: after its delivery an order leaves the orders to deliver and shows as delivered, after them. */
    @Test
    public void deliveredOrderMovesToTheDeliveredOnes() throws Exception {
        // A controller is used so that the list can be paused and resumed later in the test.
        ActivityController<DeliveryOrderActivity> controller = controller(DeliveryOrderActivity.class, new Intent());
        DeliveryOrderActivity list = controller.get();
        awaitShown(list, "孙阿姨");
        awaitRows(list, "D1003", "D1004");
        assertTrue(StartApp.texts(row(list, R.id.listview, "D1003")).contains("开始配送"));

        deliver("D1003");
        // Resuming reloads the list, which now sorts the delivered D1003 after D1004.
        controller.pause().resume();
        awaitRows(list, "D1004", "D1003");
        List<String> row = StartApp.texts(row(list, R.id.listview, "D1003"));
        String received = order("D1003").get("receivedTime").getAsString();
        assertTrue(row.containsAll(Arrays.asList("已送达", "查看详情", received.substring(5, 16))));
        assertFalse(row.contains("开始配送"));
    }

    /** Rule: no photo before the position is known; a retake returns to the live preview. */
    @Test
    public void photoRefusedBeforeLocationIsKnown() throws Exception {
        TakePhotoActivity camera = open(TakePhotoActivity.class,
                new Intent().putExtra("distributeOrderId", "D1003").putExtra("id", "D1003"));
        createSurface(camera);
        // idle lets the start-up location attempt finish, so the shutter press meets a screen that
        // has no position yet.
        idle();
        click(camera.findViewById(R.id.photo_button));
        assertEquals("请稍等，还未获取到定位信息", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, camera.findViewById(R.id.again_photo).getVisibility());

        locatedAt(LAT, LNG);
        // refresh asks for the position again after locatedAt has set it.
        click(camera.findViewById(R.id.refresh));
        await(() -> text(camera, R.id.site_text).equals(PLACE));
        click(camera.findViewById(R.id.photo_button));
        assertEquals(View.VISIBLE, camera.findViewById(R.id.again_photo).getVisibility());
        // A retake puts the shutter back into preview mode (tag "false") and shows the delete
        // button. Nothing is sent, so the status stays 1.
        click(camera.findViewById(R.id.again_photo));
        assertEquals("false", camera.findViewById(R.id.photo_button).getTag());
        assertEquals(View.VISIBLE, camera.findViewById(R.id.delete).getVisibility());
        assertEquals(1, order("D1003").get("status").getAsInt());
    }

    /** Rule: with location turned off, the confirm offers the settings and the photo screen closes. */
    @Test
    public void locationOffIsRefused() throws Exception {
        gps(false);
        DeliveryOrderMessageActivity message = open(DeliveryOrderMessageActivity.class, new Intent().putExtra("id", "D1003"));
        awaitShown(message, "孙阿姨");
        click(message.findViewById(R.id.confirm));
        // Confirming with location off shows a popup. Its dialog_true opens the location settings
        // and keeps the detail screen open.
        assertTrue(popupTexts().contains("您未打开位置定位功能，将无法完"));
        clickPopup(R.id.dialog_true);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, next().getAction());
        assertFalse(message.isFinishing());

        TakePhotoActivity camera = open(TakePhotoActivity.class,
                new Intent().putExtra("distributeOrderId", "D1003").putExtra("id", "D1003"));
        // The photo screen finishes at once when location is off, and explains why in a toast.
        assertTrue(camera.isFinishing());
        assertEquals("定位没开启，请开启定位，否则无法定位您的地址", ShadowToast.getTextOfLatestToast());
    }

    /** The history with its three tab counts, and a row opening the order. */
    @Test
    public void historyListsOrdersAndOpensOne() throws Exception {
        // The state extra picks the tab that opens; state 2 later opens the abnormal tab.
        HistoricalOrdersActivity history = open(HistoricalOrdersActivity.class, new Intent().putExtra("state", 1));
        awaitShown(history, "吴先生", "钱女士");
        // Each tab's count comes with its own answer.
        awaitEquals("8", () -> text(history, R.id.all_text_num));
        awaitEquals("1", () -> text(history, R.id.abnormal_event_text_num));
        awaitEquals("1", () -> text(history, R.id.drawback_text_num));
        assertTrue(texts(history).containsAll(Arrays.asList("D0904", "取消支付", "已完成", "已支付，待备货")));

        // const_look opens the detail with the order id under the key "ID", not "id".
        click(row(history, R.id.list, "D0903").findViewById(R.id.const_look));
        assertEquals("D0903", next(HistoryOrderMessageActivity.class).getStringExtra("ID"));
    }

    /** Rule: a chosen date range narrows all three tabs; a search looks past the range; back restores it. */
    @Test
    public void dateRangeAndSearchNarrowTheHistory() throws Exception {
        HistoricalOrdersActivity history = open(HistoricalOrdersActivity.class, new Intent());
        awaitShown(history, "吴先生");

        // pickRange takes day offsets from today. −2 to −1 keeps two orders, newest first.
        pickRange(-2, -1);
        await(() -> text(history, R.id.all_text_num).equals("2"));
        awaitRows(history, "D0903", "D0902");
        pickRange(-10, -4);
        await(() -> text(history, R.id.all_text_num).equals("1"));
        awaitEquals("0", () -> text(history, R.id.abnormal_event_text_num));
        awaitRows(history, "D0904");
        LocalDate from = LocalDate.now().minusDays(10), to = LocalDate.now().minusDays(4);
        // The range label uses zero-padded dates joined by " - ".
        assertEquals(from.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")) + " - "
                + to.format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")), text(history, R.id.time));

        // his_rel opens the search bar. An empty search still returns the rows of the chosen
        // range.
        click(history.findViewById(R.id.his_rel));
        click(history.findViewById(R.id.search_rel));
        awaitRows(history, "D0904");
        ((EditText) history.findViewById(R.id.search_edit)).setText("赵");
        // A name search ignores the range and finds orders from outside it. It also hides the tab
        // bar lin.
        click(history.findViewById(R.id.search_rel));
        awaitRows(history, "D1002", "D0903");
        assertEquals(View.GONE, history.findViewById(R.id.lin).getVisibility());

        // back leaves the search and brings back both the range result and the tab bar.
        click(history.findViewById(R.id.back));
        awaitRows(history, "D0904");
        assertEquals(View.VISIBLE, history.findViewById(R.id.lin).getVisibility());
    }

    /** Rule: the abnormal and after-sale tabs list only their orders, with their badges. */
    @Test
    public void abnormalAndAfterSaleFilters() throws Exception {
        HistoricalOrdersActivity history = open(HistoricalOrdersActivity.class, new Intent().putExtra("state", 2));
        awaitRows(history, "D0903");
        assertEquals(View.VISIBLE, row(history, R.id.list, "D0903").findViewById(R.id.completion_abnormal).getVisibility());

        // The after-sale tab shows only D0902, with the after-sale badge instead of the completion
        // badge.
        click(history.findViewById(R.id.drawback));
        awaitRows(history, "D0902");
        View row = row(history, R.id.list, "D0902");
        assertEquals(View.VISIBLE, row.findViewById(R.id.completion_aftermarket).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.completion_finish).getVisibility());

        click(history.findViewById(R.id.all));
        // Returning to all shows every one of the eight orders again.
        await(() -> rowIds(history).size() == 8);
    }

    /** An order's lines with its after-sale reason, refund and voucher images, and an abnormal order's record. */
    @Test
    public void orderDetailWithAfterSaleAndAbnormality() throws Exception {
        HistoryOrderMessageActivity detail = open(HistoryOrderMessageActivity.class, new Intent().putExtra("ID", "D0902"));
        awaitShown(detail, "D0902", "钱女士", "137****8888", "红富士苹果", "苹果有磕碰", "已退款", "￥6.80");
        ViewGroup vouchers = detail.findViewById(R.id.voucher_image);
        assertEquals(2, vouchers.getChildCount());
        // Tapping the second voucher swaps the detail for the image viewer, whose counter reads
        // 2/2. back1 restores the detail.
        click(vouchers.getChildAt(1).findViewById(R.id.image1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.two_rel).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.one_rel).getVisibility());
        assertEquals("2/2", text(detail, R.id.number));
        click(detail.findViewById(R.id.back1));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.one_rel).getVisibility());

        HistoryOrderMessageActivity abnormal = open(HistoryOrderMessageActivity.class, new Intent().putExtra("ID", "D0903"));
        // The abnormal record lists its type, finding and handling, and numbers its entries, as
        // the "2、" prefix shows.
        awaitShown(abnormal, "缺斤少两", "分拣中心复称少0.3斤", "已按差额退款给客户", "2、");
    }

    // ------------------------------------------------------------------ helpers

    private void awaitRows(Activity activity, String... ids) throws Exception {
        // On a timeout, the failure is rethrown with the rows actually shown.
        try {
            await(() -> rowIds(activity).equals(Arrays.asList(ids)));
        } catch (AssertionError e) {
            throw new AssertionError("rows: " + rowIds(activity), e);
        }
    }

    /** The order ids of the rows shown, top to bottom. */
    private static List<String> rowIds(Activity activity) {
        // The history keeps its rows in R.id.list and the delivery list in R.id.listview. Each
        // row's order id is read from delivery_number.
        return column(activity.findViewById(activity instanceof HistoricalOrdersActivity ? R.id.list : R.id.listview),
                R.id.delivery_number);
    }

    /** The preview surface comes up, as Android reports it to the holder's callbacks. */
    private static void createSurface(TakePhotoActivity camera) {
        SurfaceView surface = camera.findViewById(R.id.surface);
        SurfaceHolder holder = surface.getHolder();
        // Calling surfaceCreated on each callback registered with the shadow's holder does what
        // Android does when the preview surface appears.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
    }

    /** Delivery confirmed for the order as the photo screen does it, through the backend. */
    private void deliver(String id) throws Exception {
        // The body is built by string concatenation and sends latitude and longitude as strings,
        // with a fixed image path.
        String body = "{\"address\":\"" + PLACE + "\",\"latitude\":\"" + LAT + "\",\"longitude\":\"" + LNG
                + "\",\"image\":\"files/img/proof.jpg\",\"distributeOrderId\":\"" + id + "\"}";
        // The request carries the token saved at sign-in under "tokey". try-with-resources closes
        // the response.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(server.baseUrl() + "/distribute/Log/merchant/confirmReached")
                .header("AuthorizationToken", prefs().getSP("tokey"))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            // The test requires code 0 in the answer.
            assertTrue(response.body().string().contains("\"code\":0"));
        }
    }
}
