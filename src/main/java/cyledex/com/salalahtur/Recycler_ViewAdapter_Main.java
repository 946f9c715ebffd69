/*
 * Shows the main screen as one RecyclerView whose rows are built from a single list of
 * List_item_Services, each row's layout chosen by that item's view type: 10 an ad banner, 1
 * weather and login, 2 the main buttons with three nested lists, 3 site statistics, 4 a listing
 * card. getItemViewType reads the type from the item, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the holder back by the same type and fills it.
 * Rows read shared static state on MainActivity, such as the login key, weather text, counts,
 * typeface and site root URL. Clicks write static fields on MainActivity and other classes before
 * starting an activity.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Uses the base RecyclerView.ViewHolder type so one adapter can hand out five unrelated holder
 * classes; each bind casts the holder according to getItemViewType.
 */
public class Recycler_ViewAdapter_Main extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept as the passed list reference, so item count and every bind read it live; callers that
     * change it must notify the adapter.
     */
    private final List<List_item_Services> List_itemIndex;
    private final Context context;
    private final MainActivity _MainActivity;
    /**
     * Position of the last bound listing card, starting at 0; compared with the next bound
     * position to choose the animation direction, and also overwritten when a card is clicked.
     */
    private int previousPosition = 0;
    /**
     * These three nested adapters are replaced with new instances each time a type 2 row binds, so
     * they always point at the most recently bound lists.
     */
    public Recycler_ViewAdapter_index_10_Sites Recycler_view_dAdapter10Site;
    public Recycler_ViewAdapter_Location_MenuGrid recycler_viewAdapter_location_menuGrid;
    public Recycler_ViewAdapter_Grid RecyclerViewAdapterGrid;
    /**
     * Built once in the constructor from the same context and activity; used by every button that
     * has to ask a user without a valid key to log in.
     */
    ClassDialogs Class_Dialogs;

    public Recycler_ViewAdapter_Main(List<List_item_Services> List_Index, Context context, MainActivity MainActivity) {
        this.List_itemIndex = List_Index;
        this.context = context;
        this._MainActivity = MainActivity;
        // Dialog helper is created here so all login prompts from this adapter share one instance.
        Class_Dialogs = new ClassDialogs(context,MainActivity);
    }

    /**
     * Holds the views of row_index_main_btns: four main buttons, two add buttons, three headings
     * and the three nested RecyclerViews that are filled in bind.
     */
    public static class ViewHolder_BTNs extends RecyclerView.ViewHolder {
        public Button BTN_Main_Tel, BTN_Main_All_Services, BTN_Main_Gallery, BTN_Main_ChatRoom;
        public TextView TEXT_Tour_Location,TEXT_Services,TEXT_Top10;
        public Button Add_NewLocation,Add_NewService;
        public RecyclerView RecyclerView_locMenu, RecyclerView_Horizontal , RecyclerView_Grid_Services;

        public ViewHolder_BTNs(View itemView) {
            super(itemView);
            BTN_Main_Tel = itemView.findViewById(R.id.BTN_Main_Tel);
            BTN_Main_All_Services = itemView.findViewById(R.id.BTN_Main_All_Services);
            BTN_Main_Gallery = itemView.findViewById(R.id.BTN_Main_Gallery);
            BTN_Main_ChatRoom = itemView.findViewById(R.id.BTN_Main_ChatRoom);

            RecyclerView_locMenu = itemView.findViewById(R.id.RecyclerView_locMenu);
            RecyclerView_Horizontal = itemView.findViewById(R.id.RecyclerView_Horizontal);

            RecyclerView_Grid_Services = itemView.findViewById(R.id.RecyclerView_Grid_Services);

            TEXT_Tour_Location = itemView.findViewById(R.id.TEXT_Tour_Location);
            TEXT_Services = itemView.findViewById(R.id.TEXT_Services);
            TEXT_Top10 = itemView.findViewById(R.id.TEXT_Top10);

            Add_NewLocation = itemView.findViewById(R.id.Add_NewLocation);
            Add_NewService = itemView.findViewById(R.id.Add_NewService);
        }
    }

    /**
     * Holds the views of one listing card in row_item_section, including the rank colour line and
     * rank icon that bind resets and sets.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {

        public CardView Row_Card_View;
        public TextView Text_Title, Text_Info, Text_like, Text_total_Show;
        public LinearLayout Ly_Section_CardView;
        public ImageView ImgBG_Site,img_rank;
        public LinearLayout Ly_lineColor;


        public MenuItemViewHolder(View itemView) {
            super(itemView);

            // Row_Card_View is looked up under the All_Section_CardView id; the click listener in
            // bind is set on Ly_Section_CardView instead.
            Row_Card_View = itemView.findViewById(R.id.All_Section_CardView);
            Text_Title = itemView.findViewById(R.id.Text_Title);
            Text_Info = itemView.findViewById(R.id.Text_Info);
            Text_like = itemView.findViewById(R.id.Text_Like);
            Text_total_Show = itemView.findViewById(R.id.Text_total_Show);
            Ly_Section_CardView = itemView.findViewById(R.id.Ly_Section_CardView);

            img_rank = itemView.findViewById(R.id.img_rank);
            Ly_lineColor = itemView.findViewById(R.id.Ly_lineColor);
            ImgBG_Site = itemView.findViewById(R.id.ImgBG_Site);

        }
    }

    /**
     * Pairs a label view with a count view for six statistics; bind writes only the count views
     * and leaves the labels as inflated.
     */
    public static class ViewHolder_Statistic extends RecyclerView.ViewHolder {
        public TextView txt_comments,txt_count_comments,txt_count_visitors,txt_visitors,txt_count_services,txt_services,txt_likes,
                txt_count_likes,txt_count_images,txt_images,txt_users,txt_count_users;

        public ViewHolder_Statistic(View view) {
            super(view);
            txt_comments = view.findViewById(R.id.txt_comments);
            txt_count_comments = view.findViewById(R.id.txt_count_comments);

            txt_count_visitors = view.findViewById(R.id.txt_count_visitors);
            txt_visitors = view.findViewById(R.id.txt_visitors);

            txt_count_services = view.findViewById(R.id.txt_count_services);
            txt_services = view.findViewById(R.id.txt_services);

            txt_likes = view.findViewById(R.id.txt_likes);
            txt_count_likes = view.findViewById(R.id.txt_count_likes);

            txt_count_images = view.findViewById(R.id.txt_count_images);
            txt_images = view.findViewById(R.id.txt_images);

            txt_users = view.findViewById(R.id.txt_users);
            txt_count_users = view.findViewById(R.id.txt_count_users);

        }
    }

    /**
     * Holds the weather text views, the login button and the avatar image shown at the top of the
     * list.
     */
    public static class ViewHolder_Weather_LogIn extends RecyclerView.ViewHolder {

        public TextView weatherIcon,TextSun;
        public TextView weather_heat;
       public Button BTN_LogIn;
        public ImageView imageView_Main_avatar;


        public ViewHolder_Weather_LogIn(View view) {
            super(view);
             weatherIcon = view.findViewById(R.id.weather_icon);
             weather_heat= view.findViewById(R.id.weather_heat);
             TextSun= view.findViewById(R.id.TextSun);
             BTN_LogIn= view.findViewById(R.id.BTN_LogIn);
             imageView_Main_avatar = view.findViewById(R.id.imageView_Main_avatar);
        }
    }

    //===============================
    //View Holder for Ad Banner
    //=============================
    public static class AdsBanner_ViewHolder extends RecyclerView.ViewHolder {
        public AdView adView;
        /**
         * Container of the banner; when ads are turned off bind clears its children so no banner
         * space is filled.
         */
        public LinearLayout Ly_Ads;
        public AdsBanner_ViewHolder(View itemView) {
            super(itemView);
            adView =  itemView.findViewById(R.id.adView);
            Ly_Ads =  itemView.findViewById(R.id.Ly_Ads);
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry, so the header rows (ad, weather, buttons, statistics) count as
        // entries alongside the listing cards.
        return List_itemIndex.size();
    }

    // View Types first get them from the List_item_Services and then return them in the getItemViewType override method
    @Override
    public int getItemViewType(int position) {
        // The item decides its own row kind, which lets header rows and listing cards live in the
        // same list.
        List_item_Services currentItem = List_itemIndex.get(position);
        return currentItem.getViewType();
    }

    // This method inflates the view for each data item and returns view holder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {   //viewType is the number returned from getItemViewType
        View view;
        RecyclerView.ViewHolder holderView = null;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        // Only 10, 1, 2, 3 and 4 create a holder; for any other value holderView stays null and
        // null is returned, so every item's view type must be one of these five.
        switch (viewType) {

            case 10:
                view = layoutInflater.inflate(R.layout.row_ads_banner, parent, false);
                holderView = new AdsBanner_ViewHolder(view);
            break;

            case 1:
                view = layoutInflater.inflate(R.layout.row_index_weather_login, parent, false);
                holderView = new ViewHolder_Weather_LogIn(view);
                break;

            case 2:
                view = layoutInflater.inflate(R.layout.row_index_main_btns, parent, false);
                holderView = new ViewHolder_BTNs(view);
                break;

            case 3:
                view = layoutInflater.inflate(R.layout.row_index_statistic, parent, false);
                holderView = new ViewHolder_Statistic(view);
                break;

            case 4:
                view = layoutInflater.inflate(R.layout.row_item_section, parent, false);
                holderView = new MenuItemViewHolder(view);
                break;
        }

        return holderView;
    }


    // This method binds the data to the ViewHolder object
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The item is looked up by the holder's adapter position, while the animation check and
        // the click listener below use the position parameter.
        List_item_Services currentItem = List_itemIndex.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {

            case 10:
                //=========================================
                //=== Ad  Banner
                //=========================================
                AdsBanner_ViewHolder holder_Ads = (AdsBanner_ViewHolder) holder;

                // Only when the static RemoveAllAds flag is 0 is the ads SDK initialised and a new
                // request loaded, and this happens on every bind of this row; any other value
                // removes the container's children, including the ad view.
                if(MainActivity.RemoveAllAds==0) {
                    MobileAds.initialize(context);
                    AdRequest adRequest = new AdRequest.Builder().build();
                     holder_Ads.adView.loadAd(adRequest);
                }else{
                    holder_Ads.Ly_Ads.removeAllViews();
                }
                break;


            case 1:
            //=========================================
            //=== Weather and logIN Section
            //=========================================
            ViewHolder_Weather_LogIn holder_Weather = (ViewHolder_Weather_LogIn) holder;


                // The font is loaded from the app's assets on every bind; createFromAsset throws
                // if the named file is not present in assets.
                Typeface weathericonsFont = Typeface.createFromAsset(context.getAssets(),"weathericons-regular-webfont.ttf");
                holder_Weather.weatherIcon.setTypeface(weathericonsFont);

                // The stored icon text is parsed as HTML before display, and it is drawn in the
                // icon font set just above.
                holder_Weather.weatherIcon.setText(Html.fromHtml(MainActivity.weatherIcon));
                holder_Weather.weather_heat.setText(MainActivity.weather_heat);
                holder_Weather.TextSun.setText(MainActivity.TextSun);

               // TextUtils.isEmpty treats both null and "" as empty, so a missing user name falls
               // into the logged-out branch.
               if (!TextUtils.isEmpty(MainActivity.Local_UserName)) {

                holder_Weather.BTN_LogIn.setText(MainActivity.Local_UserName);

                try {
                    // Avatar URL is the site root, the Users_avatar folder and the stored avatar
                    // name joined; the avatar drawable is shown while loading and on load failure,
                    // and any exception from building the request is swallowed so the row still
                    // binds.
                    Picasso.get()
                            .load(MainActivity.mSiteRow+"Users_avatar/"+MainActivity.Local_UserAvatar)
                            .error(R.drawable.avatar)
                            .placeholder(R.drawable.avatar)
                            .into(holder_Weather.imageView_Main_avatar);
                } catch (Exception ex) {
                }


                // In the logged-in branch both the avatar and the button that shows the user name
                // open the profile screen.
                holder_Weather.imageView_Main_avatar.setOnClickListener(v-> {
                    context.startActivity(new Intent(context, Activity_Profile.class));
                });

                holder_Weather.BTN_LogIn.setOnClickListener(v-> {
                    context.startActivity(new Intent(context, Activity_Profile.class));
                });


            } else {

                // The avatar is reset to the default drawable because the holder may be reused
                // from a bind that loaded a user's picture.
                holder_Weather.imageView_Main_avatar.setImageResource(R.drawable.avatar);
                holder_Weather.BTN_LogIn.setText(context.getApplicationContext().getString(R.string.LogIn));


                holder_Weather.BTN_LogIn.setOnClickListener(v -> {
                    // A key longer than one character counts as logged in here: a two-character
                    // key "ab" opens the profile, while the add buttons below need more than three
                    // characters and would show the login dialog for it.
                    if(MainActivity.Local_User_key.length()>1) {
                        context.startActivity(new Intent(context, Activity_Profile.class));
                    }else {
                        Class_Dialogs.ShowDialog_LogIn();
                    }
                });
            }

            break;

            case 2:

                //=========================================
                //=== Main BTNs
                //=========================================
                ViewHolder_BTNs  holder_btns= (ViewHolder_BTNs) holder;

                    // Top 10 sites in a horizontal RecyclerView
                    if (currentItem.list_item_index != null) {
                        // Top-ten list scrolls sideways, not reversed.
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        holder_btns.RecyclerView_Horizontal.setLayoutManager(layoutManager);

                        // A new adapter is built on every bind from this item's list; a null list
                        // skips the block and leaves whatever adapter the reused holder already
                        // had.
                        Recycler_view_dAdapter10Site = new Recycler_ViewAdapter_index_10_Sites(currentItem.list_item_index, context);
                        holder_btns.RecyclerView_Horizontal.setAdapter(Recycler_view_dAdapter10Site);
                        Recycler_view_dAdapter10Site.notifyDataSetChanged();
                    }

                    //-----------------------------------------------------------
                    // Location Menu
                    if (currentItem.list_location_menu != null) {

                        // 2 columns RecyclerView
                        RecyclerView.LayoutManager lLayout_Location_Menu = new GridLayoutManager(context, 2);
                        // Two-column grid for the location menu; like the other nested lists it is
                        // only set up when the item's list is not null.
                        holder_btns.RecyclerView_locMenu.setLayoutManager(lLayout_Location_Menu);

                        recycler_viewAdapter_location_menuGrid = new Recycler_ViewAdapter_Location_MenuGrid(currentItem.list_location_menu, context);
                        holder_btns.RecyclerView_locMenu.setAdapter(recycler_viewAdapter_location_menuGrid);
                    }


                    //-----------------------------------------------------------
                    // Services Menu
                    if (currentItem.list_All_Section != null) {

                        // 2 columns RecyclerView
                        RecyclerView.LayoutManager lLayout_Services_Menu = new GridLayoutManager(context, 2);
                        holder_btns.RecyclerView_Grid_Services.setLayoutManager(lLayout_Services_Menu);

                        // The services grid gets its own new adapter from list_All_Section on each
                        // bind.
                        RecyclerViewAdapterGrid = new Recycler_ViewAdapter_Grid(currentItem.list_All_Section, context);
                        holder_btns.RecyclerView_Grid_Services.setAdapter(RecyclerViewAdapterGrid);
                    }


                    // All headings and buttons in this row use the shared typeface held by
                    // MainActivity.
                    holder_btns.TEXT_Top10.setTypeface(MainActivity.typeface);
                    holder_btns.TEXT_Tour_Location.setTypeface(MainActivity.typeface);
                    holder_btns.TEXT_Services.setTypeface(MainActivity.typeface);

                    holder_btns.Add_NewLocation.setTypeface(MainActivity.typeface);
                    holder_btns.Add_NewService.setTypeface(MainActivity.typeface);

                    holder_btns.Add_NewLocation.setOnClickListener(v -> {
                        // Adding needs a key longer than three characters: "abcd" opens the add
                        // screen, "abc" or an empty key shows the login dialog.
                        if(MainActivity.Local_User_key.length()>3) {
                            context.startActivity(new Intent(context, Activity_Add_new_Location_list.class));
                        }else {
                            Class_Dialogs.ShowDialog_LogIn();
                        }

                    });

                    holder_btns.Add_NewService.setOnClickListener(v -> {
                        if(MainActivity.Local_User_key.length()>3) {
                            context.startActivity(new Intent(context, Activity_Add_new_Services_list.class));
                        }else {
                            Class_Dialogs.ShowDialog_LogIn();
                        }

                    });


            //=====================================================================================
            //Main Buttons
            //=====================================================================================
            holder_btns.BTN_Main_All_Services.setTypeface(MainActivity.typeface);
            // Each main button writes AS_Title before startActivity, so the new title is already
            // stored when the target activity is created.
            holder_btns.BTN_Main_All_Services.setOnClickListener( v -> {
                MainActivity.AS_Title = context.getResources().getString(R.string.All_Services);
                MainActivity.LocationType = ""; //All
                context.startActivity(new Intent(context, Activity_Grid_All_Services.class));
            });


            // Phones, gallery and chat room buttons follow the same pattern: set the shared
            // typeface, store the title, open the screen.
            holder_btns.BTN_Main_Tel.setTypeface(MainActivity.typeface);
            holder_btns.BTN_Main_Tel.setOnClickListener( v -> {
                MainActivity.AS_Title = context.getResources().getString(R.string.Phones);
                context.startActivity(new Intent(context, Activity_Tel.class));
            });

            holder_btns.BTN_Main_Gallery.setTypeface(MainActivity.typeface);
            holder_btns.BTN_Main_Gallery.setOnClickListener( v -> {
                MainActivity.AS_Title = context.getResources().getString(R.string.Gallery);
                context.startActivity(new Intent(context, Gallery.class));
            });

            holder_btns.BTN_Main_ChatRoom.setTypeface(MainActivity.typeface);
            holder_btns.BTN_Main_ChatRoom.setOnClickListener( v -> {
                MainActivity.AS_Title = context.getResources().getString(R.string.Main_ChatRoom);
                context.startActivity(new Intent(context, Activity_ChatRoom.class));
            });


            break;

            case 3:

                //=========================================
                //=== Statistic
                //=========================================
                ViewHolder_Statistic holder_statistic = (ViewHolder_Statistic) holder;

                // Prefixing with an empty string passes text to setText, so a numeric count is
                // never taken as a resource id.
                holder_statistic.txt_count_comments.setText(""+MainActivity.Count_Comments);
                holder_statistic.txt_count_likes.setText(""+MainActivity.Count_Likes);
                holder_statistic.txt_count_services.setText(""+MainActivity.Count_Services);
                holder_statistic.txt_count_images.setText(""+MainActivity.Count_Images);
                holder_statistic.txt_count_users.setText(""+MainActivity.Count_Users);
                holder_statistic.txt_count_visitors.setText(""+MainActivity.Count_Visitors);

            break;

            case 4: // innerClass MenuItemViewHolder

//=============================================================================
            //============================================================================= LIST_ITEM =================================
//=============================================================================
            MenuItemViewHolder holderItem = (MenuItemViewHolder) holder;

            // If the current position is greater than last position then the item is at the bottom of the recyclerView So True
            if (position > previousPosition) {
                // Direction comes from comparing with the last bound card: binding position 7
                // after 6 passes true (scrolling down), binding 5 after 6 passes false; the first
                // card at 0 with previousPosition 0 also passes false.
                AnimationUtil.animate(holderItem, true);
            } else {
                // If the current position is not greater than the last position then this means the user is scrolling up
                // So we send Flase to the animate method
                AnimationUtil.animate(holderItem, false);
            }



            // Stored after animating so the next bind compares against this card.
            previousPosition = position;
            //***************************************************************************************************************

            //===============================================
            holderItem.Text_Title.setText(currentItem.getTitle());
            holderItem.Text_Info.setText(currentItem.getText());
            holderItem.Text_Title.setTypeface(MainActivity.typeface);
            holderItem.Text_Info.setTypeface(MainActivity.typeface);
            // Likes and view totals are turned into text the same way as the statistic counts.
            holderItem.Text_like.setText("" + currentItem.getLikes());
            holderItem.Text_total_Show.setText(""+currentItem.getTotal_show());


            // Only a photo name longer than ten characters is loaded: "abc.jpg" has seven
            // characters and shows the empty drawable instead.
            if (currentItem.getPhoto1().length()>10) {
                // Image URL is the site root, the salalah_photo folder and the photo name joined.
                String Url_Image_URL = MainActivity.mSiteRow + "salalah_photo/" + currentItem.getPhoto1();

                try {
                    Picasso.get()
                            .load(Url_Image_URL)
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(holderItem.ImgBG_Site);
                } catch (Exception ex) {
                }
            }else {
                // Setting the empty drawable clears any picture left from a previous card bound to
                // this reused holder.
                holderItem.ImgBG_Site.setImageResource(R.drawable.empty);
            }


            //***************************************************************************************************************

            String rank = currentItem.getPayType();

            // Logs the raw pay type under the tag "rank====>" on every card bind.
            Log.d("rank====>" , rank);
                // getPayType must not return null, since it is logged and then compared with
                // equals. Only the exact strings "Gold", "Silver" and "Bronze" set the colour line
                // and rank icon; any other value keeps the white line and empty icon set first, as
                // the holder may be reused from a ranked card.
                holderItem.Ly_lineColor.setBackgroundResource(R.color.White);
                holderItem.img_rank.setImageResource(R.drawable.empty);
                if (rank.equals("Gold")) {
                    holderItem.Ly_lineColor.setBackgroundResource(R.color.Color_Gold);
                    holderItem.img_rank.setImageResource(R.drawable.rank_gold);
                }

                if (rank.equals("Silver")) {
                    holderItem.Ly_lineColor.setBackgroundResource(R.color.Color_Silver);
                    holderItem.img_rank.setImageResource(R.drawable.rank_silver);
                }

                if (rank.equals("Bronze")) {
                    holderItem.Ly_lineColor.setBackgroundResource(R.color.Color_Bronze);
                    holderItem.img_rank.setImageResource(R.drawable.rank_bronze);
                }



            //***************************************************************************************************************



            //---------------------------------------
            holderItem.Ly_Section_CardView.setOnClickListener(v -> {

                // Clicking records the position captured at bind time as the last position, which
                // affects the direction of the next card animation.
                previousPosition = position;

                //Open Site Info Ativity
                MainActivity.AS_Title = currentItem.getTitle();
                MainActivity.AS_Info = currentItem.getText();
                MainActivity.AS_id = currentItem.getId();
                // A location string longer than five characters is passed on as GPS text; "1.2,3"
                // has five characters and is stored as "" instead.
                if (currentItem.getLoc().length() >5) {
                    MainActivity.AS_LocGPS = currentItem.getLoc();
                } else {
                    MainActivity.AS_LocGPS = "";
                }

                MainActivity.AS_Photo1 = currentItem.getPhoto1();
                MainActivity.AS_Key_ID = currentItem.getKey_ID();
                MainActivity.AS_User_key = currentItem.getUser_key();
                MainActivity.AS_UserName = currentItem.getUser_Name();
                MainActivity.AS_tel = currentItem.getTel();
                MainActivity.AS_tel2 = currentItem.getTel2();
                // Detail values are handed over through static fields on Add_New_Services and
                // MainActivity_info as well as MainActivity, all written before the activity is
                // started.
                Add_New_Services.Information = currentItem.getInfo();
                MainActivity_info.Total_Comments = currentItem.getComments();
                MainActivity_info.Total_Likes = currentItem.getLikes();
                MainActivity_info.Total_Show = currentItem.getTotal_show();
                // Marks the selected record as a service ("Serv") in the shared AS_LocORServ
                // field.
                MainActivity.AS_LocORServ = "Serv";

                // The detail activity is started from the adapter's context after all shared
                // fields above have been set.
                context.startActivity(new Intent(context, MainActivity_info.class));

            });

                break;
        }

    }

    private void Func_flipperImage(int position) {
    }

}
