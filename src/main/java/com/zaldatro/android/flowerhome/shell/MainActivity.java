/*
 * Builds the main screen: a pager holding four tab fragments in a fixed order, and a radio group
 * whose checked button moves the pager to the matching page. Before the layout is set, the
 * application context and a weak reference to this activity are stored in static fields of two
 * library classes, so that their code can reach them later.
 */
package com.zaldatro.android.flowerhome.shell;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.valrera.android.sdk.mediation.AdVideoHelper;
import com.valrera.android.xsbusi.XSBusi;
import com.zaldatro.android.flowerhome.shell.base.BaseFragmentPagerAdapter;
import com.zaldatro.android.flowerhome.shell.fragment.HomeFragment;
import com.zaldatro.android.flowerhome.shell.fragment.HuaYFragment;
import com.zaldatro.android.flowerhome.shell.fragment.MeiJFragment;
import com.zaldatro.android.flowerhome.shell.fragment.MineFragment;
import com.zaldatro.android.flowerhome.shell.view.NoScrollVP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		XSBusi.context = getApplicationContext();
		// A WeakReference lets this activity be garbage-collected after it is destroyed, even
		// though a static field still points at it.
		AdVideoHelper.mainActivity = new WeakReference<>(this);
		setContentView(R.layout.activity_main);
		final NoScrollVP viewPager = findViewById(R.id.view_pager);
		// Asks the pager to keep 3 off-screen pages alive, which covers all the other tabs of the
		// four.
		viewPager.setOffscreenPageLimit(3);
		// The order of this list fixes the page indices 0 to 3, and the tab listener below depends
		// on that order.
		List<Fragment> fragments = new ArrayList<>();
		fragments.add(new HomeFragment());
		fragments.add(new MeiJFragment());
		fragments.add(new HuaYFragment());
		fragments.add(new MineFragment());
		viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setCurrentItem(0);
		RadioGroup radioGroup = findViewById(R.id.rg_tab);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Passing false switches pages without the slide animation. A checked id other
				// than rb_1 to rb_4 leaves the current page unchanged.
				if (checkedId == R.id.rb_1) {
					viewPager.setCurrentItem(0,false);
				}else if (checkedId == R.id.rb_2) {
					viewPager.setCurrentItem(1,false);
				}else if (checkedId == R.id.rb_3) {
					viewPager.setCurrentItem(2,false);
				}else if (checkedId == R.id.rb_4) {
					viewPager.setCurrentItem(3,false);
				}
			}
		});
	}
}
