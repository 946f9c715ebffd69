/*
 * Lists places of the type held in MainActivity.LocationType, each with its distance from the
 * user, and lets a search word narrow the list. onCreate builds the toolbar, the add button and
 * the list, then calls Get_All_Data and sets up ads. Get_All_Data posts the type and the current
 * search word to a server script. On a reply that parses, it calls the favourites database's
 * Delete for that type and rebuilds the shared static list from the reply. Submitting a search
 * stores the word and repeats the fetch. ShowAds keeps a click counter in preferences and shows a
 * rewarded ad once it reaches 5.
 */
package cyledex.com.salalahtur;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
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

public class Activity_Section extends AppCompatActivity
        implements SearchView.OnQueryTextListener {

    /**
     * Empty until a search is submitted. It is posted as SearchWord with every fetch, so later
     * fetches keep using the last submitted word.
     */
    private String Search_Word="";
    /*
    ** Rewarded video ads
     */
    private RewardedAd mRewardedAd;

    private CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Static together with mList so the static notifyAd can reach them; each onCreate replaces
     * both.
     */
    private static Recycler_ViewAdapter_Section recyclerView_dAdapter;

    private LinearLayout ly_Main_progress_Bottom,ly_progress;
    /**
     * A cached connectivity result, refreshed in onCreate, Ads and onResume. Get_All_Data and
     * search read this value instead of checking again.
     */
    Boolean Check_INTERNET;
    CheckInternetConnection cic;
    /**
     * Get_All_Data calls its Delete with the current LocationType before rebuilding the list.
     */
    private DB_Sqlite_Favorite db = new DB_Sqlite_Favorite(this);

    private static List<List_item_Index> mList;
    private RecyclerView s_RecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;

    /**
     * Local copy of the click counter stored under "Show_Rewarded_AdsCount".
     */
    int ShowAds=0;
    MainActivity mn ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);

        Toolbar toolbar = findViewById(R.id.toolbar_Section);
        setSupportActionBar(toolbar);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setCollapsedTitleTypeface(MainActivity.typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(MainActivity.typeface);
        // progress LL
        ly_Main_progress_Bottom = findViewById(R.id.ly_Main_progress_Bottom);
        ly_progress = findViewById(R.id.ly_progress);

        Button BTN_Add_Service = findViewById(R.id.BTN_Add_Service);
        BTN_Add_Service.setTypeface(MainActivity.typeface);
        BTN_Add_Service.setText(getResources().getString(R.string.Add_New_Location));
        // Each click advances the ad counter first. It then opens the add screen only when the
        // user key is longer than 3 characters, and shows the login dialog otherwise.
        BTN_Add_Service.setOnClickListener(v -> {
            ShowAds();
            if(MainActivity.Local_User_key.length()>3) {
                startActivity(new Intent(Activity_Section.this, Activity_Add_new_Location_list.class));
            }
            else{
                new ClassDialogs(Activity_Section.this,mn) .ShowDialog_LogIn();
            }
        });



        // If AS_Title is null, the layout's own title is left in place.
        if(MainActivity.AS_Title!=null)
            collapsingToolbarLayout.setTitle(MainActivity.AS_Title);


        // RecyclerView portion
        s_RecyclerView=findViewById(R.id.s_RecyclerView);
        s_RecyclerView.setHasFixedSize(true);
        mLayoutManager=new LinearLayoutManager(this);
        s_RecyclerView.setLayoutManager(mLayoutManager);

        cic= new CheckInternetConnection(getApplicationContext());
        Check_INTERNET = cic.isConnectingToInternet();
        //ADD Data
        mList = new ArrayList<>();
        recyclerView_dAdapter = new Recycler_ViewAdapter_Section(mList,this);
        s_RecyclerView.setAdapter(recyclerView_dAdapter);

        // Must come after the adapter is set, because the reply handler clears and fills mList and
        // then notifies this adapter.
        Get_All_Data();


        Ads();

    }

    private void Ads() {

        cic= new CheckInternetConnection(getApplicationContext());
        Check_INTERNET = cic.isConnectingToInternet();

                // Ads load only when RemoveAllAds is 0 and the device is online. Otherwise the ad
                // container is emptied.
                if(MainActivity.RemoveAllAds==0 && Check_INTERNET) {
                    MobileAds.initialize(this);
                    //Normal Ads
                    AdView mAdView = findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);

                    // Loads the first rewarded unit; ShowAds loads the second unit after a reward
                    // is earned.
                    loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_1));
                }

                else{
                    LinearLayout ly_Ads = findViewById(R.id.Ly_Ads);
                    ly_Ads.removeAllViews();
                }
    }

    public void ShowAds(){

                // rewarded ad is shown once the saved counter reaches 5
                if(MainActivity.RemoveAllAds==0) {

                    // Read from preferences on each click, so the count carries across launches.
                    // Example: a stored 4 shows nothing and saves 5. The next click sees 5, shows
                    // a ready ad, resets to 0 and saves 1. If no ad is ready, it saves 6 and tries
                    // again on the following click.
                    ShowAds= MainActivity.shared_get.getInt("Show_Rewarded_AdsCount", 0);

                    if(ShowAds>=5) {
                        if (mRewardedAd != null) {
                            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                                @Override
                                public void onUserEarnedReward(RewardItem rewardItem) {
                                    // Handle the reward.

                                    Log.d("TAG", "The user earned the reward.");
                                    int rewardAmount = rewardItem.getAmount();
                                    String rewardType = rewardItem.getType();


                                    // Loads the second rewarded unit into mRewardedAd, ready for
                                    // the next time the counter reaches 5.
                                    loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_2));
                                }
                            });
                            ShowAds = 0;
                        } else {
                            Log.d("TAG", "The rewarded ad wasn't ready yet.");
                        }
                    }

                    ShowAds++;
                    SharedPreferences.Editor editor = MainActivity.shared_get.edit();
                    editor.putInt("Show_Rewarded_AdsCount", ShowAds);
                    editor.apply();
                }

    }

    /**
     * Loads asynchronously. mRewardedAd stays as it was until the callback sets it, and a failed
     * load sets it to null, which ShowAds checks for.
     */
    private void loadRewardedVideoAd(String reward) {
        RewardedAd.load(this, reward,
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
    protected void onResume() {
        super.onResume();

        cic= new CheckInternetConnection(getApplicationContext());
        // Only refreshes the connectivity flag; the list is not refetched on resume.
        Check_INTERNET =cic.isConnectingToInternet();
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
        super.onBackPressed();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.

        if(!MainActivity.LocationType.equals("FAV")) {
            getMenuInflater().inflate(R.menu.menu_page, menu);
            SearchView searchView = (SearchView) menu.findItem(R.id.menu_searchable).getActionView();
            searchView.setOnQueryTextListener(Activity_Section.this);
        }
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onQueryTextSubmit(String query) {


        // Length is checked before trimming. "a" is rejected, "ab" is accepted, and " a" passes
        // the check but is stored as "a".
        if(query.length()>1) {
            Search_Word = query.trim();
            collapsingToolbarLayout.setTitle(Search_Word);
            if(Check_INTERNET){
                Get_All_Data();
            }
            else{
                Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(this, this.getResources().getString(R.string.text_empty),Toast.LENGTH_SHORT).show();
        }
        // Returning false lets SearchView carry out its default submit action as well.
        return false;
    }
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }


    public void Get_All_Data() {
        // Uses the cached flag, so this depends on the last refresh done in onCreate, Ads or
        // onResume.
        if(!Check_INTERNET){
            Toast.makeText(this,R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
        }else{
            final RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link+"get_AllLocation.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                JSONArray arr = new JSONArray(response);
                                JSONObject jsonObj = arr.getJSONObject(0);
                                // Runs only after the reply parses as an array with a first
                                // object, and before any rows are read.
                                db.Delete(MainActivity.LocationType);

                                // Clearing here makes a search replace the shown rows rather than
                                // add to them.
                                mList.clear();
                                JSONArray Array_LocationType = jsonObj.getJSONArray("Array_LocationType");
                                for(int u = 0; u < Array_LocationType.length(); u++) {
                                    JSONObject JsonObjArr_Service = Array_LocationType.getJSONObject(u);

                                    String mID = JsonObjArr_Service.getString("id").trim();
                                    String mKey_ID = JsonObjArr_Service.getString("Key_ID").trim();
                                    String mUser_Name = JsonObjArr_Service.getString("UserName").trim();
                                    String mLocationType = JsonObjArr_Service.getString("LocationType").trim();
                                    String mTitle = JsonObjArr_Service.getString("Title").trim();
                                    String mTitle_e = JsonObjArr_Service.getString("Title_e").trim();
                                    String mInfo = JsonObjArr_Service.getString("Info").trim();
                                    String mInfo_e = JsonObjArr_Service.getString("Info_e").trim();
                                    String mLocGPS = JsonObjArr_Service.getString("LocGPS").trim();
                                    String mPho1 = JsonObjArr_Service.getString("photo1").trim();
                                    int mcomments = JsonObjArr_Service.getInt("comments");
                                    int mlikes = JsonObjArr_Service.getInt("likes");
                                    int mtotal_show = JsonObjArr_Service.getInt("total_show");

                                    List_item_Index mListItem = new List_item_Index();
                                    mListItem.setId(mID);
                                    mListItem.setKey_ID(mKey_ID);
                                    mListItem.setUser_key(JsonObjArr_Service.getString("User_key").trim());
                                    mListItem.setUser_Name(mUser_Name);
                                    mListItem.setLocationType(mLocationType);
                                    mListItem.setTitle(mTitle);
                                    mListItem.setInfo(mInfo);
                                    mListItem.setTitle_e(mTitle_e);
                                    mListItem.setInfo_e(mInfo_e);
                                    // Gps keeps the text as received; spaces are removed only from
                                    // the copy used for the distance.
                                    mListItem.setGps(mLocGPS);
                                    // Spaces are removed before the length check, and strings of
                                    // 10 or fewer characters, or not in the MainActivity.GPS_Form,
                                    // count as no position. Example: "17.01, 54.08" becomes
                                    // "17.01,54.08", which has 11 characters, so a distance is
                                    // computed.
                                    mLocGPS = mLocGPS.replace(" ","");
                                    if(mLocGPS.length()>10 && mLocGPS.matches(MainActivity.GPS_Form)) {
                                        // Example: a GetKM result of 12.3 is shown as "12.3 KM".
                                        mListItem.setDis_KM(GetKM(mLocGPS).toString() + " KM");
                                    }else{
                                        mListItem.setDis_KM(getString(R.string.NOGPS_From_User));
                                    }
                                    mListItem.setPhoto1(mPho1);
                                    mListItem.setComments(mcomments);
                                    mListItem.setLikes(mlikes);
                                    mListItem.setTotal_show(mtotal_show);
                                    mListItem.setViewType(1);
                                    mList.add(mListItem);

                                }
                                // Notified even when no rows came back, so an empty search result
                                // clears the list on screen.
                                recyclerView_dAdapter.notifyDataSetChanged(); // important
                                if(ly_progress.isShown())
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                queue.stop();

                            }
                            catch(JSONException e) {
                                // A reply that is not in the expected shape leaves mList as it
                                // was, since the clear happens only after the first object is
                                // read.
                                e.printStackTrace();
                                if(ly_progress.isShown())
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                queue.stop();
                                Toast.makeText(Activity_Section.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    if(ly_progress.isShown())
                        ly_Main_progress_Bottom.removeView(ly_progress);
                    queue.stop();
                    Toast.makeText(Activity_Section.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    // The section type is sent under the name ServiceType.
                    params.put("ServiceType", MainActivity.LocationType);
                    params.put("SearchWord", Search_Word);

                    return params;
                }
            };

        /*
        Disable retries by adding a RetryPolicy to the request.
        public DefaultRetryPolicy (int initialTimeoutMs, int maxNumRetries, float backoffMultiplier)
        Constructs a new retry policy.
        Parameters
        initialTimeoutMs	The initial timeout for the policy.
        maxNumRetries	The maximum number of retries.
        backoffMultiplier	Backoff multiplier for the policy.
         */
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        /*
        Note :
        There is a caching mechanism in Volley that caches the response of a URL for future use.

        In this case, we *don't* want to use the cached response.
         */
            // Stop Volley pulling response from Cache
            postRequest.setShouldCache(false);
            // Adding the request starts it. Volley calls the listeners on the main thread.
            queue.add(postRequest);
        }



    }

    /**
     * Expects "lat,lng". Returns the distance from the user's position in km with one decimal, for
     * example 12345 m gives 12.3. A fixed fallback point is used when either coordinate is null. A
     * value without a comma or with non-numeric parts would throw here, so the caller passes only
     * text in the MainActivity.GPS_Form.
     */
    public Double GetKM( String mLocGPS){
        // location
        ReplaceNUMToTime Rp = new ReplaceNUMToTime();
        LatLng locLatLng = null;
        // Fixed fallback point, used unless both MainActivity.MyLatitude and MyLongitude are set.
        LatLng myLocation = new LatLng(23.587519, 58.251296);
        if(MainActivity.MyLatitude!=null && MainActivity.MyLongitude!=null) {
            myLocation = new LatLng((MainActivity.MyLatitude),(MainActivity.MyLongitude));
        }
        String[] Gps_Loc = mLocGPS.split(",");
        // A value without a comma has no second part, so Gps_Loc[1] throws.
        locLatLng = new LatLng(Double.valueOf(Gps_Loc[0]), Double.valueOf(Gps_Loc[1]));

        double distanceInMeters = SphericalUtil.computeDistanceBetween(myLocation, locLatLng);

        double s = distanceInMeters / 1000;
        // String.format uses the default locale. The text passes through Rp.ReplaceNUM before
        // Double.valueOf, which accepts only ASCII digits and a dot as the decimal point.
        String SS = String.format("%.1f", s);
        SS=Rp.ReplaceNUM(SS);


        return Double.valueOf(SS);

    }



    /**
     * Removes the row at position from the static list and refreshes the whole adapter. The
     * position must be inside the list, or remove throws IndexOutOfBoundsException.
     */
    public static void notifyAd(int position)
    {
        mList.remove(position);
        recyclerView_dAdapter.notifyDataSetChanged();
    }
}
