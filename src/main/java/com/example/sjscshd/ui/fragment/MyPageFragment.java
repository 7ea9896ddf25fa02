/*
 * Shows the shop owner's page and keeps it current. onResume calls the presenter's frist, which
 * fetches four values and hands each result back to getPrintingLook, getNoteLook, getShopMessge or
 * getWallet to fill the bound views. Tap handlers either open other screens or build popups. The
 * print-count popup, its listener and getResetPrinting share printing, num, printing_edit and
 * statePopwindow. Confirm stores the typed text in num before calling resetPrinting, and
 * getResetPrinting later parses that same num. num therefore has to keep the value that was sent
 * until the reply arrives.
 */
package com.example.sjscshd.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerFragmentComponent;
import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView;
import com.example.sjscshd.model.ShopMessage;
import com.example.sjscshd.model.Wallet;
import com.example.sjscshd.ui.activity.home.SwitchShopActivity;
import com.example.sjscshd.ui.activity.my.CapitalDetailedActivity;
import com.example.sjscshd.ui.activity.my.MySetActivity;
import com.example.sjscshd.ui.activity.my.ShopSetUpActivity;
import com.example.sjscshd.ui.activity.my.SmsActivity;
import com.example.sjscshd.utils.ImageLoader;
import com.example.sjscshd.utils.IntentUtils;
import com.example.sjscshd.utils.StringUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;

/**
 * The fragment implements OnTouchListener only so that onTouch can consume touches on its root
 * view.
 */
public class MyPageFragment extends RxFragmentView<MyPagePresenter> implements View.OnTouchListener{


