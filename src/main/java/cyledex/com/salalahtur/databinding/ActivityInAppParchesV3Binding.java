/*
 * Wraps the activity_in_app_parches_v3 layout, a LinearLayout root holding eighteen buttons and
 * one CardView, and gives each of them a final field. inflate builds the tree and calls bind. bind
 * looks the nineteen children up one by one, in the order of the constructor parameters, and stops
 * at the first absent one with an exception naming it. Construction is private and happens only
 * after every lookup succeeds, so callers can use any field without a null check.
 */
package cyledex.com.salalahtur.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cyledex.com.salalahtur.R;

/**
 * Nineteen public fields plus the private root. This class attaches no listeners or state to the
 * buttons; it only holds the references.
 */
public final class ActivityInAppParchesV3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BTNFree;

  @NonNull
  public final Button BTNParchBronzeInfo1M;

  @NonNull
  public final Button BTNParchBronzeInfo2M;

  @NonNull
  public final Button BTNParchBronzeInfo3M;

  @NonNull
  public final Button BTNParchFreeInfo;

  @NonNull
  public final Button BTNParchGoldInfo1M;

  @NonNull
  public final Button BTNParchGoldInfo2M;

  @NonNull
  public final Button BTNParchGoldInfo3M;

  @NonNull
  public final Button BTNParchSilverInfo1M;

  @NonNull
  public final Button BTNParchSilverInfo2M;

  @NonNull
  public final Button BTNParchSilverInfo3M;

  @NonNull
  public final Button BTNPayBronze1M;

  @NonNull
  public final Button BTNPayBronze2M;

  @NonNull
  public final Button BTNPayBronze3M;

  @NonNull
  public final Button BTNPayGold1M;

  @NonNull
  public final Button BTNPayGold2M;

  @NonNull
  public final Button BTNPayGold3M;

  @NonNull
  public final Button BTNPaySilver3M;

  /**
   * The CardView_info id is also used by the remove-ads binding. Each bind searches only beneath
   * its own root, so the two fields hold different cards.
   */
  @NonNull
  public final CardView CardViewInfo;

  /**
   * Takes the root plus nineteen views by position. Because most parameters share the Button type,
   * swapping two arguments would still compile but bind the wrong buttons, so the order must match
   * the call at the end of bind.
   */
  private ActivityInAppParchesV3Binding(@NonNull LinearLayout rootView, @NonNull Button BTNFree,
      @NonNull Button BTNParchBronzeInfo1M, @NonNull Button BTNParchBronzeInfo2M,
      @NonNull Button BTNParchBronzeInfo3M, @NonNull Button BTNParchFreeInfo,
      @NonNull Button BTNParchGoldInfo1M, @NonNull Button BTNParchGoldInfo2M,
      @NonNull Button BTNParchGoldInfo3M, @NonNull Button BTNParchSilverInfo1M,
      @NonNull Button BTNParchSilverInfo2M, @NonNull Button BTNParchSilverInfo3M,
      @NonNull Button BTNPayBronze1M, @NonNull Button BTNPayBronze2M,
      @NonNull Button BTNPayBronze3M, @NonNull Button BTNPayGold1M, @NonNull Button BTNPayGold2M,
      @NonNull Button BTNPayGold3M, @NonNull Button BTNPaySilver3M, @NonNull CardView CardViewInfo) {
    this.rootView = rootView;
    this.BTNFree = BTNFree;
    this.BTNParchBronzeInfo1M = BTNParchBronzeInfo1M;
    this.BTNParchBronzeInfo2M = BTNParchBronzeInfo2M;
    this.BTNParchBronzeInfo3M = BTNParchBronzeInfo3M;
    this.BTNParchFreeInfo = BTNParchFreeInfo;
    this.BTNParchGoldInfo1M = BTNParchGoldInfo1M;
    this.BTNParchGoldInfo2M = BTNParchGoldInfo2M;
    this.BTNParchGoldInfo3M = BTNParchGoldInfo3M;
    this.BTNParchSilverInfo1M = BTNParchSilverInfo1M;
    this.BTNParchSilverInfo2M = BTNParchSilverInfo2M;
    this.BTNParchSilverInfo3M = BTNParchSilverInfo3M;
    this.BTNPayBronze1M = BTNPayBronze1M;
    this.BTNPayBronze2M = BTNPayBronze2M;
    this.BTNPayBronze3M = BTNPayBronze3M;
    this.BTNPayGold1M = BTNPayGold1M;
    this.BTNPayGold2M = BTNPayGold2M;
    this.BTNPayGold3M = BTNPayGold3M;
    this.BTNPaySilver3M = BTNPaySilver3M;
    this.CardViewInfo = CardViewInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInAppParchesV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInAppParchesV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is never handed to the inflater for attaching. When attachToParent is true, the
    // root is added with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_in_app_parches_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInAppParchesV3Binding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every lookup below sets id first, then breaks out on null, leaving id equal
    // to the constant that failed. The nineteen checks are all-or-nothing, so a partially bound
    // instance is never produced.
    missingId: {
      // Lookups follow field order, starting with BTN_Free, so the first absent view in this order
      // is the one reported even if later ones are also missing.
      id = R.id.BTN_Free;
      Button BTNFree = ViewBindings.findChildViewById(rootView, id);
      if (BTNFree == null) {
        break missingId;
      }

      id = R.id.BTN_parch_bronze_info_1M;
      Button BTNParchBronzeInfo1M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchBronzeInfo1M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_bronze_info_2M;
      Button BTNParchBronzeInfo2M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchBronzeInfo2M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_bronze_info_3M;
      Button BTNParchBronzeInfo3M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchBronzeInfo3M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_free_info;
      Button BTNParchFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchFreeInfo == null) {
        break missingId;
      }

      id = R.id.BTN_parch_gold_info_1M;
      Button BTNParchGoldInfo1M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchGoldInfo1M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_gold_info_2M;
      Button BTNParchGoldInfo2M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchGoldInfo2M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_gold_info_3M;
      Button BTNParchGoldInfo3M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchGoldInfo3M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_silver_info_1M;
      Button BTNParchSilverInfo1M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchSilverInfo1M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_silver_info_2M;
      Button BTNParchSilverInfo2M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchSilverInfo2M == null) {
        break missingId;
      }

      id = R.id.BTN_parch_silver_info_3M;
      Button BTNParchSilverInfo3M = ViewBindings.findChildViewById(rootView, id);
      if (BTNParchSilverInfo3M == null) {
        break missingId;
      }

      id = R.id.BTN_PayBronze1M;
      Button BTNPayBronze1M = ViewBindings.findChildViewById(rootView, id);
      if (BTNPayBronze1M == null) {
        break missingId;
      }

      id = R.id.BTN_PayBronze2M;
      Button BTNPayBronze2M = ViewBindings.findChildViewById(rootView, id);
      if (BTNPayBronze2M == null) {
        break missingId;
      }

      id = R.id.BTN_PayBronze3M;
      Button BTNPayBronze3M = ViewBindings.findChildViewById(rootView, id);
      if (BTNPayBronze3M == null) {
        break missingId;
      }

      id = R.id.BTN_PayGold1M;
      Button BTNPayGold1M = ViewBindings.findChildViewById(rootView, id);
      if (BTNPayGold1M == null) {
        break missingId;
      }

      id = R.id.BTN_PayGold2M;
      Button BTNPayGold2M = ViewBindings.findChildViewById(rootView, id);
      if (BTNPayGold2M == null) {
        break missingId;
      }

      id = R.id.BTN_PayGold3M;
      Button BTNPayGold3M = ViewBindings.findChildViewById(rootView, id);
      if (BTNPayGold3M == null) {
        break missingId;
      }

      id = R.id.BTN_PaySilver3M;
      Button BTNPaySilver3M = ViewBindings.findChildViewById(rootView, id);
      if (BTNPaySilver3M == null) {
        break missingId;
      }

      // The last lookup; reaching the return below means all eighteen buttons and this card were
      // found.
      id = R.id.CardView_info;
      CardView CardViewInfo = ViewBindings.findChildViewById(rootView, id);
      if (CardViewInfo == null) {
        break missingId;
      }

      // Arguments mirror the constructor's order exactly; the root cast throws ClassCastException
      // if the top view is not a LinearLayout.
      return new ActivityInAppParchesV3Binding((LinearLayout) rootView, BTNFree,
          BTNParchBronzeInfo1M, BTNParchBronzeInfo2M, BTNParchBronzeInfo3M, BTNParchFreeInfo,
          BTNParchGoldInfo1M, BTNParchGoldInfo2M, BTNParchGoldInfo3M, BTNParchSilverInfo1M,
          BTNParchSilverInfo2M, BTNParchSilverInfo3M, BTNPayBronze1M, BTNPayBronze2M,
          BTNPayBronze3M, BTNPayGold1M, BTNPayGold2M, BTNPayGold3M, BTNPaySilver3M, CardViewInfo);
    }
    // Worked case: if BTN_PayGold2M is absent but everything before it exists, fifteen lookups
    // succeed and the sixteenth breaks out. id is left at R.id.BTN_PayGold2M, whose resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
