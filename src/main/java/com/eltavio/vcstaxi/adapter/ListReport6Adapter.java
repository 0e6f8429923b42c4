/*
 * Shows a per-vehicle report as a table in a RecyclerView. Row 0 is a header of fixed Vietnamese
 * column labels, and each later row is one Report6 entry shifted down by one. getItemCount
 * reserves that extra row, onCreateViewHolder inflates the same item layout for both kinds of row,
 * and onBindViewHolder picks header or data by position.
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
import com.eltavio.vcstaxi.model.Report6;

import java.util.ArrayList;

public class ListReport6Adapter extends RecyclerView.Adapter<ListReport6Adapter.MyViewHolder> {

    private ArrayList<Report6> listReport;
    private Context context;
    private Helper helper;

    /**
     * Holds the nine cells of one table row, looked up once when the row view is inflated so that
     * binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSTT6,txtCarPlate6,txtType6,txtKM6,txtOverSpeed5t10,txtOverSpeed10t20,txtOverSpeed20t35,txtOverSpeed6,txtStopCount6;


        public View view;


        public MyViewHolder(View view) {
            super(view);
            txtSTT6 = (TextView) view.findViewById(R.id.txtSTT6);
            txtCarPlate6 = (TextView) view.findViewById(R.id.txtCarPlate6);
            txtType6 = (TextView) view.findViewById(R.id.txtType6);
            txtKM6 = (TextView) view.findViewById(R.id.txtKM6);
            txtOverSpeed5t10 = (TextView) view.findViewById(R.id.txtOverSpeed5t10);
            txtOverSpeed10t20 = (TextView) view.findViewById(R.id.txtOverSpeed10t20);
            txtOverSpeed20t35 = (TextView) view.findViewById(R.id.txtOverSpeed20t35);
            txtOverSpeed6 = (TextView) view.findViewById(R.id.txtOverSpeed6);
            txtStopCount6 = (TextView) view.findViewById(R.id.txtStopCount6);
        }
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to that list appear in
     * the table once the adapter is notified of them.
     */
    public ListReport6Adapter(Context context, ArrayList<Report6> loadModelsList) {
        this.listReport = loadModelsList;
        this.context = context;
        helper = new Helper(context);
    }

    @Override
    public ListReport6Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, header included, uses item_report_6. attachToRoot is false because the
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_report_6, parent, false);

        return new ListReport6Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ListReport6Adapter.MyViewHolder holder, int position) {
        // Both branches set all nine cells because holders are recycled between the header and
        // data rows. A cell left unset would keep the text of the row it last showed.
        if (position == 0) {
            holder.txtSTT6.setText("STT");
            holder.txtCarPlate6.setText("Biển số");
            holder.txtType6.setText("Loại hình hoạt động");
            holder.txtKM6.setText("Tổng Km");
            holder.txtOverSpeed5t10.setText("Số lần quá tốc độ từ 5km đến dưới 10km");
            holder.txtOverSpeed10t20.setText("Số lần quá tốc độ từ 10km đến dưới 20km");
            holder.txtOverSpeed20t35.setText("Số lần quá tốc độ từ 20km đến dưới 35km");
            holder.txtOverSpeed6.setText("Số lần quá tốc độ trên 35km");
            holder.txtStopCount6.setText("Số lần dừng đỗ");
        } else {
            // Row positions are one ahead of list indexes because of the header. Position 3 reads
            // listReport.get(2) and shows "3" as its running number, so numbering starts at 1.
            Report6 model = listReport.get(position-1);
            holder.txtSTT6.setText(String.valueOf(position));
            holder.txtCarPlate6.setText(model.getCarPlate());
            holder.txtType6.setText(model.getTypeOfTransportName());
            holder.txtKM6.setText(String.valueOf(model.getKm()));
            holder.txtOverSpeed5t10.setText(String.valueOf(model.getOverSpeedCount5To10()));
            holder.txtOverSpeed10t20.setText(String.valueOf(model.getOverSpeedCount10To20()));
            holder.txtOverSpeed20t35.setText(String.valueOf(model.getOverSpeedCount20To35()));
            holder.txtOverSpeed6.setText(String.valueOf(model.getOverSpeedCount35()));
            holder.txtStopCount6.setText(String.valueOf(model.getStopCount()));
        }
    }

    @Override
    public int getItemCount() {
        // One more than the list size for the header row, so an empty list still shows the header
        // alone.
        return listReport.size()+1;
    }
}
