package renrato.gems.coc;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Every key lives in one private preferences file named "VIDEO", so int and string keys share a
 * namespace.
 */
public class Others {
    public static void saveint(String id, int amount,Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("VIDEO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(id, amount);
        editor.apply();
        editor.commit();
    }
    public static int getint(String id,Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("VIDEO", Context.MODE_PRIVATE);
        return prefs.getInt(id, 0);
    }

    public static void savestr(String id, String s,Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("VIDEO", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(id, s);
        editor.apply();
        editor.commit();

    }
    /**
     * Returns "" when the key is absent, which the screens treat as no ads. getint returns 0
     * instead.
     */
    public static String getstr(String id,Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("VIDEO", Context.MODE_PRIVATE);
        return prefs.getString(id, "");
    }
}
