/*
 * Shows the signed-in user's own added locations and services as one list. Each onResume resets
 * the list to a single header row (view type 1) and calls Go, which posts the user key to a server
 * script. Go reads two arrays from the first object of the JSON reply, adds the "All_location"
 * entries as "Loc" rows and then the "All_Service" entries as "Serv" rows, all with view type 2.
 * It then refreshes the adapter and removes the progress row. The list and adapter are static
 * fields, so each onCreate replaces the ones any other instance was using.
 */
package cyledex.com.salalahtur;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.LinearLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_Profile extends AppCompatActivity {

    /**
     * Static, so a new onCreate replaces the adapter that any earlier instance of this activity
     * was using.
     */
    private static Recycler_ViewAdapter_profile recyclerView_dAdapter;
    /**
     * Position 0 holds the header row added in onResume, followed by the location rows and then
     * the service rows appended by Go.
     */
    private static List<List_item_Services> mList;

    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView recyclerView;
    private LinearLayout ly_Main_progress_Bottom,ly_progress;

    MainActivity mn ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        // progress LL
        ly_Main_progress_Bottom = findViewById(R.id.ly_Main_progress_Bottom);
        ly_progress = findViewById(R.id.ly_progress);

        // RecyclerView portion
        recyclerView=findViewById(R.id.RecyclerView_profile);
        recyclerView.setHasFixedSize(true);
        mLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        // This must exist before onResume, which clears it and refills it; onCreate always runs
        // first in the lifecycle.
        mList = new ArrayList<>();
        recyclerView_dAdapter = new Recycler_ViewAdapter_profile(mList, this, this );
        recyclerView.setAdapter(recyclerView_dAdapter);

        //  first information dialog
        String myPagePref = "ShowMsgProfileFirstTime";
        // An unset key reads as 0, meaning the info dialog has not been shown yet. The flag is set
        // to 1 before the dialog opens, so it appears only on the first visit. This relies on
        // MainActivity.shared_get having been assigned.
        if (MainActivity.shared_get.getInt(myPagePref, 0)==0) {
            SharedPreferences.Editor editor = MainActivity.shared_get.edit();
            editor.putInt(myPagePref, 1);
            editor.apply();
            new ClassDialogs(Activity_Profile.this,mn) .ShowAlert(getResources().getString(R.string.info_profile_msg));
        }
    }
    /**
     * Finishes this instance and starts a new one, so onCreate and onResume run again and the list
     * is fetched from scratch.
     */
    public void ReLoad(){
        finish();
        startActivity(new Intent(Activity_Profile.this, Activity_Profile.class));
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Go only appends rows, so clearing on every resume keeps rows from repeating after
        // returning from another screen. The header is added first so it stays at position 0.
        mList.clear();
        List_item_Services mListItem = new List_item_Services();
        mListItem.setViewType(1);
        mList.add(mListItem);
        recyclerView_dAdapter.notifyDataSetChanged();
        // Runs on every resume, so returning to this screen always triggers a full refetch.
        Go();

    }

    public void Go() {

        CheckInternetConnection cic = new CheckInternetConnection(getApplicationContext());
        // When offline, only a toast is shown: the progress row stays and the list holds just the
        // header.
        if(!cic.isConnectingToInternet()){
            Toast.makeText(this,R.string.no_internet_connection,Toast.LENGTH_SHORT).show();
        }else{
            // A separate queue is made for each call, so the listeners below stop this queue
            // themselves once the request ends.
            final RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link+"get_All_Users_Added_Services.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // The reply must be a JSON array whose first object has both
                                // "All_location" and "All_Service". A missing key or a non-numeric
                                // count jumps to the catch below, and any rows already added stay
                                // in mList.
                                JSONArray arr = new JSONArray(response);
                                JSONObject jsonObj = arr.getJSONObject(0);
                                JSONArray JsonArray_All_location = jsonObj.getJSONArray("All_location");
                                for(int u = 0; u < JsonArray_All_location.length(); u++) {
                                    JSONObject Obj_All_location = JsonArray_All_location.getJSONObject(u);

                                    String All_id = Obj_All_location.getString("id").trim();
                                    String All_Key_ID = Obj_All_location.getString("Key_ID").trim();
                                    String All_User_Name = Obj_All_location.getString("UserName").trim();
                                    String All_LocationType = Obj_All_location.getString("LocationType").trim();
                                    String All_Title = Obj_All_location.getString("Title").trim();
                                    String All_Title_e = Obj_All_location.getString("Title_e").trim();
                                    String All_Info = Obj_All_location.getString("Info").trim();
                                    String All_Info_e = Obj_All_location.getString("Info_e").trim();
                                    String All_LocGPS = Obj_All_location.getString("LocGPS").trim();
                                    String All_photo = Obj_All_location.getString("photo1").trim();

                                    int All_status = Obj_All_location.getInt("status");
                                    int All_comments = Obj_All_location.getInt("comments");
                                    int All_likes = Obj_All_location.getInt("likes");
                                    int All_total_show = Obj_All_location.getInt("total_show");

                                    // Location rows get an empty PayType and the tag "Loc", and no
                                    // phone fields are set on them.
                                    List_item_Services mListItem = new List_item_Services();
                                    mListItem.setId(All_id);
                                    mListItem.setKey_ID(All_Key_ID);
                                    mListItem.setUser_Name(All_User_Name);
                                    mListItem.setServiceType(All_LocationType);
                                    mListItem.setTitle(All_Title);
                                    mListItem.setText(All_Info);
                                    mListItem.setLoc(All_LocGPS);
                                    mListItem.setPhoto1(All_photo);
                                    mListItem.setComments(All_comments);
                                    mListItem.setStatus(All_status);
                                    mListItem.setLikes(All_likes);
                                    mListItem.setTotal_show(All_total_show);
                                    mListItem.setPayType("");
                                    mListItem.setLocORServ("Loc");
                                    mListItem.setViewType(2);
                                    mList.add(mListItem);
                                }
                                JSONArray JsonArray_All_Service = jsonObj.getJSONArray("All_Service");
                                for(int i = 0; i < JsonArray_All_Service.length()  ; i++) {
                                    JSONObject JsonObjArr_Service = JsonArray_All_Service.getJSONObject(i);

                                    String mID = JsonObjArr_Service.getString("id").trim();
                                    String mKey_ID = JsonObjArr_Service.getString("Key_ID").trim();
                                    String mUser_key = JsonObjArr_Service.getString("User_key").trim();
                                    String mUserName = JsonObjArr_Service.getString("UserName").trim();
                                    String mServiceType = JsonObjArr_Service.getString("ServiceType").trim();
                                    String mTitle = JsonObjArr_Service.getString("Title").trim();
                                    String mtel = JsonObjArr_Service.getString("tel").trim();
                                    String mtel2 = JsonObjArr_Service.getString("tel2").trim();
                                    String mdText = JsonObjArr_Service.getString("text").trim();
                                    String mlocat = JsonObjArr_Service.getString("loc").trim();
                                    String mPho1 = JsonObjArr_Service.getString("photo1").trim();
                                    String mPayType = JsonObjArr_Service.getString("PayType").trim();

                                    long mExpiry_Date = JsonObjArr_Service.getLong("Expiry_Date");

                                    int mstatus = JsonObjArr_Service.getInt("status");
                                    int mcomments = JsonObjArr_Service.getInt("comments");
                                    int mlikes = JsonObjArr_Service.getInt("likes");
                                    int mtotal_show = JsonObjArr_Service.getInt("total_show");

                                    // The title is included only when the description is under 20
                                    // characters, and a phone number only when it is longer than
                                    // 6. Example: title "Cafe", text "Open daily" (10 chars), tel
                                    // "12345678" and an empty tel2 build "Cafe\nOpen
                                    // daily\n12345678".
                                    StringBuilder Sbuilder = new StringBuilder();
                                    if(mdText.length()<20) // short description: prepend the title
                                        Sbuilder.append(mTitle);

                                    Sbuilder.append("\n"+mdText);
                                    if (mtel.length()>6) {
                                        Sbuilder.append("\n" + mtel);
                                    }
                                    if (mtel2.length()>6) {
                                        Sbuilder.append("\n" + mtel2);
                                    }
                                    List_item_Services mListItem = new List_item_Services();
                                    mListItem.setId(mID);
                                    mListItem.setKey_ID(mKey_ID);
                                    mListItem.setUser_key(mUser_key);
                                    mListItem.setUser_Name(mUserName);
                                    mListItem.setServiceType(mServiceType);
                                    mListItem.setTitle(mTitle);
                                    mListItem.setTel(mtel);
                                    mListItem.setTel2(mtel2);
                                    // When the title is skipped, the builder starts with "\n", and
                                    // trim removes that leading newline.
                                    mListItem.setText(Sbuilder.toString().trim());
                                    // Info keeps the raw description, while Text holds the
                                    // composed display string.
                                    mListItem.setInfo(mdText);
                                    mListItem.setLoc(mlocat);
                                    mListItem.setPhoto1(mPho1);
                                    mListItem.setExpiryDate(mExpiry_Date);
                                    mListItem.setComments(mcomments);
                                    mListItem.setStatus(mstatus);
                                    mListItem.setLikes(mlikes);
                                    mListItem.setTotal_show(mtotal_show);
                                    mListItem.setPayType(mPayType);
                                    mListItem.setLocORServ("Serv");
                                    mListItem.setViewType(2);
                                    mList.add(mListItem);
                                }
                                // The header row added in onResume keeps the size above zero, so
                                // the adapter is notified after every successful parse.
                                if(mList.size()>0) {
                                    recyclerView_dAdapter.notifyDataSetChanged(); // important
                                }

                                // isShown is false once the row has been detached, so removal
                                // happens at most once across repeated fetches.
                                if(ly_progress.isShown())
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                // A queue is created per call and stopped here, or on a failed
                                // request, where the progress row goes too.
                                queue.stop();

                            }
                            catch(JSONException e) {
                                e.printStackTrace();
                                // A reply that is not in the expected JSON shape ends here with a
                                // retry prompt.
                                Toast.makeText(Activity_Profile.this,R.string.Try_again,Toast.LENGTH_SHORT).show();
                                if(ly_progress.isShown())
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                queue.stop();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(final VolleyError error) {
                    // Covers network failures and error responses, which Volley reports here
                    // instead of to onResponse.
                    Toast.makeText(Activity_Profile.this,R.string.Try_again,Toast.LENGTH_SHORT).show();
                    if(ly_progress.isShown())
                        ly_Main_progress_Bottom.removeView(ly_progress);
                    queue.stop();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // The only form field posted; it comes from MainActivity.Local_User_key.
                    params.put("User_key", MainActivity.Local_User_key);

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
            // Adding the request starts it. Volley runs both listeners on the main thread, so they
            // can touch views and mList directly.
            queue.add(postRequest);
        }
    }
}
