/*
 * Checks sign-in through LoginActivity. A good sign-in writes the user to the vcstaxi.cache file,
 * and a later launch then skips the form. A wrong password or an empty field starts nothing and
 * leaves the cache empty.
 */
package com.eltavio.vcstaxi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.eltavio.vcstaxi.activitys.LoginActivity;
import com.eltavio.vcstaxi.activitys.MainActivity;
import com.eltavio.vcstaxi.helper.Helper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends ScreenTestBase {

    @Test
    public void signsInOnceAndStaysSignedIn() {
        MainActivity main = signInToCarList();
        // Every request the server has seen so far must keep the password out of its URL.
        assertTrue(noPasswordInUrls());
        // The cached user is one slash-separated line with a trailing newline; its last slot is
        // null here.
        assertEquals("1/HN01/Taxi Hà Nội/1/Nguyễn Văn Quản/admin/null\n", new Helper(main).readCache("vcstaxi.cache"));
        // With the cache present, LoginActivity forwards straight to MainActivity and finishes
        // itself.
        LoginActivity again = launch(LoginActivity.class, null);
        Intent next = shadowOf(again).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void refusesWrongPasswordAndEmptyField() {
        LoginActivity login = signIn("admin", "wrong");
        EditText password = (EditText) login.findViewById(R.id.editPassword);
        // The password error only appears after the server answers, hence the wait.
        waitFor(() -> password.getError() != null);
        assertEquals(login.getString(R.string.error_pass), password.getError().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused sign-in must not write the cache.
        assertTrue(new Helper(login).readCache("vcstaxi.cache").isEmpty());

        LoginActivity empty = signIn("", "123456");
        // The empty user name is flagged at once, with no wait, so this check runs before any
        // request.
        assertEquals(login.getString(R.string.error_field_required), ((EditText) empty.findViewById(R.id.editUserName)).getError().toString());
    }
}
