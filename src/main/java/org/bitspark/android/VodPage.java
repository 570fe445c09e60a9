/*
 * Wraps an empty RelativeLayout made in code as the VOD pager page, with a visibility setter.
 */
package org.bitspark.android;

import android.app.Activity;
import android.widget.RelativeLayout;

public class VodPage {
    public final RelativeLayout vodLayout;

    public VodPage(Activity activity) {
        vodLayout = new RelativeLayout(activity);
    }

    public void showVod(int visibility) {
        vodLayout.setVisibility(visibility);
    }
}
