/*
 * Sets up process-wide services when the application starts. attachBaseContext installs MultiDex.
 * onCreate stores the context in a static field, accepts the map privacy terms, and initialises
 * the toast helper and the Dagger AppComponent. It then relaxes StrictMode and starts the push,
 * analytics and WeChat-pay SDKs. Activities reach the component through getAppComponent.
 */
package com.example.sjscshd.core;

import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.amap.api.maps.MapsInitializer;
import com.example.sjscshd.core.inject.component.AppComponent;
import com.example.sjscshd.core.inject.component.DaggerAppComponent;
import com.example.sjscshd.core.inject.module.AppModule;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.wx.WXPay;
import com.igexin.sdk.PushManager;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class App extends Application {
    AppComponent mAppComponent;
    /**
     * Static application context, assigned at the start of onCreate and usable from code without a
     * Context.
     */
    public static Context mContext;
    //微信 appid 控制台申请之后获得
    public static String WXAPPID="YOUR_WX_APP_ID";
    //微信支付api
    private IWXAPI api;
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs before onCreate, so classes in secondary dex files can be loaded by everything
        // initialised after it.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Privacy display and consent are flagged before any map component is created, since the
        // map SDK checks them.
        MapsInitializer.updatePrivacyShow(this,true,true );
        MapsInitializer.updatePrivacyAgree(this,true );
        //吐司初始化
        Toaster.init(getApplicationContext());
        //构建依赖注入组件
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();

        //设置空的严苛模式VM策略
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        //关闭uri权限访问（7.0以上要求）
        builder.detectFileUriExposure();

        PushManager.getInstance().initialize(this);

        //友盟统计

        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);


        //微信支付

        WXPay.init(this, WXAPPID);

    }

    /**
     * Read by BaseActivity.getAppComponent so that subclasses can inject their dependencies.
     */
    public AppComponent getAppComponent() {
        return mAppComponent;
    }


}
