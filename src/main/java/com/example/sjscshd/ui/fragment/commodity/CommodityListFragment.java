/*
 * Lets a shop browse its goods through first-level menus, second-level categories and a paged
 * product list, and change stock, next-day price and listing status for one product or for a
 * batch. On the first onResume the presenter is asked for first-level menus. Its callbacks
 * getOneMenu, getTwoMenu and getThreeMenu each render their level and then request the next level
 * for the first entry, while getThreeMenuFalse appends later pages. A batch selection is kept in
 * CommodityUtil either as products (listThre, after a product toggle) or as second-level
 * categories (listTwo, after a category toggle), and the isClich flag records which of the two
 * batch actions use. Row actions arrive as CommodityEvent posts on the main thread, edits go to
 * the presenter, and getStock, getStockList, getPriceList, getShelvesList and getUnitPrice then
 * patch the rows in the static list and redraw the adapter.
 */
package com.example.sjscshd.ui.fragment.commodity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.CommodityAdapter;
import com.example.sjscshd.adapter.CommodityListBatchPriceAdapter;
import com.example.sjscshd.adapter.CommodityThreeAdapter;
import com.example.sjscshd.adapter.CommodityTwoAdapter;
import com.example.sjscshd.core.inject.component.DaggerFragmentComponent;
import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView;
import com.example.sjscshd.model.CommodityThree;
import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.model.EvaluationMenu;
import com.example.sjscshd.model.EvaluationMenuRows;
import com.example.sjscshd.model.up.CommodityListBatchPriceModel;
import com.example.sjscshd.ui.activity.commodity.ChangeCommodityActivity;
import com.example.sjscshd.ui.activity.home.EvaluationCenterActivity;
import com.example.sjscshd.ui.fragment.CommodityrPageFragment;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.CommodityUtil;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.MoneyTextWatcher;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.CommodityEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every menu, page and edit request in this class goes through mPresenter, which is injected in
 * initComponent.
 */
public class CommodityListFragment extends RxFragmentView<CommodityListPresenter> {

    /**
     * Both containers are emptied and refilled with freshly inflated rows whenever their level is
     * loaded or redrawn, so no row view outlives one load.
     */
    @BindView(R.id.two_menu)
    LinearLayout two_menu;
    @BindView(R.id.one_menu)
    LinearLayout one_menu;
    /**
     * The bottom batch bar: it is shown while a selection exists and hidden when the selection
     * empties or a menu change clears it, and the batch popups are placed just above it using its
     * on-screen position.
     */
    @BindView(R.id.rel)
    RelativeLayout rel;
    /**
     * Shows the selection count, as products or as categories depending on the mode, and opens the
     * grid of selected entries when tapped.
     */
    @BindView(R.id.batch_num)
    TextView batch_num;
    @BindView(R.id.change_stock)
    TextView change_stock;
    @BindView(R.id.change_shelves)
    TextView change_shelves;
    @BindView(R.id.change_price)
    TextView change_price;
    @BindView(R.id.springView)
    SpringView springView;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * commodity_rel holds the menus and product list and search_rel the empty view; every place
     * that changes one sets the other to the opposite visibility.
     */
    @BindView(R.id.commodity_rel)
    RelativeLayout commodity_rel;
    @BindView(R.id.search_rel)
    RelativeLayout search_rel;
    @BindView(R.id.notext_text)
    TextView notext_text;
    private View view;
    /**
     * Built once during field initialization and shared by every inflated row; each listener reads
     * the row's EvaluationMenuRows from the clicked view's tag, so every row that gets one of
     * these listeners must carry that row as its tag.
     */
    private View.OnClickListener oneMenuListener = createOneMenuClickListener();
    private View.OnClickListener twoMenuListener = createTwoMenuClickListener();
    private View.OnClickListener allRadioListener = createAllRadioClickListener();
    /**
     * Serves the buttons of both the single-stock and the single-price popup, telling them apart
     * by view id.
     */
    private View.OnClickListener statePopwindowListener = createStockPopwindowClickListener();
    private View.OnClickListener addBackPopListener = createBackPopClickListener();
    private RelativeLayout one_rel;
    private RelativeLayout two_rel;
    /**
     * Id of the selected first-level entry, set on the first load and on each first-level tap.
     */
    private String oneId;
    /**
     * Rows of the product list on screen. Being static, the same list is read and replaced by
     * every instance of this fragment, and the adapter is refilled from it after every change.
     */
    public static List<CommodityThreeRows> list;
    /**
     * Name of the highlighted first-level entry; a tap on a row with this name is ignored.
     */
    private String one_string;
    /**
     * Name of the current second-level entry; it decides which row is highlighted on a redraw and
     * whether a category toggle also flips the loaded products.
     */
    private String two_string;
    /**
     * List filter from the fragment arguments, sent with every menu and product request; when it
     * is "-1", a status change keeps every row in the list instead of filtering rows out.
     */
    private String state;
    /**
     * True from onViewCreated until the first onResume has requested the first-level menus, so
     * later resumes only redraw.
     */
    private boolean initBoolean;
    /**
     * "all" when no search term was given; otherwise the term, which is also copied into
     * searchValue for product requests.
     */
    private String search = "all";
    private String searchValue = "";
    /**
     * Id of the second-level category whose products fill list; used for paging requests and to
     * test whether that category is in the category selection.
     */
    private String categoryId;
    private Button confirm;
    private Button cancel;
    private RelativeLayout shelves_delete;
    private Spinner spinner;
    private TextView shelves_confirm;
    private RelativeLayout price_delete;

    private EditText price_edit;

    private Button price_confirm;
    private Button price_cancel;
    private PopupWindow shelvesPopwindow;
    private Button shelvesPopwindow_confirmBack;
    private Button shelvesPopwindow_cancelBack;
    private TextView shelvesPopwindow_textView;
    private View shelvesPopwindow_view;
    private PopupWindow backPop;
    /**
     * Inventory typed in the single-stock popup, kept until getStock writes it to the row at
     * position.
     */
    private String num;
    /**
     * Price typed in the single-price popup, kept for the low-price confirmation and for
     * getUnitPrice.
     */
    private String price_num;
    /**
     * Product of the row behind the last event other than kind 6; single stock, price and shelf
     * requests use it.
     */
    private String productId;
    private PopupWindow classificationPopwindow;
    private Button classificationPopwindow_confirmBack;
    private Button classificationPopwindow_cancelBack;
    private TextView classificationPopwindow_text1;
    private TextView classificationPopwindow_text2;
    private View classificationPopwindow_view;
    private PopupWindow stockPopwindow;
    private PopupWindow batchStockPopwindow;
    /**
     * Measured sizes of the batch popup content, taken once at build time and used to place the
     * popup above rel.
     */
    private int batchStockPopwindow_popupWidth;
    private int batchStockPopwindow_popupHeight;
    private PopupWindow batchPricePopwindow;
    private int batchPricePopwindow_popupHeight;
    private PopupWindow batchShelvesPopwindow;
    private int batchShelvesPopwindow_popupHeight;
    private EditText stock_edit;
    private TextView stock_confirm;
    private RelativeLayout stock_delete;
    private PopupWindow unitPricePopwindow;
    private EditText price_printing_edit;
    private EditText printing_edit;

