/*
 * Supplies placement IDs for another mediation layer, keyed by the same type strings as the
 * constants below. getAdID resolves a type key to an ID and lets the static per-channel maps
 * override the full-screen and rewarded IDs for the channel reported by ChannelTools. The other
 * getters return constants directly. Callers that want channel overrides must fill hashMapFull or
 * hashMapReward before calling getAdID.
 */
package com.valrera.android.sdk.mediation.topon;

import com.valrera.android.sdk.utils.ChannelTools;

import java.util.HashMap;

public class ATAdID {
    public static final String APPID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String BANNER_AD = "banner";
    public static final String FULL_VIDEO = "full_video";
    public static final String REWARD_VIDEO = "reward_video";
    public static final String NATIVE_AD = "native";
    public static final String SPLASH_PLACEMENTID = "b63bbcb8f50654";
    public static final String INTERSTITIAL = "interstitial";
    private static final String INTERSTITIAL_PLACEMENTID = "b63bbcb8ed5ff6";
    private static final String NATIVE_PLACEMENTID = "b6221b270ef682";
    private static final String BANNER_PLACEMENTID = "b6221b271eda6d";
    private static final String REWARD_PLACEMENTID = "b63bbcb8d57478";
    private static final String FULL_PLACEMENTID = "b63bbcb8e66869";
    private static final String REWARD_PLACEMENTID2 = "b63bbcb8dddadd";// 备用1

    /**
     * Keys are channel strings as returned by ChannelTools.getChannel() and values are placement
     * IDs. A missing key or a null value makes getAdID fall back to the built-in constant. These
     * are plain HashMaps, so writes from several threads need outside synchronization.
     */
    public static HashMap<String, String> hashMapFull = new HashMap<>();
    public static HashMap<String, String> hashMapReward= new HashMap<>();

    public static void init() {
    }

    /**
     * getAdID has no branch for the backup rewarded ID, so only this getter returns it.
     */
    public static String getReward2AdId(){
        return REWARD_PLACEMENTID2;
    }
    public static String getRewardAdId(){
        return REWARD_PLACEMENTID;
    }
    public static String getInterAdId(){
        return INTERSTITIAL_PLACEMENTID;
    }
    /**
     * Maps an ad type key (one of the type constants above) to a placement ID. A channel entry
     * overrides the built-in full or rewarded video constant. An unknown key returns null, and a
     * null adType throws NullPointerException because equals is called on it.
     */
    public static String getAdID(String adType){
        String channel = ChannelTools.getChannel();
        if(adType.equals(FULL_VIDEO)){
            // Example: if hashMapFull maps the current channel to an ID, that ID is returned; with
            // no entry for the channel, FULL_PLACEMENTID is returned.
            if (hashMapFull.get(channel)==null){
                return FULL_PLACEMENTID;
            }
            return hashMapFull.get(channel);
        }else if (adType.equals(REWARD_VIDEO)){
            if (hashMapReward.get(channel)==null){
                return REWARD_PLACEMENTID;
            }
            return hashMapReward.get(channel);
        }else if (adType.equals(INTERSTITIAL)){
            return INTERSTITIAL_PLACEMENTID;
        }else if (adType.equals(NATIVE_AD)){
            return NATIVE_PLACEMENTID;
        }else if (adType.equals(BANNER_AD)){
            return BANNER_PLACEMENTID;
        }
        return null;
    }
}
