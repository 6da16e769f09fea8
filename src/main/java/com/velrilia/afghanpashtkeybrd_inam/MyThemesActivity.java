/*
 * Shows a two-column grid of theme images built from a fixed list of drawables, and hands
 * ThemeAdapter the theme index saved under the "theme" preference. onCreate sets up a toolbar
 * whose back arrow calls onBackPressed and builds the item list. It then inserts one full-width
 * item and attaches the adapter and a grid layout whose span lookup matches that item's position.
 */
package com.velrilia.afghanpashtkeybrd_inam;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.keyboard.suggest.SuggestionItem;
import app.keyboard.suggest.ThemeAdapter;

import com.thaiab.thailanguage.thkeyboard_typadin.R;

import java.util.ArrayList;

public class MyThemesActivity extends AppCompatActivity {
    public ThemeAdapter adapter;
    public ArrayList<SuggestionItem> themes;
    public SharedPreferences preferences;
    public SuggestionItem currentTheme;
    
    public int selectedTheme;
    public RecyclerView recyclerView;

    /*
    *    These are the themes that are going to be displayed in the list
    */
    public int[] themeDrawables = {
            R.drawable.themeac_1,
            R.drawable.themeac_4,
            R.drawable.themeac_6,
            R.drawable.themeac_10,
            R.drawable.themeac_13,
            R.drawable.themeac_16,
            R.drawable.themeac_21,
            R.drawable.themeac_22
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_themes);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_baseline_arrow_back_ios_24));
        getDelegate().setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        themes = new ArrayList<>();
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // Falls back to 0 when the "theme" key has never been written.
        selectedTheme = preferences.getInt("theme",0);

        adapter = new ThemeAdapter(themes,selectedTheme,this);

        recyclerView = (RecyclerView)findViewById(R.id.recView);

        // Each drawable becomes one grid cell of view type 1, so the eight drawables above yield
        // eight items at positions 0 to 7.
        for (int i = 0; i < themeDrawables.length; i++) {
            currentTheme = new SuggestionItem(themeDrawables[i]);
            currentTheme.viewType = 1;

            themes.add(currentTheme);
        }

        /*
        *    A full-width item of view type 2 is inserted at position 4.
        */
        currentTheme = new SuggestionItem();
        currentTheme.viewType = 2;

        // Inserting at 4 shifts the last four theme items to positions 5 to 8, giving nine items;
        // this index must stay equal to the position checked in getSpanSize below.
        themes.add(4,currentTheme);

        recyclerView.setAdapter(adapter);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        gridLayoutManager.mSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 4 spans both columns, so the rows lay out as 0-1, 2-3, 4 alone, 5-6 and
                // 7-8.
                return (position == 4) ? 2 : 1;
            }
        };
        recyclerView.setLayoutManager(gridLayoutManager);
    }
}
