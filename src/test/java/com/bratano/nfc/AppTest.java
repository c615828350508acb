/*
 * Robolectric tests that drive each screen as a user would: they click views, deliver tag intents
 * from TagStub, and check toasts, note text and which screen was started next.
 */
package com.bratano.nfc;

import static android.nfc.tech.TagTechnology.*;
import static java.nio.charset.StandardCharsets.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.nfc.*;
import android.view.*;
import android.widget.TextView;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowNfcAdapter;

/** Each job as a user runs it; TagStub is the tag touched. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void deviceHasNfc() {
        // Both flags are set so the activities see a device that has NFC. The no-NFC test turns
        // the hardware flag off for its own run.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.nfc", true);
    }

    static <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // setup() runs create, start and resume, so foreground dispatch is already on before any
        // tag is delivered.
        return Robolectric.buildActivity(screen).setup();
    }

    static void assertOpened(Class<?> screen, Activity from) {
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    /** Gives the note after the button and the tag. */
    static String touch(ActivityController<?> screen, String note, int button, TagStub tag) {
        Activity activity = screen.get();
        TextView noteView = activity.findViewById(R.id.note);
        noteView.setText(note);
        activity.findViewById(button).performClick();
        // Proves that onResume enabled foreground dispatch for this very activity.
        assertSame(activity, shadowOf(NfcAdapter.getDefaultAdapter(activity)).getEnabledActivity());
        screen.newIntent(tag.intent());
        return noteView.getText().toString();
    }

    @Test
    public void entriesMenuHelpAndBackKeysOpenTheirScreens() {
        // Parallel arrays of button and expected screen. Each pass starts a fresh MainActivity
        // because the previous one finished.
        int[] ids = {R.id.nfc1, R.id.nfc3, R.id.nfc4};
        Class<?>[] screens = {NFC3.class, Nfc_zijiActivity.class, Duqu.class};
        for (int i = 0; i < ids.length; i++) {
            var main = start(MainActivity.class).get();
            main.findViewById(ids[i]).performClick();
            assertOpened(screens[i], main);
        }
        var main = start(MainActivity.class).get();
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        // Menu item 0 is expected to open Help.
        main.onOptionsItemSelected(menu.getItem(0));
        assertOpened(Help.class, main);
        var help = start(Help.class).get();
        help.findViewById(R.id.fanhui_linearlayout).performClick();
        assertOpened(MainActivity.class, help);
        for (Activity screen : new Activity[] {start(Help.class).get(), start(Duqu.class).get()}) {
            screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertOpened(MainActivity.class, screen);
        }
    }

    @Test
    public void nfc3WritesTheNoteToATagTouchedAfterTheWriteButton() {
        var nfc3 = start(NFC3.class);
        TagStub tag = new TagStub(NDEF);
        // A tag touched before the write button is clicked must stay empty.
        nfc3.newIntent(tag.intent());
        assertNull(tag.message);
        touch(nfc3, "你好", R.id.xieru_linearlayout, tag);
        assertEquals(new NdefMessage(NdefRecord.createTextRecord(null, "你好")), tag.message);
        assertEquals("写入成功", getTextOfLatestToast());
        // A tag with only NFC-A technology cannot be written as NDEF, so the write reports that
        // instead.
        touch(nfc3, "x", R.id.xieru_linearlayout, new TagStub(NFC_A));
        assertEquals("标签不支持NDEF", getTextOfLatestToast());
    }

    @Test
    public void duquShowsTheTextOfEachTagTouched() {
        TagStub tag = new TagStub(NDEF);
        touch(start(NFC3.class), "one", R.id.xieru_linearlayout, tag);
        var duqu = start(Duqu.class);
        TextView noteRead = duqu.get().findViewById(R.id.noteRead);
        duqu.newIntent(tag.intent());
        assertEquals("one", noteRead.getText().toString());
        tag.message = new NdefMessage(new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, null,
                ("\u0082de" + new String("Grüße".getBytes(UTF_16), ISO_8859_1)).getBytes(ISO_8859_1))); // UTF-16, "de"
        duqu.newIntent(tag.intent());
        assertEquals("Grüße", noteRead.getText().toString());
    }

    @Test
    public void ownNoteIsWrittenAndReadBack() {
        var ziji = start(Nfc_zijiActivity.class);
        TagStub tag = new TagStub(NDEF);
        touch(ziji, "first", R.id.write_tag, tag);
        // The read replaces "second" with "first", the text written just before.
        assertEquals("first", touch(ziji, "second", R.id.read_tag, tag));
        // An empty tag gives no NDEF messages, so the note keeps its text and the no-text toast is
        // shown.
        assertEquals("kept", touch(ziji, "kept", R.id.read_tag, new TagStub(NDEF)));
        assertEquals("标签里没有文字", getTextOfLatestToast());
    }

    @Test
    public void nfc3SaysWhenTheDeviceHasNoNfc() {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        // Runs create, resume and pause with no adapter present and expects the no-NFC toast.
        start(NFC3.class).pause();
        assertEquals("本设备不支持NFC", getTextOfLatestToast());
    }
}
