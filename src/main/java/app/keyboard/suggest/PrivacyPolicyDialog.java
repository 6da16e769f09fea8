package app.keyboard.suggest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import b.n.b.c0;
import b.n.b.l;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

/**
 * Shows the privacy policy with a tappable link. It pins the screen orientation while open and
 * releases it on dismiss.
 */
public class PrivacyPolicyDialog extends l {
    public Button positiveButton;

    @Override
    public void N(Bundle savedInstanceState) {
        super.N(savedInstanceState);
        int styleId = g().getApplicationInfo().theme;
        // frameless style, using the application's theme when it has one
        if (c0.N(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 2, " + styleId);
        }
        // Style 2 with Theme_Panel as the fallback. The application theme replaces it only when
        // its resource id is non-zero, since 0 means the application has no theme.
        a0_2 = 2;
        b0 = android.R.style.Theme_Panel;
        if (styleId != 0) {
            b0 = styleId;
        }

        // keep the current orientation while the dialog is shown
        int orientation = y().getConfiguration().orientation;
        Activity activity = g();
        // Any orientation other than portrait, including an undefined one, locks to landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    @Override
    public void d0() {
        super.d0();
          // The button can only be fetched once the dialog exists, so this is done here rather
          // than in B0. The cast holds only while B0 keeps returning an AlertDialog.
          positiveButton = ((AlertDialog) h0).getButton(AlertDialog.BUTTON_POSITIVE);
        // Replacing the view's click listener means a tap runs only this dismiss.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                h0.dismiss();
            }
        });
    }

    @Override
    public Dialog B0(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(g());

        builder.setTitle(y().getString(R.string.privay));
        // The empty listener is still needed so the builder creates the positive button that d0
        // takes over.
        builder.setPositiveButton(g().getResources().getString(R.string.privacypolicy),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        LayoutInflater inflater = g().getLayoutInflater();

        // Inflated without a parent because the builder attaches the view to the dialog.
        View checkBoxView = inflater.inflate(R.layout.ste_privacy_policy, null);

        TextView tv = checkBoxView.findViewById(R.id.link_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://keyboard-privacy.example/privacy-policy.html"));
                y0(i);


            }
        });
        builder.setView(checkBoxView);


        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Activity activity = g();
        // Runs on every dismiss and hands orientation back to the user's setting, undoing the lock
        // set in N.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

    }
}
