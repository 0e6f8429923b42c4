/*
 * Lists CarSignal records as a table whose row 0 is a header, so the adapter reports one more item
 * than the list holds and row n shows element n-1. Tapping a row opens MapHanhTrinhActivity with
 * the whole list and the tapped index. One Helper is created with the adapter and reused to turn
 * each signal into status text.
 */
package com.eltavio.vcstaxi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.activitys.MapHanhTrinhActivity;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarSignal;

import java.util.ArrayList;

public class ListCarSignalAdapter extends RecyclerView.Adapter<ListCarSignalAdapter.MyViewHolder> {

    private Context context;
    private Helper helper;
    
    private ArrayList<CarSignal> carList;
    
    public ListCarSignalAdapter(Context context, ArrayList<CarSignal> carList) {
        this.carList = carList;
        this.context = context;
        helper = new Helper(context);
    }

    
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView txtSTT, txtTime;
        public TextView txtSpeed;
        public View view;
        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            
            txtSTT = (TextView) itemView.findViewById(R.id.txtSTT);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime);
            txtSpeed = (TextView) itemView.findViewById(R.id.txtSpeed);
            view = itemView.findViewById(R.id.view);
        }

		public void onClick(View v) {
			// Passes the whole list plus the tapped signal's index in it. The adapter position
			// includes the header, so the first signal is pos 0 and the header sends -1.
			Intent intent = new Intent(context, MapHanhTrinhActivity.class);
			
			
			intent.putExtra("listcar", carList);
			intent.putExtra("pos", getAdapterPosition() - 1);
			
			v.getContext().startActivity(intent);
		}
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_carsignal, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Because of the header row, the last position equals the list size, and only that row
        // shows the extra view. With three signals, positions run 0 to 3 and the view appears at
        // 3; with an empty list, the header itself is last.
        if(position == carList.size()){
        	
        	holder.view.setVisibility(View.VISIBLE);
        } else {
        	holder.view.setVisibility(View.GONE);
        }
    	
        // Position 0 is the header row
        if(position == 0)
    	{
        	holder.txtSTT.setText("STT");
    		holder.txtTime.setText("Th\u1eddi gian");
    		holder.txtSpeed.setText("Tr\u1ea1ng th\u00e1i");
    	}
        else {
        	// Row n reads element n-1 and shows n as its number, so numbering starts at 1 under
        	// the header.
        	CarSignal car = carList.get(position-1);
        	// Only the part after "T" of the trimmed timestamp is shown; a value without "T" makes
        	// parts0[1] throw.
        	String[] parts0 = car.getRealTime().trim().split("T");
			holder.txtSTT.setText(String.valueOf(position));
			holder.txtTime.setText(parts0[1]);
			holder.txtSpeed.setText(helper.getCarSignalStatus(car));
		}
      
    }

    @Override
    public int getItemCount() {
        // List size plus one for the header, so 0 signals still give 1 row.
        return carList.size()+1;
    }
}
