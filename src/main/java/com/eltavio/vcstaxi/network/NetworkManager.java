/*
 * Sends requests to the server's HTTP API, built from the url_api string resource plus an
 * endpoint, and turns the JSON replies into model objects with Gson. Login is a POST and every
 * other call is a GET. Each fetch method returns an empty list at once, fills it when the reply
 * arrives, and only then calls the listener's onSuccess, so callers must read the list from inside
 * that callback. Any failure goes through failed(), which shows a toast and calls onFailure. login
 * shares its result through the user field read by getUser, and getListCarInfo also writes
 * semicolon-joined car lists to four cache files through Helper.
 */
package com.eltavio.vcstaxi.network;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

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

/**
 * The only state kept between calls is the last login's user. Each method builds its own
 * AsyncHttpClient, so several requests can be in flight at once, and two overlapping logins leave
 * whichever reply came last in user.
 */
public class NetworkManager {
    /**
     * Used to read the base URL and endpoint strings, to show the failure toast, and to build the
     * Helper. It is still used when a reply arrives, after the calling method has returned.
     */
    private Context context;
    /**
     * Null until a login reply parses into a User. login sets it back to null at the start of
     * every attempt.
     */
    private User user;
    /**
     * Built from the same context in the constructor; only getListCarInfo writes through it.
     */
    private Helper helper;

    public NetworkManager(Context context) {
        this.context = context;
        helper=new Helper(context);
    }

