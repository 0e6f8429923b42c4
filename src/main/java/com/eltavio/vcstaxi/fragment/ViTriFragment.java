package com.eltavio.vcstaxi.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.adapter.ListCarAdapter;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarInfo;
import com.eltavio.vcstaxi.model.User;
import com.eltavio.vcstaxi.network.NetworkManager;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Lint is silenced because the fragment takes a User in its constructor. When the framework
 * recreates it through the no-arg constructor, the user is read from the sign-in cache.
 */
@SuppressLint("ValidFragment")
public class ViTriFragment extends Fragment {
    private ArrayList<CarInfo> carList = new ArrayList<>();
    private RecyclerView listRecycleCar;
    private RecyclerView.Adapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private NetworkManager network;
    private ProgressDialog myProgress;
    private Timer myTimer;

    private User user;
    private Parcelable recyclerViewState;

    public static int index = -1;
    public static int top = -1;

    public ViTriFragment()
    {

    }
    public ViTriFragment(User user)
    {
        this.user = user;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_vitri, container, false);

        //Khai bao recycler view
        listRecycleCar = (RecyclerView) rootView.findViewById(R.id.listRecycleCar);
        // Item changes do not resize the RecyclerView.
        listRecycleCar.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        listRecycleCar.setLayoutManager(layoutManager);
        listRecycleCar.setOverScrollMode(View.OVER_SCROLL_NEVER);

        network = new NetworkManager(getActivity());
        myTimer = new Timer();

        showProgressbar();

        // user is read here. The list is shown only after onSuccess builds the adapter.
        if (user == null)
            user = new Helper(getActivity()).getUserFromCache("vcstaxi.cache");
        carList = network.getListCar(getString(R.string.listcarinfo_taxi), user.getUserID(),user.getGroupID(),user.getUserType(),new NetworkManager.INetworkListener()
        {
            @Override
            public void onSuccess()
            {
                // The user may have left the screen while the list was loading.
                if (getActivity() == null)
                    return;
                // After the first load succeeds, this shows the list and closes the dialog, then
                // polls every 10 s with no initial delay, in place of the polling that onResume
                // started. While paused nothing polls until onResume.
                adapter = new ListCarAdapter(getActivity().getApplicationContext(), carList);
                listRecycleCar.setAdapter(adapter);

                if (myProgress.isShowing())
                    myProgress.dismiss();

                if (!isResumed())
                    return;
                myTimer.cancel();
                myTimer = new Timer();
                //Set time update data
                myTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        TimerMethod();
                    }
                }, 0, 10000);
            }

            @Override
            public void onFailure() {
                if (myProgress.isShowing())
                    myProgress.dismiss();
            }
        });

        return rootView;
    }

    public void showProgressbar() {
        myProgress = new ProgressDialog(getActivity());
        myProgress.setTitle(getString(R.string.load_data));
        myProgress.setMessage(getString(R.string.pls_wait));
        myProgress.setCancelable(true);
        myProgress.show();
    }

    /**
     * Runs on the UI thread. It saves the list's scroll state before each reload so the state can
     * be put back once new data arrives.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {
            // A tick posted just before the screen went away finds no activity.
            if (getActivity() == null)
                return;
            //Làm mới dữ liệu dữ liệu trên danh sách
            recyclerViewState = listRecycleCar.getLayoutManager().onSaveInstanceState();

            carList = network.getListCar(getString(R.string.listcarinfo_taxi), user.getUserID(),user.getGroupID(),user.getUserType(), new NetworkManager.INetworkListener() {
                @Override
                public void onSuccess() {
                    if (getActivity() == null)
                        return;
                    adapter = new ListCarAdapter(getActivity().getApplicationContext(), carList);
                    listRecycleCar.setAdapter(adapter);

                    // The saved state must be restored after setAdapter, because setting an
                    // adapter resets the scroll position; this keeps the list where the user left
                    // it across refreshes.
                    listRecycleCar.getLayoutManager().onRestoreInstanceState(recyclerViewState);

                    listRecycleCar.setAdapter(adapter);
                }
            });

        }

    };

    /**
     * Timer threads must not touch views, so the refresh is posted to the UI thread. This needs
     * the fragment to be attached, since getActivity() returns null after detach.
     */
    private void TimerMethod() {
        //This method is called directly by the timer
        //and runs in the same thread as the timer.

        this.getActivity().runOnUiThread(Timer_Tick);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myTimer.cancel();
    }

    @Override
    public void onPause() {
        super.onPause();
        myTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A cancelled Timer cannot schedule again, so a new one is made on every resume to poll
        // every 10000 ms (10 s), starting at once. The one it replaces is stopped first.
        myTimer.cancel();
        myTimer = new Timer();
        myTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                TimerMethod();
            }
        }, 0, 10000);
    }
}
