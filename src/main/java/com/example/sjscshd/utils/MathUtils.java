/*
 * Builds a random decimal digit string of a given length.
 */
package com.example.sjscshd.utils;

import java.util.Random;

public class MathUtils {
    /** 生成n位随机数字串，首位不为0 */
    public static String randomDigitNumber(int n) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        // nextInt(9)+1 gives 1 to 9. An n of 0 or 1 still returns this one digit.
        sb.append(random.nextInt(9) + 1);
        for (int i = 1; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }
}
