package com.bratano.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back starts MainActivity explicitly and closes this screen, using the reverse slide
		// animation.
		if(keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键时调用
			 //开始跳转到主界面
			    intent = new Intent();//创建Intent对象
			    intent.setClass(this,MainActivity.class);//设置activity跳转的路径
			    startActivity(intent);//开始跳转
			    finish();
			    overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
		}
		// Returns false for every key without calling super. The back case does all its work
		// above.
		return false;
		
	}
}
