/*
 * Lists CarImage records in a table with a header row at position 0, showing each image's number,
 * time, camera number and address. Row n binds element n-1, so the count is one more than the list
 * size. A tap opens GalleryActivity with the whole list and the tapped image's index.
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
import com.eltavio.vcstaxi.activitys.GalleryActivity;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarImage;

import java.util.ArrayList;

public class ListImageAdapter extends RecyclerView.Adapter<ListImageAdapter.MyViewHolder> {

    private Context context;
    private Helper helper;
    
    private ArrayList<CarImage> carList;
    
    public ListImageAdapter(Context context, ArrayList<CarImage> carList) {
        this.carList = carList;
        this.context = context;
        helper = new Helper(context);
    }

    
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public TextView txtSTT, txtTime;
        public TextView txtCamera, txtAdd;
        public View view;
        public MyViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            
            txtSTT = (TextView) itemView.findViewById(R.id.txtSTT0);
            txtTime = (TextView) itemView.findViewById(R.id.txtTime0);
            txtCamera = (TextView) itemView.findViewById(R.id.txtCameraNum);
            txtAdd = (TextView) itemView.findViewById(R.id.txtAdd0);
            view = itemView.findViewById(R.id.view);
        }

		public void onClick(View v) {
			// A tap on the header row also starts GalleryActivity, with pos -1.
			Intent intent = new Intent(context, GalleryActivity.class);
			
			
			intent.putExtra("listcar", carList);
			// The adapter position counts the header row, so 1 is taken off: the first image is pos 0.
			intent.putExtra("pos", getAdapterPosition() - 1);
			
			v.getContext().startActivity(intent);
		}
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_car_image, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Marks the final row: position equals the list size only there, because the header shifts
        // every item down by one.
        if(position == carList.size()){
        	
        	holder.view.setVisibility(View.VISIBLE);
        } else {
        	holder.view.setVisibility(View.GONE);
        }
    	
        // Position 0 is the header row
        if(position == 0)
    	{
        	holder.txtSTT.setText("STT");
    		holder.txtTime.setText("Thời gian");
    		holder.txtCamera.setText("Camera");
    		holder.txtAdd.setText("Địa chỉ");
    	}
        else {
        	// The displayed number is the position itself, so the first image under the header is
        	// numbered 1.
        	CarImage car = carList.get(position-1);
        	// The timestamp is trimmed, split at "T" and shown as time then date; without a "T",
        	// parts0[1] throws.
        	String[] parts0 = car.getTime().trim().split("T");
			holder.txtSTT.setText(String.valueOf(position));
			holder.txtTime.setText(parts0[1]+" "+parts0[0]);
			holder.txtCamera.setText(String.valueOf(car.getCameraNo()));
			holder.txtAdd.setText(car.getAddress());
		}
      
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty image list still shows the header row.
        return carList.size()+1;
    }
}
