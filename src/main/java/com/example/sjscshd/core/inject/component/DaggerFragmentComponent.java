/*
 * Wires presenters into the app's fragments. builder() collects an AppComponent, and build()
 * checks it was set before running initialize. initialize builds one SourceManager provider backed
 * by that AppComponent. For each of the seven fragment types it then builds a presenter provider
 * fed by that SourceManager provider and a members injector fed by the presenter provider. Each
 * inject overload later just hands its fragment to the matching injector, so all seven presenter
 * chains share the single SourceManager provider.
 */
package com.example.sjscshd.core.inject.component;

import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.ui.fragment.CommodityrPageFragment;
import com.example.sjscshd.ui.fragment.CommodityrPageFragment_MembersInjector;
import com.example.sjscshd.ui.fragment.CommodityrPagePresenter;
import com.example.sjscshd.ui.fragment.CommodityrPagePresenter_Factory;
import com.example.sjscshd.ui.fragment.FundDetailsFragment;
import com.example.sjscshd.ui.fragment.FundDetailsFragmentPresenter;
import com.example.sjscshd.ui.fragment.FundDetailsFragmentPresenter_Factory;
import com.example.sjscshd.ui.fragment.FundDetailsFragment_MembersInjector;
import com.example.sjscshd.ui.fragment.HomePageFragment;
import com.example.sjscshd.ui.fragment.HomePageFragment_MembersInjector;
import com.example.sjscshd.ui.fragment.HomePagePresenter;
import com.example.sjscshd.ui.fragment.HomePagePresenter_Factory;
import com.example.sjscshd.ui.fragment.MyPageFragment;
import com.example.sjscshd.ui.fragment.MyPageFragment_MembersInjector;
import com.example.sjscshd.ui.fragment.MyPagePresenter;
import com.example.sjscshd.ui.fragment.MyPagePresenter_Factory;
import com.example.sjscshd.ui.fragment.OrderPageFragment;
import com.example.sjscshd.ui.fragment.OrderPageFragment_MembersInjector;
import com.example.sjscshd.ui.fragment.OrderPagePresenter;
import com.example.sjscshd.ui.fragment.OrderPagePresenter_Factory;
import com.example.sjscshd.ui.fragment.commodity.AllCommodityFragment;
import com.example.sjscshd.ui.fragment.commodity.AllCommodityFragment_MembersInjector;
import com.example.sjscshd.ui.fragment.commodity.AllCommodityPresenter;
import com.example.sjscshd.ui.fragment.commodity.AllCommodityPresenter_Factory;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment_MembersInjector;
import com.example.sjscshd.ui.fragment.commodity.CommodityListPresenter;
import com.example.sjscshd.ui.fragment.commodity.CommodityListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Fields come in pairs per fragment type: a presenter provider and the members injector that
   * reads from it; all are assigned once in initialize and afterwards only read by the inject
   * overloads.
   */
  private MembersInjector<AllCommodityFragment> allCommodityFragmentMembersInjector;

  private Provider<AllCommodityPresenter> allCommodityPresenterProvider;

  private MembersInjector<CommodityListFragment> commodityListFragmentMembersInjector;

  private Provider<CommodityListPresenter> commodityListPresenterProvider;

  private MembersInjector<CommodityrPageFragment> commodityrPageFragmentMembersInjector;

  private Provider<CommodityrPagePresenter> commodityrPagePresenterProvider;

  private MembersInjector<FundDetailsFragment> fundDetailsFragmentMembersInjector;

  private Provider<FundDetailsFragmentPresenter> fundDetailsFragmentPresenterProvider;

  /**
   * Shared by all seven presenter providers, and the only link from this component to
   * AppComponent.
   */
  private Provider<SourceManager> getSourceManagerProvider;

  private MembersInjector<HomePageFragment> homePageFragmentMembersInjector;

  private Provider<HomePagePresenter> homePagePresenterProvider;

  private MembersInjector<MyPageFragment> myPageFragmentMembersInjector;

  private Provider<MyPagePresenter> myPagePresenterProvider;

  private MembersInjector<OrderPageFragment> orderPageFragmentMembersInjector;

  private Provider<OrderPagePresenter> orderPagePresenterProvider;

  /**
   * Construction goes only through Builder.build(), which has already ensured the AppComponent is
   * non-null before initialize reads it.
   */
  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: the SourceManager provider first, then each presenter provider,
   * then the fragment injector built from it. The create calls take the current field values, so
   * moving a presenter provider above getSourceManagerProvider, or an injector above its presenter
   * provider, would hand them null. No provider is wrapped in a caching scope here, so this
   * component itself keeps no presenter or SourceManager instance.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.getSourceManagerProvider =
        new Factory<SourceManager>() {
          // Read from the builder once, when initialize runs; later changes to the builder don't
          // reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SourceManager get() {
            // Asks AppComponent on every get(), so any reuse of one SourceManager depends on
            // AppComponent; a null result throws NullPointerException with the message below
            // instead of reaching a presenter.
            return Preconditions.checkNotNull(
                appComponent.getSourceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means nothing is injected into the presenter's fields after it is
    // built; its only input from here is the SourceManager provider.
    this.homePagePresenterProvider =
        HomePagePresenter_Factory.create(
            MembersInjectors.<HomePagePresenter>noOp(), getSourceManagerProvider);

    this.homePageFragmentMembersInjector =
        HomePageFragment_MembersInjector.create(homePagePresenterProvider);

    this.orderPagePresenterProvider =
        OrderPagePresenter_Factory.create(
            MembersInjectors.<OrderPagePresenter>noOp(), getSourceManagerProvider);

    this.orderPageFragmentMembersInjector =
        OrderPageFragment_MembersInjector.create(orderPagePresenterProvider);

    this.commodityrPagePresenterProvider =
        CommodityrPagePresenter_Factory.create(
            MembersInjectors.<CommodityrPagePresenter>noOp(), getSourceManagerProvider);

    this.commodityrPageFragmentMembersInjector =
        CommodityrPageFragment_MembersInjector.create(commodityrPagePresenterProvider);

    this.myPagePresenterProvider =
        MyPagePresenter_Factory.create(
            MembersInjectors.<MyPagePresenter>noOp(), getSourceManagerProvider);

    this.myPageFragmentMembersInjector =
        MyPageFragment_MembersInjector.create(myPagePresenterProvider);

    this.allCommodityPresenterProvider =
        AllCommodityPresenter_Factory.create(
            MembersInjectors.<AllCommodityPresenter>noOp(), getSourceManagerProvider);

    this.allCommodityFragmentMembersInjector =
        AllCommodityFragment_MembersInjector.create(allCommodityPresenterProvider);

    this.fundDetailsFragmentPresenterProvider =
        FundDetailsFragmentPresenter_Factory.create(
            MembersInjectors.<FundDetailsFragmentPresenter>noOp(), getSourceManagerProvider);

    this.fundDetailsFragmentMembersInjector =
        FundDetailsFragment_MembersInjector.create(fundDetailsFragmentPresenterProvider);

    this.commodityListPresenterProvider =
        CommodityListPresenter_Factory.create(
            MembersInjectors.<CommodityListPresenter>noOp(), getSourceManagerProvider);

    this.commodityListFragmentMembersInjector =
        CommodityListFragment_MembersInjector.create(commodityListPresenterProvider);
  }

  /**
   * Each inject overload forwards the fragment to its own injector, which was built from that
   * fragment type's presenter provider.
   */
  @Override
  public void inject(HomePageFragment fragment) {
    homePageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(OrderPageFragment fragment) {
    orderPageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommodityrPageFragment fragment) {
    commodityrPageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyPageFragment fragment) {
    myPageFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(AllCommodityFragment fragment) {
    allCommodityFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(FundDetailsFragment fragment) {
    fundDetailsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CommodityListFragment fragment) {
    commodityListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException when appComponent(...) was never called, naming the missing
     * type by its canonical name.
     */
    public FragmentComponent build() {
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * A null argument fails here at once via checkNotNull rather than later in build(); calling
     * this again replaces the earlier value.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
