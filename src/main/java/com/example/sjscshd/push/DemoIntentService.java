/*
 * Receives the push SDK's callbacks and routes a transparent message's payload either to a system
 * notification or straight to the search screen, depending on whether the app is in the
 * background. Most other callbacks only log what arrived, and tapping a notification opens the
 * main screen.
 */
package com.example.sjscshd.push;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.RequiresApi;
import android.util.Log;

import com.example.sjscshd.ui.MainActivity;
import com.example.sjscshd.ui.SearchActivity;
import com.example.sjscshd.utils.NotificationHelper;
import com.example.sjscshd.utils.Util;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class DemoIntentService extends GTIntentService {
    private static int cnt;


    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.e("onReceiveServicePid", pid + "");
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // new String(payload) decodes with the platform default charset, which is UTF-8 on
            // Android, so the sender's bytes must be UTF-8 text.
            String data = new String(payload);
            Log.e("isBackground", "" +Util.isBackground(context));
            // In the background the raw text is shown as a notification. In the foreground
            // SearchActivity opens at once and receives the text under the extra key "content".
            if (Util.isBackground(context)){
                NotificationHelper.show(context, data);
            }else {
                Intent dialogIntent = new Intent(this, SearchActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a Service
                // context, which has no task of its own.
                dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                dialogIntent.putExtra("content",data);
                startActivity(dialogIntent);
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.e("离线上线通知", online + "");

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.e("各种事件处理回执", cmdMessage.toString());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.e("通知点击", msg.toString()+"");
        // A tap on a notification launches MainActivity through its static start helper, using the
        // callback's context.
        MainActivity.start(context);
    }

    @Override
    @RequiresApi(api = 26)
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }
}
