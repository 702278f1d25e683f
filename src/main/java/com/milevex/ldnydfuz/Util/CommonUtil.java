/*
 * Builds the app's small standard dialogs: a one-button notice, an update offer that answers its
 * interface only on confirm, and an amount prompt that answers its interface only with a parsed
 * BigDecimal. Each method shows its dialog at once on the given activity and returns, and results
 * come back only through the listeners.
 */
package com.milevex.ldnydfuz.Util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

import toast.XToast;

public class CommonUtil {

    public interface selectAppupdateinterface {
        void gotoupdate();
    }

    public interface LoadimgDialogMoneyinterface {
        void updateMoney(BigDecimal money);
    }

    /**
     * A notice with a title, a message and one button that closes it.
     */
    public static void selectAppupdate(Activity activity, String title, String msg) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton("知道了", null)
                .show();
    }

    /**
     * Offers the update: "立即更新" answers gotoupdate, "以后再说" just closes.
     */
    public static void selectAppupdates(Activity activity, String title, final selectAppupdateinterface listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage("是否下载并安装新版本？")
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.gotoupdate();
                    }
                })
                .show();
    }

    /**
     * Asks for the real price of the finished service; answers it once a valid amount is entered.
     */
    public static void UpLoadimgDialog(Activity activity, final LoadimgDialogMoneyinterface listener) {
        final EditText moneyEt = new EditText(activity);
        // This gives a decimal number keypad, but the text is still parsed below because such a
        // field can be empty or hold a lone point.
        moneyEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        moneyEt.setHint("请输入实际金额（元）");
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("实际金额")
                .setView(moneyEt)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        // Set after show() so an invalid amount keeps the dialog open.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BigDecimal money;
                try {
                    // The text is trimmed and then parsed. For example, " 12.50 " gives 12.50 with
                    // its two decimal places kept, while "" or "." throws NumberFormatException,
                    // which shows the toast and leaves the dialog open.
                    money = new BigDecimal(moneyEt.getText().toString().trim());
                } catch (NumberFormatException e) {
                    XToast.make("请输入正确的金额").show();
                    return;
                }
                // Dismissed before the listener runs. Cancel never reaches the listener.
                dialog.dismiss();
                listener.updateMoney(money);
            }
        });
    }
}
