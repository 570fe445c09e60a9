/*
 * Inflates the menu layout with no parent, for the pager to attach, and sets its visibility or
 * reloads it.
 */
package org.bitspark.android;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.studio.p2pultra1.R;

public class MenuPage {
    public final RelativeLayout menuLayout;

    public MenuPage(Activity activity) {
        menuLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.menu_page, null);
    }

    /**
     * Reloads every direct child, and each one must be a WebView or the cast throws
     * ClassCastException.
     */
    public void refreshMenu() {
        for (int i = 0; i < menuLayout.getChildCount(); i++) {
            ((WebView) menuLayout.getChildAt(i)).reload();
        }
    }

    public void showMenu(int visibility) {
        menuLayout.setVisibility(visibility);
    }
}
