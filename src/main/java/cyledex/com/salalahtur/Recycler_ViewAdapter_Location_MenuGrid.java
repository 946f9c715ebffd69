/*
 * Shows location categories as cards with a title and description in the current language, two
 * counts and an icon loaded from the server. Tapping a card opens Activity_Section for that
 * category. getItemViewType reads each item's view type, onCreateViewHolder builds a
 * MenuItemViewHolder_Section for type 1, and onBindViewHolder fills it. Language, typeface and
 * site root come from static fields on MainActivity. A tap stores the category's type and title
 * there before starting the next activity.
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

public class Recycler_ViewAdapter_Location_MenuGrid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<List_location_menu> listLocMenu;
    private Context context;

    public Recycler_ViewAdapter_Location_MenuGrid(List<List_location_menu> listLocMenu, Context context) {
        this.listLocMenu = listLocMenu;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder mrecyclerViewHolder = null;
        // Only view type 1 is inflated, using the grid row layout, so items are expected to report
        // 1.
        switch (viewType) {
            case 1:
                View view = inflater.inflate(R.layout.row_item_index_btn_location_menu_grid, viewGroup, false);
                mrecyclerViewHolder = new MenuItemViewHolder_Section(view);

                break;

        }

        return mrecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The model is looked up by the holder's current adapter position rather than the position
        // argument.
        List_location_menu ModelListWholeSale = listLocMenu.get(holder.getAdapterPosition());
        switch (holder.getItemViewType()) {

            case 1:
                MenuItemViewHolder_Section menuItemViewHolder = (MenuItemViewHolder_Section) holder;
                menuItemViewHolder.Text_Title_Service.setTypeface(MainActivity.typeface);
                menuItemViewHolder.Text_info.setTypeface(MainActivity.typeface);
                // This uses contains rather than equals, so any language value that includes "ar"
                // shows the Arabic title and info. Every other value shows the _e fields.
                if (MainActivity.lang.contains("ar")) {
                    menuItemViewHolder.Text_Title_Service.setText(ModelListWholeSale.getTitle());
                    menuItemViewHolder.Text_info.setText(ModelListWholeSale.getInfo());
                }else{
                    menuItemViewHolder.Text_Title_Service.setText(ModelListWholeSale.getTitle_e());
                    menuItemViewHolder.Text_info.setText(ModelListWholeSale.getInfo_e());
                }
                // Concatenating with an empty string passes the text form of each count to
                // setText, e.g. a total of 12 shows as "12".
                menuItemViewHolder.Text_CountSite.setText(""+ModelListWholeSale.getTotal_Location());
                menuItemViewHolder.Text_AllLocTotalShow.setText(""+ModelListWholeSale.getTotal_show());

                // The icon URL is built as the site root plus "icons/" plus the item's icon file
                // name, the same way as in the list adapter.
                String icon = MainActivity.mSiteRow + "icons/" +ModelListWholeSale.getPhoto_icon();
                try {
                    // The placeholder drawable covers both loading and a failed load. Exceptions
                    // raised while starting the request are dropped so binding finishes.
                    Picasso.get()
                            .load(icon)
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(menuItemViewHolder.ImgIcon);

                } catch (Exception ignored){}

                // LocationType and AS_Title are set before startActivity, so they already describe
                // this category when Activity_Section is launched.
                menuItemViewHolder.Section_CardView.setOnClickListener(view -> {
                    MainActivity.LocationType = ModelListWholeSale.getLocationType();
                    if (MainActivity.lang.contains("ar")) {
                        MainActivity.AS_Title = ModelListWholeSale.getTitle();
                    } else{
                        MainActivity.AS_Title = ModelListWholeSale.getTitle_e();
                    }
                    context.startActivity(new Intent(context, Activity_Section.class));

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
     * Each inflated row looks up its card, icon and four text views once here, so binding only has
     * to set their contents.
     */
    protected class MenuItemViewHolder_Section extends RecyclerView.ViewHolder {
        public TextView Text_Title_Service,Text_CountSite,Text_info,Text_AllLocTotalShow;
        public ImageView ImgIcon;
        public CardView Section_CardView;


        MenuItemViewHolder_Section(@NonNull View itemView) {
            super(itemView);
            Section_CardView = itemView.findViewById(R.id.Section_CardView);
            // In the row layout, the icon view's id is ImgBG_Site.
            ImgIcon =  itemView.findViewById(R.id.ImgBG_Site);
            Text_Title_Service =  itemView.findViewById(R.id.Text_Title_Service);
            Text_CountSite =  itemView.findViewById(R.id.Text_CountSite);
            Text_info =  itemView.findViewById(R.id.Text_info);
            Text_AllLocTotalShow = itemView.findViewById(R.id.Text_AllLocTotalShow);

        }
    }

}
