/*
 * Shows one gallery photo with its comments and a box for posting a new comment. Its inputs come
 * from static fields (Photo1, the G* author fields, TotalComments) and from Gallery.Key_ID.
 * Get_All_Data rebuilds the list with two fixed rows: the photo author's post (view type 1) and a
 * data-less row (view type 10). Only when TotalComments is above zero does it call GetData, which
 * POSTs to get_gallery_Comments.php and appends each comment as a view type 2 row. Add_Comment
 * POSTs the typed text to add_comment.php; on "Add_OK" it clears the box, increments TotalComments
 * and reruns Get_All_Data to reload the list.
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryCommets extends AppCompatActivity {

    private CollapsingToolbarLayout collapsingToolbarLayout;
    private CoordinatorLayout coordinatorLayout;
    ImageView header;

    private RecyclerView recyclerView;
    /**
     * The adapter and list are static so the static notifyAd can edit them; each onCreate replaces
     * both.
     */
    private static Recycler_ViewAdapter_Gallery_Comments recyclerView_dAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    private static List<List_item_Gallery_Comments> mList;

    /**
     * Static inputs to this screen. Photo1 is a file name appended to mSiteRow + "salalah_photo/".
     * The G* values fill the first row built in Get_All_Data.
     */
    public static String Photo1="",GAV = "" ,GUserName = ""
            ,GDateTime = "",GUser_Key="",GTXT = "";
    /**
     * Gates the comment fetch in Get_All_Data. It is incremented after a successful post, so
     * posting the first comment on a photo that had none still triggers a fetch.
     */
    public static int TotalComments;


    private Button BTN_Gallery_Send_Comment;
    Button BTN_Zoom;
    TextView ETXT_Comment;
    String PhotoURL="";

    ClassDialogs classDialogs;
    MainActivity mn;
    //------------------------------------------------------------------------------------
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_commets);

        setSupportActionBar(findViewById(R.id.toolbar_Section));

        header = findViewById(R.id.header);
        BTN_Zoom = findViewById(R.id.BTN_Zoom);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setCollapsedTitleTypeface(mn.typeface);
        collapsingToolbarLayout.setExpandedTitleTypeface(mn.typeface);

        coordinatorLayout = findViewById(R.id.coordinatorLayout);

        // PhotoTitle starts as "" rather than null, so a title is set unless something has
        // assigned it null.
        if (Gallery.PhotoTitle != null) {
            collapsingToolbarLayout.setTitle(Gallery.PhotoTitle);
        }

        BTN_Gallery_Send_Comment = findViewById(R.id.BTN_Gallery_Send_Comment);
        ETXT_Comment = findViewById(R.id.ETXT_Comment);

        recyclerView = findViewById(R.id.s_RecyclerView);
        recyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

        mList = new ArrayList<>();
        recyclerView_dAdapter = new Recycler_ViewAdapter_Gallery_Comments(mList , this);
        recyclerView.setAdapter(recyclerView_dAdapter);

        // PhotoURL is kept in a field because ImgZoom loads the same URL into the full-screen
        // dialog.
        PhotoURL = mn.mSiteRow + "salalah_photo/" + Photo1;
        try {
            // If the image fails to load, Picasso shows the placeholder drawable instead.
            Picasso.get().load(PhotoURL).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(header);
        } catch (Exception e) {
        }

        classDialogs = new ClassDialogs(this, mn);

        // The button is disabled before sending so repeated taps do not post twice. Add_Comment
        // re-enables it once the reply, an error or a local rejection is in.
        BTN_Gallery_Send_Comment.setOnClickListener( v -> {
            if (mn.Local_User_key.length() > 1) {
                BTN_Gallery_Send_Comment.setEnabled(false);
                Add_Comment();
            } else {
                classDialogs.ShowDialog_LogIn();
            }
        });

        BTN_Zoom.setOnClickListener( v -> { ImgZoom(); });


        // The two fixed rows are shown first; comments are fetched only when TotalComments is
        // above zero.
        Get_All_Data();
    }

    //-------------------------------------------------------------------------------------
    private void ImgZoom() {
        // Shows the header photo in a full-screen dialog. setCancelable(false) means a back press
        // or outside tap does not close it, so the Close button is the only way out.
        final Dialog D_imgView = new Dialog(this);

        D_imgView.setContentView(R.layout.dialog_show_image_chatroom);
        D_imgView.setCancelable(false);

        ImageView ImageView_Show_ChatRoom = D_imgView.findViewById(R.id.ImageView_Show_ChatRoom);
        Button BTN_Close = D_imgView.findViewById(R.id.d_BTN_imgV_Close);

        // With a URL of one character or less nothing is loaded, and the image view stays empty.
        if (PhotoURL.length() > 1) {
            try {
                Picasso.get().load(PhotoURL).error(R.drawable.placeholder).placeholder(R.drawable.placeholder).into(ImageView_Show_ChatRoom);
            } catch (Exception e) {
            }
        }

        BTN_Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                D_imgView.dismiss();

            }
        });

        D_imgView.show();
        // The window size is set after show(). FILL_PARENT has the same value as MATCH_PARENT, so
        // the dialog fills the screen in both directions.
        D_imgView.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    }


    //-------------------------------------------------------------------------------------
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
    //-------------------------------------------------------------------------------------

    public  void Get_All_Data() {
        // Rebuilding from an empty list means that after a post the comments are fetched again in
        // full rather than added on.
        mList.clear();

        // The first row is the photo author's own post, built from the static G* fields. Its
        // Key_ID is empty and its id is not set.
        List_item_Gallery_Comments List_title = new List_item_Gallery_Comments();
        List_title.setCom_Key_ID("");
        List_title.setCom_User_key(GUser_Key);
        List_title.setCom_UserName(GUserName);
        List_title.setCom_Avatar(GAV);
        List_title.setCom_text(GTXT);
        List_title.setCom_DateTime(GDateTime);
        List_title.setViewType(1);

        mList.add(List_title);

        // The view type 10 row carries no data. Together with the row above, the list always
        // starts with these two rows.
        List_item_Gallery_Comments List_Ads = new List_item_Gallery_Comments();
        List_Ads.setViewType(10);
        mList.add(List_Ads);
        // Notifying here shows the two fixed rows at once, before any network reply.
        recyclerView_dAdapter.notifyDataSetChanged();

        if (TotalComments > 0) {
            GetData();
        }
    }

    //-------------------------------------------------------------------------------------
    public  void GetData() {
        // Without a connection, a toast is shown and only the two fixed rows remain.
        Boolean isInternet = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();

        if (!isInternet) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postRequest = new StringRequest(Request.Method.POST, mn.mSite_link + "get_gallery_Comments.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {

                                JSONArray jsonarray = null;
                                jsonarray = new JSONArray(response);
                                // Only the first element of the reply is read; its All_Comments
                                // array holds the comment rows.
                                JSONObject jsonobject = jsonarray.getJSONObject(0);
                                JSONArray jsonarray_All = jsonobject.getJSONArray("All_Comments");

                                String id="" , Key_ID ="" , User_key="", UserName="" , Avatar="" , text="" , DateTime="" ;

                                // Comments are appended after the two fixed rows, so comment i
                                // ends up at list position i + 2.
                                for(int i=0; i<jsonarray_All.length(); i++) {
                                    JSONObject jsonObject = jsonarray_All.getJSONObject(i);
                                    id = jsonObject.getString("id").trim();
                                    Key_ID = jsonObject.getString("Key_ID").trim();
                                    User_key = jsonObject.getString("User_key").trim();
                                    UserName = jsonObject.getString("UserName").trim();
                                    Avatar = jsonObject.getString("Avatar").trim();
                                    text = jsonObject.getString("text").trim();
                                    DateTime = jsonObject.getString("DateTime").trim();

                                    List_item_Gallery_Comments row = new List_item_Gallery_Comments();
                                    row.setCom_id(id);
                                    row.setCom_Key_ID(Key_ID);
                                    row.setCom_User_key(User_key);
                                    row.setCom_UserName(UserName);
                                    row.setCom_Avatar(Avatar);
                                    row.setCom_text(text);
                                    row.setCom_DateTime(DateTime);
                                    row.setViewType(2);

                                    mList.add(row);
                                }

                                if (mList.size() > 0) {
                                    recyclerView_dAdapter.notifyDataSetChanged();
                                }

                                queue.stop();

                                // Scrolls to the last row, so the comment most recently appended
                                // to the list is in view. The list holds at least the two fixed
                                // rows, so the index is never negative.
                                recyclerView.getLayoutManager().scrollToPosition(mList.size() -1);


                            } catch (JSONException e) {
                                e.printStackTrace();
                                recyclerView_dAdapter.notifyDataSetChanged();
                                queue.stop();
                            }


                        }
                    }, new Response.ErrorListener() {
                // A network error shows nothing to the user and leaves the two fixed rows in
                // place.
                @Override
                public void onErrorResponse(VolleyError error) {
                    queue.stop();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                     // Gallery.Key_ID selects the photo whose comments are returned.
                     params.put("Key_ID", Gallery.Key_ID);
                    return params;
                }
            };

            postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(postRequest);
            postRequest.setShouldCache(false);
        }
    }

    //-------------------------------------------------------------------------------------
    public static void  notifyAd(int rowPosition){
        mList.remove(rowPosition);
        recyclerView_dAdapter.notifyDataSetChanged();
    }


    //--------------------------------------------------------------------------------------
    public void Add_Comment() {
        // Every path out of this method either re-enables the send button or hands that job to the
        // request callbacks.
        Boolean isInternet = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();

        if (!isInternet) {
            Toast.makeText(this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            BTN_Gallery_Send_Comment.setEnabled(true);
        } else {



            String finalTXT_Comment = "";

            // The text is trimmed, then lines holding only spaces or tabs are removed. For
            // example, "  hi\n\n there " becomes "hi\n there".
            finalTXT_Comment = ETXT_Comment.getText().toString().trim();
            finalTXT_Comment = finalTXT_Comment.replaceAll("(?m)^[ \t]*\r?\n", "");

            // Text that is empty after cleaning is never sent; a toast asks for text and the
            // button is enabled again.
            if (!TextUtils.isEmpty(finalTXT_Comment)) {
                // The keyboard is hidden before sending so the refreshed list is not covered by
                // it.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ETXT_Comment.getWindowToken(), 0);

                BTN_Gallery_Send_Comment.setEnabled(false);

                RequestQueue queue = Volley.newRequestQueue(this);
                // The request's getParams runs later inside an anonymous class, so it needs this
                // final copy of the text.
                final String finalTXT_Comment1 = finalTXT_Comment;
                StringRequest postRequest = new StringRequest(Request.Method.POST, mn.mSite_link + "add_comment.php",
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {

                                    JSONArray jsonarray = null;
                                    jsonarray = new JSONArray(response);
                                    JSONObject jsonobject = jsonarray.getJSONObject(0);
                                    // The reply's "success" value is matched with contains, so any
                                    // value that includes "Add_OK" or "Try_again" counts.
                                    String ADD = jsonobject.getString("success");

                                    // Incrementing TotalComments before Get_All_Data makes its
                                    // greater-than-zero check pass, so the new comment is fetched.
                                    if (ADD.contains("Add_OK")) {
                                        ETXT_Comment.setText("");
                                        TotalComments++;
                                            Get_All_Data();

                                    }

                                    // If the value holds neither string, there is no toast and no
                                    // reload; only the button is enabled again.
                                    if (ADD.contains("Try_again")) {
                                        Toast.makeText(GalleryCommets.this, getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();
                                    }

                                    BTN_Gallery_Send_Comment.setEnabled(true);
                                    queue.stop();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    Toast.makeText(GalleryCommets.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                                    BTN_Gallery_Send_Comment.setEnabled(true);
                                    queue.stop();
                                }



                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(GalleryCommets.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                        BTN_Gallery_Send_Comment.setEnabled(true);
                        queue.stop();
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();

                        // The comment is sent with the photo key from Gallery and the logged-in
                        // user's key and name.
                        params.put("Key_ID", Gallery.Key_ID);
                        params.put("User_key", mn.Local_User_key);
                        params.put("UserName", mn.Local_UserName);
                        params.put("text", finalTXT_Comment1);

                        return params;
                    }
                };

                // Zero retries, so a failed post reaches the error listener, which shows "Try
                // again" and enables the button.
                postRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                queue.add(postRequest);
                postRequest.setShouldCache(false);

            } else {
                Toast.makeText(this, getResources().getString(R.string.text_empty), Toast.LENGTH_SHORT).show();
                BTN_Gallery_Send_Comment.setEnabled(true);
            }
        }
    }

}
