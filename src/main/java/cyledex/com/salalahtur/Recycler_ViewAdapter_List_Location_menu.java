/*
 * Shows location menu entries as cards, each with a title in the current language and an icon
 * loaded from the server. Tapping a card opens the add-location screen for that entry.
 * RecyclerView asks getItemViewType for each row, builds a MenuItemViewHolder for type 1, and
 * onBindViewHolder fills it from the matching List_location_menu. Binding reads the static lang,
 * typeface and mSiteRow fields on MainActivity.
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

public class Recycler_ViewAdapter_List_Location_menu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<List_location_menu> mList ;
    private Context context;
    /**
     * Last position that was bound or tapped. Each bind compares against it to choose the
     * animation direction, then overwrites it.
     */
    private int previousPosition = 0;
   String lang ;


    public Recycler_ViewAdapter_List_Location_menu(List<List_location_menu> mList, Context context) {
        this.mList = mList;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        RecyclerView.ViewHolder mrecyclerViewHolder = null;
        // Only view type 1 has a layout here, so rows are expected to report 1 from getViewType.
        switch (viewType) {

            case 1:

                View view = inflater.inflate(R.layout.row_item_list_all_services_menu, viewGroup, false);
                mrecyclerViewHolder = new MenuItemViewHolder(view);
                break;

        }
        return mrecyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The model comes from the holder's current adapter position, while the animation and the
        // click listener use the position passed in.
        List_location_menu modelList_location = mList.get(holder.getAdapterPosition());
        switch (holder.getItemViewType()) {
            case 1:

                    MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
                    // A higher position than the last one means the list is moving forward.
                    // Binding 5 after 3 animates with true, then binding 4 after 5 animates with
                    // false.
                    if (position > previousPosition) {
                        AnimationUtil.animate(menuItemViewHolder, true);

                    } else {
                        AnimationUtil.animate(menuItemViewHolder, false);
                    }
                    previousPosition = position;
                    // Only the exact value "ar" selects the Arabic title; any other language shows
                    // the title_e text.
                    if (MainActivity.lang.equals("ar")) {
                        menuItemViewHolder.Text_Title.setText(modelList_location.getTitle());
                    }else {
                        menuItemViewHolder.Text_Title.setText(modelList_location.getTitle_e());
                    }

                    menuItemViewHolder.Text_Title.setTypeface(MainActivity.typeface);

                // The icon URL is the site root, then "icons/", then the item's file name, e.g. a
                // photo_icon of "x.png" gives mSiteRow + "icons/x.png".
                String icon = MainActivity.mSiteRow + "icons/" +modelList_location.getPhoto_icon();
                try {
                    // Picasso shows the placeholder while loading and again if the load fails. Any
                    // exception raised while starting the request is ignored, so the rest of the
                    // row still binds.
                    Picasso.get()
                            .load(icon)
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(menuItemViewHolder.Img_icon);

                } catch (Exception e){}


                menuItemViewHolder.Row_Card_View.setOnClickListener(view -> {
                    previousPosition = position;
                    if (MainActivity.lang.equals("ar")) {
                        MainActivity.AS_Title = modelList_location.getTitle();

                    } else{
                        MainActivity.AS_Title = modelList_location.getTitle_e();

                    }
                    // The title, the service type and the "New" mode are written to static fields
                    // before startActivity, so they already hold this entry's values when
                    // Add_New_Location launches.
                    MainActivity.AS_ServiceType = modelList_location.getLocationType();
                    Add_New_Location.UpDateOrNew = "New";
                    context.startActivity(new Intent(context, Add_New_Location.class));


                });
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

    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public  CardView Row_Card_View;
        public TextView Text_Title;
        public ImageView Img_icon;

        public MenuItemViewHolder(@NonNull View itemView) {
            super(itemView);

            Row_Card_View = itemView.findViewById(R.id.Row_Card_View);
            Text_Title = itemView.findViewById(R.id.Text_Title);
            Img_icon =  itemView.findViewById(R.id.Img_icon);


        }
    }




}
