/*
 * Lets the user pick one car from the cached list of cars with a camera and a start and finish
 * day, then asks NetworkManager for that car's images over those whole days and lists them.
 * UIDateTimePicker runs from onCreateView once the views are bound. It fills the spinner from two
 * cached semicolon lists and sets both date fields to today. The load button shows a progress
 * dialog and starts the request. Its listener then binds the returned list, toggles the list
 * against the no-data text, and closes the dialog.
 */
package com.eltavio.vcstaxi.fragment;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.adapter.ListImageAdapter;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarImage;
import com.eltavio.vcstaxi.network.NetworkManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Camera images of one car with a camera. A tapped row opens the image in GalleryActivity.
 */
public class HinhAnhFragment extends Fragment {
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private RecyclerView.Recycler recycler;
    private TextView txtStartDate, txtFinishDate, txtNoData;
    private int mYear, mMonth, mDay, mHour, mMinute;
    private NetworkManager network;
    private Button btnLoadData;
    private Spinner spinCarPlate;
    /**
     * Parallel with arrCarID, index for index. A spinner position picks the id from arrCarID
     * because the spinner adapter is built on this list in the same order.
     */
    private ArrayList<String> arrCarPlate = new ArrayList<>();
    private ArrayList<Integer> arrCarID = new ArrayList<>();
    private String strListCarPlate;
    private Helper helper;
    /**
     * Null until the first load. Each press replaces it with the list listCarImage returns.
     */
    private ArrayList<CarImage> listReport;
    private ProgressDialog progressDialog;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, as Fragment.onCreateView requires.
        View rootView = inflater.inflate(R.layout.frag_baocao_tocdo, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcv2);
        btnLoadData = (Button) rootView.findViewById(R.id.btnLoadData2);
        txtNoData = (TextView) rootView.findViewById(R.id.txt_nodata);
        txtStartDate = (TextView) rootView.findViewById(R.id.txtStartDate2);
        txtFinishDate = (TextView) rootView.findViewById(R.id.txtFinishDate2);
        spinCarPlate = (Spinner) rootView.findViewById(R.id.spinCarPlate2);
        // The list's size does not depend on its rows, so new adapters need not relayout the
        // parent.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Runs after the findViewById calls, since it writes to the date fields and the spinner.
        UIDateTimePicker();
        network = new NetworkManager(getActivity());
        btnLoadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on every press. The callbacks close whichever one the field
                // holds when they run.
                showProgressbar();
                // Unlike the signal screen, this sends the integer car id from arrCarID at the
                // spinner position. T00:00:00 and T23:59:59 make both end days count whole.
                listReport = network.listCarImage(arrCarID.get(spinCarPlate.getSelectedItemPosition()),
                        txtStartDate.getText().toString() + "T00:00:00",
                        txtFinishDate.getText().toString() + "T23:59:59", new NetworkManager.INetworkListener() {
                            @Override
                            public void onSuccess() {
                                // The user may have left the screen while the report was loading.
                                if (getActivity() == null)
                                    return;
                                // This reads listReport, the list returned by the listCarImage
                                // call above.
                                adapter = new ListImageAdapter(getActivity().getApplicationContext(), listReport);
                                recyclerView.setAdapter(adapter);
                                // Empty results show the no-data text and hide the list, and
                                // non-empty ones do the reverse, undoing an earlier empty load.
                                if (listReport.size() == 0) {
                                    txtNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    recyclerView.setVisibility(View.VISIBLE);
                                    txtNoData.setVisibility(View.GONE);
                                }
                                // Cancelable dialog, so it may already be closed.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onFailure() {
                                // Failure leaves the previous rows and visibility untouched.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        });
            }
        });
        return rootView;
    }

    /**
     * Fills the spinner from the camera-car caches and gives both date fields today's date and a
     * picker. The views must already be bound.
     */
    public void UIDateTimePicker() {
        // Get Car plate list from cache memory
        helper = new Helper(getActivity());
        String[] curParts = helper.readCache("listcarplatehavecam.cache").split(";");
        String[] curPartsID = helper.readCache("listcaridhavecam.cache").split(";");
        // The final split piece is skipped. Cached text A;B;C adds A and B only, with ids from the
        // same positions. Every id piece read must parse as an int.
        for (int i = 0; i < curParts.length - 1; i++) {
            arrCarPlate.add(curParts[i]);
            arrCarID.add(Integer.parseInt(curPartsID[i]));
        }
        ArrayAdapter<String> adapterStr = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_spinner_item, arrCarPlate);
        // Radio-style rows in the open drop-down, and the plain item when closed.
        adapterStr.setDropDownViewResource(android.R.layout.simple_list_item_single_choice); // The drop down
        spinCarPlate.setAdapter(adapterStr);
        // Get date and time
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        // Seeds for every picker opened later. The month stays zero-based, as DatePickerDialog
        // expects.
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mHour = cal.get(Calendar.HOUR);
        mMinute = cal.get(Calendar.MINUTE);
        // Splitting on the dash between date and time keeps part 0, the zero-padded year/month/day
        // text, as the default for both fields.
        String[] curDateTime = dateFormat.format(cal.getTime()).split("-");
        txtStartDate.setText(curDateTime[0]);
        txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on today from the m fields, whatever date the field currently shows.
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear counts from 0, so a picked value of 2 is written as 3. There
                        // is no zero padding, so 3 appears where the initial text had 03.
                        txtStartDate.setText(year + "/"
                                + (monthOfYear + 1)
                                + "/" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
        txtFinishDate.setText(curDateTime[0]);
        txtFinishDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Same form as the start field. On load this day gets T23:59:59.
                        txtFinishDate.setText(year + "/"
                                + (monthOfYear + 1)
                                + "/" + dayOfMonth);
                    }
                }, mYear, mMonth, mDay);
                dpd.show();
            }
        });
    }

    public void showProgressbar() {
        // A new dialog replaces the field on each call. Title and message come from string
        // resources.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getString(R.string.load_data));
        progressDialog.setMessage(getString(R.string.pls_wait));
        // Back may close the dialog mid-request. The success callback still fills the list
        // afterwards.
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
}
