package com.weldetor.weldetor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.weldetor.weldetor.appdata.sqlite.DbHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/** What the tests share: the stub portal, a fresh database, the network switch and the looper. */
public final class TestSupport {

    /** Starts the stub portal on a free port and points the app's hosts at it. */
    public static PortalServer startPortal() throws Exception {
        PortalServer portal = new PortalServer(0, "stubs/portal-data.json");
        portal.pointHostsHere();
        return portal;
    }

    /** DbHelper keeps its first Context in a static field, which outlives a test's application. */
    public static void resetDatabase() throws Exception {
        Field helper = DbHelper.class.getDeclaredField("mDbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    public static void goOffline() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the main looper until the condition holds, while requests finish on their threads. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    /** Runs the main looper, timers included, until the activity starts another; returns its intent. */
    public static Intent nextStartedActivity(Activity activity) throws InterruptedException {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The text of the TextView with this id in a row or screen. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the snackbar that the activity shows, or null. */
    public static String snackbarText(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        View text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((TextView) text).getText().toString();
    }

    /** What a pull gesture ends in: the spinner shows and the layout's refresh listener is called. */
    public static void pullToRefresh(SwipeRefreshLayout layout) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitUntil(() -> !layout.isRefreshing());
    }

    /** Runs the stub portal around each test, with the app's hosts pointed at it. */
    public static class Portal extends ExternalResource {
        public PortalServer server;

        @Override
        protected void before() throws Exception {
            server = startPortal();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }
}
