package renrato.gems.coc;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Final screen with no forward action. It keeps the title bar, since requestWindowFeature is not
 * called.
 */
public class Start_6 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_6);
        // Same ad rule: no "MINE" prefix and over 10 characters.
        if (!Others.getstr("CANSHOW",Start_6.this).startsWith("MINE") &&
                Others.getstr("CANSHOW",Start_6.this).length()>10){
            StartAppAd.showAd(Start_6.this);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;

        // Back always finishes and returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Others.getstr("CANSHOW",Start_6.this).startsWith("MINE") &&
                    Others.getstr("CANSHOW",Start_6.this).length()>10){
                StartAppAd.showAd(Start_6.this);
            }
            finish();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
