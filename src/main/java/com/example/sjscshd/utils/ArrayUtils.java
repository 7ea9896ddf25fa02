/*
 * Null-tolerant emptiness check that works for any collection.
 */
package com.example.sjscshd.utils;

import java.util.Collection;

public class ArrayUtils {
    /**
     * 判空  （null或没有元素为true）
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
