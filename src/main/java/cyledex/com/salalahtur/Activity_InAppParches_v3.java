/*
 * Runs a subscription screen where each gold, silver or bronze tier, for one to three months, has
 * a buy button that starts a Play purchase through the anjlab BillingProcessor, and an info button
 * that opens a description dialog. When billing reports a purchase, PR maps the product ID to a
 * tier name, month count and price kept in static fields, sets the ad flags on MainActivity and
 * saves them to shared preferences. If MainActivity.DeviceID is longer than five characters,
 * Go_PayType_User then posts those values with user and listing keys to the server, and a success
 * dialog closes the activity; otherwise that dialog is shown at once. The billing processor is
 * created in onCreate, is fed activity results and is released in onDestroy.
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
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

/**
 * Acts as the billing handler for its own BillingProcessor, so initialization, purchase, restore
 * and error callbacks all come back into this activity.
 */
public class Activity_InAppParches_v3 extends AppCompatActivity implements BillingProcessor.IBillingHandler {

    MainActivity mn;
    ClassDialogs Class_Dialogs;

    private BillingProcessor billingProcessor;
    public String DeviceID="";
    /**
     * Product IDs passed unchanged to billingProcessor.purchase by the buttons and compared with
     * equals in PR, so a button and its PR branch only line up while they use the same constant.
     */
    static final String gold_pay3_months = "salalah_gold_pay3_months";
    static final String gold_pay2_months = "salalah_gold_pay2_months";
    static final String gold_pay1_month = "salalah_gold_pay1_month";

    static final String silver_pay3_months = "salalah_silver_pay3_months";
    static final String silver_pay2_months = "salalah_silver_pay2_months";
    static final String silver_pay1_month = "salalah_silver_pay1_month";

    static final String bronze_pay3_months = "salalah_bronze_pay3_months";
    static final String bronze_pay2_months = "salalah_bronze_pay2_months";
    static final String bronze_pay1_month = "salalah_bronze_pay1_month";


    //Static
    static String ProductsType="";
    /**
     * ProductsType above, Month and Price below are written by PR and read later by getParams when
     * the POST body is built, so PR must run before Go_PayType_User; being static, the last
     * purchase's values are shared by every instance.
     */
    static int Month;
    static String Price="";

    Button BTN_PayGold3M,BTN_PayGold2M,BTN_PayGold1M;
    Button BTN_parch_gold_info_3M,BTN_parch_gold_info_2M,BTN_parch_gold_info_1M;

    Button BTN_PaySilver3M,BTN_PaySilver2M,BTN_PaySilver1M;
    Button BTN_parch_silver_info_3M,BTN_parch_silver_info_2M,BTN_parch_silver_info_1M;

    Button BTN_PayBronze3M,BTN_PayBronze2M,BTN_PayBronze1M;
    Button BTN_parch_bronze_info_3M,BTN_parch_bronze_info_2M,BTN_parch_bronze_info_1M;

    Button BTN_Free,BTN_parch_free_info;

