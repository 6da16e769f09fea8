package app.keyboard.suggest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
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

import com.thaiab.thailanguage.thkeyboard_typadin.R;

/**
 * Shows the privacy policy with a tappable link. It pins the screen orientation while open and
 * releases it on dismiss.
 */
public class PrivacyPolicyDialog extends DialogFragment {
    public Button positiveButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int styleId = getActivity().getApplicationInfo().theme;
        // frameless style, using the application's theme when it has one
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 2, " + styleId);
        }
        // Style 2 with Theme_Panel as the fallback. The application theme replaces it only when
        // its resource id is non-zero, since 0 means the application has no theme.
        int style = STYLE_NO_FRAME;
        int theme = android.R.style.Theme_Panel;
        if (styleId != 0) {
            theme = styleId;
        }
        setStyle(style, theme);

        // keep the current orientation while the dialog is shown
        int orientation = getResources().getConfiguration().orientation;
        Activity activity = getActivity();
        // Any orientation other than portrait, including an undefined one, locks to landscape.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
          // The button can only be fetched once the dialog exists, so this is done here rather
          // than in onCreateDialog. The cast holds only while it keeps returning an AlertDialog.
          positiveButton = ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE);
        // Replacing the view's click listener means a tap runs only this dismiss.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getResources().getString(R.string.privay));
        // The empty listener is still needed so the builder creates the positive button that onStart
        // takes over.
        builder.setPositiveButton(getActivity().getResources().getString(R.string.privacypolicy),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        LayoutInflater inflater = getActivity().getLayoutInflater();

        // Inflated without a parent because the builder attaches the view to the dialog.
        View checkBoxView = inflater.inflate(R.layout.ste_privacy_policy, null);

        TextView tv = checkBoxView.findViewById(R.id.link_tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://keyboard-privacy.example/privacy-policy.html"));
                startActivity(i);


            }
        });
        builder.setView(checkBoxView);


        return builder.create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Activity activity = getActivity();
        // Runs on every dismiss and hands orientation back to the user's setting, undoing the lock
        // set in onCreate.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

    }
}
