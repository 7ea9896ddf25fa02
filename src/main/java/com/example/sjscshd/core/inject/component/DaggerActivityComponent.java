/*
 * Builds, for each screen's activity, a presenter supplier and an injector that places that
 * presenter into the activity, all resting on one SourceManager supplier that reads from a parent
 * AppComponent. A caller first gets a Builder from builder(), hands it the AppComponent, and calls
 * build(). build() checks the component was given, then runs the private constructor, which calls
 * initialize() once to create every provider and injector before the component is returned. Inside
 * initialize(), each presenter provider is made from a no-op members injector plus the shared
 * SourceManager provider, and each activity injector is made from its presenter provider. At run
 * time the inject overloads pass an activity to its matching injector. The private fields are
 * written only during initialize(), so after build() returns they stay fixed for the life of the
 * component.
 */
package com.example.sjscshd.core.inject.component;

import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.MainActivity_MembersInjector;
import com.example.sjscshd.ui.MainPresenter;
import com.example.sjscshd.ui.MainPresenter_Factory;
import com.example.sjscshd.ui.SearchActivity;
import com.example.sjscshd.ui.SearchActivity_MembersInjector;
import com.example.sjscshd.ui.SearchPresenter;
import com.example.sjscshd.ui.SearchPresenter_Factory;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity;
import com.example.sjscshd.ui.activity.CommodityAgreementActivity_MembersInjector;
import com.example.sjscshd.ui.activity.CommodityAgreementPresenter;
import com.example.sjscshd.ui.activity.CommodityAgreementPresenter_Factory;
import com.example.sjscshd.ui.activity.LoginActivity;
import com.example.sjscshd.ui.activity.LoginActivity_MembersInjector;
import com.example.sjscshd.ui.activity.LoginPresenter;
import com.example.sjscshd.ui.activity.LoginPresenter_Factory;
import com.example.sjscshd.ui.activity.NoLoginActivity;
import com.example.sjscshd.ui.activity.NoLoginActivity_MembersInjector;
import com.example.sjscshd.ui.activity.NoLoginPresenter;
import com.example.sjscshd.ui.activity.NoLoginPresenter_Factory;
import com.example.sjscshd.ui.activity.RegistActivity;
import com.example.sjscshd.ui.activity.RegistActivity_MembersInjector;
import com.example.sjscshd.ui.activity.RegistPresenter;
import com.example.sjscshd.ui.activity.RegistPresenter_Factory;
import com.example.sjscshd.ui.activity.StartActivity;
import com.example.sjscshd.ui.activity.StartActivity_MembersInjector;
import com.example.sjscshd.ui.activity.StartPresenter;
import com.example.sjscshd.ui.activity.StartPresenter_Factory;
import com.example.sjscshd.ui.activity.commodity.ChangeCommodityActivity;
import com.example.sjscshd.ui.activity.commodity.ChangeCommodityActivity_MembersInjector;
import com.example.sjscshd.ui.activity.commodity.ChangeCommodityPresenter;
import com.example.sjscshd.ui.activity.commodity.ChangeCommodityPresenter_Factory;
import com.example.sjscshd.ui.activity.commodity.ChangeOtherCommodityActivity;
import com.example.sjscshd.ui.activity.commodity.ChangeOtherCommodityActivity_MembersInjector;
import com.example.sjscshd.ui.activity.commodity.ChangeOtherCommodityPresenter;
import com.example.sjscshd.ui.activity.commodity.ChangeOtherCommodityPresenter_Factory;
import com.example.sjscshd.ui.activity.home.EvaluationCenterActivity;
import com.example.sjscshd.ui.activity.home.EvaluationCenterActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.EvaluationCenterPresenter;
import com.example.sjscshd.ui.activity.home.EvaluationCenterPresenter_Factory;
import com.example.sjscshd.ui.activity.home.InformationCenterActivity;
import com.example.sjscshd.ui.activity.home.InformationCenterActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.InformationCenterPresenter;
import com.example.sjscshd.ui.activity.home.InformationCenterPresenter_Factory;
import com.example.sjscshd.ui.activity.home.MapActivity;
import com.example.sjscshd.ui.activity.home.MapActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.MapPresenter;
import com.example.sjscshd.ui.activity.home.MapPresenter_Factory;
import com.example.sjscshd.ui.activity.home.MapSearchActivity;
import com.example.sjscshd.ui.activity.home.MapSearchActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.MapSearchPresenter;
import com.example.sjscshd.ui.activity.home.MapSearchPresenter_Factory;
import com.example.sjscshd.ui.activity.home.RegistShopActivity;
import com.example.sjscshd.ui.activity.home.RegistShopActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.RegistShopPresenter;
import com.example.sjscshd.ui.activity.home.RegistShopPresenter_Factory;
import com.example.sjscshd.ui.activity.home.SwitchShopActivity;
import com.example.sjscshd.ui.activity.home.SwitchShopActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.SwitchShopPresenter;
import com.example.sjscshd.ui.activity.home.SwitchShopPresenter_Factory;
import com.example.sjscshd.ui.activity.home.SystemActivity;
import com.example.sjscshd.ui.activity.home.SystemActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.SystemPresenter;
import com.example.sjscshd.ui.activity.home.SystemPresenter_Factory;
import com.example.sjscshd.ui.activity.home.code.ZxingActivity;
import com.example.sjscshd.ui.activity.home.code.ZxingActivity_MembersInjector;
import com.example.sjscshd.ui.activity.home.code.ZxingPresenter;
import com.example.sjscshd.ui.activity.home.code.ZxingPresenter_Factory;
import com.example.sjscshd.ui.activity.my.AgreementActivity;
import com.example.sjscshd.ui.activity.my.AgreementActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.AgreementPresenter;
import com.example.sjscshd.ui.activity.my.AgreementPresenter_Factory;
import com.example.sjscshd.ui.activity.my.BusinessManagerActivity;
import com.example.sjscshd.ui.activity.my.BusinessManagerActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.BusinessManagerPresenter;
import com.example.sjscshd.ui.activity.my.BusinessManagerPresenter_Factory;
import com.example.sjscshd.ui.activity.my.CapitalDetailedActivity;
import com.example.sjscshd.ui.activity.my.CapitalDetailedActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.CapitalDetailedMessageActivity;
import com.example.sjscshd.ui.activity.my.CapitalDetailedMessageActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.CapitalDetailedMessagePresenter;
import com.example.sjscshd.ui.activity.my.CapitalDetailedMessagePresenter_Factory;
import com.example.sjscshd.ui.activity.my.CapitalDetailedPresenter;
import com.example.sjscshd.ui.activity.my.CapitalDetailedPresenter_Factory;
import com.example.sjscshd.ui.activity.my.DayCapitalDetailedActivity;
import com.example.sjscshd.ui.activity.my.DayCapitalDetailedActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.DayCapitalDetailedPresenter;
import com.example.sjscshd.ui.activity.my.DayCapitalDetailedPresenter_Factory;
import com.example.sjscshd.ui.activity.my.FundDetailsActivity;
import com.example.sjscshd.ui.activity.my.FundDetailsActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.FundDetailsPresenter;
import com.example.sjscshd.ui.activity.my.FundDetailsPresenter_Factory;
import com.example.sjscshd.ui.activity.my.MySetActivity;
import com.example.sjscshd.ui.activity.my.MySetActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.MySetPresenter;
import com.example.sjscshd.ui.activity.my.MySetPresenter_Factory;
import com.example.sjscshd.ui.activity.my.NewPhotoActivity;
import com.example.sjscshd.ui.activity.my.NewPhotoActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.NewPhotoPresenter;
import com.example.sjscshd.ui.activity.my.NewPhotoPresenter_Factory;
import com.example.sjscshd.ui.activity.my.PayActivity;
import com.example.sjscshd.ui.activity.my.PayActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.PayPresenter;
import com.example.sjscshd.ui.activity.my.PayPresenter_Factory;
import com.example.sjscshd.ui.activity.my.ShopSetUpActivity;
import com.example.sjscshd.ui.activity.my.ShopSetUpActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.ShopSetUpPresenter;
import com.example.sjscshd.ui.activity.my.ShopSetUpPresenter_Factory;
import com.example.sjscshd.ui.activity.my.SmsActivity;
import com.example.sjscshd.ui.activity.my.SmsActivity_MembersInjector;
import com.example.sjscshd.ui.activity.my.SmsPresenter;
import com.example.sjscshd.ui.activity.my.SmsPresenter_Factory;
import com.example.sjscshd.ui.activity.order.BTActivity;
import com.example.sjscshd.ui.activity.order.BTActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.BTPresenter;
import com.example.sjscshd.ui.activity.order.BTPresenter_Factory;
import com.example.sjscshd.ui.activity.order.DeliveryMessageResultActivity;
import com.example.sjscshd.ui.activity.order.DeliveryMessageResultActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.DeliveryMessageResultPresenter;
import com.example.sjscshd.ui.activity.order.DeliveryMessageResultPresenter_Factory;
import com.example.sjscshd.ui.activity.order.DeliveryOrderActivity;
import com.example.sjscshd.ui.activity.order.DeliveryOrderActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.DeliveryOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.DeliveryOrderMessageActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.DeliveryOrderMessagePresenter;
import com.example.sjscshd.ui.activity.order.DeliveryOrderMessagePresenter_Factory;
import com.example.sjscshd.ui.activity.order.DeliveryOrderPresenter;
import com.example.sjscshd.ui.activity.order.DeliveryOrderPresenter_Factory;
import com.example.sjscshd.ui.activity.order.DistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.DistributionOrdersMessageActivity;
import com.example.sjscshd.ui.activity.order.DistributionOrdersMessageActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.DistributionOrdersMessagePresenter;
import com.example.sjscshd.ui.activity.order.DistributionOrdersMessagePresenter_Factory;
import com.example.sjscshd.ui.activity.order.DistributionOrdersPresenter;
import com.example.sjscshd.ui.activity.order.DistributionOrdersPresenter_Factory;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersActivity;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersPresenter;
import com.example.sjscshd.ui.activity.order.HistoricalOrdersPresenter_Factory;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessageActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessagePresenter;
import com.example.sjscshd.ui.activity.order.HistoryOrderMessagePresenter_Factory;
import com.example.sjscshd.ui.activity.order.ManufactureDataActivity;
import com.example.sjscshd.ui.activity.order.ManufactureDataActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.ManufactureDataPresenter;
import com.example.sjscshd.ui.activity.order.ManufactureDataPresenter_Factory;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersPresenter;
import com.example.sjscshd.ui.activity.order.NewDistributionOrdersPresenter_Factory;
import com.example.sjscshd.ui.activity.order.PrintActivity;
import com.example.sjscshd.ui.activity.order.PrintActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.PrintPresenter;
import com.example.sjscshd.ui.activity.order.PrintPresenter_Factory;
import com.example.sjscshd.ui.activity.order.TakePhotoActivity;
import com.example.sjscshd.ui.activity.order.TakePhotoActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.TakePhotoPresenter;
import com.example.sjscshd.ui.activity.order.TakePhotoPresenter_Factory;
import com.example.sjscshd.ui.activity.order.TodayOrderActivity;
import com.example.sjscshd.ui.activity.order.TodayOrderActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.TodayOrderMessageActivity;
import com.example.sjscshd.ui.activity.order.TodayOrderMessageActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.TodayOrderMessagePresenter;
import com.example.sjscshd.ui.activity.order.TodayOrderMessagePresenter_Factory;
import com.example.sjscshd.ui.activity.order.TodayOrderPresenter;
import com.example.sjscshd.ui.activity.order.TodayOrderPresenter_Factory;
import com.example.sjscshd.ui.activity.order.TodayPurchaseActivity;
import com.example.sjscshd.ui.activity.order.TodayPurchaseActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.TodayPurchaseMessageActivity;
import com.example.sjscshd.ui.activity.order.TodayPurchaseMessageActivity_MembersInjector;
import com.example.sjscshd.ui.activity.order.TodayPurchaseMessagePresenter;
import com.example.sjscshd.ui.activity.order.TodayPurchaseMessagePresenter_Factory;
import com.example.sjscshd.ui.activity.order.TodayPurchasePresenter;
import com.example.sjscshd.ui.activity.order.TodayPurchasePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Silences unchecked-generics warnings across the class, such as those from the explicitly typed
 * MembersInjectors noOp() calls and the generic Factory and Provider types; it changes compiler
 * diagnostics only, not runtime behavior.
 */
