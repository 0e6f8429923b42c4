/*
 * Builds a fuel report screen. onCreateView binds the views and calls UIDateTimePicker, which
 * loads the car list from two cached semicolon-separated strings, sets both date labels to today
 * and wires the date and car pickers. The car dialog records ticks in the shared selections array,
 * and its OK button runs applySelectedCars, which rebuilds rqCarID and the car label. The load
 * button shows a progress dialog and requests Report7 rows for the chosen days and rqCarID. Its
 * listener fills the list or shows the no-data text, and closes the dialog.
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
import com.eltavio.vcstaxi.adapter.ListReport7Adapter;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.Report7;
import com.eltavio.vcstaxi.network.NetworkManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Fuel report.
 * Report screen: the user picks a start date, an end date and one or more cars, then loads Report7
 * rows into a vertical list.
 */
public class BaoCaoNhienLieu extends Fragment{

    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private Helper helper;
    private Button btnLoadData;
    private TextView txtNoData, txtStartDate, txtFinishDate, txtCarPlate;
    private NetworkManager network;
    /**
     * Holds the list returned by the last load request. The success callback builds its adapter
     * from this field, so the field must hold the rows by the time onSuccess runs.
     */
    private ArrayList<Report7> listReport;
    private ProgressDialog progressDialog;

    private int mYear,mMonth,mDay,mHour,mMinute;

    /**
     * These lists are filled in the same loop, so index i of each one refers to the same car.
     */
    private ArrayList<String> arrCarPlate = new ArrayList<>();
    private ArrayList<String> arrCarID= new ArrayList<>();
    /**
     * Array copies of the two lists, in the form that the multi-choice dialog and
     * applySelectedCars read.
     */
    private CharSequence[] charCarID, charCarPlate;
    /**
     * Car IDs for the request, each followed by a semicolon, such as "1;3;". It starts as the
     * first cached car and changes only when the car dialog's OK is pressed.
     */
    private String rqCarID="", strListCarPlate;

