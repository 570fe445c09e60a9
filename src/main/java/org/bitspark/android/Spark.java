/*
 * Builds a row of six tabs over a ViewPager of six pages, one per tab, in Constants index order.
 * Each tab gets a focus listener holding this activity, and the listeners reach the tabs, pager
 * and page holders through the public fields, so moving focus between tabs is what selects and
 * refreshes pages. load points Store at this activity's private preferences and sets the loaded
 * flag.
 */
package org.bitspark.android;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import app.focus.AppsFocusListener;
import app.focus.HistoryFocusListener;
import app.focus.MenuFocusListener;
import app.focus.SettingsFocusListener;
import app.focus.UserFocusListener;
import app.focus.VodFocusListener;
import app.launcher.focus.storage.Store;

import com.studio.avatar;
import com.studio.p2pultra1.R;

public class Spark extends Activity {
    /**
     * Static, so it outlives the activity and a test must reset it; only load sets it here.
     */
    public static boolean loaded;
    public static int lastFocus;

    /**
     * Bound in onCreate after setContentView, and null until then.
     */
    public View menuTab;
    public View vodTab;
    public View historyTab;
    public View userTab;
    public View settingsTab;
    public View appsTab;
    public ViewPager viewPager;
    /**
     * Their layouts are pager pages 0 to 2.
     */
    public MenuPage menuPage;
    public VodPage vodPage;
    public HistoryPage historyPage;

    /**
     * getPreferences names the file after this activity's class, so Store reads the same
     * preferences the activity writes through getPreferences.
     */
    public static void load(Spark spark) {
        Store.preferences = spark.getPreferences(MODE_PRIVATE);
        loaded = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spark);
        menuTab = findViewById(R.id.menu_tab);
        vodTab = findViewById(R.id.vod_tab);
        historyTab = findViewById(R.id.history_tab);
        userTab = findViewById(R.id.user_tab);
        settingsTab = findViewById(R.id.settings_tab);
        appsTab = findViewById(R.id.apps_tab);
        menuTab.setOnFocusChangeListener(new MenuFocusListener(this));
        vodTab.setOnFocusChangeListener(new VodFocusListener(this));
        historyTab.setOnFocusChangeListener(new HistoryFocusListener(this));
        userTab.setOnFocusChangeListener(new UserFocusListener(this));
        settingsTab.setOnFocusChangeListener(new SettingsFocusListener(this));
        appsTab.setOnFocusChangeListener(new AppsFocusListener(this));

        menuPage = new MenuPage(this);
        vodPage = new VodPage(this);
        historyPage = new HistoryPage(this);
        // In the order of the indexes in Constants
        final View[] pages = {menuPage.menuLayout, vodPage.vodLayout, historyPage.historyLayout,
                new avatar(this), new View(this), new View(this)};
        // The adapter closes over pages, so the pager always shows these six View objects and
        // never builds new ones.
        viewPager = findViewById(R.id.pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem hands back the page View as its own key, so identity decides.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A View takes only one parent; removeView in destroyItem lets the same page be
                // added again when the pager revisits its position.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
