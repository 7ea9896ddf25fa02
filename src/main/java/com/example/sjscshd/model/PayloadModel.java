/*
 * Holds title, content and a raw payload string; Payload is a separate non-static inner type.
 */
package com.example.sjscshd.model;

public class PayloadModel {
    public String title, content;
    public String payload;

    public class Payload {
        public String triggerType;
        public String shopId;
        public long businessId;
    }
}
