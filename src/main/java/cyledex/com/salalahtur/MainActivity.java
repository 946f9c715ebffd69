/*
 * Builds and runs the home screen of a tour guide app. onCreate restores cached weather,
 * statistics and login data from SharedPreferences, connects a location client and calls RestAll.
 * RestAll loads a rewarded ad, starts a weather fetch and posts one request whose JSON reply fills
 * mList, the single list behind the RecyclerView adapter. Weather must clear mList and add its
 * header rows before the index reply appends its rows. Many public static fields hold state that
 * other screens read or set, such as the user's position, login details, section lists and the
 * isFinishOK reload flag.
 */
package cyledex.com.salalahtur;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.navigation.NavigationView;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the navigation drawer listener and as the connection callback for GoogleApiClient, so
 * onConnected and onConnectionFailed fill MyLatitude and MyLongitude, which GetKM later measures
 * from.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Set in onCreate and again in every onResume; Weather and Get_All_Index read this field and
     * do nothing over the network when it is false.
     */
    Boolean Check_INTERNET;
    ClassDialogs Class_Dialogs;
    // The home screen created last: ClassDialogs reaches it from every screen.
    static MainActivity Main_Activity;
    /**
     * Holds the last weather texts so a later start can show them before any network reply
     * arrives.
     */
    private SharedPreferences shared_Weather;
    /**
     * Time in milliseconds of the last back press outside the drawer; onBackPressed compares
     * against it. Being static, it outlives the activity instance.
     */
    private static long time;
    /**
     * The "BuyApp" preferences, read in Ads for the "RemoveAds" flag.
     */
    public static SharedPreferences SharedRemoveAds;
    /**
     * Zero means ads are active: Ads loads a rewarded ad and ShowAds counts toward showing it only
     * in that case.
     */
    public static int RemoveAllAds;
    /**
     * In-memory copy of the "Show_Rewarded_AdsCount" preference; ShowAds reads, changes and writes
     * it back on each call.
     */
    int ShowAds = 0;

    /**
     * The "UserData" preferences, read in onCreate and onResume for the login fields and used by
     * ShowAds for the ad counter.
     */
    public static SharedPreferences shared_get;
    /**
     * Loaded once in onCreate from the font_0.otf asset; it is null until that first onCreate has
     * run.
     */
    public static Typeface typeface;
    /**
     * Search_Word is sent as the SearchWord parameter of the index request.
     */
    public static String Search_Word = "", mSection_ID = "", mSection_Title = "";
    /**
     * Language code, taken from the "app_language" setting with "ar" as the default and replaced
     * by setLocale; the Information menu item picks its help page by it.
     */
    public static String lang = "";
    /**
     * mSite_link is the base that "get_index.php" is appended to for the index request.
     */
    public static String mSiteRow = "https://tourguide.example/", mSite_link = "https://tourguide.example/android/";
    /**
     * Both stay 0.0 until onConnected reads a last known location or onConnectionFailed puts in
     * fixed values; GetKM measures every distance from them.
     */
    public static Double MyLatitude = 0.0, MyLongitude = 0.0;
    // The form of a location text that GetKM can measure: "lat,lng", e.g. "17.0150,54.0950".
    public static final String GPS_Form = "-?\\d+(\\.\\d+)?(E-?\\d+)?,-?\\d+(\\.\\d+)?(E-?\\d+)?";
    /**
     * Login details copied from the "UserData" preferences in onCreate and onResume. A
     * Local_User_key longer than 3 characters counts as logged in for the drawer items that need
     * an account.
     */
    public static String Local_User_key = "", Local_UserName = "", Local_UserAvatar = "", Local_UserType = "", Local_Email, Local_PassWord, Local_PayType, DeviceID = "";
    public static String LocationType = "";

    /**
     * Replaced on each successful index reply from the "All_List_Sections" array.
     */
    public static List<List_All_Section> listAll_Section = new ArrayList<>();
    /**
     * Replaced on each successful index reply from the "All_location_menu" array. The same list
     * object is also handed to the view type 2 row.
     */
    public static List<List_location_menu> listLocM = new ArrayList<>();

    /**
     * Weather texts built by the Weather callback and restored from shared_Weather in onCreate.
     */
    public static String TextWeather = "", weatherIcon = "", weather_heat = "", TextSun = "";
    /**
     * Site statistics, restored from shared_Setting in onCreate and overwritten, then saved again,
     * by each successful index reply.
     */
    public static Integer Count_Services = 0, Count_Users = 0, Count_Visitors = 0, Count_Comments = 0, Count_Likes = 0, Count_Images = 0;
    public static String AS_id = "", AS_Key_ID = "",AS_User_key = "",AS_UserName = "",AS_Title = "",AS_ServiceType= "",AS_Info= "",AS_tel= "",AS_tel2= "",AS_Photo1= "",AS_LocGPS= "", AS_LocORServ= "";
    public static long AS_ExpiryDate = 0;
    public static boolean isFinishOK = false;
    /**
     * Indices 0 to 19 hold bg1 to bg20 and index 20 holds bg0; the static block below fills all 21
     * slots.
     */
    public static int[] Arrayimg = new int[21];
    private SharedPreferences shared_Setting;
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private LinearLayout ly_progress, ly_progressMain;
    private Recycler_ViewAdapter_Main Main_Recycler_view_dAdapter;
    /**
     * Backs the RecyclerView adapter. Weather clears it and adds two header rows; the index reply
     * then appends the rest in a fixed order.
     */
    public List<List_item_Services> mList;

    protected LocationManager locationManager;
    /**
     * Built and connected once in onCreate. Its callbacks are the only place in this class where
     * the user's position is set.
     */
    GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;

    /**
     * Used by the drawer's share and rate items.
     */
    private Sharing_Connection sharing_connection;
    /**
     * The loaded rewarded ad, or null when none has loaded yet or the last load failed.
     */
    private RewardedAd mRewardedAd;

    static {

        // Fills the array once per class load, before any instance exists.
        Arrayimg[0] = R.drawable.bg1;
        Arrayimg[1] = R.drawable.bg2;
        Arrayimg[2] = R.drawable.bg3;
        Arrayimg[3] = R.drawable.bg4;
        Arrayimg[4] = R.drawable.bg5;
        Arrayimg[5] = R.drawable.bg6;
        Arrayimg[6] = R.drawable.bg7;
        Arrayimg[7] = R.drawable.bg8;
        Arrayimg[8] = R.drawable.bg9;
        Arrayimg[9] = R.drawable.bg10;
        Arrayimg[10] = R.drawable.bg11;
        Arrayimg[11] = R.drawable.bg12;
        Arrayimg[12] = R.drawable.bg13;
        Arrayimg[13] = R.drawable.bg14;
        Arrayimg[14] = R.drawable.bg15;
        Arrayimg[15] = R.drawable.bg16;
        Arrayimg[16] = R.drawable.bg17;
        Arrayimg[17] = R.drawable.bg18;
        Arrayimg[18] = R.drawable.bg19;
        Arrayimg[19] = R.drawable.bg20;

        Arrayimg[20] = R.drawable.bg0;

    }
    /**
     * Order matters here: the preferences and the static activity reference are set before the
     * dialogs helper and the adapter are made. Cached values are loaded into the static fields
     * before RestAll starts any network work, and the connectivity check is taken before RestAll
     * because Weather and Get_All_Index read it.
     */
    @SuppressLint({"Assert", "LongLogTag"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared_get = getSharedPreferences("UserData", MODE_PRIVATE);
        shared_Setting = getSharedPreferences("shared_Setting", MODE_PRIVATE);
        // Only the language code is stored here; setLocale is what applies a locale to the
        // resources.
        lang = shared_Setting.getString("app_language", "ar");

        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A zero alpha makes the toolbar background fully transparent over the screen content.
        toolbar.getBackground().setAlpha(0);

        // Sent as the DeviceID parameter of the index request.
        DeviceID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        typeface = Typeface.createFromAsset(getAssets(), "font_0.otf");

        // Assigned before ClassDialogs is built, so the static reference already points at this
        // instance when the helper is created.
        Main_Activity = MainActivity.this;
        Class_Dialogs = new ClassDialogs(MainActivity.this, MainActivity.this);

        ly_progressMain = findViewById(R.id.ly_progressMain);
        ly_progress = findViewById(R.id.ly_progress);

        recyclerView = findViewById(R.id.m_RecyclerView);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mList = new ArrayList<>();

        // The adapter keeps the mList reference, so rows that Weather and Get_All_Index add later
        // show up after notifyDataSetChanged without making a new adapter.
        Main_Recycler_view_dAdapter = new Recycler_ViewAdapter_Main(mList, this, MainActivity.this);
        recyclerView.setAdapter(Main_Recycler_view_dAdapter);

        // connect returns at once. The position arrives later through onConnected, which may run
        // before or after the permission request below.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        // The toggle ties the drawer to the toolbar's navigation button; syncState sets its icon
        // to match the drawer's current open or closed state.
        DrawerLayout drawer = findViewById(R.id.drawer_layout_main);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        //*****************************************//
        //************SharedPreferences************//
        //*****************************************//
        shared_Weather = getSharedPreferences("shared_Weather", MODE_PRIVATE);
        // The stored weather texts are restored here so the header rows have text even when there
        // is no network.
        TextWeather = shared_Weather.getString("TextWeather", "");
        weatherIcon = shared_Weather.getString("weatherIcon", "");
        weather_heat = shared_Weather.getString("weather_heat", "");
        TextSun = shared_Weather.getString("TextSun", "");


        // Zero is used for any count never saved before, as on first start.
        Count_Services = shared_Setting.getInt("Count_Services", 0);
        Count_Images = shared_Setting.getInt("Count_Images", 0);
        Count_Visitors = shared_Setting.getInt("Count_Visitors", 0);
        Count_Users = shared_Setting.getInt("Count_Users", 0);
        Count_Comments = shared_Setting.getInt("Count_Comments", 0);
        Count_Likes = shared_Setting.getInt("Count_Likes", 0);

        //*****************************************//
        //************UserData************//
        //*****************************************//
        Local_User_key = shared_get.getString("User_key", "");
        // Empty strings stand for a user who is not logged in, so the login checks that compare
        // lengths do not meet null.
        Local_UserName = shared_get.getString("UserName", "");
        Local_Email = shared_get.getString("Email", "");
        Local_PassWord = shared_get.getString("PassWord", "");
        Local_UserAvatar = shared_get.getString("Avatar", "");
        Local_UserType = shared_get.getString("typee", "");


        sharing_connection = new Sharing_Connection(MainActivity.this);
        // Must be set before RestAll, because Weather and Get_All_Index return or show a message
        // based on it.
        Check_INTERNET = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();

        // The home list is loaded before the location request, so distances in the first reply may
        // still be measured from 0.0,0.0.
        RestAll();
        permission_getLocation();

    }
    /**
     * Ads, Weather and Get_All_Index run in this order. Weather clears mList and adds its two
     * header rows at once, while the index reply arrives later and appends after them. If the
     * order were swapped, the index rows could be cleared away. Offline, neither method touches
     * mList, so the list keeps its old rows.
     */
    private void RestAll(){
        Ads();
        Weather();
        Get_All_Index();
    }
    /**
     * Reads the remove-ads flag into the static field, then loads the first rewarded ad only when
     * ads are active and a connection exists.
     */
    private void Ads() {

        SharedRemoveAds = getSharedPreferences("BuyApp", MODE_PRIVATE);
        RemoveAllAds = SharedRemoveAds.getInt("RemoveAds", 0);
        Boolean Check_INTERNET = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // A local connectivity check is made here, so this method does not depend on the
        // Check_INTERNET field having been set yet.
        if (RemoveAllAds == 0 && Check_INTERNET) {

            loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_1));

        }
    }

    /**
     * Counts drawer taps in a stored counter and shows the loaded rewarded ad once the counter
     * reaches 5. For example, stored values 0 to 4 become 1 to 5. The call that reads 5 shows the
     * ad, resets to 0 and then stores 1. When no ad is loaded, the counter keeps rising, so the
     * next call with a loaded ad shows it.
     */
    public void ShowAds() {
        if (RemoveAllAds == 0) {
            ShowAds = shared_get.getInt("Show_Rewarded_AdsCount", 0);

            if (ShowAds >= 5) {
                // A null ad means no load has finished yet or the last one failed; the counter is
                // then not reset.
                if (mRewardedAd != null) {
                    mRewardedAd.show(MainActivity.this, new OnUserEarnedRewardListener() {
                        @Override
                        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                            Log.d("TAG", "The user earned the reward.");
                            int rewardAmount = rewardItem.getAmount();
                            String rewardType = rewardItem.getType();
                            // After the user earns the reward, the next ad is requested with the
                            // second ad unit id, and the callback replaces mRewardedAd when it
                            // loads.
                            loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_2));
                        }
                    });
                    // Reset only when an ad was actually shown; the increment below then stores 1.
                    ShowAds = 0;
                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.");
                }
            }
            ShowAds++;
            SharedPreferences.Editor editor = shared_get.edit();
            editor.putInt("Show_Rewarded_AdsCount", ShowAds);
            editor.apply();
        }
    }

    /**
     * Starts an asynchronous load and returns at once. The callback sets mRewardedAd to the ad on
     * success and to null on failure, so ShowAds sees only a ready ad or null.
     */
    private void loadRewardedVideoAd(String mads) {

        RewardedAd.load(this, mads,//Your Ads ID
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                    }
                });
    }

    /**
     * Saves the language code and applies it to this activity's resources. With restarte true, the
     * activity finishes and starts a fresh MainActivity, so every layout is inflated again with
     * the new strings.
     */
    public void setLocale(String lang, Boolean restarte) {

        MainActivity.lang = lang;
        SharedPreferences.Editor editor = shared_Setting.edit();
        editor.putString("app_language", lang);
        editor.apply();

        Locale locale = new Locale(lang);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        Configuration conf = getResources().getConfiguration();
        conf.locale = locale;
        getResources().updateConfiguration(conf, dm);

        // Only the drawer language items pass true. A caller that passes false gets the updated
        // resources but no new layout.
        if (restarte) {
            finish();
            Intent intent = new Intent(MainActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }

    //*****************************************//
    //************ ((( Start Function permission Locations  ))) ************//
    //*****************************************//

    public void permission_getLocation() {
        // Asks for fine location only on Android 6.0 and later when it is not yet granted. In
        // every other case it goes straight to getLocation. The reply arrives in
        // onRequestPermissionsResult with request code 100.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
            requestPermissions(permissions, 100);
        } else {
            getLocation();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 matches the request above. A denial or an empty result is not asked
        // again, else the prompt would repeat without end; any other code goes through
        // permission_getLocation.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getLocation();
        } else if (requestCode != 100) {
            permission_getLocation();
        }
    }

    /**
     * Checks only whether the GPS provider is on; it does not read a position. When GPS is off, it
     * shows a dialog that cannot be cancelled, offering the system location settings or closing.
     * The position itself is read in onConnected.
     */
    public void getLocation() {
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            {
                final Dialog dialog = new Dialog(this);
                dialog.setContentView(R.layout.dialog_gps);
                // Not cancellable, so the dialog closes only through one of its two buttons.
                dialog.setCancelable(false);
                Button btn_ok = dialog.findViewById(R.id.BTN_GPS_OK);
                Button btn_close = dialog.findViewById(R.id.BTN_GPS_Close);

                btn_ok.setOnClickListener(view1 -> {
                    Intent settings = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(settings);
                    dialog.dismiss();
                });

                btn_close.setOnClickListener(view -> dialog.dismiss());
                dialog.show();
                Window window = dialog.getWindow();
                // The width is set after show, so the dialog spans the full screen width instead
                // of the theme's default width.
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * The first back press shows a message, and a second within 2000 ms closes the screen. For
     * example, a press at 10000 ms only shows the message. A press at 11500 ms passes 12000 >
     * 11500 and exits. An open drawer is closed first and does not touch the timer.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout_main);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {

            if (time + 2000 > System.currentTimeMillis()) {
                super.onBackPressed();
            }
            else{
                Toast.makeText(this, R.string.Click_again_to_close, Toast.LENGTH_LONG).show();
            }
            // Updated on every press that does not close the drawer, so a slow third press starts
            // a new two-second window.
            time = System.currentTimeMillis();
        }
    }

    /**
     * Inflates the main menu; returning true shows it.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main, menu);
        if (Local_UserType.contains("Admin")) {
        }
        return true;
    }

    /**
     * m_close finishes the activity; any other item goes to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.m_close) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each drawer item either opens a screen, shows a dialog from ClassDialogs or runs a sharing
     * action. Items that need an account open their screen only when Local_User_key is longer than
     * 3 characters, and otherwise show the login dialog. Every selection first advances the ad
     * counter through ShowAds, and the drawer is closed before returning true.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        ShowAds();
        int id = item.getItemId();
        if (id == R.id.nav_LogIn) {
            // With the call above, choosing the login item advances the ad counter by two.
            ShowAds();
            Class_Dialogs.ShowDialog_LogIn();

        } else if (id == R.id.nav_Profile) {
            if (Local_User_key.length() > 3) {
                Intent intent = new Intent(MainActivity.this, Activity_Profile.class);
                startActivity(intent);
            } else {
                Class_Dialogs.ShowDialog_LogIn();
            }
        } else if (id == R.id.nav_Information) {
            // Any language code containing "ar" gets the tips.htm page, and any other code gets
            // e_tips.htm.
            if(lang.contains("ar")) {
                InfoActivity.webViewURL = "file:///android_asset/tips.htm";
            }
            else {
                InfoActivity.webViewURL = "file:///android_asset/e_tips.htm";
            }
            Intent intent = new Intent(MainActivity.this, InfoActivity.class);
            startActivity(intent);

        } else if (id == R.id.nav_SignOut) {
            Class_Dialogs.SingOut();

        }else if (id == R.id.nav_Add_Location) {
            if (Local_User_key.length() > 3) {
                Intent intent = new Intent(MainActivity.this, Activity_Add_new_Location_list.class);
                startActivity(intent);
            } else {
                Class_Dialogs.ShowDialog_LogIn();
            }
        } else if (id == R.id.nav_Add_Service) {
            if (Local_User_key.length() > 3) {
                Intent intent = new Intent(MainActivity.this, Activity_Add_new_Services_list.class);
                startActivity(intent);
            } else {
                Class_Dialogs.ShowDialog_LogIn();
            }
        } else if (id == R.id.nav_RemoveAds) {
            Intent intent = new Intent(MainActivity.this, Activity_InAppParches_RemoveAds.class);
            startActivity(intent);

        } else if (id == R.id.nav_Phone) {
            Intent intent = new Intent(MainActivity.this, Activity_Tel.class);
            startActivity(intent);

        } else if (id == R.id.nav_myFav) {
            Intent intent = new Intent(MainActivity.this, Activity_FAV.class);
            startActivity(intent);

        } else if (id == R.id.nav_LanAr) {
            // Both language items save the choice and restart the screen through setLocale.
            setLocale("ar", true);

        } else if (id == R.id.nav_LanEn) {
            setLocale("en", true);

        } else if (id == R.id.nav_Forget_Password) {
            Class_Dialogs.ForgetPassWord();

        } else if (id == R.id.nav_share) {
            sharing_connection.Share_App();

        } else if (id == R.id.nav_rate) {
            sharing_connection.Rate_App();

        } else if (id == R.id.nav_send) {
            Intent intent = new Intent(MainActivity.this, Activity_Send_Msg_Report.class);
            startActivity(intent);
        }

        // Returning true marks the item as handled after the drawer has been told to close.
        DrawerLayout drawer = findViewById(R.id.drawer_layout_main);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Refreshes the connectivity flag and the login fields each time the screen comes back, so a
     * login, logout or profile change made elsewhere shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Check_INTERNET = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();

        Local_User_key = shared_get.getString("User_key", "");
        Local_UserName = shared_get.getString("UserName", "");
        Local_Email = shared_get.getString("Email", "");
        Local_PassWord = shared_get.getString("PassWord", "");
        Local_UserAvatar = shared_get.getString("Avatar", "");
        Local_UserType = shared_get.getString("typee", "");
        // The login row shows these, so it is redrawn (e.g. after the profile was edited).
        Main_Recycler_view_dAdapter.notifyDataSetChanged();

        // isFinishOK is a static flag set outside this class. It is cleared before RestAll runs,
        // so the full reload happens once for each time the flag is set.
        if (isFinishOK) {
            isFinishOK = false;
            RestAll();
        }
    }

    /**
     * Instead of notifying the adapter, this starts a new MainActivity, which builds its list from
     * scratch; the current instance is not finished here.
     */
    public void notifyRecycler_view_dAdapter() {
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Redraws the rows with the current static login fields; the list contents stay as they are.
     */
    public void notifyRecycler_view_dAdapterSignOut() {
        Main_Recycler_view_dAdapter.notifyDataSetChanged();
    }

    /**
     * Starts an asynchronous weather fetch for fixed coordinates and, in the same call, resets
     * mList to its two header rows of view types 1 and 10. The callback writes the formatted texts
     * to the static fields and to shared_Weather, then redraws the list. Offline, neither the
     * fetch nor the reset happens.
     */
    @SuppressLint("SetTextI18n")
    public void Weather() {
        if (Check_INTERNET) {
            final String lat = "17.024338";
            final String lon = "54.090963";

            // The callback's parameter weather_heat and the local buffers TextSun and TextWeather
            // hide the static fields of the same names. That is why the assignments below write
            // through MainActivity. explicitly.
            WeatherFunction.placeIdTask asyncTask = new WeatherFunction.placeIdTask(new WeatherFunction.AsyncResponse() {
                @SuppressLint("SetTextI18n")
                public void processFinish(String _city, String _description, String weather_heat,
                                          String _humidity, String _pressure, String _updatedOn,
                                          String _iconText, String _sunrise, String _sunset) {

                    // TextWeather gets the description and pressure. TextSun gets the city,
                    // sunrise, sunset, humidity and last update, one per line, each with a
                    // localized label.
                    StringBuffer TextSun = new StringBuffer();
                    StringBuffer TextWeather = new StringBuffer();
                    TextWeather.append(_description + "\n" + getString(R.string.Pressure) + " : " + _pressure + "\n");
                    TextSun.append(_city + "\n" + getString(R.string.sun_rise) + ": " + _sunrise + "\n" + getString(R.string.sun_set) + ": " + _sunset + "\n"
                            + getString(R.string.Humidity) + " : " + _humidity + "\n" + getString(R.string.LastUpdata) + ": " + _updatedOn + "\n");


                    MainActivity.weatherIcon = _iconText;
                    MainActivity.weather_heat = weather_heat;
                    MainActivity.TextWeather = TextWeather.toString();
                    MainActivity.TextSun = TextSun.toString();

                    // weatherIcon here reads the static field just assigned above, while
                    // weather_heat is the callback parameter; both hold the same new reading.
                    SharedPreferences.Editor editor = shared_Weather.edit();
                    editor.putString("weatherIcon", weatherIcon);
                    editor.putString("weather_heat", weather_heat);
                    editor.putString("TextWeather", TextWeather.toString());
                    editor.putString("TextSun", TextSun.toString());
                    editor.apply();
                    // The weather row shows the new reading at once.
                    Main_Recycler_view_dAdapter.notifyDataSetChanged();
                }
            });
            asyncTask.execute(lat, lon); // latitude, longitude

            // Runs right after the task starts, before its reply, so the header rows are already
            // in place when Get_All_Index appends its rows.
            mList.clear();
            List_item_Services listServices = new List_item_Services();
            listServices.setViewType(1);
            mList.add(listServices);

            List_item_Services listLocationM = new List_item_Services();
            listLocationM.setViewType(10);
            mList.add(listLocationM);
        }
    }

    /**
     * Posts DeviceID, Search_Word and Local_User_key to get_index.php and reads the first object
     * of the returned JSON array. The counts and checkUser are read first, then the location menu,
     * six main sections, all sections and main sites. Those build one view type 2 row followed by
     * a view type 3 row. The gold, silver and bronze services are then appended as view type 4
     * rows in that order. Offline, it only shows a message.
     */
    private void Get_All_Index() {


        Log.d("tst=======>", "tst");
        // Uses the field set in onCreate or onResume, not a fresh connectivity check.
        if (!Check_INTERNET) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            // A new Volley queue is made on each call.
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, mSite_link + "get_index.php",
                    new Response.Listener<String>() {
                        @SuppressLint("LongLogTag")
                        @Override
                        public void onResponse(String response) {

                            List_item_Services listServices;
                            JSONObject jsonObject;

                            try {
                                // Throws JSONException when the reply is not a JSON array or is
                                // empty. Then the catch below removes the progress view and asks
                                // the user to try again.
                                jsonObject = new JSONArray(response).getJSONObject(0);

                                // The counts are read and saved before any list is parsed. If a
                                // later key is missing, the new counts are kept while the lists
                                // are left as parsed so far.
                                Count_Services = jsonObject.getInt("Total_Service");
                                Count_Images = jsonObject.getInt("Total_gallery");
                                Count_Visitors = jsonObject.getInt("Visits");
                                Count_Users = jsonObject.getInt("Total_Users");
                                Count_Comments = jsonObject.getInt("Total_comment");
                                Count_Likes = jsonObject.getInt("Total_lik");

                                //*****************************************//
                                //************SharedPreferences************//
                                //*****************************************//
                                SharedPreferences.Editor editor = shared_Setting.edit();
                                editor.putInt("Count_Services", Count_Services);
                                editor.putInt("Count_Images", Count_Images);
                                editor.putInt("Count_Visitors", Count_Visitors);
                                editor.putInt("Count_Users", Count_Users);
                                editor.putInt("Count_Comments", Count_Comments);
                                editor.putInt("Count_Likes", Count_Likes);
                                editor.apply();

                                // Any checkUser text containing "Block" or "NO_Device" signs the
                                // local user out through ClassDialogs, and parsing then goes on.
                                String check = jsonObject.getString("checkUser");
                                if (check.contains("Block") || check.contains("NO_Device")) {
                                    Class_Dialogs.SingOut();
                                }
                                //----------------------- Start Arrays location_menu -----------------------------------------//
                                listLocM.clear();
                                // listLocM is emptied right before this loop, so a failure inside
                                // it leaves the static list partly filled.
                                JSONArray jsonArray_location_menu = jsonObject.getJSONArray("All_location_menu");
                                for (int i = 0; i < jsonArray_location_menu.length(); i++) {

                                    JSONObject jsonItem = jsonArray_location_menu.getJSONObject(i);
                                    int id = jsonItem.getInt("id");
                                    String LocationType = jsonItem.getString("LocationType").trim();
                                    String Title = jsonItem.getString("Title").trim();
                                    String Title_e = jsonItem.getString("Title_e").trim();
                                    String info = jsonItem.getString("info").trim();
                                    String info_e = jsonItem.getString("info_e").trim();
                                    int Total_Location = jsonItem.getInt("Total_Location");
                                    int total_show = jsonItem.getInt("total_show");
                                    String photo_icon = jsonItem.getString("photo_icon").trim();

                                    // Each field read with getString or getInt throws
                                    // JSONException when absent, ending the whole parse at that
                                    // item.
                                    listLocM.add(new List_location_menu(id, LocationType, Title, Title_e, info, info_e, Total_Location, photo_icon, total_show, 1));
                                }
                                //------------------------------------------------------------------------------//
                                //----------------------- Start Arrays All_Services -----------------------------------------//
                                List<List_All_Section> m_Main_6_List_All_Section = new ArrayList<>();

                                // These sections go only into the view type 2 row and are not kept
                                // in a static list.
                                JSONArray jsonArray_All_6_MainServices = jsonObject.getJSONArray("All_6_MainServices");
                                for (int i = 0; i < jsonArray_All_6_MainServices.length(); i++) {

                                    JSONObject jsonItem = jsonArray_All_6_MainServices.getJSONObject(i);
                                    int id = jsonItem.getInt("id");
                                    int Total_ServicesType = jsonItem.getInt("Total_ServicesType");
                                    String ServiceType = jsonItem.getString("ServiceType").trim();
                                    String Section = jsonItem.getString("Section").trim();
                                    String info = jsonItem.getString("info").trim();
                                    String info_e = jsonItem.getString("info_e").trim();
                                    String photo_icon = jsonItem.getString("photo_icon").trim();

                                    m_Main_6_List_All_Section.add(new List_All_Section(id, ServiceType, Section, info, info_e, Total_ServicesType, photo_icon, 1));
                                }

                                // Cleared only after the location menu and main sections parsed
                                // without error.
                                listAll_Section.clear();
                                JSONArray jsonArray_ServiceType = jsonObject.getJSONArray("All_List_Sections");
                                for (int i = 0; i < jsonArray_ServiceType.length(); i++) {

                                    JSONObject jsonItem = jsonArray_ServiceType.getJSONObject(i);
                                    int id = jsonItem.getInt("id");
                                    int Total_ServicesType = jsonItem.getInt("Total_ServicesType");
                                    String ServiceType = jsonItem.getString("ServiceType").trim();
                                    String Section = jsonItem.getString("Section").trim();
                                    String info = jsonItem.getString("info").trim();
                                    String info_e = jsonItem.getString("info_e").trim();
                                    String photo_icon = jsonItem.getString("photo_icon").trim();

                                    listAll_Section.add(new List_All_Section(id, ServiceType, Section, info, info_e, Total_ServicesType, photo_icon, 1));
                                }
                                //------------------------------------------------------------------------------//
                                //----------------------- Start Arrays MainSite -----------------------------------------//
                                List<List_item_Index> listItems_index = new ArrayList<>();

                                // Site items keep their raw LocGPS text in setGps, while their
                                // distance text is built below from a copy with spaces removed.
                                JSONArray jsonArray_10Sites = jsonObject.getJSONArray("All_10_MainSite");
                                Log.d("10Sites=======>", "jsonArray_10Sites=" + jsonArray_10Sites.length());
                                for (int i = 0; i < jsonArray_10Sites.length(); i++) {

                                    JSONObject jsonItem = jsonArray_10Sites.getJSONObject(i);
                                    String id = jsonItem.getString("id").trim();
                                    String Key_ID = jsonItem.getString("Key_ID").trim();
                                    String User_key = jsonItem.getString("User_key").trim();
                                    String UserName = jsonItem.getString("UserName").trim();
                                    String LocationType = jsonItem.getString("LocationType").trim();
                                    String Title = jsonItem.getString("Title").trim();
                                    String Title_e = jsonItem.getString("Title_e").trim();
                                    String Info = jsonItem.getString("Info").trim();
                                    String Info_e = jsonItem.getString("Info_e").trim();
                                    String photo1 = jsonItem.getString("photo1").trim();
                                    String GPS = jsonItem.getString("LocGPS").trim();
                                    int comments = jsonItem.getInt("comments");
                                    int likes = jsonItem.getInt("likes");
                                    int total_show = jsonItem.getInt("total_show");

                                    // The view type set on each site item is 1; the items live
                                    // inside the view type 2 row, not in mList itself.
                                    List_item_Index listItemIndex = new List_item_Index();
                                    listItemIndex.setId(id);
                                    listItemIndex.setKey_ID(Key_ID);
                                    listItemIndex.setUser_key(User_key);
                                    listItemIndex.setUser_Name(UserName);
                                    listItemIndex.setLocationType(LocationType);
                                    listItemIndex.setTitle(Title);
                                    listItemIndex.setInfo(Info);
                                    listItemIndex.setTitle_e(Title_e);
                                    listItemIndex.setInfo_e(Info_e);
                                    listItemIndex.setGps(GPS);

                                    String GpsNoS = GPS.replace(" ", "");
                                    // Only GPS text longer than 10 characters once spaces are
                                    // removed, and in the GPS_Form, counts as a location. For
                                    // example, "17.02,54.09" (11 characters) is measured, while
                                    // "1.5,2.5" or "Salalah, Oman" shows the no-GPS text instead.
                                    if (GpsNoS.length() > 10 && GpsNoS.matches(GPS_Form)) {
                                        listItemIndex.setDis_KM(GetKM(GpsNoS) +" KM");
                                    } else {
                                        listItemIndex.setDis_KM(getString(R.string.NOGPS_From_User));
                                    }

                                    listItemIndex.setPhoto1(photo1);
                                    listItemIndex.setComments(comments);
                                    listItemIndex.setLikes(likes);
                                    listItemIndex.setTotal_show(total_show);
                                    listItemIndex.setViewType(1);

                                    listItems_index.add(listItemIndex);

                                }
                                //----------------------- End Arrays MainSite -----------------------------------------//
                                listServices = new List_item_Services();
                                // The row holds a reference to listLocM itself, so the next
                                // reply's clear and refill changes this row's data as well.
                                listServices.setList_location_menu(listLocM);
                                listServices.setList_item_index(listItems_index);
                                listServices.setList_All_Section(m_Main_6_List_All_Section);

                                listServices.setViewType(2);

                                // These two rows go after the header rows from Weather, because
                                // Weather cleared mList earlier in RestAll.
                                mList.add(listServices);
                                List_item_Services listLocationM = new List_item_Services();
                                listLocationM.setViewType(3);
                                mList.add(listLocationM);
                                //------------------------------------------------------------------------------//
                                //----------------------- Start Arrays Service_Gold -----------------------------------------//

                                JSONArray jsonArray_Service_Gold = jsonObject.getJSONArray("All_Service_Gold");
                                Log.d("tst=======>", "jsonArray_Service_Gold");
                                for (int i = 0; i < jsonArray_Service_Gold.length(); i++) {

                                    JSONObject jsonItem = jsonArray_Service_Gold.getJSONObject(i);
                                    String id = jsonItem.getString("id").trim();
                                    String Key_ID = jsonItem.getString("Key_ID").trim();
                                    String User_key = jsonItem.getString("User_key").trim();
                                    String UserName = jsonItem.getString("UserName").trim();
                                    String ServiceType = jsonItem.getString("ServiceType").trim();
                                    String Title = jsonItem.getString("Title").trim();
                                    String tel = jsonItem.getString("tel").trim();
                                    String tel2 = jsonItem.getString("tel2").trim();
                                    String text = jsonItem.getString("text").trim();
                                    String loc = jsonItem.getString("loc").trim();
                                    String photo1 = jsonItem.getString("photo1").trim();
                                    String PayType = jsonItem.getString("PayType").trim();
                                    int comments = jsonItem.getInt("comments");
                                    int likes = jsonItem.getInt("likes");
                                    int total_show = jsonItem.getInt("total_show");

                                    // For example, text "Open daily" (10 characters) with tel
                                    // "12345" gives "Title\nOpen daily", because the title is
                                    // added only when text is shorter than 20 characters and a
                                    // phone only when longer than 6. When the title is skipped,
                                    // the trim in setText drops the leading line break.
                                    StringBuilder Text_Info = new StringBuilder();
                                    if (text.length() < 20) {
                                        Text_Info.append(Title);
                                    }

                                    Text_Info.append("\n" + text);

                                    if (tel.length() > 6) {
                                        Text_Info.append("\n" + tel);
                                    }
                                    if (tel2.length() > 6) {
                                        Text_Info.append("\n" + tel2);
                                    }
                                    listServices = new List_item_Services();

                                    listServices.setId(id);
                                    listServices.setKey_ID(Key_ID);
                                    listServices.setUser_key(User_key);
                                    listServices.setUser_Name(UserName);
                                    listServices.setServiceType(ServiceType);
                                    listServices.setTitle(Title);
                                    listServices.setTel(tel);
                                    listServices.setTel2(tel2);
                                    listServices.setText(Text_Info.toString().trim());
                                    listServices.setInfo(text);
                                    listServices.setLoc(loc);

                                    // A location gives both a numeric sort value and the display
                                    // text "<km> KM". Without a matching location, the sort value
                                    // is the distance from the user to 0.0,0.0 and the text is the
                                    // no-GPS string.
                                    String GpsNoS = loc.replace(" ", "");
                                    String DisKM = "";
                                    Double mKM = 0.0;

                                    if (GpsNoS.length() > 10 && GpsNoS.matches(GPS_Form)) {
                                        mKM = GetKM(GpsNoS);
                                        listServices.setDis_KM_Sort(mKM);
                                        DisKM = GetKM(GpsNoS) + " KM";
                                        listServices.setDis_KM(DisKM);
                                    } else {
                                        listServices.setDis_KM_Sort(GetKM("0.0,0.0"));
                                        DisKM = getString(R.string.NOGPS_From_User);
                                        listServices.setDis_KM(DisKM);
                                    }
                                    listServices.setPhoto1(photo1);
                                    listServices.setComments(comments);
                                    listServices.setLikes(likes);
                                    listServices.setTotal_show(total_show);
                                    listServices.setDis_KM(DisKM);
                                    listServices.setPayType(PayType);

                                    // Every gold service becomes its own view type 4 row directly
                                    // in mList.
                                    listServices.setViewType(4);
                                    mList.add(listServices);


                                }

                                //----------------------- Start Arrays Service_Silver -----------------------------------------//
                                JSONArray jsonArray_Service_Silver = jsonObject.getJSONArray("All_Service_Silver");
                                // Silver services are parsed exactly like gold ones and are
                                // appended after them.
                                Log.d("tst=======>", "jsonArray_Service_Silver");
                                for (int i = 0; i < jsonArray_Service_Silver.length(); i++) {
                                    JSONObject jsonItem = jsonArray_Service_Silver.getJSONObject(i);
                                    String id = jsonItem.getString("id").trim();
                                    String Key_ID = jsonItem.getString("Key_ID").trim();
                                    String User_key = jsonItem.getString("User_key").trim();
                                    String UserName = jsonItem.getString("UserName").trim();
                                    String ServiceType = jsonItem.getString("ServiceType").trim();
                                    String Title = jsonItem.getString("Title").trim();
                                    String tel = jsonItem.getString("tel").trim();
                                    String tel2 = jsonItem.getString("tel2").trim();
                                    String text = jsonItem.getString("text").trim();
                                    String loc = jsonItem.getString("loc").trim();
                                    String photo1 = jsonItem.getString("photo1").trim();
                                    String PayType = jsonItem.getString("PayType").trim();
                                    int comments = jsonItem.getInt("comments");
                                    int likes = jsonItem.getInt("likes");
                                    int total_show = jsonItem.getInt("total_show");

                                    StringBuilder Text_Info = new StringBuilder();
                                    if (text.length() < 20) {
                                        Text_Info.append(Title);
                                    }

                                    Text_Info.append("\n" + text);

                                    if (tel.length() > 6) {
                                        Text_Info.append("\n" + tel);
                                    }
                                    if (tel2.length() > 6) {
                                        Text_Info.append("\n" + tel2);
                                    }

                                    listServices = new List_item_Services();

                                    listServices.setId(id);
                                    listServices.setKey_ID(Key_ID);
                                    listServices.setUser_key(User_key);
                                    listServices.setUser_Name(UserName);
                                    listServices.setServiceType(ServiceType);
                                    listServices.setTitle(Title);
                                    listServices.setTel(tel);
                                    listServices.setTel2(tel2);
                                    listServices.setText(Text_Info.toString().trim());
                                    listServices.setInfo(text);
                                    listServices.setLoc(loc);

                                    String GpsNoS = loc.replace(" ", "");
                                    String DisKM = "";
                                    Double mKM = 0.0;

                                    if (GpsNoS.length() > 10 && GpsNoS.matches(GPS_Form)) {
                                        mKM = GetKM(GpsNoS);
                                        listServices.setDis_KM_Sort(mKM);
                                        DisKM = GetKM(GpsNoS) + " KM";
                                        listServices.setDis_KM(DisKM);
                                    } else {
                                        listServices.setDis_KM_Sort(GetKM("0.0,0.0"));
                                        DisKM = getString(R.string.NOGPS_From_User);
                                        listServices.setDis_KM(DisKM);
                                    }
                                    listServices.setPhoto1(photo1);
                                    listServices.setComments(comments);
                                    listServices.setLikes(likes);
                                    listServices.setTotal_show(total_show);
                                    listServices.setDis_KM(DisKM);
                                    listServices.setPayType(PayType);
                                    listServices.setViewType(4);

                                    mList.add(listServices);
                                }
                                //----------------------- Start Arrays All_Service_Bronze -----------------------------------------//
                                JSONArray jsonArray_Service_Bronze = jsonObject.getJSONArray("All_Service_Bronze");
                                // Bronze services follow the same parsing and come last in mList.
                                Log.d("tst=======>", "jsonArray_Service_Bronze");
                                for (int i = 0; i < jsonArray_Service_Bronze.length(); i++) {

                                    JSONObject jsonItem = jsonArray_Service_Bronze.getJSONObject(i);
                                    String id = jsonItem.getString("id").trim();
                                    String Key_ID = jsonItem.getString("Key_ID").trim();
                                    String User_key = jsonItem.getString("User_key").trim();
                                    String UserName = jsonItem.getString("UserName").trim();
                                    String ServiceType = jsonItem.getString("ServiceType").trim();
                                    String Title = jsonItem.getString("Title").trim();
                                    String tel = jsonItem.getString("tel").trim();
                                    String tel2 = jsonItem.getString("tel2").trim();
                                    String text = jsonItem.getString("text").trim();
                                    String loc = jsonItem.getString("loc").trim();
                                    String photo1 = jsonItem.getString("photo1").trim();
                                    String PayType = jsonItem.getString("PayType").trim();
                                    int comments = jsonItem.getInt("comments");
                                    int likes = jsonItem.getInt("likes");
                                    int total_show = jsonItem.getInt("total_show");

                                    StringBuilder Text_Info = new StringBuilder();
                                    if (text.length() < 20) {
                                        Text_Info.append(Title);
                                    }

                                    Text_Info.append("\n" + text);

                                    if (tel.length() > 6) {
                                        Text_Info.append("\n" + tel);
                                    }
                                    if (tel2.length() > 6) {
                                        Text_Info.append("\n" + tel2);
                                    }

                                    listServices = new List_item_Services();

                                    listServices.setId(id);
                                    listServices.setKey_ID(Key_ID);
                                    listServices.setUser_key(User_key);
                                    listServices.setUser_Name(UserName);
                                    listServices.setServiceType(ServiceType);
                                    listServices.setTitle(Title);
                                    listServices.setTel(tel);
                                    listServices.setTel2(tel2);
                                    listServices.setText(Text_Info.toString().trim());
                                    listServices.setInfo(text);
                                    listServices.setLoc(loc);

                                    String GpsNoS = loc.replace(" ", "");
                                    String DisKM = "";
                                    Double mKM = 0.0;

                                    if (GpsNoS.length() > 10 && GpsNoS.matches(GPS_Form)) {
                                        mKM = GetKM(GpsNoS);
                                        listServices.setDis_KM_Sort(mKM);
                                        DisKM = GetKM(GpsNoS) + " KM";
                                        listServices.setDis_KM(DisKM);
                                    } else {

                                        listServices.setDis_KM_Sort(GetKM("0.0,0.0"));
                                        DisKM = getString(R.string.NOGPS_From_User);
                                        listServices.setDis_KM(DisKM);
                                    }
                                    listServices.setPhoto1(photo1);
                                    listServices.setComments(comments);
                                    listServices.setLikes(likes);
                                    listServices.setTotal_show(total_show);
                                    listServices.setDis_KM(DisKM);
                                    listServices.setPayType(PayType);
                                    listServices.setViewType(4);
                                    mList.add(listServices);
                                }

                                // The list is redrawn once, after all rows for this reply are in
                                // place, not once for each added row.
                                if (mList.size() > 0) {
                                    Main_Recycler_view_dAdapter.notifyDataSetChanged();
                                }

                                // The progress view is taken out after a successful parse, or by
                                // the catch and the error listener below with a message.
                                // isShown turns false once it is detached, so later refreshes do
                                // not remove it again.
                                if (ly_progress.isShown()) {
                                    ly_progressMain.removeView(ly_progress);
                                }


                            } catch (JSONException e) {
                                // Rows and lists added before the failing key stay as they are;
                                // nothing added in this reply is rolled back.
                                e.printStackTrace();
                                if (ly_progress.isShown()) {
                                    ly_progressMain.removeView(ly_progress);
                                }
                                Toast.makeText(MainActivity.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Response.ErrorListener() {
                // Network failures and HTTP errors end here. mList keeps the header rows from
                // Weather, and the user is asked to try again.
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (ly_progress.isShown()) {
                        ly_progressMain.removeView(ly_progress);
                    }
                    Toast.makeText(MainActivity.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                }
            }) {
                // Volley sends these as form fields of the POST body.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("DeviceID", DeviceID);
                    params.put("SearchWord", Search_Word);
                    params.put("User_key", Local_User_key);
                    return params;
                }
            };

            // Zero retries means the request is sent exactly once. A failure reaches
            // onErrorResponse, which takes the progress view out and asks to try again.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // With caching off, every call goes to the server instead of reusing an earlier reply.
            postRequest.setShouldCache(false);
            queue.add(postRequest);
        }
    }

    /**
     * Returns the great-circle distance in kilometres from the user's position to "lat,lng",
     * rounded to one decimal. For example, 12345.6 metres becomes 12.3456, which is formatted as
     * "12.3". That text passes through ReplaceNUMToTime.ReplaceNUM, and Double.valueOf then parses
     * the result, so that result must be plain numeric text.
     */
    @SuppressLint("LongLogTag")
    public Double GetKM(String Gps) {
        ReplaceNUMToTime replaceNUMToTime = new ReplaceNUMToTime();
        // Fallback start point, used only when one of the static coordinates is null; while both
        // hold 0.0 the measurement starts from 0.0,0.0.
        LatLng myLatLng = new LatLng(23.587519, 58.251296);
        if (MyLatitude != null && MyLongitude != null) {
            myLatLng = new LatLng(MyLatitude, MyLongitude);
        }
        // Gps must be "lat,lng" with both parts parseable by Double.valueOf, so the callers pass
        // only text in the GPS_Form; any other text would throw a runtime exception here.
        String[] Gps_Loc = Gps.split(",");
        LatLng locLatLng = new LatLng(Double.valueOf(Gps_Loc[0]), Double.valueOf(Gps_Loc[1]));
        // computeDistanceBetween returns metres along the sphere.
        double distance = SphericalUtil.computeDistanceBetween(myLatLng, locLatLng);
        // String.format without a Locale uses the device's default locale for the digits and
        // decimal mark.
        String FormatDis = String.format("%.1f", Double.valueOf(distance / 1000));
        return Double.valueOf(replaceNUMToTime.ReplaceNUM(FormatDis));
    }

    //*****************************************//
    //************ ((( Location onConnected ))) ************//
    //*****************************************//
    @SuppressLint("LongLogTag")
    @Override
    public void onConnected(Bundle bundle) {

        //noinspection MissingPermission
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Without either location permission, no position is read. MyLatitude and MyLongitude
            // then keep their current values until a later connection.
            return;
        }
        // The last known location can be null, for example when no fix has been taken yet. The
        // stored coordinates are then left unchanged.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

        if (mLastLocation != null) {
            MyLatitude = mLastLocation.getLatitude();
            MyLongitude = mLastLocation.getLongitude();
        }
    }

    /**
     * When the location service cannot connect and no position was ever stored, both coordinates
     * are set to the same fixed point GetKM uses as its fallback. An earlier real position is
     * kept. A message about inactive GPS is shown either way.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (MyLatitude.equals(0.0) && MyLongitude.equals(0.0)) {
            MyLatitude = 23.587519;
            MyLongitude = 58.251296;
        }
        Toast.makeText(this, this.getResources().getString(R.string.GPS_Not_Active), Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing; a suspended connection leaves the stored coordinates as they were.
     */
    @Override
    public void onConnectionSuspended(int i) {

    }


    // Shortens counts of 1000 and more with a k/M/G/T/P/E suffix
    public static String prettyCount(int number) {
        // Values under 1000, negative numbers included, are returned as plain digits.
        if (number < 1000) {
            return "" + number;
        }
        double value = number;
        // exp is the number of whole thousands powers. For example, 1500 gives log(1500)/log(1000)
        // ≈ 1.06, so exp is 1 and the result is "1.50 k". 2500000 gives exp 2 and "2.50 M".
        int exp = (int) (Math.log(value) / Math.log(1000.0));
        // exp - 1 indexes the suffix string. An int tops out near 2.1 billion, so exp is at most 3
        // and only k, M or G are reached.
        return String.format("%.2f %c", value / Math.pow(1000.0, exp), "kMGTPE".charAt(exp - 1));
    }
}
