/*
 * Lists the SSIDs from the Wi-Fi manager's latest scan results in a ListView built in code. A tap
 * stores the row position in the static posi and starts AnimaAct. A long press shows an
 * ImportDialog with that scan result's toString().
 */
package com.mirarel.wifihackerprank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {
	/**
	 * This is static so other screens can reach it; WifiTest sets it before building AnimaAct.
	 * Each onCreate replaces it.
	 */
	static List<ScanResult> wifiList;
	static int posi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		wifiList = wifi.getScanResults();

		List<String> names = new ArrayList<String>();
		// Names are added in scan order, so a row's position is also its index in wifiList.
		for (ScanResult result : wifiList) {
			names.add(result.SSID);
		}
		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		setContentView(list);

		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				posi = position;
				startActivity(new Intent(MainActivity.this, AnimaAct.class));
			}
		});
		list.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				new ImportDialog(MainActivity.this, wifiList.get(position).toString()).showDialog();
				return true;
			}
		});
	}

}
