/*
 * Parses a push message's JSON with Gson into a title and a body text, then posts it as a
 * high-priority notification that opens StartActivity when tapped. The message's payload field is
 * itself a JSON string and is parsed a second time to find the trigger type. For trigger types 9
 * and 13 the content is a third JSON document, and its fields make up the text that is shown. A
 * static counter gives each notification its own id and PendingIntent request code, and every call
 * in the process shares that counter.
 */
package com.example.sjscshd.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.example.sjscshd.model.PayloadContentModel;
import com.example.sjscshd.model.PayloadModel;
import com.example.sjscshd.ui.activity.StartActivity;
import com.google.gson.Gson;

/**
 * 应用在后台时把推送显示成系统通知，点击后从 StartActivity 进入应用，推送原文放在 "content" 里，
 * 由 MainActivity 转交给 SearchActivity。
 */
public class NotificationHelper {
    private static final String CHANNEL_ID = "push";
    /**
     * Starts at 0 and is raised before each use, so the first notification gets id 1; it goes back
     * to 0 only when the process starts again.
     */
    private static int notificationId;

    public static void show(Context context, String data) {
        Gson gson = new Gson();
        PayloadModel payloadModel = gson.fromJson(data, PayloadModel.class);
        String text = payloadModel.content;
        // Gson returns null for a null or empty payload string, and the next line turns that into
        // a null type, so neither special case matches.
        PayloadModel.Payload payload = gson.fromJson(payloadModel.payload, PayloadModel.Payload.class);
        String type = payload == null ? null : payload.triggerType;
        // 9 和 13 的 content 本身是 JSON，通知里和 SearchActivity 一样用它的字段拼成文字
        if ("13".equals(type) || "9".equals(type)) {
            PayloadContentModel c = gson.fromJson(text, PayloadContentModel.class);
            // For type 13 only shopName is used; for type 9, a shop "A", product "B" and reason
            // "C" give "A-B商品异常，异常原因：C".
            text = "13".equals(type) ? "今日订单已到达最大值，可能会出现异常情况订单。是否要把[" + c.shopName + "]店铺设置为休息状态？"
                    : c.shopName + "-" + c.productName + "商品异常，异常原因：" + c.reason;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8.0 on; creating the same id again on each call does
        // not add a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "推送消息", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        Intent intent = new Intent(context, StartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("content", data);
        // 每条通知用自己的请求码，多条通知的内容不会互相覆盖
        notificationId++;
        PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // An application info icon of 0 means no icon is declared, so a system chat icon is used
        // instead.
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(payloadModel.title)
                .setContentText(text)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        // The id is the same counter value as the request code, so each push shows as its own
        // entry instead of replacing the last one.
        manager.notify(notificationId, builder.build());
    }
}
