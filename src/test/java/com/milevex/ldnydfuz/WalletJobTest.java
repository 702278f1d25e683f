/*
 * Drives the income, withdrawal-record, bank-card and withdrawal screens against the stub server,
 * and checks both what they show and what ends up in its database. Lists load in pages: pages
 * waits for the first page, scrolls the outer scroll view to the bottom to ask for more, and waits
 * for the new total. After serverFails each screen is expected to toast a network error and keep
 * its state. Payments type the password on the dialog keypad through pay. Results are read back
 * through balance, cards and cashRecords.
 */
package com.milevex.ldnydfuz;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.milevex.ldnydfuz.activity.*;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.config.AppConfig;
import org.robolectric.shadows.ShadowToast;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

public class WalletJobTest extends AppTest {
    static String tx(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /**
     * Only rows the RecyclerView has laid out have a holder; for any other position
     * findViewHolderForAdapterPosition gives null and this throws.
     */
    static View row(Activity a, int i) {
        return list(a).findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits for the first page, scrolls to the bottom and waits for the second. */
    static void pages(Activity a, int first, int all) {
        waitUntil(() -> list(a).getAdapter().getItemCount() == first);
        // 1 << 20 (1048576 px) exceeds any content height here, so the scroll lands at the bottom
        // where the next page is asked for.
        a.findViewById(R.id.scrollView).scrollTo(0, 1 << 20);
        waitUntil(() -> list(a).getAdapter().getItemCount() == all);
    }

    /**
     * Waits until the newest dialog contains the view, because the dialog may appear after the
     * click that opens it; the cast to V is unchecked.
     */
    static <V extends View> V inDialog(int id) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    static void pay(String pwd) {
        ViewGroup pad = inDialog(R.id.pay_pwd_keypad);
        for (char c : pwd.toCharArray()) {
            // Maps a digit to a key on a 3-wide grid: '1' to '9' become 0 to 8, and '0' becomes
            // 10. For example, '5' gives 4, which is row 1, column 1, and '0' gives row 3, column
            // 1. A non-digit gives a wrong key.
            int i = c == '0' ? 10 : c - '1';
            ((ViewGroup) pad.getChildAt(i / 3)).getChildAt(i % 3).performClick();
        }
    }

    /**
     * Balance of account 1; toPlainString keeps the form 370.00 rather than exponent notation.
     */
    static String balance() {
        return server.db.balance(server.db.account(1)).toPlainString();
    }

    @Test
    public void incomeShowsTotalsAndPagesDetails() throws Exception {
        login();
        MyIncomeActivity a = start(MyIncomeActivity.class);
        waitUntil(() -> tx(a, R.id.cashMoney_tv).equals("470.00"));
        assertEquals("历史收入：¥820.00", tx(a, R.id.priceTotal_tv));
        assertEquals("累计接单量：11单", tx(a, R.id.countTotal_tv));
        click(a, R.id.title_fun_tv);
        IncomeDetailActivity d = start(IncomeDetailActivity.class, nextStarted(a));
        // The first page holds 10 rows and the second adds 1, so row 10 is the only row from the
        // second page.
        pages(d, 10, 11);
        assertEquals("服务编号：BT20240609211", text(row(d, 0), R.id.order_tv));
        assertEquals("服务编号：LT20240502201", text(row(d, 10), R.id.order_tv));
    }

    @Test
    public void incomePageThatFailedIsAskedForAgain() throws Exception {
        login();
        IncomeDetailActivity d = start(IncomeDetailActivity.class);
        waitUntil(() -> list(d).getAdapter().getItemCount() == 10);
        // Page one has loaded, so the scroll below asks for page two while the server fails.
        serverFails();
        d.findViewById(R.id.scrollView).scrollTo(0, 1 << 20);
        waitForToast("网络异常，请重试...");
        AppConfig.SERVER_URL = server.url();
        // Scrolling back to the top lets pages scroll down again and trigger a new request. Row 10
        // then proves that page two was asked for again and not skipped after the failure.
        d.findViewById(R.id.scrollView).scrollTo(0, 0);
        pages(d, 10, 11);
        assertEquals("服务编号：LT20240502201", text(row(d, 10), R.id.order_tv));
    }

    @Test
    public void walletScreensShowServerErrorsAndRefuseAnAmountThatIsNoNumber() throws Exception {
        login();
        // With a pay password set, put_in opens the keypad; without one it opens
        // SettingPaypaswActivity, as withdrawToPickedCard shows.
        UserSp.getInstance().setHasPwa(true);
        BankListActivity b = start(BankListActivity.class);
        WithdrawActivity w = start(WithdrawActivity.class);
        AddBankActivity add = start(AddBankActivity.class);
        // All three screens load while the server still works; the failures below only affect
        // later requests.
        waitUntil(() -> list(b).getAdapter().getItemCount() == 2 && tx(w, R.id.account_tv).endsWith("567"));
        // A lone "." is not a number, so the amount is refused before any request is made.
        type(w, R.id.editText, ".");
        click(w, R.id.put_in);
        waitForToast("请输入正确的提现金额");
        serverFails();
        for (Class<? extends Activity> type : java.util.Arrays.asList(IncomeDetailActivity.class,
                ExtractDetailActivity.class, BankListActivity.class, WithdrawActivity.class)) {
            start(type);
            waitForToast("网络异常，请重试...");
            // The toast is cleared between screens so that each wait needs a fresh toast.
            ShadowToast.reset();
        }
        row(b, 0).findViewById(R.id.bank_delete).performClick();
        inDialog(R.id.stub_xdialog_btn2).performClick();
        waitForToast("网络异常，请重试...");
        ShadowToast.reset();
        type(add, R.id.holder_edit, "张建国");
        type(add, R.id.account_edit, "6228480012345678");
        type(add, R.id.bankaddress_edit, "中国农业银行");
        click(add, R.id.put_in);
        waitForToast("网络异常，请重试...");
        ShadowToast.reset();
        type(w, R.id.editText, "10");
        click(w, R.id.put_in);
        pay("123456");
        waitForToast("网络异常，请重试...");
        // None of the failed actions may close a screen or change the server's two cards.
        assertFalse(w.isFinishing() || add.isFinishing());
        assertEquals(2, server.db.cards.size());
    }

    @Test
    public void withdrawToPickedCard() throws Exception {
        login();
        WithdrawActivity w = start(WithdrawActivity.class);
        waitUntil(() -> tx(w, R.id.money_tv).equals("可提现金额：470.00元"));
        click(w, R.id.account_layout);
        BankListActivity b = start(BankListActivity.class, nextStarted(w));
        waitUntil(() -> list(b).getAdapter().getItemCount() == 2);
        // Picking row 1 closes the list and hands that card back to w, which then shows the card
        // ending in 888.
        row(b, 1).performClick();
        assertTrue(b.isFinishing());
        waitUntil(() -> tx(w, R.id.account_tv).endsWith("888"));
        type(w, R.id.editText, "100");
        click(w, R.id.put_in);
        // Without a pay password, put_in goes to the password-setting screen instead of the
        // keypad.
        assertEquals(SettingPaypaswActivity.class.getName(), nextStarted(w).getComponent().getClassName());
        UserSp.getInstance().setHasPwa(true);
        click(w, R.id.put_in);
        pay("123456");
        waitUntil(w::isFinishing);
        // 470.00 minus the 100 withdrawn gives 370.00.
        assertEquals("370.00", balance());
        // Three withdrawal records already exist, so the new one is at index 3; 3 + 10 = 13 in
        // withdrawalRecordsArePaged agrees with this.
        Db.Cash c = server.db.cashRecords.get(3);
        assertEquals("100 6217002920101234888", c.money + " " + c.account);
    }

    @Test
    public void withdrawOverBalanceOrWithWrongPasswordIsRefused() throws Exception {
        login();
        UserSp.getInstance().setHasPwa(true);
        WithdrawActivity w = start(WithdrawActivity.class);
        waitUntil(() -> tx(w, R.id.account_tv).endsWith("567"));
        // 470.01 is one cent over the 470.00 available, and 654321 is not the 123456 that succeeds
        // elsewhere; in both cases the balance must stay 470.00.
        String[][] cases = {{"470.01", "123456", "可提现金额不足"}, {"10", "654321", "支付密码错误"}};
        for (String[] k : cases) {
            type(w, R.id.editText, k[0]);
            click(w, R.id.put_in);
            pay(k[1]);
            waitForToast(k[2]);
            assertFalse(w.isFinishing());
            assertEquals("470.00", balance());
        }
    }

    @Test
    public void withdrawalRecordsArePaged() throws Exception {
        login();
        // Ten records are added to the existing three, giving 13 rows: a page of 10, then 3 more.
        for (int i = 0; i < 10; i++) {
            Db.Cash c = new Db.Cash();
            c.accountId = 1;
            c.money = java.math.BigDecimal.ONE;
            server.db.cashRecords.add(c);
        }
        ExtractDetailActivity e = start(ExtractDetailActivity.class);
        pages(e, 10, 13);
        // The added records carry no bank account, so row 12, which shows one, must be an existing
        // record.
        assertEquals("已到账", text(row(e, 12), R.id.extract_status));
        assertEquals("提现到 中国工商银行长沙岳麓支行  6222021901001234567", text(row(e, 12), R.id.extract_bank));
    }

    @Test
    public void bankCardsAddAndDelete() throws Exception {
        login();
        // A controller is used here instead of start so that the test can pause and resume the
        // list later.
        ActivityController<BankListActivity> c = Robolectric.buildActivity(BankListActivity.class).setup();
        BankListActivity b = c.get();
        waitUntil(() -> list(b).getAdapter().getItemCount() == 2);
        click(b, R.id.title_fun_tv);
        AddBankActivity add = start(AddBankActivity.class, nextStarted(b));
        type(add, R.id.account_edit, "6228480012345678");
        type(add, R.id.bankaddress_edit, "中国农业银行");
        click(add, R.id.put_in);
        // Only the holder is missing at this point, so this toast proves the holder check.
        waitForToast("请输入持卡人姓名");
        type(add, R.id.holder_edit, "张建国");
        click(add, R.id.put_in);
        waitUntil(add::isFinishing);
        assertEquals(3, server.db.cards.size());
        // Pausing and resuming is expected to make the list fetch again and show the third card.
        c.pause().resume();
        waitUntil(() -> list(b).getAdapter().getItemCount() == 3);
        assertEquals("中国农业银行", text(row(b, 2), R.id.bank_name));
        row(b, 0).findViewById(R.id.bank_delete).performClick();
        inDialog(R.id.stub_xdialog_btn2).performClick();
        waitUntil(() -> list(b).getAdapter().getItemCount() == 2);
        assertEquals("中国建设银行长沙麓山支行", text(row(b, 0), R.id.bank_name));
        // After row 0 is deleted, the server's first card has id 2, so the deleted card was not id
        // 2.
        assertEquals(2, server.db.cards.get(0).id);
    }
}
