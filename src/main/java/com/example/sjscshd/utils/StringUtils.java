/*
 * Static string helpers for checking phone numbers and emails, masking personal text, cutting or
 * cleaning display strings, formatting prices and measuring display width, plus one helper that
 * focuses an EditText and raises the soft keyboard. The methods keep no state and do not call each
 * other. Apart from isEmpty, isSpace and getStringLength, the string methods call methods on their
 * argument directly, so passing null to them throws.
 */
package com.example.sjscshd.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * 判断手机号码
     */
    public  static boolean isMobilePhone(String phoneNO) {
        // The pattern takes exactly 11 digits: a 1, then any digit from 3 to 9, then eight more
        // digits. For example "13812345678" matches but "12812345678" fails on its second digit.
        // matches() must fit the whole string, so surrounding spaces or a country prefix also
        // fail.
        Pattern pattern =Pattern.compile( "^1(3[0-9]|4[0-9]|5[0-9]|6[0-9]|7[0-9]|8[0-9]|9[0-9])\\d{8}$");
        Matcher matcher = pattern.matcher(phoneNO);
        return matcher.matches();
    }

    /**
     * 判断邮箱
     */
    public static boolean isEmail(String email) {
        String regEx1 = "^[a-zA-Z0-9]*([-_][a-zA-Z0-9]+)*@[-_]?[a-zA-Z0-9]+([-_][a-zA-Z0-9]+)*[\\.][A-Za-z]{2,3}([\\.][A-Za-z]{2})?$";
        Pattern pattern = Pattern.compile(regEx1);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
    /**
     * 判空  （空为true）
     */
    public  static boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    /**判空  （空为true）*/
    public static boolean isSpace(String s) {
        // Unlike isEmpty, the string is trimmed first, so whitespace alone such as "   " also
        // counts as empty.
        return (s == null || s.trim().length() == 0);
    }

    /**计算字符串的长度*/
    public static int getStringLength(String s) {
        return s==null?0: s.length();
    }
    /**隐藏手机号*/
    public static String hidePhoto(String src) {
        // Characters 3 to 6 become four asterisks, and everything from index 7 on is kept, so
        // "13812345678" becomes "138****5678". Input of 8 characters or fewer comes back
        // unchanged.
        if (src.length()>8){
            src = src.substring(0,3)+"****" +src.substring(7,src.length());
        }
        return src;
    }
    /**隐藏对接站点*/
    public static String hideSite(String src) {
        // A string longer than five characters keeps only its first three, followed by "****", so
        // its tail is dropped. A shorter string comes back as is.
        if (src.length()>5) {
            String a = src.substring(0, 3);
            return a +"****";
        }else {
            return src;
        }
    }
    /**隐藏姓名*/
    public static String hideName(String src) {
        // Only the first and last characters are kept around four asterisks, so "abcde" gives
        // "a****e". Names of one or two characters come back unchanged.
        if (src.length()>2) {
            String a = src.substring(0, 1);
            String b = src.substring(src.length() - 1, src.length());
            return a +"****"+b;
        }else {
            return src;
        }
    }

    /**double类型转成String类型的金额形式 */
    public static String formatPrice(double dataLong) {
        // Values below 1.0 skip DecimalFormat, because "#,###.00" has no required integer digit
        // and would print 0.5 as ".50". String.format gives "0.50" instead. Larger values get
        // grouping commas, so 1234.5 becomes "1,234.50".
        if(dataLong<1.0){
            return String.format("%.2f", dataLong);
        }
        DecimalFormat df=new DecimalFormat("#,###.00");
        return df.format(dataLong);
    }

    /**去掉小数点后多余的0*/
    public static String subZeroAndDot(String s){
        // A string changes only when it has a dot after its first character, so a whole number
        // such as "100" keeps its zeros.
        if(s.indexOf(".") > 0){
            // The reluctant 0+? must still reach the end anchor, so all trailing zeros go.
            // "12.500" becomes "12.5", and "12.000" becomes "12.", whose dot the next line
            // removes.
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Focus must be enabled and requested before showSoftInput, since the input method opens only
     * for a focused view. The InputMethodManager comes from the EditText's own context.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText){
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    //返回逗号后的时间部分  2020-11-16,17:09:2->17:09:2
    public static String time(String s){
        // With no comma, split gives a single piece, so index 1 throws
        // ArrayIndexOutOfBoundsException.
        return s.split(",")[1];
    }

    //2020-12-01 or 2020-12-01, 1:20  ->  2020-12-01 ,只要日期不要时分秒
    public  static String time1(String s){
        // With no comma, split returns the whole string, so text without a time part comes back
        // unchanged.
        return s.split(",")[0];
    }

    // <p></p> 标签去除
    public static  String context(String s){
        // Every <p> and </p> is removed, not only the outer pair; other tags stay in place.
        return s.replace("<p>","").replace("</p>","");
    }

    //截取指定长度的字符串
    public static  String stringSub(String s,int integer){
        // A string longer than integer is cut to exactly integer characters; integer must not be
        // negative.
        if (s.length()>integer) {
            return s.substring(0, integer);
        }else {
            return s;
        }
    }

    /**
     * 判断字符串长度，若大于参数长度，则截取后面添加“...”
     */
    public static  String stringSubPoint(String s,int lenth){
        // A string of exactly lenth characters comes back without "...". A longer one is cut and
        // marked, so "abcdef" with 4 gives "abcd...".
        if (s.length() == lenth) {
            return s.substring(0, lenth);
        } else if (s.length() > lenth) {
            return s.substring(0, lenth) + "...";
        }else {
            return s;
        }
    }


    /**
     * 正则 匹配出来数字，把每段连续数字替换成**
     */
    public static String stringSubNum(String string){
        String Name = "";
        // Each run of digits, whatever its length, becomes exactly two asterisks, so "a123b4"
        // becomes "a**b**".
        Name = string.replaceAll("\\d+","**");
        return Name;
    }


    //判断字符串长度，汉字1.0，其他0.5
    public static double getLength(String str){
        double a=0.0;
        for (int i=0;i<str.length();i++){
            // Each character in the CJK unified ideograph range counts 1.0; letters, digits,
            // punctuation and all others count 0.5.
            if (str.substring(i,i+1).matches("[\u4e00-\u9fa5]")){
                a+=1.0;
            }else
                a+=0.5;
        }
        // Half units round up, so "ab" counts 1.0 but "abc" counts 1.5 and returns 2.0.
        return Math.ceil(a);//进位取整数
    }

    //去除正负号后转为Double
    public static Double  stringDouble(String s){
        // One leading + or - is dropped before parsing, so "-3.5" returns 3.5. An empty string
        // throws at substring(0, 1).
        String fu = s.substring(0, 1);
        if (fu.equals("+") || fu.equals("-")){//包含“+”和“-”号，去除符号
            String substring = s.substring(1, s.length());
            return     Double.parseDouble(substring) ;
        }else {
            return  Double.parseDouble(s) ;
        }

    }}
