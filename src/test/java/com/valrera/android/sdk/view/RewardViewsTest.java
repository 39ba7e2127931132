/*
 * Tests ForecastToast and LuckyDrawTipView against static XSBusiSdk fields and the items of
 * WithdrawServiceV5, all reset in @Before since they outlive each test. The toast's first tip goes
 * from waiting texts at low balances to the daily answers still needed, then to the money still
 * needed for the next withdraw amount, and no toast shows once the balance passes every amount.
 * The dialog's wording follows its flag, and its button closes it and counts a withdraw request;
 * without a main activity neither shows.
 */
package com.valrera.android.sdk.view;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.WithdrawItemV3;
import com.valrera.android.xsbusi.service.InitConfigService;
import com.valrera.android.xsbusi.service.WithdrawServiceV5;
import com.zaldatro.android.flowerhome.shell.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RewardViewsTest {

    @Before
    public void startApp() {
        XSBusiSdk.userAmount = "0";
        XSBusiSdk.cashAmount = "0";
        XSBusiSdk.dailySuccCount = 0;
        XSBusiSdk.wxBind = false;
        XSBusiSdk.wxName = null;
        ServiceManager.getService(InitConfigService.class).forecast = 100;
        ServiceManager.getService(WithdrawServiceV5.class).withdrawItems.clear();
        // Creating MainActivity hands it to AdVideoHelper, which the views need in order to show.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Reads a text of the latest toast's own view; throws NullPointerException when no toast was
     * shown.
     */
    private static String tip(int id) {
        Toast toast = ShadowToast.getLatestToast();
        return ((TextView) toast.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void rewardToastTipFollowsTheBalance() {
        List<String> waiting = Arrays.asList("打款申请已提交", "请再次核对收款信息 ", "距离提现更近一步");
        XSBusiSdk.userAmount = "50";
        ForecastToast.showRewardToast();
        // The actual text is the failure message, so a mismatch names what was shown.
        assertTrue(tip(R.id.rewardTip1), waiting.contains(tip(R.id.rewardTip1)));

        XSBusiSdk.userAmount = "150";
        ForecastToast.showRewardToast();
        // At 150 either a waiting text or the money tip may appear, so both pass.
        assertTrue(tip(R.id.rewardTip1), waiting.contains(tip(R.id.rewardTip1)) || "再赚150.0元".equals(tip(R.id.rewardTip1)));

        XSBusiSdk.userAmount = "300";
        XSBusiSdk.dailySuccCount = 72;
        ForecastToast.showRewardToast();
        // With 72 daily correct answers, 80 − 72 = 8 more are asked for; at 80 the tip moves on.
        assertEquals("今日再答对8题", tip(R.id.rewardTip1));

        XSBusiSdk.dailySuccCount = 80;
        // The list is unsorted: the target is 400, the smallest amount above the 300 balance, so
        // the tips give 100 more and 400.
        ServiceManager.getService(WithdrawServiceV5.class).withdrawItems.addAll(Arrays.asList(
                new WithdrawItemV3(1, 0, 0, "300"), new WithdrawItemV3(2, 0, 0, "500"), new WithdrawItemV3(3, 0, 0, "400")));
        ForecastToast.showRewardToast();
        assertEquals("再赚100.0元", tip(R.id.rewardTip1));
        assertEquals("可提现400.0元", tip(R.id.rewardTip2));

        // Cleared so the null check sees only this call.
        ShadowToast.reset();
        XSBusiSdk.userAmount = "600";
        ForecastToast.showRewardToast();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void nextAmountTipAndAccountTipWithAndWithoutWeChat() {
        XSBusiSdk.userAmount = "287.5";
        ServiceManager.getService(WithdrawServiceV5.class).withdrawItems.add(new WithdrawItemV3(1, 0, 0, "300"));
        ForecastToast.showRewardToast(6);
        // 300 − 287.5 = 12.5, shown with one decimal.
        assertEquals("再赚12.5元", tip(R.id.rewardTip1));

        ForecastToast.showRewardToast(2);
        // Without a bound account the second tip says so instead of giving a name.
        assertEquals("收款账户：微信未登录", tip(R.id.rewardTip2));
        XSBusiSdk.wxBind = true;
        XSBusiSdk.wxName = "花友";
        ForecastToast.showRewardToast(2);
        assertEquals("收款账户：花友", tip(R.id.rewardTip2));
    }

    @Test
    public void luckyDrawDialogWordingAndButtonOpeningWithdraw() {
        XSBusiSdk.cashAmount = "12.5";
        LuckyDrawTipView.showLuckyDrawTipView(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView tip = dialog.findViewById(R.id.drawTip);
        assertEquals("获得新手提现机会\n当前账户余额:12.5元", tip.getText().toString());
        assertEquals("立即提现", ((TextView) dialog.findViewById(R.id.drawOp)).getText().toString());

        int requests = XSBusiSdk.withdrawOpenRequests;
        dialog.findViewById(R.id.drawOp).performClick();
        assertFalse(dialog.isShowing());
        // The button closes the dialog and adds exactly one withdraw request.
        assertEquals(requests + 1, XSBusiSdk.withdrawOpenRequests);

        LuckyDrawTipView.showLuckyDrawTipView(false);
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("获得抽奖机会\n当前账户余额:12.5元", ((TextView) dialog.findViewById(R.id.drawTip)).getText().toString());
        assertEquals("立即抽奖", ((TextView) dialog.findViewById(R.id.drawOp)).getText().toString());
    }

    @Test
    public void nothingShowsWithoutAMainActivity() {
        ShadowToast.reset();
        // The resets drop what earlier steps showed, so the null checks see only these calls,
        // which must not throw either.
        ShadowDialog.reset();
        AdVideoHelper.mainActivity = null;
        ForecastToast.showRewardToast(1);
        LuckyDrawTipView.showLuckyDrawTipView(true);
        assertNull(ShadowToast.getLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
