/*
 * Shows one camera image picked from the list passed in the starting Intent. onCreate selects the
 * entry by position, writes its time and camera number into the info text, then asks the server
 * for the image by name. The request finishes after onCreate returns, so the bitmap appears only
 * when its bytes arrive.
 */
package com.eltavio.vcstaxi.activitys;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.model.CarImage;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;

import cz.msebera.android.httpclient.Header;

/**
 * Shows the camera image at index "pos" of the "listcar" extra, fetched from the server.
 */
public class GalleryActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ArrayList<CarImage> listImage = (ArrayList<CarImage>) getIntent().getSerializableExtra("listcar");
        // The header row sends -1: it opens the first image.
        CarImage image = listImage.get(Math.max(getIntent().getIntExtra("pos", 0), 0));
        // The time must contain a "T". The date and time are swapped around it, so
        // "2030-04-07T09:15:00" shows as "09:15:00 2030-04-07 - Camera 3".
        String[] parts = image.getTime().trim().split("T");
        ((TextView) findViewById(R.id.txtGalleryInfo)).setText(parts[1] + " " + parts[0] + " - Camera " + image.getCameraNo());
        final ImageView imageCamera = (ImageView) findViewById(R.id.imageCamera);
        RequestParams params = new RequestParams();
        params.put("Name", image.getImageName());
        // The address is the API base joined with the image path, and the image name is sent as
        // the Name query parameter.
        new AsyncHttpClient().get(getString(R.string.url_api) + getString(R.string.image_url), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // If the bytes are not an image, decodeByteArray returns null and the view is
                // cleared.
                imageCamera.setImageBitmap(BitmapFactory.decodeByteArray(responseBody, 0, responseBody.length));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
            }
        });
    }
}
