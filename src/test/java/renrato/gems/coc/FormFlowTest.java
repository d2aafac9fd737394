/*
 * Drives the form: five input screens, then a summary, a final screen and a rate screen. Each step
 * types a value, presses Next, and opens the activity that was started, reusing its intent so
 * values carried in it reach the next screen. The open and next helpers are also used by the other
 * tests. Screens that must stay put are checked by next returning null.
 */
package renrato.gems.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static renrato.gems.coc.MainActivityTest.click;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FormFlowTest {

    /**
     * These are the input steps in form order; index i matches the values and toasts arrays below.
     */
    static final Class<?>[] STEPS = {Start_0.class, Start_1.class, Start_2.class, Start_3.class, Start_4.class};

    /**
     * setup() takes the activity through create, start and resume, so its views exist and clicks
     * work.
     */
    static Activity open(Class<?> screen) {
        return Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
    }

    /** Opens the screen that intent names, with that intent, as Android would. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component; the screen class is loaded from that name.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent next(Activity screen) {
        // Returns null when the screen started nothing, which the tests use to show that it
        // stayed.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void formCarriesEachValueToTheSummaryAndAcceptedSummaryOpensTheFinalScreen() throws Exception {
        String[] values = {"Chief42", "5000", "7000", "300", "1200"};
        Activity screen = open(Start_0.class);
        for (int i = 0; i < STEPS.length; i++) {
            assertEquals(STEPS[i], screen.getClass());
            if (screen instanceof Start_4) {
                // Advancing the main looper clock by one second lets the icon animation run, so
                // the rotation is no longer 0.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                assertTrue(screen.findViewById(R.id.ico).getRotation() > 0);
            }
            ((EditText) screen.findViewById(R.id.nameid)).setText(values[i]);
            click(screen, "Next");
            // Opening with the started intent rather than the class carries the typed values on to
            // the next step.
            screen = open(next(screen));
        }
        assertEquals(Start_5.class, screen.getClass());
        // Each value ends up on its own labelled line, in step order, each line ending with a
        // newline.
        assertEquals("COC ID : Chief42\nGold : 5000\nElixer : 7000\nDark Elixer : 300\nGEMS : 1200\n",
                ((TextView) screen.findViewById(R.id.info)).getText().toString());

        // The summary's Next goes on only after this radio is checked.
        screen.findViewById(R.id.radio).performClick();
        click(screen, "Next");
        Activity last = open(next(screen));
        assertEquals(Start_6.class, last.getClass());
        assertTrue(last.getActionBar().isShowing());
    }

    @Test
    public void shortTextShowsTheStepsToastAndStays() {
        // "ab" is too short for every step, so each step shows its own message; the last four give
        // the 99 to 999999999 bounds.
        String[] toasts = {"Please Enter Valid ID or Nick Name", "MIN Gold: 99 Max Gold: 999999999",
                "MIN Elixer: 99 Max Elixer: 999999999", "MIN Dark Elixer: 99 Max Dark Elixer: 999999999",
                "MIN Gems: 99 Max Gems: 999999999"};
        for (int i = 0; i < STEPS.length; i++) {
            Activity screen = open(STEPS[i]);
            ((EditText) screen.findViewById(R.id.nameid)).setText("ab");
            click(screen, "Next");
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertNull(next(screen));
        }
    }

    @Test
    public void uncheckedSummaryShowsTheAcceptToastAndStays() {
        Activity summary = open(Start_5.class);
        click(summary, "Next");
        assertEquals("Please Accept otherwise it will not start...", ShadowToast.getTextOfLatestToast());
        assertNull(next(summary));
    }

    @Test
    public void rateOpensTheStoreListingAndNextOpensTheGemsStep() {
        Activity rate = open(Start_Rate.class);
        click(rate, "Rate");
        Intent store = next(rate);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=renrato.gems.coc", store.getDataString());

        click(rate, "Next");
        assertEquals(Start_4.class.getName(), next(rate).getComponent().getClassName());

        // With checkActivities on, Robolectric throws when no activity resolves an intent, so Rate
        // must catch this and show its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(rate, "Rate");
        assertEquals("No app can open the store", ShadowToast.getTextOfLatestToast());
        assertNull(next(rate));
    }
}
