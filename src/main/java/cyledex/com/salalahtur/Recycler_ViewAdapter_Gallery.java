/*
 * Shows a list of gallery posts in a RecyclerView. Each item's getViewType picks the row: 1 is a
 * photo post and 10 is an ad banner. A photo row shows the post text, the comments that belong to
 * it, its counters, and the avatar and photo loaded with Picasso from MainActivity.mSiteRow. The
 * like and delete controls depend on MainActivity's logged-in user key and user type. Likes and
 * deletes are POSTed with Volley to MainActivity.mSite_link, and the reply is read from the
 * "success" field of the first object in a JSON array. A like is remembered per Key_ID in the
 * "Shared_SaveLikes" preferences that each bind reads back.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.text.Html;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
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
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recycler_ViewAdapter_Gallery extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * getItemViewType and onBindViewHolder both index into this list, so its order must match the
     * positions the RecyclerView reports.
     */
    private List<List_item_Gallery> mList;
    private Context context;
    /**
     * Last bound position. A photo row bound at a higher position animates with true and any other
     * row with false, which gives a scroll direction to AnimationUtil.
     */
    private  int previousPosition = 0;

    /**
     * Private preferences keyed by a post's Key_ID. A value of 1 means a like from this device was
     * confirmed by the server, and an absent key reads as 0.
     */
    private SharedPreferences Shared_SaveLikes;

    /**
     * Lowercased default locale string, for example "ar_OM" becomes "ar_om".
     */
    String lang;

    /**
     * Holds the views of row_item_gallery, each looked up once per holder. Ly_Info and Ly_Comments
     * are empty containers that each bind refills with TextViews it creates itself.
     */
    public  static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        public TextView Text_G_Title;
        public TextView Text_DateTime;
        public TextView Text_G_Total_Comments;
        public TextView Text_G_Total_Likes;
        public TextView Text_G_UserName;

        public CardView Row_Card_View;
        public Button BTN_Gallery_AddComment;
        public Button BTN_Gallery_AddLike;
        public Button BTN_Delete_Gallery;
        public ImageView ImgAvatar;
        public ImageView Img_Gallery;

        public RelativeLayout Ly_Title_Avatar;
        public LinearLayout Ly_Gallery_info;
        public LinearLayout Ly_Gallery_CardView;
        public LinearLayout Ly_Info;
        public LinearLayout Ly_Comments;

        public MenuItemViewHolder(View itemView) {
            super(itemView);

            Row_Card_View = itemView.findViewById(R.id.All_Section_CardView);
            Ly_Title_Avatar= itemView.findViewById(R.id.Ly_Title_Avatar);
            ImgAvatar = itemView.findViewById(R.id.ImgAvatar);
            Text_G_UserName = itemView.findViewById(R.id.Text_G_UserName);

            Text_G_Title = itemView.findViewById(R.id.Text_G_Title);
            Img_Gallery = itemView.findViewById(R.id.Img_Gallery);

            BTN_Gallery_AddComment = itemView.findViewById(R.id.BTN_Gallery_AddComment);
            Text_G_Total_Comments = itemView.findViewById(R.id.Text_G_Total_Comments);

            BTN_Gallery_AddLike = itemView.findViewById(R.id.BTN_Gallery_AddLike);
            Text_G_Total_Likes = itemView.findViewById(R.id.Text_G_Total_Likes);

            Ly_Gallery_CardView=itemView.findViewById(R.id.Ly_Gallery_CardView);
            BTN_Delete_Gallery= itemView.findViewById(R.id.BTN_Delete_Gallery);
            Ly_Gallery_info=itemView.findViewById(R.id.Ly_Gallery_info);

            Ly_Info=itemView.findViewById(R.id.Ly_Info);
            Ly_Comments=itemView.findViewById(R.id.Ly_Comments);


            Text_DateTime= itemView.findViewById(R.id.Text_DateTime);

        }
    }

    /**
     * Holds the banner AdView and the layout around it from row_ads_banner. Clearing Ly_Ads
     * removes the AdView from this holder for as long as the holder is reused.
     */
    public static class AdsBanner_ViewHolder extends RecyclerView.ViewHolder {

        public  AdView adView;
        public  LinearLayout Ly_Ads;

        public AdsBanner_ViewHolder(View itemView) {
            super(itemView);
            adView = itemView.findViewById(R.id.adView);
            Ly_Ads = itemView.findViewById(R.id.Ly_Ads);
        }
    }

    /**
     * Reads the default locale and opens the likes preferences once, so every bind reuses the same
     * SharedPreferences instance.
     */
    public Recycler_ViewAdapter_Gallery(List<List_item_Gallery> mList, Context context) {
        this.mList = mList;
        this.context = context;

        this.lang = Locale.getDefault().toString().toLowerCase();

        Shared_SaveLikes = context.getSharedPreferences("Shared_SaveLikes", Context.MODE_PRIVATE);

    }
    /**
     * Inflates row_item_gallery for type 1 and row_ads_banner for type 10. Any other view type
     * returns null, so every item must carry 1 or 10.
     */
    @NonNull
    @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                View v2 = inflater.inflate(R.layout.row_item_gallery, parent, false);
                holder = new  MenuItemViewHolder(v2);
                break;

            case 10:
                View v = inflater.inflate(R.layout.row_ads_banner, parent, false);
                holder = new AdsBanner_ViewHolder(v);
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The item is taken at holder.getAdapterPosition() and kept final so the click listeners
        // below can capture it. The position argument is still used for the animation direction
        // and the delete call.
        final List_item_Gallery mListItem = mList.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {


            case 1:

                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;

                // Sets the animation direction from the position order. For example, binding 5
                // after 4 animates with true, while binding 3 after 4 animates with false.
                if (position > previousPosition ) {
                    AnimationUtil.animate(menuItemViewHolder,true);
                }else{
                    AnimationUtil.animate(menuItemViewHolder,false);
                }
                previousPosition  = position;

                // Text of one character or less counts as no text, and only Ly_Info is cleared.
                // The else branch matters because a recycled holder still holds the previous
                // post's TextView.
                if (mListItem.getText().length()> 1) {

                    TextView newTextView = new TextView(context.getApplicationContext());
                    newTextView.setTypeface(MainActivity.typeface);

                    newTextView.setTextColor(this.context
                            .getResources().getColor(R.color.colorPrimary));

                    // Multiline regex that drops lines holding only spaces or tabs. For example,
                    // "a\n\n  \nb" becomes "a\nb", because both the empty line and the space-only
                    // line match at a line start.
                    newTextView.setText(
                            mListItem.getText().replaceAll("(?m)^[ \t]*\r?\n", ""));
                    // Runs after setText so that web addresses, email addresses and phone numbers
                    // in the final text become clickable spans.
                    Linkify.addLinks(newTextView, Linkify.ALL);
                    newTextView.setLinksClickable(true);
                    newTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    newTextView.setPadding(25, 10, 25, 0);
                    newTextView.setLayoutParams(new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

                    // Clears the container before adding so that a recycled row never shows two
                    // texts.
                    menuItemViewHolder.Ly_Info.removeAllViews();
                    menuItemViewHolder.Ly_Info.addView(newTextView);

                }else{
                    menuItemViewHolder.Ly_Info.removeAllViews();
                }


                // list_gallery_comments is only filtered by the Key_ID match below. When it is
                // non-empty, the container is cleared once and then rebuilt from the matching
                // entries.
                if (mListItem.list_gallery_comments.size()>0){
                    menuItemViewHolder.Ly_Comments.removeAllViews();

                    for (int i = 0; i < mListItem.list_gallery_comments.size(); i++) {

                        // Only comments whose Key_ID equals this post's Key_ID are drawn, so
                        // entries for other posts in the same list are skipped.
                        if (mListItem.list_gallery_comments.get(i).getKey_ID().equals(mListItem.getKey_ID())) {

                            String Com_text = Gallery.Rep(mListItem.list_gallery_comments.get(i).getText());

                            // The user name is wrapped in bold tags for Html.fromHtml. For
                            // example, the user "sam" and the text "nice view" give "<b>sam</b> |
                            // nice view", with the name rendered bold.
                            String Com_UserName = "<b>"+mListItem.list_gallery_comments.get(i).getUserName()+"</b>";

                            final StringBuffer Comments = new StringBuffer().append(Com_UserName+" | "+Com_text);


                            TextView Text_text = new TextView(context.getApplicationContext());

                            Text_text.setTextColor(Color.BLACK);

                            Text_text.setLinksClickable(true);

                            Text_text.setTypeface(MainActivity.typeface);
                            Text_text.setText( Html.fromHtml(Comments.toString()) );
                            // Linkify runs on the already-parsed HTML text, so links are found in
                            // what is displayed rather than in the markup.
                            Linkify.addLinks(Text_text, Linkify.ALL);



                            Text_text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);

                            Text_text.setPadding(25, 0, 55, 5);

                            Text_text.setLayoutParams(new LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));

                            menuItemViewHolder.Ly_Comments.addView(Text_text);


                        }
                    }
                }else{
                    // No comments at all, so the row left over from a recycled holder is emptied.
                    menuItemViewHolder.Ly_Comments.removeAllViews();
                }




                menuItemViewHolder.Text_G_Title.setText(mListItem.getTitle());
                menuItemViewHolder.Text_G_Title.setTypeface(MainActivity.typeface);
                // The counts are joined with "" to make them strings. TextView.setText(int) would
                // otherwise treat the number as a string resource id.
                menuItemViewHolder.Text_G_Total_Comments.setText(mListItem.getComments() + "");
                menuItemViewHolder.Text_G_Total_Likes.setText(mListItem.getLikes() + "");
                menuItemViewHolder.Text_G_UserName.setText(mListItem.getUser_Name());
                menuItemViewHolder.Text_G_UserName.setTypeface(MainActivity.typeface);

                menuItemViewHolder.Text_DateTime.setText(mListItem.getDateTime());
                menuItemViewHolder.Text_DateTime.setTypeface(MainActivity.typeface);

                // Any exception while building or starting the avatar load is swallowed so the
                // rest of the row still binds. Picasso shows the launcher icon while the image
                // loads and when it fails.
                try{
                    String REQUEST_URL = MainActivity.mSiteRow+"Users_avatar/"+mListItem.getAvatar();

                    Picasso.get().load(REQUEST_URL)
                            .error(R.mipmap.ic_launcher_round)
                            .placeholder(R.mipmap.ic_launcher_round)
                            .into(menuItemViewHolder.ImgAvatar);

                }catch (Exception e){}



                try{
                    // The photo path is appended to mSiteRow + "salalah_photo/", and placeholder_2
                    // is shown while the image loads and when it fails.
                    String REQUEST_URL = MainActivity.mSiteRow+"salalah_photo/"+mListItem.getPhoto_link();

                    Picasso.get().load(REQUEST_URL)
                            .error(R.drawable.placeholder_2)
                            .placeholder(R.drawable.placeholder_2)
                            .into(menuItemViewHolder.Img_Gallery);

                }catch (Exception e){}


                // Passes the post to the next screen through static fields on Gallery and
                // GalleryCommets instead of intent extras. All of these fields must therefore be
                // set before startActivity, or GalleryCommets would see the previously tapped
                // post.
                menuItemViewHolder.Img_Gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Gallery.Key_ID = mListItem.getKey_ID();
                        Gallery.PhotoTitle = mListItem.getTitle();

                        GalleryCommets.Photo1 = mListItem.getPhoto_link();
                        GalleryCommets.TotalComments = mListItem.getComments();

                        GalleryCommets.GAV= mListItem.getAvatar();
                        GalleryCommets.GDateTime = mListItem.getDateTime();
                        GalleryCommets.GUserName = mListItem.getUser_Name();

                        GalleryCommets.GUser_Key= mListItem.getUser_key();
                        GalleryCommets.GTXT= mListItem.getText();

                        Intent myIntent = new Intent(context, GalleryCommets.class);
                        context.startActivity(myIntent);

                    }
                });

                // الصلاحية
                if (MainActivity.Local_User_key.equals(mListItem.getUser_key()) ||
                        MainActivity.Local_UserType.contains("Admin")){
                    // a reused row may have had the button taken out for someone else's photo
                    if (menuItemViewHolder.BTN_Delete_Gallery.getParent() == null)
                        menuItemViewHolder.Ly_Title_Avatar.addView(menuItemViewHolder.BTN_Delete_Gallery);

                    // The listener captures the position passed to this bind. delete_photo_gallery
                    // hands that position to Gallery.notifyAd once the server confirms the delete.
                    menuItemViewHolder.BTN_Delete_Gallery.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            delete_photo_gallery(mListItem.getKey_ID(),position);

                        }
                    });

                }else {

                    // Hides the delete button from users who neither own the post nor have an
                    // Admin type. Removing a view that is not a child has no effect, and the check
                    // above re-adds the button when the holder later shows a deletable post.
                    menuItemViewHolder.Ly_Title_Avatar.removeView(menuItemViewHolder.BTN_Delete_Gallery);
                }

                // Restores the like button state on every bind, because recycled holders keep
                // whatever state the previous item left. A stored 1 shows the grey icon disabled,
                // and anything else shows the active icon enabled.
                if (Shared_SaveLikes.getInt(mListItem.getKey_ID(),0) == 1){

                    menuItemViewHolder.BTN_Gallery_AddLike.setEnabled(false);

                    menuItemViewHolder.BTN_Gallery_AddLike.setBackground(context.getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp_gray));

                }else{
                    menuItemViewHolder.BTN_Gallery_AddLike.setBackground(context.getResources().getDrawable(R.drawable.ic_action_like));
                    menuItemViewHolder.BTN_Gallery_AddLike.setEnabled(true);
                }

                // A user key longer than one character is taken as being logged in, and other
                // users get a sign-in toast. The button is greyed and disabled before the request
                // so repeated taps send nothing more. Preferences change only on Add_OK, so an
                // unconfirmed like shows as enabled again at the next bind.
                menuItemViewHolder.BTN_Gallery_AddLike.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (MainActivity.Local_User_key.length() > 1) {

                            menuItemViewHolder.BTN_Gallery_AddLike.setEnabled(false);
                            menuItemViewHolder.BTN_Gallery_AddLike.setBackground(context.getResources().getDrawable(R.drawable.ic_thumb_up_black_24dp_gray));

                            Add_Like(mListItem.getKey_ID());


                        }else {
                            Toast.makeText(context,
                                    context.getResources().getString(R.string.LogIn_OR_Reg), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;


            case 10:

                AdsBanner_ViewHolder adsBanner_ViewHolder = (AdsBanner_ViewHolder) holder;

                // A RemoveAllAds value of 0 means ads are shown. MobileAds.initialize and a new ad
                // load run on every bind of a banner row. Any other value empties the banner
                // container.
                if (MainActivity.RemoveAllAds==0){
                    MobileAds.initialize(context);

                    AdRequest adRequest = new AdRequest.Builder().build();
                    adsBanner_ViewHolder.adView.loadAd(adRequest);

                }else{

                    adsBanner_ViewHolder.Ly_Ads.removeAllViews();

                }
                break;

        }

    }

    /**
     * The row kind comes straight from the item, and onCreateViewHolder understands only 1 and 10.
     */
    @Override
    public int getItemViewType(int position) {
            return mList.get(position).getViewType();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Checks connectivity first and returns with a toast when offline. Otherwise it POSTs
     * User_key, UserName and Key_ID to add_like.php on a new request queue made for this call,
     * which is stopped in the success, JSON-error and network-error paths.
     */
    public void Add_Like(final String Key_ID) {

        if (!new CheckInternetConnection(context.getApplicationContext()).isConnectingToInternet()) {

            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                MainActivity.mSite_link + "add_like.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // The reply is matched with contains, so a value holding several markers would
                    // trigger several toasts. A value holding none of them shows nothing and
                    // leaves the like unrecorded.
                    String result = jsonObject.getString("success");


                    if (result.contains("Add_OK")) {

                        SharedPreferences.Editor editor = Shared_SaveLikes.edit();
                        // Stores 1 under the post's Key_ID. The like binding reads exactly this
                        // key and value to keep the button disabled.
                        editor.putInt(Key_ID,1);
                        editor.apply();

                        Toast.makeText(context,
                                context.getResources().getString(R.string.Liked), Toast.LENGTH_LONG).show();

                    }

                    if (result.contains("Try_again")) {
                        Toast.makeText(context,
                                context.getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();

                    }

                    if (result.contains("Block")) {
                        Toast.makeText(context,
                                context.getResources().getString(R.string.Sorry_you_can_not_participate), Toast.LENGTH_LONG).show();

                    }
                    queue.stop();

                } catch (JSONException e) {
                    e.printStackTrace();
                    queue.stop();

                }

            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();


                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("User_key", MainActivity.Local_User_key);
                params.put("UserName", MainActivity.Local_UserName);
                params.put("Key_ID", Key_ID);

                return params;
            }

        };

        // Zero retries, so Volley does not send the POST a second time after a failed attempt. The
        // first argument is the initial timeout in milliseconds, passed here as 0.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy
                (0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);

        stringRequest.setShouldCache(false);

    }


    /**
     * Follows the same connectivity check and per-call queue lifecycle as Add_Like, but posts only
     * Key_ID to delete_photo_gallery.php. On Delete_OK it calls Gallery.notifyAd with the position
     * captured when the row was bound.
     */
    public void delete_photo_gallery(final String Key_ID, final int pos) {



        if (!new CheckInternetConnection(context.getApplicationContext()).isConnectingToInternet()) {

            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                MainActivity.mSite_link + "delete_photo_gallery.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {


                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    String result = jsonObject.getString("success");


                    if (result.contains("Delete_OK")) {

                        // Runs only after the server reports Delete_OK, so a failed or unanswered
                        // delete leaves the row in place.
                        Gallery.notifyAd(pos);

                        Toast.makeText(context, context.getResources().getString(R.string.Delete_OK), Toast.LENGTH_LONG).show();

                    }

                    if (result.contains("Try_again")) {
                        Toast.makeText(context, context.getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();

                    }
                    queue.stop();

                } catch (JSONException e) {
                    e.printStackTrace();
                    queue.stop();

                }

            }

        },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        queue.stop();


                    }
                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<String, String>();
                params.put("Key_ID", Key_ID);

                return params;
            }

        };

        // Zero retries, so the delete POST is not re-sent by Volley after a failure.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy
                (0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);

        stringRequest.setShouldCache(false);

    }


}
