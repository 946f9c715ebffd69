/*
 * Shows service entries as cards with a title, text, like and view counts, and an optional photo.
 * Each card also gets a coloured strip and a badge chosen by its pay type. Items of view type 1
 * get a full card, while type 2 inflates `list_item_native_chatroom` into a holder that binding
 * leaves untouched. Tapping a card writes the service's fields into statics of `MainActivity`,
 * `MainActivity_info` and `Add_New_Services`, sets "Serv" as the entry kind and then starts
 * `MainActivity_info`.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Locale;

@SuppressWarnings("ALL")
public class Recycler_ViewAdapter_Services extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<List_item_Services> mList;
    private Context context;
    /**
     * Lower-cased default locale string, for example "ar_om", taken once in the constructor.
     */
    String lang;
    /**
     * Last bound or clicked position, used to choose the slide direction; it starts at 0.
     */
    private int previousPosition = 0;


    public Recycler_ViewAdapter_Services(List<List_item_Services> mList, Context context) {
        this.mList = mList;
        this.context = context;
        lang = Locale.getDefault().toString().toLowerCase();

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        // Type 1 builds a full service card and type 2 builds an empty holder. Any other type
        // returns null.
        switch (viewType) {
            case 1:
                View v = inflater.inflate(R.layout.row_item_section, parent, false);
                holder = new MenuItemViewHolder(v);
                break;
            case 2:
                View v1 = inflater.inflate(R.layout.list_item_native_chatroom, parent, false);
                holder = new AdTemplateViewViewHolder(v1);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The item is found by the holder's adapter position; type 2 rows read it too but use
        // nothing from it.
        final List_item_Services model = mList.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {
            case 1:
                final MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;

                // Binding 8 after 7 slides down, and binding 6 after 7 or rebinding 7 slides up.
                if (position > previousPosition) {
                    // We are scrolling DOWN
                    AnimationUtil.animate(menuItemViewHolder, true);

                } else {
                    // We are scrolling UP
                    AnimationUtil.animate(menuItemViewHolder, false);
                }
                previousPosition = position;


                menuItemViewHolder.Text_Title.setText(model.getTitle());
                menuItemViewHolder.Text_Info.setText(model.getText());
                menuItemViewHolder.Text_Title.setTypeface(MainActivity.typeface);
                menuItemViewHolder.Text_Info.setTypeface(MainActivity.typeface);

                // The pay type must not be null, because `equals` is called on it below.
                final String payType = model.getPayType();
                Log.d("rank====>", payType);


                // The strip and badge are reset first because holders are reused. Without the
                // reset, a recycled Gold row would keep its gold look for an item with another pay
                // type.
                menuItemViewHolder.Ly_lineColor.setBackgroundResource(R.color.White);
                menuItemViewHolder.img_rank.setImageResource(R.drawable.empty);

                // The three checks are case-sensitive exact matches. A value such as "gold" or
                // "Platinum" keeps the white strip and the empty badge.
                if (payType.equals("Gold")) {
                    menuItemViewHolder.Ly_lineColor.setBackgroundResource(R.color.Color_Gold);
                    menuItemViewHolder.img_rank.setImageResource(R.drawable.rank_gold);

                }

                if (payType.equals("Silver")) {
                    menuItemViewHolder.Ly_lineColor.setBackgroundResource(R.color.Color_Silver);
                    menuItemViewHolder.img_rank.setImageResource(R.drawable.rank_silver);
                }
                if (payType.equals("Bronze")) {
                    menuItemViewHolder.Ly_lineColor.setBackgroundResource(R.color.Color_Bronze);
                    menuItemViewHolder.img_rank.setImageResource(R.drawable.rank_bronze);

                }
                menuItemViewHolder.Text_like.setText(model.getLikes() + "");
                menuItemViewHolder.Text_total_Show.setText(model.getTotal_show()+"");
                // Names of 10 characters or fewer show the empty drawable. For example,
                // "abcdef.jpg" has 10 characters and is not loaded, while "abcdefg.jpg" has 11 and
                // is.
                if (model.getPhoto1().length() > 10) {
                    String Photo_link = MainActivity.mSiteRow + "salalah_photo/" + model.getPhoto1();
                    try {
                        Picasso.get()
                                .load(Photo_link)
                                .error(R.drawable.placeholder)
                                .placeholder(R.drawable.placeholder)
                                .into(menuItemViewHolder.ImgBG_Site);
                    } catch (Exception ignored) {
                    }
                } else {
                    menuItemViewHolder.ImgBG_Site.setImageResource(R.drawable.empty);
                }

                // The lambda captures this bind's model and position.
                menuItemViewHolder.Ly_Section_CardView.setOnClickListener((v) -> {
                    previousPosition = position;


                    MainActivity.AS_Title = model.getTitle();
                    MainActivity.AS_Info = model.getText();
                    MainActivity.AS_id = model.getId();
                    // Locations of 5 characters or fewer are stored as an empty string. "23.5,54"
                    // is kept, while "0,0" is cleared.
                    if (model.getLoc().length() > 5) {
                        MainActivity.AS_LocGPS = model.getLoc();
                    } else {
                        MainActivity.AS_LocGPS = "";
                    }
                    MainActivity.AS_Key_ID = model.getKey_ID();
                    MainActivity.AS_User_key = model.getUser_key();
                    MainActivity.AS_UserName = model.getUser_Name();
                    MainActivity.AS_Photo1 = model.getPhoto1();
                    // Phone numbers and the description for the service form are set only by
                    // the service cards. Location adapters leave them as they were.
                    MainActivity.AS_tel = model.getTel();
                    MainActivity.AS_tel2 = model.getTel2();
                    // The service form gets `getInfo`, while the detail screen's info field gets
                    // `getText`.
                    Add_New_Services.Information = model.getInfo();


                    MainActivity_info.Total_Comments = model.getComments();
                    MainActivity_info.Total_Likes = model.getLikes();
                    MainActivity_info.Total_Show = model.getTotal_show();
                    // "Serv" tells the detail screen that the entry is a service, not a location.
                    MainActivity.AS_LocORServ = "Serv";

                    context.startActivity(new Intent(context, MainActivity_info.class));

                });

                break;
            // Nothing is bound for this type; the inflated layout is shown as it is.
            case 2:


                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item and must be 1 or 2 to get a holder.
        return mList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Uses the same `row_item_section` layout as the section list plus the rank badge and strip.
     * Binding uses every field without null checks, so the layout must contain each id.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public CardView Row_Card_View;

        public TextView Text_Title;
        public TextView Text_Info;
        public TextView Text_like;
        public TextView Text_total_Show;
        public LinearLayout Ly_Section_CardView;
        public ImageView img_rank;
        public LinearLayout Ly_lineColor;
        public ImageView ImgBG_Site;


        public MenuItemViewHolder(View v) {
            super(v);
            Row_Card_View = v.findViewById(R.id.All_Section_CardView);
            Text_Title = v.findViewById(R.id.Text_Title);
            Text_Info = v.findViewById(R.id.Text_Info);
            Text_like = v.findViewById(R.id.Text_Like);
            Text_total_Show = v.findViewById(R.id.Text_total_Show);
            Ly_Section_CardView = v.findViewById(R.id.Ly_Section_CardView);
            img_rank = v.findViewById(R.id.img_rank);
            Ly_lineColor = v.findViewById(R.id.Ly_lineColor);
            ImgBG_Site = v.findViewById(R.id.ImgBG_Site);

        }
    }

    /**
     * Holder for view type 2 that keeps no references to its views.
     */
    public static class AdTemplateViewViewHolder extends RecyclerView.ViewHolder {
        public AdTemplateViewViewHolder(View v) {
            super(v);
        }

    }
}
