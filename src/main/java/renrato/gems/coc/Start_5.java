package renrato.gems.coc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

/**
 * Summary screen. It shows the values from Start_0 to Start_4 and requires the radio button before
 * moving on.
 */
public class Start_5 extends Activity {

    TextView info;
    RadioButton radio;
    ImageView ico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start_5);
        // Shows an ad on entry only when the flag lacks the "MINE" prefix and exceeds 10
        // characters.
        if (!Others.getstr("CANSHOW",Start_5.this).startsWith("MINE") &&
                Others.getstr("CANSHOW",Start_5.this).length()>10){
            StartAppAd.showAd(Start_5.this);
        }

        info=findViewById(R.id.info);
        radio=findViewById(R.id.radio);

        ico=findViewById(R.id.ico);
        ico.animate().rotationBy(640000).setDuration(700000).setInterpolator(new LinearInterpolator()).start();

        // Reads the static fields of the earlier screens. Any field never set, or lost with the
        // process, shows as "null".
        info.setText("COC ID : "+ Start_0.id+"\n"+"Gold : "+Start_1.id+"\n"+"Elixer : "+
                Start_2.id+"\n"+"Dark Elixer : "+Start_3.id+"\n"+"GEMS : "+Start_4.id+"\n");

    }

    public void next(View v){
        // Tapping a checked RadioButton does not uncheck it, so once checked this passes for the
        // rest of the screen's life.
        if (radio.isChecked()==false){
            Toast.makeText(Start_5.this,"Please Accept otherwise it will not start...",Toast.LENGTH_LONG).show();
        }else {

            Intent next =new Intent(Start_5.this,Start_6.class);
            startActivity(next);
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;

        // Back always finishes this screen and returns false, after the same ad check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Others.getstr("CANSHOW",Start_5.this).startsWith("MINE") &&
                    Others.getstr("CANSHOW",Start_5.this).length()>10){
                StartAppAd.showAd(Start_5.this);
            }
            finish();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
