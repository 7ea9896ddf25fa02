/*
 * Declares the seven fragment types this component can fill, one inject overload each, and ties it
 * to FragmentScope with AppComponent as its dependency, so its bindings can draw on what
 * AppComponent exposes.
 */
package com.example.sjscshd.core.inject.component;

import com.example.sjscshd.core.inject.scope.FragmentScope;
import com.example.sjscshd.ui.fragment.CommodityrPageFragment;
import com.example.sjscshd.ui.fragment.FundDetailsFragment;
import com.example.sjscshd.ui.fragment.HomePageFragment;
import com.example.sjscshd.ui.fragment.MyPageFragment;
import com.example.sjscshd.ui.fragment.OrderPageFragment;
import com.example.sjscshd.ui.fragment.commodity.AllCommodityFragment;
import com.example.sjscshd.ui.fragment.commodity.CommodityListFragment;

import dagger.Component;

/**
 * @des：使用了@Component注解，表明该接口是Component组件
 * 因为每个需要绑定生命周期的组件@Inject注解的时候都会去到这里来找,找到后去对应的Module里面去找,
 * 如果在 modules @Inject 注解的构造方法 他没有Module也就找不到依赖.那么就会在APT生成的类中报错
 * 就像平时编写java代码出现编译错误一样，只不过Dagger是在编译时给你输出依赖错误信息而已。
 */
@FragmentScope
@Component(dependencies = AppComponent.class)
public interface FragmentComponent {

  /**
   * Each overload fills only the given fragment's injected members; a new fragment type needs an
   * overload here and its implementation in DaggerFragmentComponent.
   */
  void inject(HomePageFragment homePageFragment);

  void inject(OrderPageFragment orderPageFragment);

  void inject(CommodityrPageFragment commodityrPageFragment);

  void inject(MyPageFragment mineFragment);

  void inject(AllCommodityFragment allCommodityFragment);

  void inject(FundDetailsFragment fundDetailsFragment);

  void inject(CommodityListFragment commodityListFragment);

}
