/*
 * Shared app values and helpers. Page size, unit price, image base address and a tag change stamp
 * are held in non-final static fields. Other helpers style the status bar by API level, compare
 * yyyy-MM-dd dates, check whether the app's own process is in the background, and give a default
 * image folder. Each date helper parses both strings with a new SimpleDateFormat per call and
 * returns false when parsing throws, so a bad date looks the same as "not later" or "not earlier".
 */
package com.example.sjscshd.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Color;
import android.net.ParseException;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class  Util {
    //商品分页 每页条数
   public  static int pageSize=10;
    //获取商品价格的单价
    public static  Double unitPrice=0.1;

    /**
     * Not final, so assigning it changes the prefix for every later reader in the process.
     */
    public static String imageAdd ="https://images.shop.example/";
    //商品标签最后一次修改时间
    public static String changeData ="2021-12-18_15";
    //设置状态栏透明
    public static void setStatusBarFullTransparent(Activity activity) {
        // On API 21 and up, content is laid out under the status bar and the bar colour itself is
        // set transparent. On API 19 and 20, only the translucent-status flag is added. Below 19,
        // nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = activity.getWindow();
            //取消设置透明状态栏,使 ContentView 内容不再覆盖状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View decorView = activity.getWindow().getDecorView();
            // LAYOUT_FULLSCREEN lets the decor view draw under the status bar, and LAYOUT_STABLE
            // keeps the insets fixed when system bars show or hide.
            int flags= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            //内容延伸到状态栏下方
            decorView.setSystemUiVisibility(flags);
            //需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //设置状态栏全透明
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //19表示4.4
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    /**设置半透明状态栏*/
    public static void setHalfTransparent(Activity activity) {
        // Unlike setStatusBarFullTransparent, this keeps FLAG_TRANSLUCENT_STATUS on API 21 and up
        // and sets no bar colour, so the bar stays semi-transparent rather than clear.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

    }
    /**
     * 比较时间大小  比较date1是否在date2之后    yyyy-mm-dd
     * @return date1在date2之后：Boolean true
     */
    public static boolean compareDate(String date1, String date2) {
        // Only the after branch sets flag, so equal dates and unparseable input both return false.
        boolean flag=false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse reads from the start of the string and may ignore trailing text, so a value
            // with a time after the date is compared by its date part.
            Date dateTime1 = df.parse(date1);
            Date dateTime2 = df.parse(date2);
            if (dateTime1.equals(dateTime2)) {
                System.out.println(date1+"="+date2);
            } else if (dateTime1.before(dateTime2)) {
                System.out.println(date1+"在"+date2+"之前");
            } else if (dateTime1.after(dateTime2)) {
                System.out.println(date1+"在"+date2+"之后");
                flag=true;
            }
        } catch (ParseException | java.text.ParseException e) {
            e.printStackTrace();
            System.out.println("方法——compareDate（{}，{}）异常"+date1+","+date2);
        }
        return flag;
    }

    /**
     * 比较时间大小  比较date1是否在date2之前    yyyy-mm-dd
     * @return date1在date2之前：Boolean true
     */
    public static boolean compareDateBefore(String date1, String date2) {
        // Mirrors compareDate, except that only the before branch sets flag; equal dates still
        // return false.
        boolean flag=false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateTime1 = df.parse(date1);
            Date dateTime2 = df.parse(date2);
            if (dateTime1.equals(dateTime2)) {
                System.out.println(date1+"="+date2);
            } else if (dateTime1.before(dateTime2)) {
                System.out.println(date1+"在"+date2+"之前");
                flag=true;
            } else if (dateTime1.after(dateTime2)) {
                System.out.println(date1+"在"+date2+"之后");
            }
        } catch (ParseException | java.text.ParseException e) {
            e.printStackTrace();
            System.out.println("方法——compareDate（{}，{}）异常"+date1+","+date2);
        }
        return flag;
    }
    /**
     * 比较时间大小  比较date1是否在date2之后    yyyy-mm-dd
     * @return date1在date2之后：Boolean true
     */
    public static boolean compareDateAfter(String date1, String date2) {
        // Same logic as compareDate: true only when date1 is strictly later than date2.
        boolean flag=false;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dateTime1 = df.parse(date1);
            Date dateTime2 = df.parse(date2);
            if (dateTime1.equals(dateTime2)) {
                System.out.println(date1+"="+date2);
            } else if (dateTime1.before(dateTime2)) {
                System.out.println(date1+"在"+date2+"之前");
            } else if (dateTime1.after(dateTime2)) {
                System.out.println(date1+"在"+date2+"之后");
                flag=true;
            }
        } catch (ParseException | java.text.ParseException e) {
            e.printStackTrace();
            System.out.println("方法——compareDate（{}，{}）异常"+date1+","+date2);
        }
        return flag;
    }

    /** 判断APP是否在后台 */
    public static boolean isBackground(Context context) {
        ActivityManager am =(ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfoList =am.getRunningAppProcesses();
        // Only the entry whose process name equals this app's package decides the result.
        // IMPORTANCE_BACKGROUND means background, and any other importance counts as foreground.
        // If no entry matches, the result is false.
        for (ActivityManager.RunningAppProcessInfo processInfo:processInfoList){
            if (processInfo.processName.equals(context.getPackageName())){
                if (processInfo.importance==ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND){
                    Log.i("后台", processInfo.processName);
                    return  true;
                }else {
                    Log.i("前台", processInfo.processName);
                    return  false;
                }
            }
        }
        return false; }


    /**
     * 图片保存目录
     */
    public static final String DEFAULT_SAVE_IMAGE_PATH = Environment.getExternalStorageDirectory()
            + File.separator + "image" + File.separator;
}
