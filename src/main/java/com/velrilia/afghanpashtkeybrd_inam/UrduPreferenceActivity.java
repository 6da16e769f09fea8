/*
 * Settings screen. onCreate replaces the window's content area with a fragment that inflates the
 * keyboard's preference hierarchy from bc_urdu_preferences. It also fetches the default
 * SharedPreferences, which is where the framework stores values from that fragment.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.View;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

public class UrduPreferenceActivity extends PreferenceActivity implements View.OnClickListener {

    public SharedPreferences mPref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Using replace on android.R.id.content makes the fragment fill the whole activity, with
        // no layout file needed.
        getFragmentManager().beginTransaction()
                .replace(android.R.id.content, new UrduPreferencesFragment()).commit();

        mPref = PreferenceManager.getDefaultSharedPreferences(this);
        mPref.edit();
    }

    /**
     * Declared public static with no constructor arguments, which lets the framework recreate the
     * fragment, for example after a configuration change.
     */
    @SuppressLint("validFragment")
    public static class UrduPreferencesFragment extends PreferenceFragment {
        @SuppressLint("NewApi")
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.bc_urdu_preferences);
        }
    }

    @Override
    public void onClick(View v) {

    }
}
