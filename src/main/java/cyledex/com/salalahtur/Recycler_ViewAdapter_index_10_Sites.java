/*
 * Shows main site cards with a photo and a title in Arabic or English, chosen by
 * `MainActivity.lang`. Tapping a card writes the site's fields into statics of `MainActivity` and
 * `MainActivity_info`, sets "Loc" as the entry kind and then starts `MainActivity_info`. It also
 * copies the site's location type, which the section list compares with "FAV" to decide whether
 * long press deletes a favorite. Only view type 1 gets a holder; any other type returns null from
 * `onCreateViewHolder`.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

@SuppressWarnings("ALL")
public class Recycler_ViewAdapter_index_10_Sites extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself; items are read by index, so changes must be followed by a notify
     * call.
     */
    private List<List_item_Index> mList;
    private Context context;

    public Recycler_ViewAdapter_index_10_Sites(List<List_item_Index> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View v = inflater.inflate(R.layout.row_item_index_10_main_site, parent, false);
                holder = new MenuItemViewHolder_10_MainSite(v);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The item is found by the holder's adapter position.
        final List_item_Index model = mList.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {
            case 1:

                final MenuItemViewHolder_10_MainSite menuItem = (MenuItemViewHolder_10_MainSite) holder;

                menuItem.Text_Title_10_MainSite.setTypeface(MainActivity.typeface);

                // Any language string containing "ar" shows the Arabic title; every other value
                // shows `getTitle_e`.
                if (MainActivity.lang.contains("ar")) {
                    menuItem.Text_Title_10_MainSite.setText(model.getTitle());
                } else {menuItem.Text_Title_10_MainSite.setText(model.getTitle_e()); }

                    // There is no length check here: the photo is requested for whatever
                    // `getPhoto1` returns, and the placeholder shows if loading fails.
                    String Photo_link = MainActivity.mSiteRow + "salalah_photo/" + model.getPhoto1();
                    try {
                        Picasso.get()
                                .load(Photo_link)
                                .error(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder)
                                .into(menuItem.ImgBG_10_MainSite);
                    } catch (Exception ignored) {
                    }


                // The listener is set again on every bind so it captures this row's model.
                menuItem.Main10Section_CardView.setOnClickListener(new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        if (MainActivity.lang.contains("ar")) {
                            MainActivity.AS_Title = model.getTitle();
                            MainActivity.AS_Info = model.getInfo();
                        } else {
                            MainActivity.AS_Title = model.getTitle_e();
                            MainActivity.AS_Info = model.getInfo_e();
                        }
                        MainActivity.AS_id = model.getId();
                        MainActivity.AS_Key_ID = model.getKey_ID();
                        MainActivity.AS_User_key = model.getUser_key();
                        MainActivity.AS_UserName = model.getUser_Name();
                        // The location type is copied from the tapped site; the section adapter
                        // checks this value for "FAV".
                        MainActivity.LocationType =model.getLocationType();
                        MainActivity.AS_LocGPS = model.getGps();
                        MainActivity.AS_Photo1 = model.getPhoto1();

                        MainActivity_info.Total_Comments = model.getComments();
                        MainActivity_info.Total_Likes = model.getLikes();
                        MainActivity_info.Total_Show = model.getTotal_show();

                        // "Loc" marks the entry as a location for the detail screen.
                        MainActivity.AS_LocORServ="Loc";

                        context.startActivity(new Intent(context, MainActivity_info.class));

                    }
                });

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item; only 1 is inflated.
        return mList.get(position).getViewType();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Looks up the card, image and title once, so binding only sets their content.
     */
    protected class MenuItemViewHolder_10_MainSite extends RecyclerView.ViewHolder {
        public CardView Main10Section_CardView;

        public ImageView ImgBG_10_MainSite;
        public TextView Text_Title_10_MainSite;

        MenuItemViewHolder_10_MainSite(View v) {
            super(v);
            Main10Section_CardView = v.findViewById(R.id.Main10Section_CardView);
            ImgBG_10_MainSite = v.findViewById(R.id.ImgBG_10_MainSite);
            Text_Title_10_MainSite = v.findViewById(R.id.Text_Title_10_MainSite);

        }
    }

}
