/*
 * Builds a RecyclerView table of Report5 records: plate, driver, time, a status derived from a
 * sensor bit, total duration and address, under a header row. Position 0 is the header and
 * position n reads element n-1, which is why the count is the list size plus one. The context
 * passed in serves two purposes: it builds the Helper that formats durations and resolves the
 * localized status strings. Every cell is set on each bind, so recycled holders show nothing
 * stale.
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
import com.eltavio.vcstaxi.model.Report5;

import java.util.ArrayList;

public class ListReport5Adapter extends RecyclerView.Adapter<ListReport5Adapter.MyViewHolder> {

    private ArrayList<Report5> listReport;
    private Context context;
    /**
     * Formats the total-duration column. It is built from the context in the constructor.
     */
    private Helper helper;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSTT5;
        public TextView txtCarNumber5;
        public TextView txtDriverName5;
        public TextView txtTime5;
        public TextView txtStatus5;
        public TextView txtSumTime5;
        public TextView txtAdd5;

        public View view;

        /**
         * Caches the text cells of the item_report_5 row once per inflation. The view field is not
         * looked up.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            txtSTT5 = itemView.findViewById(R.id.txtSTT5);
            txtCarNumber5 = itemView.findViewById(R.id.txtCarNumber5);
            txtDriverName5 = itemView.findViewById(R.id.txtDriverName5);
            txtTime5 = itemView.findViewById(R.id.txtTime5);
            txtStatus5 = itemView.findViewById(R.id.txtStatus5);
            txtSumTime5 = itemView.findViewById(R.id.txtSumTime5);
            txtAdd5 = itemView.findViewById(R.id.txtAdd5);
        }
    }


    public ListReport5Adapter(Context mContext, ArrayList<Report5> listReport) {
        this.listReport = listReport;
        this.context = mContext;
        helper = new Helper(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_5, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position 0 is the header row, data rows follow it
        if (position == 0) {
            holder.txtSTT5.setText("STT");
            holder.txtCarNumber5.setText("Biển số");
            holder.txtDriverName5.setText("Họ tên lái xe");
            holder.txtTime5.setText("Thời gian");
            holder.txtStatus5.setText("Trạng thái");
            holder.txtSumTime5.setText("Tổng thời gian");
            holder.txtAdd5.setText("Địa chỉ");
        } else {

            // Position minus one skips the header, so position 3 reads element 2.
            Report5 obj = listReport.get(position - 1);
            // The stop time is trimmed and split at "T". The time cell shows the time part before
            // the date part, and a value without "T" makes parts[1] throw.
            String parts[] = obj.getStopTime().trim().split("T");

            holder.txtSTT5.setText(String.valueOf(position));
            holder.txtCarNumber5.setText(obj.getCarPlate());
            holder.txtDriverName5.setText(obj.getDriverName());
            holder.txtTime5.setText(parts[1] + " " + parts[0]);
            // Only bit 0 of the sensor value decides the status, and other bits are ignored. A
            // sensor of 3 gives 3 & 1 = 1 and shows R.string.stop. A sensor of 2 gives 0 and shows
            // R.string.park.
            if ((obj.getSensor() & 0x01) == 1) {
                holder.txtStatus5.setText(context.getString(R.string.stop));
            } else {
                holder.txtStatus5.setText(context.getString(R.string.park));
            }
            // The second count is scaled by 1000 before formatting, so 60 is passed to
            // returnEasyViewTime as 60000.
            holder.txtSumTime5.setText(helper.returnEasyViewTime(obj.getSecondNumber() * 1000));
            holder.txtAdd5.setText(obj.getAddress());

        }

    }

    @Override
    public int getItemCount() {
        // One extra item for the header row.
        return listReport.size() + 1;
    }
}
