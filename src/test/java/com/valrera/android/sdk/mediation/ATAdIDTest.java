/*
 * Checks ATAdID.getAdID: each known ad type has a fixed placement id, an unknown type gives null,
 * and hashMapReward and hashMapFull replace the reward and full video ids only under the key that
 * equals the current channel. Both maps are static, so @After clears them to keep overrides out of
 * other tests.
 */
package com.valrera.android.sdk.mediation;

import com.valrera.android.sdk.mediation.topon.ATAdID;
import com.valrera.android.sdk.utils.ChannelTools;
import com.zaldatro.android.flowerhome.shell.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ATAdIDTest {

    @After
    public void clearOverrides() {
        ATAdID.hashMapFull.clear();
        ATAdID.hashMapReward.clear();
    }

    @Test
    public void placementsByTypeAndChannelOverrides() {
        Robolectric.buildActivity(MainActivity.class).setup();
        String channel = ChannelTools.getChannel();
        // The test manifest's CHANNEL meta-data is expected to be official.
        assertEquals("official", channel);
        assertEquals("b63bbcb8e66869", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        assertEquals("b63bbcb8d57478", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
        assertEquals("b63bbcb8ed5ff6", ATAdID.getAdID(ATAdID.INTERSTITIAL));
        assertEquals("b6221b270ef682", ATAdID.getAdID(ATAdID.NATIVE_AD));
        assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));
        assertNull(ATAdID.getAdID("splash"));

        // An override under another channel's key is ignored.
        ATAdID.hashMapReward.put("another", "other_reward");
        assertEquals("b63bbcb8d57478", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
        ATAdID.hashMapReward.put(channel, "channel_reward");
        assertEquals("channel_reward", ATAdID.getAdID(ATAdID.REWARD_VIDEO));
        // The reward override leaves every other type unchanged, full video included until its own
        // map gets the channel.
        assertEquals("b63bbcb8ed5ff6", ATAdID.getAdID(ATAdID.INTERSTITIAL));
        assertEquals("b6221b270ef682", ATAdID.getAdID(ATAdID.NATIVE_AD));
        assertEquals("b6221b271eda6d", ATAdID.getAdID(ATAdID.BANNER_AD));
        assertEquals("b63bbcb8e66869", ATAdID.getAdID(ATAdID.FULL_VIDEO));
        ATAdID.hashMapFull.put(channel, "channel_full");
        assertEquals("channel_full", ATAdID.getAdID(ATAdID.FULL_VIDEO));
    }
}
