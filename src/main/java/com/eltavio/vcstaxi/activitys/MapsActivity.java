/*
 * Tracks a single car on a Google map, redrawing it every five seconds. onCreate reads the CarInfo
 * extra, prepares the map and starts a Timer whose background task hands Timer_Tick to the UI
 * thread. Each tick asks NetworkManager for the car's detail by id and, on success, stores the
 * first result in car, swaps the marker and moves the camera. car, currentMarker and count are
 * shared between ticks, and createDialog reads car, so the details dialog can only be built after
 * one successful refresh. onDestroy cancels the timer.
 */
package com.eltavio.vcstaxi.activitys;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarDetail;
import com.eltavio.vcstaxi.model.CarInfo;
import com.eltavio.vcstaxi.network.NetworkManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class MapsActivity extends ActionBarActivity {

	private GoogleMap mMap;

	private NetworkManager network;
	private ArrayList<CarDetail> listCarDetail;
	private CarInfo carInfo;
	/**
	 * Latest detail from a refresh. It is null until the first success, so anything calling
	 * createDialog must wait for one.
	 */
	private CarDetail car;
	
	/**
	 * Marker drawn by the previous refresh. It is removed before the next one is added, so the map
	 * holds one car marker.
	 */
	private Marker currentMarker;

	private Timer myTimer = new Timer();
	
	/**
	 * Number of successful refreshes. A value of 0 tells onSuccess that no marker exists yet, so
	 * it must not remove one and should centre the camera once.
	 */
	private int count = 0;
	
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_maps);
		
//		Get the CarInfo
		carInfo = (CarInfo)getIntent().getSerializableExtra("carinfo");

