/*
 * Robolectric tests that drive the app's packing-order screens, ticket printing, printer binding
 * and paper count through live activity instances, then check both the views and the JSON records
 * held by the inherited server helper. Each test opens screens with open or controller and waits
 * with await, awaitShown or awaitTexts until background work settles. It reads server records
 * through line, order and shop, where s turns a missing or null field into an empty string. setUp
 * runs before every test and registers a bonded Bluetooth device at PRINTER, and pages sent to the
 * printer collect in PrinterHelper.PRINTED_PAGES. The helpers at the end find started intents,
 * pick dates, open a packing screen and read a line's slider and state.
 */
package com.example.sjscshd.distribution;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.model.DistributionMessageList;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.my.MySetActivity;
import com.example.sjscshd.ui.activity.order.BTActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersMessageActivity;
import com.example.sjscshd.ui.activity.order.ManufactureDataActivity;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import cpcl.PrinterHelper;
import host.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Packing (distribution) orders and customer tickets, against the backend
 * replacement; the label printer is the cpcl stand-in with a bonded Bluetooth device.
 */
@Config(qualifiers = "w411dp-h4000dp")
public class DistributionTest extends AppTest {

    /**
     * Address of the bonded device; tests save it under the "DistributionPrintSite" preference as
     * the chosen printer, or compare the picker's result and the saved preference with it.
     */
    private static final String PRINTER = "00:11:22:AA:BB:CC";

    @Before
    public void setUp() throws Exception {
        signIn();
        grantPhoto();
        gps(true);
        // Gives the bonded device the name that bindTicketPrinter later expects to see in the
        // picker's list next to its address.
        shadowOf(bonded(PRINTER)).setName("HM-A300");
    }

