/*
 * Button that wraps every click listener it is given in a proxy, which drops clicks arriving less
 * than one second after the last accepted click.
 */
package com.example.sjscshd.dialog;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 *
 *  描述：防多次点击（重复点击）
 */
public class PreventRepeatedButton extends AppCompatButton {
    public PreventRepeatedButton(Context context) {
        super(context);
    }

    public PreventRepeatedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreventRepeatedButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Each call creates a new proxy with its own timer, so setting a new listener resets the
        // throttle. A null listener is wrapped as well, which leaves the button clickable while
        // the proxy swallows the clicks.
        super.setOnClickListener(new ClickProxy(l));
    }

    public class ClickProxy implements OnClickListener{
        private OnClickListener origin;
        /**
         * Starting at 0 means the current time minus 0 is far above the gap, so the first click
         * always passes.
         */
        private long lastclick = 0;
        /**
         * Minimum gap in milliseconds between accepted clicks; a difference equal to this value is
         * accepted.
         */
        private long timems = 1000;

        public ClickProxy(OnClickListener origin){
            this.origin = origin;
        }

        @Override
        public void onClick(View v) {
            // 避免重复点击（false）当前时间距离上次点击时间超过timems（true）才会调用下面的点击方法
            if (System.currentTimeMillis() - lastclick >= timems){
                // A null original listener still updates the timestamp, so throttling applies even
                // with no handler.
                if (origin != null) {
                    origin.onClick(v);
                }
                // The time is taken after the handler returns, so a slow handler lengthens the
                // wait. For example, a click accepted at 5000 sets the time near 5000; a click at
                // 5600 is dropped (600 < 1000), and one at 6000 passes.
                lastclick = System.currentTimeMillis();
            }else{
                // Rejected clicks are only logged and leave lastclick unchanged, so they do not
                // extend the wait.
                Log.e("TAG", "重复点击");
            }
        }
    }
}
