/*
 * Shows location entries as cards in a RecyclerView. Each card gets an Arabic or English title and
 * info, chosen by `MainActivity.lang`, plus its like and view counts and a first photo loaded with
 * Picasso. Cards slide in with a direction based on the last bound position. Tapping a card writes
 * the entry's fields into static fields of `MainActivity` and `MainActivity_info`, and only then
 * calls `startActivity` for `MainActivity_info`. When `MainActivity.LocationType` is "FAV", a long
 * press offers to delete the entry from the favorites database and then calls
 * `Activity_Section.notifyAd` with the bound position.
 */
package cyledex.com.salalahtur;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

@SuppressWarnings("ALL")
public class Recycler_ViewAdapter_Section extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself, not a copy of it. Items are read by index in `getItemViewType` and
     * `onBindViewHolder`, so the list must not shrink without the adapter being notified.
     */
    private List<List_item_Index> mList;
    private Context context;
    /**
     * Last bound or clicked position, compared with the next bind position to pick the slide
     * direction. It starts at 0, so the first row bound at position 0 counts as scrolling up.
     */
    private int previousPosition = 0;


    public Recycler_ViewAdapter_Section(List<List_item_Index> mList, Context context) {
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
                View v = inflater.inflate(R.layout.row_item_section, parent, false);
                holder = new MenuItemViewHolder(v);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The item is looked up by the holder's adapter position. The animation check and the
        // listeners below use the `position` argument instead.
        final List_item_Index model = mList.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {
            case 1:
                final MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;

                    // Compares with the previous bind to guess the scroll direction. Binding 8
                    // after 7 animates as down, and binding 6 after 7 animates as up. A position
                    // equal to the previous one also counts as up.
                    if (position > previousPosition) {
                        // We are scrolling DOWN
                        AnimationUtil.animate(menuItemViewHolder, true);

                    } else {
                        // We are scrolling UP
                        AnimationUtil.animate(menuItemViewHolder, false);
                    }
                    previousPosition = position;

                String info, title;
                // Any language string containing "ar" picks the Arabic fields; every other value
                // uses the `_e` fields.
                if (MainActivity.lang.contains("ar")) {
                    info = model.getInfo();
                    title = model.getTitle();

                } else {
                    info = model.getInfo_e();
                    title = model.getTitle_e();
                }

                menuItemViewHolder.Text_Title.setText(title);
                menuItemViewHolder.Text_Info.setText(info);
                menuItemViewHolder.Text_Title.setTypeface(MainActivity.typeface);
                menuItemViewHolder.Text_Info.setTypeface(MainActivity.typeface);
                // Appending an empty string turns the value into text, so `setText` gets a
                // `CharSequence`. If the value is an int, passing it directly would be read as a
                // string resource id.
                menuItemViewHolder.Text_like.setText(model.getLikes() + "");
                menuItemViewHolder.Text_total_Show.setText(model.getTotal_show()+"");

                // A name of 0 or 1 characters shows the empty drawable. Setting it here also
                // replaces a photo left in a recycled holder by an earlier row.
                if (model.getPhoto1().length() > 1) {
                    // The image URL is the site root from `MainActivity.mSiteRow`, then the
                    // `salalah_photo/` folder, then the stored file name.
                    String Photo_link = MainActivity.mSiteRow + "salalah_photo/" + model.getPhoto1();
                    // Any exception thrown while starting the Picasso request is ignored, so the
                    // rest of the row still binds.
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

                // The listener is set again on every bind so that it captures this row's model and
                // position, not those of whatever item the holder showed before.
                menuItemViewHolder.Ly_Section_CardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking also moves the animation reference to the clicked row.
                        previousPosition = position;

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
                        MainActivity.AS_LocGPS = model.getGps();
                        MainActivity.AS_Photo1 = model.getPhoto1();
                        MainActivity.AS_Key_ID = model.getKey_ID();
                        MainActivity_info.Total_Comments = model.getComments();
                        MainActivity_info.Total_Likes = model.getLikes();
                        MainActivity_info.Total_Show = model.getTotal_show();
                        // "Loc" tells the detail screen that the entry is a location; the services
                        // adapter writes "Serv" here.
                        MainActivity.AS_LocORServ = "Loc";

                        context.startActivity(new Intent(context, MainActivity_info.class));

                    }
                });

                // The long-press listener is attached only while the current location type is
                // exactly "FAV".
                if (MainActivity.LocationType.equals("FAV")) {

                    menuItemViewHolder.Ly_Section_CardView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            // Both texts are wrapped in black font tags and rendered through
                            // Html.fromHtml.
                            String Message_TExt = "<font color='#000000'>" + context.getResources().getString(R.string.Delete_MessagText) + "</font>";
                            String Title_OK = "<font color='#000000'>" + context.getResources().getString(R.string.favorite) + "</font>";

                            // The title and message are wrapped in black font tags and passed
                            // through `Html.fromHtml`, so they render as styled text.
                            new AlertDialog.Builder(context)
                                    .setTitle(Html.fromHtml(Title_OK))
                                    .setIcon(R.mipmap.ic_launcher)
                                    .setMessage(Html.fromHtml(Message_TExt))
                                    .setPositiveButton(R.string.dilog_yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {


                                            // A new favorites helper is made for each confirmed
                                            // delete, and the entry is removed by its id.
                                            DB_Sqlite_Favorite DBF = new DB_Sqlite_Favorite(context);
                                            DBF.DeleteFAV(model.getId());

                                            // The position passed on is the one captured when this
                                            // row was bound.
                                            Activity_Section.notifyAd(position);
                                        }

                                    })
                                    .setNegativeButton(R.string.dialog_close, new DialogInterface.OnClickListener() {
                                        // The close button does nothing extra; AlertDialog buttons
                                        // dismiss the dialog on their own.
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    })
                                    .show();
                            // Returning true reports the long press as handled, so the view does
                            // not also deliver its click when released.
                            return true;
                        }

                    });

                }

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item; the value must be 1 for `onCreateViewHolder` to
        // build a holder.
        return mList.get(position).getViewType();

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the row's views once when the holder is built, so binding only sets their content.
     * Clicks go to `Ly_Section_CardView`, not to `Row_Card_View`.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public CardView Row_Card_View;

        public TextView Text_Title;
        public TextView Text_Info;
        public TextView Text_like;
        public TextView Text_total_Show;
        public LinearLayout Ly_Section_CardView;
        public ImageView ImgBG_Site;

        public MenuItemViewHolder(View v) {
            super(v);
            Row_Card_View=v.findViewById(R.id.All_Section_CardView);
            Text_Title = v.findViewById(R.id.Text_Title);
            Text_Info = v.findViewById(R.id.Text_Info);
            Text_like = v.findViewById(R.id.Text_Like);
            Text_total_Show = v.findViewById(R.id.Text_total_Show);
            Ly_Section_CardView = v.findViewById(R.id.Ly_Section_CardView);
            ImgBG_Site = v.findViewById(R.id.ImgBG_Site);
        }
    }

}
