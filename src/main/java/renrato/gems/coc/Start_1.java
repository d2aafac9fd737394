package renrato.gems.coc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;

public class Start_1 extends Activity {

    /**
     * Static so Start_5 can show it as the gold line. It is lost if the process dies, and then
     * shows "null".
     */
    static String id;
    EditText nameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start_1);
        // Shows an ad on entry only when the flag lacks the "MINE" prefix and exceeds 10
        // characters.
        if (!Others.getstr("CANSHOW",Start_1.this).startsWith("MINE") &&
                Others.getstr("CANSHOW",Start_1.this).length()>10){
            StartAppAd.showAd(Start_1.this);
        }
        
        nameid=findViewById(R.id.nameid);
    }

    public void next(View v){
        // Accepts any text of three or more characters. Nothing is parsed as a number.
        if (nameid.getText().length()<=2){
            Toast.makeText(Start_1.this,"MIN Gold: 99 Max Gold: 999999999",Toast.LENGTH_LONG).show();
        }else {
            id=nameid.getText().toString();
            Intent next =new Intent(Start_1.this,Start_2.class);
            startActivity(next);
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;

        // Back always finishes this screen and returns false, after the same ad check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Others.getstr("CANSHOW",Start_1.this).startsWith("MINE") &&
                    Others.getstr("CANSHOW",Start_1.this).length()>10){
                StartAppAd.showAd(Start_1.this);
            }
            finish();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }

        return handled;
    }
}
