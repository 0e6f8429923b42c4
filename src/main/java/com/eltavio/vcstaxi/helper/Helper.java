/*
 * Turns a car's speed, engine and signal flags into a numeric status code or a display string,
 * formats millisecond durations as short day, hour, minute and second text, and stores and reads
 * small text files in the app's cache directory. The signed-in user is kept as one slash-separated
 * line in a cache file that getUserFromCache splits back into a User. It also offers several ways
 * to test connectivity. Some run a short HTTP probe in the caller's thread, one reports through a
 * Handler from background threads, and one shows a toast from an AsyncTask.
 */
package com.eltavio.vcstaxi.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.loopj.android.http.HttpGet;
import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.model.CarDetail;
import com.eltavio.vcstaxi.model.CarInfo;
import com.eltavio.vcstaxi.model.CarSignal;
import com.eltavio.vcstaxi.model.User;

import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class Helper {

    /**
     * Used for string resources, the cache directory, system services and toasts, so it must be a
     * live Context for as long as the helper is used.
     */
    private Context context;

    public Helper(Context context)
    {
        this.context = context;
    }

    //Lay ve trang thai xe
    public String getCarStatus(CarInfo car)
    {
        // Checks run in the same order as getStatus, so the first matching state wins and an empty
        // string is returned when none match. Seconds are multiplied by 1000 because
        // returnEasyViewTime takes milliseconds.
        String stt = "";
        if (isNoSignal(car)) {
            stt = context.getString(R.string.gprs);
        } else if (isNoGPS(car)) {
            stt = context.getString(R.string.gps);
        } else if (isStop(car)) {
            stt = context.getString(R.string.stop) + " " + returnEasyViewTime(car.getSecondNumber() * 1000);
        } else if (isParking(car)) {
            stt = context.getString(R.string.park)+ " " + returnEasyViewTime(car.getSecondNumber() * 1000);
        } else if (isOverSpeed(car)) {
            stt = context.getString(R.string.over_speed);
        } else if (isRunning(car)) {
            stt = car.getSpeed() + context.getString(R.string.running);
        }
        return stt;
    }

    public int getStatus(CarInfo car)
    {
        // Codes are 1 no signal, 2 no GPS, 3 stopped, 4 parked, 5 over speed and 6 running, or 0
        // if nothing matches. Order matters: with speed 0, no-signal and no-GPS both set, the
        // result is 1. Any car at speed 0 without those flags ends at 3 or 4. A car with the
        // no-signal flag but speed 50 and max 40 skips code 1 and gets 5.
        int stt = 0;
        if (isNoSignal(car)) {
            stt = 1;
        } else if (isNoGPS(car)) {
            stt = 2;
        } else if (isStop(car)) {
            stt = 3;
        } else if (isParking(car)) {
            stt = 4;
        } else if (isOverSpeed(car)) {
            stt = 5;
        } else if (isRunning(car)) {
            stt = 6;
        }
        return stt;
    }

    public boolean isNoSignal(CarInfo car)
    {
        // The flag counts only while the car stands still, so a moving car with this flag falls
        // through to the speed checks.
        if (car.isNoSignal()&& car.getSpeed() == 0) return true;
        return false;
    }

    public boolean isNoGPS(CarInfo car)
    {
        if (car.isNoGPS()&& car.getSpeed() == 0) return true;
        return false;
    }

    public boolean isStop(CarInfo car)
    {
        // Stopped and parked differ only by whether the engine is on; both need zero speed and no
        // signal or GPS flag.
        if (car.getSpeed() == 0 && !car.isNoSignal() && !car.isNoGPS() && car.isOpenEngine()) return true;
        return false;
    }
    public boolean isParking(CarInfo car)
    {
        if (car.getSpeed() == 0 && !car.isNoSignal() && !car.isNoGPS() && !car.isOpenEngine()) return true;
        return false;
    }

    public boolean isRunning(CarInfo car)
    {
        // A speed exactly equal to the maximum still counts as running; only a speed above it is
        // over speed.
        if (car.getSpeed() > 0 && car.getSpeed() <= car.getMaxSpeed()) return true;
        return false;
    }

    public boolean isOverSpeed(CarInfo car)
    {
        if (car.getSpeed() > car.getMaxSpeed()) return true;
        return false;
    }


    public boolean isNoSignal(CarDetail car)
    {
        if (car.isNoSignal()&& car.getSpeed() == 0) return true;
        return false;
    }
    public boolean isNoGPS(CarDetail car)
    {
        if (car.isNoGPS()&& car.getSpeed() == 0) return true;
        return false;
    }
    public boolean isStop(CarDetail car)
    {
        if (car.getSpeed() == 0 && !car.isNoSignal() && !car.isNoGPS() && car.isOpenEngine()) return true;
        return false;
    }
    public boolean isParking(CarDetail car)
    {
        if (car.getSpeed() == 0 && !car.isNoSignal() && !car.isNoGPS() && !car.isOpenEngine()) return true;
        return false;
    }

    /**
     * CarDetail carries no speed limit here, so the limit comes from the matching CarInfo.
     */
    public boolean isRunning(CarDetail car, CarInfo carInfo)
    {
        if (car.getSpeed() > 0 && car.getSpeed() <= carInfo.getMaxSpeed()) return true;
        return false;
    }

    public String getCarSignalStatus(CarSignal car)
    {
        String status = "";
        // Status 0 with speed 0 matches none of the branches and ends in the final else, showing
        // the no-GPRS text.
        if(car.getStatus() == 0 && car.getSpeed() > 0) //Gửi gói tin thường
        {
            status = car.getSpeed() + "km/h";
        }else if(car.getStatus() == 1) //Gửi gói tin sự kiện
        {
            // Bit 0x01 of the sensor value picks stopped, otherwise parked. Bit 0x10 adds an SOS
            // prefix, so sensor 0x11 gives "SOS " followed by the stop text and duration.
            if((car.getSensor() & 0x01) == 1)
            {
                status = context.getString(R.string.stop) + " " + returnEasyViewTime(car.getSecondNumber() * 1000);
            }
            else
            {
                status = context.getString(R.string.park) + " " + returnEasyViewTime(car.getSecondNumber() * 1000);
            }
            if((car.getSensor() & 0x10 ) == 16) status = "SOS " +status;
        }else if(car.getStatus() == 2) //Gửi gói tin GPS
        {
            status = context.getString(R.string.gps) + " " + car.getSpeed() + "km/h";
        }else //Gửi tin mat GPRS
        {
            status = context.getString(R.string.gprs);
        }
        return status;
    }

    public String returnEasyViewTime(long time) {
        long c_second = 0;
        long c_minute = 0;
        long c_hour = 0;
        long c_day = 0;

        String easyview = "";

        // An input of 0 gives two quote marks for zero seconds. A nonzero value under 1000 ms ends
        // with every unit at 0 and returns an empty string.
        if (time == 0) return "0\'\' ";

        // Only the two largest nonzero units are shown, and seconds appear only when the whole
        // time is under a minute. For example, 90061000 ms gives 1 day, then 3661000 ms remain,
        // which is 1 hour and then 1 minute, so the result is 1d1h1'. 3720000 ms gives 1h2' and
        // 45000 ms gives 45''.
        c_day = time / (24 * 60 * 60 * 1000);
        if (c_day > 0) {
            easyview = easyview + c_day + "d";

            c_hour = time % (24 * 60 * 60 * 1000) / (60 * 60 * 1000);
            if (c_hour > 0) {
                easyview = easyview + c_hour + "h";

                c_minute = ((time % (24 * 60 * 60 * 1000)) %(60*60*1000)) / (60 * 1000);
                if (c_minute > 0) {
                    easyview = easyview + c_minute + "\'";

                    c_second = (((time % (24 * 60 * 60 * 1000)) %(60*60*1000))%(60*1000)) / 1000;
                    if (c_second > 0) {

                    }
                } else {
                    c_second = ((time % (24 * 60 * 60 * 1000)) %(60*60*1000)) / 1000;
                    if (c_second > 0) {

                    }
                }
            } else {
                // When the day count is set but the hour count is zero, minutes come straight from
                // the remainder of the day, so 86460000 ms gives 1d1'.
                c_minute = (time % (24 * 60 * 60 * 1000)) / (60 * 1000);
                if (c_minute > 0) {
                    easyview = easyview + c_minute + "\'";

                    c_second = (((time % (24 * 60 * 60 * 1000)) %(60*60*1000))%(60*1000)) / 1000;
                    if (c_second > 0) {

                    }
                } else {
                    c_second = ((time % (24 * 60 * 60 * 1000)) %(60*60*1000)) / 1000;
                    if (c_second > 0) {

                    }
                }
            }
        } else {
            c_hour = (time % (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            if (c_hour > 0) {
                easyview = c_hour + "h";

                c_minute = ((time % (24 * 60 * 60 * 1000)) %(60*60*1000)) / (60 * 1000);
                if (c_minute > 0) {
                    easyview = easyview + c_minute + "\'";

                    c_second = (((time % (24 * 60 * 60 * 1000)) %(60*60*1000))%(60*1000)) / 1000;
                    if (c_second > 0) {

                    }
                } else {
                    c_second = ((time % (24 * 60 * 60 * 1000)) %(60*60*1000)) / 1000;
                    if (c_second > 0) {

                    }
                }
            } else {
                c_minute = (time % (24 * 60 * 60 * 1000)) / (60 * 1000);
                if (c_minute > 0) {
                    easyview =  c_minute + "\'";

                    c_second = (((time % (24 * 60 * 60 * 1000)) %(60*60*1000))%(60*1000)) / 1000;
                    if (c_second > 0) {

                    }
                } else {
                    c_second = ((time % (24 * 60 * 60 * 1000)) %(60*60*1000)) / 1000;
                    if (c_second > 0) {
                         easyview =  c_second+"\'\'";
                    }
                }
            }
        }
        return easyview;
    }
    //Tạo cache file
    public void createCache(String cacheFileName, String cacheContent)
    {
        try {
            File pathCacheDir = context.getCacheDir();
            File newCacheFile = new File(pathCacheDir, cacheFileName);
            // createNewFile leaves an existing file alone, and the stream opened next truncates
            // it, so each call replaces the whole content.
            newCacheFile.createNewFile();

            //Ghi dữ liệu
            try (FileOutputStream foCache = new FileOutputStream(newCacheFile.getAbsolutePath())) {
                // getBytes uses the platform default charset. Any IOException is only printed, so
                // the caller cannot tell that the write failed.
                foCache.write(cacheContent.getBytes());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //Doc cache tế một cache file
    public String readCache(String cacheFileName)
    {
        String data = "";
        try {
            File pathCacheDir = context.getCacheDir();
            File newCacheFile = new File(pathCacheDir, cacheFileName);

            //Đọc dữ liệu từ cache file
            Scanner sc = new Scanner(newCacheFile);
            // Each line read gets a trailing newline, so the returned text ends with one. A
            // missing file is caught and leaves the result empty.
            while(sc.hasNext())
            {
                data += sc.nextLine() + "\n";
            }
            sc.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return data;
    }

    public boolean checkLogin()
    {
        String data = readCache("vcstaxi.cache");
        if(data != "")
        {
            return true;
        }
        return false;
    }

    public User getUserFromCache(String cacheFileName)
    {
        String data = readCache(cacheFileName);
        String[] parts = data.split("/");

        // The cached line needs at least seven slash-separated parts, with integers in parts 0 and
        // 3. Otherwise the split or parse throws. The trailing newline added by readCache stays on
        // parts[6].
        User user = new User(Integer.parseInt(parts[0]),parts[1],parts[2],Integer.parseInt(parts[3]),parts[4],parts[5],parts[6]);
        return user;
    }

    public boolean checkNetWork()
    {
        // Only the first interface reported as connected is probed; the method returns that
        // probe's result without trying the others.
        ConnectivityManager connectivityManager = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null)
        {
            NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
            if (info != null)
            {
                for (int n=0; n<info.length; n++)
                {
                    if (info[n].getState()==NetworkInfo.State.CONNECTED)
                    {
                        try{
                            HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
                            urlc.setRequestProperty("User-Agent", "Test");
                            urlc.setRequestProperty("Connection", "close");
                            // With 500 ms for connecting and 500 ms for reading, the probe blocks
                            // the calling thread for about a second at most before an IOException
                            // gives false. Only HTTP 200 counts as online.
                            urlc.setConnectTimeout(500);
                            urlc.setReadTimeout(500);
                            urlc.connect();
                            int code = urlc.getResponseCode();
                            urlc.disconnect();
                            return (code == 200);
                        }catch (IOException e) {
                            return false;
                        }
                    }
                }
            }
        }
        return false;
    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
       // Reports only the system's view of the active network; no request is sent, so a connected
       // network without internet access still returns true.
       return cm.getActiveNetworkInfo() != null &&
                cm.getActiveNetworkInfo().isConnectedOrConnecting();
    }

    /**
     * The answer arrives later as message 1 (responded) or 0 (no response in time) on the given
     * Handler. The method itself returns at once.
     */
    public void isNetworkAvailable(final Handler handler, final int timeout) {
        // ask fo message '0' (not connected) or '1' (connected) on 'handler'
        // the answer must be send before before within the 'timeout' (in milliseconds)

        new Thread() {
            // Volatile so the waiting thread sees the write made by the request thread.
            private volatile boolean responded = false;
            @Override
            public void run() {
                // set 'responded' to TRUE if is able to connect with google mobile (responds fast)
                new Thread() {
                    @Override
                    public void run() {
                        HttpGet requestForTest = new HttpGet("http://m.google.com");
                        DefaultHttpClient client = new DefaultHttpClient();
                        try {
                            // Any exception leaves responded false, so a failed request reads the
                            // same as a timeout.
                            client.execute(requestForTest); // can last...
                            responded = true;
                        }
                        catch (Exception e) {
                        }
                        client.getConnectionManager().shutdown();
                    }
                }.start();

                try {
                    int waited = 0;
                    // Polls every 100 ms. With a timeout of 1000 the loop sleeps at most ten
                    // times. After the timeout the request thread keeps running, but its result is
                    // no longer read.
                    while(!responded && (waited < timeout)) {
                        sleep(100);
                        if(!responded ) {
                            waited += 100;
                        }
                    }
                }
                catch(InterruptedException e) {} // do nothing
                finally {
                    // In the finally block, so a message is sent even if the sleep is interrupted.
                    if (!responded) { handler.sendEmptyMessage(0); }
                    else { handler.sendEmptyMessage(1); }
                }
            }
        }.start();
    }

    /**
     * Runs the same probe as checkNetWork in the background, then shows the result as a long toast
     * on the UI thread. As an inner class it uses the outer helper's context.
     */
    public class checkInternetAsyn extends AsyncTask<Void, Void, Boolean>
    {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null)
            {
                NetworkInfo[] info = connectivityManager.getAllNetworkInfo();
                if (info != null)
                {
                    for (int n=0; n<info.length; n++)
                    {
                        if (info[n].getState()==NetworkInfo.State.CONNECTED)
                        {
                            try{
                                HttpURLConnection urlc = (HttpURLConnection) (new URL("http://www.google.com").openConnection());
                                urlc.setRequestProperty("User-Agent", "Test");
                                urlc.setRequestProperty("Connection", "close");
                                urlc.setConnectTimeout(500);
                                urlc.setReadTimeout(500);
                                urlc.connect();
                                int code = urlc.getResponseCode();
                                urlc.disconnect();
                                // Returns from the first connected interface only, just as
                                // checkNetWork does.
                                return (code == 200);
                            }catch (IOException e) {
                                return false;
                            }
                        }
                    }
                }
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            if (aBoolean)
            {
                Toast.makeText(context,"có mạng", Toast.LENGTH_LONG).show();
            }
            else
            {
                Toast.makeText(context,"ko có mạng", Toast.LENGTH_LONG).show();
            }
        }
    }
}
