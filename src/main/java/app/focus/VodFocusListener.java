/*
 * Handles focus on the vod tab of the shared Spark screen. Gaining focus highlights the tab first
 * and then loads Spark if it is not loaded yet. The stored player part value then either passes
 * focus to the user tab or turns the pager to the vod page and makes it visible. Unlike the
 * history and menu tabs, this one does not refresh the page. Losing focus only resets the
 * background.
 */
package app.focus;

import android.view.View;
import android.widget.RelativeLayout;

import app.launcher.focus.storage.Store;

import com.studio.p2pultra1.R;

import org.bitspark.android.Spark;

public class VodFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public VodFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The built message is not used
        new StringBuilder().append(Strings.get("")).append(hasFocus).toString();
        if (hasFocus) {
            // The background is set before loading here, so the tab looks focused even while
            // Spark.load runs.
            spark.vodTab.setBackgroundResource(R.mipmap.vod_on_bg);
            if (!Spark.loaded) {
                Spark.load(spark);
            }
            // When the key has not been stored, the default -65535 is non-zero and sends focus to
            // the user tab.
            int player_part = Store.getInt(Constants.playerPartKey, -65535);
            // A non-zero value moves the focus to the user tab instead
            if (player_part != 0) {
                spark.userTab.requestFocus();
            } else {
                spark.viewPager.setCurrentItem(Constants.vodIndex);
                RelativeLayout layout = spark.vodPage.vodLayout;
                // A null layout is read as visible, so showVod is called only for an existing
                // layout that is not currently visible.
                int visibility = layout != null ? layout.getVisibility() : View.VISIBLE;
                if (visibility != View.VISIBLE) {
                    spark.vodPage.showVod(View.VISIBLE);
                }
            }
        } else {
            spark.vodTab.setBackgroundResource(R.mipmap.vod_off_bg);
        }
    }
}