    /**
     * One flag per plate. It is created once per view and passed to every car dialog, so earlier
     * ticks stay checked.
     */
    private boolean[] selections;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.frag_baocao_quatocdo,container,false);
        recyclerView = (RecyclerView)rootView.findViewById(R.id.rcv3);
        btnLoadData = (Button) rootView.findViewById(R.id.btnLoadData3);
        txtNoData = (TextView)rootView.findViewById(R.id.txt_nodata);
        txtStartDate = (TextView)rootView.findViewById(R.id.txtStartDate3);
        txtFinishDate = (TextView)rootView.findViewById(R.id.txtFinishDate3);
        txtCarPlate = (TextView)rootView.findViewById(R.id.txtCarPlate3);

        recyclerView.setHasFixedSize(true);
        layoutManager =  new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Must run before any load, because it sets rqCarID and the date labels that the request
        // reads.
        UIDateTimePicker();

        network = new NetworkManager(getActivity());

        btnLoadData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showProgressbar();
                // The start date gets T00:00:00 and the finish date T23:59:59, so the range spans
                // both whole days. Unlike the stop and over-speed screens, no threshold is passed.
                listReport = network.getlistReport7(txtStartDate.getText().toString()+"T00:00:00", txtFinishDate.getText().toString()+"T23:59:59", rqCarID,new NetworkManager.INetworkListener() {
                    @Override
                    public void onSuccess() {
                        // The user may have left the screen while the report was loading.
                        if (getActivity() == null)
                            return;
                        adapter = new ListReport7Adapter(getActivity().getApplicationContext(),listReport);
                        recyclerView.setAdapter(adapter);
                        // An empty result hides the list and shows the no-data text. A non-empty
                        // one does the reverse.
                        if(listReport.size() == 0)
                        {
                            txtNoData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        }else {
                            recyclerView.setVisibility(View.VISIBLE);
                            txtNoData.setVisibility(View.GONE);
                        }
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                    }

                    @Override
                    public void onFailure() {
                        if(progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                });
            }
        });
        return rootView;
    }
    /**
     * Sets up the car and date pickers once per view. It needs at least one cached car, because it
     * reads index 0 for the default label and request.
     */
    public void UIDateTimePicker(){
        helper= new Helper(getActivity());
        String[] parts = helper.readCache("listcarplate.cache").split(";");
        String[] partsCarID = helper.readCache("listcarid.cache").split(";");

        // Adds every split part except the last, and reads the ID part at the same index. The ID
        // cache needs at least as many parts as this loop visits.
        for(int i=0;i<parts.length - 1;i++)
        {
            arrCarPlate.add(parts[i]);
            arrCarID.add(partsCarID[i]);
        }
        charCarID = arrCarID.toArray(new CharSequence[arrCarID.size()]);
        charCarPlate = arrCarPlate.toArray(new CharSequence[arrCarPlate.size()]);
        // The first car is the default: its plate fills the label, and its ID with a trailing
        // semicolon becomes rqCarID.
        txtCarPlate.setText(charCarPlate[0]);
        rqCarID = charCarID[0] + ";";
        selections = new boolean[charCarPlate.length];

        txtCarPlate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Chọn Xe")
                        .setMultiChoiceItems(charCarPlate,selections,new DialogSelectionClickHandler())
                        .setPositiveButton("OK", new DialogButtonClickHandler())
                        .show();
            }
        });
        // Formatting now as yyyy/MM/dd-HH:mm:ss and splitting on '-' keeps the zero-padded date at
        // index 0, which both labels start with.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        // The pickers open on today's date. mMonth stays zero-based for DatePickerDialog.
        mYear = cal.get(Calendar.YEAR);
        mMonth = cal.get(Calendar.MONTH);
        mDay= cal.get(Calendar.DAY_OF_MONTH);
        mHour = cal.get(Calendar.HOUR);
        mMinute = cal.get(Calendar.MINUTE);
        String []currentDateTime = dateFormat.format(cal.getTime()).split("-");
        txtStartDate.setText(currentDateTime[0]);
        txtStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener(){

                            @Override
                            public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                                // Months from DatePicker are zero-based, hence Month+1. Month and
                                // day are written without zero padding.
                                txtStartDate.setText(Year+"/"+(Month+1)+"/"+Day);
                            }
                        },mYear,mMonth,mDay);
                dpd.show();
            }
        });
        txtFinishDate.setText(currentDateTime[0]);
        txtFinishDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DatePickerDialog dpd = new DatePickerDialog(getActivity(),
                        new DatePickerDialog.OnDateSetListener(){

                            @Override
                            public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                                txtFinishDate.setText(Year+"/"+(Month+1)+"/"+Day);
                            }
                        },mYear,mMonth,mDay);
                dpd.show();
            }
        });
    }
    /**
     * The dialog writes each tick into the selections array it was given, so this listener has
     * nothing to do.
     */
    public class DialogSelectionClickHandler implements DialogInterface.OnMultiChoiceClickListener
    {
        public void onClick(DialogInterface dialog,int clicked,boolean selected)
        {
        }
    }
    /**
     * Only the positive button applies the choice; other buttons leave rqCarID and the label as
     * they were.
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
    /**
     * Creates a new cancelable dialog on each call and stores it in progressDialog for the load
     * callbacks to dismiss.
     */
    public void showProgressbar(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle(getString(R.string.load_data));
        progressDialog.setMessage(getString(R.string.pls_wait));
        progressDialog.setCancelable(true);
        progressDialog.show();
    }
    /**
     * Rebuilds the label and rqCarID from the ticked boxes in index order. For example, ticks on
     * the first and third of plates A, B, C with IDs 1, 2, 3 give the label "A;C;" and rqCarID
     * "1;3;". With nothing ticked, both are empty.
     */
    protected void applySelectedCars()
    {
        String selectedPlates = "";
        // Cleared first so that IDs from an earlier choice do not remain.
        rqCarID="";
        for(int i=0;i<charCarPlate.length;i++)
        {
            if(selections[i] == true)
            {
                selectedPlates+=charCarPlate[i]+";";
                rqCarID +=charCarID[i]+";";
            }
        }
        txtCarPlate.setText(selectedPlates);
    }
}
