/*
 * Reacts to focus changes on the settings tab of the shared Spark screen. Gaining focus switches
 * the tab to its highlighted image and turns the view pager to the settings page. Losing focus
 * only swaps back to the unfocused image and does not move the pager.
 */
package app.focus;

import android.view.View;

import com.studio.p2pultra1.R;

import org.bitspark.android.Spark;

public class SettingsFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public SettingsFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The built message is not used
        new StringBuilder().append(Strings.get("")).append(hasFocus).toString();
        if (hasFocus) {
            spark.settingsTab.setBackgroundResource(R.mipmap.setting_on_bg);
            // Unlike the history, menu and vod tabs, this one checks neither the loaded flag nor
            // the stored player part.
            spark.viewPager.setCurrentItem(Constants.settingsIndex);
        } else {
            spark.settingsTab.setBackgroundResource(R.mipmap.setting_off_bg);
        }
    }
}
