/*
 * Hosts four bottom tabs that swap fragments in one container, styles the status bar for each tab,
 * and runs the app-update flow. A tab click reaches changeTabs, which removes the fragment tagged
 * with the previous tab id, adds the new one and picks a status-bar mode. Update data from
 * MainPresenter reaches appCheckUpdate. A chosen download then passes through the
 * storage-permission check, the HttpManager download, UIHandler messages, the unknown-sources
 * check and a signature check before the package installer opens. downloadAPKURL, downLoadDialog
 * and apkInstallPath carry state between these steps, so they must run in that order.
 */
package com.example.sjscshd.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sjscshd.R;
import com.example.sjscshd.core.inject.component.DaggerActivityComponent;
import com.example.sjscshd.core.mvp.extension.activity.RxAppCompatActivityView;
import com.example.sjscshd.dialog.DownLoadProgressDialog;
import com.example.sjscshd.dialog.OneButtonDialog;
import com.example.sjscshd.dialog.TowButtonDialog;
import com.example.sjscshd.model.AppCheckUpdate;
import com.example.sjscshd.source.network.http.HttpManager;
import com.example.sjscshd.ui.activity.StartActivity;
import com.example.sjscshd.ui.fragment.CommodityrPageFragment;
import com.example.sjscshd.ui.fragment.HomePageFragment;
import com.example.sjscshd.ui.fragment.MyPageFragment;
import com.example.sjscshd.ui.fragment.OrderPageFragment;
import com.example.sjscshd.utils.Toaster;
import com.example.sjscshd.utils.Util;
import com.example.sjscshd.utils.views.TabItemView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MainActivity extends RxAppCompatActivityView<MainPresenter> {
    /**
     * Set to whichever instance last ran onViewCreated; the static setWindowStatusBarColor works
     * on that instance's window.
     */
    public static MainActivity activity;

    /**
     * Extra read from the launching intent in initComponent; only the value "2" changes which tab
     * is shown first.
     */
    private String search;

    @BindView(R.id.tab_commoditypage)
    TabItemView tab_commoditypage;
    @BindView(R.id.tab_homepage)
    TabItemView tab_homepage;

    @Override
    protected void initComponent() {
        // Replaces all system UI visibility flags with the light-status-bar flag, giving dark
        // icons before any tab picks its own mode.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        DaggerActivityComponent.builder().appComponent(getAppComponent()).build().inject(this);
        search = getIntent().getStringExtra("search");
    }

    /**
     * Filled in onViewCreated before the first tab click, which reads it to find the fragment
     * class for a tab id.
     */
    SparseArray<String> mMainTabs;

    /**
     * Aliases of the two bound tab views, assigned in onViewCreated after the first tab click.
     */
    public View commoditypage;
    public View homepage;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-activity context start this; CLEAR_TOP removes the activities above
        // an existing MainActivity in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    /**
     * Same launch as start(Context), but also passes search as the "search" extra read in
     * initComponent.
     */
    public static void start(Context context, String search) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    @Override
    protected void onViewCreated(@Nullable Bundle savedInstanceState) {
        activity = this;

        mMainTabs = new SparseArray<String>();
        mMainTabs.put(R.id.tab_homepage, HomePageFragment.class.getName());
        mMainTabs.put(R.id.tab_orderpage, OrderPageFragment.class.getName());
        mMainTabs.put(R.id.tab_commoditypage, CommodityrPageFragment.class.getName());
        mMainTabs.put(R.id.tab_mypage, MyPageFragment.class.getName());
        // Opens the home tab through changeTabs, so mMainTabs must be filled before this click.
        // search "2" (push "到店查看") opens the commodity tab instead.
        getWindow().findViewById("2".equals(search) ? R.id.tab_commoditypage : R.id.tab_homepage).performClick();

        // The performClick above reaches changeTabs only through the click listener that
        // MainActivity_ViewBinding sets, so the views must already be bound by then.
        commoditypage = tab_commoditypage;
        homepage = tab_homepage;
        // StartActivity 留下的内容转交给搜索页
        if (!TextUtils.isEmpty(StartActivity.json)) {
            Intent intent = new Intent(this, SearchActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("content", StartActivity.json);
            startActivity(intent);
            // Cleared so the content is forwarded once, and not again when a later MainActivity is
            // created.
            StartActivity.json = "";

        }
    }

    /**
     * View id of the selected tab, or -1 before the first switch; it is also the tag of the
     * fragment now shown.
     */
    private int mCurrentIndicatorID = -1;

    @OnClick({R.id.tab_mypage, R.id.tab_orderpage, R.id.tab_homepage, R.id.tab_commoditypage})
    public void changeTabs(View targetTab) {
        final int targetID = targetTab.getId();
        // Clicking the tab that is already selected does nothing, so its fragment is not rebuilt.
        if (mCurrentIndicatorID != targetID) {
            targetTab.setSelected(true);
            // Each fragment is tagged with its tab's view id as a string, the tag set by the add
            // below.
            // With no tab recorded yet, a fragment restored by the fragment manager is found by
            // its container instead.
            final Fragment oldTabFragment = mCurrentIndicatorID != -1
                    ? getSupportFragmentManager().findFragmentByTag(String.valueOf(mCurrentIndicatorID))
                    : getSupportFragmentManager().findFragmentById(android.R.id.tabcontent);
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            if (oldTabFragment != null) {
                ft.remove(oldTabFragment);
                // mCurrentIndicatorID is -1 here when the old fragment was restored, and then no
                // tab view needs deselecting.
                if (mCurrentIndicatorID != -1) {
                    getWindow().findViewById(mCurrentIndicatorID).setSelected(false);
                }
            }
            // A fresh fragment is built on every switch, so going home, then order, then home
            // creates two separate HomePageFragment instances and keeps no state between them.
            Fragment targetTabFragment = Fragment.instantiate(targetTab.getContext(), mMainTabs.get(targetID));
            ft.add(android.R.id.tabcontent, targetTabFragment, String.valueOf(targetID));
            // commitAllowingStateLoss lets the switch run even after the activity has saved its
            // state, but the change is then lost if the activity is restored.
            ft.commitAllowingStateLoss();
            // Recorded so that the next click finds this fragment by its tag.
            mCurrentIndicatorID = targetID;
            // The commodity and my tabs draw content under a transparent status bar; the home and
            // order tabs get a white bar with dark icons.
            switch (targetID) {
                case R.id.tab_commoditypage:
                case R.id.tab_mypage:
                    setStatusBarFullTransparent();
                    break;
                case R.id.tab_homepage:
                case R.id.tab_orderpage:
                    setWindowStatusBarColor();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * 状态栏设为白色背景、深色图标
     */
    public static void setWindowStatusBarColor() {
        // Any exception, including one raised when activity is still null, is caught and printed,
        // and the status bar then stays as it was.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                //状态栏图标设为深色
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                //允许系统绘制背景
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 全透明状态栏，内容延伸到状态栏下方
     */
    protected void setStatusBarFullTransparent() {
        // From API 21 the bar is drawn transparent over the layout; API 19 and 20 only have the
        // translucent flag; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= 21) {
            // The visibility flags set below replace the whole value, which drops
            // LIGHT_STATUS_BAR, so the icons become light on the transparent bar.
            Window window = getWindow();
            //首先去除透明状态栏的flag
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //布局延伸到状态栏下方
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏为透明色
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //添加透明的状态栏的系统标识，固定在view的上层
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 把状态栏背景颜色加回来
     */
    protected void setNoStatusBarFullTransparent() {
        // Replaces the visibility flags with LIGHT_STATUS_BAR alone, which also clears the
        // fullscreen layout flags set by setStatusBarFullTransparent; the bar color is not set
        // here.
        if (Build.VERSION.SDK_INT >= 19) {
            //设置状态栏的字体颜色和图标为深色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    @Override
    @NonNull
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }

    /**
     * Storage-permission request code, matched in onRequestPermissionsResult.
     */
    private final int CODE_FOR_WRITE_PERMISSION = 2;
    private DownLoadProgressDialog downLoadDialog;
    /**
     * Values for Message.what, posted by the download listener and handled in UIHandler.
     */
    private final int HANDLER_MESSAGE_APK_DOWNLOAD_PROGRESS_CHANGE = 1;
    private final int HANDLER_MESSAGE_APK_DOWNLOAD_SUCCESSDE = 2;

    /**
     * Request code of the unknown-sources settings screen, matched in onActivityResult.
     */
    private final int CODE_FOR_APP_INSTALL_PERMISSION = 3;

    /**
     * Set when an update dialog's upgrade button is pressed; downloadAPK does nothing while it is
     * empty.
     */
    private String downloadAPKURL = "";

    /**
     * Local path of the downloaded package; UIHandler sets it on success and apkInstall reads it.
     */
    private String apkInstallPath;

    /**
     * Created along with the activity, so the handler binds to the looper of that thread and
     * handles messages there, whatever thread the download listener calls from.
     */
    private UIHandler mHandler = new UIHandler();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands a fragment's own request (HomePageFragment's update download) on to that fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only CODE_FOR_WRITE_PERMISSION is acted on. An empty grantResults, as from an
        // interrupted request, counts as a denial.
        switch (requestCode) {
            case CODE_FOR_WRITE_PERMISSION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //允许权限，进入下载apk环节
                    downloadAPK();
                } else {
                    Toaster.show("你已拒绝了文件夹访问权限，应用将无法升级...");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the unknown-sources screen re-enters installProcess, which checks the
        // permission again before installing.
        if (resultCode == RESULT_OK) {
            if (requestCode == CODE_FOR_APP_INSTALL_PERMISSION) {
                //安装流程——安装软件
                installProcess();
            }
        }
    }

    public void appCheckUpdate(List<AppCheckUpdate> checkUpdates) {
        // A null or empty list means there is no update and nothing is shown; only the first entry
        // is used.
        if (checkUpdates != null && checkUpdates.size() > 0) {
            AppCheckUpdate appCheckUpdate = checkUpdates.get(0);
            // When isForcedUpdate is 1, the dialog's flag 1 closes the app; for any other value
            // the dialog is optional and only flag 0 acts.
            if (appCheckUpdate.isForcedUpdate == 1) {
                //说明是强制更新
                TowButtonDialog dialog = new TowButtonDialog(this, R.style.MyDialogStyle, false, false);
                dialog.setTitle("强制更新" + appCheckUpdate.version);
                dialog.setContent(appCheckUpdate.description);
                dialog.setConfirmButtonText("升级");
                dialog.setCancelButtonText("取消");
                dialog.show();
                dialog.setOnDialogButtonClickListener(new TowButtonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onClickListener(int flag) {
                        switch (flag) {
                            case 0:
                                // Stored before checkAPPPermission because the download may resume
                                // later from onRequestPermissionsResult, which reads this field.
                                downloadAPKURL = Util.imageAdd + appCheckUpdate.pkgUrl;

                                //下载apk文件
                                checkAPPPermission();
                                break;
                            case 1:
                                // Ends the process, so a forced update can't be dismissed while
                                // the app keeps running.
                                System.exit(0);
                                break;
                        }
                    }
                });
            } else {
                TowButtonDialog dialog = new TowButtonDialog(this, R.style.MyDialogStyle, false, false);
                dialog.setTitle("发现新版本" + appCheckUpdate.version);
                dialog.setContent(appCheckUpdate.description);
                dialog.setConfirmButtonText("升级");
                dialog.setCancelButtonText("取消");
                dialog.show();
                dialog.setOnDialogButtonClickListener(new TowButtonDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onClickListener(int flag) {

                        switch (flag) {
                            case 0:
                                //下载apk文件
                                downloadAPKURL = Util.imageAdd + appCheckUpdate.pkgUrl;
                                checkAPPPermission();
                                break;
                        }

                    }
                });
            }
        }
    }

    /**
     * 检测文件夹权限
     */
    private void checkAPPPermission() {
        // With the permission already held the download starts at once; otherwise the result
        // arrives in onRequestPermissionsResult under CODE_FOR_WRITE_PERMISSION.
        if (ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有读写访问外部存储卡的权限
            downloadAPK();
        } else {
            //没有访问外部存储卡的权限，请求权限
            ActivityCompat.requestPermissions(this, new String[]
                    {Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_FOR_WRITE_PERMISSION);
        }
    }

    private void downloadAPK() {
        // An empty URL skips the download and shows no dialog.
        if (!TextUtils.isEmpty(downloadAPKURL)) {
            downLoadDialog = new DownLoadProgressDialog(this, R.style.MyDialogStyle, false, false);
            downLoadDialog.show();

            // The path reported on success is the one that apkInstall later verifies and opens.
            HttpManager.getInstance().download(this, downloadAPKURL, "sj3cshd.apk",
                    new HttpManager.OnDownloadListener() {
                        @Override
                        public void onDownloadSuccess(String apkPath) {
                            //安装APK过程
                            Message msg = new Message();
                            // The callbacks post messages instead of touching the dialog, so
                            // UIHandler applies each change on its own thread.
                            msg.what = HANDLER_MESSAGE_APK_DOWNLOAD_SUCCESSDE;
                            msg.obj = apkPath;
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void onDownloading(int progress) {
                            Message msg = new Message();
                            msg.what = HANDLER_MESSAGE_APK_DOWNLOAD_PROGRESS_CHANGE;
                            // progress is boxed to an Integer here and unboxed in UIHandler.
                            msg.obj = progress;
                            mHandler.sendMessage(msg);
                        }

                        @Override
                        public void onDownloadFailed(Exception e) {
                            // On failure the dialog is closed and nothing else happens;
                            // downloadAPKURL stays set.
                            downLoadDialog.dismissDialog();
                        }
                    });
        }
    }

    /**
     * 安装流程——权限检查和apk安装
     */
    private void installProcess() {
        // Below API 26 there is no unknown-sources permission to check, so the package goes
        // straight to apkInstall.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
            OneButtonDialog dialog = new OneButtonDialog(this, R.style.MyDialogStyle, false, false);
            dialog.setTitle("提示");
            dialog.setContent("安装应用需要打开未知来源权限，请去设置中开启权限");
            dialog.setOnDialogButtonClickListener(new OneButtonDialog.OnDialogButtonClickListener() {
                @Override
                public void onClickListener() {
                    // Guard needed because startInstallPermissionSettingActivity is marked
                    // @RequiresApi(O).
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startInstallPermissionSettingActivity();
                    }
                }
            });
            dialog.show();
        } else {
            //安装apk
            apkInstall();
        }
    }

    /**
     * 开启安装未知应用权限跳转值设置页面
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void startInstallPermissionSettingActivity() {
        // The package: URI opens the settings page for this app alone; its result comes back to
        // onActivityResult.
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivityForResult(intent, CODE_FOR_APP_INSTALL_PERMISSION);
    }

    private void apkInstall() {
        // Does nothing until a download has set apkInstallPath.
        if (!TextUtils.isEmpty(apkInstallPath)) {
            // A package whose name or signatures differ from the installed app is refused with a
            // toast and never opened.
            if (!isSameSignedPackage(apkInstallPath)) {
                Toaster.show("安装包校验失败，请重新下载");
                return;
            }
            Intent intent = new Intent();
            //在新的task中启动安装界面
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);
            File file = new File(apkInstallPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri data = FileProvider.getUriForFile(this, "sjscsfd", file);
                // Lets the installer read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                //执行类型
                intent.setDataAndType(data, "application/vnd.android.package-archive");
            } else {
                //执行的数据
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }

            startActivity(intent);
        }
    }

    /**
     * 校验安装包与当前应用的包名和签名是否一致
     */
    private boolean isSameSignedPackage(String path) {
        PackageManager pm = getPackageManager();
        // Reads the package name and signatures from the file; the result is null if the file
        // can't be parsed.
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        if (archive == null || !getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals needs the same signatures in the same order. For example, one matching
            // signer against one matching signer gives true, but a package with one extra key has
            // a longer array and gives false.
            return archive.signatures != null && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Treated as a mismatch.
            return false;
        }
    }

    /**
     * Routes download messages to the progress dialog and to the install step.
     */
    class UIHandler extends Handler {
        @Override
        public void dispatchMessage(@NonNull @NotNull Message msg) {
            // super first runs the message's callback or handleMessage; the switch then acts on
            // msg.what.
            super.dispatchMessage(msg);
            switch (msg.what) {
                case HANDLER_MESSAGE_APK_DOWNLOAD_PROGRESS_CHANGE:
                    // msg.obj holds the Integer posted by onDownloading.
                    int progress = (int) msg.obj;
                    if (downLoadDialog != null) {
                        downLoadDialog.setProgress(progress);
                    }
                    break;
                case HANDLER_MESSAGE_APK_DOWNLOAD_SUCCESSDE:
                    //结束下载的弹窗等待
                    apkInstallPath = (String) msg.obj;
                    if (downLoadDialog != null) {
                        downLoadDialog.dismissDialog();
                    }

                    //下载成功之后，进入安装进程
                    installProcess();
                    break;
                default:
                    break;
            }
        }
    }
}
