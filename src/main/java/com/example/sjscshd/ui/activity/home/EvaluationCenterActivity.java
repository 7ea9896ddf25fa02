/*
 * Shows a store's product evaluations, filtered by a three-level category chain, a rating grade
 * and a date range, in a list with a load-more footer. initComponent sets a default range of the
 * last 60 days. onViewCreated reads an optional CommodityThreeRows extra and asks the presenter
 * for the first page. The public get* methods take the results: a fresh list, an appended page, or
 * the rows for a category menu. Every request reads the same shared fields: oneId, twoId, threeId,
 * commentGrade, kind and the two date strings. The EventBus registration made in onViewCreated is
 * undone in onDestroy.
 */
package com.example.sjscshd.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.EvaluationAdapter;
import com.example.sjscshd.adapter.EvaluationGridAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.popwindow.TimePopwindow;
import com.example.sjscshd.model.CommodityThreeRows;
import com.example.sjscshd.model.Evaluation;
import com.example.sjscshd.model.EvaluationMenu;
import com.example.sjscshd.model.EvaluationMenuRows;
import com.example.sjscshd.model.EvaluationRows;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.event.TimeEvent;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;
import com.example.sjscshd.utils.views.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnItemClickListener so the activity itself handles taps in the category grid that
 * createMenuPopwindow builds.
 */
public class EvaluationCenterActivity extends RxAppCompatActivityView<EvaluationCenterPresenter> implements AdapterView.OnItemClickListener {

    /**
     * 页面跳转
     */
    public static void start(Context context, CommodityThreeRows commodityThreeRows) {
        Intent intent = new Intent(context, EvaluationCenterActivity.class);
        // 以新任务方式启动，并清除栈中位于其上的Activity
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The key "commodityThreeRows" must match the one read with getParcelableExtra in
        // onViewCreated. Without the extra, the screen starts with every category level at "0".
        intent.putExtra("commodityThreeRows", commodityThreeRows);
        context.startActivity(intent);
    }

    @BindView(R.id.lin)
    LinearLayout lin;

    @BindView(R.id.springView)
    SpringView springView;

    @BindView(R.id.one_menu_all_text)
    TextView one_menu_all_text;

    @BindView(R.id.two_menu_all_text)
    TextView two_menu_all_text;

    @BindView(R.id.three_menu_all_text)
    TextView three_menu_all_text;

    @BindView(R.id.one_menu_all_image)
    ImageView one_menu_all_image;

    @BindView(R.id.two_menu_all_image)
    ImageView two_menu_all_image;

    @BindView(R.id.three_menu_all_image)
    ImageView three_menu_all_image;

    @BindView(R.id.one_menu_triangle)
    ImageView one_menu_triangle;

    @BindView(R.id.two_menu_triangle)
    ImageView two_menu_triangle;