    /** The packing list and its search; a found row opens its order and reprints its ticket. */
    @Test
    public void orderListWithSearchAndReprint() throws Exception {
        // With a saved printer the reprint goes straight to it;
        // printWithoutSavedPrinterBindsOneFirst shows that without one the picker opens instead.
        prefs().putSP("DistributionPrintSite", PRINTER);
        // A controller instead of open, so that the test can pause and resume the same screen
        // later on.
        ActivityController<DistributionOrdersActivity> screen = controller(DistributionOrdersActivity.class, new Intent());
        DistributionOrdersActivity activity = screen.get();
        // Waits for the first list load to show before the rows are checked.
        awaitShown(activity, "周先生");
        List<String> shown = texts(activity);
        assertTrue(shown.containsAll(Arrays.asList("李女士", "赵先生", "孙阿姨", "D1004", "已完成", "补打小票", "开始配货")));
        // The list must leave out this customer's order.
        assertFalse(shown.contains("吴先生"));

        // The search field is only usable after his_rel is clicked; the one-character query
        // matches a single customer.
        click(activity.findViewById(R.id.his_rel));
        ((EditText) activity.findViewById(R.id.search_edit)).setText("周");
        click(activity.findViewById(R.id.search_button));
        // Waiting until a row of the unfiltered list is gone proves the search result replaced the
        // rows rather than adding to them.
        awaitTexts(activity, now -> !now.contains("李女士"));
        assertTrue(texts(activity).contains("D1004"));
        // A pause and resume must not reload the full list: the filtered rows stay and the latest
        // dialog must close.
        screen.pause().resume();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(texts(activity).contains("李女士"));

        // The right button of a row starts the order's detail screen with the order id in the
        // "distributeOrderId" extra.
        click(row(activity, R.id.list, "D1004").findViewById(R.id.right));
        Intent next = started(activity, DistributionOrdersMessageActivity.class.getName()).intent;
        assertEquals("D1004", next.getStringExtra("distributeOrderId"));

        // The left button reprints the ticket; each printed page lowers the shop's paper count by
        // one, here from 20 to 19.
        click(row(activity, R.id.list, "D1004").findViewById(R.id.left));
        await(() -> "19".equals(s(shop(SHOP_ID), "paperCount")));
        assertEquals(1, PrinterHelper.PRINTED_PAGES.size());
        // The page must carry the pick code that the server data holds for this order.
        assertTrue(PrinterHelper.PRINTED_PAGES.get(0).contains("JH900"));
        await(() -> "打印成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Today's packing orders by status tab with the tab counts. */
    @Test
    public void todayOrdersByStatusTab() throws Exception {
        // Kind 0 opens today's list on its first tab; the state extra is also passed.
        NewDistributionOrdersActivity activity = open(NewDistributionOrdersActivity.class,
                new Intent().putExtra("kind", 0).putExtra("state", "0"));
        awaitShown(activity, "周先生");
        // The tab counts add up: 3 unpacked plus 0 awaiting a ticket plus 1 finished gives the 4
        // shown under all.
        await(() -> text(activity, R.id.all_text_num).equals("4"));
        assertEquals("3", text(activity, R.id.not_bistribution_text_num));
        assertEquals("0", text(activity, R.id.ticket_text_num));
        assertEquals("1", text(activity, R.id.finish_text_num));

        // The unpacked tab drops the finished order's customer and shows the three unpacked
        // orders.
        click(activity.findViewById(R.id.not_bistribution_text));
        await(() -> !texts(activity).contains("周先生"));
        assertTrue(texts(activity).containsAll(Arrays.asList("D1001", "D1002", "D1003", "未完成")));

        // The finished tab shows only the finished order, with its reprint button.
        click(activity.findViewById(R.id.finish_text));
        await(() -> texts(activity).contains("D1004"));
        assertFalse(texts(activity).contains("D1001"));
        assertTrue(texts(activity).contains("补打小票"));
    }

    /**
     * A line packed and then switched to out of stock without compensation, with its fine;
     * the other line packed, after which the ticket is offered.
     */
    @Test
    public void packAnOrderLineByLine() throws Exception {
        // packing goes through today's list, so the detail screen is opened the way a user reaches
        // it.
        DistributionOrdersMessageActivity activity = packing("D1001");
        // The line total follows from the shown values: 3.50 per jin times 1 jin per portion times
        // 2 portions gives 7.00.
        assertTrue(texts(activity).containsAll(Arrays.asList("上海青", "1斤/份", "￥3.50/斤", "数量：2份", "7.00", "要嫩一点")));
        // Sliding to 95 packs a line and sliding to 5 marks it out of stock; hasPrePacket then
        // reads "1" or "2", and "0" means untouched.
        slide(line(activity, "上海青"), 95);
        await(() -> state(activity, "上海青").equals("1"));
        // The packed state must also reach the server record, not just the screen's list item.
        assertEquals("1", s(line("D1001", "S10011"), "hasPrePacket"));

        // Moving an already packed line to out of stock first asks for confirmation before the
        // usual out-of-stock questions.
        slide(line(activity, "上海青"), 5);
        assertTrue(popupTexts().contains("商品原是配货完成状态，现切换为缺货？"));
        // The right button confirms the switch, which leads to the compensation question.
        clickPopup(R.id.rightButton);
        await(() -> popupTexts().contains("商品缺货,是否补偿同等价值商品给客户？"));
        // Declining compensation leads to a last popup stating the refund and the 2.10 fine.
        clickPopup(R.id.leftButton);
        assertTrue(popupTexts().contains("是则退款给客户，并收取2.10元，由平台补偿菜品给客户"));
        clickPopup(R.id.leftButton);
        await(() -> state(activity, "上海青").equals("2"));
        assertEquals("2", s(line("D1001", "S10011"), "hasPrePacket"));
        // The fine is recorded in the server state under the line's name.
        assertTrue(server.state().toString().contains("缺货罚款：上海青"));

        // Packing the remaining line settles every line (one packed, one out of stock), so the
        // ticket print is offered.
        slide(line(activity, "红富士苹果"), 95);
        await(() -> popupTexts().contains("是否要打印小票"));
        assertEquals("1", s(line("D1001", "S10012"), "hasPrePacket"));
    }

    /** A packed order's ticket printed from the ticket tab on the saved label printer. */
    @Test
    public void printTicketOnLabelPrinter() throws Exception {
        // Marking both lines packed directly in the server data puts the order under the ticket
        // tab without going through the packing screen.
        line("D1001", "S10011").addProperty("hasPrePacket", "1");
        line("D1001", "S10012").addProperty("hasPrePacket", "1");
        prefs().putSP("DistributionPrintSite", PRINTER);
        // Kind 2 opens the list on the ticket tab.
        NewDistributionOrdersActivity activity = open(NewDistributionOrdersActivity.class, new Intent().putExtra("kind", 2));
        awaitShown(activity, "D1001", "未打小票", "打印小票");
        await(() -> text(activity, R.id.ticket_text_num).equals("1"));

        // The left button of a ticket-tab row prints the ticket on the saved printer.
        click(row(activity, R.id.list, "D1001").findViewById(R.id.left));
        await(() -> PrinterHelper.PRINTED_PAGES.size() == 1);
        String page = PrinterHelper.PRINTED_PAGES.get(0);
        // The packet number is assigned on printing; printingRefusedWhileALineIsUnpacked checks
        // that a refused print leaves the order without one.
        String packetOrderNo = s(order("D1001"), "packetOrderNo");
        // The page needs its headers, the packet and order numbers, the customer with masked phone
        // and address, the shop, the code line built from "MA," and the packet number, and the
        // encoding command.
        for (String part : new String[]{"客户详情单", "拣货编号", packetOrderNo, "D1001", "李女士", "139****5678",
                "文三路****", "建国生鲜东门店", "MA," + packetOrderNo, "ENCODING GB2312"}) {
            assertTrue(part + " in " + page, page.contains(part));
        }
        // After printing, the order leaves the ticket tab: the ticket count goes from 1 to 0 and
        // the finished count from 1 to 2.
        awaitTexts(activity, shown -> !shown.contains("D1001"));
        await(() -> text(activity, R.id.ticket_text_num).equals("0"));
        assertEquals("2", text(activity, R.id.finish_text_num));
        assertEquals("打印成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", s(order("D1001"), "hasPrint"));
        assertEquals("19", s(shop(SHOP_ID), "paperCount"));
    }

    /** Binding the ticket printer in the settings, from the bonded devices of the adapter. */
    @Test
    public void bindTicketPrinter() throws Exception {
        MySetActivity settings = open(MySetActivity.class, new Intent());
        // The settings row starts the printer picker for a result with kind 2.
        click(settings.findViewById(R.id.distribution_order));
        ShadowActivity.IntentForResult started = started(settings, BTActivity.class.getName());
        assertEquals(2, started.intent.getIntExtra("kind", 0));

        BTActivity picker = open(BTActivity.class, started.intent);
        // Finishing with no device chosen is refused with a toast and the picker stays open.
        click(picker.findViewById(R.id.button_finish));
        assertEquals("请选择蓝牙设备或者下拉刷新搜索蓝牙", ShadowToast.getTextOfLatestToast());
        // The search of the adapter ends.
        context().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        // Bonded devices are listed only once the discovery-finished broadcast arrives.
        awaitShown(picker, "HM-A300", PRINTER);
        ListView devices = picker.findViewById(R.id.listview);
        // Selecting the first row chooses the only bonded device, after which finish closes the
        // picker.
        devices.performItemClick(devices.getChildAt(0), 0, 0);
        click(picker.findViewById(R.id.button_finish));
        assertTrue(picker.isFinishing());

        // The picker's result is handed back to the settings screen by hand, which then saves the
        // address, connects and shows the bound state.
        shadowOf(settings).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        assertEquals("已绑定", text(settings, R.id.distribution_order_text));
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PRINTER, prefs().getSP("DistributionPrintSite"));
        assertTrue(PrinterHelper.IsOpened());
    }

    /** The thermal paper count on the My tab, reset through its popup. */
    @Test
    public void seeAndResetPaperCount() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // The My tab loads the paper count, 20 in the server data at the start.
        click(main.findViewById(R.id.tab_mypage));
        await(() -> "20".equals(text(main, R.id.rebuild_text)));
        click(main.findViewById(R.id.rebuild));
        PopupWindow popup = popup();
        EditText count = popup.getContentView().findViewById(R.id.printing_edit);
        assertEquals("20", count.getText().toString());

        // An empty count is refused with a toast and nothing is sent.
        count.setText("");
        click(popup.getContentView().findViewById(R.id.confirm));
        assertEquals("请输入数值", ShadowToast.getTextOfLatestToast());
        // A count of 3 closes the popup and updates both the label and the shop record.
        count.setText("3");
        click(popup.getContentView().findViewById(R.id.confirm));
        await(() -> "3".equals(text(main, R.id.rebuild_text)));
        assertFalse(popup.isShowing());
        assertEquals("3", s(shop(SHOP_ID), "paperCount"));
        // After the reset the label is drawn in the money colour.
        assertEquals(main.getResources().getColor(R.color.money), ((TextView) main.findViewById(R.id.rebuild_text)).getCurrentTextColor());
    }

