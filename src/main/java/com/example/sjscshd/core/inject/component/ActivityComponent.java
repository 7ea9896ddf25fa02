/*
 * Declares the Dagger component that injects activities, with one inject method per activity
 * class. Dagger generates its implementation at build time. The builder of that generated class
 * needs an AppComponent instance, and only the bindings AppComponent exposes as provision methods
 * can reach the objects injected here. @ActivityScope ties any binding marked with that scope to
 * one component instance, so such objects are shared by everything injected from the same instance
 * but not across instances. An activity's @Inject fields stay unset until its inject call returns.
 */
package com.example.sjscshd.core.inject.component;

import com.example.sjscshd.core.inject.scope.ActivityScope;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.SearchActivity;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity;
import com.example.sjscshd.ui.activity.LoginActivity;
import com.example.sjscshd.ui.activity.NoLoginActivity;
import com.example.sjscshd.ui.activity.RegistActivity;
import com.example.sjscshd.ui.activity.StartActivity;
import com.example.sjscshd.ui.activity.commodity.ChangeCommodityActivity;
import com.example.sjscshd.ui.activity.commodity.ChangeOtherCommodityActivity;
import com.example.sjscshd.ui.activity.home.EvaluationCenterActivity;
import com.example.sjscshd.ui.activity.home.InformationCenterActivity;
import com.example.sjscshd.ui.activity.home.MapActivity;
import com.example.sjscshd.ui.activity.home.MapSearchActivity;
import com.example.sjscshd.ui.activity.home.RegistShopActivity;
import com.example.sjscshd.ui.activity.home.SwitchShopActivity;
import com.example.sjscshd.ui.activity.home.SystemActivity;
import com.example.sjscshd.ui.activity.home.code.ZxingActivity;
import com.example.sjscshd.ui.activity.my.AgreementActivity;
import com.example.sjscshd.ui.activity.my.BusinessManagerActivity;
import com.example.sjscshd.ui.activity.my.CapitalDetailedActivity;
import com.example.sjscshd.ui.activity.my.CapitalDetailedMessageActivity;
import com.example.sjscshd.ui.activity.my.DayCapitalDetailedActivity;
import com.example.sjscshd.ui.activity.my.FundDetailsActivity;
import com.example.sjscshd.ui.activity.my.MySetActivity;
import com.example.sjscshd.ui.activity.my.NewPhotoActivity;
import com.example.sjscshd.ui.activity.my.PayActivity;
import com.example.sjscshd.ui.activity.my.ShopSetUpActivity;
import com.example.sjscshd.ui.activity.my.SmsActivity;
import com.example.sjscshd.ui.activity.order.BTActivity;
import com.example.sjscshd.ui.activity.order.DeliveryMessageResultActivity;
import com.example.sjscshd.ui.activity.order.DeliveryOrderActivity;
import com.example.sjscshd.ui.activity.order.DeliveryOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersMessageActivity;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersActivity;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.ManufactureDataActivity;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.PrintActivity;
import com.example.sjscshd.ui.activity.order.TakePhotoActivity;
import com.example.sjscshd.ui.activity.order.TodayOrderActivity;
import com.example.sjscshd.ui.activity.order.TodayOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.TodayPurchaseActivity;
import com.example.sjscshd.ui.activity.order.TodayPurchaseMessageActivity;

import dagger.Component;

/**
 * @des：Activity级的Component组件，依赖 AppComponent 提供的 SourceManager
 * 每个需要注入 Presenter 的 Activity 都要在这里声明一个 inject 方法，
 * 没有声明的 Activity 无法通过该组件注入。
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface ActivityComponent {

  void inject(MainActivity mainActivity);

  void inject(LoginActivity loginActivity);

  void inject(RegistActivity registActivity);

  /**
   * Method order has no effect, because each overload is matched by its parameter type alone.
   */
  void inject(HistoricalOrdersActivity historicalOrdersActivity);

  void inject(HistoryOrderMessageActivity historyOrderMessageActivity);

  void inject(SwitchShopActivity switchShopActivity);

  void inject(RegistShopActivity registShopActivity);

  void inject(MapActivity mapActivity);

  void inject(InformationCenterActivity informationCenterActivity);

  void inject(SystemActivity systemActivity);

  void inject(TodayOrderActivity todayOrderActivity);

  void inject(TodayOrderMessageActivity todayOrderMessageActivity);

  void inject(TodayPurchaseActivity todayPurchaseActivity);

  void inject(TodayPurchaseMessageActivity todayPurchaseMessageActivity);

  void inject(EvaluationCenterActivity evaluationCenterActivity);

  void inject(DistributionOrdersActivity distributionOrdersActivity);

  void inject(DistributionOrdersMessageActivity distributionOrdersMessageActivity);

  void inject(ManufactureDataActivity manufactureDataActivity);

  void inject(ZxingActivity zxingActivity);

  void inject(DeliveryOrderActivity deliveryOrderActivity);

  void inject(DeliveryOrderMessageActivity deliveryOrderMessageActivity);

  void inject(MySetActivity mySetActivity);

  void inject(BusinessManagerActivity businessManagerActivity);

  void inject(NewPhotoActivity newPhotoActivity);

  void inject(SmsActivity smsActivity);

  void inject(ShopSetUpActivity shopSetUpActivity);

  void inject(FundDetailsActivity fundDetailsActivity);

  void inject(ChangeCommodityActivity changeCommodityActivity);

  void inject(ChangeOtherCommodityActivity changeOtherCommodityActivity);

  void inject(DeliveryMessageResultActivity deliveryMessageResultActivity);

  void inject(TakePhotoActivity takePhotoActivity);

  /**
   * The parameter name plays no part in injection; only the type matters.
   */
  void inject(BTActivity bTActivity);

  void inject(NoLoginActivity noLoginActivity);

  void inject(CommodityAgreementActivity commodityAgreementActivity);

  void inject(PrintActivity printActivity);

  void inject(MapSearchActivity mapSearchActivity);

  /**
   * Classes from different packages sit side by side. The component does not care where an
   * activity lives, only that it is imported.
   */
  void inject(SearchActivity searchActivity);

  void inject(CapitalDetailedActivity capitalDetailedActivity);

  void inject(DayCapitalDetailedActivity dayCapitalDetailedActivity);

  void inject(CapitalDetailedMessageActivity capitalDetailedMessageActivity);

  void inject(PayActivity payActivity);

  /**
   * Listing an activity here gives it no lifecycle role. It only lets the activity obtain its
   * dependencies from this component.
   */
  void inject(StartActivity startActivity);

  void inject(NewDistributionOrdersActivity newDistributionOrdersActivity);

  /**
   * A new activity that needs injection gets its own method here taking its own class. Without
   * that method, this component has no way to fill its fields.
   */
  void inject(AgreementActivity agreementActivity);

}
