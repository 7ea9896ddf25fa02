/*
 * Drives the commodity tab end to end through MainActivity, its CommodityListFragment, the row
 * popups, the batch bar and the two product editors, then checks both what the screens show and
 * what the server stored. Each test starts in openCommodityTab, which signs in, silences the home
 * tab and switches tabs. Any click that rebuilds the product page goes through reload, which waits
 * until a new fragment, or a new CommodityListFragment.list with a new adapter, is in place. Only
 * then do row lookups read fresh data. Rows are built on demand from the list adapter. product and
 * tomorrow read the stored product record, or its nested tomorrow object, as strings.
 */
package com.example.sjscshd.commodity;

import android.content.Intent;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.example.sjscshd.AppTest;
import com.example.sjscshd.R;
import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.commodity.ChangeCommodityActivity;
import com.example.sjscshd.ui.activity.commodity.ChangeOtherCommodityActivity;
import com.example.sjscshd.ui.activity.my.BusinessManagerActivity;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment;
import com.example.sjscshd.utils.CommodityUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import host.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The commodity jobs through the app's own screens, against the backend replacement:
 * the commodity tab's list, its row popups and batch bar, the two product editors and the
 * add-product hint.
 */
public class CommodityJobsTest extends AppTest {

    // ------------------------------------------------------------------ jobs

