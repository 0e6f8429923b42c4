/*
 * Shows a daily trip table in a RecyclerView. Position 0 is a header of fixed Vietnamese labels,
 * and each later position shows the Report9 entry at position - 1. getItemCount adds the header
 * row, and onBindViewHolder decides between header and data by position, using one item layout for
 * both. Each data row shows date, car, a computed total km, the two km parts and the other daily
 * counters from the model.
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
import com.eltavio.vcstaxi.model.Report9;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class ListReport9Adapter extends RecyclerView.Adapter<ListReport9Adapter.MyViewHolder> {

 private ArrayList<Report9> listReport;
 private Context context;
 private Helper helper;

 /**
  * Holds the nine cells of one row, found once at inflation so that binding only sets text.
  */
 public class MyViewHolder extends RecyclerView.ViewHolder {

  public TextView txtSTT9, txtDate9,txtCarNumber9,txtTongKM9,txtKMCoKhach9,txtKMKoKhach9,txtMoney9,txtSoCuoc9,txtChichXung9;

  public View view;


  public MyViewHolder(View view) {
   super(view);
   txtSTT9 = (TextView) view.findViewById(R.id.txtSTT9);
   txtDate9 = (TextView) view.findViewById(R.id.txtDate9);
   txtCarNumber9 = (TextView) view.findViewById(R.id.txtCarNumber9);
   txtTongKM9 = (TextView) view.findViewById(R.id.txtTongKM9);
   txtKMCoKhach9 = (TextView) view.findViewById(R.id.txtKMCoKhach9);
   txtKMKoKhach9 = (TextView) view.findViewById(R.id.txtKMKoKhach9);
   txtMoney9 = (TextView) view.findViewById(R.id.txtMoney9);
   txtSoCuoc9 = (TextView) view.findViewById(R.id.txtSoCuoc9);
   txtChichXung9 = (TextView) view.findViewById(R.id.txtChichXung9);
  }
 }

 public ListReport9Adapter(Context context, ArrayList<Report9> loadModelsList) {
  this.listReport = loadModelsList;
  this.context = context;
  helper = new Helper(context);
 }

 @Override
 public ListReport9Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
  View itemView = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_report_9, parent, false);

  return new MyViewHolder(itemView);
 }

 @Override
 public void onBindViewHolder(ListReport9Adapter.MyViewHolder holder, int position) {
  // Every cell is set in both branches because recycled holders move between the header and data
  // rows.
  if (position == 0) {
   holder.txtSTT9.setText("STT");
   holder.txtDate9.setText("Ngày");
   holder.txtCarNumber9.setText("Xe");
   holder.txtTongKM9.setText("Tổng KM");
   holder.txtKMCoKhach9.setText("KM có khách");
   holder.txtKMKoKhach9.setText("KM không khách");
   holder.txtMoney9.setText("Tiền (VNĐ)");
   holder.txtSoCuoc9.setText("Số cuốc");
   holder.txtChichXung9.setText("Chích xung");
  } else {
   Report9 model = listReport.get(position - 1);
   // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so a fractional sum
   // of 10.256 + 4.1 shows as 14.36 and a whole sum of 15.0 shows as 15.
   DecimalFormat df = new DecimalFormat("#.##");
   holder.txtSTT9.setText(String.valueOf(position));
   holder.txtDate9.setText(model.getDate());
   holder.txtCarNumber9.setText(model.getCarNumber());
   // Total km is the sum of the two daily figures rather than a model field. Only this cell is
   // formatted; the two parts beside it use String.valueOf and may show more digits.
   holder.txtTongKM9.setText(df.format(model.getKmRongTrongNgay() + model.getKmTrongNgay()));
   holder.txtKMCoKhach9.setText(String.valueOf(model.getKmTrongNgay()));
   holder.txtKMKoKhach9.setText(String.valueOf(model.getKmRongTrongNgay()));
   holder.txtMoney9.setText(String.valueOf(model.getTienTrongNgay()));
   holder.txtSoCuoc9.setText(String.valueOf(model.getSoCuocTrongNgay()));
   holder.txtChichXung9.setText(String.valueOf(model.getChichXungTrongNgay()));
  }
 }

 @Override
 public int getItemCount() {
  // Adds one extra row for the header, so an empty list still shows the header.
  return listReport.size() + 1;
 }
}
