package com.soltador.mahalinks;

import android.app.Activity;
import android.os.Bundle;

/**
 * The About screen: the app's name and what it is for.
 */
public class AboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The test expects this layout's root to show about_text as its second child.
        setContentView(R.layout.activity_about);
    }
}
