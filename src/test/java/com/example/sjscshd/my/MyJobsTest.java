/*
 * Drives the My-tab screens, the capital statements, fund flow, shop settings, SMS packages and
 * agreements through Robolectric, checking both what each screen shows and what the backend
 * replacement's JSON state holds afterwards. Tests either reach a screen from MainActivity through
 * openMyTab, which keeps the controller in `main` so a later pause and resume makes the tab
 * reload, or open one activity directly with an explicit intent. shop(), sms() and statement()
 * return live objects of `server.state()`, so a property changed before a reload is what the next
 * request sees. Navigation is checked by taking the next started intent with next() and opening it
 * with open().
 */
package com.example.sjscshd.my;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.core.App;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.home.EvaluationCenterActivity;
import com.example.sjscshd.ui.activity.my.AgreementActivity;
import com.example.sjscshd.ui.activity.my.BusinessManagerActivity;
import com.example.sjscshd.ui.activity.my.CapitalDetailedActivity;
import com.example.sjscshd.ui.activity.my.CapitalDetailedMessageActivity;
import com.example.sjscshd.ui.activity.my.DayCapitalDetailedActivity;
import com.example.sjscshd.ui.activity.my.FundDetailsActivity;
import com.example.sjscshd.ui.activity.my.MySetActivity;
import com.example.sjscshd.ui.activity.my.PayActivity;
import com.example.sjscshd.ui.activity.my.PayFinishActivity;
import com.example.sjscshd.ui.activity.my.ShopSetUpActivity;
import com.example.sjscshd.ui.activity.my.SmsActivity;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessageActivity;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.ChangeCommodityTimeEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.wx.PayUtils;
import com.example.sjscshd.wxapi.WXPayEntryActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "my" jobs: evaluations, the My tab's summary, the capital statements, the fund
 * flow, shop settings, SMS packages and their payment, the business manager and the agreements,
 * each reached as the app opens it, against the backend replacement.
 */
public class MyJobsTest extends AppTest {

    /**
     * Controller of the MainActivity opened by openMyTab; tests call pause().resume() on it to
     * make the My tab read its data again. It stays null in tests that never call openMyTab.
     */
    private ActivityController<MainActivity> main;

    /**
     * Runs before each test, so every screen below starts from the session signIn leaves.
     */
    @Before
    public void signedIn() throws Exception {
        signIn();
    }

    // Evaluations of the last 60 days, then narrowed by date range, grade and category.
    @Test
    public void evaluationsFilteredByDateGradeAndCategory() throws Exception {
        // An empty intent is enough: the screen loads its default range without any extras.
        EvaluationCenterActivity a = open(EvaluationCenterActivity.class, new Intent());
        ListView list = a.findViewById(R.id.mylistview);
        // contents() counts only rows that have an evaluation text view, so a footer row never
        // counts; five rows means the first load has arrived.
        await(() -> contents(list).size() == 5);
        assertEquals(list("鸡蛋个头大。", "分量不太够。", "菜很新鲜，送得也快。", "有几个苹果磕碰了。", "肉质一般。"), contents(list));
        // Row 2 rendered on its own gives its texts in view order: masked customer name, item,
        // time, content and unit.
        assertEquals(list("李****士", "上海青", day(-2) + " 20:00:00", "菜很新鲜，送得也快。", "1斤/份"),
                StartApp.texts(list.getAdapter().getView(2, null, list)));

        // Widening the range to 80 days back brings in one more evaluation, five becoming six, and
        // the range label then starts with the start day's year.
        pickRange(-80, 0);
        await(() -> contents(list).size() == 6);
        assertTrue(text(a, R.id.time).startsWith(LocalDate.now().minusDays(80).getYear() + "年"));

        // Opens the grade popup; tapping its praise row narrows the range's six evaluations to
        // three and sets the label to 好评.
        a.findViewById(R.id.evaluat).performClick();
        clickPopup(R.id.praise_lin);
        await(() -> contents(list).size() == 3);
        assertEquals("好评", text(a, R.id.evaluat_text));
        assertEquals(list("鸡蛋个头大。", "菜很新鲜，送得也快。", "老顾客了，一直不错。"), contents(list));

        // Runs pending looper tasks before the category menu is opened.
        idle();
        a.findViewById(R.id.one_menu).performClick();
        // Another popup can be the current one first, so this waits until the showing popup is the
        // one holding the category grid.
        await(() -> popup() != null && popup().getContentView().findViewById(R.id.gridview) != null);
        GridView grid = popup().getContentView().findViewById(R.id.gridview);
        // 全部 comes first, so position 1 is 蔬菜; with the grade filter still on, the list narrows to
        // two.
        assertEquals(list(list("全部"), list("蔬菜"), list("水果"), list("肉禽蛋")), rows(grid));
        // Clicks with a freshly built row view and position and id both 1, as a finger tap on that
        // cell would.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        await(() -> contents(list).size() == 2);
        assertEquals("蔬菜", text(a, R.id.one_menu_all_text));
        assertEquals(list("菜很新鲜，送得也快。", "老顾客了，一直不错。"), contents(list));
    }