//		Get Map Fragment
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
		
		network = new NetworkManager(this);

		mMap = mapFragment.getMap();
		
		//Hide the map toolbar and show the zoom controls.
		mMap.getUiSettings().setMapToolbarEnabled(false);
		mMap.getUiSettings().setZoomControlsEnabled(true);
		
		myTimer = new Timer();
		// Delay 0 and period 5000 ms: the first refresh runs at once, then one every five seconds
		// on the Timer's own thread, which is why the task only forwards to TimerMethod.
		myTimer.schedule(new TimerTask() 
		{
			@Override
			public void run() 
			{
				TimerMethod();
			}
		}, 0, 5000); // 5s
	}
	
	/**
	 * Builds a full-screen dialog from two sources: carInfo, the list entry passed in, for number
	 * and plate, and car, the last refresh, for everything else. It throws if no refresh has
	 * succeeded yet, since car is then null.
	 */
	public Dialog createDialog() {
		
		Helper helper = new Helper(this);
		
		Dialog v = new Dialog(this, android.R.style.Theme_Holo_Light_NoActionBar_Fullscreen);
	    v.setContentView(R.layout.dialog_info_taxi);
	    v.setTitle(car.getGroupName());
	    
	    TextView textTaxiNumber = (TextView)v.findViewById(R.id.textTaxiNumber);
	    TextView textTaxiPlate = (TextView)v.findViewById(R.id.textTaxiPlate);
	    TextView textTaxiPhone = (TextView)v.findViewById(R.id.textTaxiPhone);
	    TextView textTaxiGPLX = (TextView)v.findViewById(R.id.textTaxiGPLX);
	    TextView textTaxiTime = (TextView)v.findViewById(R.id.textTaxiTime);
	    TextView textTaxiAddress = (TextView)v.findViewById(R.id.textTaxiAddress);
	    TextView textTaxiSpeedGPS = (TextView)v.findViewById(R.id.textTaxiSpeedGPS);
	    TextView textTaxiSpeed = (TextView)v.findViewById(R.id.textTaxiSpeed);
	    TextView textSTTKhach = (TextView)v.findViewById(R.id.textSTTKhach);
	    TextView textSTTMatThan = (TextView)v.findViewById(R.id.textSTTMatThan);
	    TextView textTaxiChecker = (TextView)v.findViewById(R.id.textTaxiChecker);
	    TextView textCostWaitTime = (TextView)v.findViewById(R.id.textCostWaitTime);
	    TextView textLanXoaDuLieu =(TextView) v.findViewById(R.id.textLanXoaDuLieu);
	    TextView textTimeLenXe =(TextView) v.findViewById(R.id.textTimeLenXe);
	    TextView textCostCuocHienTai =(TextView) v.findViewById(R.id.textCostCuocHienTai);
	    TextView textTaxiKM1 =(TextView) v.findViewById(R.id.textTaxiKM1);
	    TextView textWaitTime =(TextView) v.findViewById(R.id.textWaitTime);
	    TextView textThoiDiemXuongXe =(TextView) v.findViewById(R.id.textThoiDiemXuongXe);
	    TextView textSoCuoc =(TextView) v.findViewById(R.id.textSoCuoc);
	    TextView textKMKoKhach2 =(TextView) v.findViewById(R.id.textKMKoKhach2);
	    TextView textKMCoKhach2 =(TextView) v.findViewById(R.id.textKMCoKhach2);
	    TextView textSumMoney =(TextView) v.findViewById(R.id.textSumMoney);
	

	    textTaxiNumber.setText(carInfo.getCarNumber().toString());
	    textTaxiPlate.setText(carInfo.getCarPlate());
	    textTaxiPhone.setText(car.getPhone());
	    textTaxiGPLX.setText(car.getDriverLicenseNo());
	    // Timestamps are split at "T" and shown time first, so a value shaped
	    // "yyyy-MM-ddTHH:mm:ss" displays as "HH:mm:ss yyyy-MM-dd". A value without "T" makes
	    // parts1[1] throw.
	    String[] parts1 = car.getCarLicenseNoDate().split("T");
	    textTaxiTime.setText(parts1[1]+" "+parts1[0]);
	    textTaxiAddress.setText(car.getAddress());
	    textTaxiSpeedGPS.setText(String.valueOf(car.getSpeed())+"km/h");
	    textTaxiSpeed.setText(String.valueOf(car.getMechanicSpeed())+"km/h");
	    // Each boolean flag is shown as the localized yes or no string.
	    if(car.isCoKhach())
	    	textSTTKhach.setText(R.string.yes);
	    else
	    	textSTTKhach.setText(R.string.no);
	    if(car.isMatThan())
	    	textSTTMatThan.setText(R.string.yes);
	    else
	    	textSTTMatThan.setText(R.string.no);
	    if(car.isChecker())
	    	textTaxiChecker.setText(R.string.yes);
	    else
	    	textTaxiChecker.setText(R.string.no);
	    if(car.isTinhTienCho())
	    	textCostWaitTime.setText(R.string.yes);
	    else
	    	textCostWaitTime.setText(R.string.no);
	    textLanXoaDuLieu.setText(String.valueOf(car.getLanXoaDuLieu()));
	    String[] parts2 = car.getThoiDiemLenXe().split("T");
	    textTimeLenXe.setText(parts2[1]+" "+parts2[0]);
	    textCostCuocHienTai.setText(String.valueOf(car.getTienCuoc())+" VNĐ");
	    // Shows the empty-run km and the with-passenger km joined by a slash.
	    textTaxiKM1.setText(car.getKmRong()+"/"+car.getKmKhachDi());
	    // The wait time is scaled by 1000 before formatting; for example, 90 is passed to
	    // returnEasyViewTime as 90000.
	    textWaitTime.setText(helper.returnEasyViewTime(car.getThoiGianCho()*1000));
	    String[] parts3 = car.getThoiDiemXuongXe().split("T");
	    textThoiDiemXuongXe.setText(parts3[1]+" "+parts3[0]);
	    textSoCuoc.setText(String.valueOf(car.getSoCuoc()));
	    textKMKoKhach2.setText(String.valueOf(car.getKmRongTrongNgay())+"km");
	    textKMCoKhach2.setText(String.valueOf(car.getKmTrongNgay())+"km");
	    textSumMoney.setText(String.valueOf(car.getTienTrongNgay())+" VNĐ");
	    
	    return v;
	}
	
	/**
	 * Runs on the Timer thread. Map and view calls must happen on the UI thread, so the work is
	 * posted there with runOnUiThread.
	 */
	private void TimerMethod()
	{
	    //This method is called directly by the timer
	    //and runs in the same thread as the timer.
		runOnUiThread(Timer_Tick);
	}
	
	private Runnable Timer_Tick = new Runnable() {
		public void run() {
			// listCarDetail is set from getCarDetail's return value while onSuccess reads that
			// field, so the callback depends on the assignment having happened before it runs.
			listCarDetail = network.getCarDetail(getString(R.string.car_detail_by_id), carInfo.getCarID(), new NetworkManager.INetworkListener() {

				public void onSuccess() {
					// Only the first detail is used; an empty list makes get(0) throw.
					car = listCarDetail.get(0);

					MarkerOptions option = new MarkerOptions();
					
					option.title(carInfo.getCarPlate()).icon(BitmapDescriptorFactory.fromAsset(getCarIcon(car)));

					option.position(new LatLng(car.getLat(), car.getLng()));
					// Anchoring at the icon's centre keeps the direction arrow on the car's point
					// instead of above it.
					option.anchor(0.5f, 0.5f);
					
					// Keeps the user's current zoom across refreshes; only a camera zoom of
					// exactly 2 falls through to the default 15. For example, zoom 17 stays 17,
					// and zoom 2 becomes 15.
					float mZoom = 15;
					
					if(Float.compare(mMap.getCameraPosition().zoom, 2) > 0)
					{
						mZoom = mMap.getCameraPosition().zoom;
					}
					else if(Float.compare(mMap.getCameraPosition().zoom, 2) < 0)
					{
						mZoom = mMap.getCameraPosition().zoom;
					}
					
					// On every refresh after the first, the old marker is dropped and the camera
					// follows the car at the kept zoom.
					if(count > 0)
					{
						currentMarker.remove();
						mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(car.getLat(), car.getLng()), mZoom));
					}
					
					currentMarker = mMap.addMarker(option);
					currentMarker.showInfoWindow();
				
					// The first refresh has no old marker, so it only centres the camera on the
					// car.
					if(count == 0)
					{
						mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(car.getLat(), car.getLng()), mZoom));
					}
					
					count++;
					
					// Registered again on each refresh, replacing the previous listener. Returning
					// false lets the map also run its default marker handling.
					mMap.setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {

			            public boolean onMarkerClick(Marker marker) {
			            	Dialog v = createDialog();
						    v.show();
			                return false;
			            }
			        });
				}
			});

		}
	};
	
	/**
	 * Builds the asset path of the car icon from the car's state and heading.
	 */
	public String getCarIcon(CarDetail car)
	{
		// The path is "taxi/" + status + direction + ".png"; for example, status stop with D_Lat 1
		// and D_Lng 1 gives "taxi/stop-right-up.png".
		String typeCar = "taxi/";
		String status = "running-";
		String diretion = "left";
		
		Helper helper = new Helper(this);
		// Checks run in this order and the first match wins. No signal and no GPS share the same
		// prefix, and "running-" stays when none match.
		if(helper.isNoSignal(car))
		{
			status = "nosign-";
		}
		else if(helper.isNoGPS(car))
		{
			status = "nosign-";
		}
		else if(helper.isStop(car))
		{
			status = "stop-";
		}
		else if(helper.isParking(car))
		{
			status = "parking-";
		}
		
		// D_Lat and D_Lng are read as a heading vector, y as the vertical and x as the horizontal
		// component.
		Double y = car.getD_Lat();
		Double x = car.getD_Lng();
		// Computed before the x == 0 test. Double division by zero gives infinity or NaN instead
		// of throwing, and that value is not used in the zero branch.
		Double tanxy = y/x;
		
		// With no horizontal part, a positive y points up. Zero or negative y points down, so a
		// car with no movement gets "down".
		if(x == 0)
		{
			if(y > 0)
				diretion = "up";
			else
				diretion = "down";
		}
		else if(x > 0)
		{
			// For x > 0 the ratio y/x picks one of nine headings, from up through right to down.
			// For example, x 1, y 1 gives 1.0, which passes 0.668 and yields "right-up"; x 1, y -1
			// gives -1.0 and yields "right-down".
			if(tanxy > 5.027)
				diretion = "up";
			else if(tanxy > 1.497)
				diretion = "right-up-up";
			else if(tanxy > 0.668)
				diretion = "right-up";
			else if(tanxy > 0.199)
				diretion = "right-up-right";
			else if(tanxy > -0.199)
				diretion = "right";
			else if(tanxy > -0.668)
				diretion = "right-down-right";
			else if(tanxy > -1.497)
				diretion = "right-down";
			else if(tanxy > -5.027)
				diretion = "right-down-down";
			else
				diretion = "down";
		}
		else 
		{
			// For x < 0 the same thresholds apply, but the ratio's sign is opposite to y's, so a
			// positive ratio means down-left. For example, x -1, y -1 gives 1.0 and "left-down"; x
			// -1, y 1 gives -1.0 and "left-up".
			if(tanxy > 5.027)
				diretion = "down";
			else if(tanxy > 1.497)
				diretion = "left-down-down";
			else if(tanxy > 0.668)
				diretion = "left-down";
			else if(tanxy > 0.199)
				diretion = "left-down-left";
			else if(tanxy > -0.199)
				diretion = "left";
			else if(tanxy > -0.668)
				diretion = "left-up-left";
			else if(tanxy > -1.497)
				diretion = "left-up";
			else if(tanxy > -5.027)
				diretion = "left-up-up";
			else
				diretion = "up";
		}
		return typeCar+status+diretion+".png";
	}
	
	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks; without it the Timer thread keeps posting refreshes for an activity
        // that is gone.
        myTimer.cancel();
    }
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.map, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Opens the same details dialog that a marker tap shows, once a refresh has brought the car.
		if (item.getItemId() == R.id.action_info && car != null) {

			Dialog v = createDialog();
			
			v.show();
			
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
