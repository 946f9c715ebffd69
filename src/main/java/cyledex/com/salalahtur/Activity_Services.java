/*
 * Lists services of one type fetched from the server, and lets the user search them, open the add
 * form or watch rewarded ads. onCreate binds mList to the RecyclerView adapter and calls
 * Get_All_Data, which calls Go. Go posts MainActivity.AS_ServiceType and Search_Word, and its
 * response handler refills mList from the Gold, Silver, Bronze and plain arrays in that order,
 * using GetKM for each row's distance. A submitted search sets Search_Word and reloads, and the
 * lifecycle callbacks reset it. ShowAds keeps a tap counter in MainActivity.shared_get that
 * decides when a loaded rewarded ad is shown.
 */
package cyledex.com.salalahtur;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the SearchView's listener in onCreateOptionsMenu, so search submits arrive in
 * onQueryTextSubmit.
 */
public class  Activity_Services extends AppCompatActivity implements  SearchView.OnQueryTextListener {

    private RecyclerView recyclerView;
    /**
     * Static, like mList: each onCreate replaces both, and the response handler in Go writes to
     * whichever list and adapter they hold when it runs.
     */
    private static Recycler_ViewAdapter_Services recyclerView_dAdapter ;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The same list object is handed to the adapter, so clearing it, adding to it and then calling
     * notifyDataSetChanged is how the screen updates.
     */
    private static List<List_item_Services> mList;

    private ArrayList<List_item_Services> mList_Get_Data_For_Sort = new ArrayList<>();
    /**
     * Sent as the SearchWord parameter on every load; an empty value is sent when no search is
     * active.
     */
    private String Search_Word = "";

    MainActivity mn;
    /**
     * Last connectivity result, set by Ads and again by each Go call, and read by
     * onQueryTextSubmit before it reloads.
     */
    Boolean Check_INTERNET ;

    private CollapsingToolbarLayout collapsingToolbarLayout;

    private DB_Sqlite_Favorite db = new DB_Sqlite_Favorite(this);
    private LinearLayout   ly_progress ,ly_Main_progress_Bottom ;
    /**
     * Filled later by loadRewardedVideoAd's callback; it is null until a load succeeds, or after a
     * load fails, and ShowAds then skips showing.
     */
    private RewardedAd mRewardedAd;

