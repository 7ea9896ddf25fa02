/*
 * Information center screen: one list first receives notices and then pages of information items,
 * all held in listModel and shown through one adapter. Loading runs in a fixed order:
 * onViewCreated asks the presenter for notices, the notice callback getNotice then asks for the
 * first information page, and pulling up on the SpringView asks for later pages. getInformation
 * handles the first page, getInformation1 later pages, and getfooterView keeps one footer telling
 * whether more pages remain.
 */
package com.example.sjscshd.ui.activity.home;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.adapter.InformationCenterAdapter;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.model.InformationCenterModel;
import com.example.sjscshd.model.Notice;
import com.example.sjscshd.model.NoticeMessage;
import com.example.sjscshd.utils.ArrayUtils;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.source.SourceManager;
import com.example.sjscshd.utils.springview.DefaultFooter;
import com.example.sjscshd.utils.springview.SpringView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * * @Description  信息中心
 */
public class InformationCenterActivity extends RxAppCompatActivityView<InformationCenterPresenter> {

  /**
   * Backing list shared with the adapter; notices are added with tag 0 and information items with
   * tag 1, and nothing here clears it.
   */
  private List<InformationCenterModel> listModel = new ArrayList<>();

  InformationCenterAdapter informationCenterAdapter;
  @BindView(R.id.listview)
  ListView listview;
  @BindView(R.id.spring)
  SpringView springView;
  private View foot;
  TextView textView;
  /**
   * Empty-state header, added when the list is still empty after the first page arrives.
   */
  private View viewHeader;
  /**
   * Time the screen was set up, used as the cut-off for which notices are shown.
   */
  private String dateString;

  @OnClick(R.id.back) void backClick() {
    finish();
  }

  /**
   * Dagger injection here sets mPresenter, which onViewCreated needs.
   */
  @Override protected void initComponent() {
    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    DaggerActivityComponent.builder()
        .appComponent(getAppComponent())
        .build()
        .inject(this);

    informationCenterAdapter=new InformationCenterAdapter(this,listModel,0);
    listview.setAdapter(informationCenterAdapter);
    // The fixed-width pattern makes string order match time order, which getNotice relies on when
    // it compares notice start dates with compareTo.
    dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        .format(new Date(System.currentTimeMillis()));
  }

  @Override
  protected void onViewCreated(Bundle savedInstanceState) {
    mPresenter.getNotice();
    refresh();
  }
  public void refresh() {

    // Pull-down only closes the indicator after one second and reloads nothing; pull-up requests
    // the next page at once and closes the indicator one second later, whether or not the response
    // has arrived.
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
            // The delayed task can run after unbinding nulled springView, so it looks the view up
            // again and skips closing if it is still absent.
            if (springView==null){
              springView=(SpringView) findViewById(R.id.spring);
            }
            if (springView!=null) {
              springView.onFinishFreshAndLoad();
            }

          }
        }, 1000);
        mPresenter.information(false);

      }
    });
    springView.setFooter(new DefaultFooter(this));

  }
  public void bindCode(String message) {
    Toaster.show(message);

  }
  /**
   * Keeps only notices whose startDate sorts before dateString; the adapter is refreshed only when
   * notices came back, but the first information page is requested in every case.
   */
  public void getNotice(Notice notice) {
    if(!ArrayUtils.isEmpty(notice.list)){
      for (NoticeMessage noticeMessage : notice.list) {
        if(noticeMessage.startDate.compareTo(dateString) < 0){
          listModel.add(new InformationCenterModel(noticeMessage.title,noticeMessage.subtitle,noticeMessage.content,noticeMessage.createTime,0));
        }
      }

      informationCenterAdapter.setList(listModel,0);
      informationCenterAdapter.notifyDataSetChanged();
    }
    mPresenter.information(true);

  }
  /**
   * First-page handler. Items are tagged 1 and appended. An empty page, or one shorter than
   * SourceManager.LIMIT (the limit the page was asked with), gets the end footer. For example, a
   * page of 7 items shows it.
   */
  public void getInformation(List<InformationCenterModel> list) {
    if(!ArrayUtils.isEmpty(list)){
      for (InformationCenterModel informationCenterModel : list) {
        informationCenterModel.i= 1;
        listModel.add(informationCenterModel);
      }
      informationCenterAdapter.setList(listModel,1);
      informationCenterAdapter.notifyDataSetChanged();
      if (list.size()<SourceManager.LIMIT) {
        getfooterView("--  到底了  --");
      } else {
        getfooterView("--  上滑加载更多  -- ");
      }

    }else{
      getfooterView("--  到底了  --");
    }
    // The check covers the whole list, notices included, so the header appears only when there are
    // neither notices nor items, and is removed once entries exist.
    if (ArrayUtils.isEmpty(listModel)){
      viewHeader = LayoutInflater.from(this).inflate(R.layout.item_no_order, null);
      listview.addHeaderView(viewHeader);
    }else {
      if (viewHeader!=null){
        listview.removeHeaderView(viewHeader);
      }
    }
  }
  /**
   * Load-more callback: tags and appends like getInformation, but treats a null list as the end
   * and leaves the empty-state header alone.
   */
  public void getInformation1(List<InformationCenterModel> list) {
    if(!ArrayUtils.isEmpty(list)){
      for (InformationCenterModel informationCenterModel : list) {
        informationCenterModel.i= 1;
        listModel.add(informationCenterModel);
      }
      informationCenterAdapter.setList(listModel,1);
      informationCenterAdapter.notifyDataSetChanged();
    }
    if (list == null || list.size()<SourceManager.LIMIT) {
      getfooterView("--  到底了  --");
    } else {
      getfooterView("--  上滑加载更多  -- ");
    }
  }
  /**
   * The footer is inflated and attached as non-selectable on the first call; later calls only
   * change its text.
   */
  public void getfooterView(String string){
    if(foot ==null){
      foot = LayoutInflater.from(this).inflate(R.layout.item_foot, null);
      textView=(TextView) foot.findViewById(R.id.text);
      listview.addFooterView(foot,null,false);
    }
    textView.setText(string);
  }

  @Override @NonNull protected int getLayoutResId() {
    return R.layout.activity_information_center;
  }
}
