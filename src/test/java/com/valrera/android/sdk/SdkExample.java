/*
 * Starts MainActivity first, since the SDK's toast and dialogs show over the activity handed to
 * AdVideoHelper. It then sets static user state and withdraw items, shows the withdraw grid inside
 * the activity, the reward toast, and the lucky-draw dialog for both flag values, printing each
 * view's texts and writing screenshots into target/. Last, it prints the placement id of each ad
 * type before and after channel overrides.
 */
package com.valrera.android.sdk;

import android.app.Dialog;
import android.graphics.Color;
import android.view.ViewGroup;

import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.sdk.utils.ChannelTools;
import com.valrera.android.sdk.view.CashWithdrawItems;
import com.valrera.android.sdk.view.ForecastToast;
import com.valrera.android.sdk.view.LuckyDrawTipView;
import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.module.WithdrawItemV3;
import com.valrera.android.xsbusi.service.InitConfigService;
import com.valrera.android.xsbusi.service.WithdrawServiceV5;
import com.zaldatro.android.flowerhome.shell.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import static com.zaldatro.android.flowerhome.shell.AppStart.printTexts;
import static com.zaldatro.android.flowerhome.shell.AppStart.screenshot;

/**
 * The SDK's example: plays the game side that calls the SDK, on the started main activity. Run by
 * the README's example command; Surefire's default includes leave it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkExample {

    @Test
    public void run() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // What the business server would report for this user.
        XSBusiSdk.userAmount = "287.5";
        XSBusiSdk.cashAmount = "287.5";
        XSBusiSdk.succCount = 12;
        XSBusiSdk.dailySuccCount = 35;
        XSBusiSdk.wxBind = true;
        XSBusiSdk.wxName = "花友小王";
        ServiceManager.getService(InitConfigService.class).forecast = 100;
        // Id first and the amount, as text, last.
        List<WithdrawItemV3> items = Arrays.asList(new WithdrawItemV3(1, 1, 0, "0.3"),
                new WithdrawItemV3(2, 1, 1, "1"), new WithdrawItemV3(3, 0, 0, "50"),
                new WithdrawItemV3(4, 0, 0, "100"), new WithdrawItemV3(5, 0, 0, "300"));
        // The reward toast takes its target amounts from this service's list, so the same items
        // feed the grid and the toast.
        ServiceManager.getService(WithdrawServiceV5.class).withdrawItems.addAll(items);

        System.out.println("withdraw grid:");
        CashWithdrawItems grid = new CashWithdrawItems(activity,
                item -> System.out.println("  selected: " + (item == null ? "none" : item.balance + "元")));
        grid.updateItems(items);
        grid.setBackgroundColor(Color.WHITE);
        activity.addContentView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Runs the pending main-thread work so the added grid is laid out before its texts are
        // read and drawn.
        ShadowLooper.idleMainLooper();
        printTexts(grid);
        screenshot(activity.getWindow().getDecorView(), "target/sdk-withdraw.png");

        System.out.println("reward toast:");
        ForecastToast.showRewardToast();
        printTexts(ShadowToast.getLatestToast().getView());
        screenshot(ShadowToast.getLatestToast().getView(), "target/sdk-toast.png");

        // true and false give the two wordings of the dialog.
        for (boolean isFirst : new boolean[]{true, false}) {
            System.out.println("lucky-draw dialog (" + isFirst + "):");
            LuckyDrawTipView.showLuckyDrawTipView(isFirst);
            Dialog dialog = ShadowDialog.getLatestDialog();
            printTexts(dialog.getWindow().getDecorView());
            screenshot(dialog.getWindow().getDecorView(), "target/sdk-dialog-" + isFirst + ".png");
            // Closed before the next iteration opens a new one.
            dialog.dismiss();
        }

        String channel = ChannelTools.getChannel();
        System.out.println("ad placements, channel " + channel + ":");
        printPlacements();
        // Overrides are keyed by the current channel and only replace the full and reward video
        // ids.
        ATAdID.hashMapFull.put(channel, "channel_full");
        ATAdID.hashMapReward.put(channel, "channel_reward");
        System.out.println("with the channel's overrides:");
        printPlacements();
    }

    /**
     * Prints the id of each of the five ad types getAdID knows; other types give null.
     */
    private static void printPlacements() {
        for (String type : new String[]{ATAdID.FULL_VIDEO, ATAdID.REWARD_VIDEO, ATAdID.INTERSTITIAL,
                ATAdID.NATIVE_AD, ATAdID.BANNER_AD}) {
            System.out.println("  " + type + ": " + ATAdID.getAdID(type));
        }
    }
}
