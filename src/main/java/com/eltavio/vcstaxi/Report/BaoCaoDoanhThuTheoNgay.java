/*
 * Loads a Report9 report for chosen cars over a date range into a vertical RecyclerView list, with
 * a no-data message when the result is empty. onCreateView binds views from the
 * frag_baocao_quatocdo layout and calls UIDateTimePicker, which builds the car choices from two
 * cached ;-separated strings and puts today's date in both date fields. The car dialog and the
 * date pickers write the shared fields (the date texts, selections and rqCarID), and the load
 * button reads them when pressed. A progress dialog covers each load until a network callback
 * closes it.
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
import com.eltavio.vcstaxi.adapter.ListReport9Adapter;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.Report9;
import com.eltavio.vcstaxi.network.NetworkManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class BaoCaoDoanhThuTheoNgay extends Fragment {

    private NetworkManager network;
    private ProgressDialog progressDialog;

    private TextView txtStartDate, txtFinishDate,txtCarPlate, txtNoData;
    private Button btnLoadData;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private ArrayList<Report9> listReport;

    /**
     * Today's year, month and day seed both date pickers; they are set once, so each picker
     * reopens on today whatever was chosen before.
     */
    private int mYear, mMonth, mDay, mHour, mMinute;
    /**
     * arrCarPlate and arrCarID are kept index-aligned: entry i of each refers to the same car.
     */
    private ArrayList<String> arrCarPlate = new ArrayList<>();
    private ArrayList<String> arrCarID = new ArrayList<>();
    private Helper helper;

    private CharSequence[] charCarID, charCarPlate;
    /**
     * One flag per entry of charCarPlate; the car dialog writes ticks straight into this array, so
     * it holds the choices between openings.
     */
    private boolean[] selections;

    private String strListCarPlate;
    /**
     * Car IDs sent with the request, each followed by ';', e.g. "7;" for the default single car.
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
                // Appending T00:00:00 and T23:59:59 turns the two picked days into an inclusive
                // window. Unlike the Report8 call, no extra argument follows the car IDs.
                // onSuccess reads the list this call returns, so that list must be filled before
                // the callback fires.
                listReport = network.getlistReport9(txtStartDate.getText().toString() + "T00:00:00", txtFinishDate.getText().toString() + "T23:59:59",
                        rqCarID, new NetworkManager.INetworkListener() {
                            @Override
                            public void onSuccess() {
                                // The user may have left the screen while the report was loading.
                                if (getActivity() == null)
                                    return;
                                // A fresh adapter on each success replaces the rows of any earlier
                                // load.
                                adapter = new ListReport9Adapter(getActivity().getApplicationContext(), listReport);
                                recyclerView.setAdapter(adapter);
                                // An empty result hides the list and shows the message instead;
                                // otherwise the reverse.
                                if (listReport.size() == 0) {
                                    txtNoData.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    txtNoData.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                }
                                // The dialog comes from showProgressbar just before the request
                                // and may already be cancelled by the user, so it is dismissed
                                // only if still showing.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }

                            @Override
                            public void onFailure() {
                                // A failed load closes the dialog but leaves the previous rows and
                                // visibility in place.
                                if (progressDialog.isShowing())
                                    progressDialog.dismiss();
                            }
                        });

            }
        });



        return rootView;
    }

    /**
     * Has to be called after the views are bound, since it sets their text and listeners.
     */
    public void UIDateTimePicker(){

        helper = new Helper(getActivity());
        String strListPlate = helper.readCache("listcarplate.cache");
        String strListCarId = helper.readCache("listcarid.cache");

        String[] arr = strListPlate.split(";");
        String[] arrcid = strListCarId.split(";");

        // Stops one short of the split length, so "A;B;C" yields plates A and B, each paired with
        // the ID at the same index. The ID cache needs at least that many entries.
        for (int i=0;i<arr.length-1;i++){
            arrCarPlate.add(arr[i]);
            arrCarID.add(arrcid[i]);
        }

        charCarID = arrCarID.toArray(new CharSequence[arrCarID.size()]);
        charCarPlate = arrCarPlate.toArray(new CharSequence[arrCarPlate.size()]);
        // The first car is requested by default, so the cache must yield at least one car or this
        // [0] access throws. The dialog still starts with no tick set.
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

        // The formatted time is split at '-' to keep only the zero-padded yyyy/MM/dd date.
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
                        // The picker reports months from 0, so month index 11 with day 9 becomes
                        // year/12/9, unpadded unlike the initial text.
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
     * Makes a new dialog for each load and keeps it in progressDialog for that load's callbacks.
     * Because it is cancelable, the user can hide it while the request continues.
     */
    public void showProgressbar() {
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getString(R.string.load_data));
        progressDialog.setMessage(getString(R.string.pls_wait));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }

    /**
     * Clears rqCarID and rebuilds it with the plate text from every ticked index, in list order.
     * Ticks on 1 and 3 give "P1;P3;" and "I1;I3;", and no ticks leave both empty.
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
     * Nothing to do here, because the dialog itself stores each tick in selections.
     */
    public class DialogSelectionClickHandler implements DialogInterface.OnMultiChoiceClickListener {
        public void onClick(DialogInterface dialog, int clicked, boolean selected){
        }
    }
    /**
     * Only a press on OK applies the choice. Dismissing the dialog otherwise keeps the old rqCarID
     * and text, while the ticks in selections stay changed.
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
