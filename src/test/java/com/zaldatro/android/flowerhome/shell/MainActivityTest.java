/*
 * Checks MainActivity's tab pager: it starts on page 0 of four, each radio button selects its own
 * page, the third page is a HuaYFragment, and a horizontal swipe leaves the page unchanged.
 */
package com.zaldatro.android.flowerhome.shell;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.RadioButton;

import com.zaldatro.android.flowerhome.shell.base.BaseFragmentPagerAdapter;
import com.zaldatro.android.flowerhome.shell.fragment.HuaYFragment;
import com.zaldatro.android.flowerhome.shell.view.NoScrollVP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void radioButtonsSwitchTabsAndSwipingDoesNot() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		NoScrollVP pager = activity.findViewById(R.id.view_pager);
		assertEquals(0, pager.getCurrentItem());
		assertEquals(4, pager.getAdapter().getCount());

		int[] buttons = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4};
		// Goes from the last tab down to the first so that each check changes the page; the pager
		// starts on 0, so checking rb_1 first would prove nothing.
		for (int tab = 3; tab >= 0; tab--) {
			((RadioButton) activity.findViewById(buttons[tab])).setChecked(true);
			assertEquals(tab, pager.getCurrentItem());
		}
		((RadioButton) activity.findViewById(R.id.rb_3)).setChecked(true);
		assertTrue(((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof HuaYFragment);

		long time = SystemClock.uptimeMillis();
		// One gesture, since all three events share the same down time, dragging 290 px to the
		// left. That would turn an ordinary ViewPager to the next page, but this pager must stay
		// on page 2.
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 300, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 10, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 10, 100, 0));
		assertEquals(2, pager.getCurrentItem());
	}
}
