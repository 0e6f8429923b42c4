package com.eltavio.vcstaxi.network;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.CarDetail;
import com.eltavio.vcstaxi.model.CarImage;
import com.eltavio.vcstaxi.model.CarInfo;
import com.eltavio.vcstaxi.model.CarSignal;
import com.eltavio.vcstaxi.model.ChartCoKhach;
import com.eltavio.vcstaxi.model.ChartKinhDoanh;
import com.eltavio.vcstaxi.model.Report1;
import com.eltavio.vcstaxi.model.Report2;
import com.eltavio.vcstaxi.model.Report3;
import com.eltavio.vcstaxi.model.Report4;
import com.eltavio.vcstaxi.model.Report5;
import com.eltavio.vcstaxi.model.Report6;
import com.eltavio.vcstaxi.model.Report7;
import com.eltavio.vcstaxi.model.Report8;
import com.eltavio.vcstaxi.model.Report9;
import com.eltavio.vcstaxi.model.User;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

public class NetworkManager {
    private Context context;
    private User user;
    private Helper helper;

    public NetworkManager(Context context) {
        this.context = context;
        helper=new Helper(context);
    }

    public ArrayList<CarImage> listCarImage(int CarID, String FromDate, final String ToDate, final INetworkListener networkListener) {
        final ArrayList<CarImage> listCar = new ArrayList<CarImage>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.listcarimage));
        RequestParams params = new RequestParams();
        params.put("CarID", CarID);
        params.put("FromDate", FromDate);
        params.put("ToDate", ToDate);
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    CarImage[] arrCar = gson.fromJson(response, CarImage[].class);
                    for (CarImage object : arrCar) {
                        listCar.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listCar;
    }

    public ArrayList<Report1> getlistReport1(String StartDate, String EndDate, int CarID, String CarPlate, final INetworkListener networkListener) {
        final ArrayList<Report1> listReport = new ArrayList<Report1>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_HANH_TRINH));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("CarID", CarID);
        params.put("CarPlate", CarPlate);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report1[] arrreport = gson.fromJson(response, Report1[].class);
                    for (Report1 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report2> getlistReport2(String StartDate, String EndDate, int Time, int CarID, String CarPlate, final INetworkListener networkListener) {
        final ArrayList<Report2> listReport = new ArrayList<Report2>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_TOC_DO));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Time", Time);
        params.put("CarID", CarID);
        params.put("CarPlate", CarPlate);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report2[] arrreport = gson.fromJson(response, Report2[].class);
                    for (Report2 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report3> getlistReport3(String StartDate, String EndDate, String Cars, int Speed, final INetworkListener networkListener) {
        final ArrayList<Report3> listReport = new ArrayList<Report3>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_QUA_TOC_DO));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);
        params.put("Speed", Speed);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report3[] arrreport = gson.fromJson(response, Report3[].class);
                    for (Report3 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report4> getlistReport4(String StartDate, String EndDate, String Cars, final INetworkListener networkListener) {
        final ArrayList<Report4> listReport = new ArrayList<Report4>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_THOI_GIAN_LAI));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report4[] arrreport = gson.fromJson(response, Report4[].class);
                    for (Report4 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report5> getlistReport5(String StartDate, String EndDate, String Cars, int Time, final INetworkListener networkListener) {
        final ArrayList<Report5> listReport = new ArrayList<Report5>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_DUNG_DO));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);
        params.put("Time", Time);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report5[] arrreport = gson.fromJson(response, Report5[].class);
                    for (Report5 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report6> getlistReport6(String StartDate, String EndDate, String Cars, String Drivers, final INetworkListener networkListener) {
        final ArrayList<Report6> listReport = new ArrayList<Report6>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_THEO_XE));
        RequestParams params = new RequestParams();
        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);
        params.put("Drivers", "null");

        Log.d("Request",apiURL.toString()+" "+params.toString());
        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report6[] arrreport = gson.fromJson(response, Report6[].class);
                    for (Report6 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report7> getlistReport7(String StartDate, String EndDate, String Cars, final INetworkListener networkListener) {
        final ArrayList<Report7> listReport = new ArrayList<Report7>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_NHIEN_LIEU));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report7[] arrreport = gson.fromJson(response, Report7[].class);
                    for (Report7 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report8> getlistReport8(String StartDate, String EndDate, String Cars, String Status, final INetworkListener networkListener) {
        final ArrayList<Report8> listReport = new ArrayList<Report8>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_CHI_TIET_DOANH_THU));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);
        params.put("Status", Status);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report8[] arrreport = gson.fromJson(response, Report8[].class);
                    for (Report8 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }

    public ArrayList<Report9> getlistReport9(String StartDate, String EndDate, String Cars, final INetworkListener networkListener) {
        final ArrayList<Report9> listReport = new ArrayList<Report9>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_DOANH_THU_THEO_NGAY));
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    Report9[] arrreport = gson.fromJson(response, Report9[].class);
                    for (Report9 object : arrreport) {
                        listReport.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listReport;
    }


    public User login(String userName, String password, final INetworkListener networkListener) {
        user = new User();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.login));
        RequestParams params = new RequestParams();

        params.put("UserName", userName);
        params.put("Password", password);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    if (!response.equals("null")) {
                        Gson gson = new Gson();
                        user = gson.fromJson(response, User.class);
                    } else
                        user = null;
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return user;
    }

    public User getUser() {
        return user;
    }

    public ArrayList<CarInfo> getListCar(String apiName, int userID, String groupID, int userType, final INetworkListener networkListener) {
        final ArrayList<CarInfo> listcar = new ArrayList<CarInfo>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(apiName);
        RequestParams params = new RequestParams();
        params.put("UserID", userID);
        params.put("GroupID", groupID);
        params.put("UserType", userType);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    CarInfo[] arrCar = gson.fromJson(response, CarInfo[].class);
                    for (CarInfo object : arrCar) {
                        listcar.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listcar;
    }

    public ArrayList<CarDetail> getCarDetail(String apiName, int carID, final INetworkListener networkListener) {
        final ArrayList<CarDetail> listCar = new ArrayList<CarDetail>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(apiName);
        RequestParams params = new RequestParams();
        params.put("CarID", carID);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    CarDetail car = gson.fromJson(response, CarDetail.class);
                    listCar.add(car);
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listCar;
    }

    public ArrayList<ChartKinhDoanh> getDataBarChart(String apiName, String StartDate, String EndDate, String Cars, String GroupID, int UserID,
                                                     int UserType, boolean IsSupper, final INetworkListener networkListener) {
        final ArrayList<ChartKinhDoanh> listChart = new ArrayList<ChartKinhDoanh>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(apiName);
        RequestParams params = new RequestParams();

        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);
        params.put("GroupID", GroupID);
        params.put("UserID", UserID);
        params.put("UserType", UserType);
        params.put("IsSupper", false);


        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    ChartKinhDoanh[] arr = gson.fromJson(response, ChartKinhDoanh[].class);
                    for (ChartKinhDoanh object : arr) {
                        listChart.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listChart;
    }

    public ArrayList<ChartCoKhach> getDataPieChart(String apiName, String groupID, int userID, int userType, boolean isSupper, final INetworkListener networkListener) {
        final ArrayList<ChartCoKhach> listPieChart = new ArrayList<ChartCoKhach>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(apiName);
        RequestParams params = new RequestParams();

        params.put("GroupID", groupID);
        params.put("UserID", userID);
        params.put("UserType", userType);
        params.put("IsSupper", false);


        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    ChartCoKhach[] arr = gson.fromJson(response, ChartCoKhach[].class);
                    for (ChartCoKhach object : arr) {
                        listPieChart.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listPieChart;
    }

    public ArrayList<CarSignal> listCarSignal(String CarPlate, String FromDate, final String ToDate, boolean IsExport, final INetworkListener networkListener) {
        final ArrayList<CarSignal> listCar = new ArrayList<CarSignal>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.listcarsignal));
        RequestParams params = new RequestParams();
        params.put("CarPlate", CarPlate);
        params.put("FromDate", FromDate);
        params.put("ToDate", ToDate);
        params.put("IsExport", IsExport);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    CarSignal[] arrCar = gson.fromJson(response, CarSignal[].class);
                    for (CarSignal object : arrCar) {
                        listCar.add(object);
                    }
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listCar;
    }

    public ArrayList<CarInfo> getListCarInfo(int userID, String groupID, int userType, final INetworkListener networkListener) {
        final ArrayList<CarInfo> listcar = new ArrayList<CarInfo>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.listcarinfo_taxi));
        RequestParams params = new RequestParams();
        params.put("UserID", userID);
        params.put("GroupID", groupID);
        params.put("UserType", userType);

        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String listCarIDHaveCam="";
                    String listCarPlateHaveCam="";
                    String listCarID="";
                    String listCarPlate="";
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", response);
                    Gson gson = new Gson();
                    CarInfo[] arrCar = gson.fromJson(response, CarInfo[].class);
                    for (CarInfo object : arrCar) {
                        listcar.add(object);
                        listCarID+=object.getCarID()+";";
                        listCarPlate+=object.getCarPlate()+";";
                        if (object.isHaveCamera()) {
                            listCarIDHaveCam += object.getCarID() + ";";
                            listCarPlateHaveCam += object.getCarPlate() + ";";
                        }
                    }
                    helper.createCache("listcarid.cache",listCarID);
                    helper.createCache("listcarplate.cache",listCarPlate);
                    helper.createCache("listcaridhavecam.cache",listCarIDHaveCam);
                    helper.createCache("listcarplatehavecam.cache",listCarPlateHaveCam);
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
            }
        });

        return listcar;
    }

    public interface INetworkListener {
        public void onSuccess();
    }
}
