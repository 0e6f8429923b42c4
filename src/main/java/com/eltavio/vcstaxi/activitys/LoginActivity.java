/*
 * Launch screen that either sends a user who is already signed in to MainActivity or shows a
 * sign-in form. The button checks the fields and the connection, then calls NetworkManager.login.
 * On success the returned User is written to a cache file and MainActivity opens, while a null
 * user marks the password as wrong. openMain finishes this activity on both paths to MainActivity.
 */
package com.eltavio.vcstaxi.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.User;
import com.eltavio.vcstaxi.network.NetworkManager;

/**
 * The launcher: a signed-in user goes straight to MainActivity, anyone else signs in here.
 */
public class LoginActivity extends AppCompatActivity {
    private EditText editUserName, editPassword;
    private Helper helper;
    /**
     * Set only when the form is shown; it stays null when onCreate forwards straight away.
     */
    private NetworkManager network;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = new Helper(this);
        if (helper.checkLogin()) {
            openMain();
            // Returning here skips setContentView, so no form field exists on this path.
            return;
        }
        setContentView(R.layout.activity_login);
        editUserName = (EditText) findViewById(R.id.editUserName);
        editPassword = (EditText) findViewById(R.id.editPassword);
        Button btnLogin = (Button) findViewById(R.id.btnLogin);
        network = new NetworkManager(this);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure, so only one problem is
                // reported per tap.
                if (TextUtils.isEmpty(editUserName.getText().toString())) {
                    editUserName.setError(getString(R.string.error_field_required));
                } else if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    editPassword.setError(getString(R.string.error_field_required));
                } else if (!helper.isOnline()) {
                    Toast.makeText(LoginActivity.this, getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
                } else {
                    network.login(editUserName.getText().toString(), editPassword.getText().toString(), new NetworkManager.INetworkListener() {
                        @Override
                        public void onSuccess() {
                            // The listener reads the result back from the same NetworkManager
                            // rather than from its own arguments.
                            User user = network.getUser();
                            if (user == null) {
                                editPassword.setError(getString(R.string.error_pass));
                            } else {
                                // The form that Helper.getUserFromCache splits again.
                                helper.createCache("vcstaxi.cache", user.toString());
                                openMain();
                            }
                        }
                    });
                }
            }
        });
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the sign-in screen from the back stack, so Back from MainActivity does
        // not return here.
        finish();
    }
}
