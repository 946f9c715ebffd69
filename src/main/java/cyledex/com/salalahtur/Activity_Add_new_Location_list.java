/*
 * Shows a vertical list of location menu entries. onCreate inflates the layout, gives the two
 * header texts the typeface held statically on MainActivity, and then binds the RecyclerView to an
 * adapter built over MainActivity.listLocM with this activity as its context. The rows therefore
 * come from that shared static list rather than from anything loaded here, and the remaining
 * lifecycle overrides only pass through to the superclass.
 */
package cyledex.com.salalahtur;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Activity_Add_new_Location_list extends AppCompatActivity {

    private  RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Static, so it outlives each instance of the screen, and every onCreate replaces it with a
     * fresh adapter.
     */
    private static Recycler_ViewAdapter_List_Location_menu recyclerView_dAdapter;
    private TextView TEXT_top_Title, TEXT_top_info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_new_location_list);

        recyclerView = findViewById(R.id.RecyclerView_list);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        TEXT_top_Title = findViewById(R.id.TEXT_top_Title);
        TEXT_top_info = findViewById(R.id.TEXT_top_info);

        // The typeface is shared across screens through a static field on MainActivity.
        TEXT_top_Title.setTypeface(MainActivity.typeface);
        TEXT_top_info.setTypeface(MainActivity.typeface);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        recyclerView_dAdapter = new Recycler_ViewAdapter_List_Location_menu(MainActivity.listLocM,Activity_Add_new_Location_list.this);
        recyclerView.setAdapter(recyclerView_dAdapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Keeps the default back handling, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
