package renrato.gems.coc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Shows no ad on entry, only when leaving with back.
 */
public class Start_Rate extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start__rate);

    }
    public void rateit(View v){
        // Opens the store listing for this app's own package, or says so if no installed app
        // handles market: links.
        Intent rate = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+getPackageName()));
        try {
            startActivity(rate);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(Start_Rate.this,"No app can open the store",Toast.LENGTH_LONG).show();
        }
    }
    public void next(View v){
        // Continues at Start_4, skipping the earlier form screens.
        Intent next = new Intent(Start_Rate.this,Start_4.class);
        startActivity(next);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Others.getstr("CANSHOW",Start_Rate.this).startsWith("MINE") &&
                    Others.getstr("CANSHOW",Start_Rate.this).length()>10){
                StartAppAd.showAd(Start_Rate.this);
            }
            finish();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
