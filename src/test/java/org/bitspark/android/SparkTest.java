/*
 * Robolectric tests that start Spark fresh for each case and drive its tabs by requesting focus,
 * then check the pager item, tab background resources, page visibility and WebView reloads. The
 * player part preference, written through the activity's own preferences, decides whether the
 * menu, VOD and history tabs keep focus or pass it to the user tab. WebViews are found by walking
 * the view tree and keyed by their class simple name, so several assertions depend on the order in
 * which that walk meets them.
 */
package org.bitspark.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.focus.AppsFocusListener;
import app.focus.Constants;
import app.focus.HistoryFocusListener;
import app.focus.MenuFocusListener;
import app.focus.SettingsFocusListener;
import app.focus.UserFocusListener;
import app.focus.VodFocusListener;
import app.launcher.focus.storage.Store;

import com.studio.p2pultra1.R;
import com.studio.titulo;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class SparkTest {
    private Spark spark;

    @Before
    public void start() {
        // Statics outlive a test; each test starts the app as a new process would
        Spark.loaded = false;
        // setup() takes the activity through create, start, resume and visible, so layout and the
        // first focus have happened before each test body runs.
        spark = Robolectric.buildActivity(Spark.class).setup().get();
    }

    /**
     * Reads the resource id Robolectric recorded when the tab's background drawable was loaded, so
     * tests compare mipmap ids rather than drawables.
     */
    private static int image(View tab) {
        return shadowOf(tab.getBackground()).getCreatedFromResId();
    }

    /**
     * Writes through the activity's own preferences, the same object Store reads, and commits
     * synchronously so the next focus change already sees the value.
     */
    private void playerPart(int value) {
        spark.getPreferences(Context.MODE_PRIVATE).edit().putInt(Constants.playerPartKey, value).commit();
    }

    // The pager lays page i out at i widths: the current item must be the given page
    private void assertShows(int item, View page) {
        // Advances the main looper a second so the pager's scroll and layout finish; for example
        // item 2 with a width of 1080 must sit at left 2160.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(item, spark.viewPager.getCurrentItem());
        assertEquals(item * spark.viewPager.getWidth(), page.getLeft());
    }

    /**
     * Depth-first walk that stops at each WebView, so a WebView's own children such as its
     * ProgressBar are not searched; a later WebView of the same class replaces the earlier one but
     * keeps its first place in the LinkedHashMap.
     */
    private static void webViews(View view, Map<String, WebView> found) {
        if (view instanceof WebView) {
            found.put(view.getClass().getSimpleName(), (WebView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                webViews(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /**
     * Also walks the menu and history layouts, since a page the pager has not attached is outside
     * the decor view; a WebView found twice just overwrites its own key.
     */
    private Map<String, WebView> webViews() {
        Map<String, WebView> found = new LinkedHashMap<>();
        webViews(spark.getWindow().getDecorView(), found);
        webViews(spark.menuPage.menuLayout, found);
        webViews(spark.historyPage.historyLayout, found);
        return found;
    }

    /**
     * The key list checks both which WebView classes exist and the order the walk meets them.
     */
    @Test
    public void startsWithItsTabsPagesAndWebViews() {
        assertTrue(spark.menuTab.getOnFocusChangeListener() instanceof MenuFocusListener);
        assertTrue(spark.vodTab.getOnFocusChangeListener() instanceof VodFocusListener);
        assertTrue(spark.historyTab.getOnFocusChangeListener() instanceof HistoryFocusListener);
        assertTrue(spark.userTab.getOnFocusChangeListener() instanceof UserFocusListener);
        assertTrue(spark.settingsTab.getOnFocusChangeListener() instanceof SettingsFocusListener);
        assertTrue(spark.appsTab.getOnFocusChangeListener() instanceof AppsFocusListener);
        assertEquals(6, spark.viewPager.getAdapter().getCount());
        assertEquals("[bg, logo, titulo, collect, avatar, banner, logocanais]", webViews().keySet().toString());
        // The first tab takes the focus at the start, and the gate hands it to the user tab
        assertTrue(Spark.loaded);
        assertSame(spark.getPreferences(Context.MODE_PRIVATE), Store.preferences);
        assertTrue(spark.userTab.isFocused());
        assertEquals(Constants.userIndex, spark.viewPager.getCurrentItem());
    }

    /**
     * Focus first goes to the apps tab so each gated tab gets a real focus change; with player
     * part 1 it must move on to the user tab, leaving the gated tab on its off image.
     */
    @Test
    public void gatedTabsSendTheFocusToTheUserTabWhilePlayerPartIsNotZero() {
        View[] tabs = {spark.menuTab, spark.vodTab, spark.historyTab};
        int[] offImages = {R.mipmap.menu_off_bg, R.mipmap.vod_off_bg, R.mipmap.history_off_bg};
        playerPart(1);
        for (int i = 0; i < tabs.length; i++) {
            spark.appsTab.requestFocus();
            tabs[i].requestFocus();
            assertTrue(spark.userTab.isFocused());
            assertEquals(offImages[i], image(tabs[i]));
            assertEquals(R.mipmap.user_on_bg, image(spark.userTab));
            assertEquals(Constants.userIndex, spark.viewPager.getCurrentItem());
        }
    }

    @Test
    public void gatedTabsShowAndRefreshTheirPagesBehindTheGate() {
        playerPart(0);
        ShadowWebView banner = shadowOf(webViews().get("banner"));
        ShadowWebView logocanais = shadowOf(webViews().get("logocanais"));
        ShadowWebView collect = shadowOf(webViews().get("collect"));

        // Each page is hidden before its tab is focused, so the VISIBLE check proves that the
        // focus change showed it.
        spark.menuPage.menuLayout.setVisibility(View.GONE);
        spark.menuTab.requestFocus();
        assertTrue(spark.menuTab.isFocused());
        assertEquals(R.mipmap.menu_on_bg, image(spark.menuTab));
        assertShows(Constants.menuIndex, spark.menuPage.menuLayout);
        assertEquals(View.VISIBLE, spark.menuPage.menuLayout.getVisibility());
        assertEquals(100, Spark.lastFocus);
        assertEquals(1, banner.getReloadInvocations());
        assertEquals(1, logocanais.getReloadInvocations());

        spark.vodPage.vodLayout.setVisibility(View.GONE);
        spark.vodTab.requestFocus();
        assertEquals(R.mipmap.menu_off_bg, image(spark.menuTab));
        assertEquals(R.mipmap.vod_on_bg, image(spark.vodTab));
        assertShows(Constants.vodIndex, spark.vodPage.vodLayout);
        assertEquals(View.VISIBLE, spark.vodPage.vodLayout.getVisibility());

        spark.historyPage.historyLayout.setVisibility(View.GONE);
        spark.historyTab.requestFocus();
        assertEquals(R.mipmap.vod_off_bg, image(spark.vodTab));
        assertEquals(R.mipmap.history_on_bg, image(spark.historyTab));
        assertShows(Constants.historyIndex, spark.historyPage.historyLayout);
        assertEquals(View.VISIBLE, spark.historyPage.historyLayout.getVisibility());
        assertEquals(1, collect.getReloadInvocations());

        // Moving on to the user tab is what switches the history tab back to its off image.
        spark.userTab.requestFocus();
        assertEquals(R.mipmap.history_off_bg, image(spark.historyTab));
    }

    @Test
    public void userSettingsAndAppsTabsShowTheirPages() {
        View[] tabs = {spark.userTab, spark.settingsTab, spark.appsTab};
        int[] pages = {Constants.userIndex, Constants.settingsIndex, Constants.appsIndex};
        int[] onImages = {R.mipmap.user_on_bg, R.mipmap.setting_on_bg, R.mipmap.apps_on_bg};
        int[] offImages = {R.mipmap.user_off_bg, R.mipmap.setting_off_bg, R.mipmap.apps_off_bg};
        for (int i = 0; i < tabs.length; i++) {
            // The next tab in the cycle, wrapping from apps back to user, takes focus first, so
            // tab i has lost focus and shows its off image before it regains it.
            View other = tabs[(i + 1) % tabs.length];
            other.requestFocus();
            assertEquals(offImages[i], image(tabs[i]));
            tabs[i].requestFocus();
            assertEquals(onImages[i], image(tabs[i]));
            assertEquals(pages[i], spark.viewPager.getCurrentItem());
        }
    }

    @Test
    public void eachWebViewLoadsItsPanelPageAndShowsItsProgress() {
        // Page names in the order webViews() returns its values, which differ from the class
        // names: titulo loads textTitle, collect loads favoritos and banner loads slide.
        String[] pages = {"bg", "logo", "textTitle", "favoritos", "avatar", "slide", "logocanais"};
        int i = 0;
        for (WebView webView : webViews().values()) {
            ShadowWebView shadow = shadowOf(webView);
            assertEquals("https://panel.example/v1/includes/" + pages[i++] + "/92/336", shadow.getLastLoadedUrl());
            // Each WebView holds its ProgressBar as child 0.
            ProgressBar progressBar = (ProgressBar) webView.getChildAt(0);
            // A horizontal bar: it draws the progress that it is given
            assertFalse(progressBar.isIndeterminate());
            assertNotNull(progressBar.getProgressDrawable());
            // Full progress hides the bar, and a later lower value such as 40 shows it again.
            shadow.getWebChromeClient().onProgressChanged(webView, 100);
            assertEquals(View.GONE, progressBar.getVisibility());
            shadow.getWebChromeClient().onProgressChanged(webView, 40);
            assertEquals(View.VISIBLE, progressBar.getVisibility());
        }
    }

    @Test
    public void titleTextSizeIsSetByItsName() {
        // settextSize takes the constant's name; an unknown name throws IllegalArgumentException
        // and must leave the earlier size in place.
        titulo title = (titulo) webViews().get("titulo");
        title.settextSize("LARGEST");
        assertEquals(WebSettings.TextSize.LARGEST, title.getSettings().getTextSize());
        try {
            title.settextSize("HUGE");
            fail();
        } catch (IllegalArgumentException expected) {
            assertEquals(WebSettings.TextSize.LARGEST, title.getSettings().getTextSize());
        }
    }
}
