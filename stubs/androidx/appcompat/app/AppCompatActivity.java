// Stand-in for AppCompat's AppCompatActivity: the screens' base activity, on the framework Activity.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    /** Delegate: sets a toolbar as the action bar. */
    public class Delegate {
        public void setSupportActionBar(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    /** Action bar wrapper. */
    public class SupportActionBar {
        public void setDisplayHomeAsUpEnabled(boolean showUp) {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(showUp);
            }
        }
    }

    public Delegate getDelegate() {
        return new Delegate();
    }

    /**
     * Never null here, whereas AppCompat returns null when no action bar is set.
     */
    public SupportActionBar getSupportActionBar() {
        return new SupportActionBar();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().setSupportActionBar(toolbar);
    }
}