    @BindView(R.id.three_menu_triangle)
    ImageView three_menu_triangle;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.evaluat)
    RelativeLayout evaluat;

    @BindView(R.id.evaluat_text)
    TextView evaluat_text;

    @BindView(R.id.sevaluat_img)
    ImageView sevaluat_img;

    @BindView(R.id.mylistview)
    MyListView mylistview;

    /**
     * Both popups are rebuilt on every open. Any previous instance is dismissed and dropped first,
     * so at most one of each exists at a time.
     */
    public PopupWindow addMessagePopwindow;
    public PopupWindow menuPopwindow;

    private LinearLayout all_evaluation_lin;//全部评价
    private LinearLayout praise_lin;//好评
    private LinearLayout china_review_lin;//中评
    private LinearLayout negative_comment_lin;//差评

    private TextView all_evaluation;//全部评价
    private TextView praise;//好评
    private TextView china_review;//中评
    private TextView negative_comment;//差评

    // 弹窗宽度
    private int windowWidth;
    /**
     * Built once, while fields are initialised, and shared by all four grade rows. Each fresh
     * popup inflation attaches this same listener, so it must not hold per-popup state.
     */
    private View.OnClickListener addMessagePopwindowListener = createaddMessagePopwindowClickListener();

    private int commentGrade = 0;// 用户评价等级（0：所有；1：差评；2：中评；3：好评）
    /**
     * Category ids for the three levels. An empty string means the level is unselected, and
     * evaluationPre skips it. All start as "0", which is non-empty, so the first filtered reload
     * uses threeId "0".
     */
    private String oneId = "0";
    private String twoId = "0";
    private String threeId = "0";

    /**
     * keyword and parentId are only sent with the level-one menu request. Levels two and three
     * send the parent level's selected id instead.
     */
    private String keyword = "all";
    private String parentId = "0";// 父级分类id
    /**
     * Holds the menu level last opened. getEvaluationMenu, createMenuPopwindow, onItemClick and
     * menuChang all branch on it, so it must be set before the menu request is made.
     */
    private int kind = 1;//1分类id为0 2分类id为1分类id3分类id为2分类id

    private CommodityThreeRows commodityThreeRows;

    private EvaluationAdapter evaluationAdapter;
    private View viewHeader;
    private View foot;
    /**
     * Backs the list adapter. getEvaluate replaces it and getEvaluateFalse appends to it.
     */
    private List<EvaluationRows> rows;

    /**
     * Dates in yyyy-MM-dd form, sent with every evaluation request. initComponent and onEvent both
     * overwrite them.
     */
    private String startTiemRequest;
    private String stopTiemRequest;

    private SimpleDateFormat dataText;
    private String startTiemText;//开始时间
    private String stopTiemText;//结束时间
    private String monthTime;
    private String yearTime;
    private String dayTime;

    private String monthTimeNow;
    private String yearTimeNow;
    private String dayTimeNow;

    private SimpleDateFormat dataRequest;

    /**
     * The footer's text view. It is assigned only when getfooterView first inflates the footer.
     */
    TextView textView;

    /**
     * 初始化注入
     */
    @Override
    protected void initComponent() {
        // Asks for dark status-bar icons so they stay readable on a light background.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);

        dataText = new SimpleDateFormat("yyyy年MM月dd日");
        dataRequest = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(System.currentTimeMillis());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Moves the day back 60. A day value below 1 is rolled into earlier months by the lenient
        // calendar, so the start date is always exactly 60 days before today.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 60);

        stopTiemText = dataText.format(date);
        startTiemText = dataText.format(calendar.getTime());

        stopTiemRequest = dataRequest.format(date);
        startTiemRequest = dataRequest.format(calendar.getTime());

        // Two formats from the same two dates: the display text with year/month/day characters,
        // and the request strings with dashes.
        time.setText(String.format("%s - %s", startTiemText, stopTiemText));

    }

    /**
     * 初始化视图
     */
    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        /**
         * 注册订阅者
         */
        EventBusUtils.register(this);
        // Sets up the SpringView listeners before the first request, so load-more is ready when
        // the first page arrives.
        refresh();
        // Null when the activity is started without the extra. The else branch then requests
        // category "0".
        commodityThreeRows = getIntent().getParcelableExtra("commodityThreeRows");
        if (commodityThreeRows != null) {
            oneId = commodityThreeRows.primaryId;
            twoId = commodityThreeRows.secondaryId;
            threeId = commodityThreeRows.tertiaryId;

            one_menu_all_text.setText(commodityThreeRows.primaryName);
            two_menu_all_text.setText(commodityThreeRows.secondaryName);
            three_menu_all_text.setText(commodityThreeRows.tertiaryName);

            // The first load filters by the third-level id, while the header texts show all three
            // names.
            mPresenter.evaluation(true, commodityThreeRows.tertiaryId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
        } else {
            mPresenter.evaluation(true, "0", String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
        }

    }

    /**
     * Wires the SpringView. Pull-to-refresh only closes its indicator after one second and reloads
     * nothing. Load-more closes its indicator after one second as well, and straight away asks for
     * the next page with a false first argument, which means append.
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
                        // The delayed callback can run after the view field has been cleared. In
                        // that case the view is looked up again before the indicator is closed.
                        if (springView == null) {
                            springView = ((SpringView) findViewById(R.id.springView));
                        }
                        if (springView != null) {
                            springView.onFinishFreshAndLoad();
                        }

                    }
                }, 1000);

                // Uses the deepest non-empty category id, with the same precedence as
                // evaluationPre. If all three are empty, no page is requested.
                if (!TextUtils.isEmpty(threeId)) {
                    mPresenter.evaluation(false, threeId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
                } else if (!TextUtils.isEmpty(twoId)) {
                    mPresenter.evaluation(false, twoId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
                } else if (!TextUtils.isEmpty(oneId)) {
                    mPresenter.evaluation(false, oneId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
                }

            }
        });
        // The footer shows the load-more pull state. The list's own text footer is added
        // separately by getfooterView.
        springView.setFooter(new DefaultFooter(this));

    }

    @NonNull
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_evaluation_center;
    }


    /**
     * 返回
     */
    @OnClick(R.id.main_title_back)
    void backClick() {
        finish();
    }

    /**
     * 评价筛选
     */
    @OnClick(R.id.evaluat)
    void evaluatClick() {
        createAddMessagePopwindow();
        // Points the arrow down while the grade popup is open. The popup's click listener turns it
        // back up after a choice.
        sevaluat_img.setBackground(getResources().getDrawable(R.mipmap.arrow_lower));
    }

    /**
     * 时间选择
     */
    @OnClick(R.id.l_time)
    void timeClick() {
        // 弹出日期框
        final TimePopwindow window = new TimePopwindow(this, 60, startTiemRequest, stopTiemRequest);
        // Passes the same 60 used for the default range, plus the current request dates. The
        // chosen range comes back through onEvent.
        window.showAtLocation((View) findViewById(R.id.evaluat_center), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 一级菜单选择
     */
    @OnClick(R.id.one_menu)
    void oneMenuClick() {
        // Level one always lists children of parentId "0". kind is set first, so getEvaluationMenu
        // knows which list to fill.
        kind = 1;
        mPresenter.evaluationMenu(keyword, String.valueOf(kind), parentId);
        menuChangeTrue(one_menu_all_text, one_menu_all_image, one_menu_triangle);
    }

    /**
     * 二级菜单选择
     */
    @OnClick(R.id.two_menu)
    void twoMenuClick() {
        // The level-two menu opens only when a first-level id is present. It lists the children of
        // oneId.
        if (!TextUtils.isEmpty(oneId)) {
            kind = 2;
            mPresenter.evaluationMenu(keyword, String.valueOf(kind), oneId);
            menuChangeTrue(two_menu_all_text, two_menu_all_image, two_menu_triangle);
        }
    }

    /**
     * 三级级菜单选择
     */
    @OnClick(R.id.three_menu)
    void threeMenuClick() {
        // Choosing "全部" at level two sets twoId to "", so the level-three menu then stays closed
        // until a real second-level id is chosen.
        if (!TextUtils.isEmpty(twoId)) {
            kind = 3;
            mPresenter.evaluationMenu(keyword, String.valueOf(kind), twoId);
            menuChangeTrue(three_menu_all_text, three_menu_all_image, three_menu_triangle);
        }
    }

    /**
     * 提示消息
     *
     * @param msg
     */
    public void bindCode(String msg) {
        // Shows a short toast message.
        Toaster.show(msg);
    }


    /**
     * Menu rows kept from the last menu response for each level. Each has a "全部" row with id "0"
     * inserted at index 0. onItemClick indexes into these lists by grid position, so their order
     * must match the adapter's.
     */
    List<EvaluationMenuRows> one;
    List<EvaluationMenuRows> two;
    List<EvaluationMenuRows> three;

    /**
     * 获取评价列表
     *
     * @param evaluation
     */
    public void getEvaluate(Evaluation evaluation) {
        // Fresh load. Any empty-state header is removed first, so no more than one is ever
        // attached.
        if (viewHeader != null) {
            mylistview.removeHeaderView(viewHeader);
            viewHeader = null;
        }
        if (!ArrayUtils.isEmpty(evaluation.rows)) {
            rows = evaluation.rows;
            // A page shorter than Util.pageSize means there are no more pages. A full page invites
            // another load.
            if (evaluation.rows.size() < Util.pageSize) {
                getfooterView("--  到底了  --");
            } else {
                getfooterView("--  上滑加载更多  --");
            }
        } else {
            rows = new ArrayList<>();
            // An empty result keeps an empty rows list and shows the no-data layout as a list
            // header instead of a footer.
            viewHeader = (View) LayoutInflater.from(this).inflate(R.layout.item_no_order, null);
            mylistview.addHeaderView(viewHeader);
        }
        // A new adapter replaces the old one, so nothing from an earlier filter stays in the list.
        evaluationAdapter = new EvaluationAdapter(EvaluationCenterActivity.this, rows);
        mylistview.setAdapter(evaluationAdapter);
    }

    /**
     * Appends a load-more page. It relies on getEvaluate having already created rows and
     * evaluationAdapter.
     */
    public void getEvaluateFalse(Evaluation evaluation) {
        if (!ArrayUtils.isEmpty(evaluation.rows)) {
            // The loop variable hides the rows field, so this.rows names the list being extended.
            // After the loop, rows means the field again.
            for (EvaluationRows rows : evaluation.rows) {
                this.rows.add(rows);
            }
            if (viewHeader != null) {
                mylistview.removeHeaderView(viewHeader);
            }
            evaluationAdapter.setList(rows);
            evaluationAdapter.notifyDataSetChanged();
        }
        // The footer text is updated only while no empty-state header is shown.
        if (viewHeader == null) {
            // A null or short page ends paging. For example, a page with fewer rows than
            // Util.pageSize sets the footer to the end-of-list text.
            if (evaluation.rows == null || evaluation.rows.size() < Util.pageSize) {
                getfooterView("--  到底了  --");
            } else {
                getfooterView("--  上滑加载更多  --");
            }
        }
    }

    /**
     * 获取菜单
     *
     * @param evaluationMenu
     */
    public void getEvaluationMenu(EvaluationMenu evaluationMenu) {
        // Which level the response fills depends on kind, as set by the menu click that sent the
        // request. An empty response opens no popup.
        switch (kind) {
            case 1:
                if (!ArrayUtils.isEmpty(evaluationMenu.rows)) {
                    one = evaluationMenu.rows;
                    // Puts a "全部" entry with id "0" at the top of the returned list itself.
                    // onItemClick reads that same list back by position.
                    one.add(0, new EvaluationMenuRows("全部", "0"));
                    createMenuPopwindow(one);
                }
                break;
            case 2:
                if (!ArrayUtils.isEmpty(evaluationMenu.rows)) {
                    two = evaluationMenu.rows;
                    two.add(0, new EvaluationMenuRows("全部", "0"));
                    createMenuPopwindow(two);
                }
                break;
            case 3:
                if (!ArrayUtils.isEmpty(evaluationMenu.rows)) {
                    three = evaluationMenu.rows;
                    three.add(0, new EvaluationMenuRows("全部", "0"));
                    createMenuPopwindow(three);
                }
                break;
        }

    }

    /**
     * 评价筛选弹窗布局
     */
    public void createAddMessagePopwindow() {
        // Drops any earlier grade popup so its row highlights don't carry over. The layout is
        // inflated again each time.
        if (addMessagePopwindow != null) {
            if (addMessagePopwindow.isShowing()) {
                addMessagePopwindow.dismiss();
            }
            addMessagePopwindow = null;
        }

        View view;
        view = LayoutInflater.from(this).inflate(R.layout.dialog_evaluation,
                null);
        // Measuring with unspecified specs (0, 0) gives the content's natural size before the
        // popup is shown.
        view.measure(0, 0);

        // 创建弹窗
        addMessagePopwindow = new PopupWindow(view,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        // A background drawable is set along with outside-touchable and focusable, so that
        // touching outside or pressing back closes the popup on platform versions that need a
        // background for this.
        addMessagePopwindow.setBackgroundDrawable(new BitmapDrawable());

        //设置外部可以点击
        addMessagePopwindow.setOutsideTouchable(true);
        //设置可以获得焦点
        addMessagePopwindow.setFocusable(true);


        all_evaluation_lin = (LinearLayout) view.findViewById(R.id.all_evaluation_lin);
        praise_lin = (LinearLayout) view.findViewById(R.id.praise_lin);
        china_review_lin = (LinearLayout) view.findViewById(R.id.china_review_lin);
        negative_comment_lin = (LinearLayout) view.findViewById(R.id.negative_comment_lin);

        all_evaluation = (TextView) view.findViewById(R.id.all_evaluation);
        praise = (TextView) view.findViewById(R.id.praise);
        china_review = (TextView) view.findViewById(R.id.china_review);
        negative_comment = (TextView) view.findViewById(R.id.negative_comment);

        all_evaluation_lin.setOnClickListener(addMessagePopwindowListener);
        praise_lin.setOnClickListener(addMessagePopwindowListener);
        china_review_lin.setOnClickListener(addMessagePopwindowListener);
        negative_comment_lin.setOnClickListener(addMessagePopwindowListener);

        // 获取弹出窗口的宽度
        windowWidth = view.getMeasuredWidth();

        // Every way of closing the popup resets the window alpha to fully opaque.
        addMessagePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                addMessagePopwindow.dismiss();
                setBackgroundAlpha(EvaluationCenterActivity.this, 1f);//恢复亮度
            }
        });
        // Highlights the currently chosen grade, and must run after the row views above have been
        // looked up.
        addMessagePopwindowChange();
        // Drops the popup just below the grade filter, nudged left and down by 10 pixels.
        addMessagePopwindow.showAsDropDown(evaluat, -10, 10);
    }

    /**
     * 菜单筛选弹窗布局
     */
    public void createMenuPopwindow(List<EvaluationMenuRows> menus) {
        // Replaces any earlier category popup, so a menu opened for a different level never stays
        // on screen.
        if (menuPopwindow != null) {
            if (menuPopwindow.isShowing()) {
                menuPopwindow.dismiss();
            }
            menuPopwindow = null;
        }

        View view;
        view = LayoutInflater.from(this).inflate(R.layout.dialog_gridview_menu,
                null);
        view.measure(0, 0);

        // 创建弹窗
        menuPopwindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);

        menuPopwindow.setBackgroundDrawable(new BitmapDrawable());

        //设置外部可以点击
        menuPopwindow.setOutsideTouchable(true);
        //设置可以获得焦点
        menuPopwindow.setFocusable(true);

        GridView gridView = (GridView) view.findViewById(R.id.gridview);
        // Picks the selected id for the current level. EvaluationGridAdapter receives it along
        // with the menu rows.
        String id = "0";
        switch (kind) {
            case 1:
                id = oneId;
                break;
            case 2:
                id = twoId;
                break;
            case 3:
                id = threeId;
                break;
        }
        gridView.setAdapter(new EvaluationGridAdapter(this, menus, id));
        gridView.setOnItemClickListener(this);


        // 获取弹出窗口的宽度
        windowWidth = view.getMeasuredWidth();

        // Closing the popup in any way, including outside taps, resets the header for the current
        // level.
        menuPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                menuChang();
                setBackgroundAlpha(EvaluationCenterActivity.this, 1f);//恢复亮度
            }
        });
        // Full-width popup dropped directly under the category header row.
        menuPopwindow.showAsDropDown(lin, 0, 0);
    }

    /**
     * 设置背景 0.0 ~ 1.0
     */
    public static void setBackgroundAlpha(Activity activity, float bgAlpha) {
        // Sets the alpha of the whole activity window. 1f is fully opaque.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 高亮当前选中的评价筛选项
     */
    public void addMessagePopwindowChange() {
        // The choice is recovered from the displayed label, so these strings must match those set
        // in the click listener exactly. Any other text highlights nothing.
        String text = evaluat_text.getText().toString();
        if (text.equals("全部评价")) {
            all_evaluation_lin.setBackground(getResources().getDrawable(R.color.evaluation_text));
            all_evaluation.setTextColor(getResources().getColor(R.color.home_business_true));
        } else if (text.equals("好评")) {
            praise_lin.setBackground(getResources().getDrawable(R.color.evaluation_text));
            praise.setTextColor(getResources().getColor(R.color.home_business_true));
        } else if (text.equals("中评")) {
            china_review_lin.setBackground(getResources().getDrawable(R.color.evaluation_text));
            china_review.setTextColor(getResources().getColor(R.color.home_business_true));
        } else if (text.equals("差评")) {
            negative_comment_lin.setBackground(getResources().getDrawable(R.color.evaluation_text));
            negative_comment.setTextColor(getResources().getColor(R.color.home_business_true));
        }

    }

    /**
     * 评价筛选布局点击事件
     *
     * @return
     */
    private View.OnClickListener createaddMessagePopwindowClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps each row to its label and grade: 0 for all, 3 for good, 2 for medium, 1 for
                // bad.
                switch (v.getId()) {
                    case R.id.all_evaluation_lin://全部评价
                        evaluat_text.setText("全部评价");
                        commentGrade = 0;
                        break;
                    case R.id.praise_lin://好评
                        evaluat_text.setText("好评");
                        commentGrade = 3;
                        break;
                    case R.id.china_review_lin://中评
                        evaluat_text.setText("中评");
                        commentGrade = 2;
                        break;
                    case R.id.negative_comment_lin://差评
                        evaluat_text.setText("差评");
                        commentGrade = 1;
                        break;
                }
                // Closes the popup, points the arrow back up, then reloads from page one with the
                // new grade.
                addMessagePopwindow.dismiss();
                sevaluat_img.setBackground(getResources().getDrawable(R.mipmap.arrow_up));
                evaluationPre();
            }
        };
    }

    /**
     * Fresh reload using the deepest non-empty category id. For example, with oneId "5", twoId ""
     * and threeId "", the request is made for "5". If all three are empty, nothing is sent.
     */
    public void evaluationPre() {
        if (!TextUtils.isEmpty(threeId)) {
            mPresenter.evaluation(true, threeId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
        } else if (!TextUtils.isEmpty(twoId)) {
            mPresenter.evaluation(true, twoId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
        } else if (!TextUtils.isEmpty(oneId)) {
            mPresenter.evaluation(true, oneId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
        }
    }


    /**
     * position indexes the list kept for the current kind. Each case resets the lower levels to
     * "全部", because their earlier choices no longer belong to the new parent.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (kind) {
            case 1:
                oneId = one.get(position).id;
                one_menu_all_text.setText(one.get(position).name);
                menuChangeFalse(one_menu_all_text, one_menu_all_image, one_menu_triangle);
                // Level one requests directly with oneId. Its "全部" id "0" is kept rather than
                // emptied, so twoId's later check still finds a value.
                mPresenter.evaluation(true, oneId, String.valueOf(commentGrade), startTiemRequest, stopTiemRequest);
                twoId = "";
                threeId = "";
                two_menu_all_text.setText("全部");
                three_menu_all_text.setText("全部");
                break;
            case 2:
                twoId = two.get(position).id;
                // A "0" id at level two or three becomes "", so evaluationPre falls back to the
                // parent level. Picking "全部" at level two, for example, reloads by oneId.
                if ("0".equals(twoId)) {
                    twoId = "";
                }
                two_menu_all_text.setText(two.get(position).name);
                menuChangeFalse(two_menu_all_text, two_menu_all_image, two_menu_triangle);
                threeId = "";
                three_menu_all_text.setText("全部");
                evaluationPre();
                break;
            case 3:
                threeId = three.get(position).id;
                if ("0".equals(threeId)) {
                    threeId = "";
                }
                three_menu_all_text.setText(three.get(position).name);
                menuChangeFalse(three_menu_all_text, three_menu_all_image, three_menu_triangle);
                evaluationPre();
                break;
        }
    }

    /**
     * Marks a header as open: shows its triangle, switches to the green down arrow and colours the
     * label.
     */
    public void menuChangeTrue(TextView name, ImageView iconUp, ImageView iconDown) {
        iconDown.setVisibility(View.VISIBLE);
        iconUp.setBackground(getResources().getDrawable(R.mipmap.arrow_lower_green));
        name.setTextColor(getResources().getColor(R.color.register2));
    }

    /**
     * Closes the category popup and resets the header. menuPopwindow must already exist, which
     * holds once any menu has been shown.
     */
    public void menuChangeFalse(TextView name, ImageView iconUp, ImageView iconDown) {
        menuPopwindow.dismiss();
        iconDown.setVisibility(View.GONE);
        name.setTextColor(getResources().getColor(R.color.home_dialog_state));
        iconUp.setBackground(getResources().getDrawable(R.mipmap.arrow_up));
    }

    /**
     * Resets the header of the level given by kind. It is called from the category popup's dismiss
     * listener.
     */
    public void menuChang() {
        switch (kind) {
            case 1:
                menuChangeFalse(one_menu_all_text, one_menu_all_image, one_menu_triangle);
                break;
            case 2:
                menuChangeFalse(two_menu_all_text, two_menu_all_image, two_menu_triangle);
                break;
            case 3:
                menuChangeFalse(three_menu_all_text, three_menu_all_image, three_menu_triangle);
                break;
        }

    }

    /**
     * 接收订阅的时间
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TimeEvent event) {
        // Runs on the main thread. The parts are used exactly as the event supplies them, so any
        // zero padding in the request dates comes from TimePopwindow.
        yearTime = event.yearTime;
        monthTime = event.monthTime;
        dayTime = event.dayTime;

        yearTimeNow = event.yearTimeNow;
        monthTimeNow = event.monthTimeNow;
        dayTimeNow = event.dayTimeNow;

        // Rebuilds the request strings in the same dashed form initComponent uses.
        startTiemRequest = String.format("%s-%s-%s", yearTime, monthTime, dayTime);
        stopTiemRequest = String.format("%s-%s-%s", yearTimeNow, monthTimeNow, dayTimeNow);

        startTiemText = String.format("%s年%s月%s日", yearTime, monthTime, dayTime);
        stopTiemText = String.format("%s年%s月%s日", yearTimeNow, monthTimeNow, dayTimeNow);

        time.setText(String.format("%s - %s", startTiemText, stopTiemText));

        // Reloads page one with the new range and the current category and grade.
        evaluationPre();

    }

    @Override
    public void onDestroy() {
        // Matches the register call in onViewCreated, so no events arrive after the activity is
        // destroyed.
        super.onDestroy();
        /**
         * 注销订阅者
         */
        EventBusUtils.unregister(this);
    }

    /**
     * Inflates the footer once and adds it as a non-selectable list footer. Later calls only
     * change its text, so it is never added twice.
     */
    public void getfooterView(String footerText) {
        if (foot == null) {
            foot = (View) LayoutInflater.from(this).inflate(R.layout.item_foot, null);
            textView = foot.findViewById(R.id.text);
            mylistview.addFooterView(foot, null, false);
        }
        textView.setText(footerText);
    }

}
