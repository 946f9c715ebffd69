/*
 * Shows a vertical list of service sections. onCreate inflates the layout, sets the typeface kept
 * statically on MainActivity on both header texts, and binds the RecyclerView to an adapter over
 * MainActivity.listAll_Section with this activity as its context. It has the same structure as the
 * location list screen and differs only in its layout, list and adapter class, and the other
 * lifecycle overrides just call the superclass.
 */
package cyledex.com.salalahtur;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class Activity_Add_new_Services_list extends AppCompatActivity {

    private  RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Static, so each new onCreate replaces the adapter left by any earlier instance.
     */
    private static Recycler_ViewAdapter_ListServices_menu recyclerView_dAdapter;
    private TextView TEXT_top_Title, TEXT_top_info;
    public static Activity fa;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add_new_services_list);

        recyclerView = findViewById(R.id.RecyclerView_list);
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        recyclerView.setHasFixedSize(true);

        TEXT_top_Title = findViewById(R.id.TEXT_top_Title);
        TEXT_top_info = findViewById(R.id.TEXT_top_info);

        TEXT_top_Title.setTypeface(MainActivity.typeface);
        TEXT_top_info.setTypeface(MainActivity.typeface);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        // Rows are laid out top to bottom by this LinearLayoutManager, and a RecyclerView shows no
        // items until a layout manager is set.
        recyclerView.setLayoutManager(mLayoutManager);

        // specify an adapter
        recyclerView_dAdapter = new Recycler_ViewAdapter_ListServices_menu(MainActivity.listAll_Section,Activity_Add_new_Services_list.this);
        // Rows come from the shared static MainActivity.listAll_Section, which is passed in
        // together with this activity.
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

    @Override
    public void onBackPressed() {
        // Keeps the default back handling, which finishes this activity.
        super.onBackPressed();
    }
}
