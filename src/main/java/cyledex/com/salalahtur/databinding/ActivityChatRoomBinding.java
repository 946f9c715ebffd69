/*
 * Binds the chat room layout, R.layout.activity_chat_room, to typed final fields: fifteen views
 * looked up by id, plus the root itself. The root is exposed twice, through getRoot and through
 * the public coordinatorLayout field. inflate creates the tree and passes its root to bind, which
 * checks each id in order, builds the binding only when every lookup succeeds, and otherwise
 * throws a NullPointerException naming the first missing id. Fields are final and set once in the
 * private constructor, so a binding keeps pointing at the views of the tree it was built from.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;

import cyledex.com.salalahtur.R;

public final class ActivityChatRoomBinding implements ViewBinding {
  /**
   * The layout's top-level LinearLayout, returned by getRoot. It is the same object as
   * coordinatorLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNChatRoomAddPhoto;

  @NonNull
  public final Button BTNChatRoomRefresh;

  @NonNull
  public final Button BTNChatRoomSendComment;

  @NonNull
  public final Button BTNMainChatRoomReplayClose;

  @NonNull
  public final EditText ETXTChatRoomText;

  @NonNull
  public final ImageView ImgMainChatRoomReplay;

  @NonNull
  public final LinearLayout LyAds;

  @NonNull
  public final LinearLayout LyMainMessage;

  @NonNull
  public final LinearLayout LyMainReply;

  @NonNull
  public final LinearLayout LyMainTXTMessage;

  @NonNull
  public final TextView TextReplayMainChatRoom;

  /**
   * An AdView from the Google Mobile Ads library, found under the root by R.id.adView like the
   * other children.
   */
  @NonNull
  public final AdView adView;

  /**
   * Not a child view: bind assigns it from rootView without an id lookup, so it is identical to
   * what getRoot returns.
   */
  @NonNull
  public final LinearLayout coordinatorLayout;

  @NonNull
  public final LinearLayout lyProgressBottomChatRoom;

  @NonNull
  public final LinearLayout lyProgressChatRoom;

  @NonNull
  public final RecyclerView sRecyclerView;

  /**
   * Takes the root and coordinatorLayout as separate parameters, though bind passes the same
   * object for both.
   */
  private ActivityChatRoomBinding(@NonNull LinearLayout rootView,
      @NonNull Button BTNChatRoomAddPhoto, @NonNull Button BTNChatRoomRefresh,
      @NonNull Button BTNChatRoomSendComment, @NonNull Button BTNMainChatRoomReplayClose,
      @NonNull EditText ETXTChatRoomText, @NonNull ImageView ImgMainChatRoomReplay,
      @NonNull LinearLayout LyAds, @NonNull LinearLayout LyMainMessage,
      @NonNull LinearLayout LyMainReply, @NonNull LinearLayout LyMainTXTMessage,
      @NonNull TextView TextReplayMainChatRoom, @NonNull AdView adView,
      @NonNull LinearLayout coordinatorLayout, @NonNull LinearLayout lyProgressBottomChatRoom,
      @NonNull LinearLayout lyProgressChatRoom, @NonNull RecyclerView sRecyclerView) {
    this.rootView = rootView;
    this.BTNChatRoomAddPhoto = BTNChatRoomAddPhoto;
    this.BTNChatRoomRefresh = BTNChatRoomRefresh;
    this.BTNChatRoomSendComment = BTNChatRoomSendComment;
    this.BTNMainChatRoomReplayClose = BTNMainChatRoomReplayClose;
    this.ETXTChatRoomText = ETXTChatRoomText;
    this.ImgMainChatRoomReplay = ImgMainChatRoomReplay;
    this.LyAds = LyAds;
    this.LyMainMessage = LyMainMessage;
    this.LyMainReply = LyMainReply;
    this.LyMainTXTMessage = LyMainTXTMessage;
    this.TextReplayMainChatRoom = TextReplayMainChatRoom;
    this.adView = adView;
    this.coordinatorLayout = coordinatorLayout;
    this.lyProgressBottomChatRoom = lyProgressBottomChatRoom;
    this.lyProgressChatRoom = lyProgressChatRoom;
    this.sRecyclerView = sRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the tree detached, with no parent-derived layout parameters on
    // its root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind, rather than the
    // parent it would return when attaching.
    View root = inflater.inflate(R.layout.activity_chat_room, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the failed lookup. Ids are tried in the order below, so the first
    // absent one in that order is the one reported.
    missingId: {
      id = R.id.BTN_ChatRoom_Add_Photo;
      Button BTNChatRoomAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (BTNChatRoomAddPhoto == null) {
        break missingId;
      }

      id = R.id.BTN_ChatRoom_Refresh;
      Button BTNChatRoomRefresh = ViewBindings.findChildViewById(rootView, id);
      if (BTNChatRoomRefresh == null) {
        break missingId;
      }

      id = R.id.BTN_ChatRoom_Send_Comment;
      Button BTNChatRoomSendComment = ViewBindings.findChildViewById(rootView, id);
      if (BTNChatRoomSendComment == null) {
        break missingId;
      }

      id = R.id.BTN_MainChatRoom_Replay_Close;
      Button BTNMainChatRoomReplayClose = ViewBindings.findChildViewById(rootView, id);
      if (BTNMainChatRoomReplayClose == null) {
        break missingId;
      }

      id = R.id.ETXT_ChatRoom_Text;
      EditText ETXTChatRoomText = ViewBindings.findChildViewById(rootView, id);
      if (ETXTChatRoomText == null) {
        break missingId;
      }

      id = R.id.Img_MainChatRoom_Replay;
      ImageView ImgMainChatRoomReplay = ViewBindings.findChildViewById(rootView, id);
      if (ImgMainChatRoomReplay == null) {
        break missingId;
      }

      id = R.id.Ly_Ads;
      LinearLayout LyAds = ViewBindings.findChildViewById(rootView, id);
      if (LyAds == null) {
        break missingId;
      }

      id = R.id.Ly_Main_Message;
      LinearLayout LyMainMessage = ViewBindings.findChildViewById(rootView, id);
      if (LyMainMessage == null) {
        break missingId;
      }

      id = R.id.Ly_Main_Reply;
      LinearLayout LyMainReply = ViewBindings.findChildViewById(rootView, id);
      if (LyMainReply == null) {
        break missingId;
      }

      id = R.id.Ly_Main_TXTMessage;
      LinearLayout LyMainTXTMessage = ViewBindings.findChildViewById(rootView, id);
      if (LyMainTXTMessage == null) {
        break missingId;
      }

      id = R.id.Text_Replay_MainChatRoom;
      TextView TextReplayMainChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (TextReplayMainChatRoom == null) {
        break missingId;
      }

      // Assigning the generic result casts it to AdView, so a view with this id of another type
      // throws ClassCastException instead of breaking out.
      id = R.id.adView;
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // The root is reused here, so id is not updated for this field. A root that is not a
      // LinearLayout fails this cast with ClassCastException, before the three remaining lookups
      // run.
      LinearLayout coordinatorLayout = (LinearLayout) rootView;

      id = R.id.ly_progress_Bottom_ChatRoom;
      LinearLayout lyProgressBottomChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (lyProgressBottomChatRoom == null) {
        break missingId;
      }

      id = R.id.ly_progress_ChatRoom;
      LinearLayout lyProgressChatRoom = ViewBindings.findChildViewById(rootView, id);
      if (lyProgressChatRoom == null) {
        break missingId;
      }

      id = R.id.s_RecyclerView;
      RecyclerView sRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sRecyclerView == null) {
        break missingId;
      }

      // rootView and coordinatorLayout refer to the same LinearLayout, so both constructor slots
      // receive the root.
      return new ActivityChatRoomBinding((LinearLayout) rootView, BTNChatRoomAddPhoto,
          BTNChatRoomRefresh, BTNChatRoomSendComment, BTNMainChatRoomReplayClose, ETXTChatRoomText,
          ImgMainChatRoomReplay, LyAds, LyMainMessage, LyMainReply, LyMainTXTMessage,
          TextReplayMainChatRoom, adView, coordinatorLayout, lyProgressBottomChatRoom,
          lyProgressChatRoom, sRecyclerView);
    }
    // Example: if every view through Ly_Main_TXTMessage exists but Text_Replay_MainChatRoom does
    // not, id holds that id here, and the message ends with package:id/Text_Replay_MainChatRoom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
