package com.example.sjscshd;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.evbelor.lib.mt800.HPRTPrinterHelper;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.TimeEvent;
import com.example.sjscshd.utils.print.Bluetooth;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import backend.MerchantServer;
import butterknife.internal.DebouncingOnClickListener;
import cpcl.PrinterHelper;
import host.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend replacement runs on a free port of 127.0.0.1 and the app
 * is pointed at it, as the README's start does. Each test starts as the process would after a
 * fresh start (see isolate()), and the screens it opened through open(...) or controller(...)
 * are destroyed after it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed's merchant account. */
    protected static final String MOBILE = "13800138000";

    /** The seed's first shop of that account. */
    protected static final String SHOP_ID = "1001";

    protected MerchantServer server;

    /** The screens this test opened, in order. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        isolate();
        server = new MerchantServer();
        server.start(0);
        SourceManager.BASE_URL = server.baseUrl();
        Util.imageAdd = server.baseUrl() + "/";
    }

    /**
     * The screens are destroyed (they leave the EventBus, and their requests are dropped with
     * their lifecycle) and what they posted has run before the backend stops.
     */
    @After
    public void stopBackend() {
        try {
            for (int i = screens.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = screens.get(i);
                if (c.get().isDestroyed()) {
                    continue;
                }
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    c.destroy();
                }
            }
            idle();
        } finally {
            server.stop();
        }
    }

    /**
     * Each test has its own application, but one process keeps static state from test to test;
     * that is set back here.
     */
    private static void isolate() throws Exception {
        // ButterKnife's click listeners ignore clicks until a runnable posted by the last click
        // has run; Robolectric drops that runnable when a test ends.
        field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
        // Screens that earlier tests left open would still be subscribed to the global EventBus.
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
            ((Map<?, ?>) field(EventBus.class, name).get(EventBus.getDefault())).clear();
        }
        // The app's Bluetooth helper is one per process and keeps the application it was made with.
        field(Bluetooth.class, "bluetooth").set(null, null);
        // FileProvider keeps the roots it found first, which are directories of an earlier test.
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        // The printer stand-ins: nothing connected, nothing printed.
        PrinterHelper.portClose();
        PrinterHelper.PRINTED_PAGES.clear();
        NewDistributionOrdersActivity.connect = "-1";
        HPRTPrinterHelper.getInstance().disconnect();
        HPRTPrinterHelper.PRINTED_BITMAPS.clear();
    }

    private static Field field(Class<?> cls, String name) throws NoSuchFieldException {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(context());
    }

    /**
     * Consent given and logged in through the backend's own SMS code and login endpoints, with the
     * token and the first shop stored where the app reads them.
     */
    protected void signIn() throws Exception {
        OkHttpClient client = new OkHttpClient();
        client.newCall(new Request.Builder()
                .url(server.baseUrl() + "/message/smsBusiness/sendSmsCode?event=LOGIN&mobile=" + MOBILE).build())
                .execute().close();
        String body = "{\"cid\":\"\",\"mobile\":\"" + MOBILE + "\",\"smsCode\":\"" + server.lastSmsCode(MOBILE)
                + "\",\"smsEvent\":\"LOGIN\",\"userType\":\"MERCHANT\"}";
        try (Response response = client.newCall(new Request.Builder()
                .url(server.baseUrl() + "/user/oauth/simulatedlogin")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute()) {
            String token = new JsonParser().parse(response.body().string()).getAsJsonObject().get("data").getAsString();
            prefs().putSP("agree", "agree");
            prefs().putSP("tokey", token);
            prefs().putSP("shopId", SHOP_ID);
        }
    }

    // ------------------------------------------------------------------ screens

    /** Builds and shows a screen, which is destroyed after the test. */
    protected <T extends Activity> ActivityController<T> controller(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        screens.add(c);
        return c;
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** The screen that the intent names, as the system would start it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T open(Intent intent) {
        try {
            return open((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** What the system does with finished screens: destroy them (they leave the EventBus then). */
    protected void destroyFinished() {
        for (ActivityController<? extends Activity> c : screens) {
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
    }

    /** The next activity start the app asked for, from any screen, or null. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next activity start, which must be of this screen. */
    protected static Intent next(Class<? extends Activity> screen) {
        Intent intent = next();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The next start must open an agreement; the agreement it shows. */
    protected static Information nextAgreement() {
        return next(CommodityAgreementActivity.class).getParcelableExtra("INFORMATION");
    }

    /** The commodity tab's product list page, or null while the tab shows none. */
    protected static CommodityListFragment commodityPage(MainActivity a) {
        Fragment tab = a.getSupportFragmentManager().findFragmentByTag(String.valueOf(R.id.tab_commoditypage));
        return tab == null ? null : (CommodityListFragment) tab.getChildFragmentManager().findFragmentById(R.id.frameq);
    }

    /** The commodity tab's product list, or null while the tab shows none. */
    protected static ListView commodityList(MainActivity a) {
        CommodityListFragment page = commodityPage(a);
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.listview);
    }

    // ------------------------------------------------------------------ looper and user

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 10 s. */
    protected void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Waits until the value is the expected one (it may come with a later answer); a timeout fails as assertEquals. */
    protected void awaitEquals(Object expected, Callable<Object> actual) throws Exception {
        try {
            await(() -> expected.equals(actual.call()));
        } catch (AssertionError e) {
            assertEquals(expected, actual.call());
            throw e;
        }
    }

    /** Waits until the screen's texts meet the condition; a timeout tells what it shows. */
    protected void awaitTexts(Activity activity, Predicate<List<String>> condition) throws Exception {
        try {
            await(() -> condition.test(texts(activity)));
        } catch (AssertionError e) {
            throw new AssertionError("shown: " + texts(activity), e);
        }
    }

    /** Waits until the screen shows all these texts. */
    protected void awaitShown(Activity activity, String... wanted) throws Exception {
        awaitTexts(activity, shown -> shown.containsAll(Arrays.asList(wanted)));
    }

    /**
     * A tap that a listener takes; the looper then runs, as between two real taps (ButterKnife
     * ignores a second click until its posted re-enable has run).
     */
    protected static void click(View view) {
        assertTrue(view.performClick());
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** A tap on a view of the pop-up window that shows. */
    protected static void clickPopup(int id) {
        click(popup().getContentView().findViewById(id));
    }

    /** A finger drag of the slider's thumb to the given position (0..100); 0 and 100 end past the track's ends. */
    protected void slide(SeekBar seek, int to) throws Exception {
        await(() -> seek.getWidth() > 0);
        float width = seek.getWidth() - seek.getPaddingLeft() - seek.getPaddingRight();
        float from = seek.getPaddingLeft() + width * seek.getProgress() / seek.getMax();
        float x = to == seek.getMax() ? seek.getWidth() + 10 : to == 0 ? -10 : seek.getPaddingLeft() + width * to / seek.getMax();
        float y = seek.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (from + x) / 2, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        seek.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger dragging the view straight up or down from one height to another and letting go. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) / 4, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, toY, 0));
    }

    /** A date range picked in the time pop-up, in days from today. */
    protected static void pickRange(int fromDays, int toDays) {
        LocalDate from = LocalDate.now().plusDays(fromDays), to = LocalDate.now().plusDays(toDays);
        EventBusUtils.post(new TimeEvent(from.getYear(), from.getMonthValue(), from.getDayOfMonth(),
                to.getYear(), to.getMonthValue(), to.getDayOfMonth()));
    }

    /** A tap on the link of the text that shows this title. */
    protected static void tapLink(TextView view, String title) {
        Spanned text = (Spanned) view.getText();
        int at = text.toString().indexOf(title);
        text.getSpans(at, at + title.length(), ClickableSpan.class)[0].onClick(view);
    }

    // ------------------------------------------------------------------ what shows

    /** Every text the activity shows. */
    protected static List<String> texts(Activity activity) {
        return StartApp.texts(activity.getWindow().getDecorView());
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The latest pop-up window while it shows, else null. */
    protected static PopupWindow popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p : null;
    }

    /** The texts of the latest pop-up window while it shows, else none. */
    protected static List<String> popupTexts() {
        PopupWindow p = popup();
        return p == null ? Collections.emptyList() : StartApp.texts(p.getContentView());
    }

    /** The texts of each row the list's adapter gives (header and footer views included). */
    protected static List<List<String>> rows(AbsListView list) {
        List<List<String>> out = new ArrayList<>();
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            out.add(StartApp.texts(list.getAdapter().getView(k, null, list)));
        }
        return out;
    }

    /** The shown row of the list that shows this text. */
    protected static View row(Activity activity, int listId, String text) {
        ListView list = activity.findViewById(listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (StartApp.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The text of this view in each shown row that has it, top to bottom. */
    protected static List<String> column(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                out.add(view.getText().toString());
            }
        }
        return out;
    }

    @SafeVarargs
    protected static <T> List<T> list(T... items) {
        return Arrays.asList(items);
    }

    // ------------------------------------------------------------------ device

    protected static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** What the app's photo buttons ask for: camera, storage and phone state. */
    protected static void grantPhoto() {
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Location permission, with GPS on or off. */
    protected void gps(boolean on) {
        grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    /** Location permission, GPS on and a fix at this point, which the LocationManager then holds as the last one. */
    protected void locatedAt(double latitude, double longitude) {
        gps(true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
    }

    /** Bluetooth permitted and on, with the device of this address (a printer) as the one bonded device. */
    protected static BluetoothDevice bonded(String address) {
        grant(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        return device;
    }

    /** Notices already seen and today's reminder already given, so no pop-up covers the home tab. */
    protected void quiet() {
        prefs().putSP("notice", now());
        prefs().putSP(SHOP_ID + "data", day(0));
    }

    /** The date this many days from today, yyyy-MM-dd. */
    protected static String day(int offset) {
        return LocalDate.now().plusDays(offset).toString();
    }

    protected static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ------------------------------------------------------------------ backend

    /** The data of the backend's answer to a GET, with the stored token. */
    protected JsonElement get(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + path)
                .header("AuthorizationToken", prefs().getSP("tokey")).build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data");
        }
    }

    /** A file the backend serves, as the app's image URLs (Util.imageAdd + path) name it. */
    protected byte[] download(String path) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "/" + path).build())
                .execute()) {
            return response.body().bytes();
        }
    }

    /** The first object of the list whose key has this value, or null (also for no list). */
    protected static JsonObject find(JsonArray list, String key, String value) {
        if (list == null) {
            return null;
        }
        for (JsonElement e : list) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The same in one of the backend's top-level lists. */
    protected JsonObject find(String list, String key, String value) {
        return find(server.state().getAsJsonArray(list), key, value);
    }

    protected JsonObject shop(String id) {
        return found(find("shops", "shopId", id), "shop " + id);
    }

    /** An order of any shop. */
    protected JsonObject order(String id) {
        return ofAnyShop("orders", "id", id);
    }

    /** A product of any shop. */
    protected JsonObject product(String id) {
        return ofAnyShop("products", "productId", id);
    }

    private JsonObject ofAnyShop(String list, String key, String value) {
        for (JsonElement shop : server.state().getAsJsonArray("shops")) {
            JsonObject o = find(shop.getAsJsonObject().getAsJsonArray(list), key, value);
            if (o != null) {
                return o;
            }
        }
        throw new AssertionError("no " + value + " in " + list);
    }

    protected static JsonObject found(JsonObject o, String what) {
        if (o == null) {
            throw new AssertionError("no " + what);
        }
        return o;
    }
}
