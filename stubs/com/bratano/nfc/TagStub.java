/* Stand-in for an NFC tag, a device: it keeps the NDEF message written to it, and makes the intent
 * that hands it to the activity in front, as the NFC service does. */
package com.bratano.nfc;

import android.content.Intent;
import android.nfc.*;
import android.os.Bundle;

public class TagStub {
    public NdefMessage message; // null while empty
    private final Tag tag;

    /** technology: a TagTechnology constant */
    public TagStub(int technology) {
        tag = new Tag(new byte[] {1}, new int[] {technology}, new Bundle[] {new Bundle()}, 1, 1, new INfcTag.Default() {
            public boolean isTagUpToDate(long cookie) { return true; }
            public boolean isNdef(int handle) { return true; }
            // Every write here succeeds and is kept unchanged, unlike a real tag, where writing
            // can fail.
            public int ndefWrite(int handle, NdefMessage written) { message = written; return 0; }
        });
        tag.setConnectedTechnology(technology); // Robolectric's connect() does not
    }

    public Intent intent() {
        Intent intent = new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        return message == null ? intent : intent.putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {message});
    }
}