@SuppressWarnings("unchecked")
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * The single SourceManager source shared by every presenter factory below; because each factory
   * gets this same Provider object, changing how SourceManager is obtained means editing only the
   * anonymous Factory assigned to it in initialize().
   */
  private Provider<SourceManager> getSourceManagerProvider;

  /**
   * Each presenter Provider field is paired with the MembersInjector field declared right after
   * it; the injector is created from this provider, so the two must be set up together and in that
   * order.
   */
  private Provider<MainPresenter> mainPresenterProvider;

  /**
   * This injector is the only object the inject(MainActivity) overload touches; if initialize()
   * did not assign it, that overload would throw a NullPointerException on its first call.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * These fields cannot be final because they are assigned in initialize() rather than in the
   * constructor body or a field initializer, and Java allows final instance fields to be assigned
   * only in those places.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<RegistPresenter> registPresenterProvider;

  private MembersInjector<RegistActivity> registActivityMembersInjector;

  /**
   * Presenter providers hold no presenter themselves; whether a call to get() returns a new or a
   * reused presenter depends on the factory behind the provider, since no caching wrapper is added
   * in this class.
   */
  private Provider<HistoricalOrdersPresenter> historicalOrdersPresenterProvider;

  private MembersInjector<HistoricalOrdersActivity> historicalOrdersActivityMembersInjector;

  private Provider<HistoryOrderMessagePresenter> historyOrderMessagePresenterProvider;

  private MembersInjector<HistoryOrderMessageActivity> historyOrderMessageActivityMembersInjector;

  private Provider<SwitchShopPresenter> switchShopPresenterProvider;

  private MembersInjector<SwitchShopActivity> switchShopActivityMembersInjector;

  private Provider<RegistShopPresenter> registShopPresenterProvider;

  private MembersInjector<RegistShopActivity> registShopActivityMembersInjector;

  private Provider<MapPresenter> mapPresenterProvider;

  private MembersInjector<MapActivity> mapActivityMembersInjector;

  private Provider<InformationCenterPresenter> informationCenterPresenterProvider;

  private MembersInjector<InformationCenterActivity> informationCenterActivityMembersInjector;

  private Provider<SystemPresenter> systemPresenterProvider;

  private MembersInjector<SystemActivity> systemActivityMembersInjector;

  private Provider<TodayOrderPresenter> todayOrderPresenterProvider;

  private MembersInjector<TodayOrderActivity> todayOrderActivityMembersInjector;

  private Provider<TodayOrderMessagePresenter> todayOrderMessagePresenterProvider;

  private MembersInjector<TodayOrderMessageActivity> todayOrderMessageActivityMembersInjector;

  private Provider<TodayPurchasePresenter> todayPurchasePresenterProvider;

  private MembersInjector<TodayPurchaseActivity> todayPurchaseActivityMembersInjector;

  private Provider<TodayPurchaseMessagePresenter> todayPurchaseMessagePresenterProvider;

  private MembersInjector<TodayPurchaseMessageActivity> todayPurchaseMessageActivityMembersInjector;

  private Provider<EvaluationCenterPresenter> evaluationCenterPresenterProvider;

  private MembersInjector<EvaluationCenterActivity> evaluationCenterActivityMembersInjector;

  private Provider<DistributionOrdersPresenter> distributionOrdersPresenterProvider;

  private MembersInjector<DistributionOrdersActivity> distributionOrdersActivityMembersInjector;

  /**
   * The declaration spans two lines only because of its width; it follows the same
   * provider-then-injector pairing as every other screen.
   */
  private Provider<DistributionOrdersMessagePresenter>
      distributionOrdersMessagePresenterProvider;

  private MembersInjector<DistributionOrdersMessageActivity>
      distributionOrdersMessageActivityMembersInjector;

  private Provider<ManufactureDataPresenter> manufactureDataPresenterProvider;

  private MembersInjector<ManufactureDataActivity> manufactureDataActivityMembersInjector;

  private Provider<ZxingPresenter> zxingPresenterProvider;

  private MembersInjector<ZxingActivity> zxingActivityMembersInjector;

  private Provider<DeliveryOrderPresenter> deliveryOrderPresenterProvider;

  private MembersInjector<DeliveryOrderActivity> deliveryOrderActivityMembersInjector;

  private Provider<DeliveryOrderMessagePresenter> deliveryOrderMessagePresenterProvider;

  private MembersInjector<DeliveryOrderMessageActivity> deliveryOrderMessageActivityMembersInjector;

  private Provider<MySetPresenter> mySetPresenterProvider;

  private MembersInjector<MySetActivity> mySetActivityMembersInjector;

  private Provider<BusinessManagerPresenter> businessManagerPresenterProvider;

  private MembersInjector<BusinessManagerActivity> businessManagerActivityMembersInjector;

  private Provider<NewPhotoPresenter> newPhotoPresenterProvider;

  private MembersInjector<NewPhotoActivity> newPhotoActivityMembersInjector;

  private Provider<SmsPresenter> smsPresenterProvider;

  private MembersInjector<SmsActivity> smsActivityMembersInjector;

  private Provider<ShopSetUpPresenter> shopSetUpPresenterProvider;

  private MembersInjector<ShopSetUpActivity> shopSetUpActivityMembersInjector;

  private Provider<FundDetailsPresenter> fundDetailsPresenterProvider;

  private MembersInjector<FundDetailsActivity> fundDetailsActivityMembersInjector;

  private Provider<ChangeCommodityPresenter> changeCommodityPresenterProvider;

  private MembersInjector<ChangeCommodityActivity> changeCommodityActivityMembersInjector;

  private Provider<ChangeOtherCommodityPresenter> changeOtherCommodityPresenterProvider;

  private MembersInjector<ChangeOtherCommodityActivity> changeOtherCommodityActivityMembersInjector;

  private Provider<DeliveryMessageResultPresenter> deliveryMessageResultPresenterProvider;

  private MembersInjector<DeliveryMessageResultActivity>
      deliveryMessageResultActivityMembersInjector;

  private Provider<TakePhotoPresenter> takePhotoPresenterProvider;

  private MembersInjector<TakePhotoActivity> takePhotoActivityMembersInjector;

  /**
   * The field name lower-cases only the first letter of the type name, so BTPresenter becomes
   * bTPresenterProvider; keep that exact spelling when referring to it in initialize() or the
   * inject overloads.
   */
  private Provider<BTPresenter> bTPresenterProvider;

  /**
   * Used only by inject(BTActivity), which passes the activity straight to this injector.
   */
  private MembersInjector<BTActivity> bTActivityMembersInjector;

  private Provider<NoLoginPresenter> noLoginPresenterProvider;

  private MembersInjector<NoLoginActivity> noLoginActivityMembersInjector;

  private Provider<CommodityAgreementPresenter> commodityAgreementPresenterProvider;

  private MembersInjector<CommodityAgreementActivity> commodityAgreementActivityMembersInjector;

  private Provider<PrintPresenter> printPresenterProvider;

  private MembersInjector<PrintActivity> printActivityMembersInjector;

  private Provider<MapSearchPresenter> mapSearchPresenterProvider;

  private MembersInjector<MapSearchActivity> mapSearchActivityMembersInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private Provider<CapitalDetailedPresenter> capitalDetailedPresenterProvider;

  private MembersInjector<CapitalDetailedActivity> capitalDetailedActivityMembersInjector;

  private Provider<DayCapitalDetailedPresenter> dayCapitalDetailedPresenterProvider;

  private MembersInjector<DayCapitalDetailedActivity> dayCapitalDetailedActivityMembersInjector;

  private Provider<CapitalDetailedMessagePresenter> capitalDetailedMessagePresenterProvider;

  private MembersInjector<CapitalDetailedMessageActivity>
      capitalDetailedMessageActivityMembersInjector;

  private Provider<PayPresenter> payPresenterProvider;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  private Provider<StartPresenter> startPresenterProvider;

  private MembersInjector<StartActivity> startActivityMembersInjector;

  private Provider<NewDistributionOrdersPresenter> newDistributionOrdersPresenterProvider;

  private MembersInjector<NewDistributionOrdersActivity>
      newDistributionOrdersActivityMembersInjector;

  private Provider<AgreementPresenter> agreementPresenterProvider;

  private MembersInjector<AgreementActivity> agreementActivityMembersInjector;

  /**
   * Reachable only from Builder.build(), which has already rejected a missing AppComponent, so
   * initialize() can read builder.appComponent without a null check of its own.
   */
  private DaggerActivityComponent(Builder builder) {
    // All providers and injectors are created here, eagerly, before the component is returned.
    // Creating them calls nothing on the AppComponent in this class; getSourceManager() is first
    // called when the shared Factory's get() runs.
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no AppComponent set, so appComponent(...) must be
   * called on it before build(), or build() throws.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Repeats the class-level warning suppression for the many generic factory and noOp() calls in
   * this method; it has no effect at runtime.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // An anonymous Factory, not a plain SourceManager, is passed to the presenter factories, so no
    // SourceManager is fetched while this method runs; it is fetched only when get() is called.
    this.getSourceManagerProvider =
        new Factory<SourceManager>() {
          // Copies the builder's AppComponent reference when this Factory is created. Calling
          // appComponent(other) on the same Builder afterwards does not change this component; it
          // affects only components built later from that Builder.
          private final AppComponent appComponent = builder.appComponent;

          // Each call goes back to the AppComponent; nothing is cached here. Whether callers see
          // the same SourceManager every time therefore depends entirely on how AppComponent
          // provides it.
          @Override
          public SourceManager get() {
            // If getSourceManager() returns null, checkNotNull throws a NullPointerException with
            // this message at the moment a SourceManager is requested, so the null is reported
            // where it was obtained rather than later inside a presenter.
            return Preconditions.checkNotNull(
                appComponent.getSourceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector means the presenter factory runs no extra member injection on the
    // presenter it builds. The second argument is the shared Provider itself, so the factory can
    // fetch a SourceManager lazily on each get().
    this.mainPresenterProvider =
        MainPresenter_Factory.create(MembersInjectors.<MainPresenter>noOp(), getSourceManagerProvider);
    // Must follow the line above: create() receives the value mainPresenterProvider holds right
    // now, and if the two statements were swapped it would receive null, causing a failure later
    // when a MainActivity is injected.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(mainPresenterProvider);
    // Every remaining screen repeats the same two steps. To add a screen, declare a provider field
    // and an injector field, assign them here in this same order, and add an inject overload that
    // delegates to the new injector, matching the method declared in ActivityComponent.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.<LoginPresenter>noOp(), getSourceManagerProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.registPresenterProvider =
        RegistPresenter_Factory.create(
            MembersInjectors.<RegistPresenter>noOp(), getSourceManagerProvider);
    this.registActivityMembersInjector = RegistActivity_MembersInjector.create(registPresenterProvider);
    // The expression is wrapped across lines only for width; the arguments are the same two kinds
    // as for MainPresenter, a typed no-op injector and the shared SourceManager provider.
    this.historicalOrdersPresenterProvider =
        HistoricalOrdersPresenter_Factory.create(
            MembersInjectors.<HistoricalOrdersPresenter>noOp(), getSourceManagerProvider);
    // Built from the provider assigned just above, so this injector and
    // historicalOrdersPresenterProvider always refer to the same presenter source.
    this.historicalOrdersActivityMembersInjector =
        HistoricalOrdersActivity_MembersInjector.create(historicalOrdersPresenterProvider);
    this.historyOrderMessagePresenterProvider =
        HistoryOrderMessagePresenter_Factory.create(
            MembersInjectors.<HistoryOrderMessagePresenter>noOp(), getSourceManagerProvider);
    this.historyOrderMessageActivityMembersInjector =
        HistoryOrderMessageActivity_MembersInjector.create(historyOrderMessagePresenterProvider);
    this.switchShopPresenterProvider =
        SwitchShopPresenter_Factory.create(
            MembersInjectors.<SwitchShopPresenter>noOp(), getSourceManagerProvider);
    this.switchShopActivityMembersInjector =
        SwitchShopActivity_MembersInjector.create(switchShopPresenterProvider);
    this.registShopPresenterProvider =
        RegistShopPresenter_Factory.create(
            MembersInjectors.<RegistShopPresenter>noOp(), getSourceManagerProvider);
    this.registShopActivityMembersInjector =
        RegistShopActivity_MembersInjector.create(registShopPresenterProvider);
    this.mapPresenterProvider =
        MapPresenter_Factory.create(MembersInjectors.<MapPresenter>noOp(), getSourceManagerProvider);
    this.mapActivityMembersInjector = MapActivity_MembersInjector.create(mapPresenterProvider);
    this.informationCenterPresenterProvider =
        InformationCenterPresenter_Factory.create(
            MembersInjectors.<InformationCenterPresenter>noOp(), getSourceManagerProvider);
    this.informationCenterActivityMembersInjector =
        InformationCenterActivity_MembersInjector.create(informationCenterPresenterProvider);
    this.systemPresenterProvider =
        SystemPresenter_Factory.create(
            MembersInjectors.<SystemPresenter>noOp(), getSourceManagerProvider);
    this.systemActivityMembersInjector = SystemActivity_MembersInjector.create(systemPresenterProvider);
    this.todayOrderPresenterProvider =
        TodayOrderPresenter_Factory.create(
            MembersInjectors.<TodayOrderPresenter>noOp(), getSourceManagerProvider);
    this.todayOrderActivityMembersInjector =
        TodayOrderActivity_MembersInjector.create(todayOrderPresenterProvider);
    this.todayOrderMessagePresenterProvider =
        TodayOrderMessagePresenter_Factory.create(
            MembersInjectors.<TodayOrderMessagePresenter>noOp(), getSourceManagerProvider);
    this.todayOrderMessageActivityMembersInjector =
        TodayOrderMessageActivity_MembersInjector.create(todayOrderMessagePresenterProvider);
    this.todayPurchasePresenterProvider =
        TodayPurchasePresenter_Factory.create(
            MembersInjectors.<TodayPurchasePresenter>noOp(), getSourceManagerProvider);
    this.todayPurchaseActivityMembersInjector =
        TodayPurchaseActivity_MembersInjector.create(todayPurchasePresenterProvider);
    this.todayPurchaseMessagePresenterProvider =
        TodayPurchaseMessagePresenter_Factory.create(
            MembersInjectors.<TodayPurchaseMessagePresenter>noOp(), getSourceManagerProvider);
    this.todayPurchaseMessageActivityMembersInjector =
        TodayPurchaseMessageActivity_MembersInjector.create(todayPurchaseMessagePresenterProvider);
    this.evaluationCenterPresenterProvider =
        EvaluationCenterPresenter_Factory.create(
            MembersInjectors.<EvaluationCenterPresenter>noOp(), getSourceManagerProvider);
    this.evaluationCenterActivityMembersInjector =
        EvaluationCenterActivity_MembersInjector.create(evaluationCenterPresenterProvider);
    this.distributionOrdersPresenterProvider =
        DistributionOrdersPresenter_Factory.create(
            MembersInjectors.<DistributionOrdersPresenter>noOp(), getSourceManagerProvider);
    this.distributionOrdersActivityMembersInjector =
        DistributionOrdersActivity_MembersInjector.create(distributionOrdersPresenterProvider);
    this.distributionOrdersMessagePresenterProvider =
        DistributionOrdersMessagePresenter_Factory.create(
            MembersInjectors.<DistributionOrdersMessagePresenter>noOp(), getSourceManagerProvider);
    // The create() argument is wrapped onto its own line only because of the long name; the
    // injector still depends on the provider assigned immediately before it.
    this.distributionOrdersMessageActivityMembersInjector =
        DistributionOrdersMessageActivity_MembersInjector.create(
            distributionOrdersMessagePresenterProvider);
    this.manufactureDataPresenterProvider =
        ManufactureDataPresenter_Factory.create(
            MembersInjectors.<ManufactureDataPresenter>noOp(), getSourceManagerProvider);
    this.manufactureDataActivityMembersInjector =
        ManufactureDataActivity_MembersInjector.create(manufactureDataPresenterProvider);
    // The type argument of noOp() must match the presenter type of the factory, here
    // ZxingPresenter, so that the injector's generic type lines up with what the factory expects.
    this.zxingPresenterProvider =
        ZxingPresenter_Factory.create(
            MembersInjectors.<ZxingPresenter>noOp(), getSourceManagerProvider);
    this.zxingActivityMembersInjector = ZxingActivity_MembersInjector.create(zxingPresenterProvider);
    this.deliveryOrderPresenterProvider =
        DeliveryOrderPresenter_Factory.create(
            MembersInjectors.<DeliveryOrderPresenter>noOp(), getSourceManagerProvider);
    this.deliveryOrderActivityMembersInjector =
        DeliveryOrderActivity_MembersInjector.create(deliveryOrderPresenterProvider);
    this.deliveryOrderMessagePresenterProvider =
        DeliveryOrderMessagePresenter_Factory.create(
            MembersInjectors.<DeliveryOrderMessagePresenter>noOp(), getSourceManagerProvider);
    this.deliveryOrderMessageActivityMembersInjector =
        DeliveryOrderMessageActivity_MembersInjector.create(deliveryOrderMessagePresenterProvider);
    this.mySetPresenterProvider =
        MySetPresenter_Factory.create(
            MembersInjectors.<MySetPresenter>noOp(), getSourceManagerProvider);
    this.mySetActivityMembersInjector = MySetActivity_MembersInjector.create(mySetPresenterProvider);
    this.businessManagerPresenterProvider =
        BusinessManagerPresenter_Factory.create(
            MembersInjectors.<BusinessManagerPresenter>noOp(), getSourceManagerProvider);
    this.businessManagerActivityMembersInjector =
        BusinessManagerActivity_MembersInjector.create(businessManagerPresenterProvider);
    this.newPhotoPresenterProvider =
        NewPhotoPresenter_Factory.create(
            MembersInjectors.<NewPhotoPresenter>noOp(), getSourceManagerProvider);
    this.newPhotoActivityMembersInjector = NewPhotoActivity_MembersInjector.create(newPhotoPresenterProvider);
    // Fits on fewer lines only because the names are short; the arguments are the same two kinds
    // as for every other presenter.
    this.smsPresenterProvider =
        SmsPresenter_Factory.create(MembersInjectors.<SmsPresenter>noOp(), getSourceManagerProvider);
    this.smsActivityMembersInjector = SmsActivity_MembersInjector.create(smsPresenterProvider);
    this.shopSetUpPresenterProvider =
        ShopSetUpPresenter_Factory.create(
            MembersInjectors.<ShopSetUpPresenter>noOp(), getSourceManagerProvider);
    this.shopSetUpActivityMembersInjector = ShopSetUpActivity_MembersInjector.create(shopSetUpPresenterProvider);
    this.fundDetailsPresenterProvider =
        FundDetailsPresenter_Factory.create(
            MembersInjectors.<FundDetailsPresenter>noOp(), getSourceManagerProvider);
    this.fundDetailsActivityMembersInjector =
        FundDetailsActivity_MembersInjector.create(fundDetailsPresenterProvider);
    this.changeCommodityPresenterProvider =
        ChangeCommodityPresenter_Factory.create(
            MembersInjectors.<ChangeCommodityPresenter>noOp(), getSourceManagerProvider);
    this.changeCommodityActivityMembersInjector =
        ChangeCommodityActivity_MembersInjector.create(changeCommodityPresenterProvider);
    this.changeOtherCommodityPresenterProvider =
        ChangeOtherCommodityPresenter_Factory.create(
            MembersInjectors.<ChangeOtherCommodityPresenter>noOp(), getSourceManagerProvider);
    this.changeOtherCommodityActivityMembersInjector =
        ChangeOtherCommodityActivity_MembersInjector.create(changeOtherCommodityPresenterProvider);
    this.deliveryMessageResultPresenterProvider =
        DeliveryMessageResultPresenter_Factory.create(
            MembersInjectors.<DeliveryMessageResultPresenter>noOp(), getSourceManagerProvider);
    this.deliveryMessageResultActivityMembersInjector =
        DeliveryMessageResultActivity_MembersInjector.create(deliveryMessageResultPresenterProvider);
    this.takePhotoPresenterProvider =
        TakePhotoPresenter_Factory.create(
            MembersInjectors.<TakePhotoPresenter>noOp(), getSourceManagerProvider);
    this.takePhotoActivityMembersInjector = TakePhotoActivity_MembersInjector.create(takePhotoPresenterProvider);
    // Same pairing as the other screens; the provider is stored under the bT prefix described at
    // its field declaration.
    this.bTPresenterProvider =
        BTPresenter_Factory.create(MembersInjectors.<BTPresenter>noOp(), getSourceManagerProvider);
    this.bTActivityMembersInjector = BTActivity_MembersInjector.create(bTPresenterProvider);
    this.noLoginPresenterProvider =
        NoLoginPresenter_Factory.create(
            MembersInjectors.<NoLoginPresenter>noOp(), getSourceManagerProvider);
    this.noLoginActivityMembersInjector = NoLoginActivity_MembersInjector.create(noLoginPresenterProvider);
    this.commodityAgreementPresenterProvider =
        CommodityAgreementPresenter_Factory.create(
            MembersInjectors.<CommodityAgreementPresenter>noOp(), getSourceManagerProvider);
    this.commodityAgreementActivityMembersInjector =
        CommodityAgreementActivity_MembersInjector.create(commodityAgreementPresenterProvider);
    this.printPresenterProvider =
        PrintPresenter_Factory.create(
            MembersInjectors.<PrintPresenter>noOp(), getSourceManagerProvider);
    this.printActivityMembersInjector = PrintActivity_MembersInjector.create(printPresenterProvider);
    this.mapSearchPresenterProvider =
        MapSearchPresenter_Factory.create(
            MembersInjectors.<MapSearchPresenter>noOp(), getSourceManagerProvider);
    this.mapSearchActivityMembersInjector = MapSearchActivity_MembersInjector.create(mapSearchPresenterProvider);
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter>noOp(), getSourceManagerProvider);
    this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(searchPresenterProvider);
    this.capitalDetailedPresenterProvider =
        CapitalDetailedPresenter_Factory.create(
            MembersInjectors.<CapitalDetailedPresenter>noOp(), getSourceManagerProvider);
    this.capitalDetailedActivityMembersInjector =
        CapitalDetailedActivity_MembersInjector.create(capitalDetailedPresenterProvider);
    this.dayCapitalDetailedPresenterProvider =
        DayCapitalDetailedPresenter_Factory.create(
            MembersInjectors.<DayCapitalDetailedPresenter>noOp(), getSourceManagerProvider);
    this.dayCapitalDetailedActivityMembersInjector =
        DayCapitalDetailedActivity_MembersInjector.create(dayCapitalDetailedPresenterProvider);
    this.capitalDetailedMessagePresenterProvider =
        CapitalDetailedMessagePresenter_Factory.create(
            MembersInjectors.<CapitalDetailedMessagePresenter>noOp(), getSourceManagerProvider);
    this.capitalDetailedMessageActivityMembersInjector =
        CapitalDetailedMessageActivity_MembersInjector.create(capitalDetailedMessagePresenterProvider);
    this.payPresenterProvider =
        PayPresenter_Factory.create(MembersInjectors.<PayPresenter>noOp(), getSourceManagerProvider);
    this.payActivityMembersInjector = PayActivity_MembersInjector.create(payPresenterProvider);
    this.startPresenterProvider =
        StartPresenter_Factory.create(
            MembersInjectors.<StartPresenter>noOp(), getSourceManagerProvider);
    this.startActivityMembersInjector = StartActivity_MembersInjector.create(startPresenterProvider);
    this.newDistributionOrdersPresenterProvider =
        NewDistributionOrdersPresenter_Factory.create(
            MembersInjectors.<NewDistributionOrdersPresenter>noOp(), getSourceManagerProvider);
    this.newDistributionOrdersActivityMembersInjector =
        NewDistributionOrdersActivity_MembersInjector.create(newDistributionOrdersPresenterProvider);
    // The last pair assigned. Because every assignment runs in one pass inside the constructor, a
    // component returned by build() has every provider and injector field set, and a failure
    // partway through means no component is returned at all.
    this.agreementPresenterProvider =
        AgreementPresenter_Factory.create(
            MembersInjectors.<AgreementPresenter>noOp(), getSourceManagerProvider);
    // After this statement the component's state is complete; no method of this class writes to
    // any field again.
    this.agreementActivityMembersInjector =
        AgreementActivity_MembersInjector.create(agreementPresenterProvider);
  }

  /**
   * Java picks the overload by the argument's compile-time type, so callers must pass a reference
   * declared as MainActivity. A reference declared only as a shared base type of the activities
   * matches none of these overloads and fails to compile.
   */
  @Override
  public void inject(MainActivity activity) {
    // The activity's injected members are set only when this runs, so code in the activity that
    // reads its presenter must run after this call.
    mainActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Nothing about the activity is stored here, so calling inject again on the same instance simply
   * runs the injector again with whatever the presenter provider supplies at that time.
   */
  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Each overload is independent of the others, so activities can be injected in any order and any
   * number of times using one component.
   */
  @Override
  public void inject(RegistActivity activity) {
    registActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistoricalOrdersActivity activity) {
    historicalOrdersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HistoryOrderMessageActivity activity) {
    historyOrderMessageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SwitchShopActivity activity) {
    switchShopActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegistShopActivity activity) {
    registShopActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MapActivity activity) {
    mapActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(InformationCenterActivity activity) {
    informationCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SystemActivity activity) {
    systemActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Like every overload here, it delegates without wrapping, so any exception from the injector or
   * from the presenter and SourceManager providers behind it reaches the caller unchanged.
   */
  @Override
  public void inject(TodayOrderActivity activity) {
    todayOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TodayOrderMessageActivity activity) {
    todayOrderMessageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TodayPurchaseActivity activity) {
    todayPurchaseActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TodayPurchaseMessageActivity activity) {
    todayPurchaseMessageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(EvaluationCenterActivity activity) {
    evaluationCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DistributionOrdersActivity activity) {
    distributionOrdersActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DistributionOrdersMessageActivity activity) {
    distributionOrdersMessageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ManufactureDataActivity activity) {
    manufactureDataActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Passes the activity only to the Zxing injector; no other screen's provider is touched by this
   * call.
   */
  @Override
  public void inject(ZxingActivity activity) {
    zxingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DeliveryOrderActivity activity) {
    deliveryOrderActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DeliveryOrderMessageActivity activity) {
    deliveryOrderMessageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MySetActivity activity) {
    mySetActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BusinessManagerActivity activity) {
    businessManagerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewPhotoActivity activity) {
    newPhotoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SmsActivity activity) {
    smsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ShopSetUpActivity activity) {
    shopSetUpActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(FundDetailsActivity activity) {
    fundDetailsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangeCommodityActivity activity) {
    changeCommodityActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ChangeOtherCommodityActivity activity) {
    changeOtherCommodityActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DeliveryMessageResultActivity activity) {
    deliveryMessageResultActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TakePhotoActivity activity) {
    takePhotoActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Matches the BTActivity type exactly; the lowercase bT field prefix has no bearing on which
   * overload is chosen.
   */
  @Override
  public void inject(BTActivity activity) {
    bTActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NoLoginActivity activity) {
    noLoginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CommodityAgreementActivity activity) {
    commodityAgreementActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PrintActivity activity) {
    printActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MapSearchActivity activity) {
    mapSearchActivityMembersInjector.injectMembers(activity);
  }

  /**
   * SearchActivity and MapSearchActivity are separate types, each with its own overload, so a call
   * resolves to whichever overload matches the argument's declared type.
   */
  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CapitalDetailedActivity activity) {
    capitalDetailedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(DayCapitalDetailedActivity activity) {
    dayCapitalDetailedActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CapitalDetailedMessageActivity activity) {
    capitalDetailedMessageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayActivity activity) {
    payActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Delegates the same way as the other overloads; the component applies no special ordering for
   * this screen.
   */
  @Override
  public void inject(StartActivity activity) {
    startActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(NewDistributionOrdersActivity activity) {
    newDistributionOrdersActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The last overload; each overload in this class uses only its own injector field, so removing a
   * screen means deleting its overload, its two fields and its two assignments together.
   */
  @Override
  public void inject(AgreementActivity activity) {
    agreementActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the one required dependency before a component exists. It is static, so it holds no
   * reference to any component instance, and one Builder can produce several independent
   * components.
   */
  public static final class Builder {
    /**
     * Stays null until appComponent(...) is called; build() relies on that null to detect a
     * missing setting.
     */
    private AppComponent appComponent;

    /**
     * Private, so a Builder can be obtained only through DaggerActivityComponent.builder().
     */
    private Builder() {
    }

    /**
     * Returns the interface type rather than the concrete class, so callers work only with the
     * inject methods. Each call makes a new component with its own providers, all sharing the same
     * AppComponent.
     */
    public ActivityComponent build() {
      // Checked here rather than in the constructor because appComponent(...) is optional to call;
      // without it, initialize() would capture null and every later presenter request would fail
      // with a NullPointerException.
      if (appComponent == null) {
        // The message is the canonical name of AppComponent followed by " must be set"; an
        // IllegalStateException is used because the Builder's state, not an argument, is wrong.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads only the appComponent field from this Builder, so changing the
      // Builder afterwards does not alter the returned component.
      return new DaggerActivityComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build() can fail only when the setter
     * was never called. Calling it twice keeps the later value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returning the Builder allows a chained call such as builder().appComponent(app).build().
      return this;
    }
  }
}
