/*
 * Both touch hooks return false: the pager never intercepts a gesture, so child views still get
 * their taps, and it never starts a drag.
 */
package com.zaldatro.android.flowerhome.shell.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that touch does not move: pages change through setCurrentItem only.
 */
public class NoScrollVP extends ViewPager {

	public NoScrollVP(Context context) {
		super(context);
	}

	public NoScrollVP(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}
}