    /**
     * Returns a list that is always empty when the method returns. The reply's CarImage entries
     * are added in array order before onSuccess is called. The GET goes to the listcarimage
     * endpoint with CarID, FromDate and ToDate as query parameters; CarID 42 is sent as the text
     * "42".
     */
    public ArrayList<CarImage> listCarImage(int CarID, String FromDate, final String ToDate, final INetworkListener networkListener) {
        final ArrayList<CarImage> listCar = new ArrayList<CarImage>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.listcarimage));
        RequestParams params = new RequestParams();
        params.put("CarID", CarID);
        params.put("FromDate", FromDate);
        params.put("ToDate", ToDate);
        AsyncHttpClient client = new AsyncHttpClient();
        // The library calls onSuccess for a 2xx reply and onFailure for any other status or a
        // connection error, and only one of the two runs for a request.
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        // Decodes with the handler's own charset. A null body leaves response
                        // null, which Gson later turns into no rows.
                        response = new String(responseBody, getCharset());
                    }
                    // The empty-string prefix turns a null response into the text "null", so the
                    // log call always gets a non-null message.
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    // Gson gives null for a null or empty input, and one CarImage per element for
                    // a JSON array such as [{...},{...}], which yields two entries.
                    CarImage[] arrCar = gson.fromJson(response, CarImage[].class);
                    // Without this check a null parse would throw in the loop. With it, an empty
                    // reply still counts as success with an empty list.
                    if (arrCar != null)
                        for (CarImage object : arrCar) {
                            listCar.add(object);
                        }
                    // Called only after every row is added, so a listener reading the returned
                    // list here sees the complete result.
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
                failed(networkListener);
            }
        });

        // The same list object the callback fills, so the caller must keep this reference to see
        // the rows later.
        return listCar;
    }

    /**
     * GET to the BAO_CAO_HANH_TRINH endpoint with StartDate, EndDate, CarID and CarPlate. The
     * dates go out exactly as passed, with no formatting here. The list is returned empty and
     * filled with Report1 rows before onSuccess.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    // Same rule as the other readers: a null or empty body parses to null and
                    // leaves the list empty while still reporting success.
                    Report1[] arrreport = gson.fromJson(response, Report1[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * Like getlistReport1 but against the BAO_CAO_TOC_DO endpoint, with an extra integer Time
     * parameter sent as decimal text (for example 5 becomes "5"). Report2 rows are added in reply
     * order.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    // The array type fixes the expected reply shape: a JSON array of Report2
                    // objects. Any other top-level shape is not handled by the catch below.
                    Report2[] arrreport = gson.fromJson(response, Report2[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * GET to BAO_CAO_QUA_TOC_DO. Cars is one string passed through unchanged, so any joining of
     * several cars is up to the caller. Speed is an int sent as decimal text, and Report3 rows
     * fill the returned list.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    Report3[] arrreport = gson.fromJson(response, Report3[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * GET to BAO_CAO_THOI_GIAN_LAI with only StartDate, EndDate and Cars. The returned list stays
     * empty until the reply's Report4 rows are added just before onSuccess.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    Report4[] arrreport = gson.fromJson(response, Report4[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * GET to BAO_CAO_DUNG_DO with StartDate, EndDate, Cars and the integer Time. The list is
     * filled with Report5 rows in reply order.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    Report5[] arrreport = gson.fromJson(response, Report5[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * GET to BAO_CAO_THEO_XE. The list is returned empty and holds the Report6 rows once onSuccess
     * runs.
     */
    public ArrayList<Report6> getlistReport6(String StartDate, String EndDate, String Cars, String Drivers, final INetworkListener networkListener) {
        final ArrayList<Report6> listReport = new ArrayList<Report6>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.BAO_CAO_THEO_XE));
        RequestParams params = new RequestParams();
        params.put("StartDate", StartDate);
        params.put("EndDate", EndDate);
        params.put("Cars", Cars);
        params.put("Drivers", "null");

        // Logs the full endpoint and the encoded parameter string before sending. This is the only
        // report method that logs its request.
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    Report6[] arrreport = gson.fromJson(response, Report6[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * GET to BAO_CAO_NHIEN_LIEU with StartDate, EndDate and Cars. Report7 rows are added before
     * the listener is told.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    Report7[] arrreport = gson.fromJson(response, Report7[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * GET to BAO_CAO_CHI_TIET_DOANH_THU. Status is a string passed through as given, beside the
     * date range and Cars. Report8 rows fill the returned list.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    Report8[] arrreport = gson.fromJson(response, Report8[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }

    /**
     * GET to BAO_CAO_DOANH_THU_THEO_NGAY with StartDate, EndDate and Cars. The list receives
     * Report9 rows before onSuccess.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    Report9[] arrreport = gson.fromJson(response, Report9[].class);
                    if (arrreport != null)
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
                failed(networkListener);
            }
        });

        return listReport;
    }


    /**
     * The answer arrives later: onSuccess finds the signed-in user, or null for a refused sign-in,
     * in getUser().
     */
    public void login(String userName, String password, final INetworkListener networkListener) {
        // Cleared first so that getUser returns null while this request is pending, and stays null
        // if it fails. Only the listener callback tells a refused sign-in apart from a network
        // failure.
        user = null;
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(context.getString(R.string.login));
        RequestParams params = new RequestParams();

        params.put("UserName", userName);
        params.put("Password", password);

        // Posted, so that the password stays out of the URL.
        AsyncHttpClient client = new AsyncHttpClient();
        client.post(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", "" + response);
                    // A body of exactly the text null means a refused sign-in. Comparing from the
                    // literal side also covers a null response, which then goes to Gson and parses
                    // to null.
                    if (!"null".equals(response)) {
                        Gson gson = new Gson();
                        // The whole reply must be a single JSON object matching User. Fields that
                        // User does not declare are ignored by Gson.
                        user = gson.fromJson(response, User.class);
                    } else
                        user = null;
                    // user is already set at this point, so a listener may call getUser inside
                    // onSuccess.
                    if (networkListener != null)
                        networkListener.onSuccess();

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                Log.d("Server", "Network Error!");
                failed(networkListener);
            }
        });
    }

    /**
     * Only meaningful after the latest login's onSuccess. A null then means the server refused the
     * credentials.
     */
    public User getUser() {
        return user;
    }

    /**
     * The caller picks the endpoint: apiName is appended to the base URL with no separator added.
     * The same UserID, GroupID and UserType parameters are sent as in getListCarInfo, but nothing
     * is cached here.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    // Each array element becomes one CarInfo, and the list keeps the server's
                    // order.
                    CarInfo[] arrCar = gson.fromJson(response, CarInfo[].class);
                    if (arrCar != null)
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
                failed(networkListener);
            }
        });

        return listcar;
    }

    /**
     * The reply is read as a single CarDetail object rather than an array, so after success the
     * list holds exactly one element.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    CarDetail car = gson.fromJson(response, CarDetail.class);
                    // Added without a null check, unlike the array readers. An empty body leaves
                    // one null element in the list, and callers must allow for that.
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
                failed(networkListener);
            }
        });

        return listCar;
    }

    /**
     * The caller picks the endpoint through apiName. StartDate, EndDate, Cars and GroupID go out
     * as strings, UserID and UserType as decimal text, and the IsSupper flag is sent too. The
     * reply array fills the list with ChartKinhDoanh entries.
     */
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
        params.put("IsSupper", IsSupper);


        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    // Parsed into ChartKinhDoanh objects. An empty or null body gives an empty
                    // list but still calls onSuccess.
                    ChartKinhDoanh[] arr = gson.fromJson(response, ChartKinhDoanh[].class);
                    if (arr != null)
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
                failed(networkListener);
            }
        });

        return listChart;
    }

    /**
     * Same pattern as getDataBarChart with no date range or car filter, only the group and user
     * fields plus isSupper. ChartCoKhach entries fill the list.
     */
    public ArrayList<ChartCoKhach> getDataPieChart(String apiName, String groupID, int userID, int userType, boolean isSupper, final INetworkListener networkListener) {
        final ArrayList<ChartCoKhach> listPieChart = new ArrayList<ChartCoKhach>();
        final StringBuilder apiURL = new StringBuilder();
        apiURL.append(context.getString(R.string.url_api)).append(apiName);
        RequestParams params = new RequestParams();

        params.put("GroupID", groupID);
        params.put("UserID", userID);
        params.put("UserType", userType);
        params.put("IsSupper", isSupper);


        AsyncHttpClient client = new AsyncHttpClient();
        client.get(apiURL.toString(), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    ChartCoKhach[] arr = gson.fromJson(response, ChartCoKhach[].class);
                    if (arr != null)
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
                failed(networkListener);
            }
        });

        return listPieChart;
    }

    /**
     * GET to the listcarsignal endpoint keyed by CarPlate rather than an ID, with the FromDate to
     * ToDate range and the IsExport flag. CarSignal entries fill the list before onSuccess.
     */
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
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    CarSignal[] arrCar = gson.fromJson(response, CarSignal[].class);
                    if (arrCar != null)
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
                failed(networkListener);
            }
        });

        return listCar;
    }

    /**
     * GET to the listcarinfo_taxi endpoint. Besides filling the returned list, it stores the cars
     * as semicolon-joined text in four caches before the listener is called.
     */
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
                    // Start empty so that a reply with no cars still writes empty strings to every
                    // cache below.
                    String listCarIDHaveCam="";
                    String listCarPlateHaveCam="";
                    String listCarID="";
                    String listCarPlate="";
                    String response = null;
                    if (responseBody != null) {
                        response = new String(responseBody, getCharset());
                    }
                    Log.d("Response: ", "" + response);
                    Gson gson = new Gson();
                    CarInfo[] arrCar = gson.fromJson(response, CarInfo[].class);
                    if (arrCar != null)
                        for (CarInfo object : arrCar) {
                            listcar.add(object);
                            // Every entry is followed by a semicolon, so cars with IDs 5 and 7
                            // give "5;7;". The ID and plate strings keep the same order, so the
                            // nth ID pairs with the nth plate.
                            listCarID+=object.getCarID()+";";
                            listCarPlate+=object.getCarPlate()+";";
                            // The camera lists are a subset built in the same order. If only car 7
                            // has a camera, listCarIDHaveCam is "7;".
                            if (object.isHaveCamera()) {
                                listCarIDHaveCam += object.getCarID() + ";";
                                listCarPlateHaveCam += object.getCarPlate() + ";";
                            }
                        }
                    // These writes happen even when the reply held no cars, so earlier cache
                    // contents are replaced with empty strings. All four calls come before the
                    // listener is told.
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
                failed(networkListener);
            }
        });

        return listcar;
    }

    /** Shows the failure and tells the caller, so that it does not wait for onSuccess. */
    private void failed(INetworkListener networkListener) {
        Toast.makeText(context, context.getString(R.string.network_error), Toast.LENGTH_SHORT).show();
        if (networkListener != null)
            networkListener.onFailure();
    }

    /**
     * Carries no data: results are read from the list a method returned, or from getUser after
     * login.
     */
    public interface INetworkListener {
        /**
         * Runs only after the result has been stored, whether as rows added to the returned list
         * or as the user field set by login.
         */
        public void onSuccess();

        /** Called in place of onSuccess when the request fails; the returned list stays empty. */
        public default void onFailure() {
        }
    }
}
