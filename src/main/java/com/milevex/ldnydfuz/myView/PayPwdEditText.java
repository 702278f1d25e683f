/*
 * Replaces EditText's own text drawing with a row of boxes. onDraw splits the width into equal
 * boxes with split lines between them, highlights the box the next digit goes into while focused,
 * and puts a dot in each filled box. initStyle must run before the first draw, because onDraw uses
 * the box drawables it loads without checking them.
 */
package com.milevex.ldnydfuz.myView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText drawn as a row of password boxes, one dot per typed digit. initStyle sets the look and
 * the number of boxes, which is also the most digits it takes.
 */
public class PayPwdEditText extends EditText {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mPwdLength = 6;
    private float mSplitLineWidth;
    private int mSplitLineColor, mPwdColor;
    private float mPwdRadius;
    private Drawable mBoxDrawable, mFocusBoxDrawable;

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Number-only password input brings up the numeric keyboard; the caret is hidden because
        // the typed text itself is never drawn.
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
    }

    /**
     * Colours and drawables are resource ids; pwdSize is the dot diameter in dp.
     */
    public void initStyle(int bgColor, int pwdLength, float splitLineWidth, int splitLineColor, int pwdColor, int pwdSize,
                          int boxDrawable, int focusBoxDrawable) {
        Context context = getContext();
        setBackgroundColor(ContextCompat.getColor(context, bgColor));
        mPwdLength = pwdLength;
        // The length filter stops input at pwdLength characters, so the typed count never exceeds
        // the number of boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        mSplitLineWidth = splitLineWidth;
        mSplitLineColor = ContextCompat.getColor(context, splitLineColor);
        mPwdColor = ContextCompat.getColor(context, pwdColor);
        // The diameter is converted from dp to pixels and halved, e.g. 10 dp on a density 3 screen
        // gives a radius of 15 px.
        mPwdRadius = pwdSize * getResources().getDisplayMetrics().density / 2;
        mBoxDrawable = ContextCompat.getDrawable(context, boxDrawable);
        mFocusBoxDrawable = ContextCompat.getDrawable(context, focusBoxDrawable);
        invalidate();
    }

    public String getPwdText() {
        return getText().toString();
    }

    public void clearText() {
        setText("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int typed = getText().length();
        // The total width minus the gaps is shared out evenly: 600 px with a 2 px line and six
        // boxes gives (600 - 10) / 6 ≈ 98.3 px per box, with box i starting at i * 100.3.
        float boxWidth = (getWidth() - mSplitLineWidth * (mPwdLength - 1)) / mPwdLength;
        for (int i = 0; i < mPwdLength; i++) {
            float left = i * (boxWidth + mSplitLineWidth);
            // The focused highlight goes on the first empty box; once every box is filled, typed
            // equals mPwdLength and no box is highlighted.
            Drawable box = i == typed && isFocused() ? mFocusBoxDrawable : mBoxDrawable;
            box.setBounds((int) left, 0, (int) (left + boxWidth), getHeight());
            box.draw(canvas);
            if (i > 0 && mSplitLineWidth > 0) {
                mPaint.setColor(mSplitLineColor);
                canvas.drawRect(left - mSplitLineWidth, 0, left, getHeight(), mPaint);
            }
            if (i < typed) {
                mPaint.setColor(mPwdColor);
                canvas.drawCircle(left + boxWidth / 2, getHeight() / 2f, mPwdRadius, mPaint);
            }
        }
    }
}
