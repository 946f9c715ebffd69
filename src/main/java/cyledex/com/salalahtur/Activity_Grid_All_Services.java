/*
 * Shows the app's service sections in a two-column grid and lets a user start adding a service.
 * onCreate sets up the list, adapter and layout manager before Get_All_Data runs, because the
 * adapter and the network callback share the same listGrid object. Get_All_Data posts to
 * get_all_Section.php and turns the "All_Sections" array inside the first element of the response
 * into List_All_Section items. It also stores the contents of arrMenu as a string set in the
 * "Grid_All_Services" preferences. Ads loads a banner only when ads are not removed and a
 * connection exists; otherwise it empties the ad container.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Grid_All_Services extends AppCompatActivity {
    RecyclerView RecyclerView_Grid_Services;
    MainActivity mn;
    Button BTN_Add_Service;
    Recycler_ViewAdapter_Grid Recycler_ViewAdapterGrid;
    /**
     * The adapter holds this exact list instance, and the response handler clears and refills it
     * in place, so assigning a new list here later would detach it from the grid.
     */
    List<List_All_Section> listGrid;
    private SharedPreferences shared_get;
    /**
     * Copied into a set under the "All_Services" key after each successful parse.
     */
    ArrayList<String> arrMenu = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gride_all_services);

        listGrid = new ArrayList<List_All_Section>();

        BTN_Add_Service = findViewById(R.id.BTN_Add_Service);
        BTN_Add_Service.setTypeface(MainActivity.typeface);

        RecyclerView_Grid_Services = findViewById(R.id.RecyclerView_Grid_Services);

        //SpanCount for how many columns
        GridLayoutManager Manager_Grid = new GridLayoutManager(this, 2);
        RecyclerView_Grid_Services.setLayoutManager(Manager_Grid);

        // The adapter starts with the empty list and only shows data after the response handler
        // calls notifyDataSetChanged.
        Recycler_ViewAdapterGrid = new Recycler_ViewAdapter_Grid(listGrid, this);
        RecyclerView_Grid_Services.setAdapter(Recycler_ViewAdapterGrid);

        shared_get = getSharedPreferences("Grid_All_Services", Context.MODE_PRIVATE);

        BTN_Add_Service.setOnClickListener(view -> {
            // تأكد من دخوله ويوصله رسالة يبغى يدخل
            if (MainActivity.Local_User_key.length() > 3) {
                startActivity(new Intent(Activity_Grid_All_Services.this, Activity_Add_new_Services_list.class));
            }else {
                //Dialog Check LogIN
                 new ClassDialogs(this,mn).ShowDialog_LogIn();
            }
        });

        Get_All_Data();
        Ads();
    }

    private void Ads() {
        CheckInternetConnection cd = new CheckInternetConnection(getApplicationContext());
        Boolean isInternetPresent = cd.isConnectingToInternet();

        // RemoveAllAds is 0 while ads are still shown; the remove-ads purchase screen sets it to
        // 1.
        if (MainActivity.RemoveAllAds == 0 && isInternetPresent) {
            MobileAds.initialize(this);
            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        } else {
            LinearLayout ly_Ads = findViewById(R.id.Ly_Ads);
            ly_Ads.removeAllViews();
        }
    }//End Ads

    public void Get_All_Data() {
        CheckInternetConnection checkInternetConnection = new CheckInternetConnection(getApplicationContext());
        Boolean isInternetPresent = checkInternetConnection.isConnectingToInternet();

        // When offline, only a toast is shown, and the grid stays as it was with no later retry.
        if (!isInternetPresent) {
            Toast.makeText(Activity_Grid_All_Services.this,R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
        }else {
            // A new queue is built on every call and is stopped in the success handler once
            // parsing finishes.
            RequestQueue requestQueue = Volley.newRequestQueue(this);
            StringRequest requestPost = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "get_all_Section.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    JSONObject jsonObject;
                    try {
                        // Expects a shape like [{"All_Sections":[{"id":1,...}]}]. A missing key or
                        // a wrong type throws JSONException, which is only printed, so an item
                        // that fails partway through leaves the earlier items in the list without
                        // a redraw.
                        JSONArray jsonarray = new JSONArray(response);
                        jsonObject = jsonarray.getJSONObject(0);
                        // Clearing happens only after the first object has parsed, so a malformed
                        // outer response keeps the old items.
                        listGrid.clear();
                        JSONArray jsonArray = jsonObject.getJSONArray("All_Sections");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject alldata_obj = jsonArray.getJSONObject(i);
                            int id = alldata_obj.getInt("id");
                            int total_ServicesType = alldata_obj.getInt("Total_ServicesType");
                            String ServiceType = alldata_obj.getString("ServiceType").trim();
                            String Section = alldata_obj.getString("Section").trim();
                            String info = alldata_obj.getString("info").trim();
                            String info_e = alldata_obj.getString("info_e").trim();
                            String path_Icon = alldata_obj.getString("photo_icon").trim();

                            listGrid.add(new List_All_Section(id, ServiceType, Section, info, info_e,total_ServicesType, path_Icon, 1));
                        }
                        SharedPreferences.Editor editor = shared_get.edit();
                        Set<String> set = new HashSet<String>();
                        set.addAll(arrMenu);
                        editor.putStringSet("All_Services", set);
                        editor.apply();

                        // An empty "All_Sections" array still clears the list, but the adapter is
                        // told about the change only when at least one item was added.
                        if (listGrid.size() > 0)
                            Recycler_ViewAdapterGrid.notifyDataSetChanged();

                        requestQueue.stop();

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
            int socketTimeout = 0;
            // With zero retries, the request is sent only once.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            requestPost.setRetryPolicy(policy);
            requestQueue.add(requestPost);
            requestPost.setShouldCache(false);
        }// End Check Internet
    }// end fun


}//end
