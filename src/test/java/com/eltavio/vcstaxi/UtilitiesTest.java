/*
 * Signs in to the car list, opens the utilities screen and drives its dialogs. The password-change
 * dialog is driven through submit, and the regional contact dialogs through their rows. One test
 * walks the password checks in order and then logs in afresh with the new password. Another forces
 * empty server answers to login and change_pass. The last compares the contact dialog's fields
 * with string resources.
 */
package com.eltavio.vcstaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.eltavio.vcstaxi.activitys.MainActivity;
import com.eltavio.vcstaxi.network.NetworkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest extends ScreenTestBase {

    private void submit(View dialog, String old, String first, String second) {
        // Errors from the previous attempt are cleared first, so a wait for an error below returns
        // only once this attempt sets one, not the old message.
        for (int id : new int[]{R.id.editOldPass, R.id.editNewPass, R.id.editNewPass2}) ((EditText) dialog.findViewById(id)).setError(null);
        ((EditText) dialog.findViewById(R.id.editOldPass)).setText(old);
        ((EditText) dialog.findViewById(R.id.editNewPass)).setText(first);
        ((EditText) dialog.findViewById(R.id.editNewPass2)).setText(second);
        dialog.findViewById(R.id.btnXacNhan).performClick();
    }

    private static CharSequence error(View dialog, int id) {
        return ((EditText) dialog.findViewById(id)).getError();
    }

    @Test
    public void changesPasswordAndRefusesMistakes() {
        MainActivity main = signInToCarList();
        open(main, R.id.menu_tienich).findViewById(R.id.layoutUserPass).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        submit(dialog, "", "abc", "abc");
        // Asserted with no wait, so an empty old password must be refused on the click itself.
        assertEquals(main.getString(R.string.error_field_required), error(dialog, R.id.editOldPass).toString());
        submit(dialog, "wrong", "abc", "abc");
        // A wrong old password is reported later, hence the wait.
        assertEquals(main.getString(R.string.error_pass), waitFor(() -> error(dialog, R.id.editOldPass)).toString());
        submit(dialog, "123456", "abc", "abd");
        // The right old password with new entries differing in one letter must fail on the repeat
        // field.
        assertEquals(main.getString(R.string.error_new_pass), waitFor(() -> error(dialog, R.id.editNewPass2)).toString());
        submit(dialog, "123456", "abc", "abc");
        assertEquals("Đổi mật khẩu thành công", waitFor(ShadowToast::getTextOfLatestToast));
        assertTrue(noPasswordInUrls());
        NetworkManager network = new NetworkManager(main);
        // A one-element array lets the lambda record the callback, since a lambda cannot assign a
        // captured local.
        boolean[] answered = {false};
        network.login("admin", "abc", () -> answered[0] = true);
        waitFor(() -> answered[0]);
        // Logging in as admin with abc succeeding shows that the change took effect on the server.
        assertEquals("admin", network.getUser().getUserName());
    }

    @Test
    public void emptyAnswersFailThePasswordChange() {
        MainActivity main = signInToCarList();
        open(main, R.id.menu_tienich).findViewById(R.id.layoutUserPass).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();

        // With the login answer forced empty, the dialog must report a wrong old password, so the
        // old password is checked through login before any change.
        server.forced.put("login", "");
        submit(dialog, "123456", "abc", "abc");
        assertEquals(main.getString(R.string.error_pass), waitFor(() -> error(dialog, R.id.editOldPass)).toString());
        // Dropping the forced login answer lets this attempt pass the old-password check and reach
        // change_pass, whose empty answer must give the failure toast.
        server.forced.remove("login");
        server.forced.put("change_pass", "");
        submit(dialog, "123456", "abc", "abc");
        assertEquals("Đổi mật khẩu thất bại", waitFor(ShadowToast::getTextOfLatestToast));
    }

    @Test
    public void showsEachRegionsContact() {
        MainActivity main = signInToCarList();
        View root = open(main, R.id.menu_tienich);
        root.findViewById(R.id.layoutContactN).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.dia_chi_nam), text(dialog.getWindow().getDecorView(), R.id.txtAdress));
        assertEquals(main.getString(R.string.email_mien_nam), text(dialog.getWindow().getDecorView(), R.id.txtEmail));
        // The dialog captured for the southern contact is read again, so the northern row is
        // expected to fill that same dialog.
        root.findViewById(R.id.layoutContactB).performClick();
        assertEquals(main.getString(R.string.hotlinekd_bac), text(dialog.getWindow().getDecorView(), R.id.txtHotline));
    }
}