    /**
     * The packing steps in DistributionCheck's order for a line that needs all three: the date
     * screen (a date before limitDate refused), the gross weight (under grossWeightLimit refused),
     * the certificate photo; only then the line is packed.
     */
    @Test
    public void packingStepsInOrder() throws Exception {
        // Turning on the date check with a 30-day shelf life makes this product need all three
        // packing steps.
        JsonObject check = product("1005").getAsJsonObject("check");
        check.addProperty("needDate", true);
        check.addProperty("shelfLifeDays", 30);
        DistributionOrdersMessageActivity activity = packing("D1002");
        slide(line(activity, "猪前腿肉"), 95);
        // Sliding the line starts the date screen first, before any weight or photo step.
        ShadowActivity.IntentForResult dateScreen = started(activity, ManufactureDataActivity.class.getName());

        ManufactureDataActivity date = open(ManufactureDataActivity.class, dateScreen.intent);
        assertEquals("猪前腿肉", text(date, R.id.manufacture_name));
        // Submitting with no date shows a tip instead of closing.
        click(date.findViewById(R.id.manufacture_submit));
        assertEquals("请选择生产日期", text(date, R.id.manufacture_tips));
        // A date 40 days back is before today minus 30, so it is refused and the tip names that
        // limit date.
        pickDate(date, LocalDate.now().minusDays(40));
        click(date.findViewById(R.id.manufacture_submit));
        assertEquals("生产日期不能早于" + LocalDate.now().minusDays(30), text(date, R.id.manufacture_tips));
        // A date 2 days back is within the 30 days and is accepted, which closes the screen.
        pickDate(date, LocalDate.now().minusDays(2));
        click(date.findViewById(R.id.manufacture_submit));
        await(date::isFinishing);
        // The date is stored on the line, but the line stays unpacked ("0") until the later steps
        // pass.
        assertEquals(LocalDate.now().minusDays(2).toString(), s(line("D1002", "S10022"), "manufactureDate"));
        assertEquals("0", s(line("D1002", "S10022"), "hasPrePacket"));
        // Handing the date screen's result back is what moves the packing screen on to the weight
        // step.
        shadowOf(activity).receiveResult(dateScreen.intent, shadowOf(date).getResultCode(), shadowOf(date).getResultIntent());

        // The weight popup shows the portion as 1 jin times 1 portion, with 95 as the weight limit
        // shown.
        await(() -> popupTexts().contains("1斤 x 1份"));
        assertTrue(popupTexts().containsAll(Arrays.asList("猪前腿肉", "95")));
        EditText weight = popup().getContentView().findViewById(R.id.edit);
        // 0.9 is below the 0.95 limit, so a toast refuses it and the popup stays up.
        weight.setText("0.9");
        clickPopup(R.id.dialog_true);
        assertEquals("毛重不能少于0.95", ShadowToast.getTextOfLatestToast());
        assertNotNull(popup());
        // 1.2 passes; it is stored as grossWeight while the line stays unpacked until the
        // certificate step.
        weight.setText("1.2");
        clickPopup(R.id.dialog_true);
        await(() -> popupTexts().contains("上传检疫证件"));
        assertEquals("1.2", s(line("D1002", "S10022"), "grossWeight"));
        assertEquals("0", s(line("D1002", "S10022"), "hasPrePacket"));

        // On the certificate popup dialog_false goes on to the upload choice, whereas dialog_true
        // skips the upload as in certificateIgnored.
        clickPopup(R.id.dialog_false);
        clickPopup(R.id.item_popupwindows_camera);
        // The camera is started by action name, which started matches as well as class names.
        ShadowActivity.IntentForResult camera = started(activity, "android.media.action.IMAGE_CAPTURE");
        // An 8 by 8 bitmap in the "data" extra serves as the photo; after its upload the line
        // becomes packed and a certificate record for the product is stored.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        await(() -> s(line("D1002", "S10022"), "hasPrePacket").equals("1"));
        assertTrue(shop(SHOP_ID).getAsJsonArray("quarantines").toString().contains("\"productId\":\"1005\""));
    }

