/*
 * Reacts to focus changes on the apps tab of the shared Spark screen. Gaining focus switches the
 * tab to its highlighted background and turns the view pager to the apps page. Losing focus only
 * restores the plain background and leaves the pager where it is.
 */
package app.focus;

import android.view.View;

import com.studio.p2pultra1.R;

import org.bitspark.android.Spark;

public class AppsFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public AppsFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The built message is not used
        new StringBuilder().append(Strings.get("")).append(hasFocus).toString();
        if (hasFocus) {
            spark.appsTab.setBackgroundResource(R.mipmap.apps_on_bg);
            // The pager is moved only on gaining focus, so the page stays put while focus leaves
            // the tab.
            spark.viewPager.setCurrentItem(Constants.appsIndex);
        } else {
            spark.appsTab.setBackgroundResource(R.mipmap.apps_off_bg);
        }
    }
}
