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

import java.util.List;
import java.util.concurrent.Callable;

import backend.MerchantServer;
import host.StartApp;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the backend replacement runs on a free port of 127.0.0.1 and the app
 * is pointed at it, as the README's start does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The seed's merchant account. */
    protected static final String MOBILE = "13800000001";

    protected MerchantServer server;

    @Before
    public void startBackend() throws Exception {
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
