/*
 * Presents Report4 driving records in a RecyclerView table of plate, driver, start coordinates,
 * start address, start time, driving duration and a warning column, below a header row. The count
 * is the list size plus one, so position 0 is the header and position n binds element n-1. The
 * duration is formatted through a Helper that the constructor builds from the given context.
 * Unlike the report 1 to 3 adapters, this one toggles no separator view.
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
import com.eltavio.vcstaxi.model.Report4;

import java.util.ArrayList;

public class ListReport4Adapter extends RecyclerView.Adapter<ListReport4Adapter.MyViewHolder> {

    private ArrayList<Report4> listReport;
    private Context context;
    /**
     * Formats durations for the driving-time column. It is created once in the constructor and
     * reused for every bind.
     */
    private Helper helper;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSTT4;
        public TextView txtCarNumber4;
        public TextView txtDriverName4;
        public TextView txtLatLng4;
        public TextView txtAdd4;
        public TextView txtTime4;
        public TextView txtDriverTime4;
        public TextView txtCanhBao4;
        public View view;

        /**
         * Caches each text cell of the item_report_4 row. The view field is not looked up here.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            txtSTT4 = itemView.findViewById(R.id.txtSTT4);
            txtCarNumber4 = itemView.findViewById(R.id.txtCarNumber4);
            txtDriverName4 = itemView.findViewById(R.id.txtDriverName4);
            txtLatLng4 = itemView.findViewById(R.id.txtLatLng4);
            txtAdd4 = itemView.findViewById(R.id.txtAdd4);
            txtTime4 = itemView.findViewById(R.id.txtTime4);
            txtDriverTime4 = itemView.findViewById(R.id.txtDriverTime4);
            txtCanhBao4 = itemView.findViewById(R.id.txtCanhBao4);
        }
    }


    public ListReport4Adapter(Context mContext, ArrayList<Report4> listReport) {
        this.listReport = listReport;
        this.context = mContext;
        helper = new Helper(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_4, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position 0 is the header row, data rows follow it
        if (position == 0) {
            holder.txtSTT4.setText("STT");
            holder.txtCarNumber4.setText("Biển số");
            holder.txtDriverName4.setText("Họ tên lái xe");
            holder.txtLatLng4.setText("Tọa độ bắt đầu");
            holder.txtAdd4.setText("Địa chỉ bắt đầu");
            holder.txtTime4.setText("Thời điểm bắt đầu");
            holder.txtDriverTime4.setText("Thời gian lái");
            holder.txtCanhBao4.setText("Cảnh báo");
        } else {

            // Skips the header row: position 1 reads element 0.
            Report4 obj = listReport.get(position - 1);
            // The trimmed start time is split at "T" and later shown as the time part then the
            // date part. A value without "T" makes parts[1] throw.
            String parts[] = obj.getStartTime().trim().split("T");

            // Numbering comes from the position, so the first record is 1.
            holder.txtSTT4.setText(String.valueOf(position));
            holder.txtCarNumber4.setText(obj.getCarPlate());
            holder.txtDriverName4.setText(obj.getDriverName());
            // Start latitude and longitude are joined by a space.
            holder.txtLatLng4.setText(obj.getStartLat()+" "+obj.getStartLng());
            holder.txtAdd4.setText(obj.getStartAddress());
            holder.txtTime4.setText(parts[1]+" "+parts[0]);
            // The record's time is multiplied by 1000 before formatting, so a value of 90 reaches
            // returnEasyViewTime as 90000.
            holder.txtDriverTime4.setText(helper.returnEasyViewTime(obj.getTime()*1000));
            // Cleared on every data row. This also removes the header text that a recycled holder
            // may still show in this cell.
            holder.txtCanhBao4.setText("");
        }

    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty list shows only the header.
        return listReport.size() + 1;
    }
}
