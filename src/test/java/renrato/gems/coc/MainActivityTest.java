/*
 * Holds the helpers the other tests share: launch starts the app against a local ad-config server,
 * click presses a button by its text, and stopServer undoes launch. launch points the JVM's HTTP
 * proxy properties at the server, or at a closed port when flag is null. It then polls the main
 * looper until CANSHOW equals expected. Running out of time does not fail the test; later
 * assertions catch it. The tests here check the launcher screen and how the fetched flag is
 * stored.
 */
package renrato.gems.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adsconfig.AdsConfigServer;
import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Holds at most one server at a time; launch stops the previous one before starting another.
     */
    static HttpServer server;

    @After
    public void tearDown() {
        stopServer();
    }

    static void stopServer() {
        // Without clearing these, later HTTP in the same JVM would still go to the proxy port.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) server.stop(0);
        server = null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Points the app's HTTP at the ad-config stand-in serving flag (at a closed port when flag is
     * null), clears the ad stand-in, starts the manifest's launcher and waits until FIND has
     * stored expected.
     */
    static MainActivity launch(String flag, String expected) throws Exception {
        stopServer();
        // These static fields would otherwise carry values over from an earlier launch.
        StartAppSDK.appId = null;
        StartAppAd.shown = 0;
        StartAppAd.splashDisabled = false;
        int port;
        if (flag == null) {
            // The socket takes a free port and closes at once, leaving a port nothing listens on,
            // so the fetch fails.
            try (ServerSocket closed = new ServerSocket(0)) { port = closed.getLocalPort(); }
        } else {
            // Port 0 lets the system pick a free port, which is read back on the next line.
            server = AdsConfigServer.start(0, flag);
            port = server.getAddress().getPort();
        }
        // HttpURLConnection sends plain HTTP through this proxy, so the app's request reaches the
        // local server whatever host it names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);

        MainActivity main = (MainActivity) FormFlowTest.open(
                app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
        // The loop waits at most 10 s. idle runs tasks posted to the main thread, and the sleep
        // gives background work time to finish.
        for (long end = System.currentTimeMillis() + 10000;
                !expected.equals(Others.getstr("CANSHOW", app())) && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return main;
    }

    /** Clicks the button showing text, so the layout's onClick binding is taken as a user would. */
    static void click(Activity activity, String text) {
        // The message names the button text when no matching button is found.
        assertTrue(text, click(activity.getWindow().getDecorView(), text));
        // Idling runs any work the click posted, such as starting an activity or showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth-first and clicks the first button whose text matches. If performClick returns
     * false, the search goes on.
     */
    private static boolean click(View view, String text) {
        if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (click(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void launcherShowsSpinningIconAndStartOpensTheForm() throws Exception {
        MainActivity main = launch("MINE", "MINE");

        View ico = main.findViewById(R.id.ico);
        assertTrue(ico.isShown());
        // One second of looper time lets the spin animation advance from 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(ico.getRotation() > 0);
        assertEquals("YOUR_STARTAPP_APP_ID", StartAppSDK.appId);
        // Nothing was stored before this first launch.
        assertTrue(StartAppAd.splashDisabled);

        click(main, "Start");
        assertEquals(Start_0.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fetchStoresTheTrimmedFlagOrEmptyWhenNothingAnswers() throws Exception {
        // The padded, newline-ended flag must be stored trimmed.
        launch("  ADS-ON-from-server  \n", "ADS-ON-from-server");
        assertEquals("ADS-ON-from-server", Others.getstr("CANSHOW", app()));

        // A null flag means a closed port, so the stored value becomes the empty string.
        launch(null, "");
        assertEquals("", Others.getstr("CANSHOW", app()));
    }
}
