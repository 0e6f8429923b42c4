/*
 * Displays Report2 records, a time and a speed per row, as a numbered table under a header row in
 * a RecyclerView. The item count is the list size plus one, so position 0 is the header and
 * position n reads element n-1. A separator view is shown only on the final row and hidden on
 * every other row during each bind.
 */
package com.eltavio.vcstaxi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.model.Report2;

import java.util.ArrayList;

public class ListReport2Adapter extends RecyclerView.Adapter<ListReport2Adapter.MyViewHolder> {

    private ArrayList<Report2> listReport;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSTT;
        public TextView txtTime;
        public TextView txtSpeed;
        public View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtSTT = itemView.findViewById(R.id.txtSTT2);
            txtTime = itemView.findViewById(R.id.txtTime2);
            txtSpeed = itemView.findViewById(R.id.txtSpeed2);
            view = itemView.findViewById(R.id.view2);
        }
    }


    public ListReport2Adapter(Context mContext, ArrayList<Report2> listReport) {
        this.listReport = listReport;
        this.context = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_2, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Only the last row qualifies, because its position equals the list size once the header
        // shifts every record by one. With 3 records, only position 3 matches. Setting GONE
        // otherwise clears what a recycled holder showed.
        if(position==listReport.size()){
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }

        // position 0 is the header row, data rows follow it
        if (position == 0) {
            holder.txtSTT.setText("STT");
            holder.txtTime.setText("Thời gian");
            holder.txtSpeed.setText("Tốc độ");
        } else {

            // Position 1 maps to element 0, skipping the header.
            Report2 obj = listReport.get(position - 1);
            // The value is trimmed and split at "T" into a date part and a time part. A value
            // lacking "T" makes parts[1] throw.
            String parts[] = obj.getRealTime().trim().split("T");

            holder.txtSTT.setText(String.valueOf(position));
            // The time part is shown first, then the date part.
            holder.txtTime.setText(parts[1]+" "+parts[0]);
            holder.txtSpeed.setText(String.valueOf(obj.getSpeed()));

        }


    }

    @Override
    public int getItemCount() {
        // Adds one for the header, so an empty list still renders the header row.
        return listReport.size()+1;
    }
}
