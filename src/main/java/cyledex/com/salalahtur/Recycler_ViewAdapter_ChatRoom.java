/*
 * Binds chat-room messages to RecyclerView rows, each showing the author's name, text, date and
 * avatar, plus an optional quoted-reply block and an optional photo that are built at bind time.
 * Picasso loads images from paths under MainActivity.mSiteRow. The row buttons act on the chat
 * screen through static members of Activity_ChatRoom: reply fills Rtext and calls ReplyText, while
 * delete posts the message key to the server and, on a "Delete_OK" answer, calls notifyAd with the
 * row position. Views that are added at bind time are removed first on every bind, because holders
 * are reused for other messages.
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Recycler_ViewAdapter_ChatRoom extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing data, shared with the caller rather than copied, so changes the caller makes show up
     * on the next bind or notify.
     */
    private List<List_mList_ChatRoom> mList;
    private Context context;
    MainActivity mn;
    ClassDialogs classDialogs;

    /**
     * Last bound position, used to pick the animation direction for the next bind.
     */
    private int previousPosition = 0;

    /**
     * classDialogs is built here with the field mn, which nothing in this class assigns.
     */
    public Recycler_ViewAdapter_ChatRoom(List<List_mList_ChatRoom> mList, Context context) {
        this.mList = mList;
        this.context = context;
        classDialogs = new ClassDialogs(context, mn);
    }

    /**
     * Only view type 1 gets a holder; any other type returned by getItemViewType leaves viewHolder
     * null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 1:
                View v1 = inflater.inflate(R.layout.row_item_chatroom, parent, false);
                viewHolder = new MenuItemViewHolder(v1);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position, while the animation, the delete
        // callback and previousPosition use the position argument.
        final List_mList_ChatRoom lcMenu = mList.get(holder.getAdapterPosition());
        switch (holder.getItemViewType()) {
            case 1:
                MenuItemViewHolder menuItemViewHolder = (MenuItemViewHolder) holder;
                // Scrolling down (e.g. position 7 after 6) animates with true; scrolling back up
                // (6 after 7) animates with false.
                if (position > previousPosition) {
                    AnimationUtil.animate(menuItemViewHolder, true);
                } else {
                    AnimationUtil.animate(menuItemViewHolder, false);
                }
                previousPosition = position;
                menuItemViewHolder.Text_ChatRoom_UserName.setText(lcMenu.getUserName());
                menuItemViewHolder.Text_ChatRoom_UserName.setTypeface(MainActivity.typeface);
                menuItemViewHolder.Text_Text_ChatRoom.setText(lcMenu.getChatText());
                menuItemViewHolder.Text_Text_ChatRoom.setTypeface(MainActivity.typeface);
                menuItemViewHolder.Text_ChatRoom_DateTime.setTypeface(MainActivity.typeface);
                menuItemViewHolder.Text_ChatRoom_DateTime.setText(lcMenu.getDateTime());
                // A reply quote of 0 or 1 characters counts as none. Example: "x" leaves the block
                // empty, while "Ali\nHi" adds a white 13dp TextView.
                if (lcMenu.getRText().length() > 1) {
                    TextView textView = new TextView(context.getApplicationContext());
                    textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT));
                    textView.setTypeface(MainActivity.typeface);
                    textView.setTextColor(Color.WHITE);
                    textView.setBackgroundResource(R.drawable.frame_text_btns_index3);
                    textView.setText(lcMenu.getRText());
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                    textView.setPadding(5, 5, 5, 5);
                    // Clearing before adding keeps a recycled row from showing two quotes or the
                    // previous message's quote.
                    menuItemViewHolder.Ly_Text_RText_ChatRoom.removeAllViews();
                    menuItemViewHolder.Ly_Text_RText_ChatRoom.addView(textView);
                } else {
                    menuItemViewHolder.Ly_Text_RText_ChatRoom.removeAllViews();
                }

                try {
                    // Avatar URL is mSiteRow + "Users_avatar/" + the stored file name. The
                    // launcher icon is shown while loading and if the load fails.
                    String url = MainActivity.mSiteRow + "Users_avatar/" + lcMenu.getAvatar();
                    Picasso.get().load(url)
                            .error(R.mipmap.ic_launcher_round)
                            .placeholder(R.mipmap.ic_launcher_round).into(menuItemViewHolder.Img_ChatRoom_Avatar);
                    // Photo links of 5 characters or fewer are treated as no photo. Longer ones
                    // add a 250 px high ImageView to Ly_Img_ChatRoom.
                    if (lcMenu.getPhotoLink().length() > 5) {
                        ImageView imageView = new ImageView(context.getApplicationContext());
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 250));
                        String url2 = MainActivity.mSiteRow + "salalah_photo/" + lcMenu.getPhotoLink();
                        Picasso.get().load(url2)
                                .error(R.drawable.placeholder_2)
                                .placeholder(R.drawable.placeholder_2).into(imageView);
                        menuItemViewHolder.Ly_Img_ChatRoom.removeAllViews();
                        menuItemViewHolder.Ly_Img_ChatRoom.addView(imageView);

                        // Tapping the thumbnail opens a non-cancelable full-screen dialog that
                        // loads the same url2 again. It can only be closed with its close button.
                        imageView.setOnClickListener(view -> {
                            final Dialog dialog = new Dialog(context);
                            dialog.setContentView(R.layout.dialog_show_image_chatroom);
                            dialog.setCancelable(false);
                            ImageView imgV_Show = dialog.findViewById(R.id.ImageView_Show_ChatRoom);
                            Button d_BTN_imgV_Close = dialog.findViewById(R.id.d_BTN_imgV_Close);
                            Picasso.get().load(url2)
                                    .error(R.drawable.placeholder_2)
                                    .placeholder(R.drawable.placeholder_2).into(imgV_Show);
                            d_BTN_imgV_Close.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                            // The window size is set after show(), so the dialog fills the screen
                            // instead of keeping its default size.
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                        });

                    } else {
                        menuItemViewHolder.Ly_Img_ChatRoom.removeAllViews();
                    }

                } catch (Exception e) {
                }

                // The reply handler is attached only when the message has text or a quote.
                // Otherwise it is cleared so a reused row does not keep the previous message's
                // handler.
                if (lcMenu.getChatText().length() > 0 || lcMenu.getRText().length() > 0) {
                    menuItemViewHolder.BTN_Reply_ChatRoom.setOnClickListener(view -> {

                        // A Local_User_key of 3 characters or fewer is taken as not logged in, and
                        // the login dialog is shown instead.
                        if (MainActivity.Local_User_key.length() > 3) {
                            String nText = lcMenu.getChatText();
                            String txtPrint;
                            // Rtext keeps the full trimmed text, while the preview below may be
                            // cut. Example: a 150-character message gives a 98-character preview,
                            // but a 100-character one stays whole because only lengths over 100
                            // are cut.
                            Activity_ChatRoom.Rtext = lcMenu.getUserName() + "\n" + nText.trim();
                            // long messages are shortened in the reply preview
                            if (nText.length() > 100) {
                                txtPrint = nText.substring(0, 98);
                            } else {
                                txtPrint = nText;
                            }
                            Activity_ChatRoom.ReplyText(lcMenu.getUserName() + "\n" + txtPrint);


                        } else {
                            classDialogs.ShowDialog_LogIn();
                        }
                    });
                } else {
                    // a reused row must not keep the last message's reply
                    menuItemViewHolder.BTN_Reply_ChatRoom.setOnClickListener(null);
                }
                // Share sends only the message text, not the author or the quote.
                menuItemViewHolder.BTN_Share_ChatRoom.setOnClickListener(view -> {
                    new Sharing_Connection(context).Share_TXT(lcMenu.getChatText());
                });

                // Only users whose type contains "Admin" get a delete handler. For all others the
                // delete button is removed from the row's title layout.
                if (MainActivity.Local_UserType.contains("Admin")) {
                    menuItemViewHolder.BTN_Delete_ChatRoom.setOnClickListener(view -> {
                        delete_ChatRoom(lcMenu.getKey_ID(), position);
                    });
                } else {
                    menuItemViewHolder.Ly_Title_Avatar_ChatRoom.removeView(menuItemViewHolder.BTN_Delete_ChatRoom);
                }
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from each item, and onCreateViewHolder handles only type 1.
        return mList.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Caches the row's child views once per holder so binding skips repeated findViewById calls.
     */
    public static class MenuItemViewHolder extends RecyclerView.ViewHolder {
        public CardView ChatRoom_CardView;
        public LinearLayout Ly_ChatRoom_CardView;
        public RelativeLayout Ly_Title_Avatar_ChatRoom;
        public TextView Text_ChatRoom_UserName, Text_Text_ChatRoom, Text_ChatRoom_DateTime;
        public LinearLayout Ly_Text_RText_ChatRoom, Ly_Img_ChatRoom;
        public ImageView Img_ChatRoom_Avatar;

        public Button BTN_Reply_ChatRoom, BTN_Delete_ChatRoom, BTN_Share_ChatRoom;

        public MenuItemViewHolder(View itemView) {
            super(itemView);
            ChatRoom_CardView = itemView.findViewById(R.id.ChatRoom_CardView);
            Ly_ChatRoom_CardView = itemView.findViewById(R.id.Ly_ChatRoom_CardView);
            Ly_Img_ChatRoom = itemView.findViewById(R.id.Ly_Img_ChatRoom);
            Ly_Text_RText_ChatRoom = itemView.findViewById(R.id.Ly_Text_RText_ChatRoom);
            Ly_Title_Avatar_ChatRoom = itemView.findViewById(R.id.Ly_Title_Avatar_ChatRoom);
            Text_ChatRoom_UserName = itemView.findViewById(R.id.Text_ChatRoom_UserName);
            Img_ChatRoom_Avatar = itemView.findViewById(R.id.Img_ChatRoom_Avatar);
            BTN_Delete_ChatRoom = itemView.findViewById(R.id.BTN_Delete_ChatRoom);
            Text_Text_ChatRoom = itemView.findViewById(R.id.Text_Text_ChatRoom);
            Text_ChatRoom_DateTime = itemView.findViewById(R.id.Text_ChatRoom_DateTime);
            BTN_Reply_ChatRoom = itemView.findViewById(R.id.BTN_Reply_ChatRoom);
            BTN_Share_ChatRoom = itemView.findViewById(R.id.BTN_Share_ChatRoom);

        }
    }

    /**
     * Posts Key_ID to delete_ChatRoom.php and reports the result with a toast. pos is passed to
     * Activity_ChatRoom.notifyAd only when the server confirms the delete.
     */
    public void delete_ChatRoom(String Key_ID, int pos) {
        CheckInternetConnection checkInternetConnection = new CheckInternetConnection(context.getApplicationContext());
        Boolean isNetworkAvailable = checkInternetConnection.isConnectingToInternet();
        // With no connection, only a toast is shown and no request is made.
        if (!isNetworkAvailable) {
            Toast.makeText(context, R.string.no_internet_connection, Toast.LENGTH_SHORT).show();
        } else {
            // A new queue is created for each delete and stopped in each callback path below.
            RequestQueue requestQueue = Volley.newRequestQueue(context);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "delete_ChatRoom.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            try {
                                // The response is expected to be a JSON array whose first object
                                // holds a "success" string. Any parse failure lands in the catch
                                // and shows nothing to the user.
                                JSONArray jsonArray = new JSONArray(response);
                                JSONObject jsonObject = jsonArray.getJSONObject(0);
                                String successPOST = jsonObject.getString("success");
                                // Each marker is checked with contains, so an answer holding both
                                // strings would show both toasts, and an answer holding neither
                                // shows none.
                                if (successPOST.contains("Delete_OK")) {
                                    Activity_ChatRoom.notifyAd(pos);
                                    Toast.makeText(context, context.getResources().getString(R.string.Delete_OK), Toast.LENGTH_LONG).show();
                                }
                                if (successPOST.contains("Try_again")) {
                                    Toast.makeText(context, context.getResources().getString(R.string.Try_again), Toast.LENGTH_LONG).show();
                                }
                                requestQueue.stop();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                requestQueue.stop();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network or server error only stops the queue, without any message
                            // to the user.
                            requestQueue.stop();

                        }
                    }) {
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    // The message key is sent as the form field "Key_ID".
                    Map<String, String> params = new HashMap<>();
                    params.put("Key_ID", Key_ID);
                    return params;
                }
            };
            // Zero retries, so a failed or timed-out request goes straight to the error listener.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);
            stringRequest.setShouldCache(false);
        }
    }
}
