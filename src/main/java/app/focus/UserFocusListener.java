/*
 * Reacts to focus changes on the user tab of the shared Spark screen. Gaining focus highlights the
 * tab and turns the view pager to the user page. Losing focus only restores the plain background.
 * The history, menu and vod listeners request focus on this same tab when the stored player part
 * is non-zero.
 */
package app.focus;

import android.view.View;

import com.studio.p2pultra1.R;

import org.bitspark.android.Spark;

public class UserFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public UserFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The built message is not used
        new StringBuilder().append(Strings.get("")).append(hasFocus).toString();
        if (hasFocus) {
            spark.userTab.setBackgroundResource(R.mipmap.user_on_bg);
            spark.viewPager.setCurrentItem(Constants.userIndex);
        } else {
            spark.userTab.setBackgroundResource(R.mipmap.user_off_bg);
        }
    }
}
