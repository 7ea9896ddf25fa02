/*
 * Robolectric tests that drive the app's start-up screens end to end against a local server. Each
 * test opens activities through the AppTest helpers and uses `await`, `idle` and `idleFor` to let
 * asynchronous work land before asserting. Results are checked three ways: in the views, in the
 * stored preferences (`prefs()`), and in the server's JSON state or its record of the last SMS
 * code. `started` reads and empties the queue of started intents, so each check sees only what was
 * started since the previous one.
 */
package com.example.sjscshd.start;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.maps.MapsInitializer;
import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.core.App;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity;
import com.example.sjscshd.ui.activity.LoginActivity;
import com.example.sjscshd.ui.activity.NoLoginActivity;
import com.example.sjscshd.ui.activity.StartActivity;
import com.example.sjscshd.ui.activity.my.MySetActivity;
import com.example.sjscshd.utils.Toaster;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.igexin.sdk.PushManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The start of the app: SDK set-up, consent, SMS login, the home tab, the read-me screen and
 * logout, and the login rules they rest on.
 */
public class StartTest extends AppTest {

    // App.onCreate sets up the SDKs and the injection graph.
    @Test
    public void appSetsUpSdksAndInjection() {
        // The cast and `assertSame` both need the test's application context to be the `App`
        // instance and `App.mContext` to point at that same object.
        App app = (App) context();
        assertSame(app, App.mContext);
        assertNotNull(app.getAppComponent().getSourceManager());
        assertTrue(MapsInitializer.isPrivacyAgreed());
        // `idle()` runs the main looper so the posted toast is shown before ShadowToast is asked
        // for it.
        Toaster.show("欢迎");
        idle();
        assertEquals("欢迎", ShadowToast.getTextOfLatestToast());
    }

    // Declining takes two taps and closes; agreeing stores it and goes on to login.
    @Test
    public void consentDialog() throws Exception {
        // The dialog text is filled in after the activity opens, so the test waits for a policy
        // title before comparing the whole sentence.
        StartActivity declined = open(StartActivity.class, new Intent());
        TextView text = declined.findViewById(R.id.start_dialog_text);
        await(() -> text.getText().toString().contains("《隐私政策》"));
        assertEquals("您可阅读《商家入驻协议》，《隐私政策》和《平台服务规则》了解详细信息。如果您同意，请点击下面按钮开始接受我们的服务。",
                text.getText().toString());
        // One clickable span is expected per document title. The span at index 1 must open
        // CommodityAgreementActivity, and checking it with `started` also empties the intent
        // queue.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(3, links.length);
        links[1].onClick(text);
        assertTrue(started(CommodityAgreementActivity.class));
        // The first tap on `no_agree` only relabels the button and swaps in the warning text; the
        // activity stays open.
        TextView noAgree = declined.findViewById(R.id.no_agree);
        click(noAgree);
        assertEquals("退出应用", noAgree.getText().toString());
        assertEquals("进入应用前，您需先同意《商家入驻协议》，《隐私政策》和《平台服务规则》，否则将退出应用。", text.getText().toString());
        assertFalse(declined.isFinishing());
        // The second tap closes the screen. The consent key stays unset, which `getSP` reports as
        // an empty string.
        noAgree.performClick();
        assertTrue(declined.isFinishing());
        assertEquals("", prefs().getSP("agree"));

        // A fresh StartActivity: tapping agree stores the flag at once, but the move to login is
        // delayed. `idleFor(2)` lets that delayed start run before it is checked.
        StartActivity agreed = open(StartActivity.class, new Intent());
        agreed.findViewById(R.id.agree).performClick();
        assertEquals("agree", prefs().getSP("agree"));
        idleFor(2);
        assertTrue(started(LoginActivity.class));
        assertTrue(agreed.isFinishing());
    }