    /** The certificate request ignored ("暂不") also lets the line be packed. */
    @Test
    public void certificateIgnored() throws Exception {
        DistributionOrdersMessageActivity activity = packing("D1002");
        slide(line(activity, "猪前腿肉"), 95);
        await(() -> popupTexts().contains("1斤 x 1份"));
        ((EditText) popup().getContentView().findViewById(R.id.edit)).setText("1");
        clickPopup(R.id.dialog_true);
        await(() -> popupTexts().contains("上传检疫证件"));
        // Here dialog_true skips the certificate, yet the line is still packed and the record is
        // marked ignored.
        clickPopup(R.id.dialog_true);
        await(() -> state(activity, "猪前腿肉").equals("1"));
        assertEquals("1", s(line("D1002", "S10022"), "hasPrePacket"));
        assertTrue(shop(SHOP_ID).getAsJsonArray("quarantines").toString().contains("\"ignored\":true"));
    }

    /** Out of stock with a compensating dish; such a line cannot be moved again. */
    @Test
    public void outOfStockLineCannotBeMovedAgain() throws Exception {
        DistributionOrdersMessageActivity activity = packing("D1002");
        // Sliding an untouched line to 5 goes straight to the compensation question, with no
        // switch confirmation.
        slide(line(activity, "黄心土豆"), 5);
        await(() -> popupTexts().contains("商品缺货,是否补偿同等价值商品给客户？"));
        // The right button accepts compensation and opens a popup asking for a dish description.
        clickPopup(R.id.rightButton);
        await(() -> popupTexts().contains("黄心土豆"));
        // An empty description is refused with a toast and the popup stays.
        clickPopup(R.id.dialog_true);
        assertEquals("请输入菜品描述", ShadowToast.getTextOfLatestToast());
        ((EditText) popup().getContentView().findViewById(R.id.edit)).setText("送小葱一把");
        clickPopup(R.id.dialog_true);
        assertTrue(popupTexts().contains("是则退款给客户"));
        // The left button on the refund popup confirms, after which the line is out of stock and
        // the description is stored as compensation.
        clickPopup(R.id.leftButton);
        await(() -> state(activity, "黄心土豆").equals("2"));
        assertEquals("2", s(line("D1002", "S10021"), "hasPrePacket"));
        assertEquals("送小葱一把", s(line("D1002", "S10021"), "compensation"));

        // An out-of-stock line cannot be changed: a toast refuses, the slider is put back at 8
        // instead of 95 and the server state stays "2".
        slide(line(activity, "黄心土豆"), 95);
        assertEquals("缺货商品，无法修改", ShadowToast.getTextOfLatestToast());
        assertEquals(8, line(activity, "黄心土豆").getProgress());
        assertEquals("2", s(line("D1002", "S10021"), "hasPrePacket"));
    }

