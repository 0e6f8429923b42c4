/*
 * Builds an overview screen with two charts: a pie of CoKhach against KhongCoKhach counts, and a
 * bar per car of TongTien for the current day. On the first load the requests are chained. The pie
 * request runs first; only its success starts the bar request, and only the bar request's success
 * closes the progress dialog and starts a 30-second timer. Each timer tick is moved onto the UI
 * thread, and every tick after the first reloads both charts independently. The timer is created
 * in onCreateView and cancelled in onDestroyView, so refreshing lasts only as long as the view.
 */
package com.eltavio.vcstaxi.fragment;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.ChartCoKhach;
import com.eltavio.vcstaxi.model.ChartKinhDoanh;
import com.eltavio.vcstaxi.model.User;
import com.eltavio.vcstaxi.network.NetworkManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The fragment takes its user either through the constructor or from the sign-in cache.
 */
@SuppressLint("ValidFragment")
public class TongQuanFragment extends Fragment {
    private ProgressDialog myProgress;
    private PieChart pieChart;
    private BarChart barChart;
    /**
     * The success listeners read their data through these fields, which hold whatever the
     * NetworkManager calls returned.
     */
    private ArrayList<ChartCoKhach> listChartCoKhach = new ArrayList<>();
    private ArrayList<ChartKinhDoanh> listChartKinhDoanh = new ArrayList<>();
    private NetworkManager networkManager;
    private Helper helper;
    private User user;
    /**
     * Holds the creation time split at "-", giving date and time. Index 0 is the yyyy/MM/dd part
     * used to bound the bar-chart query.
     */
    private String[] currentDateTime;
    /**
     * The car list is read from cache once per view and sent unchanged with every bar-chart
     * request.
     */
    private String listCarID;

    // The framework recreates the fragment through this one; the user is then read from the
    // sign-in cache.
    public TongQuanFragment() {
    }

    /**
     * A user passed here means onCreateView skips the cache read.
     */
    @SuppressLint("ValidFragment")
    public TongQuanFragment(User user) {
        this.user = user;
    }

    /**
     * Sets up both charts, shows the progress dialog and starts the chained first load.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_tongquan, container, false);
        helper = new Helper(getActivity());
        if (user == null)
            user = helper.getUserFromCache("vcstaxi.cache");
        // A timer cancelled with an earlier view cannot schedule again.
        myTimer = new Timer();
        listCarID = helper.readCache("listcarid.cache");
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        pieChart = (PieChart) rootView.findViewById(R.id.chart1);
        barChart = (BarChart) rootView.findViewById(R.id.chart2);
        //Show chart1
        pieChart.setUsePercentValues(true);
        barChart.setDescription("");
        final DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss");
        final Calendar cal = Calendar.getInstance();
        // The date part is taken once here, so every timer refresh of this view keeps querying the
        // same day, even after midnight.
        currentDateTime = dateFormat.format(cal.getTime()).split("-");
        // The progress dialog closes when the bar chart loads or after 10 seconds, whichever comes
        // first.
        showProgressbar();
        networkManager = new NetworkManager(getActivity());
        // The bar request is issued only inside this pie listener. If the pie request never
        // succeeds, neither the bar chart nor the timer starts.
        listChartCoKhach = networkManager.getDataPieChart(getString(R.string.chart_co_khach), user.getGroupID(), user.getUserID(), user.getUserType(), false, new NetworkManager.INetworkListener() {
            @Override
            public void onSuccess() {
                // The user may have left the screen while the chart was loading.
                if (getActivity() == null)
                    return;
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                labels.add(getString(R.string.co_khach));
                labels.add(getString(R.string.ko_khach));
                // A zero count becomes 0.0001, so the slice still has a non-zero value. For
                // example, CoKhach 0 and KhongCoKhach 8 give entries 0.0001 and 8, which in
                // percent mode read about 0% and 100%.
                if (listChartCoKhach.get(0).CoKhach == 0)
                    entries.add(new Entry(0.0001f, 0));
                else
                    entries.add(new Entry(listChartCoKhach.get(0).CoKhach, 0));
                if (listChartCoKhach.get(0).KhongCoKhach == 0)
                    entries.add(new Entry(0.0001f, 1));
                else
                    entries.add(new Entry(listChartCoKhach.get(0).KhongCoKhach, 1));
                PieDataSet dataset = new PieDataSet(entries, "");
                dataset.setValueTextColor(Color.WHITE);
                PieData data = new PieData(labels, dataset);
                // The colours follow entry order: blue for index 0 (co_khach) and red for index 1
                // (ko_khach).
                dataset.setColors(new int[]{Color.BLUE, Color.RED});
                //Show dataset vào piechart
                pieChart.setData(data);
                pieChart.setDescription("");
                pieChart.animateY(2000);
                //Show chart2
                listChartKinhDoanh = networkManager.getDataBarChart(getString(R.string.chart_kinh_doanh), currentDateTime[0] + "T00:00:00", currentDateTime[0] + "T23:59:59", listCarID, user.getGroupID(), user.getUserID(), user.getUserType(), false, new NetworkManager.INetworkListener() {
                    @Override
                    public void onSuccess() {
                        if (getActivity() == null)
                            return;
                        // This is the end of the first load, so the progress dialog is closed here
                        // if the 10-second timeout has not closed it already.
                        if (myProgress.isShowing()) {
                            myProgress.dismiss();
                        }
                        // MPAndroidChart draws value labels only while fewer than 60 entries are
                        // visible.
                        barChart.setMaxVisibleValueCount(60);
                        barChart.setPinchZoom(false);
                        barChart.animateXY(2000, 2000);
                        barChart.invalidate();
                        ArrayList<BarEntry> entries = new ArrayList<>();
                        ArrayList<String> labels = new ArrayList<>();
                        int i = 0;
                        // Each car gets x index i, which matches the position of its CarNumber
                        // label. For example, three cars map to indices 0, 1 and 2.
                        for (ChartKinhDoanh chart : listChartKinhDoanh) {
                            entries.add(new BarEntry(chart.TongTien, i));
                            labels.add(String.valueOf(chart.CarNumber));
                            i++;
                        }
                        BarDataSet dataset = new BarDataSet(entries, getString(R.string.infochart2));
                        dataset.setColor(Color.BLUE);
                        BarData data = new BarData(labels, dataset);
                        //Show dataset vào chart
                        barChart.setData(data);
                        // Delay 0 means the first tick fires at once; Timer_Tick skips it because
                        // both charts have just loaded. Reloads follow at 30 s, 60 s, and so on.
                        myTimer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                TimerMethod();
                            }

                        }, 0, 30000);
                    }
                });
            }
        });

        return rootView;
    }
    /**
     * A new timer is assigned in onCreateView and cancelled in onDestroyView.
     */
    private Timer myTimer;
    /**
     * Counts timer ticks, so the tick that fires right after the first load can be skipped.
     */
    private int count = 0;
    private void TimerMethod()
    {
        //This method is called directly by the timer
        //and runs in the same thread as the timer.

        //We call the method that will work with the UI
        //through the runOnUiThread method.
        getActivity().runOnUiThread(Timer_Tick);
    }

