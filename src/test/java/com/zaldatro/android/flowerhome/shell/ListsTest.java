/*
 * Robolectric tests for the three list tabs of MainActivity and for the data behind them. Each
 * test gets a fresh MainActivity from startApp. tapRow checks a tab's list against its BaseModel
 * list and taps a row, leaving the started intent in detail for the test to inspect, so detail
 * means something only after tapRow. The last test checks that the three lists refer to one
 * another by name, name pictures that exist and number the gardens in order.
 */
package com.zaldatro.android.flowerhome.shell;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldatro.android.flowerhome.shell.activity.DetailActivity;
import com.zaldatro.android.flowerhome.shell.base.BaseFragmentPagerAdapter;
import com.zaldatro.android.flowerhome.shell.model.BaseModel;
import com.zaldatro.android.flowerhome.shell.util.Util;
import com.zaldatro.android.flowerhome.shell.view.NoScrollVP;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
	private MainActivity activity;
	/**
	 * The DetailActivity intent recorded by the last tapRow; it is null until tapRow runs.
	 */
	private Intent detail;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Shows that tab, checks that its list holds all the items and taps the row at that position. */
	private View tapRow(int radioButton, List<BaseModel> items, int position) {
		((RadioButton) activity.findViewById(radioButton)).setChecked(true);
		ShadowLooper.idleMainLooper();
		// The current page is reached through the pager's adapter; the fragment's root view must
		// itself be the RecyclerView, or the cast fails.
		NoScrollVP pager = activity.findViewById(R.id.view_pager);
		RecyclerView list = (RecyclerView) ((BaseFragmentPagerAdapter) pager.getAdapter())
				.getItem(pager.getCurrentItem()).getView();
		assertEquals(items.size(), list.getAdapter().getItemCount());
		// findViewByPosition gives null for a row that is not laid out, so the positions used here
		// must be on the first screen.
		View row = list.getLayoutManager().findViewByPosition(position);
		assertEquals(items.get(position).getName(), text(row, R.id.item_name));
		assertNotNull(row.findViewById(R.id.item_iv).getBackground());
		row.performClick();
		detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
		// The model travels as a Serializable extra and is compared by name, since no equality on
		// BaseModel is shown.
		assertEquals(items.get(position).getName(), ((BaseModel) detail.getSerializableExtra("data")).getName());
		return row;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void flowerFieldsListAndOpenDetail() {
		List<BaseModel> fields = BaseModel.getHomeCnList(activity);
		View row = tapRow(R.id.rb_1, fields, 1);
		assertEquals(fields.get(1).getIntro(), text(row, R.id.item_content));
		assertEquals(fields.get(1).getLocation(), text(row, R.id.item_location));
		// Fields send type 0, and position is the row's index in the list.
		assertEquals(0, detail.getIntExtra("type", -1));
		assertEquals(1, detail.getIntExtra("position", -1));
	}

	@Test
	public void homesListAndOpenDetail() {
		tapRow(R.id.rb_2, BaseModel.getMeiJList(activity), 1);
		assertEquals(1, detail.getIntExtra("type", -1));
		assertEquals(1, detail.getIntExtra("position", -1));
	}

	@Test
	public void gardensRankingAndOpenDetail() {
		View row = tapRow(R.id.rb_3, BaseModel.getHuaYList(activity), 2);
		// The row at position 2 shows rank 3 after its label, while the detail in DetailAndWebTest
		// shows the bare number.
		assertEquals("排名：3", text(row, R.id.item_ranking));
		assertEquals(2, detail.getIntExtra("type", -1));
	}

	@Test
	public void dataFilesMeetThroughNearbyNamesWithPicturesAndRanks() {
		List<BaseModel> fields = BaseModel.getHomeCnList(activity);
		List<BaseModel> homes = BaseModel.getMeiJList(activity);
		List<BaseModel> gardens = BaseModel.getHuaYList(activity);
		// Exactly one field has no nearby home; DetailAndWebTest searches for it and expects its
		// nearby row to be hidden.
		assertEquals(1, fields.stream().filter(field -> field.getNearby() == null).count());
		// Every other field's nearby value must be a home's exact name, and every home's nearby
		// value must be a field's name, so the nearby links followed in the details find their
		// target.
		fields.stream().filter(field -> field.getNearby() != null)
				.forEach(field -> assertTrue(field.getNearby(), names(homes).contains(field.getNearby())));
		homes.forEach(home -> assertTrue(home.getNearby(), names(fields).contains(home.getNearby())));
		// Each picture name of all three lists must resolve through Util.getResource to a nonzero
		// id; the picture name is the failure message.
		Stream.of(fields, homes, gardens).flatMap(List::stream)
				.forEach(item -> assertNotEquals(item.getPic(), 0, Util.getResource(activity, item.getPic())));
		// Garden ids must be "1", "2" and so on in list order, matching the ranks that the list
		// rows and details show for each position.
		for (int i = 0; i < gardens.size(); i++) {
			assertEquals(String.valueOf(i + 1), gardens.get(i).getId());
		}
	}

	private static List<String> names(List<BaseModel> items) {
		return items.stream().map(BaseModel::getName).collect(Collectors.toList());
	}
}