    /** No ticket while a line is unpacked, and leaving then asks first. */
    @Test
    public void printingRefusedWhileALineIsUnpacked() throws Exception {
        prefs().putSP("DistributionPrintSite", PRINTER);
        DistributionOrdersMessageActivity activity = packing("D1001");
        slide(line(activity, "上海青"), 95);
        await(() -> state(activity, "上海青").equals("1"));
        // Asking for the ticket with one line unpacked shows a warning to pack every line first.
        click(activity.findViewById(R.id.summary));
        assertTrue(popupTexts().contains("印小票，请完成所有商品配货。"));
        // Confirming the warning prints nothing and assigns no packet number.
        clickPopup(R.id.dialog_true);
        idle();
        assertTrue(PrinterHelper.PRINTED_PAGES.isEmpty());
        assertFalse(order("D1001").has("packetOrderNo"));

        // Leaving with an unpacked line asks first, and the screen only finishes after confirming.
        click(activity.findViewById(R.id.imageView));
        assertTrue(popupTexts().contains("是否确认退出？"));
        assertFalse(activity.isFinishing());
        clickPopup(R.id.dialog_true);
        assertTrue(activity.isFinishing());
    }

    /**
     * The tab counts follow the packing of an order, and a start with a state offers the ticket tab
     * while tickets are unprinted.
     */
    @Test
    public void tabCountsFollowEachChange() throws Exception {
        // A controller keeps the list alive so it can be stopped and restarted around the packing
        // screen.
        ActivityController<NewDistributionOrdersActivity> list = controller(NewDistributionOrdersActivity.class,
                new Intent().putExtra("kind", 0).putExtra("state", "0"));
        awaitShown(list.get(), "D1001");
        await(() -> text(list.get(), R.id.all_text_num).equals("4"));
        assertEquals("3", text(list.get(), R.id.not_bistribution_text_num));
        // No unprinted ticket exists yet, so the prompt must not show.
        assertFalse(popupTexts().contains("您有订单未打小票，是否前去打印"));

        click(row(list.get(), R.id.list, "D1001").findViewById(R.id.right));
        // Stopping the list stands for leaving it while the packing screen is in front.
        list.pause().stop();
        DistributionOrdersMessageActivity packing = open(DistributionOrdersMessageActivity.class,
                started(list.get(), DistributionOrdersMessageActivity.class.getName()).intent);
        // Waits until both lines of the order are listed before sliding.
        await(() -> ((ListView) packing.findViewById(R.id.listview)).getChildCount() == 2);
        slide(line(packing, "上海青"), 95);
        await(() -> state(packing, "上海青").equals("1"));
        slide(line(packing, "红富士苹果"), 95);
        await(() -> popupTexts().contains("是否要打印小票"));
        // Declining the print leaves the order with an unprinted ticket; back then finishes at
        // once, since every line is packed.
        clickPopup(R.id.dialog_false);
        click(packing.findViewById(R.id.imageView));
        assertTrue(packing.isFinishing());

        // Restarting the list reloads the counts: unpacked goes from 3 to 2, ticket from 0 to 1,
        // finished stays 1 and all stays 4.
        list.restart().start().resume();
        await(() -> text(list.get(), R.id.ticket_text_num).equals("1"));
        assertEquals("4", text(list.get(), R.id.all_text_num));
        assertEquals("2", text(list.get(), R.id.not_bistribution_text_num));
        assertEquals("1", text(list.get(), R.id.finish_text_num));
        // The rows come with their own answer.
        awaitShown(list.get(), "打印小票");
        // The packed order's row itself must offer the print button.
        assertTrue(StartApp.texts(row(list.get(), R.id.list, "D1001")).contains("打印小票"));

        // A new list opened with a state extra asks about unprinted tickets; declining it still
        // shows the ticket tab, with only the packed order and the tab in the register2 colour.
        NewDistributionOrdersActivity again = open(NewDistributionOrdersActivity.class,
                new Intent().putExtra("kind", 0).putExtra("state", "0"));
        await(() -> popupTexts().contains("您有订单未打小票，是否前去打印"));
        clickPopup(R.id.dialog_false);
        awaitTexts(again, shown -> shown.contains("D1001") && !shown.contains("D1002"));
        assertEquals(again.getResources().getColor(R.color.register2), ((TextView) again.findViewById(R.id.ticket_text)).getCurrentTextColor());
    }