    /**
     * Reloads only when the fragment is still attached, so a tick that fires after the screen is
     * gone does nothing.
     */
    private Runnable Timer_Tick = new Runnable() {
        public void run() {

            //This method runs in the same thread as the UI.
            //The first tick is skipped; later ticks reload both charts, while the screen is there.
            if(count >0 && getActivity() != null){
                loadDataChartCoKhach();
                loadDataChartKinhDoanh();
            }
            count++;
        }
    };

    /**
     * Creates a new cancellable progress dialog on each call and arranges for it to be dismissed
     * 10 seconds later.
     */
    public void showProgressbar() {
        myProgress = new ProgressDialog(getActivity());
        myProgress.setTitle(getString(R.string.load_data));
        myProgress.setMessage(getString(R.string.pls_wait));
        myProgress.setCancelable(true);
        myProgress.show();
        timerDelayRemoveDialog(10000, myProgress);
    }
    /**
     * Refreshes the pie chart on its own. Unlike the first load, it passes the counts unchanged
     * and adds a 3-pixel gap between slices.
     */
    public void loadDataChartCoKhach(){
        listChartCoKhach = networkManager.getDataPieChart(getString(R.string.chart_co_khach), user.getGroupID(), user.getUserID(), user.getUserType(), false, new NetworkManager.INetworkListener() {
            @Override
            public void onSuccess() {
                // The user may have left the screen while the chart was loading.
                if (getActivity() == null)
                    return;
                ArrayList<Entry> entries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                labels.add(getString(R.string.co_khach));
                labels.add(getString(R.string.ko_khach));
                entries.add(new Entry(listChartCoKhach.get(0).CoKhach, 0));
                entries.add(new Entry(listChartCoKhach.get(0).KhongCoKhach, 1));
                PieDataSet dataset = new PieDataSet(entries, "");
                dataset.setValueTextColor(Color.WHITE);
                PieData data = new PieData(labels, dataset);
                dataset.setColors(new int[]{Color.BLUE, Color.RED});
                dataset.setSliceSpace(3f);
                //Show dataset vào piechart
                pieChart.setData(data);
                // invalidate redraws with the new data without animating, so the chart does not
                // replay its animation every 30 seconds.
                pieChart.invalidate();
            }
        });
    }
    /**
     * Rebuilds the bar chart from a new request, entry by entry as in the first load, but without
     * animation.
     */
    public void loadDataChartKinhDoanh(){
        listChartKinhDoanh = networkManager.getDataBarChart(getString(R.string.chart_kinh_doanh), currentDateTime[0] + "T00:00:00", currentDateTime[0] + "T23:59:59", listCarID, user.getGroupID(), user.getUserID(), user.getUserType(), false, new NetworkManager.INetworkListener() {
            @Override
            public void onSuccess() {
                if (getActivity() == null)
                    return;
                int i = 0;
                barChart.setMaxVisibleValueCount(60);
                barChart.setPinchZoom(false);
                barChart.invalidate();
                ArrayList<BarEntry> entries = new ArrayList<>();
                ArrayList<String> labels = new ArrayList<>();
                for (ChartKinhDoanh chart : listChartKinhDoanh) {
                    entries.add(new BarEntry(chart.TongTien, i));
                    labels.add(String.valueOf(chart.CarNumber));
                    i++;
                }
                BarDataSet dataset = new BarDataSet(entries, getString(R.string.infochart2));
                dataset.setColor(Color.BLUE);
                BarData data = new BarData(labels, dataset);
                //Show dataset vào chart
                barChart.setData(data);
                barChart.invalidate();
            }
        });
    }
    /**
     * Stops the refresh schedule along with the view. A timer cannot be restarted once cancelled,
     * so a new view creates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        myTimer.cancel();
    }
    /**
     * The Handler is bound to the thread that calls this, which is the UI thread when called from
     * onCreateView. Dismissing a dialog that is already closed is harmless, so this may run after
     * the bar load has closed it.
     */
    public void timerDelayRemoveDialog(long time, final ProgressDialog d){
        new Handler().postDelayed(new Runnable() {
            public void run() {
                d.dismiss();
            }
        }, time);
    }


}
