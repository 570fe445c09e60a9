/*
 * Handles focus on the menu tab of the shared Spark screen. Gaining focus ensures Spark has
 * loaded, highlights the tab and writes 100 into the static lastFocus field. The stored player
 * part value then decides between two paths: send focus to the user tab, or turn the pager to the
 * menu page, refresh it and show it if hidden. Losing focus only restores the plain background.
 */
package app.focus;

import android.view.View;
import android.widget.RelativeLayout;

import app.launcher.focus.storage.Store;

import com.studio.p2pultra1.R;

import org.bitspark.android.Spark;

public class MenuFocusListener implements View.OnFocusChangeListener {
    public final Spark spark;

    public MenuFocusListener(Spark spark) {
        this.spark = spark;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The built message is not used
        new StringBuilder().append(Strings.get("")).append(hasFocus).append(Strings.get("")).append(Spark.lastFocus).toString();
        if (hasFocus) {
            if (!Spark.loaded) {
                Spark.load(spark);
            }
            spark.menuTab.setBackgroundResource(R.mipmap.menu_on_bg);
            // This is set before the redirect check, so lastFocus holds 100 even when focus then
            // moves on to the user tab.
            Spark.lastFocus = 100;
            // An absent key yields -65535, which is non-zero, so the redirect also happens when
            // nothing was stored.
            int player_part = Store.getInt(Constants.playerPartKey, -65535);
            // A non-zero value moves the focus to the user tab instead
            if (player_part != 0) {
                spark.userTab.requestFocus();
            } else {
                spark.viewPager.setCurrentItem(Constants.menuIndex);
                // The menu is refreshed on every visit to this page, not only when it was hidden.
                spark.menuPage.refreshMenu();
                RelativeLayout layout = spark.menuPage.menuLayout;
                // A null layout is treated as visible, which skips the call to showMenu.
                int visibility = layout != null ? layout.getVisibility() : View.VISIBLE;
                if (visibility != View.VISIBLE) {
                    spark.menuPage.showMenu(View.VISIBLE);
                }
            }
        } else {
            spark.menuTab.setBackgroundResource(R.mipmap.menu_off_bg);
        }
    }
}
