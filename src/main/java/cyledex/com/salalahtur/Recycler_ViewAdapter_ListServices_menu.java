/*
 * Lists service types as cards, and a tap opens the form for adding a new service of the chosen
 * type. Each List_All_Section row gives its view type, onCreateViewHolder inflates the menu card
 * for type 1, and onBindViewHolder sets the title, the icon and the tap handler. The chosen title
 * and service type go into static MainActivity fields, and UpDateOrNew is set to "New" before
 * Add_New_Services starts. The current activity then finishes.
 */
package cyledex.com.salalahtur;

import android.app.Activity;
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
 * Binds only view type 1. The list and context are taken as given, and the context must be an
 * Activity because a tap casts it to finish the screen.
 */
public class Recycler_ViewAdapter_ListServices_menu extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<List_All_Section> mList;
    private Context context;
    /**
     * Last bound position, compared with the next bind to choose the animation direction: binding
     * 5 after 2 passes true, binding 1 after 2 passes false.
     */
    private int previousPosition = 0;

    String lang;

    public Recycler_ViewAdapter_ListServices_menu(List<List_All_Section> mList, Context context) {
        this.mList = mList;
        this.context = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Only view type 1 gets a holder here; for any other value the method returns null.
        switch (viewType) {

            case 1:
                View v = inflater.inflate(R.layout.row_item_list_all_services_menu, parent, false);
                holder = new MenuItemViewHolder(v);
                break;
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The row is read by the holder's adapter position, while the animation test and the click
        // handler use the position argument.
        final List_All_Section All_Section = mList.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {

            case 1:
                final MenuItemViewHolder Section = (MenuItemViewHolder) holder;
                if (position > previousPosition) {
                    AnimationUtil.animate(Section, true);

                } else {
                    AnimationUtil.animate(Section, false);

                }
                previousPosition = position;


                // Here only the exact value "ar" selects the Arabic section name. Any other value,
                // "ar_OM" included, shows the service type.
                if (MainActivity.lang.equals("ar")) {
                    Section.Text_Title.setText(All_Section.getSection());
                } else {
                    Section.Text_Title.setText(All_Section.getServiceType());
                }


                Section.Text_Title.setTypeface(MainActivity.typeface);


                // The icon path is the site root plus "icons/" plus the row's icon name, for
                // example mSiteRow + "icons/a.png". Picasso falls back to the placeholder, and any
                // exception while building the request is swallowed.
                String imageUrl = MainActivity.mSiteRow + "icons/" + All_Section.getPhoto_icon();
                try {
                    Picasso.get()
                            .load(imageUrl)
                            .error(R.drawable.placeholder)
                            .placeholder(R.drawable.placeholder)
                            .into(Section.Img_icon);
                } catch (Exception ignored) {
                }


                Section.Row_Card_View.setOnClickListener(view -> {

                    // Sets previousPosition to the position captured at bind time, not to the
                    // holder's current position.
                    previousPosition = position;

                    if (MainActivity.lang.equals("ar")) {

                        MainActivity.AS_Title = All_Section.getSection();
                    } else {

                        MainActivity.AS_Title = All_Section.getServiceType();
                    }
                    // The service type is stored whatever the language, while the title follows
                    // the same "ar" test as the shown text.
                    MainActivity.AS_ServiceType = All_Section.getServiceType();
                    // "New" puts Add_New_Services in create mode. The form receives it through a
                    // static field, so it must be set before startActivity.
                    Add_New_Services.UpDateOrNew = "New";
                    context.startActivity(new Intent(context, Add_New_Services.class));
                    ((Activity) context).finish();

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
        public CardView Row_Card_View;

        public TextView Text_Title;
        public ImageView Img_icon;


        public MenuItemViewHolder(View itemView) {
            super(itemView);
            Row_Card_View = itemView.findViewById(R.id.Row_Card_View);
            Text_Title = itemView.findViewById(R.id.Text_Title);
            Img_icon = itemView.findViewById(R.id.Img_icon);
        }
    }

}