    // The My tab shows the shop, the wallet, the SMS balance and the paper count, read again on each return.
    @Test
    public void myTabShowsWalletSmsAndPaper() throws Exception {
        MainActivity a = openMyTab();
        assertEquals("建国生鲜东门店", text(a, R.id.my_shopname));
        assertEquals("39.97", text(a, R.id.accounting_money));
        assertEquals("36.04", text(a, R.id.accounted_money));
        // The total is the two amounts above added: 39.97 + 36.04 = 76.01.
        assertEquals("76.01", text(a, R.id.my_all_money));
        // note holds the SMS balance and rebuild_text the paper count.
        assertEquals("120", text(a, R.id.note));
        assertEquals("20", text(a, R.id.rebuild_text));

        // The info icon pops up an explanation with a single confirm button.
        a.findViewById(R.id.accounted_image).performClick();
        // Only what the code gives the shared layout: no fine line.
        assertEquals(list("未到账是指尚未完成结算以及平台需要另外结算给您的金额", "确认"), popupTexts());
        // The confirm button is the shared layout's rightButton; tapping it closes the popup.
        clickPopup(R.id.rightButton);
        assertNull(popup());

        // The day waiting for payment is paid out: it moves from "not yet arrived" into the balance.
        statement(SHOP_ID, day(-2)).addProperty("state", "payed");
        sms(SHOP_ID).addProperty("smsCount", "95");
        // The reload moves the paid day's 19.04 across: 39.97 + 19.04 = 59.01 and 36.04 − 19.04 =
        // 17.00, while the total stays 76.01, and the SMS balance follows the new 95.
        main.pause().resume();
        await(() -> text(a, R.id.note).equals("95"));
        await(() -> text(a, R.id.accounting_money).equals("59.01"));
        assertEquals("17.00", text(a, R.id.accounted_money));
        assertEquals("76.01", text(a, R.id.my_all_money));
    }

