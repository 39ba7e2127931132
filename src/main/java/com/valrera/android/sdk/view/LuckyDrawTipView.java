/*
 * Dialog-style view telling the user they have earned a chance, showing the current cash balance,
 * and sending them to the withdrawal screen. showLuckyDrawTipView checks the main activity, then
 * builds and shows the view on the UI thread. The flag picks the novice-withdrawal wording or the
 * lucky-draw wording, and both lead to the same button action.
 */
package com.valrera.android.sdk.view;

import android.app.Activity;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.XSBusiSdk;

public class LuckyDrawTipView extends BaseInterView {

    private ViewGroup luckyDrawTipSpan;
    private TextView tvDrawTip;
    private TextView tvDrawOp;

    private boolean isWithdrawTip;

    public static void showLuckyDrawTipView(boolean isFirst) {
        // Nothing shows when no activity is held or when it is finishing.
        if (AdVideoHelper.mainActivity == null || AdVideoHelper.mainActivity.get() == null || AdVideoHelper.mainActivity.get().isFinishing()) {
            return;
        }
        AdVideoHelper.mainActivity.get().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The activity is read again inside the runnable, so the one held when the task
                // runs is used.
                new LuckyDrawTipView(AdVideoHelper.mainActivity.get(), isFirst).show();
            }
        });
    }


    /**
     * isWithdraw is a boxed Boolean, so passing null throws when it is unboxed in initView.
     */
    public LuckyDrawTipView(Activity activity, Boolean isWithdraw) {
        super(activity);
        // Must be set before initView, which reads it to choose the text.
        isWithdrawTip=isWithdraw;
        setContentView(R.layout.ht_dialog_luckydrawtip_layout);
        initView();
    }

    @Override
    public View getContentView() {
        // Returns the span found in initView; it is null until initView has run.
        return luckyDrawTipSpan;
    }

    private void initView() {
        luckyDrawTipSpan = findViewById(R.id.drawTipSpan);

        tvDrawTip = findViewById(R.id.drawTip);
        tvDrawTip.getPaint().setFakeBoldText(true);

        tvDrawOp = findViewById(R.id.drawOp);
        tvDrawOp.getPaint().setFakeBoldText(true);
        if(isWithdrawTip){
            tvDrawTip.setText(Html.fromHtml("获得<font color=#E21322>新手提现</font>机会<br/>当前账户余额:<font color=#E21322>" + XSBusiSdk.getCashAmount() + "</font>元"));
            tvDrawOp.setText("立即提现");
        }else {
            tvDrawTip.setText(Html.fromHtml("获得<font color=#E21322>抽奖</font>机会<br/>当前账户余额:<font color=#E21322>" + XSBusiSdk.getCashAmount() + "</font>元"));
            tvDrawOp.setText("立即抽奖");
        }
        tvDrawOp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Both wordings dismiss the view and open the same withdrawal entry.
                dismiss();
                XSBusiSdk.openWithdraw();
            }
        });
    }



}
