/*
 * Drives the order tab, today's order list, the buyer lists and the purchase list through
 * Robolectric. Each scenario is steered by editing the shop JSON that shop(SHOP_ID) returns, then
 * reloading or reopening the screen. Tick-offs live in that JSON as a preBought array of
 * date|productId keys: bought writes them and isBought reads them, so setup and assertions share
 * one format. Views are found by walking the hierarchy, and printing is checked through
 * HPRTPrinterHelper.PRINTED_BITMAPS and the PurchasePrintSite preference.
 */
package com.example.sjscshd.purchase;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.evbelor.lib.mt800.HPRTPrinterHelper;
import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.order.BTActivity;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.PrintActivity;
import com.example.sjscshd.ui.activity.order.TodayOrderActivity;
import com.example.sjscshd.ui.activity.order.TodayOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.TodayPurchaseActivity;
import com.example.sjscshd.ui.activity.order.TodayPurchaseMessageActivity;
import com.example.sjscshd.utils.ExcelUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import host.StartApp;
import jxl.Cell;
import jxl.Workbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order tab's cards, today's orders, the purchase list and its print/share, against
 * the backend replacement; the A4 printer is the mt800 stand-in with a bonded Bluetooth device.
 */
@Config(qualifiers = "w411dp-h2000dp")
public class PurchaseTest extends AppTest {

    /**
     * Colon-separated Bluetooth address used three ways: bonded in setUp, returned from the picker
     * as SelectedBDAddress, and expected or preset under the PurchasePrintSite preference.
     */
    private static final String PRINTER = "00:11:22:33:44:55";

    /**
     * Runs before each test, so each one starts with PRINTER bonded; printRefusals empties the
     * bonded set itself to undo that last step.
     */
    @Before
    public void setUp() throws Exception {
        signIn();
        grantPhoto();
        gps(true);
        bonded(PRINTER);
    }

    /** The order tab's cards follow the counts, purchaseOrders and the self-delivery count. */
    @Test
    public void orderTabCards() throws Exception {
        // A controller rather than open() keeps pause().resume() available, which is how the tab
        // is made to re-read the edited shop state below.
        ActivityController<MainActivity> main = controller(MainActivity.class, null);
        MainActivity activity = main.get();
        activity.findViewById(R.id.tab_orderpage).performClick();
        // Waiting on the delivery count first means the counts have loaded before the other cards
        // are read without waiting.
        await(() -> text(activity, R.id.today_delivery_num).equals("2"));
        assertEquals("5", text(activity, R.id.today_purchase_num));
        assertEquals("未完成", text(activity, R.id.today_purchase_state));
        assertEquals("4", text(activity, R.id.today_distribution_num));
        activity.findViewById(R.id.today_purchase).performClick();
        next(TodayPurchaseActivity.class);

        // Ticking off all five products, matching the purchase count of 5 above, is what flips the
        // purchase card's state once the tab reloads.
        for (String product : new String[]{"1001", "1002", "1003", "1005", "1006"}) {
            bought(product);
        }
        // Clearing selfDelivery on every order is what hides the delivery card that showed 2.
        for (JsonElement order : shop(SHOP_ID).getAsJsonArray("orders")) {
            order.getAsJsonObject().addProperty("selfDelivery", false);
        }
        main.pause().resume();
        await(() -> text(activity, R.id.today_purchase_state).equals("已完成"));
        await(() -> activity.findViewById(R.id.today_delivery).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.today_purchase).getVisibility());

