/*
 * Main menu screen where three image buttons open the write screen, another NFC screen and the
 * read screen, and an options menu item opens help. Each route starts the target activity and then
 * finishes this one. To come back, the target must start MainActivity again, as Help and NFC3 do.
 */
package com.bratano.nfc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

/**
 * 主界面
 *
 */
public class MainActivity extends Activity {
	private ImageView nfc1,nfc3,nfc4;
	private Intent intent;//界面跳转
	/**
	 * Item id given to the help entry; onOptionsItemSelected matches the selected item against it.
	 */
	private final int MENU_HELP = 0;
	@Override
	public void onCreate(Bundle savedInstanceState) {//创建
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);//加载布局
		//注册组件
		nfc1 = findViewById(R.id.nfc1);
		nfc3 = findViewById(R.id.nfc3);
		nfc4 = findViewById(R.id.nfc4);
		//按钮的监听
		nfc1.setOnClickListener(new myButton());//点击写入
		nfc3.setOnClickListener(new myButton());//点击自己的
		nfc4.setOnClickListener(new myButton());//点击读取
	}
	@Override
	//创建菜单
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(Menu.NONE, MENU_HELP, Menu.NONE, R.string.help);//在menu中添加
		return super.onCreateOptionsMenu(menu);
	}
	@Override
	 public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {//获取Item的id
			case MENU_HELP:
				    //跳转到帮助
				    intent = new Intent();//创建Intent对象
				    intent.setClass(this,Help.class);//设置activity跳转的路径
				    startActivity(intent);//开始跳转
				    finish();
				    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);//跳转动画
		}
		// After the switch, every item, help included, goes on to the superclass handler for the
		// return value.
		return super.onOptionsItemSelected(item);
	}
	class myButton implements View.OnClickListener{
		public void onClick(View v){
			// The three checks are separate ifs on the clicked view's id, so a view with none of
			// these ids does nothing.
			if(v.getId()== R.id.nfc1){//点击写入
				intent = new Intent();//创建Intent对象
				intent.setClass(MainActivity.this,NFC3.class);//设置activity跳转的路径
			    startActivity(intent);//开始跳转
			    finish();
			    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
			}
			if(v.getId()== R.id.nfc3){//点击自己的
				intent = new Intent();//创建Intent对象
				intent.setClass(MainActivity.this,Nfc_zijiActivity.class);//设置activity跳转的路径
			    startActivity(intent);//开始跳转
			    finish();
			    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
			}
			if(v.getId()== R.id.nfc4){//点击读取
				intent = new Intent();//创建Intent对象
				intent.setClass(MainActivity.this,Duqu.class);//设置activity跳转的路径
			    startActivity(intent);//开始跳转
			    finish();
			    overridePendingTransition(R.anim.activity_right_in, R.anim.activity_left_out);
			}
		}
	}

}
