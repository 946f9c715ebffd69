/*
 * Shows a place's photos as cards, each with the uploader's avatar and name when an avatar is
 * known. An item whose link is exactly "AddNewPhoto" becomes an add-photo tile without the
 * username bar. Tapping that tile opens the upload screen if a local user key is set, and
 * otherwise shows a login dialog. Tapping a real photo opens a full-screen zoom dialog with the
 * same image and, when known, the uploader and a contribute button gated the same way. Holders are
 * reused across both kinds, so binding removes or re-adds the username bar and clears avatar state
 * as needed.
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

@SuppressWarnings("ALL")
public class Recycler_ViewAdapter_SlidePhoto extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<List_SlidePhotos> List_photo;
    private Context context;
    /**
     * Handed unchanged to each `ClassDialogs` created here.
     */
    MainActivity mn;


    public Recycler_ViewAdapter_SlidePhoto(List<List_SlidePhotos> List_photo, Context context) {

        this.List_photo = List_photo;
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 1:
                View v = inflater.inflate(R.layout.row_photo_slide_dtails, parent, false);
                holder = new MenuItemViewHolder_Section(v);
                break;
        }
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The item is found by the holder's adapter position.
        final List_SlidePhotos model = List_photo.get(holder.getAdapterPosition());

        switch (holder.getItemViewType()) {
            case 1:


                final MenuItemViewHolder_Section menuItemViewHolder = (MenuItemViewHolder_Section) holder;

                    // A marker link value, compared exactly, that turns this item into the
                    // add-photo tile.
                    if (model.getPhoto_link().equals("AddNewPhoto")) {

                        // Detaches the username bar from the card; the other branch puts it back
                        // when a reused holder shows a real photo again.
                        menuItemViewHolder.CardView_PhotoSlide.removeView(menuItemViewHolder.Ly_UserName);
                        menuItemViewHolder.img_photo.setImageResource(R.drawable.add_photo);
                        // `CENTER` shows the add icon at its own size, while real photos use
                        // `CENTER_CROP` to fill the card.
                        menuItemViewHolder.img_photo.setScaleType(ImageView.ScaleType.CENTER);
                        menuItemViewHolder.img_photo.setOnClickListener(v -> {
                            ClassDialogs CD = new ClassDialogs(context, mn);
                            // A local user key of more than 3 characters counts as signed in; a
                            // shorter key shows the login dialog.
                            if (MainActivity.Local_User_key.length()>3)  {
                                context.startActivity(new Intent(context,Activity_Upload_Photos_location.class));
                            }

                            else {
                                CD.ShowDialog_LogIn();
                            }

                        });

                    } else {
                        // The bar is added back only when detached, because adding a view that
                        // already has a parent throws `IllegalStateException`.
                        if (menuItemViewHolder.Ly_UserName.getParent() == null)
                            menuItemViewHolder.CardView_PhotoSlide.addView(menuItemViewHolder.Ly_UserName);
                        menuItemViewHolder.img_photo.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        // This value is effectively final, so the click lambda below can reuse it
                        // for the zoomed image.
                        String Photo_link = MainActivity.mSiteRow + "salalah_photo/" + model.getPhoto_link();
                        try {
                            Picasso.get()
                                    .load(Photo_link)
                                    .error(R.drawable.placeholder)
                                    .placeholder(R.drawable.placeholder)
                                    .into(menuItemViewHolder.img_photo);

                        } catch (Exception ignored) {
                        }


                        // Opens a zoom dialog on tap. It is not cancelable, so the back key and
                        // outside touches do not close it and only its close button does.
                        menuItemViewHolder.img_photo.setOnClickListener(v -> {
                            // custom dialog
                            Dialog dialog = new Dialog(context);
                            dialog.setContentView(R.layout.dialog_show_image_zoom);
                            dialog.setCancelable(false);

                            LinearLayout Ly_Main = dialog.findViewById(R.id.Ly_Main);
                            LinearLayout Ly_info = dialog.findViewById(R.id.Ly_info);
                            ImageView ImgView_BG_zoom = dialog.findViewById(R.id.ImageView_Show_zoom);
                            Button d_BTN_imgV_Close = dialog.findViewById(R.id.d_BTN_imgV_Close);

                            // Loads the same URL into the zoom view. Unlike the card loads, this
                            // call is not wrapped in a try block.
                            Picasso.get()
                                    .load(Photo_link)
                                    .error(R.drawable.placeholder)
                                    .placeholder(R.drawable.placeholder)
                                    .into(ImgView_BG_zoom);

                            d_BTN_imgV_Close.setOnClickListener(v12 -> dialog.dismiss());

                            // With an avatar name of more than 2 characters, the uploader panel is
                            // filled; otherwise `Ly_info` is removed from the dialog.
                            if (model.getAvatar().length() > 2) {

                                ImageView ImgAvatar = dialog.findViewById(R.id.ImgAvatar);
                                TextView txtUsername = dialog.findViewById(R.id.txtUsername);

                                TextView txt_Add_by = dialog.findViewById(R.id.Text_Info_Add_by);
                                Button BTN_Add_Photo_contribute = dialog.findViewById(R.id.BTN_Add_Photo_contribute);

                                txt_Add_by.setTypeface(MainActivity.typeface);
                                BTN_Add_Photo_contribute.setTypeface(MainActivity.typeface);

                                txtUsername.setText(model.getUserName());
                                String TV_avatar_link = MainActivity.mSiteRow + "Users_avatar/" + model.getAvatar();
                                try {
                                    Picasso.get()
                                            .load(TV_avatar_link)
                                            .error(R.drawable.placeholder)
                                            .placeholder(R.drawable.placeholder)
                                            .into(ImgAvatar);
                                } catch (Exception ignored) {
                                }

                                // Same sign-in check as the add-photo tile: more than 3 key
                                // characters opens the upload screen, fewer shows the login
                                // dialog.
                                BTN_Add_Photo_contribute.setOnClickListener(v1 -> {
                                    ClassDialogs CD = new ClassDialogs(context, mn);

                                    if (MainActivity.Local_User_key.length()>3)  {
                                        context.startActivity(new Intent(context,Activity_Upload_Photos_location.class));
                                    }

                                    else {
                                    CD.ShowDialog_LogIn();
                                    }

                                });


                            } else Ly_Main.removeView(Ly_info);
                            // The window size is set after `show`, making the dialog match the
                            // parent in both directions.
                            dialog.show();
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        });

                        // The card's avatar and username are filled only when the avatar name is
                        // longer than 2 characters, else cleared.
                        if (model.getAvatar().length() > 2) {
                            // The avatar URL is the site root, then the `Users_avatar/` folder,
                            // then the stored avatar name.
                            String TV_avatar_link = MainActivity.mSiteRow + "Users_avatar/" + model.getAvatar();
                            try {
                                Picasso.get()
                                        .load(TV_avatar_link)
                                        .error(R.drawable.placeholder)
                                        .placeholder(R.drawable.placeholder)
                                        .into(menuItemViewHolder.ImgAvatar);
                            } catch (Exception ignored) {
                            }
                        menuItemViewHolder.txtUsername.setTypeface(MainActivity.typeface);
                            menuItemViewHolder.txtUsername.setText(model.getUserName());
                        } else {
                            // Cancels any avatar load still pending from an earlier item in this
                            // holder, so a late result cannot put the wrong face on this row.
                            Picasso.get().cancelRequest(menuItemViewHolder.ImgAvatar);
                            menuItemViewHolder.ImgAvatar.setImageDrawable(null);
                            menuItemViewHolder.txtUsername.setText("");
                        }
                    }

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item; only type 1 gets a holder.
        return List_photo.get(position).getViewType();

    }

    @Override
    public int getItemCount() {
        return List_photo.size();
    }




    /**
     * Looks up the card's views once; the username bar is kept here so it can be removed and
     * re-added.
     */
    protected class MenuItemViewHolder_Section extends RecyclerView.ViewHolder {
        public CardView CardView_PhotoSlide;
        public LinearLayout Ly_UserName;
        public  TextView txtUsername;
        public ImageView ImgAvatar;
        public  ImageView img_photo;

        MenuItemViewHolder_Section(View v) {
            super(v);

            CardView_PhotoSlide = v.findViewById(R.id.CardView_PhotoSlide);
            Ly_UserName = v.findViewById(R.id.Ly_UserName);
            txtUsername = v.findViewById(R.id.txtUsername);
            ImgAvatar = v.findViewById(R.id.ImgAvatar);
            img_photo = v.findViewById(R.id.img_photo);
        }
    }
}
