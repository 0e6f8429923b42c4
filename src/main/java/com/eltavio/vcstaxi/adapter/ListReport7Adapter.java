/*
 * Shows a fuel-consumption table in a RecyclerView, with one row per Report7 entry below a fixed
 * header row of Vietnamese labels at position 0. getItemCount adds the header row,
 * onCreateViewHolder inflates one layout for every row, and onBindViewHolder chooses header or
 * data by position. Data rows show the plate, GPS distance, fuel type and per-100 km norm, plus a
 * fuel total worked out from distance and norm.
 */
package com.eltavio.vcstaxi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.Report7;

import java.util.ArrayList;

public class ListReport7Adapter extends RecyclerView.Adapter<ListReport7Adapter.MyViewHolder> {

    private ArrayList<Report7> listReport;
    private Context context;
    private Helper helper;

    /**
     * Holds the six cells of one row, found once at inflation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSTT7,txtCarPlate7,txtKM7,txtFuelName7,txtFuelNorm7,txtSumFuel7;


        public View view;


        public MyViewHolder(View view) {
            super(view);
            txtSTT7 = (TextView) view.findViewById(R.id.txtSTT7);
            txtCarPlate7 = (TextView) view.findViewById(R.id.txtCarPlate7);
            txtKM7 = (TextView) view.findViewById(R.id.txtKM7);
            txtFuelName7 = (TextView) view.findViewById(R.id.txtFuelName7);
            txtFuelNorm7 = (TextView) view.findViewById(R.id.txtFuelNorm7);
            txtSumFuel7 = (TextView) view.findViewById(R.id.txtSumFuel7);
        }
    }

    /**
     * Stores the caller's list, not a copy, so the table follows changes made to it.
     */
    public ListReport7Adapter(Context context, ArrayList<Report7> loadModelsList) {
        this.listReport = loadModelsList;
        this.context = context;
        helper = new Helper(context);
    }

    @Override
    public ListReport7Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_7, parent, false);

        return new ListReport7Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListReport7Adapter.MyViewHolder holder, int position) {
        // Header and data branches each fill all six cells, because a recycled holder may move
        // between header and data rows.
        if (position == 0) {
            holder.txtSTT7.setText("STT");
            holder.txtCarPlate7.setText("Biển số");
            holder.txtKM7.setText("KM (Theo GPS)");
            holder.txtFuelName7.setText("Loại nhiên liệu");
            holder.txtFuelNorm7.setText("Định mức tiêu hao NL (L/100km)");
            holder.txtSumFuel7.setText("Tổng NL tiêu hao theo định mức (L)");
        } else {
            // Subtracting one skips the header: position 1 binds the first entry and shows 1 as
            // its number.
            Report7 model = listReport.get(position-1);
            holder.txtSTT7.setText(String.valueOf(position));
            holder.txtCarPlate7.setText(model.getCarPlate());
            holder.txtKM7.setText(String.valueOf(model.getDistance1()));
            holder.txtFuelName7.setText(model.getFuelName());
            holder.txtFuelNorm7.setText(String.valueOf(model.getFuelNorm()));
            // The fuel total is computed here, not read from the model: km / 100 × litres per 100
            // km. Both are doubles, so the fraction is kept. For example, 250 km at a norm of 8
            // gives 2.5 × 8 = 20.0.
            holder.txtSumFuel7.setText(String.valueOf((model.getDistance1()/100)*model.getFuelNorm()));
        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header to one row per entry, so an empty list shows only the
        // header.
        return listReport.size()+1;
    }
}
