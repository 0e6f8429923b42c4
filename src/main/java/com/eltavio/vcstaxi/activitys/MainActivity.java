/*
 * Main screen that hosts one fragment at a time in the content container. onCreate rebuilds the
 * signed-in User from the cache written at sign-in and asks the server for the user's cars. It
 * shows the car list once that call ends, whether it succeeded or failed. Menu items then swap in
 * other screens through show, which replaces the current fragment. The car list and overview
 * screens receive the User, and the rest are built with no arguments.
 */
package com.eltavio.vcstaxi.activitys;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.eltavio.vcstaxi.R;
import com.eltavio.vcstaxi.Report.BaoCaoDoanhThu;
import com.eltavio.vcstaxi.Report.BaoCaoDoanhThuTheoNgay;
import com.eltavio.vcstaxi.Report.BaoCaoDungDo;
import com.eltavio.vcstaxi.Report.BaoCaoHanhTrinh;
import com.eltavio.vcstaxi.Report.BaoCaoNhienLieu;
import com.eltavio.vcstaxi.Report.BaoCaoQuaTocDo;
import com.eltavio.vcstaxi.Report.BaoCaoTheoXe;
import com.eltavio.vcstaxi.Report.BaoCaoThoiGianLai;
import com.eltavio.vcstaxi.Report.BaoCaoTocDo;
import com.eltavio.vcstaxi.fragment.HanhTrinhFragment;
import com.eltavio.vcstaxi.fragment.HinhAnhFragment;
import com.eltavio.vcstaxi.fragment.TienIchFragment;
import com.eltavio.vcstaxi.fragment.TongQuanFragment;
import com.eltavio.vcstaxi.fragment.ViTriFragment;
import com.eltavio.vcstaxi.helper.Helper;
import com.eltavio.vcstaxi.model.User;
import com.eltavio.vcstaxi.network.NetworkManager;

/**
 * Main screen: loads the user's cars (which fills the car caches the other screens read), then
 * shows the car list. The options menu switches between the screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Read once in onCreate and handed to the screens that need the signed-in user.
     */
    private User user;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Uses the same file name that LoginActivity writes to. No sign-in check is made here, so
        // the cached user is used directly.
        user = new Helper(this).getUserFromCache("vcstaxi.cache");
        // Nothing is placed in the content container until this request calls back.
        new NetworkManager(this).getListCarInfo(user.getUserID(), user.getGroupID(), user.getUserType(), new NetworkManager.INetworkListener() {
            @Override
            public void onSuccess() {
                show(new ViTriFragment(user));
            }

            @Override
            public void onFailure() {
                // The car list keeps trying on its own.
                show(new ViTriFragment(user));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each tap builds a new fragment, so a screen picked twice starts fresh rather than
        // keeping its earlier state.
        switch (item.getItemId()) {
            case R.id.menu_vitri: return show(new ViTriFragment(user));
            case R.id.menu_tongquan: return show(new TongQuanFragment(user));
            case R.id.menu_hanhtrinh: return show(new HanhTrinhFragment());
            case R.id.menu_hinhanh: return show(new HinhAnhFragment());
            case R.id.menu_bc_hanhtrinh: return show(new BaoCaoHanhTrinh());
            case R.id.menu_bc_tocdo: return show(new BaoCaoTocDo());
            case R.id.menu_bc_quatocdo: return show(new BaoCaoQuaTocDo());
            case R.id.menu_bc_thoigianlai: return show(new BaoCaoThoiGianLai());
            case R.id.menu_bc_dungdo: return show(new BaoCaoDungDo());
            case R.id.menu_bc_theoxe: return show(new BaoCaoTheoXe());
            case R.id.menu_bc_nhienlieu: return show(new BaoCaoNhienLieu());
            case R.id.menu_bc_doanhthu: return show(new BaoCaoDoanhThu());
            case R.id.menu_bc_doanhthungay: return show(new BaoCaoDoanhThuTheoNgay());
            case R.id.menu_tienich: return show(new TienIchFragment());
        }
        // Items not matched above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    private boolean show(Fragment fragment) {
        // No back stack entry is added, so Back leaves the activity instead of returning to the
        // previous screen.
        getFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        // Returning true marks the menu item as handled.
        return true;
    }
}