    /** With a shelf slot bound to the shop, the sliders snap back and nothing is sent. */
    @Test
    public void boundShelfSlotFreezesTheSliders() throws Exception {
        // Binding the first shelf to the shop makes the packing screen block every slider move.
        server.state().getAsJsonArray("shelves").get(0).getAsJsonObject().addProperty("shopId", SHOP_ID);
        DistributionOrdersMessageActivity activity = packing("D1001");
        slide(line(activity, "上海青"), 95);
        slide(line(activity, "红富士苹果"), 5);
        idle();
        // Both sliders snap back to 50, no popup opens and both server lines stay "0".
        assertEquals(50, line(activity, "上海青").getProgress());
        assertEquals(50, line(activity, "红富士苹果").getProgress());
        assertFalse(popupTexts().contains("商品缺货,是否补偿同等价值商品给客户？"));
        assertEquals("0", s(line("D1001", "S10011"), "hasPrePacket"));
        assertEquals("0", s(line("D1001", "S10012"), "hasPrePacket"));
    }

    /** A ticket asked for on the packing screen with no saved printer: the picker first, then the page. */
    @Test
    public void printWithoutSavedPrinterBindsOneFirst() throws Exception {
        // Opened directly with the finished order's id, skipping the list.
        DistributionOrdersMessageActivity activity = open(DistributionOrdersMessageActivity.class,
                new Intent().putExtra("distributeOrderId", "D1004"));
        awaitShown(activity, "红富士苹果");
        // With no saved printer, asking for the ticket starts the picker and prints nothing yet.
        click(activity.findViewById(R.id.summary));
        ShadowActivity.IntentForResult picker = started(activity, BTActivity.class.getName());
        assertTrue(PrinterHelper.PRINTED_PAGES.isEmpty());

        // The picker's result with result code 0 and the address under "SelectedBDAddress" is
        // enough to save the printer, connect and print the page.
        shadowOf(activity).receiveResult(picker.intent, 0, new Intent().putExtra("SelectedBDAddress", PRINTER));
        await(() -> "19".equals(s(shop(SHOP_ID), "paperCount")));
        assertEquals(1, PrinterHelper.PRINTED_PAGES.size());
        assertTrue(PrinterHelper.PRINTED_PAGES.get(0).contains("JH900"));
        assertEquals(PRINTER, prefs().getSP("DistributionPrintSite"));
        // The static connect field of the list screen is set to "1" after this connection.
        assertEquals("1", NewDistributionOrdersActivity.connect);
    }

