/*
 * For each of the four tabs the test checks its radio button, idles the main looper so the page
 * change and fragment views settle, then prints and captures the page. printTexts walks the tree
 * depth-first, and screenshot lays out a view that was never laid out before drawing it;
 * SdkExample reuses both.
 */
package com.zaldatro.android.flowerhome.shell;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaldatro.android.flowerhome.shell.base.BaseFragmentPagerAdapter;
import com.zaldatro.android.flowerhome.shell.view.NoScrollVP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The app's start: Robolectric plays the Android host and creates MainActivity as the launcher
 * does, then goes through the four tabs, printing what each shows and writing a screenshot of
 * each into target/. Run by the README's start command; Surefire's default includes leave it out
 * of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws IOException {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		int[] tabs = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4};
		for (int tab = 0; tab < tabs.length; tab++) {
			RadioButton button = activity.findViewById(tabs[tab]);
			button.setChecked(true);
			ShadowLooper.idleMainLooper();
			// Ends the radio buttons' state animations so the screenshot shows the checked state
			// rather than a mid-transition frame.
			activity.findViewById(R.id.rg_tab).jumpDrawablesToCurrentState();
			System.out.println("tab " + tab + " (" + button.getText() + "):");
			NoScrollVP pager = activity.findViewById(R.id.view_pager);
			// The shown fragment is taken from the adapter's list at the pager's current index.
			printTexts(((BaseFragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView());
			screenshot(activity.getWindow().getDecorView(), "target/tab" + tab + ".png");
		}
	}

	/** Prints the text of each shown TextView under that view. */
	public static void printTexts(View view) {
		// An INVISIBLE or GONE view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				printTexts(group.getChildAt(i));
			}
		}
	}

	/** Draws that view into a PNG file, laying it out first when nothing has. */
	public static void screenshot(View root, String file) throws IOException {
		// A width of 0 is taken as never laid out; UNSPECIFIED lets the view take its natural
		// size, as for a toast view that was never attached.
		if (root.getWidth() == 0) {
			root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
		}
		// createBitmap throws when width or height is 0, so a view that still measures 0 fails
		// here.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("  screenshot: " + file);
	}
}
