/*
 * Smoke tests for light screens: the calculator loads its page and closes on back, the JoinUs form
 * validates, saves and handles a failed save, and several screens open without finishing. The
 * JoinUs tests read the portal's JoinUs table to see what reached the server. They treat
 * FLAG_NOT_TOUCHABLE on the window as the sign that the form is locked while a request runs.
 */
package com.app.marathipaisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.EditText;

import com.app.marathipaisa.notifications.handlers.BigPictureSocialMainActivity;
import com.app.marathipaisa.notifications.handlers.BigTextMainActivity;
import com.app.marathipaisa.notifications.handlers.InboxMainActivity;
import com.app.marathipaisa.notifications.handlers.MessagingMainActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SimpleScreensTest extends AppTestBase {

    @Test
    public void calculatorLoadsThePageAndBackCloses() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        WebView webView = calculator.findViewById(R.id.webView);
        // The WebView shadow records the last address passed to loadUrl.
        assertEquals("http://finance-tools.example/Home/Calculators", shadowOf(webView).getLastLoadedUrl());
        calculator.findViewById(R.id.imgback).performClick();
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void joinUsChecksTheFormThenSavesThanksAndClears() throws Exception {
        final JoinUsActivity joinUs = Robolectric.buildActivity(JoinUsActivity.class).setup().get();
        EditText name = joinUs.findViewById(R.id.edtName);
        EditText email = joinUs.findViewById(R.id.edtEmail);
        name.setText("Anil");
        ((EditText) joinUs.findViewById(R.id.edtMobile)).setText("9000000009");
        email.setText("anil@mail.example");
        joinUs.findViewById(R.id.btnSave).performClick();
        // Location is still empty, so the required-fields message shows even though the other
        // three fields are filled.
        assertEquals(joinUs.getString(R.string.imp_feilds), ShadowToast.getTextOfLatestToast());

        ((EditText) joinUs.findViewById(R.id.edtLocation)).setText("Pune");
        email.setText("anil.mail.example");
        joinUs.findViewById(R.id.btnSave).performClick();
        // With all fields filled but no "@" in the email, validation stops the save, and the
        // JoinUs table stays empty.
        assertEquals("Please Enter Valid emailid", ShadowToast.getTextOfLatestToast());
        assertEquals(0, portal.table("JoinUs").size());

        email.setText("anil@mail.example");
        joinUs.findViewById(R.id.btnSave).performClick();
        // The save runs in the background; the name field clearing is taken as the sign that it
        // succeeded.
        waitFor(() -> name.getText().length() == 0);
        assertEquals("Thank you for joining us, We will get back to you soon.", ShadowToast.getTextOfLatestToast());
        // The stored row keeps the request's parameter names, so the form's values appear under
        // keys such as Name and Location.
        JsonObject saved = portal.table("JoinUs").get(0).getAsJsonObject();
        assertEquals("Anil", saved.get("Name").getAsString());
        assertEquals("Pune", saved.get("Location").getAsString());
        // After the save the window no longer has FLAG_NOT_TOUCHABLE set, so the form accepts
        // touches again.
        assertEquals(0, joinUs.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Test
    public void joinUsSaveThatFailsSaysSoAndUnlocksTheForm() throws Exception {
        // Nothing is expected to listen on port 1, so the save request fails to connect.
        pointAppAt("http://127.0.0.1:1/");
        JoinUsActivity joinUs = Robolectric.buildActivity(JoinUsActivity.class).setup().get();
        int[] fields = {R.id.edtName, R.id.edtMobile, R.id.edtEmail, R.id.edtLocation};
        String[] values = {"Anil", "9000000009", "anil@mail.example", "Pune"};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) joinUs.findViewById(fields[i])).setText(values[i]);
        }
        joinUs.findViewById(R.id.btnSave).performClick();
        // The form unlocking is used as the sign that the failed request has finished.
        waitFor(() -> (joinUs.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Something went wrong"));
        // A failed save keeps what was typed, unlike a successful one, which clears the fields.
        assertEquals("Anil", ((EditText) joinUs.findViewById(R.id.edtName)).getText().toString());
    }

    @Test
    public void plainScreensOpen() {
        Class<?>[] screens = {InternetActivity.class, BigPictureSocialMainActivity.class, BigTextMainActivity.class,
                InboxMainActivity.class, MessagingMainActivity.class};
        for (Class<?> screen : screens) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) screen).setup().get();
            // The class name is the assertion message, so a failure names the screen that finished
            // itself during setup.
            assertTrue(screen.getName(), !activity.isFinishing());
        }
        InternetActivity internet = Robolectric.buildActivity(InternetActivity.class).setup().get();
        assertTrue(texts(internet.getWindow().getDecorView()).toString().contains("No internet connection"));
    }
}