    // The capital summary and day list, a day's statement and its income items, and the shop switch.
    @Test
    public void capitalSummaryDayStatementAndShopSwitch() throws Exception {
        MainActivity m = openMyTab();
        m.findViewById(R.id.my_capital_detailed).performClick();
        Intent intent = next(CapitalDetailedActivity.class);
        // The My tab passes the current shop's id as the "id" extra.
        assertEquals(SHOP_ID, intent.getStringExtra("id"));
        CapitalDetailedActivity a = open(CapitalDetailedActivity.class, intent);
        ListView days = a.findViewById(R.id.listview);
        // Four adapter rows are the three statement days plus the footer.
        await(() -> !text(a, R.id.accounted_money).isEmpty() && days.getAdapter().getCount() == 4);
        // Nine summary fields in id order; they add up: 17.0 + 19.04 = 36.04, and the deductions
        // 6.8 + 2.0 + 5.0 + 3.0 = 16.80.
        assertEquals(list("17.0", "19.04", "36.04", "1.97", "6.8", "2.0", "5.0", "16.80", "3.0"),
                texts(a, R.id.accounted_money, R.id.settlement_money, R.id.total_money, R.id.arrival_money,
                        R.id.refund_money, R.id.abnormal_money, R.id.late_money, R.id.cumulative_money, R.id.other_deductions));
        // Days run newest first, each with a signed two-decimal amount, and the footer row ends
        // the list.
        assertEquals(list(list(day(-1), "+17.00"), list(day(-2), "+19.04"), list(day(-3), "+1.97"), list("--  到底了  --")),
                rows(days));

        // Row 0 is yesterday, the newest day.
        days.performItemClick(days.getAdapter().getView(0, null, days), 0, 0);
        Intent dayIntent = next();
        DayCapitalDetailedActivity d = open(DayCapitalDetailedActivity.class, dayIntent);
        String[] ymd = day(-1).split("-");
        // The label is built from the yyyy-MM-dd parts of the day, keeping their leading zeros.
        assertEquals(ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日", text(d, R.id.data_text));
        // Yesterday has 19.00 of income and a 2.0 abnormal fine, leaving 19.00 − 2.0 = 17.0
        // unsettled and nothing settled yet.
        assertEquals(list("支出￥2.0", "已结算￥0.00", "未结算￥17.0", "+19.00", "-2.0"),
                texts(d, R.id.expenditure, R.id.income, R.id.unsettled, R.id.all_income, R.id.abnormal_money));

        d.findViewById(R.id.all_income_rel).performClick();
        Intent itemsIntent = next();
        // The income row asks for its items with the kind "all_income".
        assertEquals("all_income", itemsIntent.getStringExtra("kind"));
        CapitalDetailedMessageActivity items = open(CapitalDetailedMessageActivity.class, itemsIntent);
        ListView itemList = items.findViewById(R.id.listview);
        await(() -> itemList.getAdapter() != null);
        assertEquals(list("订单总收入", "+19.00"), texts(items, R.id.title, R.id.money));
        // The two items make the day's income, 8.00 + 12.00 = 19.00, and each service fee is 5% of
        // its item: 0.40 of 8.00, 0.60 of 12.00.
        assertEquals(list(list("黄心土豆", "平台服务费￥0.40", "+8.00"), list("盒装土鸡蛋", "平台服务费￥0.60", "+12.00")),
                rows(itemList));

        // Runs pending looper tasks before the shop popup is opened.
        idle();
        a.findViewById(R.id.shopname_click).performClick();
        // Waits until the showing popup is the one that holds the shop list.
        await(() -> popup() != null && popup().getContentView().findViewById(R.id.listview) != null);
        ListView shops = popup().getContentView().findViewById(R.id.listview);
        assertEquals(list(list("建国生鲜东门店"), list("建国生鲜西街店")), rows(shops));
        // Picking the second shop reloads for shop 1002: an arrival of 10.26 and two rows, one day
        // plus the footer.
        shops.performItemClick(shops.getAdapter().getView(1, null, shops), 1, 1);
        await(() -> text(a, R.id.arrival_money).equals("10.26") && days.getAdapter().getCount() == 2);
        // A long shop name is cut to its first five characters followed by "...".
        assertEquals("建国生鲜西...", text(a, R.id.shopname));
        assertEquals(list(day(-5), "+10.26"), rows(days).get(0));
        // Switching here also rewrites the stored shopId, so the choice holds for the screens
        // opened after this one.
        assertEquals("1002", prefs().getSP("shopId"));
    }

    // FundDetailsActivity, opened by an explicit intent, lists the last 7 days' fund flow per shop and kind.
    @Test
    public void fundFlowByShopAndKind() throws Exception {
        FundDetailsActivity a = open(FundDetailsActivity.class, new Intent());
        LinearLayout shops = a.findViewById(R.id.image_list);
        // Waits for both shop entries and the list's adapter, which load separately.
        await(() -> shops.getChildCount() == 2 && list(a) != null && list(a).getAdapter() != null);
        assertEquals("资金明细", text(a, R.id.title));
        assertEquals(list("建国生鲜东门店", "建国生鲜西街店"), StartApp.texts(shops));
        // Three movements in the last seven days, newest first; income is unsigned and expenditure
        // negative.
        assertEquals(list(list("商品购买", day(-3) + " 23:00:00", "1.97"), list("打印纸购买", day(-4) + " 15:00:00", "-12.00"),
                list("余额提现", day(-6) + " 10:00:00", "-150.00")), rows(list(a)));

        // The income filter leaves only the 1.97 purchase.
        a.findViewById(R.id.income).performClick();
        await(() -> rows(list(a)).size() == 1);
        assertEquals("1.97", rows(list(a)).get(0).get(2));
        idle();
        // The expenditure filter keeps the two negative rows in their order.
        a.findViewById(R.id.expenditure).performClick();
        await(() -> rows(list(a)).size() == 2);
        assertEquals(list("-12.00", "-150.00"), Arrays.asList(rows(list(a)).get(0).get(2), rows(list(a)).get(1).get(2)));

        // Tapping the second shop's entry reloads for shop 1002, which has one movement in the
        // range.
        shops.getChildAt(1).findViewById(R.id.const1).performClick();
        idle();
        await(() -> list(a).getAdapter() != null && rows(list(a)).size() == 1);
        assertEquals(list("商品购买", day(-5) + " 23:00:00", "10.26"), rows(list(a)).get(0));

        // The date row's picker, 完成 on the untouched default range: the same seven days, reloaded.
        View fund = a.findViewById(R.id.frame);
        // click() from AppTest opens the date row's picker.
        click(fund.findViewById(R.id.const1));
        clickPopup(R.id.finish);
        // The untouched default range runs from seven days ago to today, and the label prints
        // month and day without leading zeros.
        LocalDate from = LocalDate.now().minusDays(7), to = LocalDate.now();
        assertEquals(String.format("%d年%d月%d日 - %d年%d月%d日", from.getYear(), from.getMonthValue(), from.getDayOfMonth(),
                to.getYear(), to.getMonthValue(), to.getDayOfMonth()), text(fund, R.id.time));
        // The reload keeps the selected shop, so the list again holds shop 1002's single row.
        await(() -> list(a).getAdapter() != null && rows(list(a)).size() == 1);
    }

    // Shop settings from the My tab: description, business days and both reminders are saved.
    @Test
    public void shopSettingsSaved() throws Exception {
        MainActivity m = openMyTab();
        m.findViewById(R.id.shop_set_up_right).performClick();
        Intent intent = next(ShopSetUpActivity.class);
        ShopSetUpActivity a = open(ShopSetUpActivity.class, intent);
        await(() -> !text(a, R.id.name).isEmpty());
        // The counter shows the description's length against a limit of 50; "每日清晨现采，新鲜直达。" has 12
        // characters.
        assertEquals(list("店铺设置", "建国生鲜东门店", "每日清晨现采，新鲜直达。", "12/50", "营业"),
                texts(a, R.id.title, R.id.name, R.id.shopedit, R.id.shopedit_num, R.id.business_status));
        // The grid text names the days not taken; shop 1001 stores "1,2,3,4,5,6", leaving only
        // Sunday off.
        assertEquals("星期日不接单（次日即可不用采购配送）", text(a, R.id.gridview_text));
        // A bar at 100 means the order reminder is on; 0 means off.
        assertEquals(100, ((SeekBar) a.findViewById(R.id.order)).getProgress());
        assertEquals("3", text(a, R.id.order_num));
        assertEquals(100, ((SeekBar) a.findViewById(R.id.abnormal)).getProgress());

        ((TextView) a.findViewById(R.id.shopedit)).setText("每日清晨现采，满50元起送。");
        // Grid positions run Monday at 0 to Sunday at 6 and are saved as position + 1; tapping
        // Sunday turns it on as 7, then tapping Monday turns it off, dropping 1.
        tapDay(a, 6);
        tapDay(a, 0);
        assertEquals("星期一不接单（次日即可不用采购配送）", text(a, R.id.gridview_text));
        ((TextView) a.findViewById(R.id.order_num)).setText("5");
        ((SeekBar) a.findViewById(R.id.abnormal)).setProgress(0);
        // Submitting saves the settings, shows the toast and closes the screen.
        a.findViewById(R.id.submit).performClick();
        await(a::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        JsonObject shop = shop(SHOP_ID);
        assertEquals("每日清晨现采，满50元起送。", shop.get("description").getAsString());
        // The result of the two taps: Sunday added as 7 and Monday removed, giving "2,3,4,5,6,7".
        assertEquals("2,3,4,5,6,7", shop.get("businessHours").getAsString());
        // The reminder settings arrive in their own request, so they are awaited rather than read
        // at once.
        await(() -> sms(SHOP_ID).get("abnormalOrderReminder").getAsString().equals("1")
                && sms(SHOP_ID).get("orderReminderCount").getAsString().equals("5"));
        // The backend stores 0 for a reminder that is on and 1 for one that is off: the order bar
        // stayed at 100 and reads "0", while the abnormal bar moved to 0 and reads "1".
        assertEquals("0", sms(SHOP_ID).get("orderReminder").getAsString());
    }

    // A package is chosen and paid with WeChat; without WeChat the order stays unpaid and the failure shows.
    @Test
    public void smsPackagePaymentNotMade() throws Exception {
        MainActivity m = openMyTab();
        m.findViewById(R.id.recharge).performClick();
        Intent intent = next();
        SmsActivity s = open(SmsActivity.class, intent);
        GridView grid = s.findViewById(R.id.gridview);
        // The balance is shown with the unit 条 and becomes readable once the packages load.
        await(() -> grid.getAdapter() != null && text(s, R.id.sms_num).equals("120条"));
        // The three packages; only the larger two carry a bonus row.
        assertEquals(list(list("100条", "￥10.00"), list("500条", "赠送50条", "￥45.00"), list("1000条", "赠送150条", "￥80.00")),
                rows(grid));
        // Choosing the second package opens payment with its id "2" and closes the package screen.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Intent payIntent = next();
        assertEquals("2", payIntent.getStringExtra("setMealId"));
        assertTrue(s.isFinishing());

        PayActivity pay = open(PayActivity.class, payIntent);
        // The amount shown comes from the intent, printed as a double: 45.0.
        assertEquals("支付：￥45.0", text(pay, R.id.go_pay));
        pay.findViewById(R.id.go_pay).performClick();
        // Waits for a started activity, because the payment order is created by a request first.
        await(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent finish = next(PayFinishActivity.class);
        JsonArray orders = server.state().getAsJsonArray("smsOrders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals("2", order.get("setMealId").getAsString());
        // The order counts the bonus: 500 + 50 = 550 messages.
        assertEquals(550, order.get("quantity").getAsInt());
        // Status "0" marks the order unpaid; it still got a prepayId, and the balance stays at
        // 120.
        assertEquals("0", order.get("status").getAsString());
        assertTrue(order.has("prepayId"));
        assertEquals("120", sms(SHOP_ID).get("smsCount").getAsString());

        PayFinishActivity done = open(PayFinishActivity.class, finish);
        assertEquals(list("充值失败", "未安装微信或微信版本过低", "请安装微信或申请微信版本"),
                texts(done, R.id.title, R.id.pay_state, R.id.pay_describe));
        // Confirming leads back to the package screen and closes the result screen.
        done.findViewById(R.id.confirm).performClick();
        next(SmsActivity.class);
        assertTrue(done.isFinishing());
    }

    // WeChat's answer comes in through WXPayEntryActivity, which hands it to the payment waiting for it and closes.
    @Test
    public void weChatAnswerReachesThePayment() throws Exception {
        List<String> answers = new ArrayList<>();
        // PayUtils keeps the waiting callback in its static field sCallBack; setting it by
        // reflection gives the entry activity a payment to answer.
        Field waiting = PayUtils.class.getDeclaredField("sCallBack");
        waiting.setAccessible(true);
        waiting.set(null, new PayUtils.SimpleWXPayResultCallBack() {
            @Override
            public void onCancel() {
                // Keeps the base class's cancel handling, then records that the answer arrived.
                super.onCancel();
                answers.add("cancel");
            }
        });
        // A user-cancelled payment response, written into a bundle in the form the WeChat SDK
        // reads back.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The message targets this app's WXPayEntryActivity and names the app's WeChat id in its
        // content URI.
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = context().getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=" + App.WXAPPID;
        args.bundle = bundle;
        // send() starts the activity through the context; Robolectric records that start, so
        // next() can pick it up.
        assertTrue(MMessageActV2.send(context(), args));
        WXPayEntryActivity entry = open(next(WXPayEntryActivity.class));
        // Exactly one "cancel" shows the answer reached the callback once.
        assertEquals(list("cancel"), answers);
        assertTrue(entry.isFinishing());
    }

    // The business manager's card from the settings; the number goes to the dialer and the mail is copied.
    @Test
    public void businessManagerCard() throws Exception {
        MainActivity m = openMyTab();
        m.findViewById(R.id.my_set_up_right).performClick();
        MySetActivity set = open(MySetActivity.class, next());
        set.findViewById(R.id.business_manager).performClick();
        Intent intent = next();
        // The settings screen asks for the manager's card with kind "0".
        assertEquals("0", intent.getStringExtra("kind"));
        BusinessManagerActivity a = open(BusinessManagerActivity.class, intent);
        await(() -> !text(a, R.id.name).isEmpty());
        assertEquals(list("刘经理", "13700001111", "liu.manager@example.com"), texts(a, R.id.name, R.id.photo, R.id.wechat));
        // Opening the card shows no popup.
        assertNull(popup());

        // The copy icon puts the mail on the clipboard; idle() lets the toast post.
        a.findViewById(R.id.copy_image).performClick();
        idle();
        ClipboardManager clip = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("liu.manager@example.com", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        // The phone icon does not call: it opens the dialer with a tel: URI.
        a.findViewById(R.id.photo_image).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());
    }

    // Agreement titles as links two per line, the label-change time for a second, and AgreementActivity by intent.
    @Test
    public void agreementsAndLabelTime() throws Exception {
        MySetActivity a = open(MySetActivity.class, new Intent());
        TextView links = a.findViewById(R.id.start_dialog_text);
        await(() -> links.getText().length() > 0);
        // Titles are joined two per line with " | ", so the third title is followed by a dangling
        // separator.
        assertEquals("商家入驻协议 | 隐私政策\n平台服务规则 | ", links.getText().toString());
        tapLink(links, "隐私政策");
        assertEquals("隐私政策", nextAgreement().title);

        // The label-time popup shows Util.changeData alone and hides the back button while it is
        // up.
        a.findViewById(R.id.new_time).performClick();
        assertEquals(list(Util.changeData), popupTexts());
        assertEquals(View.GONE, a.findViewById(R.id.button_back).getVisibility());
        // After two seconds the popup is gone and the back button is visible again.
        idleFor(2);
        assertNull(popup());
        assertEquals(View.VISIBLE, a.findViewById(R.id.button_back).getVisibility());

        AgreementActivity agreements = open(AgreementActivity.class, new Intent());
        ListView list = agreements.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null);
        assertEquals(list(list("商家入驻协议"), list("隐私政策"), list("平台服务规则")), rows(list));
        // Position 2 is the third agreement.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        assertEquals("平台服务规则", nextAgreement().title);
    }

    // ---------------------------------------------------------------- rules

    // With the order reminder on, a count of 0 or none is refused and nothing is sent; off sends "1", "1".
    @Test
    public void reminderCountMustBePositiveWhileOn() throws Exception {
        ShopSetUpActivity a = open(ShopSetUpActivity.class, new Intent());
        await(() -> text(a, R.id.order_num).equals("3"));
        // Both a zero and an empty count are refused the same way.
        for (String count : list("0", "")) {
            ((TextView) a.findViewById(R.id.order_num)).setText(count);
            a.findViewById(R.id.submit).performClick();
            idle();
            assertEquals("短信提醒条数要大于0", ShadowToast.getTextOfLatestToast());
            assertFalse(a.isFinishing());
        }
        // Nothing was sent: the stored count is still 3 and the description keeps its stored form
        // with the <p> tags, which the screen showed without them.
        assertEquals("3", sms(SHOP_ID).get("orderReminderCount").getAsString());
        assertEquals("<p>每日清晨现采，新鲜直达。</p>", shop(SHOP_ID).get("description").getAsString());

        ((SeekBar) a.findViewById(R.id.order)).setProgress(0);
        // With the order reminder off, the count check is skipped and "1" is sent as the count
        // whatever the field held.
        a.findViewById(R.id.submit).performClick();
        await(() -> a.isFinishing() && sms(SHOP_ID).get("orderReminder").getAsString().equals("1"));
        assertEquals("1", sms(SHOP_ID).get("orderReminderCount").getAsString());
    }

    // Business days cannot be changed while changeType is not 0, nor while the shop is closed.
    @Test
    public void businessDaysLocked() throws Exception {
        // Shop 1002 is resting and its business days are locked.
        prefs().putSP("shopId", "1002");
        ShopSetUpActivity rest = open(ShopSetUpActivity.class, new Intent());
        await(() -> !text(rest, R.id.name).isEmpty());
        assertEquals("休息", text(rest, R.id.business_status));
        // Tapping Tuesday changes nothing: Tuesday, Thursday and Saturday stay off.
        tapDay(rest, 1);
        assertEquals("星期二星期四星期六不接单（次日即可不用采购配送）", text(rest, R.id.gridview_text));
        // The locked grid's row is drawn on a grey background.
        assertEquals(0xFFEEEEEE, ((ColorDrawable) rest.findViewById(R.id.business_lin).getBackground()).getColor());

        prefs().putSP("shopId", SHOP_ID);
        // Shop 1001 set to closed before its settings open.
        shop(SHOP_ID).addProperty("status", 2);
        ShopSetUpActivity closed = open(ShopSetUpActivity.class, new Intent());
        await(() -> !text(closed, R.id.name).isEmpty());
        assertEquals("关店", text(closed, R.id.business_status));
        // Tapping Sunday on the closed shop changes nothing either.
        tapDay(closed, 6);
        assertEquals("星期日不接单（次日即可不用采购配送）", text(closed, R.id.gridview_text));
        // Submitting still succeeds and closes the screen, but the stored days stay "1,2,3,4,5,6".
        closed.findViewById(R.id.submit).performClick();
        await(closed::isFinishing);
        assertEquals("1,2,3,4,5,6", shop(SHOP_ID).get("businessHours").getAsString());
    }

    // An SMS balance of 50 or less and a paper count of 3 or less show in the warning colour.
    @Test
    public void smsAndPaperWarningColours() throws Exception {
        // The two colours every check below compares against, read from the app's resources.
        int warning = context().getResources().getColor(R.color.money);
        int normal = context().getResources().getColor(R.color.my_black_text);
        MainActivity a = openMyTab();
        assertEquals(normal, colour(a, R.id.note));
        assertEquals(normal, colour(a, R.id.rebuild_text));

        // The boundary values: 50 and 3 are already in the warning colour.
        sms(SHOP_ID).addProperty("smsCount", "50");
        shop(SHOP_ID).addProperty("paperCount", 3);
        main.pause().resume();
        await(() -> text(a, R.id.note).equals("50") && text(a, R.id.rebuild_text).equals("3"));
        assertEquals(warning, colour(a, R.id.note));
        assertEquals(warning, colour(a, R.id.rebuild_text));

        // One above each boundary, 51 and 4, is back to normal.
        sms(SHOP_ID).addProperty("smsCount", "51");
        shop(SHOP_ID).addProperty("paperCount", 4);
        main.pause().resume();
        await(() -> text(a, R.id.note).equals("51") && text(a, R.id.rebuild_text).equals("4"));
        assertEquals(normal, colour(a, R.id.note));
        assertEquals(normal, colour(a, R.id.rebuild_text));
    }

    // Pulling the day list down reads the summary and the days again.
    @Test
    public void capitalListPulledDownReloads() throws Exception {
        // Reaches the capital screen from the My tab, as a user would.
        openMyTab().findViewById(R.id.my_capital_detailed).performClick();
        CapitalDetailedActivity a = open(CapitalDetailedActivity.class, next(CapitalDetailedActivity.class));
        ListView days = a.findViewById(R.id.listview);
        await(() -> days.getAdapter() != null && days.getAdapter().getCount() == 4);
        // Removes yesterday's statement from the live state, so the next load has two days and no
        // 17.0.
        shop(SHOP_ID).getAsJsonArray("statements").remove(statement(SHOP_ID, day(-1)));
        // Drags the springView down to pull the list.
        drag(a.findViewById(R.id.springView), 100, 700);
        // Four rows become three and the summary changes, so both loads ran again.
        await(() -> days.getAdapter().getCount() == 3 && !text(a, R.id.accounted_money).equals("17.0"));
    }

    // A day waiting for confirmation or payment is unsettled, a paid day settled, a day without a statement zero.
    @Test
    public void dayStatementStates() throws Exception {
        // Yesterday is still waiting, so its 17.0 is unsettled and nothing is settled.
        DayCapitalDetailedActivity a = openDay(day(-1));
        assertEquals(list("已结算￥0.00", "未结算￥17.0"), texts(a, R.id.income, R.id.unsettled));
        // Changes the day without the picker UI; the screen reloads for the posted day.
        pickDay(day(-2));
        await(() -> text(a, R.id.unsettled).equals("未结算￥19.04"));
        // The day before has a 6.8 refund as its only expenditure and its 19.04 still unsettled.
        assertEquals(list("支出￥6.8", "已结算￥0.00", "-6.8"), texts(a, R.id.expenditure, R.id.income, R.id.refund_money));
        pickDay(day(-3));
        // Three days ago was paid: its 1.97 is settled, nothing is unsettled and 8.0 was spent.
        await(() -> text(a, R.id.income).equals("已结算￥1.97"));
        assertEquals(list("支出￥8.0", "未结算￥0.0"), texts(a, R.id.expenditure, R.id.unsettled));
        pickDay(day(-4));
        // A day without a statement prints its zeros unformatted, "0" instead of "0.00".
        await(() -> text(a, R.id.income).equals("已结算￥0"));
        assertEquals(list("支出￥0", "未结算￥0", "+0", "+0"), texts(a, R.id.expenditure, R.id.unsettled, R.id.all_income, R.id.late_money));
        a.findViewById(R.id.all_income_rel).performClick();
        // With no income, tapping the income row starts nothing.
        assertNull(next());
    }

    // The deduction kinds of a day: refunds and abnormal fines open their order, late fines show the times.
    @Test
    public void dayDeductionItems() throws Exception {
        CapitalDetailedMessageActivity refunds = openItems(day(-2), R.id.refund_money_rel);
        ListView list = refunds.findViewById(R.id.listview);
        await(() -> list.getAdapter() != null);
        assertEquals("订单售后退款", text(refunds, R.id.title));
        // A refund row gives item, order number and negative amount; tapping it opens that order
        // by its ID.
        assertEquals(list(list("红富士苹果", "订单号：D0902", "-6.80")), rows(list));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent order = next(HistoryOrderMessageActivity.class);
        assertEquals("D0902", order.getStringExtra("ID"));

        CapitalDetailedMessageActivity abnormal = openItems(day(-1), R.id.abnormal_money_rel);
        ListView abnormalList = abnormal.findViewById(R.id.listview);
        await(() -> abnormalList.getAdapter() != null);
        // An abnormal fine row gives the item, the reason and the fine.
        assertEquals(list(list("黄心土豆", "缺斤少两", "-2.00")), rows(abnormalList));

        CapitalDetailedMessageActivity late = openItems(day(-3), R.id.late_money_rel);
        await(() -> !text(late, R.id.normal_time).isEmpty());
        // A late fine shows the due and the actual times instead of a list, here 35 minutes late
        // for a 5.0 fine.
        assertEquals(list("迟到罚款", "-5.0", day(-3) + " 07:00:00", day(-3) + " 07:35:00"),
                texts(late, R.id.title, R.id.money, R.id.normal_time, R.id.actual_time));
        assertEquals(View.GONE, late.findViewById(R.id.listview).getVisibility());

        CapitalDetailedMessageActivity other = openItems(day(-3), R.id.other_deductions_rel);
        ListView otherList = other.findViewById(R.id.listview);
        await(() -> otherList.getAdapter() != null);
        // Other deductions list reason, amount, item and time.
        assertEquals(list(list("未按时上传检疫证件", "-3.00", "猪前腿肉", day(-3) + " 09:00:00")), rows(otherList));
    }

    // A package the backend does not know is refused with its message and no order is made.
    @Test
    public void unknownPackageRefused() throws Exception {
        Intent intent = new Intent();
        // An id the backend has no package for.
        intent.putExtra("setMealId", "99");
        intent.putExtra("money", "5.0");
        PayActivity pay = open(PayActivity.class, intent);
        pay.findViewById(R.id.go_pay).performClick();
        await(() -> "短信套餐不存在".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing is started after the refusal.
        assertNull(next());
        // The smsOrders array may not exist yet; either absent or empty passes.
        assertFalse(server.state().has("smsOrders") && server.state().getAsJsonArray("smsOrders").size() > 0);
    }

    // ---------------------------------------------------------------- helpers

    /** Opens MainActivity with nothing popping up on the home tab and switches to the My tab. */
    private MainActivity openMyTab() throws Exception {
        // quiet() keeps the home tab's pop-ups away, so none covers the My tab.
        quiet();
        main = controller(MainActivity.class, null);
        MainActivity a = main.get();
        // Lets the home tab finish starting before the tab is switched.
        idle();
        a.findViewById(R.id.tab_mypage).performClick();
        // The My page's views exist only once its page is shown, so note is checked for null
        // before any text is read.
        await(() -> a.findViewById(R.id.note) != null && !text(a, R.id.note).isEmpty()
                && !text(a, R.id.my_shopname).isEmpty() && !text(a, R.id.accounting_money).isEmpty()
                && !text(a, R.id.rebuild_text).isEmpty());
        // The tab is returned only once shop name, balance, amount and paper count all have text.
        return a;
    }

    /** The day's statement screen, opened from the capital list's row of that day. */
    private DayCapitalDetailedActivity openDay(String date) throws Exception {
        // The same extras the My tab passes when it opens the capital screen.
        Intent intent = new Intent();
        intent.putExtra("image", "files/img/shop1001.jpg");
        intent.putExtra("shopName", "建国生鲜东门店");
        intent.putExtra("id", SHOP_ID);
        CapitalDetailedActivity c = open(CapitalDetailedActivity.class, intent);
        ListView days = c.findViewById(R.id.listview);
        // More than one row means at least one day besides the footer.
        await(() -> days.getAdapter().getCount() > 1);
        for (int k = 0; k < days.getAdapter().getCount(); k++) {
            // The first column of a row is its day, in the same yyyy-MM-dd form as date.
            if (rows(days).get(k).get(0).equals(date)) {
                days.performItemClick(days.getAdapter().getView(k, null, days), k, k);
                return open(DayCapitalDetailedActivity.class, next());
            }
        }
        // Fails the test when no row carries the day.
        throw new AssertionError("no day " + date);
    }

    /**
     * Opens the day through openDay, then the items behind one of its rows.
     */
    private CapitalDetailedMessageActivity openItems(String date, int row) throws Exception {
        DayCapitalDetailedActivity d = openDay(date);
        d.findViewById(row).performClick();
        // Runs the click's pending work before the started intent is taken.
        idle();
        return open(CapitalDetailedMessageActivity.class, next());
    }

    /** A day picked in the statement's date picker. */
    private static void pickDay(String date) {
        // Month and day pass through parseInt to drop their leading zeros, so "05" is sent as "5".
        String[] ymd = date.split("-");
        EventBusUtils.post(new ChangeCommodityTimeEvent(ymd[0], String.valueOf(Integer.parseInt(ymd[1])),
                String.valueOf(Integer.parseInt(ymd[2]))));
    }

    /** Taps a day of the business-day grid. */
    private void tapDay(ShopSetUpActivity a, int position) {
        // Builds the cell's view from the adapter and clicks its week view, where the cell's click
        // handler sits.
        GridView grid = a.findViewById(R.id.gridview);
        grid.getAdapter().getView(position, null, grid).findViewById(R.id.shop_set_up_week).performClick();
        // Runs the tap's pending work, so the grid text is current before it is read.
        idle();
    }

    private static ListView list(FundDetailsActivity a) {
        // Looked up on each call, so every read sees the list the screen shows now.
        return a.findViewById(R.id.listview);
    }

    /** The evaluation texts of the list's rows. */
    private static List<String> contents(ListView list) {
        List<String> out = new ArrayList<>();
        // No adapter yet reads as an empty list, so the awaits can poll before the first load.
        if (list.getAdapter() == null) return out;
        for (int k = 0; k < list.getAdapter().getCount(); k++) {
            TextView content = list.getAdapter().getView(k, null, list).findViewById(R.id.evaluation_text);
            // Rows without an evaluation text view, such as a footer, are skipped.
            if (content != null) out.add(content.getText().toString());
        }
        return out;
    }

    private JsonObject sms(String shopId) {
        // The shop's SMS settings and balance live in a nested "sms" object of the shop.
        return shop(shopId).getAsJsonObject("sms");
    }

    private JsonObject statement(String shopId, String date) {
        // The statement of that day in the shop's "statements" array, labelled with the day.
        return found(find(shop(shopId).getAsJsonArray("statements"), "day", date), "statement " + date);
    }

    private static List<String> texts(Activity a, int... ids) {
        List<String> out = new ArrayList<>();
        // Texts come back in the order the ids are given.
        for (int id : ids) out.add(text(a, id));
        return out;
    }

    private static int colour(Activity a, int id) {
        // The colour the view draws its text with right now.
        return ((TextView) a.findViewById(id)).getCurrentTextColor();
    }
}