    /**
     * Snapshot of connectivity taken once in onCreate; GoToPay reads this value, so a connection
     * that changes while the screen is open is not seen until the activity is recreated.
     */
    private Boolean isINTERNET;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_parches_v3);

        // The activity is passed both as context and as handler; initialize() starts the library's
        // setup, which reports back through onBillingInitialized.
        billingProcessor = new BillingProcessor(this, "YOUR_PLAY_LICENSE_KEY", this);
        billingProcessor.initialize();

        Class_Dialogs=new ClassDialogs(this, mn);

            BTN_PayGold3M=findViewById(R.id.BTN_PayGold3M);
            BTN_PayGold2M=findViewById(R.id.BTN_PayGold2M);
            BTN_PayGold1M=findViewById(R.id.BTN_PayGold1M);
            BTN_parch_gold_info_3M=findViewById(R.id.BTN_parch_gold_info_3M);
            BTN_parch_gold_info_2M=findViewById(R.id.BTN_parch_gold_info_2M);
            BTN_parch_gold_info_1M=findViewById(R.id.BTN_parch_gold_info_1M);

            BTN_PaySilver3M=findViewById(R.id.BTN_PaySilver3M);
            BTN_PaySilver2M=findViewById(R.id.BTN_PaySilver2M);
            BTN_PaySilver1M=findViewById(R.id.BTN_PaySilver1M);
            BTN_parch_silver_info_3M=findViewById(R.id.BTN_parch_silver_info_3M);
            BTN_parch_silver_info_2M=findViewById(R.id.BTN_parch_silver_info_2M);
            BTN_parch_silver_info_1M=findViewById(R.id.BTN_parch_silver_info_1M);

            BTN_PayBronze3M=findViewById(R.id.BTN_PayBronze3M);
            BTN_PayBronze2M=findViewById(R.id.BTN_PayBronze2M);
            BTN_PayBronze1M=findViewById(R.id.BTN_PayBronze1M);
            BTN_parch_bronze_info_3M=findViewById(R.id.BTN_parch_bronze_info_3M);
            BTN_parch_bronze_info_2M=findViewById(R.id.BTN_parch_bronze_info_2M);
            BTN_parch_bronze_info_1M=findViewById(R.id.BTN_parch_bronze_info_1M);

            BTN_Free=findViewById(R.id.BTN_Free);
            BTN_parch_free_info=findViewById(R.id.BTN_parch_free_info);


        //check NetWork
        CheckInternetConnection cd = new CheckInternetConnection( getApplicationContext());
        // Stored in the field so each buy click can check it without building a new
        // CheckInternetConnection.
        isINTERNET = cd.isConnectingToInternet();

        // Each buy button hands its own product constant to GoToPay; each info button below passes
        // the info text first and the title second to the two-argument ShowAlertInfo.
        BTN_PayGold3M.setOnClickListener(v -> GoToPay(gold_pay3_months));
        BTN_PayGold2M.setOnClickListener(v -> GoToPay(gold_pay2_months));
        BTN_PayGold1M.setOnClickListener(v -> GoToPay(gold_pay1_month));
        BTN_parch_gold_info_3M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Gold_category_3_months_info), getResources().getString(R.string.Gold_category_3_months)));
        BTN_parch_gold_info_2M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Gold_category_2_months_info), getResources().getString(R.string.Gold_category_2_months)));
        BTN_parch_gold_info_1M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Gold_category_1_months_info), getResources().getString(R.string.Gold_category_1_months)));

        BTN_PaySilver3M.setOnClickListener(v -> GoToPay(silver_pay3_months));
        BTN_PaySilver2M.setOnClickListener(v -> GoToPay(silver_pay2_months));
        BTN_PaySilver1M.setOnClickListener(v -> GoToPay(silver_pay1_month));
        BTN_parch_silver_info_3M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Silver_category_3_months_info), getResources().getString(R.string.Silver_category_3_months)));
        BTN_parch_silver_info_2M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Silver_category_2_months_info), getResources().getString(R.string.Silver_category_2_months)));
        BTN_parch_silver_info_1M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Silver_category_1_months_info), getResources().getString(R.string.Silver_category_1_months)));

        BTN_PayBronze3M.setOnClickListener(v -> GoToPay(bronze_pay3_months));
        BTN_PayBronze2M.setOnClickListener(v -> GoToPay(bronze_pay2_months));
        BTN_PayBronze1M.setOnClickListener(v -> GoToPay(bronze_pay1_month));
        BTN_parch_bronze_info_3M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Bronze_category_3_months_info), getResources().getString(R.string.Bronze_category_3_months)));
        BTN_parch_bronze_info_2M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Bronze_category_2_months_info), getResources().getString(R.string.Bronze_category_2_months)));
        BTN_parch_bronze_info_1M.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Bronze_category_1_months_info), getResources().getString(R.string.Bronze_category_1_months)));

        // Uses the one-argument ShowAlertInfo overload, whose close button finishes the activity,
        // unlike the AlertDialog shown by the info buttons.
        BTN_Free.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.Add_successfully)));
        BTN_parch_free_info.setOnClickListener(v -> ShowAlertInfo(getResources().getString(R.string.free_info), getResources().getString(R.string.free_title)));

    }

    /**
     * Launches the Play purchase flow only when the onCreate snapshot saw a connection; the result
     * comes back through onActivityResult and then onProductPurchased, otherwise a long toast is
     * shown and nothing is bought.
     */
    private void GoToPay(String ProductID) {
        if (isINTERNET) {
            billingProcessor.purchase(this, ProductID);
        }else{
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection),Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Both strings are wrapped in black font HTML, the message also in bold, and Html.fromHtml
     * turns them into styled text; the Close button's empty listener lets the AlertDialog's
     * default dismiss run, so the activity stays open.
     */
    private void ShowAlertInfo(String msg, String title) {
        msg = ("<font color='#000000'><b>" + msg + "</b></font>");
        title = ("<font color='#000000'>" + title + "</font>");

        new AlertDialog.Builder(this)
                .setTitle(Html.fromHtml(title))
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(Html.fromHtml(msg))
                .setPositiveButton(R.string.Close, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .show();
    }

    @Override
    public void onBillingInitialized() {
        Log.d("MainActivity", "onBillingInitialized: ");
        // Refreshes the library's record of owned purchases; this callback does not pass them to
        // PR, so owned items do not reset the static tier fields here.
        billingProcessor.loadOwnedPurchasesFromGoogle();
    }

    @Override
    public void onProductPurchased(@NonNull String ProductID, @Nullable TransactionDetails details) {
        Log.d("ProductPurchased==>OK", "onProductPurchased: " + ProductID);
        // All purchase handling, storage and upload goes through PR, with the transaction details
        // left unused.
        PR(ProductID);
    }

    /**
     * Compares the ID with each constant in turn, and a matching block sets Local_PayType,
     * RemoveAllAds to 1, tier, months and price; for example silver_pay2_months gives "Silver", 2
     * and "49.99". An ID matching no constant leaves all five at their earlier values, yet the
     * save and upload below still run.
     */
    public void PR(String ProductID){
        //gold_pay3_months
        if (ProductID.equals(gold_pay3_months)) {
            MainActivity.Local_PayType=gold_pay3_months;
            MainActivity.RemoveAllAds=1;
            ProductsType="Gold";
            Month=3;
            Price="69.99";
        }

        if (ProductID.equals(gold_pay3_months)) {
            MainActivity.Local_PayType=gold_pay3_months;
            MainActivity.RemoveAllAds=1;
            ProductsType="Gold";
            Month=3;
            Price="69.99";
        }

        if (ProductID.equals(gold_pay2_months)) {
            MainActivity.Local_PayType=gold_pay2_months;
            MainActivity.RemoveAllAds=1;
            ProductsType="Gold";
            Month=2;
            Price="64.99";
        }
        if (ProductID.equals(gold_pay1_month)) {
            MainActivity.Local_PayType=gold_pay1_month;
            MainActivity.RemoveAllAds=1;
            ProductsType="Gold";
            Month=1;
            Price="59.99";
        }



        if (ProductID.equals(silver_pay3_months)) {
            MainActivity.Local_PayType=silver_pay3_months;
            MainActivity.RemoveAllAds=1;
            ProductsType="Silver";
            Month=3;
            Price="54.99";
        }
        if (ProductID.equals(silver_pay2_months)) {
            MainActivity.Local_PayType=silver_pay2_months;
            MainActivity.RemoveAllAds=1;
            ProductsType="Silver";
            Month=2;
            Price="49.99";
        }
        if (ProductID.equals(silver_pay1_month)) {
            MainActivity.Local_PayType=silver_pay1_month;
            MainActivity.RemoveAllAds=1;
            ProductsType="Silver";
            Month=1;
            Price="44.99";
        }

        if (ProductID.equals(bronze_pay3_months)) {
            MainActivity.Local_PayType=bronze_pay3_months;
            MainActivity.RemoveAllAds=1;
            ProductsType="Bronze";
            Month=3;
            Price="39.99";
        }
        if (ProductID.equals(bronze_pay2_months)) {
            MainActivity.Local_PayType=bronze_pay2_months;
            MainActivity.RemoveAllAds=1;
            ProductsType="Bronze";
            Month=2;
            Price="34.99";
        }
        if (ProductID.equals(bronze_pay1_month)) {
            MainActivity.Local_PayType=bronze_pay1_month;
            MainActivity.RemoveAllAds=1;
            ProductsType="Bronze";
            Month=1;
            Price="29.99";
        }

        //Save Ads
        SharedPreferences.Editor settings = MainActivity.SharedRemoveAds.edit();
        // Saved under the keys "Local_PayType" and "RemoveAds" in MainActivity.SharedRemoveAds;
        // apply() writes in the background without blocking the UI thread.
        settings.putString("Local_PayType", MainActivity.Local_PayType);// SharedRemoveAds
        settings.putInt("RemoveAds", MainActivity.RemoveAllAds); // value to store
        settings.apply();


        // Reads MainActivity.DeviceID, not this class's DeviceID field: a six-character ID passes
        // the check and uploads, while an ID of five or fewer characters skips the server and
        // shows the success dialog directly.
        if(MainActivity.DeviceID.length()>5) {
            Go_PayType_User();
        }else{
            ShowAlert(getResources().getString(R.string.Purchased_successfully));
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to a billing request, which
        // lets the library finish the purchase and call onProductPurchased; only other results
        // reach super.
        if (!billingProcessor.handleActivityResult(requestCode, resultCode, data))
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPurchaseHistoryRestored() {
        // Only logs; restored purchases are not passed to PR here.
        Log.d("MainActivity", "onPurchaseHistoryRestored: ");
    }

    @Override
    public void onBillingError(int errorCode, @Nullable Throwable error) {
        // Only logs; the error code and throwable are not shown to the user, so a failed purchase
        // leaves the screen unchanged.
        Log.d("MainActivity", "onBillingError: ");
    }
    @Override
    public void onDestroy() {
        // Releasing before super.onDestroy ends the library's connection to the billing service
        // along with the activity.
        if (billingProcessor != null) {
            billingProcessor.release();
        }
        super.onDestroy();
    }

    /**
     * Checks connectivity again through a local that shadows the field, so the upload uses the
     * current state; on success it shows a non-cancelable progress dialog and posts the purchase
     * to mSite_link + "Add_User_PayType.php".
     */
    public void Go_PayType_User() {
        Boolean isINTERNET = new CheckInternetConnection( getApplicationContext()).isConnectingToInternet();
        if(!(isINTERNET)){
            Toast.makeText(this, getResources().getString(R.string.no_internet_connection),Toast.LENGTH_SHORT).show();
        }else{
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(this.getResources().getString(R.string.Wait_data_processed));
            progressDialog.setCancelable(false);
            progressDialog.show();

            RequestQueue Q = Volley.newRequestQueue(this);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, MainActivity.mSite_link + "Add_User_PayType.php",
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            try {
                                // The reply must be a JSON array whose first object holds a
                                // "success" string; when it contains "Add_OK" the success dialog
                                // appears, and any other value just closes the progress dialog
                                // with no message.
                                JSONArray jsonArray = new JSONArray(response);
                                JSONObject jo = jsonArray.getJSONObject(0);
                                String Get_State = jo.getString("success");

                                if ((Get_State.contains("Add_OK"))) {
                                    ShowAlert(getResources().getString(R.string.Purchased_successfully));
                                }

                                if (progressDialog.isShowing()) {progressDialog.dismiss();}
                                // A new queue is made for every call, so stopping it after this
                                // single response ends that queue's worker threads.
                                Q.stop();

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                    }

            }){
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("User_key",MainActivity.Local_User_key);
                    params.put("Key_ID",Add_New_Services.Key_ID);
                    params.put("Title",Add_New_Services.Location_Name);
                    params.put("ProductsType",ProductsType);
                    params.put("Month",""+Month);
                    params.put("Price",Price);
                    params.put("DeviceID",MainActivity.DeviceID);
                    return params;
                }
            };

            // Maximum retries is zero, so Volley sends the POST once and does not repeat it on
            // timeout.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(0, 0, 1));

// Add the request to the RequestQueue.
            Q.add(stringRequest); stringRequest.setShouldCache(false);
        }
    }

    /**
     * Builds a custom dialog from dialog_alert_reg with MainActivity.typeface; closing it sets
     * MainActivity.isFinishOK, dismisses the dialog and finishes this activity. Any exception
     * while building it is swallowed, so no dialog appears and the activity stays open.
     */
    public void ShowAlert(final String msg){
        try {
            final Dialog dialog = new Dialog(Activity_InAppParches_v3.this);
            dialog.setContentView(R.layout.dialog_alert_reg);

            final Button Alert_BTN_Close = dialog.findViewById(R.id.Alert_BTN_Close);
            final TextView Alert_Textmsg = dialog.findViewById(R.id.Alert_Textmsg);

            Alert_Textmsg.setTypeface(MainActivity.typeface);
            Alert_BTN_Close.setTypeface(MainActivity.typeface);

            Alert_Textmsg.setText(msg);

            Alert_BTN_Close.setOnClickListener(v -> {
                MainActivity.isFinishOK=true;
                dialog.dismiss();
                finish();
            });

            dialog.show();
            // Layout is set after show() so the shown window spans the screen width and wraps its
            // content in height.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) { }
    }

    /**
     * Same dialog as ShowAlert, but closing it leaves MainActivity.isFinishOK untouched while
     * still finishing the activity.
     */
    public void ShowAlertInfo(final String msg){
        try {
            final Dialog dialog = new Dialog(Activity_InAppParches_v3.this);
            dialog.setContentView(R.layout.dialog_alert_reg);

            final Button Alert_BTN_Close = dialog.findViewById(R.id.Alert_BTN_Close);
            final TextView Alert_Textmsg = dialog.findViewById(R.id.Alert_Textmsg);

            Alert_Textmsg.setTypeface(MainActivity.typeface);
            Alert_BTN_Close.setTypeface(MainActivity.typeface);

            Alert_Textmsg.setText(msg);

            Alert_BTN_Close.setOnClickListener(v -> {
                dialog.dismiss();
                finish();
            });

            dialog.show();
            // As in ShowAlert, the width is applied once the window exists after show().
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) { }
    }
}
