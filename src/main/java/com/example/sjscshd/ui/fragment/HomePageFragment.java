/*
 * Runs the merchant home screen: public callbacks here take shop, notice, statistics and alert
 * data and fill the views or open popups. Popup buttons come back as DialogDistributionEvent
 * messages, which onEvent handles. Every onResume calls init, which asks the presenter for fresh
 * data with the stored token. When getShopList receives the shop list, it picks the current shop,
 * and shop() then starts the per-shop requests. Shared state lives in fields set once in
 * onViewCreated (dateString, stopTiemRequest) and in SharedPreferences keys prefixed with shopId,
 * which serve as last-seen markers and once-a-day gates. A separate path checks for app updates,
 * downloads the APK with a progress dialog, obtains storage and unknown-source permissions and
 * then launches the installer.
 */
package com.example.sjscshd.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.App;
import com.example.sjscshd.core.inject.component.DaggerFragmentComponent;
import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView;
import com.example.sjscshd.dialog.DownLoadProgressDialog;
import com.example.sjscshd.dialog.OneButtonDialog;
import com.example.sjscshd.dialog.TowButtonDialog;
import com.example.sjscshd.dialog.popwindow.SelectPicPopupWindow;
import com.example.sjscshd.dialog.popwindow.ShopStatePopupWindow;
import com.example.sjscshd.dialog.popwindow.TwoPopupWindow;
import com.example.sjscshd.model.AppCheckUpdate;
import com.example.sjscshd.model.BusinessLicenseExpirationTime;
import com.example.sjscshd.model.DialogException;
import com.example.sjscshd.model.HomeDialog;
import com.example.sjscshd.model.Information;
import com.example.sjscshd.model.InformationCenter;
import com.example.sjscshd.model.InformationCenterModel;
import com.example.sjscshd.model.Notice;
import com.example.sjscshd.model.NoticeMessage;
import com.example.sjscshd.model.ShopIndexStatistic;
import com.example.sjscshd.model.ShopListModel;
import com.example.sjscshd.source.network.http.HttpManager;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.activity.LoginActivity;
import com.example.sjscshd.ui.activity.home.EvaluationCenterActivity;
import com.example.sjscshd.ui.activity.home.InformationCenterActivity;
import com.example.sjscshd.ui.activity.home.SwitchShopActivity;
import com.example.sjscshd.ui.activity.home.SystemActivity;
import com.example.sjscshd.ui.activity.home.code.ZxingActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersActivity;
import com.example.sjscshd.utils.APKVersionCodeUtils;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.SharedPreferencesUtil;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.event.DialogDistributionEvent;
import com.example.sjscshd.utils.event.EventBusUtils;
import com.example.sjscshd.utils.views.VerticalTextView;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class HomePageFragment extends RxFragmentView<HomePagePresenter> implements View.OnTouchListener{

    public PopupWindow addMessagePopwindow;
    /**
     * Ticker texts, rebuilt on each getNotice call with one entry per notice content.
     */
    private ArrayList<String> notiList;
    private List<ShopListModel> shopListModels;
    /**
     * Measured natural width of the add-message popup content, used to right-align the popup under
     * homeAdd; it stays 0 until the popup is first created.
     */
    private int windowWidth;
    /**
     * Shared by all three rows of the add-message popup; it is built during field initialisation,
     * so it exists before the popup is created.
     */
    private View.OnClickListener addMessagePopwindowListener = createaddMessagePopwindowClickListener();
    /**
     * One instance serves every banner image; it finds the banner data through the view tag set in
     * getInformation.
     */
    private View.OnClickListener informationListener = createInformationClickListener();
    /**
     * Current shop state from ShopListModel.status: 0 and 1 are the two states that can be
     * toggled, and any other value makes the business button report the shop as closed.
     */
    private int status;
    private SelectPicPopupWindow mPopupWindow;

    @BindView(R.id.adtext)
    VerticalTextView adtext;

    @BindView(R.id.home_add)             //   消息中心
    ImageView homeAdd;
    @BindView(R.id.abnormal_event_spot)//异常事件红点
    ImageView abnormalEventSpot;
    @BindView(R.id.aftermarket_text_spot)//售后事件红点
    ImageView aftermarketSpot;
    @BindView(R.id.commodity_evaluation_spot)  //评价中心红点
    ImageView commodityEvaluationSpot;

    @BindView(R.id.shop)                 //店铺名称
    TextView shop;
    @BindView(R.id.home_business)        //营业状态
    ImageView homeBusiness;
    @BindView(R.id.home_business_text)   //营业状态文字
    TextView homeBusinessText;
    @BindView(R.id.business)             //营业状态
    LinearLayout business;
    @BindView(R.id.home_rule)            //广告栏
    LinearLayout homeRule;

    @BindView(R.id.today_order_num)      //今日订单量
    TextView todayNum;
    @BindView(R.id.today_order_contrast) //今日环比
    TextView todayContrast;
    @BindView(R.id.today_order_money)    //今日订单金额
    TextView todayMoney;
    @BindView(R.id.week_order_num)       //本周订单量
    TextView weekNum;
    @BindView(R.id.week_order_contrast)  //本周环比
    TextView weekContrast;
    @BindView(R.id.week_order_money)     //本周订单金额
    TextView weekMoney;
    @BindView(R.id.month_order_num)      //本月订单量
    TextView monthNum;
    @BindView(R.id.month_order_contrast) //本月环比
    TextView monthContrast;
    @BindView(R.id.month_order_money)    //本月订单金额
    TextView monthMoney;
    /**
     * Container of the notice ticker; it is hidden when getNotice finds no notice text.
     */
    @BindView(R.id.lin)
    LinearLayout lin;
    /**
     * Id of the shop currently shown, set in shop(); it is the prefix for per-shop preference keys
     * and is sent with status-change requests.
     */
    private String shopId;
    /**
     * Last-visit markers in the form shopId,time; shop() reads them, and the three click handlers
     * write them when the user opens the matching page.
     */
    private String exceptionData;
    private String serviceData;
    private String evaluateData;
    /**
     * Timestamp in yyyy-MM-dd HH:mm:ss taken once in onViewCreated; clicks and notices record this
     * value, so it stays the view creation time for as long as the fragment lives.
     */
    private String dateString;
    ShopStatePopupWindow shopStatePopupWindow;

    /**
     * Unread sell-out messages kept by getSellOut, so that getReadSellOut can map a message id to
     * its businessId.
     */
    public List<InformationCenterModel> list_Information;
    TwoPopupWindow twoPopupWindow;
    /**
     * Today's date in yyyy-MM-dd, taken from the same instant as dateString; it is stored under
     * per-shop keys so that some popups appear only once per day.
     */
    private String stopTiemRequest;
    /**
     * Static request flag: when it is non-empty at the end of shop(), the first close-shop state
     * popup opens and the flag is cleared, so it fires once.
     */
    public static String search;

    @Override
    protected @NonNull
    int getLayoutRes() {
        return R.layout.fragment_homepage;
    }

    @Override
    protected void initComponent() {
        // Injection must run before any callback touches mPresenter; the ticker is configured
        // right after it.
        DaggerFragmentComponent.builder().appComponent(getAppComponent()).build().inject(this);
        initVerticalTextView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives popup button events.
        EventBusUtils.register(this);
        // Because onTouch returns true, touches that reach the root view without being handled by
        // a child are consumed and go no further.
        view.setOnTouchListener(this);
        // Both strings come from the same Date, so the full timestamp and the day string always
        // agree.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        dateString = formatter.format(curDate);
        SimpleDateFormat formatterStop = new SimpleDateFormat("yyyy-MM-dd");
        stopTiemRequest = formatterStop.format(curDate);
        // The update check runs once per view creation and sends the installed version name; the
        // answer arrives in appCheckUpdate.
        mPresenter.appCheckUpdate(APKVersionCodeUtils.getVerName(App.mContext));
    }

    public void init(){
            // Runs on every onResume, so the home data is requested again each time the fragment
            // returns to the foreground.
            String tokey = SharedPreferencesUtil.getInstance(getContext()).getSP("tokey");
            mPresenter.frist(tokey);
    }

    private void initVerticalTextView(){
        Resources resource = this.getContext().getResources();
        // Sets the ticker's text appearance and timing values (4000 and 300), and sends a tap on
        // any item to the message centre whatever its position.
        adtext.setText(14, 0,resource.getColor(R.color.white));
        adtext.setTextStillTime(4000);
        adtext.setAnimTime(300);
        adtext.setOnItemClickListener(new VerticalTextView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, String o) {
                IntentUtils.myIntent(getContext(), InformationCenterActivity.class);
            }
        });
    }

    @OnClick(R.id.business)     //切换营业状态
    void businessOnClick(){
        String shopId = SharedPreferencesUtil.getInstance(getContext()).getSP("shopId");
        // Status 0 opens state popup 201 and status 1 opens 203; each chain continues in onEvent
        // with a confirmation popup before the status request is sent. Any other status only shows
        // a toast.
        if (status == 0)	{
            createStstePopwindow(201);
        }else if(status == 1){
            createStstePopwindow(203);
        }else {
            Toaster.show("店铺已关闭");
        }
    }

    @OnClick(R.id.home_add)             //   消息中心
    void addOnClick(){
         // The first tap builds the popup, and createAddMessagePopwindow shows it itself; later
         // taps only show it again when it is not already visible.
         if (addMessagePopwindow == null){
            createAddMessagePopwindow();
        }else if (!addMessagePopwindow.isShowing()){
            // Example of the x offset: a popup 300 px wide and an icon 48 px wide give -300 + 24 +
            // 24 = -252, so the popup's right edge lands 48 px right of the icon's left edge,
            // which is the icon's right edge.
            addMessagePopwindow.showAsDropDown(homeAdd,-windowWidth + homeAdd.getWidth()/2+24,0);
        }
    }

    @OnClick(R.id.abnormal_event)      //异常事件
    void abnormalEventClick(){
        // Stores shopId,dateString as the last time abnormal events were opened; shop() reads it
        // back and passes it to the presenter's getNum for the red-dot count. The after-sales and
        // evaluation handlers do the same with their own keys.
        SharedPreferencesUtil.getInstance(getContext()).putSP(shopId + "exceptionData",shopId + ","+dateString);
        // Opens historical orders with the extra state=2; the after-sales handler passes 3 to the
        // same page.
        IntentUtils.myIntent(getContext(), HistoricalOrdersActivity.class,"state",2);
    }

    @OnClick(R.id.aftermarket_text)    //售后服务
    void aftermarketClick(){
        SharedPreferencesUtil.getInstance(getContext()).putSP(shopId + "serviceData",shopId + ","+dateString);
        IntentUtils.myIntent(getContext(), HistoricalOrdersActivity.class,"state",3);
    }

    @OnClick(R.id.commodity_evaluation)//评价中心
    void commodityEvaluationClick(){
        SharedPreferencesUtil.getInstance(getContext()).putSP(shopId + "evaluateData",shopId + ","+dateString);
        IntentUtils.myIntent(getContext(), EvaluationCenterActivity.class);
    }

    public void createAddMessagePopwindow(){
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_home_add, null);
        // Measuring with UNSPECIFIED specs yields the content's natural width before the popup is
        // shown, which the drop-down offset needs.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        addMessagePopwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable, together with outside-touchable and focusable, lets a tap outside
        // the popup or the back key dismiss it.
        addMessagePopwindow.setBackgroundDrawable(new BitmapDrawable());
        addMessagePopwindow.setOutsideTouchable(true);
        addMessagePopwindow.setFocusable(true);

        LinearLayout message_centre = contentView.findViewById(R.id.message_centre);
        LinearLayout code_sign = contentView.findViewById(R.id.code_sign);
        LinearLayout switch_shop = contentView.findViewById(R.id.switch_shop);

        message_centre.setOnClickListener(addMessagePopwindowListener);
        code_sign.setOnClickListener(addMessagePopwindowListener);
        switch_shop.setOnClickListener(addMessagePopwindowListener);

        // The width is read after measure and kept in the field, so later reshows in addOnClick
        // reuse the same offset.
        windowWidth = contentView.getMeasuredWidth();

        // On dismissal, setBackgroundAlpha puts the host window back to full opacity.
        addMessagePopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                addMessagePopwindow.dismiss();
                setBackgroundAlpha(getActivity(), 1);
            }
        });
        addMessagePopwindow.showAsDropDown(homeAdd,-windowWidth + homeAdd.getWidth()/2+24,0);

    }



    public void createStstePopwindow(int i){
        // Codes 201 and 203 start the two state-change chains, and 202 and 204 are their
        // confirmation popups opened from onEvent; each call builds a new popup centred on the
        // fragment's root view.
        shopStatePopupWindow = new ShopStatePopupWindow(getContext(),i);
        shopStatePopupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

    }

    public static void setBackgroundAlpha(Activity context, float bgAlpha) {
        // Changes the alpha of the whole activity window, in the range 0.0 to 1.0; the activity
        // must already have a window.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().setAttributes(lp);
    }

    //创建PopupWindow监听
    private View.OnClickListener createaddMessagePopwindowClickListener() {
        return new View.OnClickListener() {
            public void onClick(View v) {
                // Routes by the clicked row's id; an id outside the switch does nothing.
                switch (v.getId()) {
                    case R.id.code_sign:                                                                 //二维码签收
                        IntentUtils.myIntent(getContext(), ZxingActivity.class);
                        break;
                    case R.id.message_centre:                                                            //消息中心
                         IntentUtils.myIntent(getContext(), InformationCenterActivity.class);
                        break;
                    case R.id.switch_shop:                                                               //切换门店
                        IntentUtils.myIntent(getContext(), SwitchShopActivity.class);
                        break;
                }
            }
        };
    }

    //创建消息中心监听
    private View.OnClickListener createInformationClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Information set on the banner image; a view without a tag is
                // ignored.
                Information information = (Information) view.getTag();

                if (information != null){
                    SystemActivity.start(getContext(),information);
                }
            }
        };
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public void bindLoginLose(String msg){
        // Called when the login has lapsed: it shows the server message and opens the login screen
        // from the application context with an empty argument.
        Toaster.show(msg);
        LoginActivity.start(App.mContext,"");
    }

    public void getNotice(Notice notice){
        notiList = new ArrayList<>();
        List<Object> objectList = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        // Every notice feeds the ticker, but only those with openWindow 1 are candidates for the
        // popup.
        if (!ArrayUtils.isEmpty(notice.list)){
            for (NoticeMessage info: notice.list) {
                notiList.add(info.content);
                if(info.openWindow == 1){
                    objectList.add(info);
                }
            }
        }
        // An empty notice list hides the ticker bar; the ticker still receives the empty list.
        if (ArrayUtils.isEmpty(notiList)){
            lin.setVisibility(View.GONE);
        }else{
            lin.setVisibility(View.VISIBLE);
        }
        adtext.setShowTexts(notiList);
        adtext.startAutoScroll();
        // With fewer than two texts there is nothing to rotate, so the scroll started just above
        // is stopped again.
        if (notiList.size()<2){
            adtext.stopAutoScroll();
        }

        // The notice key holds the dateString of the last time notices were handled; an empty
        // value means this is the first time.
        String sp = SharedPreferencesUtil.getInstance(getContext()).getSP("notice");
        if(TextUtils.isEmpty(sp)){
            // First time: every notice with openWindow 1 goes into popup type 6.
            if (!ArrayUtils.isEmpty(objectList)){
                popupWindow(6,"","",objectList);
            }
        }else if(!ArrayUtils.isEmpty(notice.list)) {
            for (NoticeMessage info: notice.list) {
                // The stored value is a yyyy-MM-dd HH:mm:ss string and the comparison is
                // lexicographic, so it follows time order when startDate has the same layout. A
                // notice whose start sorts after the stored time pops up, and a notice with no
                // startDate never pops up after the first time.
                if (!TextUtils.isEmpty(info.startDate) && info.startDate.compareTo(sp) > 0) {
                    if(info.openWindow == 1){
                        list.add(info);
                    }
                }
            }
        }
        if (!ArrayUtils.isEmpty(list)){
            popupWindow(6,"","",list);
        }
        // The marker is always overwritten, even when no popup was shown, so the next call only
        // considers notices that start after this view's creation time.
        SharedPreferencesUtil.getInstance(getContext()).putSP("notice",dateString);



    }

    public void getShopList(List<ShopListModel> shopListModels){
        this.shopListModels = shopListModels;
        String shopId = SharedPreferencesUtil.getInstance(getContext()).getSP("shopId");
        // An empty list sends the user to login and stops. Otherwise the saved shopId picks the
        // shop, falling back to the first entry when nothing is saved or no entry matches; with
        // duplicate ids, the last match wins.
        if(ArrayUtils.isEmpty(shopListModels)){
            LoginActivity.start(App.mContext,"");
            return;

        }
        if(TextUtils.isEmpty(shopId)){
            shop(shopListModels.get(0));
        }else{
            ShopListModel shopListModel1 = shopListModels.get(0);
            for (ShopListModel shopListModel: shopListModels){
                if (shopId.equals(shopListModel.shopId)){
                    shopListModel1 = shopListModel;
                }
            }
            shop(shopListModel1);
        }
    }

    public void getDialogCommodityCount(HomeDialog homeDialog){
        // Today's date is written before the count is checked, so shop() skips this request for
        // the rest of the day even when no popup appears.
        SharedPreferencesUtil.getInstance(getContext()).putSP(shopId + "data",stopTiemRequest);
        // orderCount is parsed as a decimal integer; only a positive count opens popup 111, whose
        // button leads to the distribution orders page through onEvent.
        if(Integer.parseInt(homeDialog.orderCount) > 0){
            popupWindow(111, homeDialog.orderCount, homeDialog.productCount, null);
        }
    }

    public void getDialogexception(List<DialogException> list){
        // A non-empty list opens popup 5 and records today's date under the shop's Dialogexception
        // key; an empty list records nothing.
        if (!ArrayUtils.isEmpty(list)){
            List<Object> objectList = new ArrayList<>();
            for (DialogException info:list) {
                objectList.add(info);
            }
            popupWindow(5, "","",objectList);
            SharedPreferencesUtil.getInstance(getContext()).putSP(shopId + "Dialogexception", stopTiemRequest);
        }
    }

    public void getSellOut(InformationCenter sp){
        // Only messages with hasRead "0" go into the popup and into list_Information, which is
        // replaced on each non-empty call.
        if (!ArrayUtils.isEmpty(sp.list) ){
            list_Information = new ArrayList<>();
            List<Object> objectList = new ArrayList<>();
            for (InformationCenterModel info: sp.list) {
                if(info.hasRead.equals("0")){
                    objectList.add(info);
                    list_Information.add(info);
                }
            }
            if(!ArrayUtils.isEmpty(objectList)){
                popupWindow(7,"","",objectList);
            }

        }
    }

    public void getReadSellOut(String id,String type){
        // Only type "1" acts here: it copies the matching message's businessId into the commodity
        // page's static field and switches MainActivity to that tab. If no id matches, the field
        // keeps its old value.
        if(type.equals("1")){
            for (InformationCenterModel informationCenterModel:list_Information){
                 if (informationCenterModel.id.equals(id)){
                     CommodityrPageFragment.businessId = informationCenterModel.businessId;
                 }
            }
            MainActivity.activity.changeTabs(MainActivity.activity.commoditypage);
        }
    }

    public void getBusinessLicenseExpirationTime(BusinessLicenseExpirationTime time){
        //获取当前系统时间
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        // Calendar is lenient by default, so a day value of zero or less rolls back into the
        // previous month: on day 10 the field becomes -20, which normalises to the date 30 days
        // earlier.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 30);
        String newdate = formatter.format(calendar.getTime());
        if(!TextUtils.isEmpty(time.endDate)){
            // Util.compareDate decides from the shifted date and endDate whether popup 3 opens; a
            // missing endDate shows nothing.
            if (Util.compareDate(newdate,time.endDate)) {
                popupWindow(3,"","",null);
            }
        }
    }

    public void gethasExceptionNum(String num){
        // The three counters share one rule: null, empty or "0" hides the red dot, and any other
        // string shows it.
        if(TextUtils.isEmpty(num)||num.equals("0")){
            abnormalEventSpot.setVisibility(View.GONE);
        }else {
            abnormalEventSpot.setVisibility(View.VISIBLE);
        }
    }
    public void getHasServiceListNum(String num){
        if(TextUtils.isEmpty(num)||num.equals("0")){
            aftermarketSpot.setVisibility(View.GONE);
        }else {
            aftermarketSpot.setVisibility(View.VISIBLE);
        }
    }
    public void getEvaluateNum(String num){
        if(TextUtils.isEmpty(num)||num.equals("0")){
            commodityEvaluationSpot.setVisibility(View.GONE);
        }else {
            commodityEvaluationSpot.setVisibility(View.VISIBLE);
        }
    }

    public void shop(ShopListModel shopList){
        // Saving the id makes this shop the default choice in getShopList on later loads.
        shopId = shopList.shopId;
        SharedPreferencesUtil.getInstance(getContext()).putSP("shopId",shopList.shopId);
        status = shopList.status;
        homeBusinessText.setText(shopList.getStatus());

        // Only status 0 gets the true icon; 1 and every other value share the false icon.
        if(shopList.status == 0){
            homeBusiness.setBackground(getResources().getDrawable(R.mipmap.home_business_true));
        }else   if(shopList.status == 1) {
            homeBusiness.setBackground(getResources().getDrawable(R.mipmap.home_business_false));
        }else {
            homeBusiness.setBackground(getResources().getDrawable(R.mipmap.home_business_false));
        }
        // The name passes through StringUtils.stringSubPoint with a limit of 6 to fit the header.
        shop.setText(StringUtils.stringSubPoint(shopList.shopName, 6));


        exceptionData = SharedPreferencesUtil.getInstance(getContext()).getSP(shopId + "exceptionData");
        serviceData = SharedPreferencesUtil.getInstance(getContext()).getSP(shopId + "serviceData");
        evaluateData = SharedPreferencesUtil.getInstance(getContext()).getSP(shopId + "evaluateData");

        // A shop never visited before falls back to its id plus a fixed default date, so getNum
        // always gets a marker for each of the three counters.
        if (TextUtils.isEmpty(exceptionData)) {
            exceptionData = shopList.shopId + "," + "2020-07-24";
        }
        if (TextUtils.isEmpty(serviceData)) {
            serviceData = shopList.shopId + "," + "2020-07-24";
        }
        if (TextUtils.isEmpty(evaluateData)) {
            evaluateData = shopList.shopId + "," + "2020-07-24";
        }
        // Statistics and the three red-dot counts are requested for this shop, with dateString as
        // the end time passed to getNum.
        mPresenter.getShopIndexStatistic(shopList.shopId);
        mPresenter.getNum(StringUtils.time(exceptionData), StringUtils.time(serviceData),
                        StringUtils.time(evaluateData), dateString);
        String dataCommodityCount = SharedPreferencesUtil.getInstance(getContext()).getSP(shopId + "data");
        String datedialogexception = SharedPreferencesUtil.getInstance(getContext()).getSP(shopId + "Dialogexception");
        String dataBusinessLicenseExpirationTime = SharedPreferencesUtil.getInstance(getContext()).getSP(shopId + "businessLicens");
        // The commodity-count popup is requested at most once per day per shop, because
        // getDialogCommodityCount writes today's date under the data key.
        if(TextUtils.isEmpty(dataCommodityCount)||!dataCommodityCount.equals(stopTiemRequest)){
            mPresenter.dialogCommodityCount();
        }

        // Runs when the businessLicens key is empty or differs from the data value read above. It
        // then uploads the push client id, copies that data value into businessLicens and requests
        // the licence expiry, so the block runs again only after the data key changes.
        if(TextUtils.isEmpty(dataBusinessLicenseExpirationTime)||!dataCommodityCount.equals(dataBusinessLicenseExpirationTime)){
            mPresenter.changeCId(PushManager.getInstance().getClientid(getContext()));
            SharedPreferencesUtil.getInstance(getContext()).putSP(shopId + "businessLicens", dataCommodityCount);
            mPresenter.businessLicenseExpirationTime();
        }

        if (!TextUtils.isEmpty(search)){
            createStstePopwindow(201);
            search = "";
        }

    }


    public void getShopIndexStatistic(ShopIndexStatistic shopIndexStatistic) {
        todayNum.setText(shopIndexStatistic.todayOrderNumber);
        todayContrast.setText(shopIndexStatistic.todayOrderNumberChange);
        // Each change figure is red when the model's boolean helper for that period returns true,
        // and uses the home_tongji_down colour otherwise; amounts get a ¥ prefix.
        todayContrast.setTextColor(shopIndexStatistic.todayboolean()?getResources().getColor(R.color.red):getResources().getColor(R.color.home_tongji_down));
        todayMoney.setText(String.format("¥%s", shopIndexStatistic.todayOrderFee));
        weekNum.setText(shopIndexStatistic.weekOrderNumber);
        weekContrast.setText(shopIndexStatistic.weekOrderNumberChange);
        weekContrast.setTextColor(shopIndexStatistic.weekboolean()?getResources().getColor(R.color.red):getResources().getColor(R.color.home_tongji_down));
        weekMoney.setText(String.format("¥%s", shopIndexStatistic.weekOrderFee));
        monthNum.setText(shopIndexStatistic.monthOrderNumber);
        monthContrast.setText(shopIndexStatistic.monthOrderNumberChange);
        monthContrast.setTextColor(shopIndexStatistic.monthboolean()?getResources().getColor(R.color.red):getResources().getColor(R.color.home_tongji_down));
        monthMoney.setText(String.format("¥%s", shopIndexStatistic.monthOrderFee));

    }

    public void getInformation(List<Information> informations){
        // An empty list leaves the old banner in place; a non-empty one replaces all images, each
        // tagged with its Information for informationListener.
        if (!ArrayUtils.isEmpty(informations)){
           homeRule.removeAllViews();
            for (Information information: informations) {
                ImageView imageView = new ImageView(this.getContext());
                // Each image URL is Util.imageAdd followed by the model's mainImg path.
                ImageLoader.load(Util.imageAdd + information.mainImg,imageView);
                imageView.setTag(information);
                imageView.setOnClickListener(informationListener);
                homeRule.addView(imageView);
            }
        }
    }


    public void shopChangeStatus(String status){
        // The argument is the presenter's result. "1" flips the local state between 0 and 1 with
        // matching text and icon, whichever direction was requested, and any other value shows a
        // failure toast. A status outside 0 and 1 is left unchanged.
        if(status.equals("1")){
            if(this.status == 0){
                this.status = 1;
                homeBusinessText.setText("休息中");
                homeBusiness.setBackground(getResources().getDrawable(R.mipmap.home_business_false));
            }else if(this.status == 1){
                this.status = 0;
                homeBusinessText.setText("营业中");
                homeBusiness.setBackground(getResources().getDrawable(R.mipmap.home_business_true));
            }
        }else {
            Toaster.show("修改失败");
        }
    }

    public void popupWindow(int type,String countC,String countP,List<Object> object){
        // Builds a new TwoPopupWindow for each call; type is passed through as given (the callers
        // here use 3, 5, 6, 7 and 111). The count strings are filled only for 111, and object
        // carries the list items.
        twoPopupWindow = new TwoPopupWindow(getContext(),type,countC,countP,object);
        twoPopupWindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DialogDistributionEvent event) {
        // 111 opens distribution orders. 201 and 203 move each state chain to its confirmation
        // popup; 202 then requests status "1" and 204 requests "0". 7 and 71 mark the sell-out
        // message in event.string as read with type "1" or "2". 3 does nothing.
        switch (event.i){
            case 111:
                IntentUtils.myIntent(getContext(), DistributionOrdersActivity.class);
                break;
            case 201:
                createStstePopwindow(202);
                break;
            case 202:
                mPresenter.shopChangeStatus(shopId,"1");
                break;
            case 203:
                createStstePopwindow(204);
                break;
            case 204:
                mPresenter.shopChangeStatus(shopId,"0");
                break;
            case 7:
                mPresenter.readSellOut(event.string,"1");
                break;
            case 71:
                mPresenter.readSellOut(event.string,"2");
                break;
            case 3:                //营业执照到期
                break;
        }
    }

    /**
     * Set from the update entry only when the user confirms; downloadAPK does nothing while it is
     * empty.
     */
    private String downloadAPKURL = "";
    public void appCheckUpdate(List<AppCheckUpdate> list){
        if(list != null && list.size() > 0){

            // Only the first entry of the list is used.
            AppCheckUpdate appCheckUpdate = list.get(0);
            // isForcedUpdate 1 makes cancel end the whole process with System.exit(0); in the
            // optional dialog, cancel just closes it.
            if(appCheckUpdate.isForcedUpdate == 1 ){
                TowButtonDialog dialog = new TowButtonDialog(getActivity(), R.style.MyDialogStyle, false, false);
                dialog.setTitle("强制更新" + list.get(0).version);
                dialog.setContent(appCheckUpdate.description);
                dialog.setConfirmButtonText("升级");
                dialog.setCancelButtonText("取消");

                dialog.show();
                dialog.setOnDialogButtonClickListener(new TowButtonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onClickListener(int which) {
                        switch (which) {
                            case 0:
                                // The package path is joined to Util.imageAdd, the same base used
                                // for image URLs.
                                downloadAPKURL = Util.imageAdd + appCheckUpdate.pkgUrl;
                                checkAPPPermission();
                                break;
                            case 1:
                                System.exit(0);
                                break;

                        }
                    }
                });
            }else{
                TowButtonDialog dialog = new TowButtonDialog(getActivity(), R.style.MyDialogStyle, false, false);
                dialog.setTitle("发现新版本" + list.get(0).version);
                dialog.setContent(appCheckUpdate.description);
                dialog.setConfirmButtonText("升级");
                dialog.setCancelButtonText("取消");

                dialog.show();
                dialog.setOnDialogButtonClickListener(new TowButtonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onClickListener(int which) {
                        if (which == 0){
                            downloadAPKURL = Util.imageAdd + appCheckUpdate.pkgUrl;
                            checkAPPPermission();
                        }
                    }
                });
            }
        }
    }

    /**
     * 检查app下载文件的读写权限
     */
    private final int CODE_FOR_WRITE_PERMISSION = 2;
    private void checkAPPPermission() {
        // When storage write permission is already granted, the download starts at once; otherwise
        // it waits for onRequestPermissionsResult.
        if ((ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            downloadAPK();
        } else {
            // 由碎片申请，结果回到本碎片的 onRequestPermissionsResult（下载地址在这里）
            requestPermissions(
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    CODE_FOR_WRITE_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == CODE_FOR_WRITE_PERMISSION) {
            // Only the first result is checked because a single permission was requested; an empty
            // result array counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadAPK();
            } else {
                Toaster.show("你已拒绝了文件夹访问权限，应用将无法升级...");
            }
        }
    }

    /**
     * Message codes for UIHandler: 1 carries an Integer progress, and 2 carries the saved file
     * path.
     */
    private final int HANDLER_MESSAGE_APK_DOWNLOAD_SUCCESSDE = 2;
    private final int HANDLER_MESSAGE_APK_DOWNLOAD_PROGRESS_CHANGE = 1;
    /**
     * Created with the fragment, so the handler uses the looper of the thread that constructs it;
     * the download callbacks post here, so the dialog and the installer are handled on that
     * thread.
     */
    private UIHandler mHandler = new UIHandler();
    class UIHandler extends Handler {
        @Override
        public void dispatchMessage(@NonNull @NotNull Message msg) {
            // Default dispatch runs first, then the codes below are handled; other codes are
            // ignored.
            super.dispatchMessage(msg);
            switch (msg.what) {

                case HANDLER_MESSAGE_APK_DOWNLOAD_PROGRESS_CHANGE:
                    // The Integer boxed in onDownloading is unboxed here.
                    int progress = (int) msg.obj;
                    if (downLoadDialog != null) {
                        downLoadDialog.setProgress(progress);
                    }
                    break;
                case HANDLER_MESSAGE_APK_DOWNLOAD_SUCCESSDE:
                    // The path is kept in a field because installProcess may run again from
                    // onActivityResult after the settings page.
                    apkInstallPath = (String) msg.obj;
                    if (downLoadDialog != null) {
                        downLoadDialog.dismissDialog();
                    }
                    installProcess();
                    break;

            }
        }

    }

    private DownLoadProgressDialog downLoadDialog;
    private String apkInstallPath;
    /**
     * 下载apk
     */
    private void downloadAPK() {
        // Each download gets a fresh progress dialog, and HttpManager saves the file under the
        // name sj3cshd.apk.
        if (!TextUtils.isEmpty(downloadAPKURL)) {
            downLoadDialog = new DownLoadProgressDialog(getActivity(), R.style.MyDialogStyle, false, false);
            downLoadDialog.show();
            HttpManager.getInstance().download(getActivity(), downloadAPKURL, "sj3cshd.apk", new HttpManager.OnDownloadListener() {

                @Override
                public void onDownloadSuccess(String path) {
                    Message msg = new Message();
                    msg.what = HANDLER_MESSAGE_APK_DOWNLOAD_SUCCESSDE;
                    msg.obj = path;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onDownloading(int progress) {
                    Message msg = new Message();
                    msg.what = HANDLER_MESSAGE_APK_DOWNLOAD_PROGRESS_CHANGE;
                    msg.obj = progress;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void onDownloadFailed(Exception e) {
                    // Failure only closes the progress dialog; nothing is shown and nothing is
                    // retried.
                    downLoadDialog.dismissDialog();
                }
            });
        }
    }


    private final int CODE_FOR_APP_INSTALL_PERMISSION = 3;
    /**
     * 安装流程
     */
    private void installProcess(){
        boolean haveInstallPermission;
        // From Android 8.0 the app needs the per-app unknown-sources permission. Without it, the
        // user is pointed to settings and installation stops here until onActivityResult calls
        // back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            haveInstallPermission = getActivity().getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                OneButtonDialog dialog = new OneButtonDialog(getActivity(), R.style.MyDialogStyle, false, false);
                dialog.setTitle("提示");
                dialog.setContent("安装应用需要打开未知来源权限，请去设置中开启权限");
                dialog.setOnDialogButtonClickListener(new OneButtonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onClickListener() {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            startInstallPermissionSettingActivity();
                        }
                    }
                });
                dialog.show();
                return;
            }
        }
        // On earlier versions, or when the permission is already there, the installer starts
        // directly.
        apkInstall();
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // Opens the unknown-sources setting for this package only; request code 3 links the return
        // to onActivityResult.
        Uri packageURI = Uri.parse("package:" + getActivity().getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, CODE_FOR_APP_INSTALL_PERMISSION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从未知来源权限设置页返回，继续安装
        if (resultCode == Activity.RESULT_OK && requestCode == CODE_FOR_APP_INSTALL_PERMISSION) {
            installProcess();
        }
    }

    private void apkInstall() {
        // Nothing happens until a download has produced a path.
        if (!TextUtils.isEmpty(apkInstallPath)) {
            Intent intent = new Intent();
            // NEW_TASK lets the installer start as a task of its own.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(apkInstallPath);
            Uri data;
            String type;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
                // From Android 7.0, a file Uri cannot be shared with another app, so a content Uri
                // from FileProvider is used; the authority string must match the provider declared
                // in the manifest.
                data = FileProvider.getUriForFile(getActivity(), "sjscsfd", file);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
                type = "application/vnd.android.package-archive";
                intent.setDataAndType(data, type);
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A menu left open when a page was launched from it is closed on return, before the data
        // is reloaded.
        if (addMessagePopwindow!=null){
            if (addMessagePopwindow.isShowing()){
                addMessagePopwindow.dismiss();
            }
        }
        init();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the ticker only while it is visible; getNotice starts it again when it
        // runs.
        if (adtext.isShown()){
            adtext.stopAutoScroll();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated.
        EventBusUtils.unregister(this);
    }
}
