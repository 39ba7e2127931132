/*
 * Robolectric tests that open DetailActivity from hand-built intents and check what it shows for a
 * flower field, a home and a garden. They then follow the nearby links between details, and check
 * the page that the mine tab opens in the web view. Robolectric only records the intent that a
 * click starts, so each step takes the recorded intent and builds the next activity from it by
 * hand. Every activity built this way is a new instance.
 */
package com.zaldatro.android.flowerhome.shell;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldatro.android.flowerhome.shell.activity.DetailActivity;
import com.zaldatro.android.flowerhome.shell.activity.WebViewActivity;
import com.zaldatro.android.flowerhome.shell.model.BaseModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailAndWebTest {

	/**
	 * Puts the item at that position under "data", and the type and position under their own keys.
	 * ListsTest shows the list rows sending type 0 for getHomeCnList, 1 for getMeiJList and 2 for
	 * getHuaYList. setup() runs the activity up to resumed, so its views are filled before the
	 * caller reads them.
	 */
	private static DetailActivity openDetail(List<BaseModel> list, int type, int position) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
		intent.putExtra("data", list.get(position));
		intent.putExtra("type", type);
		intent.putExtra("position", position);
		return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
	}

	private static String text(DetailActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int visibility(DetailActivity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/** Taps that row and starts the detail that it asks for. */
	private static DetailActivity follow(DetailActivity activity, int row) {
		activity.findViewById(row).performClick();
		// The activity is not started, only recorded; this takes the recorded intent, so the tap
		// must start an activity or there is nothing to build.
		Intent next = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(DetailActivity.class, next).setup().get();
	}

	@Test
	public void flowerFieldDetailLeadsToItsHomeAndBack() {
		List<BaseModel> fields = BaseModel.getHomeCnList(RuntimeEnvironment.getApplication());
		// For the field at position 1 (type 0), the title, intro, location and nearby text come
		// from the model. Its nearby row shows, and the ranking row, which the garden test shows,
		// is hidden.
		DetailActivity field = openDetail(fields, 0, 1);
		assertEquals(fields.get(1).getName(), text(field, R.id.app_title_bar));
		assertEquals(fields.get(1).getIntro(), text(field, R.id.detail_content));
		assertEquals(fields.get(1).getLocation(), text(field, R.id.detail_location));
		assertEquals(fields.get(1).getNearby(), text(field, R.id.detail_nearby));
		assertEquals(View.VISIBLE, visibility(field, R.id.detail_nearby_layout));
		assertEquals(View.GONE, visibility(field, R.id.detail_ranking_layout));

		// Tapping the nearby row opens the home whose name is the field's nearby value. The home
		// hides its own nearby row and names the field back in detail_ht_nearby.
		DetailActivity home = follow(field, R.id.detail_nearby_layout);
		assertEquals(fields.get(1).getNearby(), text(home, R.id.app_title_bar));
		assertEquals(View.GONE, visibility(home, R.id.detail_nearby_layout));
		assertEquals(fields.get(1).getName(), text(home, R.id.detail_ht_nearby));

		// Following that row must land on the same field, position 1, in a fresh detail rather
		// than the first one.
		DetailActivity back = follow(home, R.id.detail_ht_layout);
		assertEquals(fields.get(1).getName(), text(back, R.id.app_title_bar));
		assertEquals(1, back.getIntent().getIntExtra("position", -1));

		back.findViewById(R.id.back).performClick();
		assertTrue(back.isFinishing());
	}

	@Test
	public void fieldWithoutNearbyHidesTheRowAndGardenShowsItsRank() {
		List<BaseModel> fields = BaseModel.getHomeCnList(RuntimeEnvironment.getApplication());
		// Finds the first field with no nearby home; ListsTest asserts there is exactly one, so
		// the loop stops inside the list.
		int lonely = 0;
		while (fields.get(lonely).getNearby() != null) {
			lonely++;
		}
		assertEquals(View.GONE, visibility(openDetail(fields, 0, lonely), R.id.detail_nearby_layout));

		List<BaseModel> gardens = BaseModel.getHuaYList(RuntimeEnvironment.getApplication());
		DetailActivity garden = openDetail(gardens, 2, 1);
		assertEquals(View.VISIBLE, visibility(garden, R.id.detail_ranking_layout));
		// The garden at position 1 ranks 2, one more than its position, as the garden ids checked
		// in ListsTest run from "1".
		assertEquals("2", text(garden, R.id.detail_ranking));
		assertEquals(View.GONE, visibility(garden, R.id.detail_nearby_layout));
	}

	@Test
	public void mineTabOpensItsPagesInTheWebView() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((RadioButton) main.findViewById(R.id.rb_4)).setChecked(true);
		// Runs whatever the tab switch left queued on the main looper, so the mine page's views
		// are in place before they are looked up.
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.mine_privacy_policy).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
		String url = main.getString(R.string.privacy_policy_url);
		// The click must pass the privacy-policy URL resource under "webUrl", and WebViewActivity
		// must load that URL on start.
		assertEquals(url, intent.getStringExtra("webUrl"));

		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		WebView webView = web.findViewById(R.id.web_view);
		assertEquals(url, shadowOf(webView).getLastLoadedUrl());
		// The client is expected to return true and load the tapped URL in this same WebView.
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://example.org/a"));
		assertEquals("https://example.org/a", shadowOf(webView).getLastLoadedUrl());
		// The handler and the error are both null here; afterwards the settings must still forbid
		// mixed content.
		shadowOf(webView).getWebViewClient().onReceivedSslError(webView, null, null);
		assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView.getSettings().getMixedContentMode());

		web.findViewById(R.id.back).performClick();
		assertTrue(web.isFinishing());
	}
}
