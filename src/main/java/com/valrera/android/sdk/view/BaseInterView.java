/*
 * Dialog base whose constructor drops the title bar before any content is set, as Android
 * requires; subclasses only supply the content view.
 */
package com.valrera.android.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Base of the SDK's pop-up views: a dialog without a title over the given activity.
 */
public abstract class BaseInterView extends Dialog {

    public BaseInterView(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The view that holds the pop-up's content. */
    public abstract View getContentView();
}
