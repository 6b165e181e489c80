/*
 * Shows an alert with a fixed title and the text passed to the constructor. That text is kept in a
 * static field, so constructing another instance replaces the message any earlier instance will
 * show.
 */
package com.mirarel.wifihackerprank;

import android.app.Activity;
import android.app.AlertDialog;

public class ImportDialog {

	static String detailProvader;
	AlertDialog dialog;

	final CharSequence[] items = { "Take Photo From Gallery",
			"Take Photo From Camera" };

	Activity activity;

	AlertDialog.Builder builder;


	public ImportDialog(Activity context,String detailProvader1) {
		activity = context;
		detailProvader = detailProvader1;
		builder = new AlertDialog.Builder(context);
	}

	public void showDialog() {

		builder.setTitle("wifi Provider Details");
		builder.setMessage(detailProvader);

		AlertDialog alert = builder.create();

		alert.show();
	}

}