    /** The tab lists categories and rows; the off-shelf filter and the search change them. */
    @Test
    public void browseByCategoryFilterAndSearch() throws Exception {
        MainActivity a = openCommodityTab();
        List<String> shown = texts(a);
        assertTrue(shown.containsAll(Arrays.asList("蔬菜", "水果", "肉禽蛋", "叶菜类", "根茎类")));
        assertFalse(shown.contains("茄果类"));
        // rowCount subtracts footer views from the adapter count, so 2 means two product rows
        // under the first category.
        assertEquals(2, rowCount(a));
        List<String> row = StartApp.texts(row(a, 0));
        // The row splits the price into "￥3.5" and "/斤" and also repeats it in the unit price
        // line. Today's stock 40 and the total 300 come from the stored product 1001.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("上海青", "1斤/份", "40", "￥3.5", "/斤",
                "单价：今日￥3.5/斤", "总剩余：300", "已上架")));
        assertFalse(row.contains("已售罄"));

        // The image of a row with a banner opens the banner full screen.
        click(row(a, 0).findViewById(R.id.three_commodity_image));
        // Tapping the image shows the full-screen layer R.id.two. image_back closes it before the
        // filter changes.
        assertEquals(View.VISIBLE, a.findViewById(R.id.two).getVisibility());
        click(a.findViewById(R.id.image_back));

        // reload waits for the off-shelf page's new fragment, so the texts read next come from
        // off-shelf data. That data holds only 水果 products, and its first row is both off the
        // shelf and sold out.
        reload(a, () -> click(a.findViewById(R.id.down_shelf)));
        shown = texts(a);
        assertTrue(shown.contains("水果"));
        assertFalse(shown.contains("蔬菜"));
        row = StartApp.texts(row(a, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("赣南脐橙", "已下架", "已售罄")));

        // historical_edit opens the search bar. After the query 苹果, only the 苹果梨类 category and its
        // single row remain.
        click(a.findViewById(R.id.historical_edit));
        ((EditText) a.findViewById(R.id.top_historical_edit)).setText("苹果");
        reload(a, () -> click(a.findViewById(R.id.top_search_button1)));
        shown = texts(a);
        assertTrue(shown.contains("苹果梨类"));
        assertFalse(shown.contains("柑橘类"));
        assertEquals(1, rowCount(a));
        assertEquals("红富士苹果", text(row(a, 0), R.id.three_name));
    }

    /** The row's stock popup, prefilled with today's stock, saves a new stock. */
    @Test
    public void changeTodayStock() throws Exception {
        MainActivity a = openCommodityTab();
        click(row(a, 0).findViewById(R.id.today_image));
        // popup() returns the window the row click just showed. Its edit field is prefilled from
        // the row's today_text.
        PopupWindow p = popup();
        EditText edit = p.getContentView().findViewById(R.id.printing_edit);
        assertEquals("40", edit.getText().toString());
        edit.setText("55");
        click(p.getContentView().findViewById(R.id.confirm));
        // The save is asynchronous, so the test waits for the popup to close before checking the
        // toast, the row and the stored dailyInventory.
        await(() -> !p.isShowing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("55", text(row(a, 0), R.id.today_text));
        assertEquals("55", product("1001", "dailyInventory"));
    }

    /** The row's price popup, prefilled with tomorrow's price, saves tomorrow's unit price. */
    @Test
    public void changeTomorrowPrice() throws Exception {
        MainActivity a = openCommodityTab();
        click(row(a, 0).findViewById(R.id.tomorrow_image));
        PopupWindow p = popup();
        EditText edit = p.getContentView().findViewById(R.id.price_printing_edit);
        // The prefill keeps two decimals ("3.50"), while the row text drops trailing zeros ("￥4.2"
        // below).
        assertEquals("3.50", edit.getText().toString());
        edit.setText("4.2");
        click(p.getContentView().findViewById(R.id.price_confirm));
        await(() -> !p.isShowing());
        assertEquals("￥4.2", text(row(a, 0), R.id.tomorrow_text));
        // Only tomorrow's unitPrice changes. The product's current unitPrice stays 3.50.
        assertEquals("4.2", tomorrow("1001", "unitPrice"));
        assertEquals("3.50", product("1001", "unitPrice"));
    }

    /** Taking a product off the shelf in the on-shelf view drops its row; the off-shelf view lists it. */
    @Test
    public void takeOneProductOffTheShelf() throws Exception {
        MainActivity a = openCommodityTab();
        // up_shelf switches to the on-shelf filter. This view still holds both rows before one is
        // taken off.
        reload(a, () -> click(a.findViewById(R.id.up_shelf)));
        assertEquals(2, rowCount(a));
        click(row(a, 0).findViewById(R.id.three_shelf));
        PopupWindow p = popup();
        assertEquals("您要将商品下架吗？", text(p.getContentView(), R.id.text));
        click(p.getContentView().findViewById(R.id.confirm));
        // The list refreshes after the save, so the wait is on the success toast and not on the
        // popup.
        await(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // In this view the off-shelf row disappears, so 小白菜 moves up to position 0. The stored
        // status becomes "1".
        assertEquals(1, rowCount(a));
        assertEquals("小白菜", text(row(a, 0), R.id.three_name));
        assertEquals("1", product("1001", "status"));

        reload(a, () -> click(a.findViewById(R.id.down_shelf)));
        assertTrue(texts(a).contains("蔬菜"));
        assertEquals("上海青", text(row(a, 0), R.id.three_name));
        assertEquals("已下架", text(row(a, 0), R.id.three_shelf));
    }

    /** Two whole categories selected get one stock for all their products. */
    @Test
    public void batchStockForSelectedCategories() throws Exception {
        MainActivity a = openCommodityTab();
        // rel1 on a second-level menu item selects the whole category, and batch_num then counts
        // categories.
        click(twoMenuItem(a, 0).findViewById(R.id.rel1));
        assertEquals("共计1类商品", text(a, R.id.batch_num));
        // Clicking the second category replaces only CommodityListFragment.list and the adapter
        // inside the same fragment. That is why reload runs with newFragment false; waiting for a
        // new fragment would never end.
        reload(a, () -> click(twoMenuItem(a, 1)), false);
        click(twoMenuItem(a, 1).findViewById(R.id.rel1));
        assertEquals("共计2类商品", text(a, R.id.batch_num));

        click(a.findViewById(R.id.change_stock));
        // The stock entered here applies to every product of both selected categories.
        PopupWindow p = popup();
        ((EditText) p.getContentView().findViewById(R.id.stock_edit)).setText("12");
        click(p.getContentView().findViewById(R.id.stock_confirm));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("12", text(row(a, 0), R.id.today_text));
        // Products 1001 and 1007 (first category) and 1002 (second) all get 12. Product 1003 keeps
        // its 25, so the batch touched only the selected categories.
        for (String id : new String[]{"1001", "1007", "1002"}) assertEquals("12", product(id, "dailyInventory"));
        assertEquals("25", product("1003", "dailyInventory"));

        // The selection grid drops a category; the next batch leaves it out.
        click(a.findViewById(R.id.batch_num));
        // batch_num opens a grid of the selected categories. Position 1 is 根茎类, and tapping its
        // image removes it from the selection, bringing the count back to 1.
        GridView grid = popup().getContentView().findViewById(R.id.gridview);
        View item = grid.getAdapter().getView(1, null, grid);
        assertEquals("根茎类", text(item, R.id.text));
        click(item.findViewById(R.id.image));
        assertEquals("共计1类商品", text(a, R.id.batch_num));
        popup().dismiss();
        click(a.findViewById(R.id.change_stock));
        ((EditText) p.getContentView().findViewById(R.id.stock_edit)).setText("7");
        click(p.getContentView().findViewById(R.id.stock_confirm));
        // With 根茎类 dropped, only 1001 becomes 7, and 1002 keeps the 12 from the first batch.
        await(() -> "7".equals(product("1001", "dailyInventory")));
        assertEquals("12", product("1002", "dailyInventory"));
    }

    /** The editor of today's settings saves spec, stock and total stock and patches the list row. */
    @Test
    public void editTodaySettings() throws Exception {
        MainActivity a = openCommodityTab();
        ChangeCommodityActivity c = openEditor(a, 0);
        assertEquals("修改商品", text(c, R.id.title));
        // company shows the unit price per 斤. price shows the price per 份, which is the unit price
        // times the spec.
        assertEquals("3.50/斤", text(c, R.id.company));
        assertEquals("3.50/份", text(c, R.id.price));
        ((EditText) c.findViewById(R.id.today_stock)).setText("33");
        ((EditText) c.findViewById(R.id.all_stock)).setText("250");
        ((EditText) c.findViewById(R.id.specifications)).setText("2");
        // idle lets the spec field's listener run. With spec 2 the portion price becomes 3.50 × 2
        // = 7.00/份.
        idle();
        assertEquals("7.00/份", text(c, R.id.price));
        click(c.findViewById(R.id.effect));
        // The save is asynchronous, so the wait is on the stored stock and not on the screen.
        await(() -> "33".equals(product("1001", "dailyInventory")));
        // The answer starts the success pop-up's countdown, which closes the screen.
        await(() -> {
            idleFor(2);
            return c.isFinishing();
        });
        assertEquals("2", product("1001", "quantity"));
        assertEquals("250", product("1001", "totalInventory"));
        // The edit leaves the status at "0", the on-shelf value used throughout this class.
        assertEquals("0", product("1001", "status"));
        // The list row is patched in place, with no reload, and shows the new stock, spec and
        // total.
        List<String> row = StartApp.texts(row(a, 0));
        assertTrue(row.toString(), row.containsAll(Arrays.asList("33", "2斤/份", "总剩余：250")));
    }

    /** From the editor, the tomorrow rule screen saves daily stock, spec and unit price. */
    @Test
    public void editTomorrowRule() throws Exception {
        MainActivity a = openCommodityTab();
        ChangeCommodityActivity c = openEditor(a, 0);
        // "change" closes the editor and starts ChangeOtherCommodityActivity. next takes that
        // intent and open starts the screen.
        click(c.findViewById(R.id.change));
        assertTrue(c.isFinishing());
        ChangeOtherCommodityActivity o = open(next(ChangeOtherCommodityActivity.class));
        await(() -> "上海青".equals(text(o, R.id.name)));
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        // The rule always takes effect at 00:00 tomorrow, shown in yyyy.MM.dd form.
        assertEquals("生效时间：" + new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(tomorrow.getTime()) + " 00:00",
                text(o, R.id.data));
        assertEquals("3.50", text(o, R.id.commopy));
        ((EditText) o.findViewById(R.id.today_stock)).setText("45");
        ((EditText) o.findViewById(R.id.commopy)).setText("4.8");
        click(o.findViewById(R.id.effect));
        await(() -> "4.8".equals(tomorrow("1001", "unitPrice")));
        // The answer shows the success pop-up for a second; its countdown then closes the screen.
        await(() -> o.isFinishing() || popupTexts().contains("修改成功"));
        assertFalse(o.isFinishing());
        await(() -> {
            idleFor(2);
            return o.isFinishing();
        });
        assertEquals("45", tomorrow("1001", "dailyInventory"));
        // Only the tomorrow object gets the new stock; today's dailyInventory stays 40.
        assertEquals("40", product("1001", "dailyInventory"));
        assertEquals("￥4.8", text(row(a, 0), R.id.tomorrow_text));
    }

    /** "汇总" opens the business manager with the no-add-product hint, whose button dials the manager. */
    @Test
    public void askToAddAProduct() throws Exception {
        MainActivity a = openCommodityTab();
        click(a.findViewById(R.id.summary));
        // The summary click passes kind "1" to the business manager screen.
        Intent next = next(BusinessManagerActivity.class);
        assertEquals("1", next.getStringExtra("kind"));
        BusinessManagerActivity b = open(next);
        // The hint shows only after the screen has loaded, so the wait also checks that the
        // popup's text starts with the hint.
        await(() -> popup() != null
                && text(popup().getContentView(), R.id.text).startsWith("暂不支持在手机端添加商品"));
        assertEquals("刘经理", text(b, R.id.name));
        PopupWindow p = popup();
        assertEquals("拨打电话", text(p.getContentView(), R.id.confirm));
        // The confirm button both starts a dial intent to the manager's number and dismisses the
        // hint.
        click(p.getContentView().findViewById(R.id.confirm));
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13700001111", dial.getDataString());
        assertFalse(p.isShowing());
    }

    // ------------------------------------------------------------------ rules

    /** A price at or under Util.unitPrice asks first, in the row popup and in the tomorrow rule screen. */
    @Test
    public void lowPriceAsksForConfirmation() throws Exception {
        MainActivity a = openCommodityTab();
        click(row(a, 0).findViewById(R.id.tomorrow_image));
        PopupWindow price = popup();
        ((EditText) price.getContentView().findViewById(R.id.price_printing_edit)).setText("0.1");
        click(price.getContentView().findViewById(R.id.price_confirm));
        // A price of 0.1 opens a second popup above the price popup, asking whether to keep the
        // low price.
        PopupWindow ask = popup();
        assertEquals("商品价格设置过低，是否继续保存？", text(ask.getContentView(), R.id.text1));
        // Refusing closes only the question. The price popup stays open, nothing is saved, and
        // confirm can be clicked again.
        click(ask.getContentView().findViewById(R.id.dialog_false));
        assertFalse(ask.isShowing());
        assertEquals("3.50", tomorrow("1001", "unitPrice"));
        click(price.getContentView().findViewById(R.id.price_confirm));
        clickPopup(R.id.dialog_true);
        await(() -> !price.isShowing());
        assertEquals("0.1", tomorrow("1001", "unitPrice"));

        // The tomorrow rule screen is opened directly with the second list row and its product id,
        // skipping the editor.
        Intent intent = new Intent(a, ChangeOtherCommodityActivity.class)
                .putExtra("commodityThreeRows", CommodityListFragment.list.get(1)).putExtra("productId", "1007");
        ChangeOtherCommodityActivity o = open(intent);
        await(() -> "小白菜".equals(text(o, R.id.name)));
        ((EditText) o.findViewById(R.id.commopy)).setText("0.1");
        click(o.findViewById(R.id.effect));
        ask = popup();
        assertEquals("商品价格设置过低，是否继续保存？", text(ask.getContentView(), R.id.text1));
        // Until the question is answered, the stored tomorrow price of 1007 stays 2.50.
        assertEquals("2.50", tomorrow("1007", "unitPrice"));
        click(ask.getContentView().findViewById(R.id.dialog_true));
        await(() -> "0.1".equals(tomorrow("1007", "unitPrice")));
    }

    /** An empty stock sends nothing from the row popup and is refused with a hint in the editor. */
    @Test
    public void emptyStockIsRefused() throws Exception {
        MainActivity a = openCommodityTab();
        click(row(a, 0).findViewById(R.id.today_image));
        PopupWindow p = popup();
        ((EditText) p.getContentView().findViewById(R.id.printing_edit)).setText("");
        click(p.getContentView().findViewById(R.id.confirm));
        assertTrue(p.isShowing());
        p.dismiss();

        ChangeCommodityActivity c = openEditor(a, 0);
        ((EditText) c.findViewById(R.id.today_stock)).setText("");
        // The editor checks today's stock before the total stock, so each empty field gets its own
        // toast in turn.
        click(c.findViewById(R.id.effect));
        assertEquals("请输入今日剩余库存", ShadowToast.getTextOfLatestToast());
        ((EditText) c.findViewById(R.id.today_stock)).setText("8");
        ((EditText) c.findViewById(R.id.all_stock)).setText("");
        click(c.findViewById(R.id.effect));
        assertEquals("请输入总库存", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
        // Neither refusal reached the server, and the screen stays open.
        assertEquals("40", product("1001", "dailyInventory"));
        assertEquals("300", product("1001", "totalInventory"));
    }

    /** checkType "1" allows a decimal portion spec; other products get an integer field. */
    @Test
    public void decimalSpecOnlyWhereCheckTypeAllows() throws Exception {
        MainActivity a = openCommodityTab();
        ChangeCommodityActivity c = openEditor(a, 0);
        EditText spec = c.findViewById(R.id.specifications);
        // Row 0's product gets a decimal number field, so a spec of 1.5 can be typed and is stored
        // as "1.5".
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, spec.getInputType());
        spec.setText("1.5");
        click(c.findViewById(R.id.effect));
        await(() -> "1.5".equals(product("1001", "quantity")));

        ChangeCommodityActivity d = openEditor(a, 1);
        assertEquals("小白菜", text(d, R.id.name));
        EditText integer = d.findViewById(R.id.specifications);
        // Row 1's product gets a plain number field, prefilled with its integer spec 1.
        assertEquals(InputType.TYPE_CLASS_NUMBER, integer.getInputType());
        assertEquals("1", integer.getText().toString());
    }

    /** A batch price range is added to every selected product; a decrease under zero is refused for all. */
    @Test
    public void batchPriceRangeForSelectedProducts() throws Exception {
        MainActivity a = openCommodityTab();
        // three_radio_rel selects a single product, and batch_num then counts products ("件")
        // instead of categories.
        click(row(a, 0).findViewById(R.id.three_radio_rel));
        click(row(a, 1).findViewById(R.id.three_radio_rel));
        assertEquals("共计2件商品", text(a, R.id.batch_num));

        click(a.findViewById(R.id.change_price));
        PopupWindow p = popup();
        ((EditText) p.getContentView().findViewById(R.id.price_edit)).setText("1");
        // The spinner starts on increase, so 1 is added to each selected product's tomorrow price:
        // 3.50 → 4.50 for 1001, and 2.50 → 3.50 for 1007.
        click(p.getContentView().findViewById(R.id.price_confirm));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4.50", tomorrow("1001", "unitPrice"));
        assertEquals("3.50", tomorrow("1007", "unitPrice"));
        assertEquals("￥4.5", text(row(a, 0), R.id.tomorrow_text));
        assertEquals("￥3.5", text(row(a, 1), R.id.tomorrow_text));

        click(a.findViewById(R.id.change_price));
        Spinner spinner = p.getContentView().findViewById(R.id.spinner);
        // Spinner position 1 turns the range into a decrease.
        spinner.setSelection(1);
        idle();
        ((EditText) p.getContentView().findViewById(R.id.price_edit)).setText("4");
        // Subtracting 4 would leave 1007 at 3.50 − 4 = −0.50. The whole batch is refused with a
        // toast naming that product, and 1001 (4.50 − 4 = 0.50) is not changed either.
        click(p.getContentView().findViewById(R.id.price_confirm));
        await(() -> "小白菜调整后的单价必须大于0".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4.50", tomorrow("1001", "unitPrice"));
        assertEquals("3.50", tomorrow("1007", "unitPrice"));
    }

    /** Shelf status in the "all" view and the batch slider: 50 asks to leave, 0 puts whole categories on. */
    @Test
    public void shelfStatusChanges() throws Exception {
        MainActivity a = openCommodityTab();
        // In the "all" view, the off-shelf product keeps its row and only its label changes, so
        // the count stays 2.
        click(row(a, 1).findViewById(R.id.three_shelf));
        clickPopup(R.id.confirm);
        await(() -> "1".equals(product("1007", "status")));
        awaitEquals("已下架", () -> text(row(a, 1), R.id.three_shelf));
        assertEquals(2, rowCount(a));

        click(twoMenuItem(a, 0).findViewById(R.id.rel1));
        click(a.findViewById(R.id.change_shelves));
        PopupWindow slider = popup();
        // Confirming the slider at its starting position counts as no change and asks whether to
        // leave. cancel keeps the slider open.
        click(slider.getContentView().findViewById(R.id.shelves_confirm));
        PopupWindow ask = popup();
        assertEquals("您还未对商品状态修改，确认退出吗", text(ask.getContentView(), R.id.text));
        click(ask.getContentView().findViewById(R.id.cancel));
        assertTrue(slider.isShowing());
        ((SeekBar) slider.getContentView().findViewById(R.id.seek)).setProgress(0);
        click(slider.getContentView().findViewById(R.id.shelves_confirm));
        assertEquals("您要将商品上架吗？", text(popup().getContentView(), R.id.text));
        clickPopup(R.id.confirm);
        await(() -> "0".equals(product("1007", "status")));
        awaitEquals("已上架", () -> text(row(a, 1), R.id.three_shelf));
    }

    /** A scheduled shelf change needs a date and is stored with the picked day and direction. */
    @Test
    public void scheduledShelfChangeStoredWithItsDate() throws Exception {
        MainActivity a = openCommodityTab();
        ChangeCommodityActivity c = openEditor(a, 0);
        // shelves opens the schedule popup, which starts on the off-shelf direction and refuses to
        // confirm without a date.
        click(c.findViewById(R.id.shelves));
        PopupWindow plan = popup();
        assertEquals("下架", text(plan.getContentView(), R.id.seek_text));
        click(plan.getContentView().findViewById(R.id.confirm));
        assertTrue(plan.isShowing());

        // The data button hides the schedule popup and opens a date picker. Its confirm returns a
        // popup that shows tomorrow as year-month-day without zero padding.
        click(plan.getContentView().findViewById(R.id.data));
        assertFalse(plan.isShowing());
        clickPopup(R.id.confirm);
        PopupWindow dated = popup();
        LocalDate day = LocalDate.now().plusDays(1);
        assertEquals(day.getYear() + "-" + day.getMonthValue() + "-" + day.getDayOfMonth(),
                text(dated.getContentView(), R.id.data));
        click(dated.getContentView().findViewById(R.id.confirm));
        await(() -> "预约成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dated.isShowing());
        // The schedule is stored under the product's schedule object with an ISO date and type
        // "0". The current status stays "0" until that day.
        JsonObject schedule = product("1001").getAsJsonObject("schedule");
        assertEquals(day.toString(), schedule.get("date").getAsString());
        assertEquals("0", schedule.get("type").getAsString());
        assertEquals("0", product("1001", "status"));
    }

    /** A batch price for a whole category that is not shown leaves the shown rows unselected and unchanged. */
    @Test
    public void batchPriceForACategoryNotShown() throws Exception {
        MainActivity a = openCommodityTab();
        // The second category is selected without its rows being loaded, so no single product is
        // in CommodityUtil.listThre.
        click(twoMenuItem(a, 1).findViewById(R.id.rel1));
        assertEquals("共计1类商品", text(a, R.id.batch_num));
        assertTrue(CommodityUtil.listThre.isEmpty());

        click(a.findViewById(R.id.change_price));
        PopupWindow p = popup();
        ((EditText) p.getContentView().findViewById(R.id.price_edit)).setText("1");
        click(p.getContentView().findViewById(R.id.price_confirm));
        await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The increase reaches 1002 in the selected category, while 1001 in the shown category and
        // its row stay at 3.50.
        assertEquals("3.20", tomorrow("1002", "unitPrice"));
        assertEquals("3.50", tomorrow("1001", "unitPrice"));
        assertEquals("￥3.5", text(row(a, 0), R.id.tomorrow_text));
    }

    // ------------------------------------------------------------------ helpers

    /** MainActivity on the commodity tab, with nothing popping up from the home tab. */
    private MainActivity openCommodityTab() throws Exception {
        signIn();
        quiet();
        MainActivity a = open(new Intent(context(), MainActivity.class));
        // The tab click builds the first list fragment. reload returns only after its rows exist.
        reload(a, () -> click(a.findViewById(R.id.tab_commoditypage)));
        return a;
    }

    /** Opens the editor of today's settings from the row's "修改" and waits for its data. */
    private ChangeCommodityActivity openEditor(MainActivity a, int position) throws Exception {
        click(row(a, position).findViewById(R.id.three_change_commodity));
        ChangeCommodityActivity c = open(next(ChangeCommodityActivity.class));
        // The name comes from the static row list at the same position. Waiting for the editor to
        // show it means the editor's data has loaded.
        String name = CommodityListFragment.list.get(position).productName;
        await(() -> name.equals(text(c, R.id.name)));
        return c;
    }

    /** Runs the action and waits for a new product page (a new list fragment unless only the category changes). */
    private void reload(MainActivity a, Runnable action) throws Exception {
        reload(a, action, true);
    }

    /**
     * The fragment, its adapter and the static list reference are captured before the action, and
     * then compared by identity. With newFragment the wait needs a different fragment instance and
     * a non-null adapter. Without it, the same fragment needs a different list object and a
     * different adapter.
     */
    private void reload(MainActivity a, Runnable action, boolean newFragment) throws Exception {
        CommodityListFragment before = commodityPage(a);
        // Before the first page exists there is no fragment, so no adapter is captured.
        Object adapter = before == null ? null : commodityList(a).getAdapter();
        List<CommodityThreeRows> rows = CommodityListFragment.list;
        action.run();
        await(() -> {
            CommodityListFragment now = commodityPage(a);
            return now != null && (newFragment ? now != before : CommodityListFragment.list != rows)
                    && commodityList(a).getAdapter() != null && commodityList(a).getAdapter() != (newFragment ? null : adapter);
        });
    }

    private int rowCount(MainActivity a) {
        return commodityList(a).getAdapter().getCount() - commodityList(a).getFooterViewsCount();
    }

    /** The row as the list's adapter builds it. */
    private View row(MainActivity a, int position) {
        ListView lv = commodityList(a);
        // getView with no recycled view builds a detached row through the adapter. Clicks on it
        // run the adapter's own listeners.
        return lv.getAdapter().getView(position, null, lv);
    }

    private View twoMenuItem(MainActivity a, int i) {
        // The children of the two_menu layout are the second-level category items, in display
        // order.
        return ((LinearLayout) commodityPage(a).getView().findViewById(R.id.two_menu)).getChildAt(i);
    }

    private String product(String id, String key) {
        // Stored numbers come back as text, for example "55" for a stock.
        return product(id).get(key).getAsString();
    }

    private String tomorrow(String id, String key) {
        return product(id).getAsJsonObject("tomorrow").get(key).getAsString();
    }
}
