/*
 * Shows Report1 records as a table of row number, time, coordinates and address, under a header
 * row in a RecyclerView. Position 0 is the header and position n maps to list element n-1, which
 * is why the count is the list size plus one. Each bind also toggles a separator view that is
 * visible only on the final row.
 */
package com.eltavio.vcstaxi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.model.Report1;

import java.util.ArrayList;

public class ListReport1Adapter extends RecyclerView.Adapter<ListReport1Adapter.MyViewHolder> {

    private ArrayList<Report1> listReport;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSTT;
        public TextView txtTime;
        public TextView txtLatLng;
        public TextView txtAdd;
        public View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            txtSTT = itemView.findViewById(R.id.txtSTT1);
            txtTime = itemView.findViewById(R.id.txtTime1);
            txtLatLng = itemView.findViewById(R.id.txtLatLng1);
            txtAdd = itemView.findViewById(R.id.txtAdd1);
            view = itemView.findViewById(R.id.view1);
        }
    }


    public ListReport1Adapter(Context mContext, ArrayList<Report1> listReport) {
        this.listReport = listReport;
        this.context = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_1, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The last position equals listReport.size() because of the extra header row. With 5
        // records, positions run 0 to 5 and only position 5 shows the view. With an empty list,
        // position 0 matches, so the header itself gets it. Both branches set visibility so a
        // recycled holder never carries the previous state over.
        if(position==listReport.size()){
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }

        // position 0 is the header row, data rows follow it
        if (position == 0) {
            holder.txtSTT.setText("STT");
            holder.txtTime.setText("Thời gian");
            holder.txtLatLng.setText("Tọa độ");
            holder.txtAdd.setText("Địa chỉ");
        } else {

            Report1 obj = listReport.get(position - 1);
            // The value is trimmed before it is split at "T". Input without "T" makes parts[1]
            // throw.
            String parts[] = obj.getRealTime().trim().split("T");

            holder.txtSTT.setText(String.valueOf(position));
            // Shows the time part before the date part.
            holder.txtTime.setText(parts[1]+" "+parts[0]);
            // Latitude and longitude are joined by a comma with no space.
            holder.txtLatLng.setText(obj.getLat() + "," + obj.getLng());
            holder.txtAdd.setText(obj.getAddress());

        }


    }

    @Override
    public int getItemCount() {
        return listReport.size()+1;
    }
}
