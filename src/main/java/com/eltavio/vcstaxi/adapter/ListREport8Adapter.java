/*
 * Renders trip records as a table in a RecyclerView, with a fixed header row of column titles on
 * top and one row per Report8 below it. The adapter keeps the caller's list and reports one more
 * item than the list holds, so position 0 is the header and position n shows list element n-1.
 * Each bind splits the start and end timestamps at "T" to fill separate date and time cells. Every
 * cell is written on every bind, for header and data rows alike, so a reused view holder never
 * keeps text from an earlier row.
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
import com.eltavio.vcstaxi.model.Report8;

import java.util.ArrayList;

public class ListREport8Adapter extends RecyclerView.Adapter<ListREport8Adapter.MyViewHolder> {

    /**
     * Held by reference, not copied, and read on every bind and count, so the RecyclerView sees
     * changes to the caller's list only after the adapter is notified.
     */
    private ArrayList<Report8> listReport;
    private Context context;
    private Helper helper;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView txtSTT8;
        public TextView txtCarNumber8;
        public TextView txtDate8;
        public TextView txtTimeStart8;
        public TextView txtTimeFinish8;
        public TextView txtAddStart8;
        public TextView txtAddFinish8;
        public TextView txtKMRong8;
        public TextView txtKM8;
        public TextView txtTimeWait8;
        public TextView txtMoney8;
        public TextView txtChecker8;

        public View view;

        /**
         * Caches each cell of the inflated item_report_8 row once, so later binds only set text
         * instead of searching the view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            txtSTT8 = itemView.findViewById(R.id.txtSTT8);
            txtCarNumber8 = itemView.findViewById(R.id.txtCarNumber8);
            txtDate8 = itemView.findViewById(R.id.txtDate8);
            txtTimeStart8 = itemView.findViewById(R.id.txtTimeStart8);
            txtTimeFinish8 = itemView.findViewById(R.id.txtTimeFinish8);
            txtAddStart8 = itemView.findViewById(R.id.txtAddStart8);
            txtAddFinish8 = itemView.findViewById(R.id.txtAddFinish8);
            txtKMRong8 = itemView.findViewById(R.id.txtKMRong8);
            txtKM8 = itemView.findViewById(R.id.txtKM8);
            txtTimeWait8 = itemView.findViewById(R.id.txtTimeWait8);
            txtMoney8 = itemView.findViewById(R.id.txtMoney8);
            txtChecker8 = itemView.findViewById(R.id.txtChecker8);

        }
    }


    public ListREport8Adapter(Context mContext, ArrayList<Report8> listReport) {
        this.listReport = listReport;
        this.context = mContext;
        helper = new Helper(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the layout's params are applied, and attachToRoot is false
        // because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_8, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position 0 is the header row, data rows follow it
        if(position==0){
            holder.txtSTT8.setText("STT");
            holder.txtCarNumber8.setText("Xe");
            holder.txtDate8.setText("Ngày");
            holder.txtTimeStart8.setText("Giờ đón");
            holder.txtTimeFinish8.setText("Giờ trả");
            holder.txtAddStart8.setText("Địa chỉ đón khách");
            holder.txtAddFinish8.setText("Địa chỉ trả khách");
            holder.txtKMRong8.setText("Km rỗng trước");
            holder.txtKM8.setText("Km có khách");
            holder.txtTimeWait8.setText("Thời gian chờ");
            holder.txtMoney8.setText("Tiền (VNĐ)");
            holder.txtChecker8.setText("Trạng thái checker");
        }else{

            // Shifts by one to skip the header: position 1 reads element 0 and position 5 reads
            // element 4.
            Report8 obj = listReport.get(position-1);

            // Each timestamp is expected as a date and a time joined by "T", giving the date at
            // index 0 and the time at index 1. A value without "T" yields a one-element array, so
            // reading index 1 below throws ArrayIndexOutOfBoundsException.
            String strStartTime[] = obj.getStartTime().split("T");
            String strFinishTime[] = obj.getEndTime().split("T");

            // The row number is the position itself, which equals the record's 1-based index
            // because the header occupies position 0.
            holder.txtSTT8.setText(String.valueOf(position));
            holder.txtCarNumber8.setText(obj.getCarNumber());
            // Only the start timestamp supplies the date; the end timestamp contributes just its
            // time part.
            holder.txtDate8.setText(strStartTime[0]);
            holder.txtTimeStart8.setText(strStartTime[1]);
            holder.txtTimeFinish8.setText(strFinishTime[1]);
            holder.txtAddStart8.setText(obj.getStartAddress());
            holder.txtAddFinish8.setText(obj.getEndAddress());
            holder.txtKMRong8.setText(String.valueOf(obj.getKmRongTruoc()));
            holder.txtKM8.setText(String.valueOf(obj.getKmKhachDi()));
            holder.txtTimeWait8.setText(String.valueOf(obj.getThoiGianCho()));
            holder.txtMoney8.setText(String.valueOf(obj.getTienCuoc()));
            // The empty-text branch is required, because a recycled holder that last showed a
            // checked trip would otherwise keep its "Có".
            if(obj.isChecker()){
                holder.txtChecker8.setText("Có");
            }else{
                holder.txtChecker8.setText("");
            }

        }

    }

    @Override
    public int getItemCount() {
        // One extra item for the header row, so an empty list still shows the header by itself.
        return listReport.size() + 1;
    }
}
