/*
 * Builds a 4 by 3 keypad under six password boxes and collects up to six digits in a buffer. Each
 * key tap edits the buffer and redraws the dots. The tap that fills the sixth place passes the
 * whole string to the callback given in the constructor.
 */
package com.milevex.ldnydfuz.myView;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;

/**
 * Six-digit pay password entry: six boxes that show a dot per digit and a number keypad
 * (1-9, 0, delete). The sixth digit hands the password to inputPasswordinterface.topaswString.
 */
public class PayPasswordView extends LinearLayout implements View.OnClickListener {
    private static final int PWD_LENGTH = 6;
    /**
     * Read row by row with index = row * 3 + col: index 9 is the blank bottom-left key, 10 is 0
     * and 11 is the delete key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
    private final TextView[] mBoxes = new TextView[PWD_LENGTH];
    private final StringBuilder mPassword = new StringBuilder();
    private final inputPasswordinterface mInterface;

    public PayPasswordView(Context context, inputPasswordinterface passwordinterface) {
        super(context);
        mInterface = passwordinterface;
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_pay_password, this, true);
        LinearLayout boxes = (LinearLayout) findViewById(R.id.pay_pwd_boxes);
        for (int i = 0; i < PWD_LENGTH; i++) {
            // The first six children of pay_pwd_boxes are taken as the boxes and must be
            // TextViews.
            mBoxes[i] = (TextView) boxes.getChildAt(i);
        }
        LinearLayout keypad = (LinearLayout) findViewById(R.id.pay_pwd_keypad);
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            keypad.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            for (int col = 0; col < 3; col++) {
                TextView key = new TextView(context);
                key.setText(KEYS[row * 3 + col]);
                key.setTextSize(22);
                key.setGravity(Gravity.CENTER);
                key.setPadding(0, 30, 0, 30);
                key.setBackgroundColor(Color.WHITE);
                // The blank key gets no listener, so onClick only ever sees digit keys and the
                // delete key.
                if (!KEYS[row * 3 + col].isEmpty()) key.setOnClickListener(this);
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                // One-pixel margins above every key and to the left of the second and third key
                // leave thin gaps between keys.
                lp.setMargins(col == 0 ? 0 : 1, 1, 0, 0);
                line.addView(key, lp);
            }
        }
    }

    @Override
    public void onClick(View v) {
        String key = ((TextView) v).getText().toString();
        boolean full = false;
        if (key.equals("删除")) {
            if (mPassword.length() > 0) mPassword.deleteCharAt(mPassword.length() - 1);
        } else if (mPassword.length() < PWD_LENGTH) {
            mPassword.append(key);
            full = mPassword.length() == PWD_LENGTH;
        }
        for (int i = 0; i < PWD_LENGTH; i++) {
            mBoxes[i].setText(i < mPassword.length() ? "●" : "");
        }
        if (full) {
            mInterface.topaswString(mPassword.toString());
        }
    }

    public interface inputPasswordinterface {
        void topaswString(String PasswordString);
    }
}
