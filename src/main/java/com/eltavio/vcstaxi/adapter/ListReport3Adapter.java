/*
 * Lists Report3 speed records in a RecyclerView table: plate, time, recorded speed, limit, address
 * and coordinates, below a header row. Position 0 is the header, and each later position n binds
 * list element n-1, so the count is the list size plus one. During each bind, a separator view is
 * made visible only on the final row. All text cells are rewritten on every bind, so recycled
 * holders show only the current row.
 */
package com.eltavio.vcstaxi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.model.Report3;

import java.util.ArrayList;

public class ListReport3Adapter extends RecyclerView.Adapter<ListReport3Adapter.MyViewHolder> {

    private ArrayList<Report3> listReport;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtSTT;
        public TextView txtCarNumber3;
        public TextView txtTime3;
        public TextView txtSpeed3;
        public TextView txtMaxSpeed3;
        public TextView txtAdd3;
        public TextView txtLatlng3;

        public View view;

        /**
         * Binds every cell plus the separator view once per inflated item_report_3 row. Later
         * binds reuse these references.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txtSTT = itemView.findViewById(R.id.txtSTT3);
            txtCarNumber3 = itemView.findViewById(R.id.txtCarNumber3);
            txtTime3 = itemView.findViewById(R.id.txtTime3);
            txtSpeed3 = itemView.findViewById(R.id.txtSpeed3);
            txtMaxSpeed3 = itemView.findViewById(R.id.txtMaxSpeed3);
            txtAdd3 = itemView.findViewById(R.id.txtAdd3);
            txtLatlng3 = itemView.findViewById(R.id.txtLatlng3);
            view = itemView.findViewById(R.id.view3);

        }
    }


    public ListReport3Adapter(Context mContext, ArrayList<Report3> listReport) {
        this.listReport = listReport;
        this.context = mContext;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_3, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        // The final position equals the list size because the header adds one row. With 4 records,
        // only position 4 shows the view. For an empty list, the header row at position 0 matches.
        // The else branch hides the view on a holder reused from the last row.
        if(position==listReport.size()){
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.view.setVisibility(View.GONE);
        }

        // position 0 is the header row, data rows follow it
        if (position == 0) {
            holder.txtSTT.setText("STT");
            holder.txtCarNumber3.setText("Biển số");
            holder.txtTime3.setText("Thời gian vi phạm");
            holder.txtSpeed3.setText("Tốc độ vi phạm");
            holder.txtMaxSpeed3.setText("Tốc độ quy định");
            holder.txtAdd3.setText("Địa điểm vi phạm");
            holder.txtLatlng3.setText("Tọa độ vi phạm");
        } else {

            // Subtracting one skips the header: position 2 reads element 1.
            Report3 obj = listReport.get(position - 1);
            // The start time is trimmed and split at "T". The time cell then shows the time part
            // followed by the date part, and a value without "T" makes parts[1] throw.
            String parts[] = obj.getStartTime().trim().split("T");

            holder.txtSTT.setText(String.valueOf(position));
            holder.txtCarNumber3.setText(obj.getCarPlate());
            holder.txtTime3.setText(parts[1]+" "+parts[0]);
            // The recorded-speed column takes getMaxSpeed, while the limit column takes
            // getCMaxSpeed.
            holder.txtSpeed3.setText(String.valueOf(obj.getMaxSpeed()));
            holder.txtMaxSpeed3.setText(String.valueOf(obj.getCMaxSpeed()));
            holder.txtAdd3.setText(obj.getStartAddress());
            // The coordinates are separated by a space, unlike the comma used in
            // ListReport1Adapter.
            holder.txtLatlng3.setText(obj.getStartLat()+" "+obj.getStartLng());
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the header row.
        return listReport.size() + 1;
    }
}
