/*
 * Drives the nearby page, which the launcher opens. The tests check the three history slots and
 * the eight category rows, and that a search by typed text, history slot or category opens the
 * detail page with the term as name.
 */
package com.evrorex.tp005.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.evrorex.tp005.AppTest;
import com.evrorex.tp005.IApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class NearbyActivityTest extends AppTest {
    private NearbyActivity activity;

    private void start(String... history) throws Exception {
        // History is saved before launch so the page shows it on opening; the keys run from
        // history1 to history3.
        for (int i = 0; i < history.length; i++) {
            IApplication.getInstance().saveValue("history" + (i + 1), history[i]);
        }
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the manifest makes this page the one the launcher starts.
        assertEquals(NearbyActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(NearbyActivity.class, launch).setup().get();
        answer(activity);
    }

    private String search(View control) {
        control.performClick();
        return started(activity, NearbyDetailActivity.class).getStringExtra("name");
    }

    private String history() {
        return text(activity, "history1") + "," + text(activity, "history2") + ","
                + text(activity, "history3");
    }

    @Test
    public void opensWithHistoryAndCategories() throws Exception {
        start("tea", "pen", "ink");
        assertEquals("附近", text(activity, "title_name_tv"));
        assertEquals("tea,pen,ink", history());
        ListView list = (ListView) view(activity, "neary_lv");
        ListAdapter categories = list.getAdapter();
        assertEquals(8, categories.getCount());
        assertEquals("团购", ((TextView) categories.getView(7, null, list)).getText().toString());
        // A later successful answer must leave the same adapter in place.
        activity.onFinish(true, "[{}]", "neary");
        assertSame(categories, list.getAdapter());
    }

    @Test
    public void searchKeepsThreeNewestTermsAndOpensResults() throws Exception {
        start();
        // Terms are trimmed, and a term already in history is not added again. tea, cup and pen
        // give pen,cup,tea; the second tea changes nothing; and ink pushes tea out, leaving
        // ink,pen,cup.
        for (String term : new String[] {" tea ", "cup", "pen", "tea", "ink"}) {
            ((TextView) view(activity, "nearedittext")).setText(term);
            assertEquals(term.trim(), search(withText(activity, "搜索")));
        }
        assertEquals("ink,pen,cup", history());
        // The third slot is written to the preferences too, so the history lasts beyond the page.
        assertEquals("cup", IApplication.getInstance().getStrValue("history3"));
    }

    @Test
    public void blankSearchIsRefused() throws Exception {
        start();
        ((TextView) view(activity, "nearedittext")).setText("  ");
        withText(activity, "搜索").performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void historySlotSearchesItsTerm() throws Exception {
        start("tea", "pen", "ink");
        assertEquals("tea", search(view(activity, "history1")));
        assertEquals("pen", search(view(activity, "history2")));
        assertEquals("ink", search(view(activity, "history3")));
    }

    @Test
    public void eachCategorySearchesItsTerm() throws Exception {
        start();
        for (String term : new String[] {"餐饮", "娱乐", "酒店", "家政", "家装", "爱车", "外卖", "团购"}) {
            assertEquals(term, search(withText(activity, term)));
        }
    }
}
