/*
 * Shows the text of an NFC tag brought near while this screen is in front. onCreate loads the
 * layout that layout() names and looks up the NFC adapter. onResume and onPause switch foreground
 * dispatch on and off, so each tag comes back to this same instance through onNewIntent. The
 * static showText does the NDEF text decoding and is shared with the subclass. The back key always
 * returns to the main screen.
 */
package com.bratano.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 读取
 */
public class Duqu extends Activity {
	private TextView noteRead;
	private NfcAdapter mNfcAdapter;
	@Override
	public void onCreate(Bundle savedInstanceState) {//创建
		super.onCreate(savedInstanceState);
		setContentView(layout());//加载布局
		noteRead = findViewById(R.id.noteRead);
		mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
		if (mNfcAdapter == null) Toast.makeText(this, "本设备不支持NFC", Toast.LENGTH_LONG).show();
	}
	/**
	 * Subclasses override this to load their own layout through the same onCreate.
	 */
	int layout() {
		return R.layout.duqu_activity;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// SINGLE_TOP sends the tag intent to this running instance through onNewIntent instead of
		// starting a new one. Null filters and tech lists route every tag here. The intent is
		// mutable so the system can add the tag extras.
		if (mNfcAdapter != null) mNfcAdapter.enableForegroundDispatch(this, PendingIntent.getActivity(this, 0,
				new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE), null, null);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Foreground dispatch may only be held while resumed, so it is released on every pause and
		// enabled again on the next resume.
		if (mNfcAdapter != null) mNfcAdapter.disableForegroundDispatch(this);
	}
	@Override
	protected void onNewIntent(Intent tagIntent) {//标签贴近
		showText(tagIntent, noteRead);
	}
	/** 把标签中文本记录的文字放进view, 没有时提示 */
	static void showText(Intent tagIntent, TextView view) {
		Parcelable[] messages = tagIntent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES);
		// Only the first NDEF message is searched, and the first text record wins. With no
		// messages or no text record, control falls through to the toast.
		if (messages != null) for (NdefRecord record : ((NdefMessage) messages[0]).getRecords()) {
			if (record.getTnf() == NdefRecord.TNF_WELL_KNOWN && Arrays.equals(record.getType(), NdefRecord.RTD_TEXT)) {
				byte[] payload = record.getPayload();//状态字节: 第7位UTF-16, 第0-5位语言代码长度
				// Example: a status byte of 0x82 has bit 7 set for UTF-16 and a language length of
				// 2, so the text starts at index 3.
				int start = 1 + (payload[0] & 0x3f);
				view.setText(new String(payload, start, payload.length - start,
						(payload[0] & 0x80) == 0 ? StandardCharsets.UTF_8 : StandardCharsets.UTF_16));
				return;
			}
		}
		Toast.makeText(view.getContext(), "标签里没有文字", Toast.LENGTH_LONG).show();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back does not just pop this screen: it starts MainActivity explicitly and finishes this
		// one.
		if (keyCode != KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode, event);
		startActivity(new Intent(this, MainActivity.class));//返回主界面
		finish();
		overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
		return true;
	}
}
