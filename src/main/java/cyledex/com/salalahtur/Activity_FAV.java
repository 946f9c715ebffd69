/*
 * Reads the saved favourite Key_IDs from DB_Sqlite_Favorite, joins them into one string and posts
 * it to get_Favorites.php. Each object of the reply's All_Favorites array becomes a
 * List_item_Services row for Recycler_ViewAdapter_Fav. TEXT_FAV carries the no-favourites message,
 * and the progress view is removed once there is nothing more to wait for. The list, adapter,
 * database helper and TEXT_FAV are static fields assigned in onCreate, so the static DeleteRow
 * works only after an instance has been created. Ads are loaded, or their container emptied, once
 * at start-up.
 */
package cyledex.com.salalahtur;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the places and services saved as favourites. The database holds only their Key_IDs, so
 * the rows are fetched from the server.
 */
public class Activity_FAV extends AppCompatActivity {

    /**
     * ly_progress sits inside ly_Main_progress_Bottom and is taken out of it once loading ends, or
     * at once when there is nothing to load.
     */
    private LinearLayout ly_Main_progress_Bottom, ly_progress;
    /**
     * Static, so DeleteRow() acts on the list, adapter and database of the current instance.
     */
    private static TextView TEXT_FAV;
    private static DB_Sqlite_Favorite db;
    private static Recycler_ViewAdapter_Fav recyclerView_dAdapter;
    private static List<List_item_Services> mList;

    private RecyclerView RecyclerView_FAV;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        // progress LL
        ly_Main_progress_Bottom = findViewById(R.id.ly_Main_progress_Bottom);
        ly_progress = findViewById(R.id.ly_progress);

        TEXT_FAV = findViewById(R.id.TEXT_FAV);
        TEXT_FAV.setTypeface(MainActivity.typeface);
        // The no-favourites text starts hidden. It shows only when the database or the reply has
        // no rows, or when the last row is deleted.
        TEXT_FAV.setText(getResources().getString(R.string.No_Favorites));
        TEXT_FAV.setVisibility(View.GONE);

        // Created on each onCreate and stored in the static field, replacing any helper an earlier
        // instance left there.
        db = new DB_Sqlite_Favorite(this);

        RecyclerView_FAV = findViewById(R.id.RecyclerView_FAV);
        RecyclerView_FAV.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        RecyclerView_FAV.setLayoutManager(mLayoutManager);

        // The response handler fills this list in place and DeleteRow shrinks it. Both then call
        // notifyDataSetChanged on the adapter that was built with it.
        mList = new ArrayList<>();
        recyclerView_dAdapter = new Recycler_ViewAdapter_Fav(mList, this, this);
        RecyclerView_FAV.setAdapter(recyclerView_dAdapter);

        Get_All_Data();

        Ads();
    }

    private void Ads() {
        Boolean Check_INTERNET = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // Ads load only when MainActivity.RemoveAllAds is 0 and a network is connected. Otherwise
        // the ad container is emptied so it keeps no space.
        if (MainActivity.RemoveAllAds == 0 && Check_INTERNET) {
            MobileAds.initialize(this);
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } else {
            LinearLayout ly_Ads = findViewById(R.id.Ly_Ads);
            ly_Ads.removeAllViews();
        }
    }

    public void Get_All_Data() {
        // Key_IDs of the saved favourites, sent comma-separated.
        ArrayList<List_item_FAV> db_list = db.get_db_List();
        // With no saved favourites no request is made: the empty text shows and the progress view
        // is removed at once.
        if (db_list.size() == 0) {
            TEXT_FAV.setVisibility(View.VISIBLE);
            ly_Main_progress_Bottom.removeView(ly_progress);
            return;
        }
        // Joins the keys without a trailing comma; for example, saved keys k1, k2 and k3 give
        // 'k1,k2,k3'.
        StringBuilder Key_IDs = new StringBuilder();
        for (List_item_FAV item : db_list) {
            if (Key_IDs.length() > 0)
                Key_IDs.append(",");
            Key_IDs.append(item.getKey_ID());
        }
        final String Key_ID = Key_IDs.toString();

        Boolean Check_INTERNET = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // When offline, only a toast is shown, and the list stays empty.
        if (!Check_INTERNET) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            final RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "get_Favorites.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The reply must be a JSON array whose first object holds
                                // All_Favorites, with one object per favourite.
                                JSONArray arr = new JSONArray(response);
                                JSONObject jsonObj = arr.getJSONObject(0);

                                // Cleared before refilling, so a repeated Get_All_Data call does
                                // not duplicate rows.
                                mList.clear();
                                JSONArray All_Favorites = jsonObj.getJSONArray("All_Favorites");
                                for (int u = 0; u < All_Favorites.length(); u++) {
                                    JSONObject JsonObj_Fav = All_Favorites.getJSONObject(u);

                                    List_item_Services mListItem = new List_item_Services();
                                    mListItem.setId(JsonObj_Fav.getString("id").trim());
                                    mListItem.setKey_ID(JsonObj_Fav.getString("Key_ID").trim());
                                    mListItem.setUser_key(JsonObj_Fav.getString("User_key").trim());
                                    mListItem.setUser_Name(JsonObj_Fav.getString("UserName").trim());
                                    mListItem.setTitle(JsonObj_Fav.getString("Title").trim());
                                    mListItem.setText(JsonObj_Fav.getString("text").trim());
                                    mListItem.setLoc(JsonObj_Fav.getString("loc").trim());
                                    mListItem.setPhoto1(JsonObj_Fav.getString("photo1").trim());
                                    mListItem.setLocORServ(JsonObj_Fav.getString("LocORServ").trim());
                                    // comments, likes and total_show must be numbers. A missing
                                    // key or a non-numeric value throws JSONException, which is
                                    // caught below and only logged.
                                    mListItem.setComments(JsonObj_Fav.getInt("comments"));
                                    mListItem.setLikes(JsonObj_Fav.getInt("likes"));
                                    mListItem.setTotal_show(JsonObj_Fav.getInt("total_show"));
                                    // Every fetched row gets view type 1.
                                    mListItem.setViewType(1);
                                    mList.add(mListItem);
                                }
                                recyclerView_dAdapter.notifyDataSetChanged();
                                // The reply may hold fewer rows than were asked for, even none, so
                                // emptiness is judged on mList rather than on the database list.
                                TEXT_FAV.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                                // isShown is false once ly_progress has left the layout, so a
                                // later reload does not try to remove it again.
                                if (ly_progress.isShown())
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                queue.stop();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // All keys travel in one POST field, Key_ID, as the comma-joined string.
                    params.put("Key_ID", Key_ID);
                    return params;
                }
            };
            // Zero retries, so the request is sent once.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            // Stop Volley pulling response from Cache
            postRequest.setShouldCache(false);
        }
    }

    /**
     * Removes the favourite from the database and its row from the list of the most recently
     * created instance. position must be a valid index in mList.
     */
    public static void DeleteRow(String Key_ID, int position) {
        // The database row goes first, then the list entry, then the adapter refreshes in full.
        // For example, with three rows DeleteRow(key, 1) removes the middle one, and once the last
        // row is gone the empty text shows.
        db.Delete(Key_ID);
        mList.remove(position);
        recyclerView_dAdapter.notifyDataSetChanged();
        if (mList.size() == 0)
            TEXT_FAV.setVisibility(View.VISIBLE);
    }
}