    @BindView(R.id.my_image)
    ImageView my_image;
    @BindView(R.id.my_shopname)
    TextView my_shopname;
    @BindView(R.id.my_all_money)
    TextView my_all_money;
    @BindView(R.id.accounting_money)
    TextView accounting_money;
    @BindView(R.id.accounted_money)
    TextView accounted_money;
    @BindView(R.id.wan)
    TextView wan;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.rebuild_text)
    TextView rebuild_text;

    /**
     * Rebuilt on each createStockPopwindow call; the confirm button inside dismisses the instance
     * created last.
     */
    private PopupWindow backPopwindow ;

    /**
     * Assigned only by createStstePopwindow, so it is null until the rebuild button has been
     * tapped once; getResetPrinting and the cancel button dismiss it.
     */
    public PopupWindow statePopwindow;//打印张数弹窗
    private Button confirm;
    private Button cancel;
    /**
     * Built once and shared by the confirm and cancel buttons of every print-count popup; it reads
     * the fields at click time, so it always acts on the newest popup.
     */
    private View.OnClickListener statePopwindowListener;//状态弹窗监听
    private EditText printing_edit;

    /**
     * shopName, image and id are filled by getShopMessge; capitalClick navigates only when all
     * three are non-empty.
     */
    private String shopName;
    private String image;
    private String id;
    /**
     * Text last submitted from the print-count popup; getResetPrinting parses it after the server
     * accepts it.
     */
    private String num;
    /**
     * Current print count used to prefill the popup; stays 0 until getPrintingLook or
     * getResetPrinting runs.
     */
    private int printing;

    /**
     * Refers to the same EditText as printing_edit.
     */
    private EditText editText;//设置张数

    /**
     * Creating the listener in the constructor makes it exist before any popup can be built.
     */
    public MyPageFragment(){
        statePopwindowListener = createStatePopwindowClickListener();
    }

    @Override
    @NonNull
    protected int getLayoutRes() {
        return R.layout.fragment_mypage;
    }

    @Override
    protected void initComponent(){
        // Injection fills mPresenter, which onResume and the popup listener call.
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With this fragment as touch listener, onTouch returns true for the root view, so touches
        // on empty parts of the page stop there.
        view.setOnTouchListener(this);
    }

    @OnClick(R.id.my_capital_detailed)
    void capitalClick(){
            // Before getShopMessge has delivered all three values the tap does nothing; afterwards
            // they go to CapitalDetailedActivity under the keys image, shopName and id.
            if (!StringUtils.isEmpty(image)&&!StringUtils.isEmpty(shopName)&&!StringUtils.isEmpty(id)){
                IntentUtils.myIntent(getContext(), CapitalDetailedActivity.class,"image","shopName","id",image,shopName,id);
            }

    }
    @OnClick(R.id.changeshop)
    void changeshopClick(){
        IntentUtils.myIntent(getContext(), SwitchShopActivity.class);
    }

    @OnClick(R.id.recharge)
    void rechargeClick(){
        IntentUtils.myIntent(getContext(), SmsActivity.class);
    }

    @OnClick(R.id.rebuild)
    void rebuildClick(){
        createStstePopwindow();
    }

    @OnClick(R.id.shop_set_up_right)
    void shopSetClick(){
        IntentUtils.myIntent(getContext(), ShopSetUpActivity.class);
    }

    @OnClick(R.id.my_set_up_right)
    void mySetClick(){
        IntentUtils.myIntent(getContext(), MySetActivity.class);
    }

    @OnClick(R.id.accounted_image)
    void accountedClick(){
        final String message="未到账是指尚未完成结算以及平台需要另外结算给您的金额";
        // Reuses the generic prompt popup with a fixed message.
        createStockPopwindow(message);
    }

    //提示弹窗
    public void createStockPopwindow(String message){
        View handview= LayoutInflater.from(getContext()).inflate(R.layout.dialog_distribution_change,null);
        handview.measure(0, 0);
         // Full-screen and focusable, so the popup takes input ahead of the page behind it.
         backPopwindow = new PopupWindow(handview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        backPopwindow.setFocusable(true);
        TextView title=(TextView)handview.findViewById(R.id.text);
        // The dialog layout is shared, so the title and left button are hidden, leaving only the
        // message and one confirm button.
        title.setVisibility(View.GONE);
        TextView text1=(TextView)handview.findViewById(R.id.text1);
        text1.setText(message);
        Button leftButton=(Button)handview.findViewById(R.id.leftButton);
        Button rightButton=(Button)handview.findViewById(R.id.rightButton);
        leftButton.setVisibility(View.GONE);
        rightButton.setText("确认");
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backPopwindow.dismiss();
            }
        });
        // getView() supplies the anchor, so the fragment's view must exist when this runs.
        backPopwindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);
    }

    //状态弹窗
    public void createStstePopwindow() {
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_my_printing_paper, null);
        layout.measure(0, 0);
        // A new popup is built on every tap, and confirm, cancel and printing_edit are replaced by
        // its views.
        statePopwindow = new PopupWindow(layout, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        statePopwindow.setFocusable(true);
        confirm = (Button) layout.findViewById(R.id.confirm);
        cancel = (Button)layout.findViewById(R.id.cancel);
        printing_edit = (EditText) layout.findViewById(R.id.printing_edit);
        // Prefills the current count with the cursor after it; for example printing 12 gives the
        // text 12 with the cursor at position 2.
        printing_edit.setText(String.valueOf(printing));
        printing_edit.setSelection((String.valueOf(printing)).length());
        editText=(EditText)layout.findViewById(R.id.printing_edit);
        // Both buttons share one listener that switches on the clicked view's id.
        confirm.setOnClickListener(statePopwindowListener);
        cancel.setOnClickListener(statePopwindowListener);
        statePopwindow.showAtLocation(getView(), Gravity.CENTER, 0, 0);

    }
    /**
     * 设置屏幕透明度
     *
     */
    public static void setBackgroundAlpha(Activity activity,float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // alpha ranges from 0 (transparent) to 1 (opaque); the window changes only once
        // setAttributes receives the edited params.
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }
    //改变button的背景色
    public void changeBUtton(){

        // Each button's tag holds the string true or false and flips on every call, swapping the
        // background to match; any tag other than true is treated as false, and the tag must come
        // from the layout because getTag() is dereferenced directly.
        if (confirm.getTag().equals("true")){
            confirm.setBackground(getResources().getDrawable(R.drawable.codefalse_background));
            confirm.setTag("false");
        }else {
            confirm.setBackground(getResources().getDrawable(R.drawable.codetrue_background));
            confirm.setTag("true");
        }
        if (cancel.getTag().equals("true")){
            cancel.setBackground(getResources().getDrawable(R.drawable.codefalse_background));
            cancel.setTag("false");
        }else {
            cancel.setBackground(getResources().getDrawable(R.drawable.codetrue_background));
            cancel.setTag("true");
        }
    }

    /**
     * 状态修改弹窗监听
     */

    private View.OnClickListener createStatePopwindowClickListener(){
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.confirm:
                        changeBUtton();
                        // Only emptiness is checked here; num keeps the raw text for
                        // getResetPrinting, and the popup stays open until the presenter reports
                        // success.
                        num = printing_edit.getText().toString();
                        if (!TextUtils.isEmpty(num)){
                            mPresenter.resetPrinting(num);
                        }else {
                            Toaster.show("请输入数值");
                        }
                        break;
                    case R.id.cancel:
                        changeBUtton();
                        // Cancel closes the popup without sending anything.
                        statePopwindow.dismiss();
                        break;

                    default:
                        break;
                }
            }
        };
    }

    /**
     * Called by the presenter with the message of a response exception.
     */
    public void bindLoginLose(String msg) {
        Toaster.show(msg);
    }

    public void getPrintingLook(String printingPrice) {
        // Counts above 3 use the black text color and 3 or fewer use the money color; for example
        // 4 is black and 3 is money.
        printing = Integer.parseInt(printingPrice);
        if (printing>3){
            rebuild_text.setTextColor(getResources().getColor(R.color.my_black_text));
        }else {
            rebuild_text.setTextColor(getResources().getColor(R.color.money));
        }
        rebuild_text.setText(printingPrice);
    }

    public void getResetPrinting() {
        // Dismissed only if still showing, since the user may have closed it while the request
        // ran.
        if (statePopwindow.isShowing()){
            statePopwindow.dismiss();
        }
        // num is the text confirm sent, and the same threshold of 3 as getPrintingLook chooses the
        // color.
        printing = Integer.parseInt(num);
        if (printing>3){
            rebuild_text.setTextColor(getResources().getColor(R.color.my_black_text));
        }else {
            rebuild_text.setTextColor(getResources().getColor(R.color.money));
        }
        rebuild_text.setText(String.valueOf(printing));
    }

    public void getNoteLook(String str) {
        // The note count uses a threshold of 50, so 51 shows black and 50 shows the money color.
        if (Integer.parseInt(str)>50){
            note.setTextColor(getResources().getColor(R.color.my_black_text));
        }else {
            note.setTextColor(getResources().getColor(R.color.money));
        }
        note.setText(str);
    }

    public void getShopMessge(ShopMessage shopMessage) {
        // Cached for capitalClick.
        image=shopMessage.shopImg;
        shopName=shopMessage.shopName;
        id=shopMessage.id;
        // The image URL is Util.imageAdd followed by the shop image path, and the name is
        // shortened by stringSubPoint with a limit of 8.
        ImageLoader.load(Util.imageAdd+shopMessage.shopImg,my_image);
        my_shopname.setText(StringUtils.stringSubPoint(shopMessage.shopName,8));

    }

    public void getWallet(Wallet wallet) {
        // An empty cashFee is shown as 0.0.
        if (!TextUtils.isEmpty(wallet.cashFee)){
            accounting_money.setText(wallet.cashFee);
        }else {
            accounting_money.setText("0.0");
        }
        Double len;
        // The settling amount is checkingFee plus checkFee, or checkFee alone when checkingFee is
        // empty; for example 12.5 and 7.5 pass 20.0 to formatPrice.
        if (!TextUtils.isEmpty(wallet.checkingFee)){
            len = Double.parseDouble(wallet.checkingFee)+Double.parseDouble(wallet.checkFee);
        }else {
            len = Double.parseDouble(wallet.checkFee);
        }
        accounted_money.setText(StringUtils.formatPrice(len));
        // Totals above 9999 are divided by 10000 as a double and the wan label is shown, so 25000
        // shows formatPrice(2.5); 9999 and below show the raw value and hide the label.
        if (wallet.totalFee>9999){
            my_all_money.setText(StringUtils.formatPrice((double) wallet.totalFee/10000));
            wan.setVisibility(View.VISIBLE);
        }else {
            my_all_money.setText(wallet.totalFee+"");
            wan.setVisibility(View.GONE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // All four values are fetched again each time the page returns to the foreground.
        mPresenter.frist();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch that reaches the root view.
        return true;
    }
}
