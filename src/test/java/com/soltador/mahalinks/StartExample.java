package com.soltador.mahalinks;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start example (not part of the default test pass): launches MainActivity under Robolectric
 * and prints the rows that its screen shows. Run: mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() {
        // Unlike MainActivityTest it never runs the main looper, so tasks posted during setup have
        // not run when the rows print.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        System.out.println(activity.getString(R.string.app_name) + " shows " + list.getChildCount() + " rows:");
        // Only laid-out rows are children; numbering starts at 1.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.modelTitle);
            System.out.println((i + 1) + ". " + title.getText());
        }
    }
}
