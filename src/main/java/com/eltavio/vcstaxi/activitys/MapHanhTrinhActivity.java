/*
 * Replays a car's recorded trip from the CarSignal list passed in the intent under "listcar".
 * onCreate draws start and end markers and a blue polyline through every signal, and fits the
 * camera to them once the map loads. The Xem button starts a Timer that posts Timer_Tick to the UI
 * thread at the period picked in the speed spinner. Each tick swaps the car marker for a new one
 * whose icon shows the heading toward the next signal, then advances the shared index i. Dung, a
 * new speed choice, reaching the end, or destroying the activity stops the timer. An optional
 * "pos" extra starts playback at that signal.
 */
package com.eltavio.vcstaxi.activitys;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.model.CarSignal;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MapHanhTrinhActivity extends FragmentActivity {
    private GoogleMap map;
    private Marker currentMarker, marker;
    private Button btnXem, btnDung;
    private Spinner spTocDo;

    /**
     * Must hold at least one signal, since onCreate reads its first and last entries without a
     * size check.
     */
    private ArrayList<CarSignal> listCarSignal;
    private ArrayList<LatLng> arrayPoints = new ArrayList<LatLng>();
    /**
     * i is the playback index shared by onCreate, the Xem button and Timer_Tick; pos is the "pos"
     * extra, or -1 when it is absent.
     */
    private int i,pos;
    /**
     * A cancelled Timer cannot be scheduled again, so Xem makes a new one for each run.
     */
    private Timer myTimer = new Timer();
    private ProgressDialog myProgress;
    /**
     * Tick periods in milliseconds, offered by the speed spinner.
     */
    private ArrayList<Long> listSpeed = new ArrayList<Long>();
    /**
     * Collects every signal point in onCreate and is built in onMapLoaded to frame the whole trip.
     */
    private LatLngBounds.Builder builder = new LatLngBounds.Builder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_hanh_trinh);
        Intent intent = getIntent();
        listCarSignal = (ArrayList<CarSignal>) intent.getSerializableExtra("listcar");
        pos = intent.getIntExtra("pos",-1);
        Toast.makeText(this,"Click "+pos,Toast.LENGTH_SHORT).show();
        btnXem = (Button) findViewById(R.id.btnXem);
        btnDung = (Button) findViewById(R.id.btnDung);
        spTocDo = (Spinner) findViewById(R.id.spTocDo);
        addlistspeed();
        map = ((MapFragment) getFragmentManager().findFragmentById(R.id.mapHanhTrinh)).getMap();
        map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                btnXem.setVisibility(View.VISIBLE);
                // Fits all included points on screen with 200 px of padding.
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
                map.animateCamera(cu);
            }
        });
        map.getUiSettings().setMapToolbarEnabled(false);
        MarkerOptions option = new MarkerOptions();
        option.icon(BitmapDescriptorFactory.fromResource(R.drawable.targetb));
        // The end point gets the targetb icon. The start point gets targeta next, and
        // currentMarker is overwritten by it, so the info window opens on the start marker.
        option.position(new LatLng(listCarSignal.get(listCarSignal.size() - 1).getLat(), listCarSignal.get(listCarSignal.size() - 1).getLng()));
        currentMarker = map.addMarker(option);
        MarkerOptions option1 = new MarkerOptions();
        option1.icon(BitmapDescriptorFactory.fromResource(R.drawable.targeta));
        option1.position(new LatLng(listCarSignal.get(0).getLat(), listCarSignal.get(0).getLng()));
        currentMarker = map.addMarker(option1);
        currentMarker.showInfoWindow();
        PolylineOptions poOptions = new PolylineOptions();
        poOptions.color(Color.BLUE);
        poOptions.width(5);
        // A second marker at the start point, held in marker so the first tick has something to
        // remove.
        marker = map.addMarker(option1);
        for (int i = 0; i < listCarSignal.size(); i++) {
            LatLng ll = new LatLng(listCarSignal.get(i).getLat(), listCarSignal.get(i).getLng());
            arrayPoints.add(ll);
            builder.include(ll);
        }
        poOptions.addAll(arrayPoints);
        map.addPolyline(poOptions);
        // With a position given, the car is drawn there at once and playback resumes from that
        // index. Otherwise playback starts at 0.
        if (pos != -1) {
            i = pos;
            // The heading needs the next signal, so the last one cannot be drawn
            if (i < listCarSignal.size() - 1)
                updateMyCarOnMap(i);
        } else i = 0;
        ArrayAdapter<Long> adapter = new ArrayAdapter<Long>(this,
                android.R.layout.simple_spinner_item, listSpeed);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice); // The drop down
        spTocDo.setAdapter(adapter);
        spTocDo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The period is fixed when the timer is scheduled, so a new speed stops playback
                // and applies on the next Xem press. i is kept, so playback resumes where it
                // stopped.
                myTimer.cancel();
                myTimer.purge();
                btnXem.setVisibility(View.VISIBLE);
                btnDung.setVisibility(View.GONE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnXem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDung.setVisibility(View.VISIBLE);
                btnXem.setVisibility(View.GONE);
                // At or past the last index playback wraps to the first signal; otherwise it
                // continues from the current i.
                if (i >= listCarSignal.size() - 1)
                    i = 0;
                myTimer = new Timer();
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TimerMethod();
                    }
                }, 0, (Long) spTocDo.getSelectedItem());
            }
        });
        btnDung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnDung.setVisibility(View.GONE);
                btnXem.setVisibility(View.VISIBLE);
                // Stops playback but leaves i, so Xem resumes from the same signal.
                myTimer.cancel();
                myTimer.purge();
            }
        });
    }

    /**
     * Reads signals i and i+1, so i must be below size-1. The icon comes from the direction of the
     * step from signal i to signal i+1.
     */
    public void updateMyCarOnMap(int i) {
        double lat = listCarSignal.get(i).getLat();
        double lng = listCarSignal.get(i).getLng();
        BitmapDescriptor bm;
        double tany = listCarSignal.get(i + 1).getLat() - listCarSignal.get(i).getLat();
        double tanx = listCarSignal.get(i + 1).getLng() - listCarSignal.get(i).getLng();
        // A purely north-south step picks up when latitude grows and down otherwise, which
        // includes a step with no movement at all.
        if (tanx == 0) {
            if (tany > 0) bm = BitmapDescriptorFactory.fromAsset("cars/car_up.png");
            else bm = BitmapDescriptorFactory.fromAsset("cars/car_down.png");
        } else {
            if (tanx > 0) {
                // The slope latitude change / longitude change is matched against the thresholds
                // from the top down. For example, a step of +1 lat and +1 lng gives 1.0, above
                // 0.668 but not above 1.497, so the icon is car_right_up.
                double tanxy = (tany / tanx);
                if (tanxy > 5.027) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_up.png");
                } else if (tanxy > 1.497) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_right_up_up.png");
                } else if (tanxy > 0.668) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_right_up.png");
                } else if (tanxy > 0.199) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_right_up_right.png");
                } else if (tanxy > -0.199) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_right.png");
                } else if (tanxy > -0.668) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_right_down_right.png");
                } else if (tanxy > -1.497) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_right_down.png");
                } else if (tanxy > -5.027) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_right_down_down.png");
                } else {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_down.png");
                }
            } else {
                // With a westward step the same slope means the opposite direction, e.g. -1 lat
                // and -1 lng also give 1.0 but choose car_left_down.
                double tanxy = (tany / tanx);
                if (tanxy > 5.027) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_down.png");
                } else if (tanxy > 1.497) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_left_down_down.png");
                } else if (tanxy > 0.668) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_left_down.png");
                } else if (tanxy > 0.199) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_left_down_left.png");
                } else if (tanxy > -0.199) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_left.png");
                } else if (tanxy > -0.668) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_left_up_left.png");
                } else if (tanxy > -1.497) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_left_up.png");
                } else if (tanxy > -5.027) {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_left_up_up.png");
                } else {
                    bm = BitmapDescriptorFactory.fromAsset("cars/car_up.png");
                }
            }
        }

        LatLng carLatLng = new LatLng(lat, lng);
        // Get current Bounds of Map
        LatLngBounds curBound = map.getProjection().getVisibleRegion().latLngBounds;
        // Centered anchor so the car icon sits on the point rather than above it.
        marker = map.addMarker(new MarkerOptions().position(carLatLng).icon(bm).anchor(0.5f, 0.5f));
        marker.showInfoWindow();
        if (!curBound.contains(carLatLng)) {
            map.moveCamera(CameraUpdateFactory.newLatLng(carLatLng));
        }
    }

        private void TimerMethod() {
        // Timer callbacks run off the main thread, and map and view changes must be made on the UI
        // thread.
        this.runOnUiThread(Timer_Tick);
    }

    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            //This method runs in the same thread as the UI.
            if (i >= listCarSignal.size() - 1) {
                marker.remove();
                myTimer.cancel();
                btnDung.setVisibility(View.GONE);
                btnXem.setVisibility(View.VISIBLE);
                // i++ below brings it to 0, so Xem plays again from the first signal.
                i = -1;
            } else {
                // The previous car marker is removed first, so only one car shows while it moves.
                marker.remove();
                updateMyCarOnMap(i);
            }
            i++;
        }
    };

    @Override
    protected void onDestroy() {
        // Stops further ticks from reaching map and views after the activity is gone.
        myTimer.cancel();
        super.onDestroy();
    }

    public void addlistspeed() {
        // Listed shortest first, so the spinner's default choice is the fastest playback, one tick
        // per 100 ms.
        listSpeed.add((long) 100);
        listSpeed.add((long) 200);
        listSpeed.add((long) 300);
        listSpeed.add((long) 400);
        listSpeed.add((long) 500);
        listSpeed.add((long) 600);
        listSpeed.add((long) 800);
        listSpeed.add((long) 1000);
    }
}
