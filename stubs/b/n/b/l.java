// Stand-in for the support DialogFragment, on the framework's android.app.DialogFragment.
package b.n.b;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

public class l extends android.app.DialogFragment {
    /** Dialog style, applied after N. */
    public int a0_2;
    /** Dialog theme, applied after N. */
    public int b0;
    /** The dialog, once made. */
    public Dialog h0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        N(savedInstanceState);
        setStyle(a0_2, b0);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        h0 = B0(savedInstanceState);
        return h0;
    }

    @Override
    public void onStart() {
        super.onStart();
        d0();
    }

    /** onCreate hook. */
    public void N(Bundle savedInstanceState) {
    }

    /** onCreateDialog hook. */
    public Dialog B0(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    /** onStart hook, run after the dialog is shown. */
    public void d0() {
    }

    /** getActivity(). */
    public final Activity g() {
        return getActivity();
    }

    /** getResources(). */
    public final Resources y() {
        return getResources();
    }

    /** startActivity(intent). */
    public final void y0(Intent intent) {
        startActivity(intent);
    }
}
