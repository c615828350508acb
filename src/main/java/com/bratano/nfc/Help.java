/*
 * Shows the help layout and goes back to MainActivity in two ways: tapping the back row or
 * pressing the back key. Both ways start a new MainActivity, finish this one and play the same
 * left-in/right-out transition.
 */
package com.bratano.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 帮助界面
 * 
 */
public class Help extends Activity{//继承Activity

	private Intent intent;
	private LinearLayout fanhui_linearlayout;
	@Override
	public void onCreate(Bundle savedInstanceState) {//创建
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);//加载布局
		fanhui_linearlayout = findViewById(R.id.fanhui_linearlayout);
		fanhui_linearlayout.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
		    intent = new Intent();//创建Intent对象
		    intent.setClass(Help.this,MainActivity.class);//设置activity跳转的路径
		    startActivity(intent);//开始跳转
		    // Finishing here keeps help off the back stack, because MainActivity finished itself
		    // when it opened help.
		    finish();
		    overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
			}
		});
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
		// Returns false for every key, the back key included, so no key is reported as handled
		// here.
		return false;
		
	}
}
