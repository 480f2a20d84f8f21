package com.welsaza.android.sylarix.wuerthapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import app.remote.ApiClient;
import app.shop.SessionState;

import com.welsaza.android.sylarix.wuerthapp.views.StartActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.FullscreenActivity;
import com.welsaza.android.sylarix.wuerthapp.views.mainnavigation.MainActivity;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.security.PrivateKey;
import java.util.Map;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import io.moquette.broker.Server;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stubs.server.ShopServer;

/**
 * The stand-in backend for the tests: started once per test JVM, with the app's hosts (AppConfig, the time server)
 * pointed at it before the application starts. {@link #launch} starts the app from its launcher as a user does.
 */
public final class Backend {

    private static ShopServer server;

    private Backend() {
    }

    public static synchronized void start() throws Exception {
        if (server == null) {
            server = new ShopServer();
            server.start(0);
            String host = "127.0.0.1:" + server.getPort();
            System.setProperty("shop.webHost", host);
            System.setProperty("shop.eservHost", host);
            System.setProperty("shop.shelfHost", host);
            System.setProperty("shop.mediaHost", host);
            System.setProperty("shop.mapsHost", host);
            System.setProperty("shop.buyBoxHost", host);
            System.setProperty("shop.eventsHost", host);
            System.setProperty("shop.branchesUrl", "https://" + host + "/mobile/branches.json");
            System.setProperty("shop.ntpHost", "127.0.0.1");
            System.setProperty("shop.ntpPort", String.valueOf(server.getPort()));
            // the MQTT broker of the stores' QR readers (ReaderTopics), on a free port
            int mqttPort;
            try (ServerSocket free = new ServerSocket(0)) {
                mqttPort = free.getLocalPort();
            }
            Properties mqtt = new Properties();
            mqtt.setProperty("host", "127.0.0.1");
            mqtt.setProperty("port", String.valueOf(mqttPort));
            mqtt.setProperty("persistence_enabled", "false");
            mqtt.setProperty("allow_anonymous", "true");
            Server broker = new Server();
            broker.startServer(mqtt);
            System.setProperty("shop.mqttHost", "127.0.0.1");
            System.setProperty("shop.mqttPort", String.valueOf(mqttPort));
        }
    }

    /**
     * Starts the app from its launcher. On the first start the onboarding opens above the main screen; its last
     * page chooses the company (the stand-in offers the app's one), then the main screen opens with the intent
     * that the launcher gave it (a shortcut or link as its deep link).
     */
    public static MainActivity launch(Intent launcherIntent) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // what earlier screens started is not this start's
        }
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcherIntent).setup().get();
        await(start::isFinishing);
        Intent main = null;
        Intent onboarding = null;
        for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
            if (next.getComponent().getClassName().equals(FullscreenActivity.class.getName())) {
                onboarding = next;
            } else {
                main = next;
            }
        }
        if (onboarding != null) {
            FullscreenActivity pages = Robolectric.buildActivity(FullscreenActivity.class, onboarding).setup().get();
            ViewPager pager = pages.findViewById(R.id.onboarding_viewpager);
            await(() -> pager.getAdapter() != null);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1);
            await(pages::isFinishing);
        }
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    /**
     * Ends a test's app as the next start expects: the calls that it started end (a running cart load holds the
     * cart service until it ends; up to 20 seconds) and the main thread stays quiet for a second (what a call
     * or an image load hands to it afterwards would otherwise run while the next test sets up its application),
     * and its session and cart listeners, which the app keeps in static fields, go (the host never stops a test's
     * screens; a new process would not have them).
     */
    public static void end() throws Exception {
        long end = System.currentTimeMillis() + 20000;
        long quiet = System.currentTimeMillis() + 1000;
        while ((ApiClient.pendingRequests > 0 || System.currentTimeMillis() < quiet) && System.currentTimeMillis() < end) {
            if (ApiClient.pendingRequests > 0 || !shadowOf(Looper.getMainLooper()).isIdle()) {
                quiet = System.currentTimeMillis() + 1000;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        SessionState.clearSession();
        SessionState.getListeners().clear();
        // FileProvider keeps the roots that it read, which lie in this test's own folders, for the whole JVM
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** The private key of the stand-in's buy-box machine, with which the box reads a door code. */
    public static PrivateKey buyBoxKey(String machine) {
        return server.buyBoxPrivateKey(machine);
    }

    /** Runs the main looper until the condition holds; fails after a minute (the first start of a run loads much). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
        }
    }
}
