/*
 * Inflates the history layout with no parent, for the pager to attach, and sets its visibility or
 * reloads it.
 */
package org.bitspark.android;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.studio.p2pultra1.R;

public class HistoryPage {
    public final RelativeLayout historyLayout;

    public HistoryPage(Activity activity) {
        historyLayout = (RelativeLayout) activity.getLayoutInflater().inflate(R.layout.history_page, null);
    }

    /**
     * Reloads only child 0, which must be a WebView.
     */
    public void refreshHistory() {
        ((WebView) historyLayout.getChildAt(0)).reload();
    }

    public void showHistory(int visibility) {
        historyLayout.setVisibility(visibility);
    }
}
