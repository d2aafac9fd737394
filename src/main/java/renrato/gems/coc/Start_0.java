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

public class Start_0 extends Activity {

    /**
     * Static so Start_5 can read it later. It is lost if the process dies, and Start_5 then prints
     * "null".
     */
    static String id;
    EditText nameid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_start_0);
        // Shows an ad on entry only when the flag lacks the "MINE" prefix and exceeds 10
        // characters.
        if (!Others.getstr("CANSHOW",Start_0.this).startsWith("MINE") &&
                Others.getstr("CANSHOW",Start_0.this).length()>10){
            StartAppAd.showAd(Start_0.this);
        }
        
        nameid=findViewById(R.id.nameid);
    }

    public void next(View v){
        // Accepts any text of three or more characters. Nothing is parsed as a number.
        if (nameid.getText().length()<=2){
            Toast.makeText(Start_0.this,"Please Enter Valid ID or Nick Name",Toast.LENGTH_LONG).show();
        }else {
            id=nameid.getText().toString();
            Intent next =new Intent(Start_0.this,Start_1.class);
            startActivity(next);
        }
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;

        // Back always finishes this screen and returns false, after the same ad check.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!Others.getstr("CANSHOW",Start_0.this).startsWith("MINE") &&
                    Others.getstr("CANSHOW",Start_0.this).length()>10){
                StartAppAd.showAd(Start_0.this);
            }
            finish();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }

        return handled;
    }

}
