/*
 * Shows one selected service with its photos and comments, and lets a user whose local key is set
 * add a comment. onCreate ties a RecyclerView to a static list and adapter, then Get_All_Data
 * posts the service's Key_ID to get_Comments.php. Go rebuilds the list from the reply as a header
 * row, a viewType-10 row and one row per comment. The send button leads to Add_Comment, which
 * posts the cleaned text to add_comment.php and, on success, calls Get_All_Data again, so the new
 * comment arrives through a full reload. The static list and adapter let notifyAd remove a row
 * without a reference to this activity.
 */
package cyledex.com.salalahtur;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity_info extends AppCompatActivity {


    private CoordinatorLayout coordinatorLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private LinearLayout ly_progress_info;
    private LinearLayout ly_Bottom;
    private RecyclerView.LayoutManager mLayoutManager;
    private ProgressDialog progressDialog;
    private RecyclerView recyclerView;
    /**
     * Static so that notifyAd can reach them; each onCreate replaces both, so they point at the
     * screen created most recently.
     */
    private static List<List_item_Info> mList;
    private static Recycler_ViewAdapter_Info_Com recyclerView_dAdapter;

    TextView ETXT_Comment;
    Button BTN_info_Send_Comment;
    private MainActivity mn;
    /**
     * Opened in onCreate under the name Shared_Lik; it is public and static, so other classes can
     * read it once this screen has been created.
     */
    public static SharedPreferences Shared_Lik;
    public static int Total_Show, Total_Likes, Total_Comments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_info);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_info);
        collapsingToolbarLayout.setCollapsedTitleTypeface(MainActivity.typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(MainActivity.typeface);

        coordinatorLayout = findViewById(R.id.coordinatorLayout_info);
        ly_progress_info = findViewById(R.id.ly_progress_info);
        ly_Bottom = findViewById(R.id.ly_Bottom);

        // The title comes from the selection kept in MainActivity; when that is null, the layout's
        // own title stays.
        if (MainActivity.AS_Title != null) {
            collapsingToolbarLayout.setTitle(MainActivity.AS_Title);
        }

        //************************
        // RecyclerView
        //***************
        recyclerView = findViewById(R.id.RecyclerView_Info);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        mList = new ArrayList<>();
        recyclerView_dAdapter = new Recycler_ViewAdapter_Info_Com(mList, (this));
        recyclerView.setAdapter(recyclerView_dAdapter);


        // These views must be found before Get_All_Data runs, because it enables the send button
        // straight away.
        ETXT_Comment = findViewById(R.id.ETXT_Comment);
        BTN_info_Send_Comment = findViewById(R.id.BTN_info_Send_Comment);

        //*********** Shared   **********
        Shared_Lik = getSharedPreferences("Shared_Lik", Context.MODE_PRIVATE);
        progressDialog = new ProgressDialog(this);
        // Loading comes first and the click handler second; both run on every creation, so a
        // recreated screen reloads everything from the server.
        Get_All_Data();
        BTNCLick();

    }//onCreate (^-^)

    public void BTNCLick() {
        BTN_info_Send_Comment.setOnClickListener(view -> {
            // A key of length 0 or 1 counts as not logged in; for example, an empty key opens the
            // login dialog instead of posting.
            if (MainActivity.Local_User_key.length() > 1) {
                Add_Comment();
            } else {
                ClassDialogs dia = new ClassDialogs(MainActivity_info.this, mn);
                dia.ShowDialog_LogIn();
            }//else
        });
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
        super.onBackPressed();
    }

    public void Get_All_Data() {

        // Re-enables the send button that Add_Comment disables; this is how the button comes back
        // after a successful post.
        BTN_info_Send_Comment.setEnabled(true);
        Go();
    }

    public void Go() {

        Boolean isInternetPresent;
        isInternetPresent = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // With no connection, nothing is requested: the progress view is removed and the list
        // keeps what it already held, which is nothing on the first load.
        if (!isInternetPresent) {
            Toast.makeText(MainActivity_info.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            ly_Bottom.removeView(ly_progress_info);
        } else {

            RequestQueue requestQueue = Volley.newRequestQueue(MainActivity_info.this);
            // Only Key_ID is posted (see getParams below). Volley delivers the reply to onResponse
            // on the main thread, so views can be touched there directly.
            StringRequest request = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "get_Comments.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {

                                // The reply must be an array whose first object holds both
                                // "All_Photos" and "All_Comments". A missing key throws
                                // JSONException, which is caught, so the list stays as it was and
                                // the progress view is removed with a message.
                                JSONArray jsonArray = new JSONArray(response);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);

                                //*****************************************************
                                //**** All_Photos
                                //****************************************************
                                JSONArray jsonArray2 = jsonObject.getJSONArray("All_Photos");

                                List<List_SlidePhotos> list_slidePhotos = new ArrayList<>();

                                // Every photo object needs all four keys; getString throws on a
                                // missing one, and the catch below then drops the whole reply.
                                for (int j = 0; j < jsonArray2.length(); j++) {
                                    JSONObject object2 = jsonArray2.getJSONObject(j);
                                    String Photo_link = object2.getString("Photo_link").trim();
                                    String User_key = object2.getString("User_key").trim();
                                    String UserName = object2.getString("UserName").trim();
                                    String Avatar = object2.getString("Avatar").trim();

                                    List_SlidePhotos list_slidePhotos1 = new List_SlidePhotos();
                                    list_slidePhotos1.setPhoto_link(Photo_link);
                                    list_slidePhotos1.setUser_key(User_key);
                                    list_slidePhotos1.setUserName(UserName);
                                    list_slidePhotos1.setAvatar(Avatar);
                                    // Each photo entry gets viewType 1, the same type as the
                                    // header row that holds the list.
                                    list_slidePhotos1.setViewType(1); // 1 Slide Photos

                                    list_slidePhotos.add(list_slidePhotos1);
                                }//(for) End All Photos...................
                                List_SlidePhotos list_slidePhotos1 = new List_SlidePhotos();
                                // The marker entry always goes last, so the slide list has at
                                // least one element even when the server sends no photos; for
                                // example, two photos give a list of three.
                                list_slidePhotos1.setPhoto_link("AddNewPhoto"); // to add new photos
                                list_slidePhotos1.setViewType(1);
                                list_slidePhotos.add(list_slidePhotos1);


                                //*****************************************************
                                //**** GO TO Recycler_ViewAdapter_Info
                                //****************************************************
                                mList.clear();
                                // The header row is built from the selection held in
                                // MainActivity's static fields, not from the reply; only its slide
                                // photos come from the server.
                                List_item_Info list_item_info0 = new List_item_Info();
                                list_item_info0.setId(MainActivity.AS_id);
                                list_item_info0.setKey_ID(MainActivity.AS_Key_ID);
                                list_item_info0.setUser_key(MainActivity.AS_User_key);
                                list_item_info0.setUser_Name(MainActivity.AS_UserName);
                                list_item_info0.setTitle(MainActivity.AS_Title);
                                list_item_info0.setInfo(MainActivity.AS_Info);
                                list_item_info0.setPhoto1(MainActivity.AS_Photo1);
                                list_item_info0.setGps(MainActivity.AS_LocGPS);
                                list_item_info0.setList_slidePhotos(list_slidePhotos);
                                list_item_info0.setViewType(1);
                                mList.add(list_item_info0);

                                List_item_Info list_item_info1 = new List_item_Info();
                                // Only viewType is set on this row; every other field stays null.
                                list_item_info1.setViewType(10);
                                mList.add(list_item_info1);
                                //**************************************************
                                //******  All_Comments
                                //**************************************************
                                JSONArray jsonArray3 = jsonObject.getJSONArray("All_Comments");
                                // Comments keep the server's order. Each needs all seven keys,
                                // "id" included; one missing key throws, and the refresh and
                                // progress removal below are then skipped in favour of the catch.
                                for (int k = 0; k < jsonArray3.length(); k++) {

                                    JSONObject object3 = jsonArray3.getJSONObject(k);
                                    String id = object3.getString("id").trim();
                                    String Key_ID = object3.getString("Key_ID").trim();
                                    String User_key = object3.getString("User_key").trim();
                                    String UserName = object3.getString("UserName").trim();
                                    String Avatar = object3.getString("Avatar").trim();
                                    String text = object3.getString("text").trim();
                                    String DateTime = object3.getString("DateTime").trim();

                                    List_item_Info list_item_info = new List_item_Info();

                                    list_item_info.setCom_Key_ID(Key_ID);
                                    // Each comment row carries the service owner's key from
                                    // MainActivity, with the commenter's own key stored separately
                                    // in Com_User_key.
                                    list_item_info.setUser_key(MainActivity.AS_User_key);
                                    list_item_info.setCom_User_key(User_key);
                                    list_item_info.setCom_UserName(UserName);
                                    list_item_info.setCom_Avatar(Avatar);
                                    list_item_info.setCom_text(text);
                                    list_item_info.setCom_DateTime(DateTime);

                                    list_item_info.setViewType(2);
                                    mList.add(list_item_info);

                                }//End (For)


                                if (mList.size() > 0) {
                                    recyclerView_dAdapter.notifyDataSetChanged();
                                }

                                if (ly_progress_info.isShown()) {
                                    ly_Bottom.removeView(ly_progress_info);
                                }


                                // A new queue is made for each load, so it is stopped once the
                                // reply has been handled.
                                requestQueue.stop();


                            } catch (JSONException e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity_info.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                ly_Bottom.removeView(ly_progress_info);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network and server failures land here; the list keeps whatever rows
                            // it had before.
                            Toast.makeText(MainActivity_info.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            ly_Bottom.removeView(ly_progress_info);
                        }
                    }) {


                @Override
                protected Map<String, String> getParams() throws AuthFailureError {

                    Map<String, String> map = new HashMap<>();
                    map.put("Key_ID", MainActivity.AS_Key_ID);
                    return map;

                }
            };
            // Max retries is 0, so a failed request goes straight to onErrorResponse instead of
            // being sent again.
            request.setRetryPolicy(new DefaultRetryPolicy(0, 0,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(request);
            request.setShouldCache(false);


        }//else

    }//Go


    /**
     * Removes the row at pos1 from the shared list and redraws the whole list. pos1 must be a
     * current index, or remove throws IndexOutOfBoundsException. Index 0 is the header and 1 the
     * viewType-10 row, so comment k sits at k + 2.
     */
    public static void notifyAd(int pos1) {
        mList.remove(pos1);
        recyclerView_dAdapter.notifyDataSetChanged();
    }//b


    //======================================================
    // Add Comment
    //=======================================================
    public void Add_Comment() {

        Boolean isInternetPresent;
        isInternetPresent = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // With no connection, only a message is shown; the typed text and the enabled button are
        // left as they are.
        if (!isInternetPresent) {
            Toast.makeText(MainActivity_info.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();

        } else {

            String ReplaceEnters = ETXT_Comment.getText().toString().trim();
            // trim strips the ends first, so the regex only removes interior lines that are empty
            // or hold just spaces and tabs. For example, "hi\n\n  \nthere" becomes "hi\nthere".
            String finalTxt_notEmpty = ReplaceEnters.replaceAll("(?m)^[ \t]*\r?\n", "");

            // Text that is empty after cleaning, such as input made only of spaces and newlines,
            // is ignored without a message and without a request.
            if (!TextUtils.isEmpty(finalTxt_notEmpty)) {
                //Hide Key Board
                InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ETXT_Comment.getWindowToken(), 0);

                // Disabled until the reply so a second tap cannot post the same text twice. It is
                // re-enabled on a network error, a Try_again reply or a parse failure, and by
                // Get_All_Data after Add_OK.
                BTN_info_Send_Comment.setEnabled(false);

                // A new queue for each post; onResponse stops it once the reply has been read.
                RequestQueue requestQueue = Volley.newRequestQueue(MainActivity_info.this);
                StringRequest request = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "add_comment.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {

                                String Rtn;
                                try {

                                    JSONArray jsonArray = new JSONArray(response);
                                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                                    Rtn = jsonObject.getString("success");


                                    // Both words are matched as substrings, so the reply may carry
                                    // other text around them. If neither word appears, the text
                                    // stays in the field and the button stays disabled.
                                    if (Rtn.contains("Add_OK")) {

                                        // The field is cleared before the reload, so the same text
                                        // is not sent again by a later tap.
                                        ETXT_Comment.setText("");
                                        Get_All_Data();
                                    }

                                    if (Rtn.contains("Try_again")) {
                                        Toast.makeText(MainActivity_info.this, getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();
                                        BTN_info_Send_Comment.setEnabled(true);
                                    }
                                    requestQueue.stop();

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    BTN_info_Send_Comment.setEnabled(true);
                                    Toast.makeText(MainActivity_info.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                }


                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                BTN_info_Send_Comment.setEnabled(true);
                                Toast.makeText(MainActivity_info.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                            }
                        }) {

                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {

                        // The commenter's key and name come from MainActivity's local user, and
                        // the text sent is the cleaned version, not the raw field.
                        Map<String, String> map = new HashMap<>();
                        map.put("Key_ID", MainActivity.AS_Key_ID); // Key_ID Service
                        map.put("User_key", MainActivity.Local_User_key);
                        map.put("UserName", MainActivity.Local_UserName);
                        map.put("text", finalTxt_notEmpty);

                        return map;
                    }
                };
                request.setRetryPolicy(new DefaultRetryPolicy(0, 0,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                requestQueue.add(request);
                request.setShouldCache(false);

            }//if text!null

        }//else

    }//Add_Comment

}//#########################################################
