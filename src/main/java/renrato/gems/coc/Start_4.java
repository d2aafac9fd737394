package renrato.gems.coc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Reached from Start_3 and also from Start_Rate.
 */
public class Start_4 extends Activity {

    /**
     * Static so Start_5 can show it as the gems line. It is lost if the process dies, and then
     * shows "null".
     */
    static String id;
    EditText nameid;
    ImageView ico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start_4);
        // Shows an ad on entry only when the flag lacks the "MINE" prefix and exceeds 10
        // characters.
        if (!Others.getstr("CANSHOW",Start_4.this).startsWith("MINE") &&
                Others.getstr("CANSHOW",Start_4.this).length()>10){
            StartAppAd.showAd(Start_4.this);
        }
        
        nameid=findViewById(R.id.nameid);
        ico=findViewById(R.id.ico);
        // About 914 degrees a second, stopping after about 11.7 minutes.
        ico.animate().rotationBy(640000).setDuration(700000).setInterpolator(new LinearInterpolator()).start();


    }

    public void next(View v){
        // Accepts any text of three or more characters. Nothing is parsed as a number.
        if (nameid.getText().length()<=2){
            Toast.makeText(Start_4.this,"MIN Gems: 99 Max Gems: 999999999",Toast.LENGTH_LONG).show();
        }else {
            id=nameid.getText().toString();
            Intent next =new Intent(Start_4.this,Start_5.class);
            startActivity(next);
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;

        // Back always finishes this screen and returns false, after the same ad check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Others.getstr("CANSHOW",Start_4.this).startsWith("MINE") &&
                    Others.getstr("CANSHOW",Start_4.this).length()>10){
                StartAppAd.showAd(Start_4.this);
            }
            finish();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
