// Stand-in for AppCompat's Toolbar: the framework Toolbar under the AndroidX name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * AppCompat's Toolbar is its own ViewGroup, not the framework one.
 */
public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
