/*
 * Prints the home screen as plain text after the launch path has run. The output is a heading line
 * with the toolbar title, then one "Menu:" line per drawer row. Next comes one "Tab:" line per
 * tab, with the selected tab marked. Last is an indented title / subtitle line for each laid-out
 * row of the first tab's list.
 */
package com.weldetor.weldetor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app's start in its host, for the README's start command; the test command does not run it.
 * The stub portal serves, Robolectric launches the manifest's launcher, the looper runs the app
 * until it opens its next screen, and what that screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class AppHost {

    /**
     * Asserts nothing; a failure shows only as an exception, for example a NullPointerException
     * when a view is missing.
     */
    @Test
    public void start() throws Exception {
        // Must run before the launcher starts, so that the app's first requests reach the portal.
        TestSupport.startPortal();
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the launcher activity from the manifest instead of naming it, so the run
        // follows whatever the manifest declares.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs the activity through create, start and resume, and makes it visible.
        Activity launcher = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        // Blocks while running the main looper, timers included, until the launcher starts another
        // screen or TestSupport's wait times out.
        Intent next = TestSupport.nextStartedActivity(launcher);
        // The cast to FragmentActivity is needed for the fragment manager used below.
        FragmentActivity home = (FragmentActivity) Robolectric.buildActivity(activityClass(next), next).setup().get();

        System.out.println("== " + ((Toolbar) home.findViewById(R.id.toolbar)).getTitle() + " ==");
        RecyclerView menu = home.findViewById(R.id.recycleVDrawerMenu);
        // getChildCount counts only laid-out rows, not every item; the tall h1600dp screen set on
        // the class lets more rows fit.
        for (int i = 0; i < menu.getChildCount(); i++) {
            // Expects each drawer row's root view to be the TextView itself.
            System.out.println("Menu: " + ((TextView) menu.getChildAt(i)).getText());
        }
        TabLayout tabs = home.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText() + (i == tabs.getSelectedTabPosition() ? " (shown)" : ""));
        }
        // Takes the first fragment the manager holds and reads its list.
        RecyclerView rows = home.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycleView);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("  - " + TestSupport.text(rows.getChildAt(i), R.id.txtVwTitle) + " / " + TestSupport.text(rows.getChildAt(i), R.id.txtVwSubTitle));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // Loads the class named by the intent's component; an intent with no component throws a
        // NullPointerException here.
        return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
    }
}
