/*
 * Sells one in-app product through the anjlab BillingProcessor and records the ad removal locally
 * and, when possible, on the server. onCreate creates and initializes the processor, and the
 * button calls GoToPay, which starts the purchase only when a connection exists. onActivityResult
 * hands the result to the processor, and the processor's onProductPurchased callback calls PR. PR
 * sets static flags in MainActivity, saves them, and then either reports the purchase to
 * Add_User_PayRemoveAds.php through Go_PayType_User or shows the success dialog directly. Closing
 * that dialog finishes the activity, and onDestroy releases the processor.
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_InAppParches_RemoveAds extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    /**
     * Created in onCreate and released in onDestroy; every purchase goes through it.
     */
    private BillingProcessor billingProcessor;
    ClassDialogs Class_Dialogs;
    Button BTN_PayRemoveAds;

    MainActivity mn;
    /**
     * This product ID is passed to purchase, and PR compares incoming purchases against it.
     */
    static final String RemoveAds = "salalah_removeads";
    /**
     * Set only when PR sees the matching product, and sent as the "Price" parameter in
     * Go_PayType_User.
     */
    static String Price = "";

    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_in_app_parches_remove_ads);

        billingProcessor = new BillingProcessor(this, "YOUR_LICENSE_KEY", this);
        billingProcessor.initialize();
        Class_Dialogs =new ClassDialogs(this,mn);

        BTN_PayRemoveAds = findViewById (R.id.BTN_PayRemoveAds);
        BTN_PayRemoveAds.setOnClickListener (view -> {
            GoToPay (RemoveAds);
        });
    }//End onCreate

    private void GoToPay(String productId){
        CheckInternetConnection cd =new CheckInternetConnection(getApplicationContext());
        Boolean isInternetPresent = cd.isConnectingToInternet();// true or false
        if (isInternetPresent) {
            // The purchase result comes back through onActivityResult, then handleActivityResult,
            // then onProductPurchased.
            billingProcessor.purchase (Activity_InAppParches_RemoveAds.this, productId);
        }else{
            Class_Dialogs.ShowAlert(getResources().getString(R.string.no_internet_connection));
        }
     }

    @Override
    public void onBillingInitialized () {
        Log.d ("MainActivity", "onBillingInitialized: ");
        // Refreshes the processor's record of owned purchases once billing is ready.
        billingProcessor.loadOwnedPurchasesFromGoogle ();
    }

    @Override
    public void onProductPurchased (String productId, TransactionDetails details) {
        Log.d ("ProductPurchased==>OK", "onProductPurchased: " + productId);
        PR (productId);
    }

    public void PR (String PatchedProduct) {
        // Any other product ID skips the flag changes, but the current MainActivity values are
        // still saved and the server or dialog step still runs.
        if (PatchedProduct.equals (RemoveAds)) {
            MainActivity.Local_PayType=RemoveAds;
            MainActivity.RemoveAllAds=1;
            Price="14.99";
        }//End If

        // Saved under "Local_PayType" and "RemoveAds" in the preferences object that MainActivity
        // exposes.
        SharedPreferences.Editor edit = MainActivity.SharedRemoveAds.edit();
        edit.putString ("Local_PayType", MainActivity.Local_PayType);
        edit.putInt ("RemoveAds", MainActivity.RemoveAllAds);
        edit.apply();

        // A device ID longer than five characters is reported to the server; a five-character ID
        // goes straight to the local success dialog.
        if (MainActivity.DeviceID.length()>5) {
            Go_PayType_User();
        }else {
            ShowAlert(getResources().getString(R.string.RemoveAds_successfully));
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data) {
        // The processor returns true when it consumed the result; only otherwise is the result
        // passed to the superclass.
        if (!billingProcessor.handleActivityResult (requestCode, resultCode, data))
            super.onActivityResult (requestCode, resultCode, data);
    }

    @Override
    public void onPurchaseHistoryRestored () {
        Log.d ("MainActivity", "onPurchaseHistoryRestored: ");
    }

    @Override
    public void onBillingError (int errorCode, Throwable error) {
        Log.d ("MainActivity", "onBillingError: ");
    }

    @Override
    public void onDestroy () {
        if (billingProcessor != null)
            billingProcessor.release ();
        super.onDestroy ();
    }

    public void Go_PayType_User() {
        CheckInternetConnection checkInternetConnection = new CheckInternetConnection(getApplicationContext());
        Boolean isInternetPresent = checkInternetConnection.isConnectingToInternet();// true or false
        // When offline, only a toast appears, the server is not told, and the activity stays open.
        if (!isInternetPresent) {
            Toast.makeText(Activity_InAppParches_RemoveAds.this, getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        } else {
            final ProgressDialog dialog = new ProgressDialog(Activity_InAppParches_RemoveAds.this);
            dialog.setMessage(getResources().getString(R.string.Wait_data_processed));
            // A dialog that cannot be cancelled blocks the screen until the response handler
            // dismisses it.
            dialog.setCancelable(false);
            dialog.show();

            RequestQueue requestQueue = Volley.newRequestQueue(this);
            final StringRequest request = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "Add_User_PayRemoveAds.php", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONArray jsonArray = new JSONArray(response);
                        JSONObject jsonObject = jsonArray.getJSONObject(0);
                        String student = jsonObject.getString("success");
                        // Only a "success" value containing "Add_OK" shows the alert; any other
                        // value dismisses the progress dialog silently.
                        if (student.contains("Add_OK")) {
                            ShowAlert(getResources().getString(R.string.RemoveAds_successfully));
                        }
                        if (dialog.isShowing())
                            dialog.dismiss();
                        requestQueue.stop();

                    } catch (JSONException e) {
                        // On a parse error the dismiss above is skipped, so the progress dialog
                        // stays up.
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            }) {
                @Override
                protected Map<String, String> getParams() {
                    // Sent as form fields of the POST, for example Price "14.99" after a matching
                    // purchase.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("User_key", MainActivity.Local_User_key);
                    params.put("DeviceID", MainActivity.DeviceID);
                    params.put("Price", Price);
                    return params;
                }
            };
            int socketTimeout = 0;
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 1f);
            request.setRetryPolicy(policy);
            requestQueue.add(request);
            request.setShouldCache(false);
        }
    }//end Fun

    /**
     * Any exception while building the dialog is swallowed, so nothing is shown and the activity
     * stays open.
     */
    public void ShowAlert(String Text_Msg) {
        try {
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_alert_reg);
            Button Alert_BTN_Close = dialog.findViewById(R.id.Alert_BTN_Close);
            TextView Alert_Textmsg = dialog.findViewById(R.id.Alert_Textmsg);

            Alert_Textmsg.setTypeface(MainActivity.typeface);
            Alert_BTN_Close.setTypeface(MainActivity.typeface);

            Alert_Textmsg.setText(Text_Msg);
            Alert_BTN_Close.setOnClickListener(view -> {
                // Sets MainActivity.isFinishOK, then finishes the activity.
                MainActivity.isFinishOK=true;
                dialog.dismiss();
                finish();
            });
            dialog.show();
            // The window exists only after show, so the full-width, wrap-height layout is applied
            // after it.
            dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT); //Controlling width and height.
        } catch (Exception e) {
        }
    }//End Alert
}//End
