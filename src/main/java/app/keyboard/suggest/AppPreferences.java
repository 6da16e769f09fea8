/*
 * Holds the default SharedPreferences for the context given to the constructor; they are fetched
 * once there and exposed through a public field.
 */
package app.keyboard.suggest;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AppPreferences {

    public SharedPreferences preferences;
    public static AppPreferences instance;


    public AppPreferences(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }


}
