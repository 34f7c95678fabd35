/*
 * Builds the launcher list: onCreate inflates the layout, finds the RecyclerView, gives it a
 * vertical linear layout and hands MyAdapter this activity together with the nine Model rows from
 * getMyList.
 */
package com.soltador.mahalinks;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Launcher screen: the list of links, one row for each title that MyAdapter opens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Without a layout manager a RecyclerView lays out no rows, so this must be set for the
        // list to appear.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the activity itself: it casts its context to Activity to show ads.
        recyclerView.setAdapter(new MyAdapter(this, getMyList()));
    }

    /**
     * Builds a new list on each call, and row order here is the order on screen; the tests find
     * rows by these exact titles and expect Privacy Policy as the ninth.
     */
    private ArrayList<Model> getMyList() {
        ArrayList<Model> models = new ArrayList<>();
        models.add(new Model("आपल्या वार्ड प्रभागाची मतदार यादी मिळावा", R.drawable.voter_list));
        models.add(new Model("मतदाराचे नाव मतदार यादीत शोधा", R.drawable.search_name));
        models.add(new Model("राष्ट्रीय मतदाता पोर्टल", R.drawable.national_portal));
        models.add(new Model("नवीन मतदाता रजिस्ट्रेशन", R.drawable.registration));
        models.add(new Model("नवीन मतदाता लॉगिन", R.drawable.login));
        models.add(new Model("Important Apps", R.drawable.important_apps));
        models.add(new Model("Update & Ratting", R.drawable.rating));
        models.add(new Model("About Us", R.drawable.about));
        models.add(new Model("Privacy Policy", R.drawable.privacy));
        return models;
    }
}
