package com.example.sjscshd.adapter;

/**
 * 采购单打印列表的适配器。
 * PrintActivity only declares a field of this type and never creates one: it fills the item_print
 * rows by hand. So the type has no members.
 */
public class PrintAdapter {
}
