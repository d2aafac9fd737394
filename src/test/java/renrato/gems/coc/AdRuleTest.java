/*
 * Counts, under different CANSHOW flags, how many ads each screen asks the ad SDK for on entry and
 * on Back. adsOnEntryAndBack first runs MainActivityTest.launch, which serves the flag over HTTP
 * and waits until the app has stored it. It then opens each screen in SCREENS in turn, reading the
 * shared StartAppAd.shown counter after creation and again after Back. The splash test depends on
 * CANSHOW persisting between launches, so each launch sees what the previous one stored.
 */
package renrato.gems.coc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static renrato.gems.coc.MainActivityTest.app;
import static renrato.gems.coc.MainActivityTest.launch;

import android.app.Activity;
import android.view.KeyEvent;

import com.startapp.android.publish.adsCommon.StartAppAd;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rule on every screen: an ad only when CANSHOW has no "MINE" prefix and is over 10 characters. */
@RunWith(RobolectricTestRunner.class)
public class AdRuleTest {

    /**
     * The array order sets the order of the entries in the string that adsOnEntryAndBack returns.
     */
    static final Class<?>[] SCREENS = {Start_0.class, Start_1.class, Start_2.class, Start_3.class,
            Start_4.class, Start_5.class, Start_6.class, Start_Rate.class};

    @After
    public void tearDown() {
        // launch leaves a static server running and proxy properties set; clearing them keeps the
        // next test's HTTP from reaching this test's server.
        MainActivityTest.stopServer();
    }

    /** Presses Back, which must finish the screen and return false. */
    static void back(Activity screen) {
        // Back must be handled by the screen itself, returning false after it finishes the screen.
        assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(screen.isFinishing());
    }

    /** Counts the ads each screen shows on entry and on Back under flag. */
    static String adsOnEntryAndBack(String flag) throws Exception {
        StringBuilder counts = new StringBuilder();
        // Passing flag as expected makes launch wait until this flag is stored, so every screen
        // below reads it.
        Activity main = launch(flag, flag);
        back(main);
        // launch zeroes the counter and it is not reset before Back, so the Main figure counts ads
        // on both entry and Back.
        counts.append("Main ").append(StartAppAd.shown);
        for (Class<?> screen : SCREENS) {
            StartAppAd.shown = 0;
            Activity activity = FormFlowTest.open(screen);
            counts.append(", ").append(screen.getSimpleName()).append(' ').append(StartAppAd.shown);
            back(activity);
            // The counter is not reset between entry and Back, so "1+2" means one ad on entry and
            // one more on Back.
            counts.append('+').append(StartAppAd.shown);
        }
        return counts.toString();
    }

    @Test
    public void flagOverTenCharactersShowsAnAdOnEachFormScreenEntryAndOnEveryBack() throws Exception {
        // "ADS-ON-1234" has 11 characters and no MINE prefix; Start_Rate shows no ad on entry (0)
        // and one on Back (0+1).
        assertEquals("Main 1, Start_0 1+2, Start_1 1+2, Start_2 1+2, Start_3 1+2, Start_4 1+2, Start_5 1+2, "
                + "Start_6 1+2, Start_Rate 0+1", adsOnEntryAndBack("ADS-ON-1234"));
    }

    @Test
    public void minePrefixOrTenCharactersShowNoAd() throws Exception {
        String none = "Main 0, Start_0 0+0, Start_1 0+0, Start_2 0+0, Start_3 0+0, Start_4 0+0, Start_5 0+0, "
                + "Start_6 0+0, Start_Rate 0+0";
        assertEquals(none, adsOnEntryAndBack("MINE-and-long-enough"));
        // "ADS-ON-123" has exactly 10 characters, so it is not over 10 and shows no ad.
        assertEquals(none, adsOnEntryAndBack("ADS-ON-123"));
    }

    @Test
    public void splashIsDisabledOnlyWhenTheStoredFlagStartsWithMine() throws Exception {
        // Storing a MINE value first means this launch begins with a MINE-prefixed stored flag, so
        // it should disable the splash.
        Others.savestr("CANSHOW", "MINE-stored", app());
        launch("ADS-ON-1234", "ADS-ON-1234");
        assertTrue(StartAppAd.splashDisabled);

        // The first launch stored "ADS-ON-1234", so this launch finds no MINE prefix and leaves
        // the splash enabled.
        launch("ADS-ON-1234", "ADS-ON-1234");
        assertFalse(StartAppAd.splashDisabled);
    }
}