    // With consent stored, a saved token goes to MainActivity.
    @Test
    public void startWithTokenGoesToMain() throws Exception {
        signIn();
        StartActivity start = open(StartActivity.class, new Intent());
        // `List.contains` matches whole strings, so this asserts that no view's text is exactly
        // "同意".
        assertFalse(texts(start).contains("同意"));
        idleFor(2);
        assertTrue(started(MainActivity.class));
    }

    // Send for a code, log in with phone and code, go to MainActivity.
    @Test
    public void loginWithSmsCode() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_phone)).setText(MOBILE);
        // The button label turns into the countdown only after the send request succeeds, so
        // waiting for "59秒后重发" also guarantees the server has issued a code to read back.
        login.findViewById(R.id.login_code_button).performClick();
        TextView codeButton = login.findViewById(R.id.login_code_button);
        await(() -> codeButton.getText().toString().equals("59秒后重发"));
        ((EditText) login.findViewById(R.id.login_code)).setText(server.lastSmsCode(MOBILE));
        login.findViewById(R.id.login_submit).performClick();
        // Login finishes the screen asynchronously; `started` is checked only once it is
        // finishing.
        await(login::isFinishing);
        assertTrue(started(MainActivity.class));
        assertFalse(prefs().getSP("tokey").isEmpty());
        // The first merchant in the server state is taken to be the one that logged in; login must
        // record the push client id and a login time on it.
        JsonObject merchant = server.state().getAsJsonArray("merchants").get(0).getAsJsonObject();
        assertEquals(PushManager.getInstance().getClientid(context()), merchant.get("cid").getAsString());
        assertFalse(merchant.get("loginTime").getAsString().isEmpty());
    }

    // A wrong code gets the server's message and no login.
    @Test
    public void wrongSmsCodeShowsServerMessage() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.login_phone)).setText(MOBILE);
        login.findViewById(R.id.login_code_button).performClick();
        await(() -> server.lastSmsCode(MOBILE) != null);
        // The wrong code is picked so it can never equal the real one: for example, a sent
        // "482913" gives "000000", and a sent "000000" gives "111111".
        String wrong = server.lastSmsCode(MOBILE).equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.login_code)).setText(wrong);
        idle();
        login.findViewById(R.id.login_submit).performClick();
        // The toast text is the server's refusal message; the token must stay unset and the screen
        // open.
        await(() -> "验证码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", prefs().getSP("tokey"));
        assertFalse(login.isFinishing());
    }

    // The screen refuses an empty or malformed phone number itself.
    @Test
    public void badPhoneRefusedByScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        TextView tips = login.findViewById(R.id.login_phone_tips);
        // With no phone entered, the screen itself writes the tip and no request is sent.
        login.findViewById(R.id.login_code_button).performClick();
        assertEquals("请输入正确的手机号码", tips.getText().toString());
        idle();
        ((EditText) login.findViewById(R.id.login_phone)).setText("2380013800");
        ((EditText) login.findViewById(R.id.login_code)).setText("123456");
        login.findViewById(R.id.login_submit).performClick();
        assertEquals("请输入正确的手机号码", tips.getText().toString());
        idle();
        // No code recorded for either number shows that neither the send nor the login request
        // reached the server.
        assertNull(server.lastSmsCode(MOBILE));
        assertNull(server.lastSmsCode("2380013800"));
        assertFalse(login.isFinishing());
        assertEquals("", prefs().getSP("tokey"));
    }

    // The read-me screen, opened by an explicit intent, shows the MERCHANT_READ_ME text and leads to login.
    @Test
    public void noLoginShowsReadMe() throws Exception {
        NoLoginActivity noLogin = open(NoLoginActivity.class, new Intent());
        TextView content = noLogin.findViewById(R.id.text_content);
        // The read-me text arrives asynchronously; the test waits for its opening words, then
        // compares the full text.
        await(() -> content.getText().toString().startsWith("登录后即可管理店铺"));
        assertEquals("登录后即可管理店铺：查看今日订单、采购、配货与配送，调整商品库存与价格，查看资金结算。", content.getText().toString());
        noLogin.findViewById(R.id.text_head).performClick();
        assertTrue(started(LoginActivity.class));
        assertTrue(noLogin.isFinishing());
    }

    // The home tab shows the current shop of the shop list and its statistics.
    @Test
    public void homeShowsShopAndStatistics() throws Exception {
        signIn();
        // Clearing the stored shop id makes MainActivity pick the shop from the shop list and
        // write its id back, which the last assertion checks against `SHOP_ID`.
        prefs().putSP("shopId", "");
        MainActivity main = open(MainActivity.class, new Intent());
        TextView monthMoney = main.findViewById(R.id.month_order_money);
        // The "¥" prefix on the month total marks the statistics as loaded.
        await(() -> monthMoney.getText().toString().startsWith("¥"));
        // The expected figures come from the same endpoint the screen reads, so the test does not
        // depend on the server's numbers.
        JsonObject stats = get("/order/api/wallet/day/getShopIndexStatistic/" + SHOP_ID).getAsJsonObject();
        List<String> texts = texts(main);
        assertTrue(texts.contains("建国生鲜东门..."));
        assertTrue(texts.contains("营业中"));
        // For example, "week" checks `weekOrderNumber`, `weekOrderNumberChange` and "¥" followed
        // by `weekOrderFee`, each as a whole view text.
        for (String period : new String[]{"today", "week", "month"}) {
            assertTrue(texts.contains(stats.get(period + "OrderNumber").getAsString()));
            assertTrue(texts.contains(stats.get(period + "OrderNumberChange").getAsString()));
            assertTrue(texts.contains("¥" + stats.get(period + "OrderFee").getAsString()));
        }
        assertEquals(SHOP_ID, prefs().getSP("shopId"));
    }

    // A merchant without shops is sent to login.
    @Test
    public void emptyShopListSendsToLogin() throws Exception {
        signIn();
        // Moving every shop to merchant id "M0" is meant to leave the signed-in merchant with an
        // empty shop list.
        for (JsonElement shop : server.state().getAsJsonArray("shops")) {
            shop.getAsJsonObject().addProperty("merchantId", "M0");
        }
        open(MainActivity.class, new Intent());
        await(() -> started(LoginActivity.class));
    }

    // Rule: a refused token (401) sends the user to login with the server's message.
    @Test
    public void unauthorizedSendsToLogin() throws Exception {
        signIn();
        // Overwriting the token that `signIn()` stored makes the server refuse the home screen's
        // requests.
        prefs().putSP("tokey", "expired");
        open(MainActivity.class, new Intent());
        await(() -> started(LoginActivity.class));
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Logout from MySetActivity removes the token and goes back to login.
    @Test
    public void logoutGoesToLogin() throws Exception {
        signIn();
        // MainActivity is opened first so the test can check that logout also finishes it.
        MainActivity main = open(MainActivity.class, new Intent());
        MySetActivity set = open(MySetActivity.class, new Intent());
        set.findViewById(R.id.button_back).performClick();
        assertTrue(popupTexts().contains("确定退出登录吗？"));
        // Empties the intents started so far, so the login check after confirming sees only what
        // the confirmation started.
        drain();
        clickPopup(R.id.confirm);
        assertEquals("", prefs().getSP("tokey"));
        assertTrue(started(LoginActivity.class));
        assertTrue(main.isFinishing());
        assertTrue(set.isFinishing());
    }

    /** Whether an activity of this class was started since the last look; the started list is emptied. */
    private boolean started(Class<? extends Activity> cls) {
        boolean found = false;
        for (Intent i; (i = next()) != null; ) {
            // The result is OR-ed rather than breaking out of the loop, so every queued intent is
            // consumed even after a match. Intents without a component never match.
            found |= i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName());
        }
        return found;
    }

    private void drain() {
        // Only the side effect is wanted: the queue is emptied and the result is discarded.
        started(Activity.class);
    }
}
