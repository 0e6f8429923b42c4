/*
 * Shows a utilities screen with two dialogs, each built once in onCreateView and reused on every
 * open: one changes the signed-in user's password and one shows contact details. Changing a
 * password takes two chained POST requests. The first sends the cached user name and the old
 * password to the login endpoint. Only if that returns a user is the new password checked against
 * its confirmation and sent to the change-password endpoint. The two contact rows fill the same
 * contact dialog, each with its own set of string resources.
 */
package com.eltavio.vcstaxi.fragment;

import android.app.Dialog;
import android.app.Fragment;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.User;

import cz.msebera.android.httpclient.Header;

import java.io.UnsupportedEncodingException;

/**
 * Holds the views of both dialogs as fields, so that the click listeners set up in onCreateView
 * can read and reset them later.
 */
public class TienIchFragment extends Fragment {

    private LinearLayout layoutUserPass;
    private LinearLayout layoutContactN;
    private LinearLayout layoutContactB;
    private Dialog dialog_contact;
    private Dialog dialog_mk;
    private EditText edtPass;
    private EditText edtNewPass;
    private EditText edtNewPass2;
    private TextView txtAdress;
    private TextView txtTel;
    private TextView txtHotline;
    private TextView txtEmail;
    private TextView txtOld;
    private TextView txtNew;
    private Button btnHuy;
    private Button btnXacNhan;
    private Button buttonOk;
    private Helper helper;
    private User user;
    private String userpass;
    private String[] parts;
    private boolean conInternet = true;
    private String username;

