package com.example.sjscshd.model.up;

import java.util.List;

/**
 * @describe 按类型编码查询资讯（协议、说明等）的请求体
 * Gson serializes the field names as the JSON keys: flag (the Information flag to match, 0 for
 * the normal entries) and types (type codes such as MERCHANT_REGISTER).
 */
public class SetInformation {
    private int flag;
    private List<String> types;

    public SetInformation(int flag, List<String> types) {
        this.flag = flag;
        this.types = types;
    }
}
