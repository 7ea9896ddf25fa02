package com.example.sjscshd;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.Util;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import java.util.concurrent.Callable;

import backend.MerchantServer;
import butterknife.internal.DebouncingOnClickListener;
import host.StartApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend replacement runs on a free port of 127.0.0.1 and the app
 * is pointed at it, as the README's start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed's merchant account. */
    protected static final String MOBILE = "13800138000";

    /** The seed's first shop of that account. */
    protected static final String SHOP_ID = "1001";

    protected MerchantServer server;

    /**
     * Besides, ButterKnife's click listeners ignore clicks until a runnable posted by the last click
     * has run; Robolectric drops that runnable when a test ends, so the flag is set back here.
     */
    @Before
    public void startBackend() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = new MerchantServer();
        server.start(0);
        SourceManager.BASE_URL = server.baseUrl();
        Util.imageAdd = server.baseUrl() + "/";
    }

    @After
    public void stopBackend() {
        server.stop();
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

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 10 s. */
    protected void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            Thread.sleep(20);
        }
    }

    /** Every text the activity shows. */
    protected static List<String> texts(Activity activity) {
        return StartApp.texts(activity.getWindow().getDecorView());
    }
}
