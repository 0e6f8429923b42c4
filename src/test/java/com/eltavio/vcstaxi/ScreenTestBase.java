package com.eltavio.vcstaxi;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.eltavio.vcstaxi.activitys.LoginActivity;
import com.eltavio.vcstaxi.activitys.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Supplier;

import fleetserver.FleetServer;

/** Starts the fleet server stand-in on the port of R.string.url_api, and drives the app as a user does. */
public abstract class ScreenTestBase {
    protected FleetServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.url_api)).getPort();
        server = new FleetServer(Paths.get("stubs/server/data.json")).start(port);
    }

    @After
    public void stopAll() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        server.stop();
    }

    /** Idles the main looper until the value is there (not null, not false), for at most 15 s. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            if (System.currentTimeMillis() > end) fail("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Lets answers already on their way arrive. */
    public static void settle() {
        long end = System.currentTimeMillis() + 400;
        while (System.currentTimeMillis() < end) waitFor(() -> true);
    }

    protected <A extends Activity> A launch(Class<A> type, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(type, intent).setup();
        started.add(c);
        return c.get();
    }

    /** The controller of an activity that launch started, to pause, resume or recreate it. */
    @SuppressWarnings("unchecked")
    protected <A extends Activity> ActivityController<A> controller(A activity) {
        for (ActivityController<?> c : started) if (c.get() == activity) return (ActivityController<A>) c;
        throw new IllegalArgumentException("not launched here");
    }

    /** True once none of the server's requests so far carries a password in its URL. */
    protected boolean noPasswordInUrls() {
        synchronized (server.requests) {
            return !server.requests.isEmpty() && server.requests.stream().noneMatch(r -> r.contains("Password"));
        }
    }

    protected LoginActivity signIn(String userName, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.editUserName)).setText(userName);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    /** Signs in as the data file's admin and waits for the car list of the main screen. */
    protected MainActivity signInToCarList() {
        LoginActivity login = signIn("admin", "123456");
        Intent next = waitFor(() -> shadowOf(login).getNextStartedActivity());
        MainActivity main = launch(MainActivity.class, next);
        waitFor(() -> content(main) != null && list(content(main).getView(), R.id.listRecycleCar).getAdapter() != null);
        settle();
        return main;
    }

    protected static Fragment content(Activity main) {
        return main.getFragmentManager().findFragmentById(R.id.content);
    }

    protected View open(MainActivity main, int menuId) {
        shadowOf(main).clickMenuItem(menuId);
        return waitFor(() -> content(main) != null && content(main).getView() != null && content(main).isResumed() ? content(main).getView() : null);
    }

    protected static RecyclerView list(View root, int id) {
        return (RecyclerView) root.findViewById(id);
    }

    /** The texts of a list's row, laid out as the user sees it. */
    protected static List<String> row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        List<String> texts = new ArrayList<>();
        collect(list.findViewHolderForAdapterPosition(position).itemView, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        if (v instanceof TextView) texts.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), texts);
    }

    /** Checks the cars at these positions in the multi-choice dialog of the car field, then OK. */
    protected static void pickCars(View root, int carFieldId, int... positions) {
        root.findViewById(carFieldId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int p : positions) dialog.getListView().performItemClick(null, p, p);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a date in the date field's picker, as a user does (month from 1). */
    protected static void pickDate(View root, int dateFieldId, int year, int month, int day) {
        root.findViewById(dateFieldId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses the load button and waits for the rows (or the no-data text). */
    protected static RecyclerView load(View root, int buttonId, int listId) {
        RecyclerView list = list(root, listId);
        RecyclerView.Adapter<?> before = list.getAdapter();
        root.findViewById(buttonId).performClick();
        waitFor(() -> list.getAdapter() != before);
        return list;
    }

    protected static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
