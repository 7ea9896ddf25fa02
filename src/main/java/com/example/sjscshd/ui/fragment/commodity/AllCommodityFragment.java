/*
 * Shows the all-commodity screen as a fragment whose presenter comes from dependency injection.
 * initComponent builds the fragment component from the app component and injects this instance,
 * getLayoutRes names the layout to use, and bindCode toasts whatever text it receives.
 */
package com.example.sjscshd.ui.fragment.commodity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerFragmentComponent;
import com.example.sjscshd.core.mvp.extension.fragment.RxFragmentView;
import com.example.sjscshd.utils.Toaster;

public class AllCommodityFragment extends RxFragmentView<AllCommodityPresenter> {

    @BindView(R.id.commodity_lin)
    LinearLayout commodity_lin;

    private int state;


    @Override
    protected void initComponent() {
        DaggerFragmentComponent.builder()
                .appComponent(getAppComponent())
                .build().inject(AllCommodityFragment.this);
    }

    @Override
    protected
    @NonNull
    int getLayoutRes() {
        return R.layout.fragment_item_commodity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // state is reset to -1 each time the view is created, after the base class has done its
        // own view setup.
        state = -1;
    }

    public void bindCode(String s) {
        Toaster.show(s);
    }
}
