package com.example.sjscshd.push;

import com.igexin.sdk.PushService;

/**
 * 推送服务
 */
public class DemoPushService extends PushService {
}
