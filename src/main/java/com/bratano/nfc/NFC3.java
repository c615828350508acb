/*
 * Writes the text typed into the note field to an NFC tag as a single NDEF text record. Tapping
 * the write row turns on write mode and foreground dispatch, so the next discovered tag comes back
 * to this activity through onNewIntent. onNewIntent then turns both off and toasts the result of
 * writeTag. onPause also clears write mode and dispatch, so a pending write ends when the screen
 * leaves the foreground.
 */
package com.bratano.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

/**
 * 写入
 * NFC3
 *
 */
public class NFC3 extends Activity {//继承avtivity
	private Intent intent;
	private ImageView imageView;
	private LinearLayout xieru_linearlayout;
	EditText mNote;
	NfcAdapter mNfcAdapter;
	PendingIntent mNfcPendingIntent;
    IntentFilter[] mWriteTagFilters;
    private boolean mWriteMode = false;//写入模式
    @Override
    public void onCreate(Bundle savedInstanceState) {//创建
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nfc3);//加载布局
        mNote = findViewById(R.id.note);
        xieru_linearlayout = findViewById(R.id.xieru_linearlayout);
        mNfcAdapter = NfcAdapter.getDefaultAdapter(this);
        if (mNfcAdapter == null) {
            Toast.makeText(this, "本设备不支持NFC", Toast.LENGTH_LONG).show();
            // Returning early leaves the pending intent, the filters and the write-row listener
            // unset, so on a device without NFC, tapping the row does nothing.
            return;
        }
        // SINGLE_TOP sends the tag intent to this running instance's onNewIntent instead of a new
        // instance. The intent is mutable so the system can add the tag extra to it.
        mNfcPendingIntent = PendingIntent.getActivity(this, 0,
                new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
        mWriteTagFilters = new IntentFilter[] { new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED) };
        xieru_linearlayout.setOnClickListener(v -> {
            mWriteMode = true;
            mNfcAdapter.enableForegroundDispatch(this, mNfcPendingIntent, mWriteTagFilters, null);
            Toast.makeText(this, "请贴近标签", Toast.LENGTH_LONG).show();
        });
    }

    @Override
    protected void onNewIntent(Intent tagIntent) {//标签贴近
        if (mWriteMode) {
            // Write mode is cleared before writing, so only the first tag after a tap is written.
            mWriteMode = false;
            mNfcAdapter.disableForegroundDispatch(this);
            Toast.makeText(this, writeTag(tagIntent.getParcelableExtra(NfcAdapter.EXTRA_TAG),
                    mNote.getText().toString()), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWriteMode = false;
        if (mNfcAdapter != null) mNfcAdapter.disableForegroundDispatch(this);
    }

    /** 把文字作为NFC Forum文本记录写入标签, 返回结果 */
    static String writeTag(Tag tag, String text) {
        Ndef ndef = Ndef.get(tag);
        if (ndef == null) return "标签不支持NDEF";
        // try-with-resources closes the NDEF connection on success and on failure. Any exception
        // from connecting or writing becomes the failure message.
        try (ndef) {
            ndef.connect();
            // A null language code makes createTextRecord use the default locale's language.
            ndef.writeNdefMessage(new NdefMessage(NdefRecord.createTextRecord(null, text)));
            return "写入成功";
        } catch (Exception e) {
            return "写入失败";
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键时调用
			 //开始跳转到主界面
			    intent = new Intent();//创建Intent对象
			    intent.setClass(this,MainActivity.class);//设置activity跳转的路径
			    startActivity(intent);//开始跳转
			    finish();
			    overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
		}
		return false;
		
	}
}