    private View foot;
    TextView textView;
    /**
     * The two spinner choices of the batch price popup, rebuilt on each opening with raising as
     * the flagged default.
     */
    List<CommodityListBatchPriceModel> listBatchPriceModels;
    private PopupWindow batchgridPopwindow;
    private int batchgridPopwindow_popupHeight;
    private int batchgridPopwindow_popupWidth;
    private GridView batchgridPopwindow_gridview;
    private View batchgridPopwindow_view;
    private ImageView spinner_image;
    private View batchPricePopwindow_view;
    /**
     * Radio view of the second-level row last tapped; myRunnaleTwo reads the row and its image
     * from it, so it must be set before that runnable is posted.
     */
    private View twoView;
    /**
     * Second-level rows of the current first-level entry, kept so their radio marks can be redrawn
     * and synced with CommodityUtil.
     */
    private List<EvaluationMenuRows> listTwo;
    private View batchStockPopwindow_view;
    private int progress;
    private View batchShelvesPopwindow_view;
    private TextView price_confirm1;
    private SeekBar seek;
    private long mBackTimeMillis;
    /**
     * Dimming overlay owned by the parent page fragment, shown while a batch popup is open and
     * hidden by each popup's dismiss listener.
     */
    RelativeLayout dialog_backgroup;


