/*
 * Checks whether the GPS location provider is on. If it is off, it shows a dialog that offers to
 * open the system location settings; if it is on, nothing is shown. Closing the dialog marks
 * Add_New_Services.Location_ADD as "NO".
 */
package cyledex.com.salalahtur;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

public class Get_MyLocation {

    private Context context;
    public Get_MyLocation(Context context) {
        this.context = context;
    }

    /**
     * Returns at once without UI when GPS is enabled; only the disabled case shows the dialog.
     */
    public  void GoToMap(){
        //Check GPS ********************************************************************************
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE );

        if ( !manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ) {

            final Dialog dialog_GPS = new Dialog(context);

            dialog_GPS.setContentView(R.layout.dialog_gps);
            // The dialog cannot be dismissed by a back press or an outside tap; only one of its
            // two buttons closes it.
            dialog_GPS.setCancelable(false);

            TextView TV = dialog_GPS.findViewById(R.id.TEXT_GPS);
            Button BTN_OK = dialog_GPS.findViewById(R.id.BTN_GPS_OK);
            Button BTN_Close = dialog_GPS.findViewById(R.id.BTN_GPS_Close);

            TV.setText(context.getResources().getString(R.string.TEXT_get_LocGPS));

            BTN_OK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the system location-settings screen and closes the dialog, without
                    // waiting to see whether GPS gets turned on.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    context.startActivity(intent);

                    dialog_GPS.dismiss();

                }
            });

            BTN_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog_GPS.dismiss();
                    // Only the Close button sets this static flag; the OK path leaves it as it
                    // was.
                    Add_New_Services.Location_ADD="NO";

                }
            });

            dialog_GPS.show();
            // The size is set after show(), making the dialog full width and as tall as its
            // content.
            dialog_GPS.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    //End Check GPS ****************************************************************************
    }
}
