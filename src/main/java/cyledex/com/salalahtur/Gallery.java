/*
 * Shows a scrolling list of gallery photo posts that it fetches from the server. onCreate sets up
 * the views, picks a random header image and binds a RecyclerView to a static list, which the
 * static notifyAd can also edit. It shows a one-time notice, then calls Get_All_Data. Get_All_Data
 * POSTs to get_gallery.php and reads the first object of the returned JSON array. It rebuilds the
 * list as one header row followed by one row per photo, and refreshes the adapter. When the
 * add-photo screen returns RESULT_OK, the same load runs again.
 */
package cyledex.com.salalahtur;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Gallery extends AppCompatActivity {

    /**
     * Both are read by GalleryCommets: Key_ID is sent as the photo key when comments are loaded or
     * posted, and PhotoTitle becomes that screen's toolbar title.
     */
    public static String Key_ID="";
    public static String PhotoTitle="";

    /**
     * ly_progress is a child of ly_Main_progress_Bottom. It is detached from it once a load
     * finishes, fails or errors.
     */
    private LinearLayout  ly_Main_progress_Bottom, ly_progress;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private CoordinatorLayout coordinatorLayout;
    ImageView imgHeadr ;

    private RecyclerView recyclerView;
    /**
     * The adapter and list are static so the static notifyAd can reach them. Each onCreate
     * replaces both, so they point at the most recently created Gallery.
     */
    private static Recycler_ViewAdapter_Gallery recyclerView_dAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private static List<List_item_Gallery> mList;

    ClassDialogs classDialogs;
    MainActivity mn;
    //------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

            setSupportActionBar(findViewById(R.id.toolbar_Section));
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);


            imgHeadr = findViewById(R.id.imgHeadr);
            Random myRandom = new Random();
            // nextInt(20) gives 0..19, so num is 1..20. For example, num 7 looks up the drawable
            // named "bg7". getIdentifier returns 0 when no drawable has that name.
            int  num = myRandom.nextInt(20)+1;
            int image = getResources().getIdentifier("bg"+ (num), "drawable", this.getPackageName());
            imgHeadr.setImageResource(image);

            collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
            collapsingToolbarLayout.setCollapsedTitleTypeface(mn.typeface);
            collapsingToolbarLayout.setExpandedTitleTypeface(mn.typeface);

            coordinatorLayout = findViewById(R.id.coordinatorLayout);

            ly_progress = findViewById(R.id.ly_progress);
            ly_Main_progress_Bottom = findViewById(R.id.ly_Main_progress_Bottom);

            collapsingToolbarLayout.setTitle(getResources().getString(R.string.Gallery));


            recyclerView = findViewById(R.id.s_RecyclerView);
            recyclerView.setHasFixedSize(true);
            mLayoutManager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(mLayoutManager);

            mList = new ArrayList<>();
            // The adapter keeps this same list object. Get_All_Data clears and refills it in place
            // rather than replacing it, so the adapter sees the new rows.
            recyclerView_dAdapter = new Recycler_ViewAdapter_Gallery(mList , this);
            recyclerView.setAdapter(recyclerView_dAdapter);

            classDialogs = new ClassDialogs(this, mn);

            findViewById(R.id.BTN_Add_Photo_Gallery).setOnClickListener( v -> {
                // A user key longer than one character counts as logged in. Otherwise the login
                // dialog is shown instead of the add-photo screen.
                if (MainActivity.Local_User_key.length() > 1) {
                    // onActivityResult does not check this request code 1; any RESULT_OK return
                    // triggers a reload.
                    startActivityForResult(new Intent(this, Add_New_Photo.class), 1);
                } else {
                    classDialogs.ShowDialog_LogIn();
                }
            });

            // A missing preference reads as 0, meaning the notice has not been shown yet. Writing
            // 1 right after showing it keeps the alert to the first visit.
            if (mn.shared_get.getInt("ShowConditionsGallery", 0) == 0) {
                String msg = getResources().getString(R.string.Add_new_photo_gallery);
                classDialogs.ShowAlert(msg);

                SharedPreferences.Editor editor = mn.shared_get.edit();
                editor.putInt("ShowConditionsGallery", 1);
                editor.apply();
            }


            Get_All_Data();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo was added: reload, so it shows in the list.
        if (resultCode == RESULT_OK) Get_All_Data();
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
    //----------------------------------------------------------------------------------
    public static void  notifyAd(int rowPosition){

        mList.remove(rowPosition);
        recyclerView_dAdapter.notifyDataSetChanged();

    }
    //----------------------------------------------------------------------------------
    public  void Get_All_Data() {
        // Without a connection, only a toast is shown: no request is made, the list is left as it
        // is and the progress view stays.
        Boolean isInternet = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();

        if (!isInternet) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            // A new queue is created per call and stopped in whichever callback runs, so calls
            // don't share a queue.
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, mn.mSite_link + "get_gallery.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                JSONArray jsonarray = null;
                                jsonarray = new JSONArray(response);
                                // Only the first element of the outer array is used; it holds both
                                // the comments array and the photos array.
                                JSONObject jsonobject = jsonarray.getJSONObject(0);

                                // Clearing first makes a reload replace the rows rather than
                                // append to them.
                                mList.clear();

                            // Top Header Layout Design
                            List_item_Gallery Header = new List_item_Gallery();
                            // View type 10 marks the header row at index 0; each photo row uses
                            // view type 1.
                            Header.setViewType(10);
                            mList.add(Header);

                                //----------Get All Comments------------------------------------------------

                                List<List_gallery_comments> All_galleryCom = null;
                                List_gallery_comments row_Com = null;
                                int id_Com = 0;
                                String Key_ID_Com = "", User_key_Com = "" , text_Com = "" ,DateTime_Com = "" , Avatar_Com = "" , UserName_Com = "";

                                // All comments are collected into one list. Every photo row later
                                // gets this same list object, not just the comments for that
                                // photo.
                                All_galleryCom = new ArrayList<>();
                                JSONArray jsonarray_All_galleryCom = jsonobject.getJSONArray("All_galleryCom");

                                for(int i=0; i<jsonarray_All_galleryCom.length(); i++)             {

                                    JSONObject jsonObject = jsonarray_All_galleryCom.getJSONObject(i);

                                    id_Com = jsonObject.getInt("id");
                                    Key_ID_Com = jsonObject.getString("Key_ID").trim();
                                    User_key_Com = jsonObject.getString("User_key").trim();
                                    text_Com = jsonObject.getString("text").trim();
                                    DateTime_Com = jsonObject.getString("DateTime").trim();
                                    Avatar_Com = jsonObject.getString("Avatar").trim();
                                    UserName_Com = jsonObject.getString("UserName").trim();

                                    // The constructor takes UserName before Avatar, which differs
                                    // from the order the fields are read above.
                                    row_Com = new List_gallery_comments(id_Com, Key_ID_Com,User_key_Com, UserName_Com,
                                            Avatar_Com,text_Com,DateTime_Com);
                                    All_galleryCom.add(row_Com);
                                }

                                //----------End Get All Comments------------------------------------------------


                                //---- Start get all gallery -----------------------------------------------------------
                                String id="" , Key_ID ="" , User_key="" , UserName="" , Avatar="" , photo_link="" , title="" , text="" , DateTime="" ;
                                int  comments=0 , likes=0 ;
                                // A missing key or wrong type throws JSONException. Rows added
                                // before it stay in mList, and the catch below shows them.
                                JSONArray jsonarray_gallery = jsonobject.getJSONArray("All_gallery");


                                // Photo rows are appended in the order the server returns them,
                                // starting at position 1 after the header.
                                for(int i=0; i<jsonarray_gallery.length(); i++) {
                                    JSONObject jsonObject = jsonarray_gallery.getJSONObject(i);
                                    id = jsonObject.getString("id").trim();
                                    Key_ID = jsonObject.getString("Key_ID").trim();
                                    User_key = jsonObject.getString("User_key").trim();
                                    UserName = jsonObject.getString("UserName").trim();
                                    Avatar = jsonObject.getString("Avatar").trim();
                                    photo_link = jsonObject.getString("photo_link").trim();
                                    title = jsonObject.getString("title").trim();
                                    text = jsonObject.getString("text").trim();
                                    DateTime = jsonObject.getString("DateTime").trim();
                                    // comments and likes are read with getInt; a missing key or a
                                    // value that is not a number throws JSONException.
                                    comments = jsonObject.getInt("comments");
                                    likes = jsonObject.getInt("likes");

                                    List_item_Gallery row = new List_item_Gallery();

                                    row.setId(id);
                                    row.setKey_ID(Key_ID);
                                    row.setUser_key(User_key);
                                    row.setUser_Name(UserName);
                                    row.setAvatar(Avatar);
                                    row.setPhoto_link(photo_link);
                                    row.setTitle(title);
                                    // Only the body text is passed through Rep to drop blank
                                    // lines; the title and other fields are only trimmed.
                                    row.setText(Rep(text));
                                    row.setComments(comments);
                                    row.setDateTime(DateTime);
                                    row.setLikes(likes);

                                    // Every row shares All_galleryCom, so a change to it through
                                    // one row is seen by all rows.
                                    row.setList_gallery_comments(All_galleryCom);
                                    row.setViewType(1);

                                    mList.add(row);
                                }

                                // The header row added above means mList is never empty at this
                                // point, so the adapter is always notified.
                                if (mList.size() > 0) {
                                    recyclerView_dAdapter.notifyDataSetChanged();
                                }


                                // isShown is false once ly_progress has been detached, so later
                                // reloads skip the removal.
                                if (ly_progress.isShown()) {
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                }

                                // Each call creates its own queue, stopped once its reply or error
                                // is handled.
                                queue.stop();

                            } catch (JSONException e) {
                                e.printStackTrace();
                                recyclerView_dAdapter.notifyDataSetChanged();
                                if (ly_progress.isShown()) {
                                    ly_Main_progress_Bottom.removeView(ly_progress);
                                }
                                queue.stop();
                            }


                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(Gallery.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                    if (ly_progress.isShown()) {
                        ly_Main_progress_Bottom.removeView(ly_progress);
                    }
                    queue.stop();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The only parameter sent is SearchWord with the value "0".
                    Map<String, String> params = new HashMap<String, String>();

                    params.put("SearchWord", "0");

                    return params;
                }
            };

            // Zero retries means a failed attempt goes straight to the error listener.
            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            postRequest.setShouldCache(false);
        }
    }

    /**
     * In multiline mode, the pattern matches each line that holds only spaces or tabs, together
     * with its line break, and removes it. For example, "a\n \t\nb" becomes "a\nb". Text without
     * blank lines comes back unchanged.
     */
    public static String Rep(String txt) {
        txt = txt.replaceAll("(?m)^[ \t]*\r?\n", "");
        return txt;
    }


}
