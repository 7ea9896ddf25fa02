/*
 * Shows the result of a payment from the "code" extra. "0" means success, "-2" means cancelled,
 * "1", "2" and "3" each have their own failure text, and any other value shows a generic failure.
 * The back and confirm buttons share one handler, which opens SmsActivity before finishing for
 * every result except success, so the user can choose again.
 */
package com.example.sjscshd.ui.activity.my;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.sjscshd.R;
import com.example.sjscshd.utils.IntentUtils;

public class PayFinishActivity extends Activity implements View.OnClickListener {
    private RelativeLayout back;
    private TextView title,pay_state,pay_describe;
    private Button confirm;
    private String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_finish);

        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        pay_state = findViewById(R.id.pay_state);
        pay_describe = findViewById(R.id.pay_describe);
        confirm = findViewById(R.id.confirm);
        back.setOnClickListener(this);
        confirm.setOnClickListener(this);
        // The back control is hidden, so confirm is the visible way out.
        back.setVisibility(View.INVISIBLE);

        code = getIntent().getStringExtra("code");
        // Codes are compared as strings, matching what PayActivity puts in the intent; e.g. error
        // code 1 arrives as "1" and selects the third branch.
        if (code.equals("0")){
            title.setText("充值成功");
            pay_state.setText("充值成功");
            pay_describe.setText("如未到账请与您的商服经理联系");
        }else if (code.equals("-2")){
            title.setText("取消充值");
            pay_state.setText("取消充值");
            pay_describe.setText("请重新选择充值");
        }else if (code.equals("1")){
            title.setText("充值失败");
            pay_state.setText("未安装微信或微信版本过低");
            pay_describe.setText("请安装微信或申请微信版本");
        }else if (code.equals("2")){
            title.setText("充值失败");
            pay_state.setText("参数错误");
            pay_describe.setText("请重新充值或与您的商服经理联系");
        }else if (code.equals("3")){
            title.setText("充值失败");
            pay_state.setText("充值失败");
            pay_describe.setText("请重新选择充值");
        }else {
            title.setText("充值失败");
            pay_state.setText("充值失败");
            pay_describe.setText("请重新充值或与您的商服经理联系");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
            case R.id.confirm:
                // Only a successful payment simply closes this screen; every other result sends
                // the user to SmsActivity first.
                if (!code.equals("0")){
                    IntentUtils.myIntent(this,SmsActivity.class);
                }
                finish();

                break;
        }
    }
}
