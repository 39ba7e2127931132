/*
 * Shows a centered custom toast on the main activity with a withdrawal progress hint. The
 * no-argument showRewardToast picks a tip type from the user's balance, the configured forecast
 * amount, the daily count from getDailySUCCount and the next withdrawal amount. The int overload
 * then fills the layout's two text lines for that type on the UI thread. sub subtracts amounts
 * through BigDecimal so the displayed remainders avoid binary rounding noise.
 */
package com.valrera.android.sdk.view;

import android.app.Activity;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrera.android.sdk.R;
import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.sdk.utils.SafeToast;
import com.valrera.android.sdk.utils.UnityNative;
import com.valrera.android.xsbusi.ServiceManager;
import com.valrera.android.xsbusi.XSBusi;
import com.valrera.android.xsbusi.XSBusiSdk;
import com.valrera.android.xsbusi.service.InitConfigService;
import com.valrera.android.xsbusi.service.WithdrawServiceV5;
import com.valrera.android.xsbusi.utils.Utils;
import com.valrera.android.xsbusi.utils.XSSDKDebug;

import java.math.BigDecimal;
import java.util.Random;

public class ForecastToast {
    /**
     * Conditions are checked in order. A balance below forecastAmount gives a random type 1–3,
     * below 300 a random type 1–4, a daily count under 80 gives type 5, and a positive next
     * withdrawal amount gives type 6. Otherwise nothing shows. Example: balance 120 with
     * forecastAmount 100 takes the second branch, where type 4 falls into the final else.
     */
    public static void showRewardToast(){
        int forecastAmount = ServiceManager.getService(InitConfigService.class).forecastAmount();
        float balance = Utils.getFloatValue(XSBusiSdk.getUserAmount());
        if(balance<forecastAmount){
            showRewardToast(new Random().nextInt(3)+1);
        }else if(balance<300){
            showRewardToast(new Random().nextInt(4)+1);
        }else if(XSBusiSdk.getDailySUCCount()<80){
            showRewardToast(5);
        }else if(ServiceManager.getService(WithdrawServiceV5.class).hasNextWithdrawAmount()>0){
            showRewardToast(6);
        }
    }


    //1:等待提现
    //2：核对收款账户
    //3：提现平台
    public static void showRewardToast(int tipType){
        // Returns without showing anything when no activity is held.
        if(AdVideoHelper.mainActivity==null || AdVideoHelper.mainActivity.get()==null){
            return;
        }
        Activity mainActivity = AdVideoHelper.mainActivity.get();
        mainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    View toastLayout = LayoutInflater.from(mainActivity).inflate(R.layout.ht_layout_toast_forecast_new, null);
                    // The toast is created from XSBusi.context, while its layout is inflated from
                    // the activity.
                    Toast toast = new Toast(XSBusi.context);
                    SafeToast.hook(toast);
                    TextView rewardTip1 = toastLayout.findViewById(R.id.rewardTip1);
                    TextView rewardTip2 = toastLayout.findViewById(R.id.rewardTip2);
                    if(tipType==1){
                        rewardTip1.setText("打款申请已提交");
                        rewardTip2.setText(Html.fromHtml("即可微信提现<font color='#f37961'>300元</font>"));
                    }else if(tipType==2){
                        rewardTip1.setText("请再次核对收款信息 ");
                        if(XSBusiSdk.isWXBind() && !TextUtils.isEmpty(UnityNative.getUserWxName())){
                            rewardTip2.setText("收款账户："+UnityNative.getUserWxName());
                        }else {
                            rewardTip2.setText(Html.fromHtml("收款账户：<font color='#f37961'>微信未登录</font>"));
                        }
                    }else if (tipType==3){
                        rewardTip1.setText("距离提现更近一步");
                        rewardTip2.setText(Html.fromHtml("打款渠道：<font color='#f37961'>微信零钱</font>"));
                    }else if(tipType==5){
                        // Shows how many remain to reach 80 today. The no-argument caller picks
                        // type 5 only when the count is below 80.
                        rewardTip1.setText(Html.fromHtml("今日再答对<font color='#f37961'>"+(80-XSBusiSdk.getDailySUCCount())+"题</font>"));
                        rewardTip2.setText(Html.fromHtml("即可微信提现<font color='#f37961'>300元</font>"));
                    }else if(tipType==6){
                        double nextWithdrawAmount = ServiceManager.getService(WithdrawServiceV5.class).hasNextWithdrawAmount();
                        // Example: a next amount of 50 with a user amount of "12.3" shows 37.7.
                        rewardTip1.setText(Html.fromHtml("再赚<font color='#f37961'>"+sub(nextWithdrawAmount,Double.parseDouble(XSBusiSdk.getUserAmount()))+"元</font>"));
                        rewardTip2.setText(Html.fromHtml("可<font color='#f37961'>提现"+nextWithdrawAmount+"元</font>"));
                    }
                    else {
                        // Covers type 4 and any other value not handled above.
                        rewardTip1.setText(Html.fromHtml("再赚<font color='#f37961'>"+sub(300,Double.parseDouble(XSBusiSdk.getUserAmount()))+"元</font>"));
                        rewardTip2.setText(Html.fromHtml("可<font color='#f37961'>提现300元</font>"));
                    }
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastLayout);
                    toast.show();
                }catch (Throwable throwable){
                    XSSDKDebug.onError("REWARDTOAST_ERROR");
                }
            }
        });
    }
    /**
     * BigDecimal.valueOf uses the double's canonical string form, so 300 minus 0.1 gives 299.9.
     */
    private static double sub(double minuend, double subtrahend) {
        return BigDecimal.valueOf(minuend).subtract(BigDecimal.valueOf(subtrahend)).doubleValue();
    }
}
