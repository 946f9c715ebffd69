/*
 * Builds the detail screen of one place or service as a single list of three row kinds: the info
 * card (type 1), user comments (type 2) and an ad banner (type 10). Each List_item_Info row names
 * its kind through getViewType. The info card reads totals and ids from static fields of
 * MainActivity and MainActivity_info, and wires the like, share, location, favorite and edit
 * buttons. Deleting a comment and adding a like go through DeleteComment and Add_Like, which POST
 * to the server with Volley and handle the JSON reply. After a successful like the server's answer
 * is stored in MainActivity_info.Shared_Lik, and the next bind reads it to keep the like button
 * off.
 */
package cyledex.com.salalahtur;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recycler_ViewAdapter_Info_Com extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Last bound position, shared by info and comment rows. Comparing the next bind against it
     * picks the animation direction.
     */
    private int previousPosition = 0;
    private List<List_item_Info> mList;
    private Context context;
    /**
     * Local favorites store. Its CheckFAV result decides whether the favorite button stays active.
     */
    private DB_Sqlite_Favorite DBFav;
    Sharing_Connection SharingConnection;
    /**
     * Replaced by a fresh slide-photo adapter every time an info row is bound, so it refers to the
     * most recently bound photo strip.
     */
    public Recycler_ViewAdapter_SlidePhoto Recycler_view_dAdapterPP;
    private MainActivity mn;

    public Recycler_ViewAdapter_Info_Com(List<List_item_Info> mList, Context context) {
        this.mList = mList;
        this.context = context;
        DBFav = new DB_Sqlite_Favorite(context);
        SharingConnection = new Sharing_Connection(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Only view types 1, 2 and 10 get a holder here; for any other value the method returns
        // null.
        switch (viewType) {

            case 1:
                View v = inflater.inflate(R.layout.row_item_info, parent, false);
                holder = new MenuItemViewHolder(v);
                break;

            case 2:
                View v2 = inflater.inflate(R.layout.row_item_info_comment, parent, false);
                holder = new ViewHolderComments(v2);
                break;

            case 10:
                View v10 = inflater.inflate(R.layout.row_ads_banner, parent, false);
                holder = new AdsBanner_ViewHolder(v10);
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The row is looked up by the holder's current adapter position, not by the position
        // argument.
        final List_item_Info item_Info = mList.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {

            case 1:
                final MenuItemViewHolder Holder_info = (MenuItemViewHolder) holder;

                // Scrolling down binds higher positions: with previousPosition 3, binding position
                // 4 passes true, while binding 2 after 4 passes false.
                if (position > previousPosition) {
                    AnimationUtil.animate(Holder_info, true);
                } else {
                    AnimationUtil.animate(Holder_info, false);
                }
                previousPosition = position;

                Holder_info.Text_Info.setText(item_Info.getInfo());
                Holder_info.Text_Info.setTypeface(MainActivity.typeface);

                // The strip always ends with the "AddNewPhoto" tile, which is not a photo.
                Holder_info.Text_Total_Photos.setText((item_Info.list_slidePhotos.size() - 1) + "");
                // The view, comment and like totals come from static fields of MainActivity_info,
                // not from the row. All three are turned into strings with "" so that setText does
                // not treat them as resource ids.
                Holder_info.Text_Total_Show.setText(MainActivity_info.Total_Show + "");

                Holder_info.Text_Total_Comments.setText(MainActivity_info.Total_Comments + "");

                Holder_info.Text_Total_Likes.setText(MainActivity_info.Total_Likes + "");


                // The edit button stays only for the user who owns the item or for any user whose
                // type contains "Admin". For everyone else it is removed from its layout.
                if (MainActivity.Local_User_key.equals(item_Info.getUser_key()) || MainActivity.Local_UserType.contains("Admin")) {
                    Holder_info.BTN_Edit.setOnClickListener(v -> {
                        // A place opens the place form, as the profile's edit button does.
                        if (MainActivity.AS_LocORServ.equals("Loc")) {
                            Add_New_Location.UpDateOrNew = "UPDate";
                            context.startActivity(new Intent(context, Add_New_Location.class));
                            ((Activity) context).finish();
                            return;
                        }
                        // Add_New_Services takes its input through static fields, so every field
                        // must be set before startActivity. "OK" and "UPDate" are the markers that
                        // form receives.
                        Add_New_Services.Phone_Number = MainActivity.AS_tel;
                        Add_New_Services.Phone_Number2 = MainActivity.AS_tel2;
                        Add_New_Services.LocGPS = item_Info.getGps();
                        Add_New_Services.Location_Name = item_Info.getTitle();
                        Add_New_Services.UpDateOrNew = "UPDate";
                        Add_New_Services.Location_ADD = "OK";
                        Add_New_Services.Service_ID = item_Info.getId();
                        context.startActivity(new Intent(context, Add_New_Services.class));
                        ((Activity) context).finish();
                    });

                } else {
                    Holder_info.Ly_countItems.removeView(Holder_info.BTN_Edit);
                }


                // With at least one photo entry, a horizontal strip gets a new SlidePhoto adapter
                // over the row's list. With none, the whole image area is emptied.
                if (item_Info.list_slidePhotos.size() > 0) {

                    LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    Holder_info.RecyclerView_Horizontal.setLayoutManager(layoutManager);

                    Recycler_view_dAdapterPP = new Recycler_ViewAdapter_SlidePhoto(item_Info.list_slidePhotos, context);
                    Holder_info.RecyclerView_Horizontal.setAdapter(Recycler_view_dAdapterPP);
                    Recycler_view_dAdapterPP.notifyDataSetChanged();
                } else {
                    Holder_info.Ly_img.removeAllViews();
                }


                // A stored 1 under the current item key means this device has already liked the
                // item, as written by Add_Like. The button is then disabled and grayed. The
                // default of 0 leaves it active.
                if (MainActivity_info.Shared_Lik.getInt(MainActivity.AS_Key_ID, 0) == 1) {
                    Holder_info.BTN_info_Like.setEnabled(false);
                    Holder_info.BTN_info_Like.setBackground(context.getResources().getDrawable(R.drawable.frame_btn_gray_info));
                } else {
                    Holder_info.BTN_info_Like.setEnabled(true);
                }
                Holder_info.BTN_info_Like.setOnClickListener(v -> {

                    // A user key longer than one character counts as logged in. Anyone else gets
                    // the login dialog instead of a request.
                    if (MainActivity.Local_User_key.length() > 1) {

                        Boolean isInternetPresent;
                        CheckInternetConnection cd = new CheckInternetConnection(context.getApplicationContext());
                        isInternetPresent = cd.isConnectingToInternet();
                        if (!isInternetPresent) {
                            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
                        } else {
                            // The button is disabled and grayed before the request goes out, so a
                            // second tap cannot send another like while the first is pending.
                            Holder_info.BTN_info_Like.setEnabled(false);
                            Holder_info.BTN_info_Like.setBackground(context.getResources().getDrawable(R.drawable.frame_btn_gray_info));
                            Add_Like();
                        }
                    } else {

                        ClassDialogs Dialogs = new ClassDialogs(context, mn);
                        Dialogs.ShowDialog_LogIn();
                    }

                });


                Holder_info.BTN_info_Share.setOnClickListener(v -> {
                    // Shares the title and the info text from MainActivity, on two lines, as plain
                    // text.
                    SharingConnection.Share_TXT(MainActivity.AS_Title + "\n" + MainActivity.AS_Info);
                });


                // Without GPS text there is nothing to show on a map, so the button is disabled
                // and gets no click listener.
                if (TextUtils.isEmpty(MainActivity.AS_LocGPS)) {
                    Holder_info.BTN_info_Location.setEnabled(false);
                    Holder_info.BTN_info_Location.setBackground(context.getResources().getDrawable(R.drawable.frame_btn_gray_info));
                } else {
                    Holder_info.BTN_info_Location.setOnClickListener(v -> {
                        SharingConnection.Location2(MainActivity.AS_LocGPS, MainActivity.AS_Title);
                    });
                }

                // When CheckFAV returns true the button stays active, and a tap inserts the item
                // key into the local store and then disables the button. When it returns false the
                // button starts disabled.
                if (DBFav.CheckFAV(MainActivity.AS_Key_ID)) {

                    Holder_info.BTN_info_FAV.setOnClickListener(v -> {
                        DBFav.Insert_Data(MainActivity.AS_Key_ID);

                        Holder_info.BTN_info_FAV.setEnabled(false);
                        Toast.makeText(context, context.getResources().getString(R.string.add_to_favorite_toast), Toast.LENGTH_SHORT).show();
                        Holder_info.BTN_info_FAV.setBackground(context.getResources().getDrawable(R.drawable.frame_btn_gray_info));

                    });
                } else {
                    Holder_info.BTN_info_FAV.setEnabled(false);
                    Holder_info.BTN_info_FAV.setBackground(context.getResources().getDrawable(R.drawable.frame_btn_gray_info));

                }


                break;

            case 2:
                final ViewHolderComments Holder_info_Com = (ViewHolderComments) holder;

                // Same direction test as the info row, using the same shared previousPosition.
                if (position > previousPosition) {
                    AnimationUtil.animate(Holder_info_Com, true);

                } else {
                    AnimationUtil.animate(Holder_info_Com, false);

                }
                previousPosition = position;

                Holder_info_Com.Text_UserName.setText(item_Info.getCom_UserName());
                Holder_info_Com.Text_text.setTypeface(MainActivity.typeface);
                Holder_info_Com.Text_text.setText(item_Info.getCom_text());
                Holder_info_Com.Text_DateTime.setText(item_Info.getCom_DateTime());

                // The avatar path is the site root plus "Users_avatar/" plus the comment's avatar
                // name. The launcher icon stands in while loading and on failure.
                String imageUrl = MainActivity.mSiteRow + "Users_avatar/" + item_Info.getCom_Avatar();
                try {
                    Picasso.get()
                            .load(imageUrl)
                            .error(R.mipmap.ic_launcher_round)
                            .placeholder(R.mipmap.ic_launcher_round)
                            .into(Holder_info_Com.ImgAvatar);
                } catch (Exception ignored) {
                }

                // Delete is offered to the comment's author, to the owner of the commented item
                // and to any user whose type contains "Admin".
                if (MainActivity.Local_User_key.equals(item_Info.getCom_User_key()) || MainActivity.Local_User_key.equals(item_Info.getUser_key()) || MainActivity.Local_UserType.contains("Admin")) {
                    // Holders are recycled, so this holder may have had its button removed for
                    // another row. The button is added back only when it has no parent, because
                    // adding a view that already has a parent would throw.
                    if (Holder_info_Com.BTN_Delete_Comment.getParent() == null)
                        Holder_info_Com.Ly_Section_CardViewCom.addView(Holder_info_Com.BTN_Delete_Comment);

                    Holder_info_Com.BTN_Delete_Comment.setOnClickListener(v -> {
                        // Passes the position captured at this bind, which DeleteComment later
                        // hands to MainActivity_info.notifyAd.
                        DeleteComment(item_Info.getCom_Key_ID(), position);
                    });
                } else {
                    Holder_info_Com.Ly_Section_CardViewCom.removeView(Holder_info_Com.BTN_Delete_Comment);
                }


                break;

            case 10:
                final AdsBanner_ViewHolder Holder_Ads_Equal = (AdsBanner_ViewHolder) holder;

                // Ads load only while RemoveAllAds is 0. Any other value clears the banner layout,
                // so the row shows nothing.
                if (MainActivity.RemoveAllAds == 0) {
                    MobileAds.initialize(context);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    Holder_Ads_Equal.adView.loadAd(adRequest);
                } else {
                    Holder_Ads_Equal.Ly_Ads.removeAllViews();
                }

                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Deletes one comment by its key on the server and, on success, passes the position to
     * MainActivity_info.notifyAd. It returns at once without an internet connection, showing a
     * toast, and sends nothing.
     */
    public void DeleteComment(final String Key_ID, final int pos) {
        Boolean isInternetPresent;
        CheckInternetConnection cd = new CheckInternetConnection(context.getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            // A new queue is created for every call. Each exit path below (success reply, JSON
            // error, network error) stops it so that it does not stay running.
            final RequestQueue queue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "delete_comment.php",
                    response -> {
                        JSONArray jsonArray;
                        try {
                            // The reply must be a JSON array whose first object has a "success"
                            // string. A reply that cannot be parsed that way is only logged and
                            // shows no message.
                            jsonArray = new JSONArray(response);
                            JSONObject order = jsonArray.getJSONObject(0);
                            String Response = order.getString("success");
                            if (Response.contains("Delete_OK")) {
                                MainActivity_info.notifyAd(pos);
                                Toast.makeText(context, context.getResources().getString(R.string.Delete_OK), Toast.LENGTH_LONG).show();
                            }
                            if (Response.contains("Try_again")) {
                                Toast.makeText(context, context.getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();
                            }
                            queue.stop();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            queue.stop();
                        }
                    },
                    volleyError -> {
                        queue.stop();
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    params.put("Key_ID", Key_ID);
                    return params;
                }
            };

            // Zero initial timeout and zero retries, so a failed send is not repeated.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(stringRequest);
            stringRequest.setShouldCache(false);
        }
    }

    /**
     * Sends the current item key, user key and user name to the like endpoint. On "Add_OK" it
     * stores 1 under the item key in Shared_Lik, which the info row checks on its next bind. It
     * makes no internet check of its own; the like button's handler does that before calling it.
     */
    private void Add_Like() {
        final RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "add_like.php",
                response -> {
                    JSONArray jsonArray;
                    try {
                        jsonArray = new JSONArray(response);
                        JSONObject order = jsonArray.getJSONObject(0);
                        String Response = order.getString("success");
                        if (Response.contains("Add_OK")) {
                            SharedPreferences.Editor editor = MainActivity_info.Shared_Lik.edit();
                            editor.putInt(MainActivity.AS_Key_ID, 1);
                            editor.apply();
                            Toast.makeText(context, context.getResources().getString(R.string.Liked), Toast.LENGTH_LONG).show();
                        }
                        if (Response.contains("Try_again")) {
                            Toast.makeText(context, context.getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();
                        }
                        queue.stop();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        queue.stop();
                    }
                },
                volleyError -> {
                    queue.stop();
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Key_ID", MainActivity.AS_Key_ID);
                params.put("User_key", MainActivity.Local_User_key);
                params.put("UserName", MainActivity.Local_UserName);
                return params;
            }
        };
        // Same retry policy as DeleteComment: zero initial timeout and no retries.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue.add(stringRequest);
        stringRequest.setShouldCache(false);
    }

    /**
     * Holds the info card views. RecyclerView_Horizontal is private, yet the adapter can still
     * reach it because this class is nested inside it.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public CardView CardView_info;
        public LinearLayout Ly_Section_CardView;

        public TextView Text_Info;
        public TextView Text_Total_Photos;
        public TextView Text_Total_Comments;
        public TextView Text_Total_Likes;
        public TextView Text_Total_Show;
        public Button BTN_Edit;
        public LinearLayout Ly_countItems;
        public LinearLayout Ly_img;
        /**
         * Hosts the slide-photo strip inside Ly_img. onBindViewHolder sets its layout manager and
         * adapter on every bind.
         */
        private RecyclerView RecyclerView_Horizontal;

        //Action Bar Button
        public Button BTN_info_Like;
        public Button BTN_info_Location;
        public Button BTN_info_FAV;
        public Button BTN_info_Share;


        public MenuItemViewHolder(View itemView) {
            super(itemView);
            CardView_info = itemView.findViewById(R.id.CardView_info);

            Text_Info =  itemView.findViewById(R.id.Text_Info);
            Text_Total_Photos = itemView.findViewById(R.id.Text_Total_Photos);
            Text_Total_Comments = itemView.findViewById(R.id.Text_TotalComments);
            Text_Total_Likes = itemView.findViewById(R.id.Text_TotalLikes);
            Text_Total_Show = itemView.findViewById(R.id.Text_Total_Show);
            BTN_Edit = itemView.findViewById(R.id.BTN_Edit);

            Ly_Section_CardView = itemView.findViewById(R.id.Ly_Section_CardView);
            Ly_countItems = itemView.findViewById(R.id.Ly_countItems);
            Ly_img = itemView.findViewById(R.id.Ly_img);
            RecyclerView_Horizontal = itemView.findViewById(R.id.RecyclerView_Horizontal);


            BTN_info_Like = itemView.findViewById(R.id.BTN_info_Like);
            BTN_info_Location = itemView.findViewById(R.id.BTN_info_Location);
            BTN_info_FAV = itemView.findViewById(R.id.BTN_info_FAV);
            BTN_info_Share = itemView.findViewById(R.id.BTN_info_Share);



        }
    }

    /**
     * Keeps the delete button as a field so that the adapter can detach it from
     * Ly_Section_CardViewCom and attach it again on later binds.
     */
    public static class ViewHolderComments extends RecyclerView.ViewHolder {
        public CardView CardView_info_Com;
        public TextView Text_UserName;
        public TextView Text_text;
        public TextView Text_DateTime;
        public ImageView ImgAvatar;
        public Button BTN_Delete_Comment;
        public LinearLayout Ly_Section_CardViewCom;

        public ViewHolderComments(View itemView) {
            super(itemView);
            CardView_info_Com = itemView.findViewById(R.id.CardView_info_Com);
            Text_DateTime = itemView.findViewById(R.id.Text_DateTime);
            Text_text = itemView.findViewById(R.id.Text_text);
            Text_UserName = itemView.findViewById(R.id.Text_UserName);
            ImgAvatar = itemView.findViewById(R.id.ImgAvatar);
            BTN_Delete_Comment = itemView.findViewById(R.id.BTN_Delete_Comment);
            Ly_Section_CardViewCom = itemView.findViewById(R.id.Ly_Section_CardViewCom);
        }
    }

    /**
     * Banner holder. Ly_Ads is the container that is emptied when ads are turned off.
     */
    public static class AdsBanner_ViewHolder extends RecyclerView.ViewHolder {
        public AdView adView;
        public LinearLayout Ly_Ads;

        public AdsBanner_ViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.adView);
            Ly_Ads = itemView.findViewById(R.id.Ly_Ads);

        }
    }
}
