/*
 * Shows the user's favourite places as section cards with title, text, like and view counts, and a
 * photo from mSiteRow + "salalah_photo/". Tapping a card copies the item's fields into static
 * fields of MainActivity and MainActivity_info, then starts MainActivity_info, so those fields
 * must be set before the activity starts. The rank icon is replaced by a trash icon that calls
 * Activity_FAV.DeleteRow with the item key and position.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class Recycler_ViewAdapter_Fav extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, held by reference from the caller.
     */
    private List<List_item_Services> listLocMenu;
    private Context context;
    Activity_FAV _activity_fav;
    MainActivity mn;

    /**
     * Last bound position, used to choose the animation direction.
     */
    private int previousPosition = 0;

    public Recycler_ViewAdapter_Fav(List<List_item_Services> listLocMenu, Context context, Activity_FAV Activity_fav) {
        this.listLocMenu = listLocMenu;
        this.context = context;
        this._activity_fav = Activity_fav;
    }

    /**
     * Only view type 1 is inflated; any other type yields a null holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                View v1 = inflater.inflate(R.layout.row_item_section, parent, false);
                viewHolder = new MenuItemViewHolder_FAV(v1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read at the holder's adapter position, while the animation and the delete
        // call use the position argument.
        final List_item_Services lcMenu = listLocMenu.get(holder.getAdapterPosition());
        switch (holder.getItemViewType()) {
            case 1:
                MenuItemViewHolder_FAV menuItemViewHolder = (MenuItemViewHolder_FAV) holder;
                if (position > previousPosition) {
                    AnimationUtil.animate(menuItemViewHolder, true);
                } else {
                    AnimationUtil.animate(menuItemViewHolder, false);
                }
                previousPosition = position;
                menuItemViewHolder.Text_Title.setText(lcMenu.getTitle());
                menuItemViewHolder.Text_Info.setText(lcMenu.getText());
                menuItemViewHolder.Text_Title.setTypeface(MainActivity.typeface);
                menuItemViewHolder.Text_Info.setTypeface(MainActivity.typeface);
                // Counts are joined with "" so that setText receives a string rather than an int
                // taken as a resource id.
                menuItemViewHolder.Text_like.setText("" + lcMenu.getLikes());
                menuItemViewHolder.Text_total_Show.setText("" + lcMenu.getTotal_show());

                // Photo names of 0 or 1 characters show the empty drawable, so a recycled row does
                // not keep an earlier image.
                if (lcMenu.getPhoto1().length() > 1) {
                    String url = MainActivity.mSiteRow + "salalah_photo/" + lcMenu.getPhoto1();
                    try {
                        Picasso.get().load(url)
                                .error(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder).into(menuItemViewHolder.ImgBG_Site);
                    } catch (Exception e) {

                    }
                } else {
                    menuItemViewHolder.ImgBG_Site.setImageResource(R.drawable.empty);
                }

                // Fills the static AS_* fields and the MainActivity_info totals that the detail
                // screen reads, then opens it.
                menuItemViewHolder.Ly_Section_CardView.setOnClickListener(view -> {
                    MainActivity.AS_Title = lcMenu.getTitle();
                    MainActivity.AS_Info = lcMenu.getText();
                    MainActivity.AS_id = lcMenu.getId();
                    // Locations of 5 characters or fewer are stored as "", which clears the value
                    // left by a card opened earlier.
                    if (lcMenu.getLoc().length() > 5) {
                        MainActivity.AS_LocGPS = lcMenu.getLoc();
                    } else {
                        MainActivity.AS_LocGPS = "";

                    }
                    MainActivity.AS_Key_ID = lcMenu.getKey_ID();
                    MainActivity.AS_User_key = lcMenu.getUser_key();
                    MainActivity.AS_UserName = lcMenu.getUser_Name();
                    MainActivity.AS_Photo1 = lcMenu.getPhoto1();
                    MainActivity_info.Total_Comments = lcMenu.getComments();
                    MainActivity_info.Total_Likes = lcMenu.getLikes();
                    MainActivity_info.Total_Show = lcMenu.getTotal_show();
                    Intent i = new Intent(context, MainActivity_info.class);
                    context.startActivity(i);
                });
                // This layout's rank icon is reused here as a delete control.
                menuItemViewHolder.img_rank.setImageResource(R.drawable.ic_delete_outline_24);
                menuItemViewHolder.img_rank.setOnClickListener(view -> {
                    // Deletion is handled by Activity_FAV, using the item key and the bound
                    // position.
                    Activity_FAV.DeleteRow(lcMenu.getKey_ID(), position);
                });
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return listLocMenu.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return listLocMenu.size();
    }

    /**
     * Looks up the section card's child views once per holder.
     */
    protected class MenuItemViewHolder_FAV extends RecyclerView.ViewHolder {
        public LinearLayout Ly_Section_CardView;
        public TextView Text_Title, Text_Info, Text_like, Text_total_Show;
        public CardView Row_Card_View;
        public ImageView img_rank;
        public LinearLayout Ly_lineColor;
        public ImageView ImgBG_Site;

        public MenuItemViewHolder_FAV(View itemView) {
            super(itemView);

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
}
