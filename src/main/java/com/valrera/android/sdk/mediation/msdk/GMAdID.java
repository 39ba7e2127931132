/*
 * Holds fixed ad type keys and placement ID strings for one mediation layer, and exposes some of
 * the placement IDs through static getters. The getters return compile-time constants, so the two
 * channel maps declared here play no part in what they return.
 */
package com.valrera.android.sdk.mediation.msdk;

import java.util.HashMap;

public class GMAdID {
    public static final String BANNER_AD = "banner";
    public static final String FULL_VIDEO = "full_video";
    public static final String REWARD_VIDEO = "reward_video";
    public static final String NATIVE_AD = "native";
    /**
     * Unlike the other public constants, which are type keys, SPLASH holds a placement ID string.
     */
    public static final String SPLASH = "102248027";
    public static final String INTERSTITIAL = "interstitial";
    private static final String INTERSTITIAL_PLACEMENTID = "102248418";
    private static final String NATIVE_PLACEMENTID = "";
    private static final String BANNER_PLACEMENTID = "";
    private static final String REWARD_PLACEMENTID = "102246891";
    private static final String FULL_PLACEMENTID = "102246890";
    private static final String REWARD_PLACEMENTID2 = "102248028";// 备用1

    public static final String ADKEY = "YOUR_APP_KEY";
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward= new HashMap<>();

    public static void init() {
    }


    /**
     * Returns the rewarded placement marked as a backup, kept separate from the one getRewardAdId
     * returns.
     */
    public static String getReward2AdId(){
        return REWARD_PLACEMENTID2;
    }
    public static String getRewardAdId(){
        return REWARD_PLACEMENTID;
    }
    public static String getInterAdId(){
        return INTERSTITIAL_PLACEMENTID;
    }public static String getFullAdId(){
        return FULL_PLACEMENTID;
    }
}