    /**
     * Tap counter, read from and written back to the Show_Rewarded_AdsCount preference.
     */
    int ShowAds = 0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);

        Toolbar toolbar = findViewById(R.id.toolbar_Section);
        setSupportActionBar(toolbar);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        // Both title states use the shared typeface held by MainActivity.
        collapsingToolbarLayout.setCollapsedTitleTypeface(MainActivity.typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(MainActivity.typeface);

        ly_Main_progress_Bottom = findViewById(R.id.ly_Main_progress_Bottom);
        ly_progress = findViewById(R.id.ly_progress);

        // Without a title from MainActivity the layout keeps its own default title.
        if (MainActivity.AS_Title != null){
            collapsingToolbarLayout.setTitle(MainActivity.AS_Title);
        }

        Search_Word ="";

        recyclerView = findViewById(R.id.s_RecyclerView);
        // Tells the RecyclerView that its own size does not change with the adapter's contents, so
        // row changes do not re-measure it.
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        mList = new ArrayList<>();
        // The adapter renders this exact mList instance, which Go later clears and refills.
        recyclerView_dAdapter = new Recycler_ViewAdapter_Services(mList, this);
        recyclerView.setAdapter(recyclerView_dAdapter);


        findViewById(R.id.BTN_Add_Service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every tap counts toward the rewarded-ad threshold, whether or not the user is
                // logged in.
                ShowAds();

                    // A user key longer than one character counts as logged in; otherwise the
                    // login dialog is shown instead of the add form.
                    if (MainActivity.Local_User_key.length() > 1) {
                        startActivity(new Intent(Activity_Services.this, Add_New_Services.class));
                    } else {
                        new ClassDialogs(Activity_Services.this, mn).ShowDialog_LogIn();
                    }

            }
        });

        // Data is requested before Ads runs; Go does its own connectivity check, so it does not
        // depend on the value Ads sets.
        Get_All_Data();
        Ads();
    }

    /**
     * Loads the banner and the first rewarded ad only when ads are enabled and the device is
     * online. Otherwise the ad container's children are removed, so no banner view is left in it.
     */
    private void Ads(){
        CheckInternetConnection cd = new CheckInternetConnection(getApplicationContext());
        // This also sets the field that onQueryTextSubmit reads.
        Check_INTERNET = cd.isConnectingToInternet();

        if(MainActivity.RemoveAllAds == 0 && Check_INTERNET ) {
            MobileAds.initialize(this);
            AdView mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_1));
        }else {
            LinearLayout Ly_Ads = findViewById(R.id.Ly_Ads);
            Ly_Ads.removeAllViews();
        }
    }

    /**
     * Counts taps on the add button and shows the rewarded ad once the stored count has reached 5.
     * Example: with a stored 5 and an ad loaded, the ad is shown, the count resets to 0, and 1 is
     * saved after the increment. Starting from 0, the sixth tap is the first that can show an ad.
     * Nothing is counted or saved while MainActivity.RemoveAllAds is nonzero.
     */
    public void ShowAds(){
        if(MainActivity.RemoveAllAds == 0) {
            ShowAds = MainActivity.shared_get.getInt("Show_Rewarded_AdsCount", 0);
            if (ShowAds >= 5) {
                // When no ad is loaded the count keeps rising past 5, so each later tap tries
                // again until an ad is ready.
                if (mRewardedAd != null) {
                    mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(RewardItem rewardItem) {
                            Log.d("TAG", "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();

                            // After a reward is earned, the next rewarded ad is requested with the
                            // second ad unit id.
                            loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_2));
                        }
                    });
                    // Reset before the increment below, so the count saved after a shown ad is 1.
                    ShowAds = 0;
                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                }
            }
            ShowAds = ShowAds + 1;

            //save data==============================
            SharedPreferences.Editor editor = MainActivity.shared_get.edit();
            // Saved with apply, so the count survives leaving the screen and carries over to the
            // next visit.
            editor.putInt("Show_Rewarded_AdsCount", ShowAds);
            editor.apply();
            //======================================
        }
    }

    /**
     * Requests a rewarded ad for the given ad unit id. The callback runs later and sets
     * mRewardedAd to the result, or to null on failure, so ShowAds sees a new ad only after this
     * completes.
     */
    private void loadRewardedVideoAd(String Ids) {
        RewardedAd.load(this, Ids,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }
                });
    }



    @Override
    protected void onResume(){
        super.onResume();
        // The list reloads only when Add_New_Services.UpDateOrNew holds "UPDate". The value is
        // then cleared to an empty string, whatever it held.
        if (Add_New_Services.UpDateOrNew == "UPDate") {
            Get_All_Data();
        }
        Add_New_Services.UpDateOrNew = "";
    }

    @Override
    protected void onStart(){
        super.onStart();
        // Resets the search each time the screen becomes visible. onStart runs before onResume, so
        // a reload started in onResume is unfiltered.
        Search_Word = "";
    }

    @Override
    protected void onStop(){
        super.onStop();
        // Cleared when the screen is no longer visible, so a search does not carry over; the
        // toolbar title set by a search is not reset here.
        Search_Word = "";
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Search_Word = "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_page, menu);
        MenuItem searchItem = menu.findItem(R.id.menu_searchable);
        // The search item in menu_page must have an androidx SearchView as its action view, or the
        // cast or the next call fails.
        SearchView searchView = (SearchView)MenuItemCompat.getActionView(searchItem);
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The length check runs on the raw query, so "ab" is accepted and "a" is rejected, while "
        // a" passes and is then trimmed to "a".
        if (query.length() > 1){

            Search_Word = query.trim();
            collapsingToolbarLayout.setTitle(Search_Word);
            // Uses the last stored connectivity result; Go checks again before it sends anything.
            if (Check_INTERNET) {
                Get_All_Data();
            } else {
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, getString(R.string.Short_data), Toast.LENGTH_SHORT).show();
        }


        // False lets the SearchView carry out its default submit action after the reload has
        // started.
        return false;
    }


    /**
     * mList is cleared and refilled in Go's response handler, so overlapping loads do not
     * duplicate rows.
     */
    public void Get_All_Data() {
        mList_Get_Data_For_Sort.clear();
        Go();
    }

    /**
     * Sends one POST to the services endpoint and rebuilds mList from the reply. When offline it
     * only shows a toast and leaves the current list unchanged.
     */
    public void Go() {
        CheckInternetConnection cd = new CheckInternetConnection(getApplicationContext());
        Check_INTERNET = cd.isConnectingToInternet();

        if (!Check_INTERNET) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {

            // Each call makes its own queue. The queue is stopped after a response has been
            // parsed, or has failed.
            final RequestQueue requestQueue = Volley.newRequestQueue(Activity_Services.this);
            final String url = MainActivity.mSite_link + "get_Services.php";

            final StringRequest stringRequest = new StringRequest(
                    Request.Method.POST,
                    url,

                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // The reply must be a JSON array whose first element holds the
                                // four service arrays. Any other shape throws JSONException and
                                // goes to the catch below.
                                JSONArray jsonArray = new JSONArray(response);


                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                // Cleared only after the reply has parsed as an array with a first
                                // object, so a reply that fails before this point leaves the old
                                // rows in place.
                                mList.clear();


                                //----------- -----------------------------------------------SERVICES---------------------
                                JSONArray jsonArray_Gold         = jsonObject.getJSONArray("All_Service_Gold");
                                Log.d("tst=======>","jsonArray_Service_Gold" );
                                // Gold rows are added first. The Silver, Bronze and plain loops
                                // below repeat the same mapping, so the list order is Gold,
                                // Silver, Bronze, then the rest, each in the order the server
                                // sent.
                                for (int i = 0; i < jsonArray_Gold.length(); i++) {
                                    JSONObject json_Data = jsonArray_Gold.getJSONObject(i);

                                    // getString and getInt throw JSONException for a missing key,
                                    // which abandons the rest of the reply at that row. Rows added
                                    // before it stay in mList, and notifyDataSetChanged is not
                                    // called.
                                    String Key_id =           json_Data.getString("id").trim();
                                    String Key_ID =           json_Data.getString("Key_ID").trim();
                                    String User_key =         json_Data.getString("User_key").trim();
                                    String UserName =         json_Data.getString("UserName").trim();
                                    String ServiceType =      json_Data.getString("ServiceType").trim();
                                    String Title =            json_Data.getString("Title").trim();
                                    String Tel =              json_Data.getString("tel").trim();
                                    String Tel2 =             json_Data.getString("tel2").trim();
                                    String txt_1 =            json_Data.getString("text").trim();
                                    String Loc_1 =            json_Data.getString("loc").trim();
                                    String Img_1 =            json_Data.getString("photo1").trim();
                                    String PayType =          json_Data.getString("PayType").trim();

                                    // getInt also accepts a number sent as a numeric string, such
                                    // as "12".
                                    int comments =        json_Data.getInt("comments");
                                    int likes =           json_Data.getInt("likes");
                                    int Total_show =      json_Data.getInt("total_show");


                                    StringBuilder FullString = new StringBuilder();

                                    // The title is prepended only to short texts: the text "Taxi"
                                    // (4 characters) gives "Title\nTaxi". A 25-character text
                                    // instead starts with a newline, which the trim on setText
                                    // removes.
                                    if (txt_1.length()<20){FullString.append(Title);}

                                    FullString.append("\n"+txt_1);

                                    // Numbers of 6 characters or fewer are left out of the
                                    // combined text, so "12345" is skipped and "24123456" is
                                    // appended.
                                    if (Tel.length() > 6) {FullString.append("\n"+Tel);}
                                    if (Tel2.length() > 6){FullString.append("\n"+Tel2);}

                                    //-------------------------------------------------------------
                                    //--------------ستتم تعبئة البيانات هنا داخل لستة---------------


                                    List_item_Services GetData = new List_item_Services();

                                    GetData.setId(Key_id );
                                    GetData.setKey_ID(Key_ID);
                                    GetData.setUser_key(User_key);
                                    GetData.setUser_Name(UserName);
                                    GetData.setServiceType(ServiceType);
                                    GetData.setTitle(Title);
                                    GetData.setTel(Tel);
                                    GetData.setTel2(Tel2);
                                    // Trimmed so that a leading newline left by an omitted title
                                    // does not show.
                                    GetData.setText(FullString.toString().trim());
                                    // Info keeps the text alone, without the title or phone
                                    // numbers.
                                    GetData.setInfo(txt_1);

                                    GetData.setLoc(Loc_1);

                                    // Spaces are removed, so "23.5, 58.25" is checked and measured
                                    // as "23.5,58.25"; Loc keeps the raw value.
                                    String RePlace_loc = Loc_1.replace(" ", "");
                                    Double Calculation_KM = 0.0;

                                    String GetResultString;
                                    // A location counts as present when it has more than 10
                                    // characters once spaces are removed and is in the
                                    // MainActivity.GPS_Form, for example "23.5,58.25". Other
                                    // values get the no-GPS label. Their sort distance is
                                    // measured to 0.0,0.0.
                                    if (RePlace_loc.length() > 10 && RePlace_loc.matches(MainActivity.GPS_Form)) {
                                        // GetKM is called twice with the same input, giving
                                        // matching values for the sort field and the label, for
                                        // example 12.3 and "12.3 KM".
                                        GetData.setDis_KM_Sort(GetKM(RePlace_loc));
                                        GetResultString = GetKM(RePlace_loc) + " KM";
                                        GetData.setDis_KM(GetResultString);

                                    } else {
                                        // The sort value is a computed distance from the user to
                                        // 0.0,0.0 rather than zero, so these rows still get a
                                        // numeric sort key.
                                        GetData.setDis_KM_Sort(GetKM("0.0,0.0"));
                                        GetResultString = getString(R.string.NOGPS_From_User);
                                        GetData.setDis_KM(GetResultString);

                                    }

                                    GetData.setPhoto1(Img_1);

                                    GetData.setComments(comments);
                                    GetData.setLikes(likes);
                                    GetData.setTotal_show(Total_show);
                                    GetData.setDis_KM(GetResultString);
                                    GetData.setPayType(PayType);
                                    // Each row of each tier gets view type 1.
                                    GetData.setViewType(1);

                                    mList.add(GetData);

                                }


                                JSONArray jsonArray_Silver       = jsonObject.getJSONArray("All_Service_Silver");
                                Log.d("tst=======>","jsonArray_Service_Silver" );
                                // Silver rows, mapped the same way as the Gold rows above and
                                // added after them.
                                for (int i = 0; i < jsonArray_Silver.length(); i++) {
                                    JSONObject json_Data = jsonArray_Silver.getJSONObject(i);

                                    String Key_id =           json_Data.getString("id").trim();
                                    String Key_ID =           json_Data.getString("Key_ID").trim();
                                    String User_key =         json_Data.getString("User_key").trim();
                                    String UserName =         json_Data.getString("UserName").trim();
                                    String ServiceType =      json_Data.getString("ServiceType").trim();
                                    String Title =            json_Data.getString("Title").trim();
                                    String Tel =              json_Data.getString("tel").trim();
                                    String Tel2 =             json_Data.getString("tel2").trim();
                                    String txt_1 =            json_Data.getString("text").trim();
                                    String Loc_1 =            json_Data.getString("loc").trim();
                                    String Img_1 =            json_Data.getString("photo1").trim();
                                    String PayType =          json_Data.getString("PayType").trim();


                                    int comments =        json_Data.getInt("comments");
                                    int likes =           json_Data.getInt("likes");
                                    int Total_show =      json_Data.getInt("total_show");


                                    StringBuilder FullString = new StringBuilder();

                                    if (txt_1.length()<20){FullString.append(Title);}

                                    FullString.append("\n"+txt_1);

                                    if (Tel.length() > 6) {FullString.append("\n"+Tel);}
                                    if (Tel2.length() > 6){FullString.append("\n"+Tel2);}

                                    //-------------------------------------------------------------
                                    //--------------ستتم تعبئة البيانات هنا داخل لستة---------------


                                    List_item_Services GetData = new List_item_Services();

                                    GetData.setId(Key_id );
                                    GetData.setKey_ID(Key_ID);
                                    GetData.setUser_key(User_key);
                                    GetData.setUser_Name(UserName);
                                    GetData.setServiceType(ServiceType);
                                    GetData.setTitle(Title);
                                    GetData.setTel(Tel);
                                    GetData.setTel2(Tel2);
                                    GetData.setText(FullString.toString().trim());
                                    GetData.setInfo(txt_1);

                                    GetData.setLoc(Loc_1);

                                    String RePlace_loc = Loc_1.replace(" ", "");
                                    Double Calculation_KM = 0.0;

                                    String GetResultString;
                                    if (RePlace_loc.length() > 10 && RePlace_loc.matches(MainActivity.GPS_Form)) {
                                        GetData.setDis_KM_Sort(GetKM(RePlace_loc));
                                        GetResultString = GetKM(RePlace_loc) + " KM";
                                        GetData.setDis_KM(GetResultString);

                                    } else {
                                        GetData.setDis_KM_Sort(GetKM("0.0,0.0"));
                                        GetResultString = getString(R.string.NOGPS_From_User);
                                        GetData.setDis_KM(GetResultString);

                                    }

                                    GetData.setPhoto1(Img_1);

                                    GetData.setComments(comments);
                                    GetData.setLikes(likes);
                                    GetData.setTotal_show(Total_show);
                                    GetData.setDis_KM(GetResultString);
                                    GetData.setPayType(PayType);
                                    GetData.setViewType(1);



                                    mList.add(GetData);

                                }

                                JSONArray jsonArray_Bronze       = jsonObject.getJSONArray("All_Service_Bronze");
                                Log.d("tst=======>","jsonArray_Service_Bronze" );
                                // Bronze rows, added after the Silver rows.
                                for (int i = 0; i < jsonArray_Bronze.length(); i++) {
                                    JSONObject json_Data = jsonArray_Bronze.getJSONObject(i);

                                    String Key_id =           json_Data.getString("id").trim();
                                    String Key_ID =           json_Data.getString("Key_ID").trim();
                                    String User_key =         json_Data.getString("User_key").trim();
                                    String UserName =         json_Data.getString("UserName").trim();
                                    String ServiceType =      json_Data.getString("ServiceType").trim();
                                    String Title =            json_Data.getString("Title").trim();
                                    String Tel =              json_Data.getString("tel").trim();
                                    String Tel2 =             json_Data.getString("tel2").trim();
                                    String txt_1 =            json_Data.getString("text").trim();
                                    String Loc_1 =            json_Data.getString("loc").trim();
                                    String Img_1 =            json_Data.getString("photo1").trim();
                                    String PayType =          json_Data.getString("PayType").trim();


                                    int comments =        json_Data.getInt("comments");
                                    int likes =           json_Data.getInt("likes");
                                    int Total_show =      json_Data.getInt("total_show");


                                    StringBuilder FullString = new StringBuilder();

                                    if (txt_1.length()<20){FullString.append(Title);}

                                    FullString.append("\n"+txt_1);

                                    if (Tel.length() > 6) {FullString.append("\n"+Tel);}
                                    if (Tel2.length() > 6){FullString.append("\n"+Tel2);}

                                    //-------------------------------------------------------------
                                    //--------------ستتم تعبئة البيانات هنا داخل لستة---------------


                                    List_item_Services GetData = new List_item_Services();

                                    GetData.setId(Key_id );
                                    GetData.setKey_ID(Key_ID);
                                    GetData.setUser_key(User_key);
                                    GetData.setUser_Name(UserName);
                                    GetData.setServiceType(ServiceType);
                                    GetData.setTitle(Title);
                                    GetData.setTel(Tel);
                                    GetData.setTel2(Tel2);
                                    GetData.setText(FullString.toString().trim());
                                    GetData.setInfo(txt_1);

                                    GetData.setLoc(Loc_1);

                                    String RePlace_loc = Loc_1.replace(" ", "");
                                    Double Calculation_KM = 0.0;

                                    String GetResultString;
                                    if (RePlace_loc.length() > 10 && RePlace_loc.matches(MainActivity.GPS_Form)) {
                                        GetData.setDis_KM_Sort(GetKM(RePlace_loc));
                                        GetResultString = GetKM(RePlace_loc) + " KM";
                                        GetData.setDis_KM(GetResultString);

                                    } else {
                                        GetData.setDis_KM_Sort(GetKM("0.0,0.0"));
                                        GetResultString = getString(R.string.NOGPS_From_User);
                                        GetData.setDis_KM(GetResultString);

                                    }

                                    GetData.setPhoto1(Img_1);

                                    GetData.setComments(comments);
                                    GetData.setLikes(likes);
                                    GetData.setTotal_show(Total_show);
                                    GetData.setDis_KM(GetResultString);
                                    GetData.setPayType(PayType);
                                    GetData.setViewType(1);


                                    mList.add(GetData);

                                }


                                JSONArray jsonArray_All = jsonObject.getJSONArray("All_Service");
                                // Rows outside the three tiers, added last.
                                for (int i = 0; i < jsonArray_All.length(); i++) {

                                    JSONObject json_Data = jsonArray_All.getJSONObject(i);

                                    String Key_id =           json_Data.getString("id").trim();
                                    String Key_ID =           json_Data.getString("Key_ID").trim();
                                    String User_key =         json_Data.getString("User_key").trim();
                                    String UserName =         json_Data.getString("UserName").trim();
                                    String ServiceType =      json_Data.getString("ServiceType").trim();
                                    String Title =            json_Data.getString("Title").trim();
                                    String Tel =              json_Data.getString("tel").trim();
                                    String Tel2 =             json_Data.getString("tel2").trim();
                                    String txt_1 =            json_Data.getString("text").trim();
                                    String Loc_1 =            json_Data.getString("loc").trim();
                                    String Img_1 =            json_Data.getString("photo1").trim();
                                    String PayType =          json_Data.getString("PayType").trim();


                                    int comments =        json_Data.getInt("comments");
                                    int likes =           json_Data.getInt("likes");
                                    int Total_show =      json_Data.getInt("total_show");


                                    StringBuilder FullString = new StringBuilder();

                                    if (txt_1.length()<20){FullString.append(Title);}

                                    FullString.append("\n"+txt_1);

                                    if (Tel.length() > 6) {FullString.append("\n"+Tel);}
                                    if (Tel2.length() > 6){FullString.append("\n"+Tel2);}

                                    //-------------------------------------------------------------
                                    //--------------ستتم تعبئة البيانات هنا داخل لستة---------------


                                    List_item_Services GetData = new List_item_Services();

                                    GetData.setId(Key_id );
                                    GetData.setKey_ID(Key_ID);
                                    GetData.setUser_key(User_key);
                                    GetData.setUser_Name(UserName);
                                    GetData.setServiceType(ServiceType);
                                    GetData.setTitle(Title);
                                    GetData.setTel(Tel);
                                    GetData.setTel2(Tel2);
                                    GetData.setText(FullString.toString().trim());
                                    GetData.setInfo(txt_1);

                                    GetData.setLoc(Loc_1);

                                    String RePlace_loc = Loc_1.replace(" ", "");
                                    Double Calculation_KM = 0.0;

                                    String GetResultString;
                                    if (RePlace_loc.length() > 10 && RePlace_loc.matches(MainActivity.GPS_Form)) {
                                        GetData.setDis_KM_Sort(GetKM(RePlace_loc));
                                        GetResultString = GetKM(RePlace_loc) + " KM";
                                        GetData.setDis_KM(GetResultString);

                                    } else {
                                        GetData.setDis_KM_Sort(GetKM("0.0,0.0"));
                                        GetResultString = getString(R.string.NOGPS_From_User);
                                        GetData.setDis_KM(GetResultString);

                                    }

                                    GetData.setPhoto1(Img_1);

                                    GetData.setComments(comments);
                                    GetData.setLikes(likes);
                                    GetData.setTotal_show(Total_show);
                                    GetData.setDis_KM(GetResultString);
                                    GetData.setPayType(PayType);
                                    GetData.setViewType(1);

                                    mList.add(GetData);


                                }

                                // A single notify after all four arrays have been added redraws
                                // the list once.
                                recyclerView_dAdapter.notifyDataSetChanged();
                                // The progress view is removed from its parent after the first
                                // completed load. On later loads it is no longer shown, so nothing
                                // is removed.
                                if (ly_progress.isShown()){
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                }
                                requestQueue.stop();

                            } catch (JSONException e) {
                                // On a parse error the progress view is dropped and a retry toast
                                // is shown; the list keeps whatever mList holds at that point.
                                e.printStackTrace();
                                if (ly_progress.isShown()){
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                }
                                requestQueue.stop();
                                Toast.makeText(Activity_Services.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and server errors take the same path: the progress view is
                            // removed and a retry toast is shown, with the list left as it was.
                            if (ly_progress.isShown()){
                                ly_Main_progress_Bottom.removeView(ly_progress);
                            }
                            requestQueue.stop();
                            Toast.makeText(Activity_Services.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                        }
                    })
            {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // AS_ServiceType selects which services the server returns. Search_Word is
                    // read when the request body is built, so the value at send time is used.
                    params.put("ServiceType", MainActivity.AS_ServiceType);
                    params.put("SearchWord", Search_Word);
                    return params;
                }
            };
            // Zero retries: the first timeout or failure goes straight to onErrorResponse.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    0,
                    0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // Not cached, so each search or reload goes to the server.
            stringRequest.setShouldCache(false);
            requestQueue.add(stringRequest);

        }
    }


    /**
     * Returns the distance in kilometres, rounded to one decimal, from the user's position to a
     * "lat,lng" string. The user's position is MainActivity.MyLatitude and MyLongitude, or the
     * fixed point 23.587519, 58.251296 when either is null.
     */
    public Double GetKM(String loc) {
        ReplaceNUMToTime rp = new ReplaceNUMToTime();
        LatLng Map_Zone = new LatLng(23.587519, 58.251296);
        LatLng user_loc ;

        if (MainActivity.MyLatitude != null && MainActivity.MyLongitude != null) {
            user_loc = new LatLng(MainActivity.MyLatitude, MainActivity.MyLongitude);
        }else {
            user_loc = Map_Zone;
        }
        Double Calculation_KM = 0.0;
        // The input must hold two comma-separated numbers, so the callers pass only text in the
        // MainActivity.GPS_Form. Fewer parts would throw ArrayIndexOutOfBoundsException, and
        // non-numbers NumberFormatException.
        String[] separated_2 = loc.split(",");              //to split
        LatLng origin = new LatLng(Double.valueOf(separated_2[0]), Double.valueOf(separated_2[1]));
        // computeDistanceBetween returns metres along the sphere, so dividing by 1000 gives
        // kilometres: 12345.6 m becomes 12.3456 km.
        Calculation_KM = SphericalUtil.computeDistanceBetween(user_loc, origin) / 1000;

        // %.1f rounds half up to one decimal in the default locale, so 12.3456 becomes "12.3". The
        // text then goes through ReplaceNUM before Double.valueOf parses it back.
        String	DistanceString=String.format("%.1f",Calculation_KM);
        Calculation_KM =Double.valueOf( rp.ReplaceNUM(DistanceString));

        return Calculation_KM;
    }

}
