/*
 * Holds one public string field and defines no methods of its own.
 */
package com.example.sjscshd.model;

public class ExceptionOperateInfo {
    public String s;
}
