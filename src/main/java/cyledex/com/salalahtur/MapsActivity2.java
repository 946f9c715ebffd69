/*
 * Lets the user pick a map point for Add_New_Services, starting from the device's last known
 * location. onResume checks location permission and either asks for it or calls GoToMap2. GoToMap2
 * reads the last location and, once the map is ready, stores that point in Add_New_Services.LocGPS
 * with Location_ADD set to "OK". The map also marks MainActivity.MyLatitude and MyLongitude. A tap
 * replaces the markers and opens a dialog whose OK button stores the tapped point and closes the
 * screen. Results reach the form only through those static fields of Add_New_Services.
 */
package cyledex.com.salalahtur;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnSuccessListener;

public class MapsActivity2 extends AppCompatActivity {

    private GoogleMap mMap;
    FusedLocationProviderClient client;
    /**
     * Found once in onCreate and reused by GoToMap2. Because GoToMap2 runs on every resume once
     * permission is held, each return to this screen reads the location again and adds fresh
     * markers.
     */
    SupportMapFragment mapFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        client = LocationServices.getFusedLocationProviderClient(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked in onResume, so it runs again each time the screen comes back to the front,
        // including after the permission dialog closes, unless a denial is closing the screen.
        if (!isFinishing()) permission_Check_MAP();
    }

    public void permission_Check_MAP() {

        // A request is made only when both fine and coarse permissions are missing and the device
        // runs Android 6.0 or later. Holding either permission, or running an older device where
        // permissions come at install, goes straight to GoToMap2, which checks again.
        if (ActivityCompat.checkSelfPermission(MapsActivity2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(MapsActivity2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
            // Request code 100 is the value onRequestPermissionsResult matches on.
            requestPermissions(permission, 100);
        } else {
            GoToMap2();
        }


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);


        // Only grantResults[0], fine location, decides. A denial, or an interrupted request with
        // no results, closes the map and goes back to the form without a location.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            GoToMap2();

        } else {
            finish();
        }
    }


    private void GoToMap2() {

        // getLastLocation needs one of the two permissions, so without either this method returns
        // and does nothing.
        if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) != PackageManager.PERMISSION_GRANTED
                && (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) != PackageManager.PERMISSION_GRANTED) {

            return;
        }

        client.getLastLocation().addOnSuccessListener(new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {

                // The last known location can be null, for example when no fix is cached; then the
                // map is never loaded and Add_New_Services is left untouched.
                if (location != null) {

                    mapFragment.getMapAsync(new OnMapReadyCallback() {
                        @Override
                        public void onMapReady(@NonNull GoogleMap googleMap) {

                            mMap = googleMap;
                            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            MarkerOptions options = new MarkerOptions().position(latLng).title("موقعك الحالي...!");
                            mMap.addMarker(options).showInfoWindow();
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));

                            // Stored as "latitude,longitude" in Double's string form; for example,
                            // 12.5 and 45.25 give "12.5,45.25". This is set as soon as the map
                            // loads, so leaving without a tap still keeps the current location.
                            Add_New_Services.LocGPS = latLng.latitude + "," + latLng.longitude;
                            Add_New_Services.Location_ADD = "OK";


                            if (MainActivity.MyLatitude.equals(0.0) && MainActivity.MyLongitude.equals(0.0)) {
                            }
                            // A second marker is placed at MainActivity's stored coordinates and
                            // titled with Add_New_Services.Location_Name. Its camera move at zoom
                            // 16 starts straight after the move at zoom 15, so the view ends on
                            // this marker.
                            LatLng sydney = new LatLng(MainActivity.MyLatitude, MainActivity.MyLongitude);
                            mMap.addMarker(new MarkerOptions().position(sydney).title(Add_New_Services.Location_Name).icon(BitmapDescriptorFactory.fromResource(R.drawable.arrow_location))).showInfoWindow();
                            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(sydney, 16.0f));

                            googleMap.getUiSettings().setZoomControlsEnabled(true);
                            googleMap.setBuildingsEnabled(true);
                            googleMap.setTrafficEnabled(true);

                            googleMap.getUiSettings().setAllGesturesEnabled(true);
                            googleMap.getUiSettings().setCompassEnabled(true);
                            googleMap.getUiSettings().setIndoorLevelPickerEnabled(true);
                            googleMap.getUiSettings().setMapToolbarEnabled(true);
                            googleMap.getUiSettings().setMyLocationButtonEnabled(true);
                            googleMap.getUiSettings().setRotateGesturesEnabled(true);
                            googleMap.getUiSettings().setScrollGesturesEnabled(true);
                            googleMap.getUiSettings().setIndoorLevelPickerEnabled(true);

                            mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                                @Override
                                public void onMapClick(LatLng latLng) {

                                    // clear removes both markers placed at load as well as any
                                    // earlier tap marker, so only the newly tapped point is shown.
                                    mMap.clear(); //to remove all prev markers
                                    LatLng sydney = new LatLng(latLng.latitude, latLng.longitude);
                                    mMap.addMarker(new MarkerOptions().position(sydney).title(Add_New_Services.Location_Name).icon(BitmapDescriptorFactory.fromResource(R.drawable.arrow_location))).showInfoWindow();

                                    //********************************************
                                    // Dialog Button OK
                                    //*****************
                                    final Dialog dialog = new Dialog(MapsActivity2.this);
                                    dialog.setContentView(R.layout.dialog_map_pick_location);
                                    Button btn_OK = dialog.findViewById(R.id.btn_OK);
                                    Button btn_Change_Location = dialog.findViewById(R.id.btn_Change_Location);

                                    // Each tap builds a new dialog. OK overwrites LocGPS with the
                                    // tapped point in the same format as above and closes the map.
                                    // Change Location only closes the dialog and leaves the
                                    // marker, so another tap can choose again.
                                    btn_OK.setOnClickListener(v -> {

                                        Add_New_Services.LocGPS = latLng.latitude + "," + latLng.longitude;
                                        Add_New_Services.Location_ADD = "OK";
                                        finish();
                                    });

                                    btn_Change_Location.setOnClickListener(v -> {

                                        dialog.dismiss();
                                    });//b_View1

                                    dialog.show();
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


                                }//OnMapClickListener
                            });//OnMapClickListener

                            // setMyLocationEnabled throws SecurityException without location
                            // permission, so permission is checked again here. When neither
                            // permission is held, only the my-location layer is skipped; the
                            // markers, tap handler and settings above are already in place.
                            if (ActivityCompat.checkSelfPermission(MapsActivity2.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(MapsActivity2.this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                {        return;
                                }

                            }
                            googleMap.setMyLocationEnabled(true);//end loc


                        }//b
                    });//b


                }//if
            }
        });


    }//End


    private void GoToMap22() {

        Get_MyLocation getMyLocation = new Get_MyLocation(MapsActivity2.this);
        getMyLocation.GoToMap();

    }

}//#########################################################
