/*
 * Binds a profile screen list that mixes one header row (view type 1) with rows for the user's own
 * services (view type 2), choosing the layout from each item's getViewType. The header reads the
 * signed-in user's name, email and avatar from static fields on MainActivity. Each service row
 * shows counts, a rank stripe and a status, and its buttons send a status code to the server
 * through UpDate_Service_Status, which calls Activity_Profile.ReLoad when the server reports
 * success. The Edit button and, for active rows, the card copy the item's fields into static
 * fields on MainActivity, MainActivity_info, Add_New_Location or Add_New_Services before starting
 * that screen, so those statics must be written before startActivity runs.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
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
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recycler_ViewAdapter_profile extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list; each element supplies both the row's data and its view type.
     */
    private List<List_item_Services> listLocMenu;
    private Context context;
     MainActivity mn;
     /**
      * Screen told to reload its data after the server accepts a status change.
      */
     Activity_Profile      _activity_profile;
    /**
     * Position of the last bound service row, used to pick the animation direction: binding
     * position 5 after 4 passes true, binding 3 after 4 passes false.
     */
    private int previousPosition = 0;
    public Recycler_ViewAdapter_profile(List<List_item_Services> listLocMenu, Context context, Activity_Profile ac_profile) {
        this.listLocMenu = listLocMenu;
        this.context = context;
        _activity_profile=ac_profile;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater viewInflater = LayoutInflater.from(parent.getContext());


        RecyclerView.ViewHolder viewHolder = null;
        // Only types 1 and 2 are handled; any other view type leaves viewHolder null.
        switch (viewType) {

            case 1: {

                View listeBeneficeViewHolders = viewInflater.inflate(R.layout.row_item_profile_info, parent, false);
                viewHolder = new MenuItemViewHolder_Profile(listeBeneficeViewHolders);
                break;

            }
            case 2: {
                View listeBeneficeViewHolders = viewInflater.inflate(R.layout.row_item_section_profile, parent, false);
                viewHolder = new MenuItemViewHolder_UserServices(listeBeneficeViewHolders);
                break;
            }

        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The item is looked up by the holder's adapter position, while the animation check below
        // uses the position argument.
        final List_item_Services listMenu = listLocMenu.get(holder.getAdapterPosition());

        final int viewTy = holder.getItemViewType();


        switch (viewTy) {

            case 1: {
                final MenuItemViewHolder_Profile _Profile = (MenuItemViewHolder_Profile) holder;

                _Profile.TXT_Name.setText(MainActivity.Local_UserName);
                _Profile.TXT_Email.setText(MainActivity.Local_Email);

                // Avatar URL is the site root plus the Users_avatar folder plus the stored file
                // name; Picasso shows the placeholder while loading and on failure.
                String url = MainActivity.mSiteRow + "Users_avatar/" + MainActivity.Local_UserAvatar;
                try {
                    Picasso.get()
                            .load(url)
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(_Profile.imageView_avatar);
                }catch (Exception ex){}




                _Profile.btn_edit_profile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            context.startActivity(new Intent( context,Activity_Edit_Profile.class));


                    }
                });

                break;
            }
            case 2: {
                final MenuItemViewHolder_UserServices _UserServices = (MenuItemViewHolder_UserServices) holder;


                // Compares against the previous bind so rows entering from below animate one way
                // and rows re-entering from above the other, then records this position for the
                // next bind.
                if (position > previousPosition) {
                    AnimationUtil.animate(_UserServices, true);
                } else {
                    AnimationUtil.animate(_UserServices, false);
                }
                previousPosition = position;

                _UserServices.Text_Title.setText(listMenu.getTitle());
                _UserServices.Text_Info.setText(listMenu.getText());
                _UserServices.Text_Title.setTypeface(MainActivity.typeface);
                _UserServices.Text_Info.setTypeface(MainActivity.typeface);

                // Concatenating with an empty string turns the count into text; passing an int
                // straight to setText would be read as a string resource id.
                _UserServices.Text_like.setText("" + listMenu.getLikes());



                _UserServices.Text_total_Show.setText("" + listMenu.getTotal_show());


                // A photo name of zero or one character counts as no photo and shows the empty
                // drawable instead of loading a URL.
                if (listMenu.getPhoto1().length() > 1) {
                    String url = MainActivity.mSiteRow + "salalah_photo/" + listMenu.getPhoto1();

                    try {

                        Picasso.get()
                                .load(url)
                                .error(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder)
                                .into(_UserServices.ImgBG_Site);
                    }
                    catch (Exception ex){}


                } else {
                    _UserServices.ImgBG_Site.setImageResource(R.drawable.empty);
                }

                String dateString = "";

                // The expiry is stored in seconds; zero or a negative value leaves dateString
                // empty, so the status texts below end with a lone space.
                long mseconds = listMenu.getExpiryDate();
                if (mseconds > 0)
                    dateString = UinxDate(mseconds);



                _UserServices.TEXT_ServicesType.setTypeface(MainActivity.typeface);
                _UserServices.TEXT_ServicesType.setText(listMenu.getServiceType());


                // Only "Gold", "Silver" and "Bronze" set the stripe colour and rank icon. Any
                // other value, including empty, leaves both cleared.
                _UserServices.Ly_lineColor.setBackgroundResource(0);
                _UserServices.img_rank.setImageResource(0);
                String rank = listMenu.getPayType();
                if (rank.length() > 0) {
                    // Logs the raw pay type of each row whose value is non-empty.
                    Log.d("rank====>", rank);
                    if (rank.equals("Gold")) {
                        _UserServices.Ly_lineColor.setBackgroundResource(R.color.Color_Gold);
                        _UserServices.img_rank.setImageResource(R.drawable.rank_gold);

                    }

                    if (rank.equals("Silver")) {
                        _UserServices.Ly_lineColor.setBackgroundResource(R.color.Color_Silver);
                        _UserServices.img_rank.setImageResource(R.drawable.rank_silver);

                    }

                    if (rank.equals("Bronze")) {
                        _UserServices.Ly_lineColor.setBackgroundResource(R.color.Color_Bronze);
                        _UserServices.img_rank.setImageResource(R.drawable.rank_bronze);

                    }
                }




                _UserServices.Text_status.setTypeface(MainActivity.typeface);


                // Status codes: 0 under review and 3 edit under review hide and disable the toggle
                // button; 1 active offers Hide, which sends 2; 2 hidden offers Active, which sends
                // 1. A status outside 0 to 3 sets neither the button nor the status text here.
                if (listMenu.getStatus() == 0) {
                    _UserServices.BTN_s_Hide.setVisibility(View.INVISIBLE);
                    _UserServices.BTN_s_Hide.setEnabled(false);
                    _UserServices.Text_status.setText( context.getResources().getString(R.string.UnderReview));
                }
                if (listMenu.getStatus() == 1) {
                    _UserServices.BTN_s_Hide.setVisibility(View.VISIBLE);
                    _UserServices.BTN_s_Hide.setEnabled(true);
                    _UserServices.BTN_s_Hide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends status 2 for this row's Key_ID; the row changes only after the
                            // server replies with success and the profile reloads.
                            UpDate_Service_Status(listMenu.getKey_ID(), 2);

                        }
                    });


                   _UserServices.BTN_s_Hide.setText( context.getResources().getString(R.string.Hide));
                    _UserServices.Text_status.setText( context.getResources().getString(R.string.status_active)+" " + dateString);
                }

                if (listMenu.getStatus() == 2) {
                    _UserServices.BTN_s_Hide.setVisibility(View.VISIBLE);
                    _UserServices.BTN_s_Hide.setEnabled(true);
                    _UserServices.BTN_s_Hide.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends status 1 for this row's Key_ID, the reverse of the Hide
                            // action.
                            UpDate_Service_Status(listMenu.getKey_ID(), 1);

                        }
                    });

                    _UserServices.BTN_s_Hide.setText( context.getResources().getString(R.string.Active));
                    _UserServices.Text_status.setText( context.getResources().getString(R.string.status_hide)+" " + dateString);
                }

                if (listMenu.getStatus() == 3) {
                    _UserServices.BTN_s_Hide.setVisibility(View.INVISIBLE);
                    _UserServices.BTN_s_Hide.setEnabled(false);
                    _UserServices.Text_status.setText( context.getResources().getString(R.string.Edit_UnderReview)+" " + dateString);
                }


                // Delete has no confirmation step and is wired for every status; the row
                // disappears only once the reload after a successful reply rebuilds the list.
                _UserServices.BTN_s_Delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UpDate_Service_Status(listMenu.getKey_ID(), 4);//4=delete

                    }
                });


                //filleds when user click see more info
                if (listMenu.getStatus() == 1) {
                    // Only active services set the card's click listener that opens the details
                    // screen; other rows clear it.
                    _UserServices.Ly_Section_CardView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // These statics are the hand-off to MainActivity_info, which is
                            // started at the end of this listener.
                            MainActivity.AS_Title = listMenu.getTitle();
                            MainActivity.AS_Info = listMenu.getText();

                            MainActivity.AS_id = listMenu.getId();

                            // A location string of five characters or fewer is replaced by an
                            // empty string.
                            if (listMenu.getLoc().length() > 5)
                                MainActivity.AS_LocGPS = listMenu.getLoc();
                            else
                                MainActivity.AS_LocGPS = "";


                            MainActivity.AS_Key_ID = listMenu.getKey_ID();
                            MainActivity.AS_User_key = listMenu.getUser_key();

                            MainActivity.AS_UserName = listMenu.getUser_Name();
                            MainActivity.AS_Photo1 = listMenu.getPhoto1();
                            MainActivity_info.Total_Comments = listMenu.getComments();
                            MainActivity_info.Total_Likes = listMenu.getLikes();
                            MainActivity_info.Total_Show = listMenu.getTotal_show();


                            context.startActivity(new Intent( context, MainActivity_info.class));

                        }
                    });
                } else {
                    _UserServices.Ly_Section_CardView.setOnClickListener(null);
                }
                // Edit copies the same fields as the card click plus the expiry date and service
                // type, then picks the editor by getLocORServ.
                _UserServices.BTN_s_Edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        MainActivity.AS_Title = listMenu.getTitle();
                        MainActivity.AS_ExpiryDate = listMenu.getExpiryDate();


                        MainActivity.AS_Title = listMenu.getTitle();
                        MainActivity.AS_Info = listMenu.getText();

                        MainActivity.AS_id = listMenu.getId();

                        if (listMenu.getLoc().length() > 5)
                            MainActivity.AS_LocGPS = listMenu.getLoc();
                        else
                            MainActivity.AS_LocGPS = "";


                        MainActivity.AS_Key_ID = listMenu.getKey_ID();
                        MainActivity.AS_User_key = listMenu.getUser_key();

                        MainActivity.AS_UserName = listMenu.getUser_Name();
                        MainActivity.AS_Photo1 = listMenu.getPhoto1();
                        MainActivity_info.Total_Comments = listMenu.getComments();
                        MainActivity_info.Total_Likes = listMenu.getLikes();
                        MainActivity_info.Total_Show = listMenu.getTotal_show();

                        MainActivity.AS_ServiceType = listMenu.getServiceType();

                        // Only the exact values "Loc" and "Serv" start an editor; any other value
                        // makes the button do nothing.
                        if (listMenu.getLocORServ().equals("Loc")) {
                            // Marks the editor as updating an existing entry rather than creating
                            // one.
                            Add_New_Location.UpDateOrNew = "UPDate";


                            context.startActivity(new Intent( context, Add_New_Location.class));
                        }

                        if (listMenu.getLocORServ().equals("Serv")) {
                            Add_New_Services.UpDateOrNew = "UPDate";


                            // Service entries also pass both phone numbers and the extra
                            // information text to the editor's static fields.
                            Add_New_Services.Phone_Number = listMenu.getTel();
                            Add_New_Services.Phone_Number2 = listMenu.getTel2();
                            Add_New_Services.Information = listMenu.getInfo();
                            context.startActivity(new Intent( context, Add_New_Services.class));
                        }


                    }
                });


                break;
            }

        }

    }

    /**
     * Multiplies seconds by 1000 to get the milliseconds Date expects, so 60 becomes 60000, then
     * formats on a 12-hour clock with an AM/PM marker using the device's default time zone and
     * locale.
     */
    public String UinxDate(long mseconds) {
        Date date = new Date(mseconds * 1000);
        return new SimpleDateFormat("yyyy/MM/dd hh:mma").format(date);

    }


    @Override
    public int getItemViewType(int position) {
        // Each item decides its own layout, so the header row is whichever element returns 1.
        return listLocMenu.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        // The size of the backing list, header element included.
        return listLocMenu.size();
    }

    /**
     * Holds the views of one service row so each bind can reset every one of them, since
     * RecyclerView reuses rows.
     */
    protected class MenuItemViewHolder_UserServices extends RecyclerView.ViewHolder {
        public CardView Row_Card_View;
        public TextView Text_Title;
        public TextView Text_Info;
        public TextView TEXT_ServicesType;

        public TextView Text_like;
        public TextView Text_total_Show;
        public LinearLayout Ly_Section_CardView;
        public ImageView img_rank;
        public LinearLayout  Ly_lineColor;
        public ImageView ImgBG_Site;

        public Button BTN_s_Edit;
        public Button BTN_s_Hide;
        public Button BTN_s_Delete;
        public TextView Text_status;

        public LinearLayout Ly_img;


        public MenuItemViewHolder_UserServices(View row) {
            super(row);


            // row and itemView are the same view here, because super(row) stores row as itemView.
            Row_Card_View = row.findViewById(R.id.All_Section_CardView);
            TEXT_ServicesType = itemView.findViewById(R.id.TEXT_ServicesType);
            Text_Title = itemView.findViewById(R.id.Text_Title);
            Text_Info  = itemView.findViewById(R.id.Text_Info);
            Text_like = itemView.findViewById(R.id.Text_Like);
            Text_total_Show = itemView.findViewById(R.id.Text_total_Show);


            Ly_Section_CardView = itemView.findViewById(R.id.Ly_Section_CardView);
            img_rank = itemView.findViewById(R.id.img_rank);
            Ly_lineColor = itemView.findViewById(R.id.Ly_lineColor);
            ImgBG_Site = itemView.findViewById(R.id.ImgBG_Site);

            BTN_s_Edit      = itemView.findViewById(R.id.BTN_s_Edit);
            BTN_s_Hide      = itemView.findViewById(R.id.BTN_s_Hide);
            BTN_s_Delete    = itemView.findViewById(R.id.BTN_s_Delete);
            Text_status     = itemView.findViewById(R.id.Text_status);

        }
    }


    /**
     * Holds the header row's avatar, name, email and edit-profile button.
     */
    protected class MenuItemViewHolder_Profile extends RecyclerView.ViewHolder {
        public ImageView imageView_avatar;
        public TextView  TXT_Name;
        public TextView TXT_Email;
        public Button   btn_edit_profile;


        MenuItemViewHolder_Profile(View row) {
            super(row);



            imageView_avatar = itemView.findViewById(R.id.imageView_avatar);
            TXT_Name = itemView.findViewById(R.id.TXT_Name);
            TXT_Email = itemView.findViewById(R.id.TXT_Email);
            btn_edit_profile = itemView.findViewById(R.id.btn_edit_profile);
        }


    }


    /**
     * Posts Key_ID and a status code (1 active, 2 hidden, 4 delete, as used above) to the server,
     * then reloads the profile and shows a toast only if the reply reports success.
     */
    private void UpDate_Service_Status(final String Key_ID, final int status) {

        // A new request queue is created for every call and stopped again in each outcome branch
        // below.
        RequestQueue MyRequestQueue =   Volley.newRequestQueue(context);
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link+"UpDate_Service_Status.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response){
                try {
                    // The reply must be a JSON array whose first object has a "success" string; a
                    // reply not containing UPDATE_OK is ignored without any message to the user.
                    JSONArray MyArray = new JSONArray(response);
                    JSONObject ServerResponse = MyArray.getJSONObject(0);

                    String responseString = ServerResponse.getString("success");
                    if (  responseString.contains("UPDATE_OK") ){
                        _activity_profile.ReLoad();
                        Toast.makeText(  context, context.getResources().getString(R.string.update_success), Toast.LENGTH_LONG).show();
                    }


                    MyRequestQueue.stop();
                } catch (JSONException e){  e.printStackTrace();  MyRequestQueue.stop();  }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error){  MyRequestQueue.stop();  }
        }){
            @Override
            protected Map<String,String> getParams() throws AuthFailureError {
                Map<String,String> MyData = new HashMap<String, String>();
                MyData.put("Key_ID"           , Key_ID);
                // The status is sent as its decimal text, so 2 becomes "2".
                MyData.put("status"         ,  ""+status );


                return MyData;
            }
        };
        MyStringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)); //No timeout, no retries
        MyStringRequest.setShouldCache(false); // disable response caching
        MyRequestQueue.add(MyStringRequest);
    }





}