    /**
     * Both selection toggles are posted to a handler instead of run inline, so they run after the
     * current click or event has returned.
     */
    private Handler handlerTwo = new Handler();
    /**
     * Toggles a whole second-level category, using the row stored on twoView's tag. When it is the
     * category shown, it flips every loaded product row to match. It sets isClich to false to
     * switch into category mode.
     */
    private Runnable myRunnaleTwo = new Runnable() {
        @Override
        public void run() {
            EvaluationMenuRows rowsTrue = (EvaluationMenuRows) twoView.getTag();
            ImageView imageViewTrue = (ImageView) twoView.findViewById(R.id.two_commodity_image);

            // Selecting the category: when it is the one whose products are loaded, each loaded
            // product is also marked and added to the product selection so the list's radio marks
            // match.
            if (!rowsTrue.isClick) {
                if (two_string.equals(rowsTrue.name)) {
                    for (CommodityThreeRows threeRows : list) {
                        threeRows.isClick = true;
                        CommodityUtil.addThree(threeRows);
                    }
                }
                rowsTrue.isClick = true;
                CommodityUtil.addTwo(rowsTrue);
                imageViewTrue.setBackground(getResources().getDrawable(R.mipmap.commodity_radio_true));
            } else {
                // Deselecting reverses the same steps, removing the loaded products of the shown
                // category from the product selection.
                if (two_string.equals(rowsTrue.name)) {
                    for (CommodityThreeRows threeRows : list) {
                        threeRows.isClick = false;
                        CommodityUtil.removeThree(threeRows);
                    }
                }
                rowsTrue.isClick = false;
                CommodityUtil.removeTwo(rowsTrue);
                imageViewTrue.setBackground(getResources().getDrawable(R.mipmap.commodity_radio_false));
            }
            // Products of other categories are not loaded, so only the shown category needs the
            // list redrawn.
            if (two_string.equals(rowsTrue.name)) {
                commodityAdapter.setList(list);
                commodityAdapter.notifyDataSetChanged();
            }
            isClich = false;
            //有选中的类目时，底部选择商品栏开启
            if (CommodityUtil.listTwo.size() > 0) {
                rel.setVisibility(View.VISIBLE);
                // The label counts categories; for example three selected categories give
                // "共计3类商品".
                batch_num.setText("共计" + CommodityUtil.listTwo.size() + "类商品");
            } else {
                rel.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Adapter of listview; replaced on every first-page load and refilled from list after every
     * edit.
     */
    private CommodityAdapter commodityAdapter;
    private Handler handlerThree = new Handler();
    /**
     * Toggles the product at position, the index taken from the last CommodityEvent, and switches
     * into product mode. Any category selection is dropped both in CommodityUtil and in the
     * isClick flags of listTwo, then the second-level menu is redrawn so its radio marks show
     * unselected.
     */
    private Runnable myRunnaleThree = new Runnable() {
        @Override
        public void run() {
            // Set first, so any batch action from here on sends product ids with type "0".
            isClich = true;
            //当前商品处于选中状态就取消选择，反之添加单品至选择列表
            if (list.get(position).isClick) {
                list.get(position).isClick = false;
                CommodityUtil.removeThree(list.get(position));
            } else {
                list.get(position).isClick = true;
                CommodityUtil.addThree(list.get(position));
            }
            if (rel != null) {
                if (CommodityUtil.listThre.size() > 0) {
                    rel.setVisibility(View.VISIBLE);
                } else {
                    rel.setVisibility(View.GONE);
                }
            }
            // Clearing the flags on listTwo together with the CommodityUtil category list keeps
            // the redrawn radios in step with the selection.
            for (EvaluationMenuRows rows : listTwo) {
                rows.isClick = false;
            }
            CommodityUtil.clearTwoAll();
            getTwoMenuList(listTwo);
            commodityAdapter.setList(list);
            commodityAdapter.notifyDataSetChanged();
            // For example two selected products give "共计2件商品".
            batch_num.setText("共计" + CommodityUtil.listThre.size() + "件商品");
        }
    };
    /**
     * True after a product toggle and false after a category toggle; batch actions read it to
     * choose between CommodityUtil.listThre with type "0" and CommodityUtil.listTwo with type "1",
     * and it picks the adapter of the selection grid.
     */
    private boolean isClich = false;
    /**
     * Index into list of the row behind the last event; the runnables and the single-edit
     * callbacks use it after the event has returned.
     */
    private int position;
    /**
     * Index chosen in the batch price spinner: 0 raises prices, 1 lowers them by prefixing the
     * amount with a minus sign.
     */
    private int spinnerInt = 0;

    @Override
    protected void initComponent() {
        // Dagger fills this fragment's injected members, which is how mPresenter is obtained.
        DaggerFragmentComponent
                .builder()
                .appComponent(getAppComponent())
                .build()
                .inject(this);
        // The overlay is read once from a static field of the parent page fragment, so that field
        // must already hold the view when this runs.
        dialog_backgroup = CommodityrPageFragment.background_view;
    }

    @Override
    @NonNull
    protected int getLayoutRes() {
        return R.layout.item_commodity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        EventBusUtils.register(this);
        initBoolean = true;
        // The arguments bundle must be present; both "state" and "search" are read from it.
        state = getArguments().getString("state");
        search = getArguments().getString("search");
        // With no term the search falls back to "all" and searchValue stays empty; with a term,
        // product requests are filtered by it and the empty view is shown until getOneMenu finds
        // rows.
        if (StringUtils.isEmpty(search)) {
            search = "all";
        } else {
            searchValue = search;
            commodity_rel.setVisibility(View.GONE);
            search_rel.setVisibility(View.VISIBLE);
        }
        // The selections are static lists in CommodityUtil, so they are emptied here to keep an
        // earlier page's picks out of this one.
        CommodityUtil.clearThreeAll();
        CommodityUtil.clearTwoAll();
        // Only configures pull-to-refresh and paging; the first data request waits for onResume.
        refresh();
    }

    /**
     * Presenter callback with the first-level menus. It inflates one row per entry, shows the
     * first at full opacity with the accent text color and dims the rest to 0.3, then asks for the
     * first entry's second-level menu. With no rows it shows the empty view and requests nothing.
     */
    public void getOneMenu(EvaluationMenu evaluationMenu) {

        if (!ArrayUtils.isEmpty(evaluationMenu.rows)) {
            commodity_rel.setVisibility(View.VISIBLE);
            search_rel.setVisibility(View.GONE);
            one_menu.removeAllViews();
            for (int i = 0; i < evaluationMenu.rows.size(); i++) {
                View views = LayoutInflater.from(getContext()).inflate(R.layout.fragment_item_one_commodity, null);
                RelativeLayout one_menu = views.findViewById(R.id.one_menu);
                one_menu.setTag(evaluationMenu.rows.get(i));
                one_menu.setOnClickListener(oneMenuListener);
                ImageView imageView = views.findViewById(R.id.commodity_image);
                TextView textView = views.findViewById(R.id.one_commodity_text);
                RelativeLayout rel = views.findViewById(R.id.rel);
                ImageLoader.load(Util.imageAdd + evaluationMenu.rows.get(i).icon, imageView);
                // The first entry becomes the selected one, so one_rel, one_string and oneId all
                // describe it after this loop.
                if (i == 0) {
                    one_rel = one_menu;
                    one_string = evaluationMenu.rows.get(i).name;
                    rel.setAlpha(1f);
                    textView.setAlpha(1f);
                    changeColorMatrixColor(textView, rel, true);
                    textView.setTextColor(getResources().getColor(R.color.one_menu_image1));
                } else {
                    rel.setAlpha(0.3f);
                    textView.setAlpha(0.3f);
                    changeColorMatrixColor(textView, rel, false);
                }
                textView.setText(evaluationMenu.rows.get(i).name);
                // this.one_menu is the bound container; the local one_menu declared above shadows
                // it and is the clickable row.
                this.one_menu.addView(views);
            }
            // Reached only when rows is non-empty, so index 0 exists.
            oneId = evaluationMenu.rows.get(0).id;
            mPresenter.getTwoMenu(evaluationMenu.rows.get(0).id, search, state);
        } else {
            commodity_rel.setVisibility(View.GONE);
            search_rel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变有色到无色
     *
     * @param textView
     * @param linearLayout
     * @param b        ：true：为有色状态
     *                 false：为无色状态
     */
    public void changeColorMatrixColor(TextView textView, RelativeLayout linearLayout, boolean b) {
        if (b) {
            linearLayout.setAlpha(1f);
            textView.setAlpha(1f);
        } else {
            linearLayout.setAlpha(0.3f);
            textView.setAlpha(0.3f);
        }
    }

    /**
     * Presenter callback with the second-level menus of the selected first-level entry. Non-empty
     * rows reset both selections, hide the batch bar, rebuild the rows with radio marks from each
     * row's isClick, mark the first row current with a white background and visible indicator, and
     * request that category's first product page. Empty rows leave the previous menu and list as
     * they were.
     */
    public void getTwoMenu(EvaluationMenu evaluationMenu) {
        if (!ArrayUtils.isEmpty(evaluationMenu.rows)) {
            CommodityUtil.clearTwoAll();
            CommodityUtil.clearThreeAll();
            rel.setVisibility(View.GONE);
            listThreeid.clear();
            two_menu.removeAllViews();
            // Kept so later redraws and syncs work on these same row objects.
            listTwo = evaluationMenu.rows;
            for (int i = 0; i < evaluationMenu.rows.size(); i++) {
                View views = LayoutInflater.from(getContext()).inflate(R.layout.fragment_item_two_commodity, null);
                RelativeLayout two_menu = views.findViewById(R.id.two_menu_rel);
                two_menu.setTag(evaluationMenu.rows.get(i));
                ImageView imageView = views.findViewById(R.id.two_commodity_image);
                two_menu.setOnClickListener(twoMenuListener);
                RelativeLayout allClick = views.findViewById(R.id.rel1);
                allClick.setTag(evaluationMenu.rows.get(i));
                allClick.setOnClickListener(allRadioListener);
                View view = views.findViewById(R.id.view);
                TextView text_name = views.findViewById(R.id.two_commodity_name);
                text_name.setText(evaluationMenu.rows.get(i).name);
                if (evaluationMenu.rows.get(i).isClick) {
                    imageView.setBackground(getResources().getDrawable(R.mipmap.commodity_radio_true));
                } else {
                    imageView.setBackground(getResources().getDrawable(R.mipmap.commodity_radio_false));
                }
                if (i == 0) {
                    two_rel = two_menu;
                    two_string = evaluationMenu.rows.get(i).name;
                    view.setVisibility(View.VISIBLE);
                    two_menu.setBackground(getResources().getDrawable(R.color.white));
                }

                this.two_menu.addView(views);
            }
            categoryId = evaluationMenu.rows.get(0).id;
            // true is sent for a category's first page; onLoadmore sends false for further pages.
            mPresenter.getThreeMenu(true, searchValue, evaluationMenu.rows.get(0).id, state);
        }
    }

    /**
     * Redraws the second-level menu from the given rows without any request, used after selection
     * changes. The current row is found by comparing names with two_string rather than by index,
     * so the highlight stays on the category whose products are shown.
     */
    public void getTwoMenuList(List<EvaluationMenuRows> evaluationMenuRows) {
        two_menu.removeAllViews();
        for (int i = 0; i < evaluationMenuRows.size(); i++) {
            View views = LayoutInflater.from(getContext()).inflate(R.layout.fragment_item_two_commodity, null);
            RelativeLayout two_menu = views.findViewById(R.id.two_menu_rel);
            two_menu.setTag(evaluationMenuRows.get(i));
            ImageView imageView = views.findViewById(R.id.two_commodity_image);
            two_menu.setOnClickListener(twoMenuListener);
            RelativeLayout allClick = views.findViewById(R.id.rel1);
            allClick.setTag(evaluationMenuRows.get(i));
            allClick.setOnClickListener(allRadioListener);
            View view = views.findViewById(R.id.view);
            TextView text_name = views.findViewById(R.id.two_commodity_name);
            text_name.setText(evaluationMenuRows.get(i).name);
            if (evaluationMenuRows.get(i).isClick) {
                imageView.setBackground(getResources().getDrawable(R.mipmap.commodity_radio_true));
            } else {
                imageView.setBackground(getResources().getDrawable(R.mipmap.commodity_radio_false));
            }
            if (two_string.equals(evaluationMenuRows.get(i).name)) {
                two_rel = two_menu;
                two_string = evaluationMenuRows.get(i).name;
                view.setVisibility(View.VISIBLE);
                two_menu.setBackground(getResources().getDrawable(R.color.white));
            }

            this.two_menu.addView(views);
        }
    }

    /**
     * Presenter callback with a category's first product page; it replaces list and creates a new
     * adapter. A page shorter than Util.pageSize is the last one: if pageSize were 20, 12 rows
     * would set the footer to "到底了" and 20 rows to "上滑加载更多". No rows give an empty list with the
     * "暂无商品" footer.
     */
    public void getThreeMenu(CommodityThree commodityThree) {
        if (!ArrayUtils.isEmpty(commodityThree.rows)) {
            list = commodityThree.rows;
            if (commodityThree.rows.size() < Util.pageSize) {
                getfooterView("--  到底了  --");
            } else {
                getfooterView("--  上滑加载更多  --");
            }
        } else {
            list = new ArrayList<>();
            getfooterView("--  暂无商品  --");
        }
        // Runs before the adapter is built, so rows of a selected category already show as
        // checked.
        changeTwoRadio(list);
        commodityAdapter = new CommodityAdapter(getContext(), list);
        listview.setAdapter(commodityAdapter);
    }

    /**
     * Presenter callback with a further page; it appends to list and reuses the existing adapter,
     * so getThreeMenu must have run for this category first. The footer test counts only this
     * page, and null rows count as the end.
     */
    public void getThreeMenuFalse(CommodityThree commodityThree) {
        if (!ArrayUtils.isEmpty(commodityThree.rows)) {
            for (CommodityThreeRows rows : commodityThree.rows) {
                list.add(rows);
            }
            changeTwoRadio(list);
            commodityAdapter.setList(list);
            commodityAdapter.notifyDataSetChanged();
        }
        if (commodityThree.rows == null || commodityThree.rows.size() < Util.pageSize) {
            getfooterView("--  到底了  --");
        } else {
            getfooterView("--  上滑加载更多  --");
        }
    }

    /**
     * Marks every row as checked when the category of the first row, found in listTwo by matching
     * its name to secondaryName, has isClick set. Only the first row is inspected, so the list is
     * taken to hold one category; an empty list changes nothing. listTwo must already have been
     * set by getTwoMenu.
     */
    public void changeTwoRadio(List<CommodityThreeRows> rowsList) {
        if (!ArrayUtils.isEmpty(rowsList)) {
            for (EvaluationMenuRows rows : listTwo) {
                if (rows.name.equals(rowsList.get(0).secondaryName)) {
                    if (rows.isClick) {
                        for (CommodityThreeRows rowss : rowsList) {
                            rowss.isClick = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets up SpringView. Pulling down only ends the animation after 1000 ms and loads nothing;
     * pulling up asks the presenter right away for the next page of categoryId and ends the
     * animation after 1000 ms whether or not the page has arrived.
     */
    public void refresh() {
        springView.setType(SpringView.Type.FOLLOW);
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onLoadmore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // When the bound field is null, the view is looked up again in the root
                        // view saved in onViewCreated.
                        if (springView == null) {
                            springView = view.findViewById(R.id.springView);
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }
                    }
                }, 1000);
                mPresenter.getThreeMenu(false, searchValue, categoryId, state);
            }
        });
        springView.setFooter(new DefaultFooter(getContext()));
    }

    /**
     * Handles a tap on a first-level row. A tap on the row already selected does nothing.
     * Otherwise the new row is lit and the old row, held in one_rel, is dimmed with the plain text
     * color; both selections are cleared, the batch bar hidden and that entry's second-level menu
     * requested.
     */
    private View.OnClickListener createOneMenuClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluationMenuRows rows = (EvaluationMenuRows) v.getTag();
                if (!one_string.equals(rows.name)) {
                    ImageView imageView = v.findViewById(R.id.commodity_image);
                    TextView textView = v.findViewById(R.id.one_commodity_text);
                    RelativeLayout rel = v.findViewById(R.id.rel);
                    changeColorMatrixColor(textView, rel, true);
                    textView.setTextColor(getResources().getColor(R.color.one_menu_image1));
                    ImageView imageView1 = one_rel.findViewById(R.id.commodity_image);
                    TextView textView1 = one_rel.findViewById(R.id.one_commodity_text);
                    RelativeLayout rel1 = one_rel.findViewById(R.id.rel);
                    changeColorMatrixColor(textView1, rel1, false);
                    textView1.setTextColor(getResources().getColor(R.color.home_allorder_text));
                    one_rel = (RelativeLayout) v;
                    one_string = rows.name;
                    oneId = rows.id;
                    // A new first-level entry brings new categories and products, so neither kind
                    // of selection is kept.
                    CommodityUtil.clearTwoAll();
                    CommodityUtil.clearThreeAll();
                    CommodityListFragment.this.rel.setVisibility(View.GONE);
                    mPresenter.getTwoMenu(rows.id, search, state);
                }
            }
        };
    }

    /**
     * Handles a tap on a second-level row's label. A tap on the current category does nothing.
     * Otherwise the indicator and white background move from two_rel to the tapped row, and the
     * first product page of that category is requested.
     */
    private View.OnClickListener createTwoMenuClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvaluationMenuRows rows = (EvaluationMenuRows) v.getTag();
                if (!two_string.equals(rows.name)) {
                    View view = v.findViewById(R.id.view);
                    view.setVisibility(View.VISIBLE);
                    v.setBackground(getResources().getDrawable(R.color.white));
                    View viewFalse = two_rel.findViewById(R.id.view);
                    viewFalse.setVisibility(View.INVISIBLE);
                    two_rel.setBackground(getResources().getDrawable(R.color.two_menu));
                    two_rel = (RelativeLayout) v;
                    categoryId = rows.id;
                    two_string = rows.name;
                    // Products of the old category leave list, so the product selection is
                    // dropped; CommodityUtil.listTwo is kept.
                    CommodityUtil.clearThreeAll();
                    rel.setVisibility(View.GONE);
                    mPresenter.getThreeMenu(true, searchValue, rows.id, state);
                }
            }
        };
    }

    /**
     * Handles a tap on a category's radio. The tapped view is saved in twoView for myRunnaleTwo.
     * When CommodityUtil.size() is true while in product mode, switching to category selection
     * must be confirmed first; otherwise the toggle is posted at once.
     */
    private View.OnClickListener createAllRadioClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                twoView = v;
                //已选中单品时询问是否切换为品类选择，否则直接切换品类的选中状态
                if (CommodityUtil.size()) {
                    if (isClich) {
                        //包含有单品
                        createClassificationPopwindow();
                    } else {
                        handlerTwo.post(myRunnaleTwo);
                    }
                } else {
                    handlerTwo.post(myRunnaleTwo);
                }
            }
        };
    }

    //监听事件

    @OnClick(R.id.change_stock)
    void changeStock() {
        createBatchStockPopwindow();
    }

    @OnClick(R.id.change_price)
    void changePrice() {
        createBatchPricePopwindow();
    }

    @OnClick(R.id.change_shelves)
    void changeShelves() {
        createBatchShelvesPopwindow();
    }

    @OnClick(R.id.batch_num)
    void batchNum() {
        createBatchGridPopwindow();
    }

    /**
     * The first resume loads the first-level menus with state and search. Later resumes send no
     * request; once a category has been shown and the adapter exists, they redraw the current
     * contents of list.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (initBoolean) {
            mPresenter.getOneMenu(state, search);
            initBoolean = false;
        } else {
            if (!TextUtils.isEmpty(categoryId)) {
                if (commodityAdapter != null && list != null) {
                    commodityAdapter.setList(list);
                    commodityAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Handles row actions posted as CommodityEvent on the main thread. Kinds 1 to 7 toggle
     * selection, open ChangeCommodityActivity, edit stock, edit price, open evaluations, resync
     * after the selection grid, and change listing status; any other kind only records position
     * and productId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CommodityEvent event) {
        position = event.position;
        // Kind 6 carries a position in the selection grid, not in list, so only the other kinds
        // read the row's product id here.
        if (event.kind != 6) productId = list.get(event.position).productId;
        switch (event.kind) {
            // When CommodityUtil.size() is true in category mode, the switch to product selection
            // must be confirmed; otherwise the toggle is posted at once.
            case 1:  //单品选择
                if (CommodityUtil.size()) {
                    if (!isClich) {
                        //已选中品类
                        createClassificationPopwindow();
                    } else {
                        //已选中单品
                        handlerThree.post(myRunnaleThree);
                    }
                } else {
                    handlerThree.post(myRunnaleThree);
                }
                break;
            case 2:  //转品
                ChangeCommodityActivity.start(getContext(), list.get(event.position));
                break;
            case 3:  //修改库存
                createStockPopwindow(list.get(event.position).dailyInventory);
                break;
            case 4:  //修改价格
                // position was set from the event above, so this reads the same row as
                // event.position.
                createUnitPricePopwindow(list.get(position).tomorrowUnitPrice);
                break;
            case 5:  //评价
                EvaluationCenterActivity.start(getContext(), list.get(event.position));
                break;
            // Comes from the selection grid. The count label, and either the product list or the
            // second-level menu, are resynced from CommodityUtil depending on the mode.
            case 6:  //选择
                int number;
                if (isClich) {
                    batch_num.setText("共计" + CommodityUtil.listThre.size() + "件商品");
                    number = CommodityUtil.listThre.size();
                    list = CommodityUtil.threeList(list);
                    commodityAdapter.setList(list);
                    commodityAdapter.notifyDataSetChanged();
                } else {
                    batch_num.setText("共计" + CommodityUtil.listTwo.size() + "类商品");
                    number = CommodityUtil.listTwo.size();
                    listTwo = CommodityUtil.twoList(listTwo);
                    getTwoMenuList(listTwo);
                    // When the shown category has left the category selection, its products are
                    // unchecked by emptying the product selection and resyncing list.
                    if (!CommodityUtil.current(categoryId)) {
                        CommodityUtil.listThre.clear();
                        list = CommodityUtil.threeList(list);
                        commodityAdapter.setList(list);
                        commodityAdapter.notifyDataSetChanged();
                    }
                }
                // An emptied selection closes the grid and hides the batch bar; this branch
                // dereferences batchgridPopwindow, so kind 6 is expected only after
                // createBatchGridPopwindow has built it.
                if (number == 0) {
                    //清除多选popwindow窗口
                    if (batchgridPopwindow.isShowing()) {
                        batchgridPopwindow.dismiss();
                    }
                    rel.setVisibility(View.GONE);
                }
                break;
            case 7:  //上下架
                // Status "0" leads to move 100, asking to take the product down as status "1"; any
                // other status leads to move 0, asking to put it up as status "0".
                if (list.get(position).status.equals("0")) {
                    createShelvesPopwindow(100, list.get(position).productId);
                } else {
                    createShelvesPopwindow(0, list.get(position).productId);
                }
                break;
        }
    }

    /**
     * Single-product stock popup, built on the first call and reused afterwards. Each call
     * prefills the current inventory with the cursor at its end; the buttons go to
     * statePopwindowListener, and the popup closes on cancel or when getStock runs.
     */
    public void createStockPopwindow(String dailyInventory) {
        if (stockPopwindow == null) {
            View popwindow = LayoutInflater.from(getContext()).inflate(R.layout.dialog_commodity_stock, null);
            popwindow.measure(0, 0);
            stockPopwindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            stockPopwindow.setFocusable(true);
            confirm = popwindow.findViewById(R.id.confirm);
            cancel = popwindow.findViewById(R.id.cancel);
            printing_edit = popwindow.findViewById(R.id.printing_edit);
            // Number-only keyboard for the stock amount.
            printing_edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            confirm.setOnClickListener(statePopwindowListener);
            cancel.setOnClickListener(statePopwindowListener);
        }
        printing_edit.setText(String.valueOf(dailyInventory));
        printing_edit.setSelection(String.valueOf(dailyInventory).length());
        stockPopwindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Single-product price popup, built once and reused; MoneyTextWatcher is attached only at
     * build time, so repeated openings do not stack watchers. It is prefilled with the row's
     * next-day price and closed by cancel or by getUnitPrice.
     */
    public void createUnitPricePopwindow(String price) {
        if (unitPricePopwindow == null) {
            View popwindow = LayoutInflater.from(getContext()).inflate(R.layout.dialog_commodity_unit_price, null);
            popwindow.measure(0, 0);
            unitPricePopwindow = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            unitPricePopwindow.setFocusable(true);
            price_confirm = popwindow.findViewById(R.id.price_confirm);
            price_cancel = popwindow.findViewById(R.id.price_cancel);
            price_printing_edit = popwindow.findViewById(R.id.price_printing_edit);
            price_printing_edit.addTextChangedListener(new MoneyTextWatcher(price_printing_edit));
            price_confirm.setOnClickListener(statePopwindowListener);
            price_cancel.setOnClickListener(statePopwindowListener);
        }
        price_printing_edit.setText(String.valueOf(price));
        price_printing_edit.setSelection(String.valueOf(price).length());
        unitPricePopwindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Batch stock popup. The button is highlighted and the overlay shown on every opening, and the
     * dismiss listener restores both, so every way of closing undoes them. Views are created once,
     * but the click listeners are set again on each call.
     */
    public void createBatchStockPopwindow() {
        change_stock.setBackground(getResources().getDrawable(R.drawable.commodity_background_batch_codetrue));
        //显示背景遮罩
        dialog_backgroup.setVisibility(View.VISIBLE);
        if (batchStockPopwindow == null) {
            batchStockPopwindow_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_commodity_batch_stock, null);
            batchStockPopwindow_view.measure(0, 0);
            batchStockPopwindow_popupWidth = batchStockPopwindow_view.getMeasuredWidth();
            batchStockPopwindow_popupHeight = batchStockPopwindow_view.getMeasuredHeight();
            batchStockPopwindow = new PopupWindow(batchStockPopwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            batchStockPopwindow.setFocusable(true);
            stock_delete = batchStockPopwindow_view.findViewById(R.id.stock_delete);
            stock_confirm = batchStockPopwindow_view.findViewById(R.id.stock_confirm);
            stock_edit = batchStockPopwindow_view.findViewById(R.id.stock_edit);
        }
        ColorDrawable colorDrawable = new
                ColorDrawable(0xb0000000);
        batchStockPopwindow.setBackgroundDrawable(colorDrawable);
        stock_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchStockPopwindow.dismiss();
            }
        });
        stock_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nums = stock_edit.getText().toString();
                // Empty input leaves the popup open and sends nothing. Otherwise the selected ids
                // go out with type "0" for products or "1" for categories, and getStockList later
                // applies the amount to the loaded rows.
                if (!StringUtils.isEmpty(nums)) {
                    batchStockPopwindow.dismiss();
                    if (isClich) {
                        //包含有单品
                        mPresenter.stockList(CommodityUtil.threeListID(), nums, "0");
                    } else {
                        //不包含单品选择状态
                        mPresenter.stockList(CommodityUtil.twoListID(), nums, "1");
                    }
                }
            }
        });
        batchStockPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭背景遮罩
                dialog_backgroup.setVisibility(View.GONE);
                change_stock.setBackground(getResources().getDrawable(R.drawable.commodity_background_batch_orange));
            }
        });
        int[] location = new int[2];
        rel.getLocationOnScreen(location);
        // Places the popup above the bar: y is the bar's top minus the popup's measured height, so
        // with the bar at 1800 px and a 500 px popup it opens at 1300 px. x is shifted left of the
        // bar by half the measured width.
        batchStockPopwindow.showAtLocation(rel, Gravity.NO_GRAVITY, location[0] - batchStockPopwindow_popupWidth / 2, location[1] - batchStockPopwindow_popupHeight);
    }

    /**
     * Batch price popup. The two choices, raise and lower, are rebuilt on each opening with raise
     * flagged, and a new spinner adapter is set each time.
     */
    public void createBatchPricePopwindow() {
        listBatchPriceModels = new ArrayList<>();
        listBatchPriceModels.add(new CommodityListBatchPriceModel("涨价幅度", true));
        listBatchPriceModels.add(new CommodityListBatchPriceModel("降价幅度", false));
        change_price.setBackground(getResources().getDrawable(R.drawable.commodity_background_batch_codetrue));
        // 显示背景遮罩
        dialog_backgroup.setVisibility(View.VISIBLE);
        if (batchPricePopwindow == null) {
            batchPricePopwindow_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_commodity_batch_price, null);
            batchPricePopwindow_view.measure(0, 0);
            batchPricePopwindow_popupHeight = batchPricePopwindow_view.getMeasuredHeight();
            batchPricePopwindow = new PopupWindow(batchPricePopwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            batchPricePopwindow.setFocusable(true);
            price_delete = batchPricePopwindow_view.findViewById(R.id.price_delete);
            price_confirm1 = batchPricePopwindow_view.findViewById(R.id.price_confirm);
            spinner = batchPricePopwindow_view.findViewById(R.id.spinner);
            price_edit = batchPricePopwindow_view.findViewById(R.id.price_edit);
            spinner_image = batchPricePopwindow_view.findViewById(R.id.spinner_image);
            price_edit.addTextChangedListener(new MoneyTextWatcher(price_edit));
        }
        ColorDrawable colorDrawable = new
                ColorDrawable(0xb0000000);
        batchPricePopwindow.setBackgroundDrawable(colorDrawable);
        //添加数据源
        CommodityListBatchPriceAdapter commodityListBatchPriceAdapter = new CommodityListBatchPriceAdapter(getContext(), listBatchPriceModels, spinner_image);
        spinner.setAdapter(commodityListBatchPriceAdapter);
        // Keeps spinnerInt and the flags of the choices in step, leaving exactly one choice
        // flagged.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                spinnerInt = position;
                for (CommodityListBatchPriceModel i : listBatchPriceModels) {
                    i.aBoolean = false;
                }
                listBatchPriceModels.get(position).aBoolean = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        price_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchPricePopwindow.dismiss();
            }
        });
        price_confirm1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nums = price_edit.getText().toString();
                if (!StringUtils.isEmpty(nums)) {
                    batchPricePopwindow.dismiss();
                    // Lowering turns the amount negative, for example "2.5" becomes "-2.5", so
                    // getPriceList can simply add it to each price.
                    if (spinnerInt == 1) {
                        nums = "-" + nums;
                    }
                    // Type "0" sends product ids and type "1" category ids, chosen by the current
                    // selection mode.
                    if (isClich) {
                        //包含有单品
                        mPresenter.priceList(CommodityUtil.threeListID(), nums, "0");
                    } else {
                        //不包含单品选择状态
                        mPresenter.priceList(CommodityUtil.twoListID(), nums, "1");
                    }
                }
            }
        });
        batchPricePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭背景遮罩
                dialog_backgroup.setVisibility(View.GONE);
                change_price.setBackground(getResources().getDrawable(R.drawable.commodity_background_batch_orange));
            }
        });
        int[] location = new int[2];
        rel.getLocationOnScreen(location);
        // Spans the full width from x 0 and sits directly above the batch bar.
        batchPricePopwindow.showAtLocation(rel, Gravity.NO_GRAVITY, 0, location[1] - batchPricePopwindow_popupHeight);
    }

    /**
     * Batch listing-status popup with a slider. Each opening resets the slider to the middle and
     * installs the snapping listener; confirming passes the slider value to createShelvesPopwindow
     * with an empty product id, which makes it a batch request.
     */
    public void createBatchShelvesPopwindow() {
        //显示背景遮罩
        dialog_backgroup.setVisibility(View.VISIBLE);
        change_shelves.setBackground(getResources().getDrawable(R.drawable.commodity_background_batch_codetrue));
        if (batchShelvesPopwindow == null) {
            batchShelvesPopwindow_view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_commodity_batch_shelves, null);
            batchShelvesPopwindow_view.measure(0, 0);
            batchShelvesPopwindow_popupHeight = batchShelvesPopwindow_view.getMeasuredHeight();
            batchShelvesPopwindow = new PopupWindow(batchShelvesPopwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            batchShelvesPopwindow.setFocusable(true);
            shelves_delete = batchShelvesPopwindow_view.findViewById(R.id.shelves_delete);
            shelves_confirm = batchShelvesPopwindow_view.findViewById(R.id.shelves_confirm);
            seek = batchShelvesPopwindow_view.findViewById(R.id.seek);
        }
        ColorDrawable colorDrawable = new
                ColorDrawable(0xb0000000);
        batchShelvesPopwindow.setBackgroundDrawable(colorDrawable);
        // 50 is the middle stop, which createShelvesPopwindow treats as no change.
        seek.setProgress(50);
        abnormal();
        shelves_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchShelvesPopwindow.dismiss();
            }
        });
        shelves_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchShelvesPopwindow.dismiss();
                createShelvesPopwindow(seek.getProgress(), "");
            }
        });
        batchShelvesPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //关闭背景遮罩
                dialog_backgroup.setVisibility(View.GONE);
                change_shelves.setBackground(getResources().getDrawable(R.drawable.commodity_background_batch_orange));
            }
        });
        int[] location = new int[2];
        rel.getLocationOnScreen(location);
        batchShelvesPopwindow.showAtLocation(rel, Gravity.NO_GRAVITY, 0, location[1] - batchShelvesPopwindow_popupHeight);
    }

    //批量上下架滑动条松手后吸附到0、50或100
    public void abnormal() {
        // For example a release at 38 snaps to 0, at 55 to 50 and at 61 to 100, since the bounds
        // 40 and 60 both belong to the middle stop. The time and value at the start of a drag are
        // recorded as well.
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mBackTimeMillis = System.currentTimeMillis();
                progress = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (seekBar.getProgress() < 40) {
                    seekBar.setProgress(0);
                } else if (seekBar.getProgress() >= 40 && seekBar.getProgress() <= 60) {
                    seekBar.setProgress(50);
                } else {
                    seekBar.setProgress(100);
                }
            }
        });
    }

    /**
     * Popup grid listing the current selection, built once; each opening picks the adapter by mode
     * and hands it CommodityUtil's list directly. It shows no overlay. On dismissal the product
     * list or the second-level menu is resynced from CommodityUtil, so changes made in the grid
     * reach the main screen.
     */
    public void createBatchGridPopwindow() {
        if (batchgridPopwindow == null) {
            batchgridPopwindow_view = LayoutInflater.from(getContext()).inflate(R.layout.item_commodity_batch_grid, null);
            batchgridPopwindow_view.measure(0, 0);
            batchgridPopwindow_popupWidth = batchgridPopwindow_view.getMeasuredWidth();
            batchgridPopwindow_popupHeight = batchgridPopwindow_view.getMeasuredHeight();
            batchgridPopwindow = new PopupWindow(batchgridPopwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            batchgridPopwindow.setFocusable(true);
            batchgridPopwindow_gridview = batchgridPopwindow_view.findViewById(R.id.gridview);
        }
        ColorDrawable colorDrawable = new
                ColorDrawable(0xb0000000);
        batchgridPopwindow.setBackgroundDrawable(colorDrawable);
        if (isClich) {
            CommodityThreeAdapter commodityThreeAdapter = new CommodityThreeAdapter(getContext(), CommodityUtil.listThre);
            batchgridPopwindow_gridview.setAdapter(commodityThreeAdapter);
        } else {
            CommodityTwoAdapter commodityTwoAdapter = new CommodityTwoAdapter(getContext(), CommodityUtil.listTwo);
            batchgridPopwindow_gridview.setAdapter(commodityTwoAdapter);
        }
        //选择框消失刷新后台页面
        batchgridPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (isClich) {
                    list = CommodityUtil.threeList(list);
                    commodityAdapter.setList(list);
                    commodityAdapter.notifyDataSetChanged();
                } else {
                    listTwo = CommodityUtil.twoList(listTwo);
                    getTwoMenuList(listTwo);
                }
            }
        });
        int[] location = new int[2];
        rel.getLocationOnScreen(location);
        // Same placement rule as the batch stock popup: half the measured width left of the bar
        // and its full measured height above it.
        batchgridPopwindow.showAtLocation(rel, Gravity.NO_GRAVITY, location[0] - batchgridPopwindow_popupWidth / 2, location[1] - batchgridPopwindow_popupHeight);
    }

    /**
     * Shared by the buttons of the single-stock and single-price popups. Cancel only closes its
     * popup; confirm with empty input sends nothing and leaves the popup open.
     */
    private View.OnClickListener createStockPopwindowClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.cancel:
                        stockPopwindow.dismiss();
                        break;
                    case R.id.confirm:
                        num = printing_edit.getText().toString();
                        // listid is reused for each single stock request, so it is cleared and
                        // given only the product of the last event.
                        listid.clear();
                        listid.add(productId);
                        if (!StringUtils.isEmpty(num)) {
                            mPresenter.stock(listid, num, "0");
                        }
                        break;
                    case R.id.price_cancel:
                        unitPricePopwindow.dismiss();
                        break;
                    // A price above Util.unitPrice is sent straight away; a price equal to or
                    // below it first asks for confirmation in createBackPopwindow. For example, if
                    // Util.unitPrice were 0.5, "0.8" would be sent and "0.3" would prompt.
                    case R.id.price_confirm:
                        price_num = price_printing_edit.getText().toString();
                        if (!StringUtils.isEmpty(price_num)) {
                            Double nums = Double.parseDouble(price_num);
                            if (nums > Util.unitPrice) {
                                mPresenter.unitPrice(productId, "0", price_num);
                            } else {
                                createBackPopwindow();
                            }
                        }
                        break;
                }
            }
        };
    }

    /**
     * Applies a confirmed single stock change: closes the popup and writes num into the row at
     * position, which must still be the edited row.
     */
    public void getStock() {
        stockPopwindow.dismiss();
        list.get(position).dailyInventory = num;
        commodityAdapter.setList(list);
        commodityAdapter.notifyDataSetChanged();

    }

    /**
     * The status argument is the new inventory value. In product mode, only rows whose product ID
     * is in the selection are updated. In category mode, every loaded row is updated when the shown
     * category is selected.
     */
    public void getStockList(String status) {
        // Matching is by productId, each loaded row against each selected product, so a selected
        // product that is not in list changes nothing.
        if (isClich) {
            for (CommodityThreeRows rows : list)
                for (CommodityThreeRows rowss : CommodityUtil.listThre) {
                    if (rows.productId.equals(rowss.productId)) {
                        rows.dailyInventory = status;
                    }
                }
        } else if (CommodityUtil.current(categoryId)) {
            for (CommodityThreeRows rows : list) {
                rows.dailyInventory = status;
            }
        }
        commodityAdapter.setList(list);
        commodityAdapter.notifyDataSetChanged();
    }

    public void getPriceList(String status) {
        // The status argument is a signed price change. It is added to each affected row's
        // next-day price, for example 3.0 + (-1.5) gives "1.5". Decimal arithmetic keeps the
        // result an exact money value.
        BigDecimal d = new BigDecimal(status);
        // Product mode compares every loaded row with every selected product by productId, so each
        // loaded row gets the change at most once per matching selection entry.
        if (isClich) {
            for (CommodityThreeRows rows : list) {
                for (CommodityThreeRows rowss : CommodityUtil.listThre) {
                    if (rows.productId.equals(rowss.productId)) {
                        BigDecimal db = new BigDecimal(rows.tomorrowUnitPrice).add(d);
                        rows.tomorrowUnitPrice = db.toPlainString();
                    }
                }
            }
        } else if (CommodityUtil.current(categoryId)) {
            // In category mode, every loaded row gets the change when the shown category is selected.
            for (CommodityThreeRows rows : list) {
                BigDecimal db = new BigDecimal(rows.tomorrowUnitPrice).add(d);
                rows.tomorrowUnitPrice = db.toPlainString();
            }
        }
        commodityAdapter.setList(list);
        commodityAdapter.notifyDataSetChanged();
    }

    /**
     * Applies a listing-status change. With a product id only that row changes; without one the
     * same batch rules as getStockList apply. Unless state is "-1", list then keeps only the rows
     * whose status differs from "0" after putting up, or equals "0" after taking down, so the
     * changed rows leave the filtered list and a toast reports the result.
     */
    public void getShelvesList(String status, String productId) {
        if (!TextUtils.isEmpty(productId)) {
            for (CommodityThreeRows rows : list) {
                if (rows.productId.equals(productId)) {
                    rows.status = status;
                }
            }
        } else {
            if (isClich) {
                for (CommodityThreeRows rows : list)
                    for (CommodityThreeRows rowss : CommodityUtil.listThre) {
                        if (rows.productId.equals(rowss.productId)) {
                            rows.status = status;
                        }
                    }
            } else if (CommodityUtil.current(categoryId)) {
                for (CommodityThreeRows rows : list) {
                    rows.status = status;
                }
            }
        }
        List<CommodityThreeRows> rows1 = new ArrayList<>();
        List<CommodityThreeRows> rows2 = new ArrayList<>();
        //上下架过后排序
        for (CommodityThreeRows rows : list) {
            // Rows with status "0" go to rows1 and all others to rows2.
            if (rows.status.equals("0")) {
                rows1.add(rows);
            } else {
                rows2.add(rows);
            }
        }
        //全部状态没有转换
        if (!state.equals("-1")) {
            // The old list object is emptied before list points to one of the new lists. For
            // example, rows with status 0, 1 and 1 where the last is put up become 0, 1, 0, and
            // rows2 keeps only the middle one.
            list.clear();
            if (status.equals("0")) {
                //上架
                list = rows2;
                Toaster.showGravity("上架成功");
            } else {
                //下架
                list = rows1;
                Toaster.showGravity("下架成功");
            }
        }
        commodityAdapter.setList(list);
        commodityAdapter.notifyDataSetChanged();
    }

    /**
     * Writes the confirmed price into the row at position through Double, so "12" is stored as
     * "12.0" while "12.5" stays "12.5".
     */
    public void getUnitPrice() {
        unitPricePopwindow.dismiss();
        list.get(position).tomorrowUnitPrice = Double.parseDouble(price_num) + "";
        commodityAdapter.setList(list);
        commodityAdapter.notifyDataSetChanged();
    }

    public void getUnitPriceList() {
    }

    /**
     * listid carries the single product id for stock requests and is reused across them;
     * listThreeid is emptied when a second-level menu loads.
     */
    private List<String> listid = new ArrayList<>();
    private List<String> listThreeid = new ArrayList<>();

    /**
     * Confirmation popup for listing status, built once. move 0 means put up (status "0"), 100
     * means take down (status "1"), and any other value, such as the slider's middle 50, gives
     * status "2" with a question whether to leave without changes. A non-empty productId makes it
     * a single-product request; otherwise it is a batch request.
     */
    public void createShelvesPopwindow(int move, String productId) {
        if (shelvesPopwindow == null) {
            shelvesPopwindow_view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_change_commodity_back, null);
            shelvesPopwindow_view.measure(0, 0);
            shelvesPopwindow = new PopupWindow(shelvesPopwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            shelvesPopwindow.setFocusable(true);
            shelvesPopwindow_confirmBack = shelvesPopwindow_view.findViewById(R.id.confirm);
            shelvesPopwindow_cancelBack = shelvesPopwindow_view.findViewById(R.id.cancel);
            shelvesPopwindow_textView = shelvesPopwindow_view.findViewById(R.id.text);
        }
        ColorDrawable colorDrawable = new
                ColorDrawable(0xb0000000);
        shelvesPopwindow.setBackgroundDrawable(colorDrawable);
        String status;
        String text;
        if (move == 0) {
            status = "0";
            text = "上架";
        } else if (move == 100) {
            status = "1";
            text = "下架";
        } else {
            status = "2";
            text = "您还未对商品状态修改，确认退出吗";
        }
        if (!status.equals("2")) {
            // For example move 100 shows "您要将商品下架吗？".
            shelvesPopwindow_textView.setText(String.format("您要将商品" + "%s吗？", text));
        } else
            shelvesPopwindow_textView.setText(text);
        // The listeners are set again on each call so they capture this call's status and
        // productId.
        shelvesPopwindow_confirmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single product goes as a one-element id list with type "0", and its id is
                // passed along so getShelvesList updates only that row.
                if (!TextUtils.isEmpty(productId)) {
                    List<String> list = new ArrayList<>();
                    list.add(productId);
                    mPresenter.shelvesList(list, status, "0", productId);
                } else {
                    // Status "2" sends nothing; confirming only closes the popup.
                    if (!status.equals("2")) {
                        if (isClich) {
                            //包含有单品
                            mPresenter.shelvesList(CommodityUtil.threeListID(), status, "0", "");
                        } else {
                            //不包含单品选择状态
                            mPresenter.shelvesList(CommodityUtil.twoListID(), status, "1", "");
                        }
                    }
                }
                shelvesPopwindow.dismiss();
            }
        });
        shelvesPopwindow_cancelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shelvesPopwindow.dismiss();
                //取消退出时重新弹出批量上下架的弹窗
                if (status.equals("2")) {
                    // Cancelling the no-change question reopens the batch popup so the slider can
                    // be set again.
                    createBatchShelvesPopwindow();
                }
            }
        });
        shelvesPopwindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Asks whether to switch the selection mode, built once; the second line of text depends on
     * the current mode. Confirming closes it and posts the toggle for the other mode, completing
     * the same toggle whose tap raised the question; cancelling only closes it.
     */
    public void createClassificationPopwindow() {
        if (classificationPopwindow == null) {
            classificationPopwindow_view = LayoutInflater.from(getContext()).inflate(R.layout.dailog_change_commodity_classification, null);
            classificationPopwindow_view.measure(0, 0);
            classificationPopwindow = new PopupWindow(classificationPopwindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            classificationPopwindow.setFocusable(true);
            ColorDrawable colorDrawable = new
                    ColorDrawable(0xb0000000);
            classificationPopwindow.setBackgroundDrawable(colorDrawable);
            classificationPopwindow_confirmBack = classificationPopwindow_view.findViewById(R.id.confirm);
            classificationPopwindow_cancelBack = classificationPopwindow_view.findViewById(R.id.cancel);
            classificationPopwindow_text1 = classificationPopwindow_view.findViewById(R.id.text1);
            classificationPopwindow_text2 = classificationPopwindow_view.findViewById(R.id.text2);
            classificationPopwindow_text1.setText("当前版本不支持同时选中商品级分类");
        }
        if (isClich) {
            classificationPopwindow_text2.setText("您已选中商品，请问是否要切换为分类选择。若继续，则原已选中的商品将取消选中。");
        } else {
            classificationPopwindow_text2.setText("您已选中分类，请问是否要切换为商品选择。若继续，则原已选中的分类将取消选中。");
        }
        classificationPopwindow_confirmBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classificationPopwindow.dismiss();
                if (isClich) {
                    handlerTwo.post(myRunnaleTwo);
                } else {
                    handlerThree.post(myRunnaleThree);
                }
            }
        });
        classificationPopwindow_cancelBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                classificationPopwindow.dismiss();
            }
        });
        classificationPopwindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the EventBus registration in onViewCreated.
        EventBusUtils.unregister(this);
    }

    /**
     * Adds the footer to listview on the first call only; later calls just change its text, so the
     * list never gets a second footer.
     */
    public void getfooterView(String date) {
        if (foot == null) {
            foot = LayoutInflater.from(getContext()).inflate(R.layout.item_foot, null);
            textView = foot.findViewById(R.id.text);
            listview.addFooterView(foot);
        }
        textView.setText(date);
    }

    //单价过低时确认是否继续保存
    public void createBackPopwindow() {
        // Built once; "是" resends the price in price_num through the presenter, while "否" just
        // closes and leaves the price popup open for another value.
        if (backPop == null) {
            View popwindow = LayoutInflater.from(getContext()).inflate(R.layout.dialog_today_purchase, null);
            popwindow.measure(0, 0);
            backPop = new PopupWindow(popwindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Button dialog_true = popwindow.findViewById(R.id.dialog_true);
            Button dialog_false = popwindow.findViewById(R.id.dialog_false);
            TextView text1 = popwindow.findViewById(R.id.text1);
            TextView text2 = popwindow.findViewById(R.id.text4);
            text1.setText("商品价格设置过低，是否继续保存？");
            text2.setVisibility(View.GONE);
            dialog_true.setText("是");
            dialog_false.setText("否");
            dialog_true.setOnClickListener(addBackPopListener);
            dialog_false.setOnClickListener(addBackPopListener);
        }
        backPop.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    private View.OnClickListener createBackPopClickListener() {
        return new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dialog_true:
                        mPresenter.unitPrice(productId, "0", price_num);
                        backPop.dismiss();
                        break;
                    case R.id.dialog_false:
                        backPop.dismiss();
                        break;
                }
            }
        };
    }
}
