/*
 * Static helpers for views: dp to pixels, drawable ids by name, and rounded clipping of images.
 */
package com.zaldatro.android.flowerhome.shell.util;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

public class Util {

	public static int dip2px(Context context, float dpValue) {
		// Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
		// is 27.5, which becomes 28.
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** The id of the drawable of that name, 0 when there is none. */
	public static int getResource(Context context, String name) {
		return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
	}

	/** Clips the view to a rectangle with corners of that radius, in pixels. */
	public static void setImageRound(ImageView imageView, float radius) {
		imageView.setOutlineProvider(new ViewOutlineProvider() {
			@Override
			public void getOutline(View view, Outline outline) {
				// Size is read when the outline is requested, so the rounding fits even when this
				// is set before layout.
				outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
			}
		});
		imageView.setClipToOutline(true);
	}
}
