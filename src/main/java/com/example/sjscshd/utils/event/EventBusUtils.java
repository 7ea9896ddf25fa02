/*
 * Wraps the default greenrobot EventBus instance, with IEvent marking the classes that post
 * accepts. register and unregister check isRegistered first, so a second call with the same
 * subscriber does nothing instead of reaching EventBus again.
 */
package com.example.sjscshd.utils.event;

import org.greenrobot.eventbus.EventBus;

/**
 *功 能:EventBus封装类
 */
public class EventBusUtils {
    public interface IEvent {
    }

    /**
     * 注册，订阅
     */
    public static void register(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(subscriber)) {
            eventBus.register(subscriber);
        }
    }

    /**
     * 反注册，结束订阅
     */
    public static void unregister(Object subscriber) {
        EventBus eventBus = EventBus.getDefault();
        if (eventBus.isRegistered(subscriber)) {
            eventBus.unregister(subscriber);
        }
    }

    /**
     * 发出事件，订阅者必须先注册才能收到
     */
    public static void post(IEvent event) {
        EventBus.getDefault().post(event);
    }
}