        // Setting purchaseOrders to 1 and reloading must hide the purchase card although all items
        // are bought, so its visibility follows that field.
        shop(SHOP_ID).addProperty("purchaseOrders", 1);
        main.pause().resume();
        await(() -> activity.findViewById(R.id.today_purchase).getVisibility() == View.GONE);
    }

    /** Today's products with the day's total, in the three sort orders; a row opens its buyers. */
    @Test
    public void todayOrdersInThreeSortOrders() throws Exception {
        TodayOrderActivity activity = open(TodayOrderActivity.class, new Intent());
        await(() -> names(activity).size() == 5);
        // The day's total comes with its own answer.
        awaitEquals("96.1", () -> text(activity, R.id.all_money));
        assertEquals(Arrays.asList("上海青", "黄心土豆", "红富士苹果", "猪前腿肉", "盒装土鸡蛋"), names(activity));
        // These texts are checked as a set because the row they belong to is not pinned here.
        assertTrue(texts(activity).containsAll(Arrays.asList("已售3份", "￥40.80")));

        activity.findViewById(R.id.money_sort).performClick();
        // Waiting for the apple to reach index 0 shows the money-sorted rows have replaced the
        // default ones before the full order is compared.
        await(() -> names(activity).indexOf("红富士苹果") == 0);
        assertEquals(Arrays.asList("红富士苹果", "盒装土鸡蛋", "猪前腿肉", "上海青", "黄心土豆"), names(activity));

        activity.findViewById(R.id.num_sort).performClick();
        // Under the count sort only two positions are pinned: 上海青 at index 0 and the apple at
        // index 1.
        await(() -> names(activity).indexOf("红富士苹果") == 1);
        assertEquals("上海青", names(activity).get(0));

        ListView list = activity.findViewById(R.id.mylistview);
        // Position 1 is the apple row under the count sort, so its product id 1003 must be passed
        // on in the started intent.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("1003", next(TodayOrderMessageActivity.class).getStringExtra("productId"));

        // 查看全部: every buyer of the day, whatever the product.
        click(activity, R.id.details_order);
        // open(next(...)) starts the buyer screen from the intent the list just fired, so the
        // extras it carries are what is under test; the day-wide total is 10 portions.
        TodayOrderMessageActivity all = open(next(TodayOrderMessageActivity.class));
        awaitShown(all, "李女士", "赵先生");
        assertEquals("10份", text(all, R.id.all_num));
    }

    /** A sort order chosen while another order's list is reloading keeps its own rows. */
    @Test
    public void sortOrderChosenWhileAnotherReloads() throws Exception {
        TodayOrderActivity activity = open(TodayOrderActivity.class, new Intent());
        await(() -> names(activity).size() == 5);
        activity.findViewById(R.id.money_sort).performClick();
        await(() -> names(activity).indexOf("红富士苹果") == 0);
        activity.findViewById(R.id.default_sort).performClick();
        idle();
        // Money order is loaded, default chosen, then a pull-to-refresh drag starts a reload and
        // money is picked again while it runs. The closing dialog marks the end of loading, and
        // the money rows must not be overwritten by the default reload.
        drag(activity.findViewById(R.id.springView), 100, 700);
        activity.findViewById(R.id.money_sort).performClick();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(Arrays.asList("红富士苹果", "盒装土鸡蛋", "猪前腿肉", "上海青", "黄心土豆"), names(activity));
        activity.findViewById(R.id.default_sort).performClick();
        idle();
        // Back on the default sort, the rows keep the default order.
        assertEquals(Arrays.asList("上海青", "黄心土豆", "红富士苹果", "猪前腿肉", "盒装土鸡蛋"), names(activity));
    }

    /** A sort order that loaded empty leaves no empty view over another order's cached list. */
    @Test
    public void cachedSortOrderHidesTheEmptyView() throws Exception {
        TodayOrderActivity activity = open(TodayOrderActivity.class, new Intent());
        await(() -> names(activity).size() == 5);
        // Emptying orders makes any sort order loaded from now on come back empty, while the
        // default order's list is already loaded.
        shop(SHOP_ID).add("orders", new JsonArray());
        activity.findViewById(R.id.money_sort).performClick();
        await(() -> activity.findViewById(R.id.notext).getVisibility() == View.VISIBLE);
        // The default list must come back with its five earlier rows despite the empty orders, and
        // the empty view raised by the money sort must be hidden again.
        activity.findViewById(R.id.default_sort).performClick();
        await(() -> names(activity).size() == 5);
        assertEquals(View.GONE, activity.findViewById(R.id.notext).getVisibility());
    }

    /** One product's buyers with the totals, narrowed by the search box. */
    @Test
    public void buyersOfOneProductWithSearch() throws Exception {
        TodayOrderMessageActivity activity = open(TodayOrderMessageActivity.class,
                new Intent().putExtra("productId", "1001"));
        // 孙阿姨's row shows the list has loaded. For 1001, 3份 at 3.50 each gives 10.50; the search
        // below keeps one buyer, giving 1份 and 3.50.
        await(() -> texts(activity).contains("孙阿姨"));
        assertEquals("3份", text(activity, R.id.all_num));
        assertEquals("10.50", text(activity, R.id.all_money));
        assertTrue(texts(activity).containsAll(Arrays.asList("李女士", "D1001", "139****5678", "要嫩一点", "2斤")));

        ((EditText) activity.findViewById(R.id.historical_edit)).setText("孙");
        // The search runs on the button click, not on typing. Waiting for 李女士 to vanish shows the
        // filtered list has replaced the full one, and the totals then cover the match only.
        activity.findViewById(R.id.search).performClick();
        await(() -> !texts(activity).contains("李女士"));
        assertTrue(texts(activity).containsAll(Arrays.asList("孙阿姨", "D1003")));
        assertEquals("1份", text(activity, R.id.all_num));
        assertEquals("3.50", text(activity, R.id.all_money));
    }

    /** A search that matches no buyer shows the empty view and zero totals. */
    @Test
    public void searchWithNoMatch() throws Exception {
        TodayOrderMessageActivity activity = open(TodayOrderMessageActivity.class,
                new Intent().putExtra("productId", "1001"));
        await(() -> texts(activity).contains("孙阿姨"));
        ((EditText) activity.findViewById(R.id.historical_edit)).setText("没有这个人");
        activity.findViewById(R.id.search).performClick();
        // A query matching nobody must show the empty view and reset the portion total to 0份, not
        // leave the earlier 3份.
        await(() -> activity.findViewById(R.id.notext).getVisibility() == View.VISIBLE);
        assertFalse(texts(activity).contains("孙阿姨"));
        assertFalse(texts(activity).contains("李女士"));
        assertEquals("0份", text(activity, R.id.all_num));
    }

    /** Ticking an item off on the to-buy tab; it leaves that list and counts as bought. */
    @Test
    public void tickOffAnItem() throws Exception {
        // A controller is used so the list can be reloaded with pause().resume() further down.
        ActivityController<TodayPurchaseActivity> controller = controller(TodayPurchaseActivity.class, null);
        TodayPurchaseActivity activity = controller.get();
        await(() -> texts(activity).contains("盒装土鸡蛋"));
        assertTrue(texts(activity).containsAll(Arrays.asList("蔬菜", "叶菜类", "有留言", "上海青", "1斤/份", "￥3.50/斤", "3斤")));
        awaitEquals("5", () -> text(activity, R.id.not_purchased_text_num));

        // Switching tabs rebuilds the rows, so the old 上海青 row is kept and the wait is for a
        // different view before sliding.
        View before = row(activity, "上海青");
        activity.findViewById(R.id.not_purchased).performClick();
        await(() -> row(activity, "上海青") != before);
        // Sliding the row's bar fully to 100 is the tick-off gesture. Afterwards purchased goes
        // from 0 to 1 and to-buy from 5 to 4, while the all count stays 5.
        slide(seek(activity, "上海青"), 100);
        await(() -> text(activity, R.id.purchased_text_num).equals("1"));
        assertEquals("4", text(activity, R.id.not_purchased_text_num));
        assertEquals("5", text(activity, R.id.all_text_num));
        assertTrue(isBought("1001"));
        assertEquals(100, seek(activity, "上海青").getProgress());

        // After a reload the bought item has left the to-buy tab and shows only under the
        // purchased tab, where the unbought 黄心土豆 does not.
        controller.pause().resume();
        await(() -> !texts(activity).contains("上海青"));
        activity.findViewById(R.id.purchased).performClick();
        await(() -> texts(activity).contains("上海青"));
        assertFalse(texts(activity).contains("黄心土豆"));
    }

    /** Leaving with items to buy asks first; ticking off the last one suggests the packing list. */
    @Test
    public void exitPromptAndAllBoughtSuggestion() throws Exception {
        // Four of the five products are bought beforehand, so one slide on the last, 1006 (盒装土鸡蛋),
        // completes the list.
        for (String product : new String[]{"1001", "1002", "1003", "1005"}) {
            bought(product);
        }
        TodayPurchaseActivity activity = open(TodayPurchaseActivity.class, new Intent());
        await(() -> texts(activity).contains("盒装土鸡蛋"));
        // With one item still to buy, back asks to confirm; dialog_false dismisses the prompt and
        // the activity must stay open.
        activity.findViewById(R.id.back).performClick();
        assertTrue(popupTexts().contains("采购单未完成，是否确认退出"));
        clickPopup(R.id.dialog_false);
        assertFalse(activity.isFinishing());

        slide(seek(activity, "盒装土鸡蛋"), 100);
        await(() -> popupTexts().contains("已完成全部订单采购，可进入[今日配货单]，查看详细配货单。"));
        assertTrue(isBought("1006"));
        // Confirming the suggestion opens the distribution orders with kind 0 and closes the
        // purchase list.
        clickPopup(R.id.dialog_true);
        assertEquals(0, next(NewDistributionOrdersActivity.class).getIntExtra("kind", -1));
        assertTrue(activity.isFinishing());
    }

    /** One item's buyers from the purchase list, the remark filter, and ticking it off there. */
    @Test
    public void buyersOfPurchaseItemAndTickOff() throws Exception {
        TodayPurchaseActivity list = open(TodayPurchaseActivity.class, new Intent());
        await(() -> texts(list).contains("上海青"));
        // rel_look starts the buyer screen for a result with request code 9; the test then opens
        // that screen itself from the captured intent.
        row(list, "上海青").findViewById(R.id.rel_look).performClick();
        ShadowActivity.IntentForResult look = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(9, look.requestCode);

        TodayPurchaseMessageActivity activity = open(TodayPurchaseMessageActivity.class, look.intent);
        await(() -> texts(activity).contains("孙阿姨"));
        assertTrue(texts(activity).containsAll(Arrays.asList("采购详情", "上海青", "3斤", "10.50", "李女士", "要嫩一点", "所有")));

        // seek_remark at 100 turns the remark filter on: 孙阿姨 drops out, 李女士 stays with her remark,
        // and the label reads 有备注 instead of 所有.
        slide(activity.findViewById(R.id.seek_remark), 100);
        await(() -> !texts(activity).contains("孙阿姨"));
        assertTrue(texts(activity).containsAll(Arrays.asList("有备注", "李女士", "要嫩一点")));

        // Sliding seek1 ticks the item off from this screen, and the backend records it under
        // 1001.
        slide(activity.findViewById(R.id.seek1), 100);
        await(() -> isBought("1001"));
        // Back finishes with result code 9. Feeding that result to the list through receiveResult
        // must move the row's bar to 100 and the purchased count to 1 without a reload.
        activity.findViewById(R.id.back).performClick();
        assertEquals(9, shadowOf(activity).getResultCode());
        shadowOf(list).receiveResult(look.intent, 9, shadowOf(activity).getResultIntent());
        await(() -> row(list, "上海青").<SeekBar>findViewById(R.id.seek).getProgress() == 100);
        await(() -> text(list, R.id.purchased_text_num).equals("1"));
    }

    /** The remark filter on an item nobody left a remark for shows the empty view, and off again the buyers. */
    @Test
    public void remarkFilterWithoutRemarks() throws Exception {
        // Product 1003 is opened with its subject; none of its buyers left a remark, so the filter
        // below empties the list.
        TodayPurchaseMessageActivity activity = open(TodayPurchaseMessageActivity.class,
                new Intent().putExtra("productId", "1003").putExtra("subject", "红富士苹果"));
        await(() -> texts(activity).contains("周先生"));
        slide(activity.findViewById(R.id.seek_remark), 100);
        await(() -> activity.findViewById(R.id.notext).getVisibility() == View.VISIBLE);
        assertTrue(texts(activity).contains("暂无数据"));
        assertFalse(texts(activity).contains("周先生"));

        // Sliding back to 0 brings back all buyers and the 所有 label.
        slide(activity.findViewById(R.id.seek_remark), 0);
        await(() -> texts(activity).contains("周先生"));
        assertTrue(texts(activity).containsAll(Arrays.asList("所有", "李女士")));
    }

    /**
     * The sheet printed on the A4 printer picked the first time (then remembered), and shared
     * as a spreadsheet file.
     */
    @Test
    public void printAndShareThePurchaseSheet() throws Exception {
        // Two bought items, which become the two data rows of the sheet checked below.
        bought("1001");
        bought("1003");
        TodayPurchaseActivity activity = open(TodayPurchaseActivity.class, new Intent());
        await(() -> texts(activity).contains("上海青"));
        activity.findViewById(R.id.subtotal).performClick();
        assertTrue(popupTexts().contains("直接打印采购单表格？或分享至第三方平台？"));
        // dialog_true chooses printing; with no printer remembered, the BT picker is started for a
        // result with kind 1.
        clickPopup(R.id.dialog_true);

        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(BTActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(1, pick.intent.getIntExtra("kind", 0));
        // Returning PRINTER as SelectedBDAddress lets the print go ahead: one bitmap 2336 wide is
        // expected, and the address is stored under PurchasePrintSite for later prints.
        shadowOf(activity).receiveResult(pick.intent, 0, new Intent().putExtra("SelectedBDAddress", PRINTER));
        await(() -> HPRTPrinterHelper.PRINTED_BITMAPS.size() == 1);
        assertEquals(2336, HPRTPrinterHelper.PRINTED_BITMAPS.get(0).getWidth());
        assertEquals(PRINTER, prefs().getSP("PurchasePrintSite"));

        // The sheet is written to sjscsfd under the SD path, named with today's ISO date, and read
        // back with jxl row by row.
        File sheet = new File(ExcelUtil.getSDPath() + "/sjscsfd/采购单-" + LocalDate.now() + ".xls");
        Workbook book = Workbook.getWorkbook(sheet);
        List<List<String>> cells = new ArrayList<>();
        for (int r = 0; r < book.getSheet(0).getRows(); r++) {
            List<String> row = new ArrayList<>();
            for (Cell c : book.getSheet(0).getRow(r)) row.add(c.getContents());
            cells.add(row);
        }
        book.close();
        // Worked rows: 上海青 is 3 portions of 1斤 = 3.00斤 at 3.50元/斤; 红富士苹果 is 3 portions of 2斤 =
        // 6.00斤.
        assertEquals(Arrays.asList(Arrays.asList("序号", "商品名称", "单价", "销售总重量", "每份重量（份）", "销售总量（份）"),
                Arrays.asList("1", "上海青", "3.50元/斤", "3.00斤", "1斤", "3"),
                Arrays.asList("2", "红富士苹果", "6.80元/斤", "6.00斤", "2斤", "3")), cells);

        // Drains the started-activity queue so the chooser below is the first intent next()
        // returns.
        while (next() != null) {
            // the picker opened above
        }
        activity.findViewById(R.id.subtotal).performClick();
        // dialog_false chooses sharing: a chooser wrapping ACTION_SEND of the same xls file.
        clickPopup(R.id.dialog_false);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/vnd.ms-excel", send.getType());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith(sheet.getName()));
        // Still one bitmap, so sharing must not print.
        assertEquals(1, HPRTPrinterHelper.PRINTED_BITMAPS.size());
    }

    /** Printing with nothing bought is refused; a remembered printer that is no longer bonded sends to the picker. */
    @Test
    public void printRefusals() throws Exception {
        TodayPurchaseActivity activity = open(TodayPurchaseActivity.class, new Intent());
        await(() -> texts(activity).contains("上海青"));
        activity.findViewById(R.id.subtotal).performClick();
        clickPopup(R.id.dialog_true);
        // With nothing bought, both choices are refused with a toast instead of opening the picker
        // or the chooser.
        await(() -> "今日没有采购完成的单子，无法打印".equals(ShadowToast.getTextOfLatestToast()));
        activity.findViewById(R.id.subtotal).performClick();
        clickPopup(R.id.dialog_false);
        await(() -> "今日没有采购完成的单子，无法分享".equals(ShadowToast.getTextOfLatestToast()));

        // One item is bought and PRINTER is remembered, but the bonded set is emptied. The
        // remembered address is therefore not used, and the picker opens again with nothing
        // printed.
        bought("1001");
        prefs().putSP("PurchasePrintSite", PRINTER);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setBondedDevices(new HashSet<BluetoothDevice>());
        activity.findViewById(R.id.subtotal).performClick();
        clickPopup(R.id.dialog_true);
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        assertEquals(BTActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(HPRTPrinterHelper.PRINTED_BITMAPS.isEmpty());
    }

    /** PrintActivity, opened by an explicit intent: the bought items as rows, printed as one page. */
    @Test
    public void printActivityByIntent() throws Exception {
        PrintActivity empty = open(PrintActivity.class, new Intent());
        // With nothing bought, PrintActivity shows its toast and finishes itself.
        await(empty::isFinishing);
        assertEquals("今日没有采购完成的单子，无法打印", ShadowToast.getTextOfLatestToast());

        bought("1001");
        bought("1006");
        // Remembering PRINTER up front lets summary print without going through the picker.
        prefs().putSP("PurchasePrintSite", PRINTER);
        PrintActivity activity = open(PrintActivity.class, new Intent());
        await(() -> texts(activity).contains("盒装土鸡蛋"));
        assertTrue(texts(activity).containsAll(Arrays.asList("叶菜类", "上海青", "3.50元/斤", "1斤", "3.00斤", "鸡蛋", "20.00枚")));
        // The scroll view is waited on until measured; one click must then yield exactly one
        // bitmap, so the whole list prints as a single page.
        await(() -> activity.findViewById(R.id.scroll).getHeight() > 0);
        activity.findViewById(R.id.summary).performClick();
        await(() -> HPRTPrinterHelper.PRINTED_BITMAPS.size() == 1);
        assertEquals(2336, HPRTPrinterHelper.PRINTED_BITMAPS.get(0).getWidth());
    }

    // ------------------------------------------------------------------ helpers

    /** Today's tick-off of a product in the backend's state, as the finished endpoint records it. */
    private void bought(String productId) {
        // Creates preBought on first use, then appends an ISO-date|productId key. Calling it twice
        // for one product appends the key twice.
        JsonObject shop = shop(SHOP_ID);
        if (!shop.has("preBought")) {
            shop.add("preBought", new JsonArray());
        }
        shop.getAsJsonArray("preBought").add(LocalDate.now() + "|" + productId);
    }

    /**
     * False when the shop has no preBought array yet. JsonArray.contains compares elements by
     * equality, so only today's key for this product counts.
     */
    private boolean isBought(String productId) {
        JsonArray bought = shop(SHOP_ID).getAsJsonArray("preBought");
        return bought != null && bought.contains(new JsonPrimitive(LocalDate.now() + "|" + productId));
    }

    /** The product names of today's order list, in list order. */
    private static List<String> names(TodayOrderActivity activity) {
        // Delegates to column with the list view and the name field's id, keeping list order.
        return column(activity.findViewById(R.id.mylistview), R.id.today_order_name);
    }

    /** The purchase list's product row that shows this name. */
    private static View row(Activity activity, String subject) {
        // Fails with every text on screen in the message, so a missing row can be diagnosed from
        // the test output.
        View row = find(activity.findViewById(R.id.lin), subject);
        if (row == null) {
            throw new AssertionError("no row " + subject + " in " + texts(activity));
        }
        return row;
    }

    /**
     * Depth-first, pre-order: the first threeClick view whose StartApp.texts include subject wins,
     * so a name shown in two rows returns the upper one; null when nothing matches.
     */
    private static View find(View view, String subject) {
        if (view.getId() == R.id.threeClick && StartApp.texts(view).contains(subject)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), subject);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Waits until the bar has a nonzero width, so a slide is never applied to a bar that has not
     * been laid out yet.
     */
    private SeekBar seek(Activity activity, String subject) throws Exception {
        SeekBar seek = row(activity, subject).findViewById(R.id.seek);
        await(() -> seek.getWidth() > 0);
        return seek;
    }
}
