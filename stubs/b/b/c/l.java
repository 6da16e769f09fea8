// Stand-in for AppCompat's AppCompatActivity: the screens' base activity, on the framework Activity.
package b.b.c;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class l extends Activity {
    /** Delegate: sets a toolbar as the action bar. */
    public class Delegate {
        public void y(Toolbar toolbar) {
            setActionBar(toolbar);
        }

        public void G(Toolbar toolbar) {
            setActionBar(toolbar);
        }
    }

    /** Action bar wrapper. */
    public class SupportActionBar {
        /** Shows the up arrow. */
        public void o(boolean showUp) {
            ActionBar bar = getActionBar();
            if (bar != null) {
                bar.setDisplayHomeAsUpEnabled(showUp);
            }
        }
    }

    public Delegate B() {
        return new Delegate();
    }

    public SupportActionBar C() {
        return new SupportActionBar();
    }

    /** Sets the toolbar as the action bar. */
    public void G(Toolbar toolbar) {
        B().G(toolbar);
    }
}
