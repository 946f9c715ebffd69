/*
 * Runs a shared chat room screen. On creation it wires the layout and calls Go, which POSTs to the
 * site's get_ChatRoom.php, parses the JSON reply into the static list behind the RecyclerView
 * adapter and scrolls to the last entry. Add_Comment posts the typed text, the reply value in
 * Rtext and an optional Base64 photo to add_ChatRoom.php, then restarts the activity on success so
 * the list is fetched again. A reply panel above the text entry shows either quoted text (static
 * ReplyText) or a picked image (onActivityResult), and the close button hides it and clears that
 * state. Banner and rewarded ads load unless ads are removed, and a counter stored in
 * MainActivity's preferences decides when a rewarded ad is shown on send.
 */
package cyledex.com.salalahtur;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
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
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_ChatRoom extends AppCompatActivity {
    ClassDialogs Class_Dialogs;
    MainActivity mn;
    private SharedPreferences shared_get;
    /**
     * Public static, so code outside this class can set it; here it is only cleared and sent as
     * the Rtext parameter of add_ChatRoom.php.
     */
    public static String Rtext = "";
    private TextView ETXT_ChatRoom_Text;
    /**
     * The reply-panel views, list and adapter are static so the static methods ReplyText and
     * notifyAd can reach them without an instance; onCreate reassigns them, so they always refer
     * to the most recently created screen.
     */
    private static TextView Text_Replay_MainChatRoom;
    private Button BTN_ChatRoom_Send_Comment, BTN_ChatRoom_Add_Photo, BTN_MainChatRoom_Replay_Close;
    private static ImageView Img_MainChatRoom_Replay;
    private LinearLayout ly_progress_ChatRoom, ly_progress_Bottom_ChatRoom;
    private static LinearLayout Ly_Main_Message, Ly_Main_Reply, Ly_Main_TXTMessage;
    private static Recycler_ViewAdapter_ChatRoom recyclerView_dAdapter;
    private static List<List_mList_ChatRoom> mList;
    private RecyclerView recyclerView;
    /**
     * Read once in onCreate; Go and Add_Comment test this stored value, so a connection lost or
     * regained later is not noticed until the activity is created again.
     */
    private Boolean Check_INTERNET;
    private CheckInternetConnection cic;
    private ProgressDialog progressDialog;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * True only after an image was picked in onActivityResult; it lets a message with no text be
     * sent and makes Add_Comment encode the image shown in the reply panel.
     */
    private Boolean PhotoAdd = false;
    /**
     * Filled in Add_Comment just before the request is queued, because Volley reads it later
     * through getParams.
     */
    private String Photo_String = "";
    // rewarded video ad
    private RewardedAd mRewardedAd;    int ShowAds=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);

        this.ly_progress_Bottom_ChatRoom  = findViewById(R.id.ly_progress_Bottom_ChatRoom);
        this.ly_progress_ChatRoom  = findViewById(R.id.ly_progress_ChatRoom);
        Ly_Main_Message = findViewById(R.id.Ly_Main_Message);
        Ly_Main_Reply = findViewById(R.id.Ly_Main_Reply);
        Ly_Main_TXTMessage = findViewById(R.id.Ly_Main_TXTMessage);
        progressDialog = new ProgressDialog(this);

        ETXT_ChatRoom_Text = findViewById(R.id.ETXT_ChatRoom_Text);
        Text_Replay_MainChatRoom = findViewById(R.id.Text_Replay_MainChatRoom);
        BTN_ChatRoom_Send_Comment = findViewById(R.id.BTN_ChatRoom_Send_Comment);
        BTN_ChatRoom_Add_Photo = findViewById(R.id.BTN_ChatRoom_Add_Photo);
        BTN_MainChatRoom_Replay_Close = findViewById(R.id.BTN_MainChatRoom_Replay_Close);
        Img_MainChatRoom_Replay = findViewById(R.id.Img_MainChatRoom_Replay);

        recyclerView = findViewById(R.id.s_RecyclerView);
        recyclerView.setHasFixedSize(true);// items have a fixed size
        mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        cic = new CheckInternetConnection(getApplicationContext());//for internet
        Check_INTERNET = cic.isConnectingToInternet();
        Class_Dialogs =new ClassDialogs(this,mn);
        // The list and adapter must exist before Get_All_Data, because the response handler clears
        // and fills this same list and notifies this adapter.
        mList = new ArrayList<>(); recyclerView_dAdapter = new Recycler_ViewAdapter_ChatRoom(mList, Activity_ChatRoom.this);
        recyclerView.setAdapter(recyclerView_dAdapter);
        Get_All_Data();

        // The "ShowConditions" flag in the "ChatRoom" preferences makes the conditions dialog
        // appear only the first time: 0 (absent) shows it and stores 1.
        shared_get = getSharedPreferences("ChatRoom", MODE_PRIVATE);
        int ShowConditions = shared_get.getInt("ShowConditions", 0);
        if (ShowConditions == 0) {
            Help help = new Help(this); help.showConditions();
            SharedPreferences.Editor editor = shared_get.edit(); editor.putInt("ShowConditions", 1); editor.apply();
        }

        BTN_ChatRoom_Send_Comment.setOnClickListener(v -> {
            // Runs before the login and empty-text checks, so every press advances the rewarded-ad
            // counter, even one that sends nothing.
            ShowAds();
            // A user key of three characters or fewer is treated as not logged in, and the login
            // dialog is shown instead.
            if (MainActivity.Local_User_key.length() > 3) {
                // The regex removes whitespace-only lines, so "hi\n\n  \nthere" becomes
                // "hi\nthere", while "  \n\n" becomes empty and is rejected unless a photo is
                // attached.
                if (ETXT_ChatRoom_Text.getText().toString().trim().replaceAll("(?m)^[ \t]*\r?\n", "").trim().length() > 0 || PhotoAdd) {
                    Add_Comment();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.text_empty), Toast.LENGTH_SHORT).show();
                }
            } else {
                Class_Dialogs.ShowDialog_LogIn();
            }
        });

        BTN_ChatRoom_Add_Photo.setOnClickListener(v -> {

            if (MainActivity.Local_User_key.length() > 3) {
                AddPhoto();
            } else {
                Class_Dialogs.ShowDialog_LogIn();
            }
        });

        BTN_MainChatRoom_Replay_Close.setOnClickListener(v -> {
            // The image stays in the ImageView, but with PhotoAdd false Add_Comment ignores it and
            // sends an empty photo string.
            Rtext = "";PhotoAdd=false;Photo_String = "";
            Ly_Main_Message.removeView(Ly_Main_Reply);
        });

        findViewById(R.id.BTN_ChatRoom_Refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Get_All_Data();
            }
        });

        // The reply panel starts hidden; ReplyText or a picked photo adds it back.
        Ly_Main_Message.removeView(Ly_Main_Reply);Rtext = "";
        Ads();
    }


    /**
     * Ads are loaded only when MainActivity.RemoveAllAds is 0 and a connection exists; otherwise
     * the ad container is emptied so it takes no space.
     */
    private void Ads() {
        Boolean Get_Internet = new CheckInternetConnection(getApplicationContext()).isConnectingToInternet();
        // if ads are not removed and there is internet
        if (MainActivity.RemoveAllAds == 0 && Get_Internet) {
            MobileAds.initialize(this);

            AdView adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Preloads a rewarded ad so ShowAds has one ready; the result arrives asynchronously
            // in mRewardedAd.
            loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_1));
        } else {
            final LinearLayout Ly_Ads = findViewById(R.id.Ly_Ads);Ly_Ads.removeAllViews();
        }
    }

    /**
     * Counts send presses in the shared preferences and shows a rewarded ad once the stored count
     * reaches 5. Example: stored 4 gives no ad and stores 5; the next press reads 5, shows the ad,
     * resets to 0 and stores 1. If no ad is loaded yet, the count keeps rising (6, 7, …) and each
     * press tries again.
     */
    public void ShowAds() {
        if (MainActivity.RemoveAllAds == 0) {
        ShowAds = MainActivity.shared_get.getInt("Show_Rewarded_AdsCount",0);
        if (ShowAds >= 5) {
        if (mRewardedAd != null) {
            mRewardedAd.show(this, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(RewardItem rewardItem) {
                    Log.d("TAG", "The user earned the reward.");
                    int rewardAmount = rewardItem.getAmount();
                    String rewardType = rewardItem.getType();
                    // A new rewarded ad is loaded with the second ad unit after a reward, so a
                    // later threshold can show one again.
                    loadRewardedVideoAd(getResources().getString(R.string.ads_Reward_2));
                }
            });
            ShowAds = 0;
        } else {
            Log.d("TAG", "The rewarded ad wasn't ready yet.");
        }
    }
// Runs whether or not an ad was shown, so after a shown ad the stored value is 1, not 0.
ShowAds= ShowAds + 1;
            SharedPreferences.Editor editor = MainActivity.shared_get.edit();
            editor.putInt("Show_Rewarded_AdsCount",ShowAds);
            editor.apply();
        }
    }

    private void loadRewardedVideoAd(String Ads_ID) {

        RewardedAd.load(this, Ads_ID,
                new AdRequest.Builder().build(), new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Clearing the field makes ShowAds log that no ad is ready instead of
                        // showing a stale one.
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd; }
                });}

    public void Get_All_Data() {
        Go();
    }

    /**
     * Each call builds its own RequestQueue and stops it in every response path, so repeated
     * refreshes don't share a queue.
     */
    public void Go() {
        if (!Check_INTERNET) {
            Toast.makeText(Activity_ChatRoom.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            final RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postrequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "get_ChatRoom.php"
                    , new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        // Expects a JSON array whose first object holds "All_ChatRoom", an array
                        // of message objects; every listed field must exist, or getString throws
                        // and the catch block runs.
                        JSONArray chatroom = new JSONArray(response);
                        JSONObject jsonObject = chatroom.getJSONObject(0);
                        // The list is cleared only after the outer array parses; if a later
                        // message object is malformed, the entries parsed before it stay and are
                        // shown by the catch block's notify.
                        mList.clear();
                        JSONArray Product_details = jsonObject.getJSONArray("All_ChatRoom");
                        for (int i = 0; i < Product_details.length(); i++) {
                            JSONObject getone = Product_details.getJSONObject(i);
                            final String id = getone.getString("id").trim();
                            String Key_ID = getone.getString("Key_ID").trim();
                            String UserName = getone.getString("UserName").trim();
                            String Avatar = getone.getString("Avatar").trim();
                            final String ChatText = getone.getString("ChatText").trim();
                            String RText = getone.getString("RText").trim();
                            String PhotoLink = getone.getString("PhotoLink").trim();
                            String DateTime = getone.getString("DateTime").trim();
                            List_mList_ChatRoom mSRItem1 = new List_mList_ChatRoom();
                            mSRItem1.setId(id); mSRItem1.setKey_ID(Key_ID); mSRItem1.setUserName(UserName);
                            mSRItem1.setAvatar(Avatar); mSRItem1.setChatText(ChatText); mSRItem1.setRText(RText);
                            // Every fetched message gets view type 1 for the adapter.
                            mSRItem1.setDateTime(DateTime); mSRItem1.setPhotoLink(PhotoLink); mSRItem1.setViewType(1);
                            mList.add(mSRItem1);
                        }
                        if (mList.size() > 0) {
                            recyclerView_dAdapter.notifyDataSetChanged();
                            // Scrolls to the final entry so the end of the list is visible after
                            // each load.
                            recyclerView.getLayoutManager().scrollToPosition(mList.size() - 1);
                        }
                        // The loading indicator is removed from its parent on the first finished
                        // request; later refreshes find it no longer shown and skip this.
                        if (ly_progress_ChatRoom.isShown()) {
                            ly_progress_Bottom_ChatRoom.removeView(ly_progress_ChatRoom);
                        }
                        queue.stop();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        recyclerView_dAdapter.notifyDataSetChanged();
                        queue.stop();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Toast.makeText(Activity_ChatRoom.this, R.string.Try_again, Toast.LENGTH_SHORT).show();
                    if (ly_progress_ChatRoom.isShown()) {
                        ly_progress_Bottom_ChatRoom.removeView(ly_progress_ChatRoom);
                    }
                    queue.stop();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("SearchWord", "0");
                    return params;
                }
            };
            int socketTimeout = 0;
            // Zero retries, so a failed request goes straight to the error listener once.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postrequest.setRetryPolicy(policy);
            queue.add(postrequest);
            postrequest.setShouldCache(false);
        }
    }

    public void Add_Comment() {
        if (!Check_INTERNET) {
            Toast.makeText(Activity_ChatRoom.this, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            // Uses the same blank-line removal as the send check, but without the final trim, so
            // the text sent can still end in a newline before a last line.
            final String ETXT_AddComment = ETXT_ChatRoom_Text.getText().toString().trim().replaceAll("(?m)^[ \t]*\r?\n", "");
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(ETXT_ChatRoom_Text.getWindowToken(), 0); // hide the keyboard
            // Disabling the button blocks duplicate sends while the request is in flight; every
            // response and error path enables it again.
            BTN_ChatRoom_Send_Comment.setEnabled(false);
            progressDialog.setMessage(getString(R.string.Wait_send_data)); progressDialog.setCancelable(true);
            progressDialog.show();
            if (PhotoAdd) {
                // The image is taken back from the reply-panel ImageView, where onActivityResult
                // placed it with setImageURI, and compressed to a string through
                // Base64_Img_Compress_Add_Photo.
                Bitmap BitMap_image = ((BitmapDrawable) Img_MainChatRoom_Replay.getDrawable()).getBitmap();
                Base64_Img_Compress_Add_Photo bs64svg = new Base64_Img_Compress_Add_Photo(this);
                Photo_String = bs64svg.Img_Compress(BitMap_image, 80);
            } else {
                Photo_String = "";
            }
            final RequestQueue queue = Volley.newRequestQueue(this);
            StringRequest postrequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "add_ChatRoom.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONArray mjson = new JSONArray(response);
                                JSONObject jsonObject = mjson.getJSONObject(0);
                                String success = jsonObject.getString("success");

                                // The "success" value is matched with contains, and each check is
                                // independent, so a value containing several markers triggers each
                                // matching branch.
                                if (success.contains("Add_OK")) {
                                    ETXT_ChatRoom_Text.setText("");
                                    PhotoAdd = false;
                                    Photo_String = "";
                                    Rtext = "";
                                    Ly_Main_Message.removeView(Ly_Main_Reply);

                                    // Finishing and starting a new instance reloads the whole list
                                    // through onCreate instead of appending the new message
                                    // locally.
                                    finish();
                                    startActivity(new Intent(Activity_ChatRoom.this, Activity_ChatRoom.class));
                                }
                                if (success.contains("Try_again")) {
                                    Toast.makeText(Activity_ChatRoom.this, Activity_ChatRoom.this.getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();
                                }
                                if (success.contains("Block")) {
                                    Toast.makeText(Activity_ChatRoom.this, Activity_ChatRoom.this.getResources().getString(R.string.Sorry_you_can_not_participate), Toast.LENGTH_LONG).show();
                                }
                                // Reached for every parsed reply, including unrecognised values,
                                // so the button and dialog are always restored after a response.
                                BTN_ChatRoom_Send_Comment.setEnabled(true);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                queue.stop();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                BTN_ChatRoom_Send_Comment.setEnabled(true);
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                queue.stop();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // let the user try sending again
                    BTN_ChatRoom_Send_Comment.setEnabled(true);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    queue.stop();
                }
            }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("User_key", MainActivity.Local_User_key);
                    params.put("UserName", MainActivity.Local_UserName);
                    params.put("text", ETXT_AddComment);
                    params.put("Rtext", Rtext);
                    params.put("Photo1String", Photo_String);
                    params.put("deviceID", MainActivity.DeviceID);
                    return params;
                }
            };
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            postrequest.setRetryPolicy(policy);
            queue.add(postrequest);
            postrequest.setShouldCache(false);
        }
    }

    /**
     * Removes the item at position from the shared list and refreshes the whole adapter; the
     * position must be within the list, or List.remove throws.
     */
    public static void notifyAd(final int position) {
        mList.remove(position);
        recyclerView_dAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the reply panel with quoted text in place of an image. Each view is removed before it
     * is added because Android rejects adding a child that already has a parent; the order puts
     * the reply panel above the text-entry panel.
     */
    public static void ReplyText(String ReplyText) {
        Ly_Main_Message.removeView(Ly_Main_TXTMessage);
        Ly_Main_Message.removeView(Ly_Main_Reply);
        Ly_Main_Message.addView(Ly_Main_Reply);
        Ly_Main_Message.addView(Ly_Main_TXTMessage);
        // Removing the image and re-adding only the text view leaves the panel showing text alone,
        // even if a photo was shown before.
        Ly_Main_Reply.removeView(Img_MainChatRoom_Replay);
        Ly_Main_Reply.removeView(Text_Replay_MainChatRoom);
        Ly_Main_Reply.addView(Text_Replay_MainChatRoom);
        Text_Replay_MainChatRoom.setText(ReplyText);
    }

    /**
     * Request code 100 ties this picker launch to the check in onActivityResult.
     */
    public void AddPhoto(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the picker started in AddPhoto is handled; a cancelled
        // pick leaves the panel and PhotoAdd unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            Uri selectedImage = data.getData();
            // Same remove-then-add order as ReplyText, so the reply panel sits above the text
            // entry, now holding only the picked image; Rtext is left as it was.
            Ly_Main_Message.removeView(Ly_Main_Reply);
            Ly_Main_Message.removeView(Ly_Main_TXTMessage);
            Ly_Main_Message.addView(Ly_Main_Reply);
            Ly_Main_Message.addView(Ly_Main_TXTMessage);
            Ly_Main_Reply.removeView(Text_Replay_MainChatRoom);
            Ly_Main_Reply.removeView(Img_MainChatRoom_Replay);
            Ly_Main_Reply.addView(Img_MainChatRoom_Replay);
            Img_MainChatRoom_Replay.setImageURI(selectedImage);
            PhotoAdd = true;
        }
    }
}
