/*
 * Loads a Report8 report for chosen cars over a date range and shows it as a vertical RecyclerView
 * list, or a no-data message when it is empty. onCreateView binds the views and then calls
 * UIDateTimePicker, which fills the car lists from two cached ;-separated strings and sets both
 * date fields to today. The car dialog, the two date pickers and the load button share state: the
 * date texts, selections and rqCarID are written by the dialogs and read when the button is
 * pressed. Each load opens a progress dialog that the network callbacks close.
 */
package com.eltavio.vcstaxi.Report;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.adapter.ListREport8Adapter;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.Report8;
import com.eltavio.vcstaxi.network.NetworkManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BaoCaoDoanhThu extends Fragment {

    private NetworkManager network;
    private ProgressDialog progressDialog;

    private TextView txtStartDate, txtFinishDate,txtCarPlate, txtNoData;
    private Button btnLoadData;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private ArrayList<Report8> listReport;

    /**
     * mYear, mMonth and mDay hold today's date and seed both date pickers; a pick does not change
     * them, so a reopened picker starts at today again.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * Parallel lists: index i of arrCarPlate and arrCarID describe the same car, and the dialog
     * and applySelectedCars rely on that alignment.
     */
    private ArrayList<String> arrCarPlate = new ArrayList<>();
    private ArrayList<String> arrCarID = new ArrayList<>();
    private Helper helper;

    private CharSequence[] charCarID, charCarPlate;
    /**
     * Indexed like charCarPlate; the car dialog writes its ticks into this array, so choices stay
     * ticked between openings.
     */
    private boolean[] selections;

    private String strListCarPlate;
    /**
     * The ;-terminated list of car IDs sent with each request, e.g. IDs 12 and 40 give "12;40;".
     */
    private String rqCarID = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_baocao_quatocdo, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rcv3);
        btnLoadData = (Button) rootView.findViewById(R.id.btnLoadData3);
        txtNoData = (TextView) rootView.findViewById(R.id.txt_nodata);
        txtStartDate = (TextView) rootView.findViewById(R.id.txtStartDate3);
        txtFinishDate = (TextView) rootView.findViewById(R.id.txtFinishDate3);
        txtCarPlate = (TextView) rootView.findViewById(R.id.txtCarPlate3);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        UIDateTimePicker();
        network = new NetworkManager(getActivity());
        btnLoadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressbar();
                // The date texts become a whole-day window by appending T00:00:00 and T23:59:59.
                // The returned list is kept in listReport and read in onSuccess, so it must hold
                // the rows by the time that callback runs.
                listReport = network.getlistReport8(txtStartDate.getText().toString() + "T00:00:00", txtFinishDate.getText().toString() + "T23:59:59",
                rqCarID,"0", new NetworkManager.INetworkListener() {
                    @Override
                    public void onSuccess() {
                        // The user may have left the screen while the report was loading.
                        if (getActivity() == null)
                            return;
                        // A new adapter is built on every successful load, which replaces any
                        // earlier results.
                        adapter = new ListREport8Adapter(getActivity().getApplicationContext(), listReport);
                        recyclerView.setAdapter(adapter);
                        if (listReport.size() == 0) {
                            txtNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            txtNoData.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        // progressDialog was created by showProgressbar just before the request;
                        // the user may already have cancelled it, hence the isShowing check.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure() {
                        // On failure the previous list and its visibility are left as they were.
                        if (progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });

            }
        });

        return rootView;
    }

    /**
     * Must run after the views are bound, because it sets their text and listeners.
     */
    public void UIDateTimePicker(){

        helper = new Helper(getActivity());
        String strListPlate = helper.readCache("listcarplate.cache");
        String strListCarId = helper.readCache("listcarid.cache");

        String[] arr = strListPlate.split(";");
        String[] arrcid = strListCarId.split(";");

        // Takes entries 0 to length-2 of the split plate list and pairs each one with the ID at
        // the same index; for example "A;B;C" adds A and B. The ID cache must have at least as
        // many entries as are taken.
        for (int i=0;i<arr.length-1;i++){
            arrCarPlate.add(arr[i]);
            arrCarID.add(arrcid[i]);
        }

        charCarID = arrCarID.toArray(new CharSequence[arrCarID.size()]);
        charCarPlate = arrCarPlate.toArray(new CharSequence[arrCarPlate.size()]);
        // The request defaults to the first car, so at least one car must come out of the cache or
        // the [0] lookup throws. The dialog's ticks all start clear even so.
        txtCarPlate.setText(charCarPlate[0]);
        rqCarID = charCarID[0] + ";";
        selections =  new boolean[charCarPlate.length];

        txtCarPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Chọn Xe")
                        .setMultiChoiceItems(charCarPlate, selections, new DialogSelectionClickHandler())
                        .setPositiveButton("OK", new DialogButtonClickHandler());
                builder.show();

            }
        });

        // Splitting the formatted time on '-' keeps the zero-padded yyyy/MM/dd part, and both
        // fields start on today.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);
        mHour = cal.get(Calendar.HOUR);
        mMinute = cal.get(Calendar.MINUTE);
        String strFrom[] = dateFormat.format(cal.getTime()).split("-");
        txtStartDate.setText(strFrom[0]);
        txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is 0-based, so month index 2 with day 5 is written as
                        // year/3/5, without the padding of the initial text.
                        txtStartDate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                    }}, mYear, mMonth, mDay);
                dpd.show();
            }
        });

        txtFinishDate.setText(strFrom[0]);
        txtFinishDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DatePickerDialog dpd = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        txtFinishDate.setText(year + "/" + (monthOfYear + 1) + "/" + dayOfMonth);
                    }}, mYear, mMonth, mDay);
                dpd.show();
            }
        });
    }

    /**
     * Creates a fresh dialog for each load and stores it where that load's callbacks find it.
     * Cancelling it only hides it; the request goes on.
     */
    public void showProgressbar() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getString(R.string.load_data));
        progressDialog.setMessage(getString(R.string.pls_wait));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Rebuilds the plate text and rqCarID from scratch out of the ticked entries. Ticks on indices
     * 0 and 2 give "P0;P2;" and "I0;I2;", and with nothing ticked both become empty.
     */
    protected void applySelectedCars() {
        String selectedPlates = "";
        rqCarID = "";
        for (int i =0; i<charCarPlate.length; i++) {
            if (selections[i]) {
                selectedPlates += charCarPlate[i] + ";";
                rqCarID += charCarID[i] + ";";
            }
        }
        txtCarPlate.setText(selectedPlates);
    }

    /**
     * Has no body because the dialog itself records each tick into selections.
     */
    public class DialogSelectionClickHandler implements DialogInterface.OnMultiChoiceClickListener {
        public void onClick(DialogInterface dialog, int clicked, boolean selected){
        }
    }
    /**
     * Only the OK button applies the choice. Closing the dialog another way leaves rqCarID and the
     * text unchanged, although the ticks already stored in selections remain.
     */
    public class DialogButtonClickHandler implements DialogInterface.OnClickListener {
        public void onClick(DialogInterface dialog, int clicked) {
            switch (clicked) {
                case DialogInterface.BUTTON_POSITIVE:
                    applySelectedCars();
                    break;
            }
        }
    }
}