    /**
     * Inflates the screen, locks it to portrait and wires every listener. No request is sent until
     * the user taps a row.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_tienich, container, false);
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        helper = new Helper(getActivity());
        // This user supplies the name for the login check; a successful login later replaces it
        // with the user the server returns.
        user = helper.getUserFromCache("vcstaxi.cache");
        layoutUserPass = (LinearLayout) rootView.findViewById(R.id.layoutUserPass);
        layoutContactB = (LinearLayout) rootView.findViewById(R.id.layoutContactB);
        layoutContactN = (LinearLayout) rootView.findViewById(R.id.layoutContactN);
        //Dialog đổi mật khẩu
        dialog_mk = new Dialog(getActivity());
        // The dialog's views are looked up once here. Each open then only resets their text, so no
        // state is rebuilt between opens.
        dialog_mk.setContentView(R.layout.dialog_mat_khau_moi);
        edtPass = (EditText) dialog_mk.findViewById(R.id.editOldPass);
        edtNewPass = (EditText) dialog_mk.findViewById(R.id.editNewPass);
        edtNewPass2 = (EditText) dialog_mk.findViewById(R.id.editNewPass2);
        txtOld = (TextView) dialog_mk.findViewById(R.id.textOld);
        txtNew = (TextView) dialog_mk.findViewById(R.id.textNew);
        btnHuy = (Button) dialog_mk.findViewById(R.id.btnHuy);
        // Cancel only hides the dialog. Whatever was typed stays until the next open clears it.
        btnHuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_mk.dismiss();
            }
        });
        btnXacNhan = (Button) dialog_mk.findViewById(R.id.btnXacNhan);
        // Opening the dialog is refused while offline. Connectivity is checked only here, not
        // again when the user confirms.
        layoutUserPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!helper.isOnline()){
                    Toast.makeText(getActivity(), getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                }else {
                    edtPass.requestFocus();
                    dialog_mk.setTitle(getString(R.string.change_password));
                    // Clears all three fields, so text from an earlier attempt never carries into
                    // a new one.
                    edtPass.setText("");
                    edtNewPass.setText("");
                    edtNewPass2.setText("");
                    // setOnClickListener replaces the previous listener, so one listener is active
                    // however often the dialog is opened.
                    btnXacNhan.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The fields are checked in order, and only the first empty one is
                            // flagged. For example, if the old and new fields are both empty, only
                            // the old field shows the error.
                            if (TextUtils.isEmpty(edtPass.getText().toString())) {
                                edtPass.setError(getString(R.string.error_field_required));
                            } else if (TextUtils.isEmpty(edtNewPass.getText().toString())) {
                                edtNewPass.setError(getString(R.string.error_field_required));
                            } else if (TextUtils.isEmpty(edtNewPass2.getText().toString())) {
                                edtNewPass2.setError(getString(R.string.error_field_required));
                            } else {
                                // The login endpoint's URL is the API base string followed by the
                                // login path. Its answer is how the old password is verified.
                                StringBuilder apiURL = new StringBuilder(getString(R.string.url_api));
                                apiURL.append(getString(R.string.login));
                                RequestParams params = new RequestParams();
                                params.put("UserName", user.getUserName());
                                params.put("Password", edtPass.getText().toString());
                                // Posted, so that the passwords stay out of the URL.
                                AsyncHttpClient client = new AsyncHttpClient();
                                client.post(apiURL.toString(), params, new AsyncHttpResponseHandler() {
                                    @Override
                                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                        try {
                                            // The body is decoded with the handler's charset.
                                            // Naming the charset is what can throw
                                            // UnsupportedEncodingException, which the catch below
                                            // handles.
                                            String response = null;
                                            if (responseBody == null) {
                                                response = null;
                                            } else {
                                                response = new String(responseBody, getCharset());
                                            }
                                            Log.d("Response: ", "" + response);
                                            // An empty answer, like "null", holds no user.
                                            if (!TextUtils.isEmpty(response) && !response.equals("null")) {
                                                //Tra ve user
                                                Gson gson = new Gson();
                                                // The parsed user replaces the cached one, so the
                                                // change request below uses the name the server
                                                // returned.
                                                user = gson.fromJson(response, User.class);
                                                //Kiem tra mat khau moi voi confirm password
                                                if (edtNewPass.getText().toString().equals(edtNewPass2.getText().toString())) {
                                                    // The new password and its confirmation are compared
                                                    // only after the server accepts the old password. A
                                                    // mismatch therefore shows up after a network round
                                                    // trip, as an error on the confirmation field.
                                                    StringBuilder apiURL = new StringBuilder(getString(R.string.url_api));
                                                    apiURL.append(getString(R.string.change_pass_url));
                                                    RequestParams params = new RequestParams();
                                                    // The new password is sent under the Password key,
                                                    // together with the user name from the login answer.
                                                    params.put("UserName", user.getUserName());
                                                    params.put("Password", edtNewPass.getText().toString());
                                                    AsyncHttpClient client = new AsyncHttpClient();
                                                    client.post(apiURL.toString(), params, new AsyncHttpResponseHandler() {
                                                        @Override
                                                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                                                            try {
                                                                String response = null;
                                                                if (responseBody == null) {
                                                                    response = null;
                                                                } else {
                                                                    response = new String(responseBody, getCharset());
                                                                }
                                                                // Only a body that is exactly "true" counts as
                                                                // success and closes the dialog. Any other body,
                                                                // including a null body, shows the failure toast and
                                                                // leaves the dialog open so the user can retry.
                                                                if ("true".equals(response)) {
                                                                    Toast.makeText(getActivity(), "Đổi mật khẩu thành công", Toast.LENGTH_LONG).show();
                                                                    dialog_mk.dismiss();
                                                                } else {
                                                                    Toast.makeText(getActivity(), "Đổi mật khẩu thất bại", Toast.LENGTH_LONG).show();
                                                                }
                                                            } catch (UnsupportedEncodingException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        @Override
                                                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                                                        }
                                                    });
                                                } else {
                                                    // The old password was correct, but the two new
                                                    // entries differ, so nothing is sent to the
                                                    // change-password endpoint.
                                                    edtNewPass2.setError(getString(R.string.error_new_pass));
                                                }
                                            } else
                                                edtPass.setError(getString(R.string.error_pass));
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                                        // A failed login request is only logged. The dialog stays
                                        // open without any message to the user.
                                        Log.d("Server", "Network Error!");
                                    }
                                });
                            }
                        }
                    });
                    dialog_mk.show();
                }
            }
        });

        //Dialog contact
        dialog_contact = new Dialog(getActivity());
        // One contact dialog serves both rows. Each click overwrites all four text fields and the
        // title, so nothing from the other row remains.
        dialog_contact.setContentView(R.layout.dialog_contact);
        txtAdress = (TextView) dialog_contact.findViewById(R.id.txtAdress);
        txtEmail = (TextView) dialog_contact.findViewById(R.id.txtEmail);
        txtTel = (TextView) dialog_contact.findViewById(R.id.txtTel);
        txtHotline = (TextView) dialog_contact.findViewById(R.id.txtHotline);
        buttonOk = (Button) dialog_contact.findViewById(R.id.buttonOk);
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_contact.dismiss();
            }
        });
        // Fills the dialog from the _bac resources. The tel field gets hotlinekt and the hotline
        // field gets hotlinekd.
        layoutContactB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_contact.setTitle(getString(R.string.title_bac));
                txtAdress.setText(getString(R.string.dia_chi_bac));
                txtTel.setText(getString(R.string.hotlinekt_bac));
                txtHotline.setText(getString(R.string.hotlinekd_bac));
                txtEmail.setText(getString(R.string.email_mien_bac));
                dialog_contact.show();
            }
        });
        // Does the same as the row above, using the _nam resources.
        layoutContactN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_contact.setTitle(getString(R.string.title_nam));
                txtAdress.setText(getString(R.string.dia_chi_nam));
                txtTel.setText(getString(R.string.hotlinekt_nam));
                txtHotline.setText(getString(R.string.hotlinekd_nam));
                txtEmail.setText(getString(R.string.email_mien_nam));
                dialog_contact.show();
            }
        });
        return rootView;
    }
}
