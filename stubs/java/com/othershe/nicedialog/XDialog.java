/*
 * Fills the stub_xdialog layout's title and two buttons from the setters' fields only when the
 * view is made, so later setter calls don't change a shown dialog. Each button dismisses before
 * running its callback.
 */
package com.othershe.nicedialog;

import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.milevex.ldnydfuz.R;

/**
 * Stands in for the XDialog confirmation dialog: a title and two buttons; either button closes the dialog and then
 * runs its OnButtonClick, if one was given.
 */
public class XDialog extends BaseNiceDialog {
    private String mTitle;
    private String mBtn1Text;
    private String mBtn2Text;
    private OnButtonClick mBtn1Click;
    private OnButtonClick mBtn2Click;

    public interface OnButtonClick {
        void buttonClick(View v);
    }

    public XDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public XDialog setBtn1(String text, OnButtonClick click) {
        mBtn1Text = text;
        mBtn1Click = click;
        return this;
    }

    public XDialog setBtn2(String text, OnButtonClick click) {
        mBtn2Text = text;
        mBtn2Click = click;
        return this;
    }

    /**
     * Shows the title and both buttons, without a message line.
     */
    public BaseNiceDialog show2bNoMsg(FragmentManager manager) {
        return show(manager);
    }

    @Override
    public int intLayoutId() {
        return R.layout.stub_xdialog;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        holder.setText(R.id.stub_xdialog_title, mTitle);
        bind(holder.<TextView>getView(R.id.stub_xdialog_btn1), mBtn1Text, mBtn1Click);
        bind(holder.<TextView>getView(R.id.stub_xdialog_btn2), mBtn2Text, mBtn2Click);
    }

    private void bind(TextView button, String text, final OnButtonClick click) {
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (click != null) {
                    click.buttonClick(v);
                }
            }
        });
    }
}
