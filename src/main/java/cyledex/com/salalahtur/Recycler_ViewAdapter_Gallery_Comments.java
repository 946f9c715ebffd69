/*
 * Shows one photo's comment list in a RecyclerView, with the row kind taken from each item's
 * getViewType. Type 1 is the poster header from row_item_user_info_gallery, type 2 is a comment
 * from row_item_info_comment, and type 10 is an ad banner. Types 1 and 2 share ViewHolderComments.
 * A comment row shows its delete button only to the comment's author or an Admin user.
 * DeleteComment POSTs the comment's key and, on Delete_OK, calls GalleryCommets.notifyAd with the
 * position captured at bind time.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recycler_ViewAdapter_Gallery_Comments extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Shared by getItemViewType and onBindViewHolder, so its order must match the adapter
     * positions.
     */
    private List<List_item_Gallery_Comments> mList;
    private Context context;
    /**
     * Last bound comment position. Only type 2 rows read and update it to choose the animation
     * direction.
     */
    private  int previousPosition = 0;

    /**
     * Built for both the header layout and the comment layout. An id missing from a layout leaves
     * its field null, and the type 1 bind touches only the three texts and the avatar.
     */
    public  static class ViewHolderComments extends RecyclerView.ViewHolder {
        public CardView CardView_info_Com;
        public TextView Text_DateTime;
        public TextView Text_text;
        public TextView Text_UserName;
        public ImageView ImgAvatar;
        public Button BTN_Delete_Comment ;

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
     * Holds the banner AdView and its container. Clearing Ly_Ads removes the AdView from this
     * holder while it is reused.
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

    public Recycler_ViewAdapter_Gallery_Comments(List<List_item_Gallery_Comments> mList,Context context) {
        this.mList = mList;
        this.context= context;
    }
    /**
     * Inflates by view type 1, 2 or 10. Any other type returns null, so every item must carry one
     * of these three.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {

            case 1:
                View v2 = inflater.inflate(R.layout.row_item_user_info_gallery, parent, false);
                holder = new ViewHolderComments(v2);
                break;

            case 2:
                View v3 = inflater.inflate(R.layout.row_item_info_comment, parent, false);
                holder = new ViewHolderComments(v3);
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

        // Reads the item at the holder's adapter position and keeps it final for the delete
        // listener.
        final List_item_Gallery_Comments mListItem = mList.get(holder.getAdapterPosition());


        switch (holder.getItemViewType()) {

            case 1:

                ViewHolderComments ViewHolderUserinfo = (ViewHolderComments) holder;

                // The header row sets the user name, date and text, and applies the app typeface
                // to all three.
                ViewHolderUserinfo.Text_UserName.setText(mListItem.getCom_UserName());
                ViewHolderUserinfo.Text_DateTime.setText(mListItem.getCom_DateTime());
                ViewHolderUserinfo.Text_text.setText(mListItem.getCom_text());

                ViewHolderUserinfo.Text_UserName.setTypeface(MainActivity.typeface);
                ViewHolderUserinfo.Text_DateTime.setTypeface(MainActivity.typeface);
                ViewHolderUserinfo.Text_text.setTypeface(MainActivity.typeface);


                // Any exception while starting the avatar load is ignored. The launcher icon is
                // shown while the image loads and when it fails.
                try {
                    String REQUEST_URL = MainActivity.mSiteRow+"Users_avatar/"+mListItem.getCom_Avatar();

                    Picasso.get().load(REQUEST_URL)
                            .error(R.mipmap.ic_launcher_round)
                            .placeholder(R.mipmap.ic_launcher_round)
                            .into(ViewHolderUserinfo.ImgAvatar);
                }catch (Exception e){}


                break;


                case 2:

                ViewHolderComments ViewHolderComments = (ViewHolderComments) holder;

                // Bound at a higher position than the last comment, the row animates with true,
                // otherwise with false. For example, 7 after 6 animates with true.
                if (position > previousPosition ) {
                    AnimationUtil.animate(ViewHolderComments,true);
                }else{
                    AnimationUtil.animate(ViewHolderComments,false);
                }
                previousPosition  = position;




                ViewHolderComments.Text_text.setText(mListItem.getCom_text());
                ViewHolderComments.Text_UserName.setText(mListItem.getCom_UserName());
                ViewHolderComments.Text_DateTime.setText(mListItem.getCom_DateTime());

                // Only the comment text gets the custom typeface on comment rows, while the name
                // and date keep the layout's font.
                ViewHolderComments.Text_text.setTypeface(MainActivity.typeface);

                try {
                    String REQUEST_URL = MainActivity.mSiteRow+"Users_avatar/"+mListItem.getCom_Avatar();

                    Picasso.get().load(REQUEST_URL)
                            .error(R.mipmap.ic_launcher_round)
                            .placeholder(R.mipmap.ic_launcher_round)
                            .into(ViewHolderComments.ImgAvatar);
                }catch (Exception e){}




                // الصلاحية
                if (MainActivity.Local_User_key.equals(mListItem.getCom_User_key()) ||
                        MainActivity.Local_UserType.contains("Admin")){
                    // A recycled holder may have lost the button on an earlier bind, so it is
                    // re-added only when it has no parent. Adding a view that already has a parent
                    // would throw.
                    if (ViewHolderComments.BTN_Delete_Comment.getParent() == null)
                        ViewHolderComments.Ly_Section_CardViewCom.addView(ViewHolderComments.BTN_Delete_Comment);

                    ViewHolderComments.BTN_Delete_Comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Passes the comment's key and the position captured at bind time,
                            // which is later handed to GalleryCommets.notifyAd.
                            DeleteComment(mListItem.getCom_Key_ID(),position);
                        }
                    });

                }else{

                    // Removes the button for users who are neither the author nor an Admin.
                    // Removing a view that is not a child has no effect.
                    ViewHolderComments.Ly_Section_CardViewCom.removeView(ViewHolderComments.BTN_Delete_Comment);
                }


                // Gives the same result as the check above. Admins get an identical listener
                // again, other non-authors lose the button again, and authors who are not admins
                // fall through untouched.
                if (MainActivity.Local_UserType.contains("Admin")) {


                    ViewHolderComments.BTN_Delete_Comment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            DeleteComment(mListItem.getCom_Key_ID(), position);
                        }
                    });

                }else if (!MainActivity.Local_User_key.equals(mListItem.getCom_User_key())) {
                    ViewHolderComments.Ly_Section_CardViewCom.removeView(ViewHolderComments.BTN_Delete_Comment);
                }

                break;


            case 10:

                AdsBanner_ViewHolder adsBanner_ViewHolder = (AdsBanner_ViewHolder) holder;

                // A RemoveAllAds value of 0 means ads are shown, with initialize and a new ad load
                // on every banner bind. Any other value empties the container.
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

    @Override
    public int getItemViewType(int position) {
        // The kind is taken from the item, and only 1, 2 and 10 have layouts.
        return mList.get(position).getViewType();
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Returns with a toast when offline. Otherwise it POSTs the comment's Key_ID to
     * delete_comment.php on a request queue made for this call, which is stopped in the success,
     * JSON-error and network-error paths.
     */
    public void DeleteComment(final String Key_ID, final int pos) {

        if (!new CheckInternetConnection(context.getApplicationContext()).isConnectingToInternet()) {

            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
            return;
        }

        RequestQueue queue = Volley.newRequestQueue(context);

        StringRequest stringRequest = new StringRequest(Request.Method.POST,
                MainActivity.mSite_link + "delete_comment.php", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                try {
                    JSONArray jsonArray = new JSONArray(response);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    // Markers are matched with contains on the first object's "success" value. A
                    // value with neither marker shows no toast and leaves the list as it is.
                    String result = jsonObject.getString("success");


                    if (result.contains("Delete_OK")) {

                        // Runs only on a confirmed delete, and passes the position captured when
                        // the row was bound.
                        GalleryCommets.notifyAd(pos);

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

        // Zero retries and an initial timeout of 0, so Volley does not re-send the delete after a
        // failure.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy
                (0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        queue.add(stringRequest);

        stringRequest.setShouldCache(false);

    }

}
