/*
 * Normalizes amount text after each edit; the other two callbacks do nothing.
 */
package com.example.sjscshd.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入限制：最多两位小数，"."开头补成"0."，整数部分不以多余的0开头。
 */
public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String money = text;
        int dot = money.indexOf(".");
        // Example: "12.345" becomes "12.34".
        if (dot >= 0 && money.length() - dot - 1 > 2) {
            money = money.substring(0, dot + 3);
        }
        // Example: ".5" becomes "0.5".
        if (money.startsWith(".")) {
            money = "0" + money;
        }
        // Removes one leading zero per pass: "05" becomes "5". The setText below triggers another
        // pass, so "007" becomes "07" and then "7".
        if (money.length() > 1 && money.startsWith("0") && money.charAt(1) != '.') {
            money = money.substring(1);
        }
        if (!money.equals(text)) {
            // setText 会再次回调本方法，此时文本已合规，不再改动
            editText.setText(money);
            // setText puts the cursor at the start, so it is moved back to the end.
            editText.setSelection(money.length());
        }
    }
}
