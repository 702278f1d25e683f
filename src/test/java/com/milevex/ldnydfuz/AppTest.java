/*
 * Shared base for the job tests, run under Robolectric. Before each test it starts one StubServer
 * on a free port, kept for the whole JVM, resets its state and points AppConfig.SERVER_URL at it;
 * serverFails swaps that URL for a server that answers 500. The helpers drive activities
 * synchronously, and waitUntil pumps the main looper while network answers arrive from other
 * threads.
 */
package com.milevex.ldnydfuz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.milevex.ldnydfuz.base.UserSp;
import com.milevex.ldnydfuz.config.AppConfig;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Base of the job tests: the stand-in server on a free port with its seed state, the app pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** On a device a focused form keeps the input method active; Robolectric always answers false. */
    @Implements(InputMethodManager.class)
    public static class ActiveInputMethod extends ShadowInputMethodManager {
        @Implementation
        protected boolean isActive() {
            return true;
        }
    }

    protected static final String PHONE = "13800000001";
    protected static final String PASSWORD = "123456";
    /**
     * Static so the server outlives each test instance. It is created once and reset before every
     * test.
     */
    protected static StubServer server;
    /**
     * Created on the first serverFails call and reused after that.
     */
    private static HttpServer failing;

    @Before
    public void startServer() {
        if (server == null) {
            // Port 0 asks for any free port; server.url() reports the one chosen.
            server = StubServer.start(0);
        }
        server.reset();
        // Set after every reset so a test that called serverFails doesn't leave the next test
        // pointing at the failing server.
        AppConfig.SERVER_URL = server.url();
    }

    /** Logs the seeded installer in on the server and stores the session as the login screen does. */
    protected void login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "api/user/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"username\":\"" + PHONE + "\",\"password\":\"" + PASSWORD + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        // Reads the data object of the JSON reply. user_id, roleType, authStatus and token are
        // passed in the order UserSp.setData takes them.
        JsonObject data = new Gson().fromJson(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8), JsonObject.class)
                .getAsJsonObject("data");
        UserSp.getInstance().setData(data.get("user_id").getAsInt(), data.get("roleType").getAsInt(),
                data.get("authStatus").getAsInt(), data.get("token").getAsString());
    }

    /** Points the app at a server that answers every request with HTTP 500 and no body; server.url() points it back. */
    protected static void serverFails() throws IOException {
        if (failing == null) {
            failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            failing.createContext("/", ex -> {
                // The request body is drained before replying; a length of -1 sends the 500 with
                // no body.
                ex.getRequestBody().readAllBytes();
                ex.sendResponseHeaders(500, -1);
                ex.close();
            });
            failing.start();
        }
        AppConfig.SERVER_URL = "http://127.0.0.1:" + failing.getAddress().getPort() + "/";
        // Earlier toasts are cleared so waitForToast sees only toasts raised after the switch.
        ShadowToast.reset();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), or fails after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) {
        // For example, a condition that turns true on the third pass returns after about 40 ms of
        // sleeps, and one that never holds throws after 10000 ms.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Idling first runs any callbacks already posted, so the condition is checked against
            // their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static <A extends Activity> A start(Class<A> type) {
        // setup() takes the activity through its lifecycle until it is resumed and visible, then
        // returns it.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <A extends Activity> A start(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling after the click runs whatever the handler posted, but not answers still on their
        // way from the network.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static Intent nextStarted(Activity activity) {
        // Pops the oldest activity start this activity has recorded, or returns null if none is
        // queued.
        return shadowOf(activity).getNextStartedActivity();
    }
}
