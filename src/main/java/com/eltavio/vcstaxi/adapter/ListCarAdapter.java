/*
 * Shows one row per CarInfo in a RecyclerView: number, plate, status text, address, trip count,
 * fare and daily total, plus an icon chosen from Helper.getStatus. Tapping a row starts
 * MapsActivity for that car, which reads it back from the "carinfo" extra. The adapter keeps the
 * list it is given by reference and reads it on each bind and count.
 */
package com.eltavio.vcstaxi.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.activitys.MapsActivity;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarInfo;

import java.util.ArrayList;

public class ListCarAdapter extends RecyclerView.Adapter<ListCarAdapter.MyViewHolder> {

    private Context context;
    
    private ArrayList<CarInfo> carList;

    public ListCarAdapter(Context context, ArrayList<CarInfo> carList) {
        this.carList = carList;
        this.context = context;
    }

    
    /**
     * Holds the row's views, looked up once per inflated row and reused as RecyclerView recycles
     * the holder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView imageCar;
        public TextView textCarNumber, textCarPlate;
        public TextView textStatus, textAddress;
        public TextView textSoCuoc, textTienCuoc;
        public TextView textTienTrongNgay;
        

        public MyViewHolder(View itemView) {
            super(itemView);
            // The whole row is the click target; onClick works out which car was tapped from the
            // holder's current adapter position.
            itemView.setOnClickListener(this);
            
            imageCar = (ImageView) itemView.findViewById(R.id.imageCar);
            textCarNumber = (TextView) itemView.findViewById(R.id.textCarNumber);
            textCarPlate = (TextView) itemView.findViewById(R.id.textCarPlate);
            textStatus = (TextView) itemView.findViewById(R.id.textStatus);
            textAddress = (TextView) itemView.findViewById(R.id.textAddress);
            textSoCuoc = (TextView) itemView.findViewById(R.id.textSoCuoc);
            textTienCuoc = (TextView) itemView.findViewById(R.id.textTienCuoc);
            textTienTrongNgay = (TextView) itemView.findViewById(R.id.textTienTrongNgay);
        }

		public void onClick(View v) {
			// getAdapterPosition is read at click time, so the car matches the row as currently
			// bound. It returns -1 when the holder has no position, which makes carList.get throw.
			Intent intent = new Intent(v.getContext(), MapsActivity.class);
			
			// The key must stay "carinfo" to match what MapsActivity reads. CarInfo is passed as
			// Serializable.
			intent.putExtra("carinfo", carList.get(getAdapterPosition()));
			
			v.getContext().startActivity(intent);
		}
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_list_car, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
    	
    	// A new Helper is built on every bind; it supplies both the status text and the numeric
    	// status code.
    	Helper helper = new Helper(context);
    	CarInfo car = carList.get(position);
    			
        holder.textCarNumber.setText(car.getCarNumber());
        holder.textCarPlate.setText(car.getCarPlate());
        holder.textStatus.setText(helper.getCarStatus(car));
        holder.textAddress.setText(car.getAddress());
        holder.textSoCuoc.setText(String.valueOf(car.getSoCuoc()));
        holder.textTienCuoc.setText(String.valueOf(car.getTienCuoc()));
        holder.textTienTrongNgay.setText(String.valueOf(car.getTienTrongNgay()));
        
        // Codes 1 to 6 each select one drawable. Any other code sets no image, leaving whatever
        // the ImageView held before.
        switch(helper.getStatus(car))
        {
        case 1:
        	holder.imageCar.setImageResource(R.drawable.quahan_icon);
        	break;
        case 2: 
        	holder.imageCar.setImageResource(R.drawable.nogps_icon);
        	break;
        case 3: 
        	holder.imageCar.setImageResource(R.drawable.doxe_icon);
        	break;
        case 4: 
        	holder.imageCar.setImageResource(R.drawable.dangdo_icon);
        	break;
        case 5: 
        	holder.imageCar.setImageResource(R.drawable.overspeed_icon);
        	break;
        case 6: 
        	holder.imageCar.setImageResource(R.drawable.dangdi_icon);
        	break;
        default:
        	break;
        }
        
       
    }

    @Override
    public int getItemCount() {
        // One row per car, with no header row, unlike the signal and image adapters.
        return carList.size();
    }
}
