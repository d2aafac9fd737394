package renrato.gems.coc;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * Launcher screen. It fetches the remote ad flag and leads into the Start_0 form flow.
 */
public class MainActivity extends Activity {

    ImageView ico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
        // Reads the flag saved by an earlier launch, since FIND runs later and off the main
        // thread. On a first launch the value is empty, so the splash is disabled.
        if (Others.getstr("CANSHOW",MainActivity.this).startsWith("MINE") ||
                Others.getstr("CANSHOW",MainActivity.this).length()==0) {
            StartAppAd.disableSplash();
        }
        // Must run before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        ico=findViewById(R.id.ico);
        // 640000 degrees over 700000 ms is about 914 degrees a second, roughly 2.5 turns. The spin
        // stops after about 11.7 minutes.
        ico.animate().rotationBy(640000).setDuration(700000).setInterpolator(new LinearInterpolator()).start();

        FIND find= new FIND();
        find.execute();
    }
    public void start_0(View v){
        Intent next =new Intent(MainActivity.this,Start_0.class);
        startActivity(next);
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled=false;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // An ad shows only when the flag lacks the "MINE" prefix and has more than 10
            // characters. A value of 1 to 10 characters keeps the splash but shows no ads.
            if (!Others.getstr("CANSHOW",MainActivity.this).startsWith("MINE") &&
                    Others.getstr("CANSHOW",MainActivity.this).length()>10) {
                StartAppAd.showAd(MainActivity.this);
            }
            finish();
        } else {
            handled=super.onKeyDown(keyCode, event);
        }

        return handled;
    }

    /**
     * Rebuilds the URL as http with host, path and query only, so any port or fragment is dropped.
     * Returns null if parsing fails.
     */
    static URI toUri(String url) {
        URL u = null;
        URI uri = null;
        try {
            u = new URL(url);
            uri = new URI("http", u.getHost(), u.getPath(), u.getQuery(), null);
        } catch (Exception e) {
        }

        return uri;
    }
    /**
     * Joins body lines without line breaks. On any failure it returns whatever was read so far,
     * often "".
     */
    public static String load(String urls) {
        String ret="";
        HttpURLConnection con = null;
        BufferedReader in = null;
        try {
            URL url = new URL(urls);
            con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("User-Agent","Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:50.0) Gecko/20100101 Firefox/50.0");
            con.setRequestProperty("Accept","text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8");
            con.setRequestProperty("Upgrade-Insecure-Requests","1");
            con.setRequestProperty("Cache-Control","max-age=0");
            con.setRequestProperty("Access-Control-Request-Method","POST");
            con.setRequestProperty("Access-Control-Request-Headers","content-type");
            con.setRequestProperty("Accept-Language","en-US,en;q=0.5");
            con.setRequestProperty("Connection","Keep-Alive");

            in = new BufferedReader(
                    new InputStreamReader(con.getInputStream(),"UTF-8"));
            String inputLine;

            while ((inputLine = in.readLine()) != null) {
                ret += inputLine;
            }

        } catch (Exception e) {
        } finally {
            try {
                if (in != null) in.close();
            } catch (Exception e) {
            }
            if (con != null) con.disconnect();
        }
        return ret;
    }

    // Fetches the ad display flag from the server and stores it under "CANSHOW"
    private class FIND extends AsyncTask<String, Void, Void> {
        @Override
        protected void onPreExecute() {
        }
        @Override
        protected Void doInBackground(String... params) {
            try {
                // A null from toUri makes toString throw. The catch absorbs it and the stored flag
                // stays unchanged.
                String url=toUri("http://ads-config.example/Apps/Hack_COC/hack_coc_v1.php").toString();
                String result=load(url).trim();
                // A failed fetch stores "". That turns off later ads and the splash on the next
                // launch.
                Others.savestr("CANSHOW",result,MainActivity.this);
                Log.d("RESULT",result);
            }catch (Exception e){}
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
        }
    }
}
