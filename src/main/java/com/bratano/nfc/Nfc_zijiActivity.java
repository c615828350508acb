/*
 * Reuses Duqu's NFC setup with its own layout. The last button clicked decides what the next tag
 * does: read its text into the editable note, or write the note to it. Each click covers one tag
 * only.
 */
package com.bratano.nfc;

import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * 自己的: 下一个标签写入便签或读回便签
 */
public class Nfc_zijiActivity extends Duqu implements View.OnClickListener {
	private EditText mNote;
	/**
	 * 0 means no action is pending, so a tag that arrives then is ignored.
	 */
	private int mButton;//最后点的按钮
	@Override
	public void onCreate(Bundle savedInstanceState) {//创建
		super.onCreate(savedInstanceState);
		mNote = findViewById(R.id.note);
		findViewById(R.id.write_tag).setOnClickListener(this);
		findViewById(R.id.read_tag).setOnClickListener(this);
	}
	@Override
	int layout() {
		return R.layout.main;
	}
	public void onClick(View v) {
		mButton = v.getId();
	}
	@Override
	protected void onNewIntent(Intent tagIntent) {//标签贴近
		if (mButton == R.id.read_tag) showText(tagIntent, mNote);
		if (mButton == R.id.write_tag) Toast.makeText(this, NFC3.writeTag(tagIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG),
				mNote.getText().toString()), Toast.LENGTH_LONG).show();
		// Cleared after every tag, so another touch needs a new click first.
		mButton = 0;
	}
}