    // ------------------------------------------------------------------ helpers

    /** Waits for the start of a screen (its class name) or of an action, passing over other starts. */
    private ShadowActivity.IntentForResult started(Activity from, String target) throws Exception {
        // A one-element array lets the polled lambda keep the match across polls.
        ShadowActivity.IntentForResult[] found = {null};
        await(() -> {
            ShadowActivity.IntentForResult next;
            // Drains the queue of started intents: intents that do not match are consumed and
            // lost, so a later call cannot find them.
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivityForResult()) != null) {
                Intent intent = next.intent;
                // An intent matches by its action, as for the camera, or by its component's class
                // name; the && binds before the ||.
                if (target.equals(intent.getAction())
                        || intent.getComponent() != null && target.equals(intent.getComponent().getClassName())) {
                    found[0] = next;
                }
            }
            // Returning true ends the wait; the match is kept in found.
            return found[0] != null;
        });
        return found[0];
    }

    /** Picks the day in the date screen's picker dialog. */
    private static void pickDate(ManufactureDataActivity activity, LocalDate day) {
        click(activity.findViewById(R.id.manufacture_date));
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0 while LocalDate's start at 1, so March, value 3, is passed
        // as 2.
        dialog.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The packing screen of an order, reached from its row on today's list. */
    private DistributionOrdersMessageActivity packing(String orderId) throws Exception {
        // Kind 0 without a state extra, so the unprinted-ticket prompt seen in
        // tabCountsFollowEachChange plays no part.
        NewDistributionOrdersActivity list = open(NewDistributionOrdersActivity.class, new Intent().putExtra("kind", 0));
        await(() -> texts(list).contains(orderId));
        click(row(list, R.id.list, orderId).findViewById(R.id.right));
        DistributionOrdersMessageActivity activity = open(DistributionOrdersMessageActivity.class,
                started(list, DistributionOrdersMessageActivity.class.getName()).intent);
        // Waits until at least one line row exists, so callers can slide at once.
        await(() -> ((ListView) activity.findViewById(R.id.listview)).getChildCount() > 0);
        return activity;
    }

    /**
     * The slider of the row on the packing screen whose texts contain the product name.
     */
    private static SeekBar line(Activity activity, String subject) {
        return row(activity, R.id.listview, subject).findViewById(R.id.seek);
    }

    /**
     * The server's JSON record for a line, looked up by id in the order's "lines" array; found
     * adds a label naming the line.
     */
    private JsonObject line(String orderId, String subId) {
        return found(find(order(orderId).getAsJsonArray("lines"), "id", subId), "line " + subId);
    }

    private static String s(JsonObject o, String key) {
        // A missing key and a JSON null both give "", so comparisons never meet a null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The packing state of a line as the packing screen holds it. */
    private static String state(Activity activity, String subject) {
        ListView list = activity.findViewById(R.id.listview);
        // Reads the adapter's items rather than the row views, so a line counts even when its row
        // is not drawn.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            DistributionMessageList line = (DistributionMessageList) list.getAdapter().getItem(i);
            if (line.subject.equals(subject)) {
                return line.hasPrePacket;
            }
        }
        // No item with that product name ends the test with an AssertionError naming it.
        throw new AssertionError("no line " + subject);
    }
}
