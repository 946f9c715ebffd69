/*
 * Shows service sections as tappable cards with a title, a description, a count and an icon, and
 * opens the services screen for the tapped section. Each List_All_Section row supplies its view
 * type through getItemViewType, onCreateViewHolder inflates the grid card for type 1, and
 * onBindViewHolder fills it. Arabic or English text is picked from the MainActivity.lang setting.
 * A tap does not put extras on the Intent: it writes the chosen service type and title into static
 * MainActivity fields and then starts Activity_Services.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Binds only view type 1. The list and context are taken as given and never copied, so changes to
 * the list reach the screen only after a notify call.
 */
public class Recycler_ViewAdapter_Grid extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<List_All_Section> list_all_section;
    /**
     * Used only to start Activity_Services from a card tap.
     */
    private Context context;


    public Recycler_ViewAdapter_Grid(List<List_All_Section> list_all_section, Context context) {
        this.list_all_section = list_all_section;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Only view type 1 gets a holder here; for any other value from getViewType the method
        // returns null.
        switch (viewType) {

            case 1:
                View v = inflater.inflate(R.layout.row_item_index_6_grid_services, parent, false);
                holder = new MenuItemViewHolder_Section(v);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // The row is looked up by the holder's current adapter position, not by the position
        // argument.
        final List_All_Section section = list_all_section.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {

            case 1:
                final MenuItemViewHolder_Section Holder_Section = (MenuItemViewHolder_Section) holder;
                Holder_Section.Text_Title_Service.setTypeface(MainActivity.typeface);
                Holder_Section.Text_info.setTypeface(MainActivity.typeface);

                // contains matches any language string that includes "ar", for example "ar" or
                // "ar_OM"; those show the section name and the Arabic info, and every other value
                // shows the service type and getInfo_e.
                if (MainActivity.lang.contains("ar")) {
                    Holder_Section.Text_Title_Service.setText(section.getSection());
                    Holder_Section.Text_info.setText(section.getInfo());
                } else {
                    Holder_Section.Text_Title_Service.setText(section.getServiceType());
                    Holder_Section.Text_info.setText(section.getInfo_e());
                }

                // Appending "" turns the count into a String. If the count is an int, passing it
                // bare to setText would be read as a string resource id.
                Holder_Section.Text_CountSite.setText(section.getTotal_ServicesType() + "");

                // The icon path is the site root plus "icons/" plus the row's file name, so an
                // icon named "a.png" loads from mSiteRow + "icons/a.png".
                String imageUrl = MainActivity.mSiteRow + "icons/" + section.getPhoto_icon();
                // Picasso shows the placeholder while loading and on failure. Any exception thrown
                // while building the request is swallowed, so the card still shows its texts.
                try {
                    Picasso.get()
                            .load(imageUrl)
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(Holder_Section.ImgIcon);
                } catch (Exception ignored) {
                }

                // The lambda captures the row bound at this moment. The title follows the same
                // "ar" test as the displayed text, while AS_ServiceType is always the service
                // type, whatever the language.
                Holder_Section.Section_CardView.setOnClickListener(v -> {
                    MainActivity.AS_ServiceType = section.getServiceType();
                    if (MainActivity.lang.contains("ar")) {
                        MainActivity.AS_Title = section.getSection();
                    } else {
                        MainActivity.AS_Title = section.getServiceType();
                    }
                    // The new screen gets no Intent extras, so the static fields set just above
                    // must be written before this call.
                    context.startActivity(new Intent(context, Activity_Services.class));

                });

                break;

        }
    }

    @Override
    public int getItemViewType(int position) {
        return list_all_section.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return list_all_section.size();
    }

    protected class MenuItemViewHolder_Section extends RecyclerView.ViewHolder {
        public CardView Section_CardView;

        public ImageView ImgIcon;
        public TextView Text_Title_Service;
        public TextView Text_CountSite;
        public TextView Text_info;

        MenuItemViewHolder_Section(View itemView) {
            super(itemView);
            Section_CardView = itemView.findViewById(R.id.Section_CardView);
            ImgIcon = itemView.findViewById(R.id.ImgBG_Site);
            Text_Title_Service = itemView.findViewById(R.id.Text_Title_Service);
            Text_CountSite = itemView.findViewById(R.id.Text_CountSite);
            Text_info = itemView.findViewById(R.id.Text_info);

        }
    }

}
