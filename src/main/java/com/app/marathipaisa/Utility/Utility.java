/*
 * Shared static helpers for activities: keyboard hiding, Play services checks, a single yes/no
 * dialog, media path lookup, file copy, delete and download, rounded or oval backgrounds, JSON key
 * checks and network status. The yes/no dialog lives in the static mAlertPopUp, so only one shows
 * at a time and its button handlers close whichever is current. File helpers report failure
 * through their return value, false or an empty string, rather than by throwing.
 */
package com.app.marathipaisa.Utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.marathipaisa.R;
import com.app.marathipaisa.listeners.OnAlertYesNoListner;
import com.app.marathipaisa.retrofitService.IMainInterface;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

public class Utility {

	public static Dialog mAlertPopUp;
	
	public static String emailPattern = "[a-zA-Z0-9._-]+@[a-z]+\\.+[a-z]+";

	public static boolean isfirsttime=true;
	
	public static void hideKeyboard(Activity context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = context.getCurrentFocus();
		// With nothing focused, a new unattached view stands in so the call still has a view to
		// take a window token from.
		if (view == null) {
			view = new View(context);
		}
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	public static boolean isGooglePlayServicesAvailable(Context ctx) {
	    // Check that Google Play services is available
		GoogleApiAvailability gapi = GoogleApiAvailability.getInstance();
		int resultCode = gapi.isGooglePlayServicesAvailable(ctx);
	    // Returns true only for SUCCESS; every other code returns false, after showing a dialog
	    // when the user can fix the problem.
	    if (ConnectionResult.SUCCESS != resultCode) {
	        // Google Play services is not available, show an error dialog fragment:
	    	if (gapi.isUserResolvableError(resultCode)) {
	            // Casts ctx to Activity, so callers must pass an Activity whenever this branch can
	            // run; 2404 is passed as the dialog's request code.
	            Dialog dialog = gapi.getErrorDialog((Activity) ctx, resultCode, 2404);
	            dialog.show();
	    	}
	        return false;
	    }else
	    	return true;
	}
	
    public static void showYesNoAlert(final Object handler, Context mContext, String titleText, String message, final OnAlertYesNoListner listner){
		// Any earlier dialog is dismissed and dropped first, so two prompts never stack.
		if(mAlertPopUp!=null){
			if(mAlertPopUp.isShowing()){
				mAlertPopUp.dismiss();
			}

			mAlertPopUp=null;
		}
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		builder.setTitle(titleText).setMessage(message);

		builder.setPositiveButton(R.string.yes_button_text, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// mAlertPopUp is read at click time; with a null listener the click calls nothing
				// back.
				if(listner!=null){
					mAlertPopUp.dismiss();
					// The handler object is handed back unchanged, letting one listener tell apart
					// the prompts it opened.
					listner.onPositiveButtonClick(handler);
				}
			}
		});

		builder.setNegativeButton(R.string.no_button_text, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if(listner!=null){
					mAlertPopUp.dismiss();
					listner.onNegativeButtonClick(handler);
				}
			}
		});

		mAlertPopUp=builder.create();
		// Not cancelable, so a back press or an outside touch does not close it and the user must
		// pick one of the two buttons.
		mAlertPopUp.setCancelable(false);
		mAlertPopUp.show();
    }

	public static String getRealPathFromURI(Context context, Uri contentUri) {
		Cursor cursor = null;
		try {
			String[] proj = { MediaStore.Images.Media.DATA };
			cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			// Reads only the first row, the one matching the given uri; with no cursor, no data
			// column or no row the path is null.
			int column_index = cursor == null ? -1 : cursor.getColumnIndex(MediaStore.Images.Media.DATA);
			return column_index >= 0 && cursor.moveToFirst() ? cursor.getString(column_index) : null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * copy File from sdcard folder and paste into any folder
	 * @param sourceFilePath : file path which file you want to move
	 * @param destiFilePath : destination path where you want to move file
	 * @param isMove : if true then delete sourcePath
	 * */
	public static boolean copyFileFromSourceToDestn(String sourceFilePath, String destiFilePath, boolean isMove){
		File sourceFile = null;
		try{
			FileInputStream inStream = null;
			FileOutputStream outStream = null;
			sourceFile = new File(sourceFilePath);
			inStream = new FileInputStream(sourceFile);		//for input source file
			File destiFolder = new File(destiFilePath);
			if(!destiFolder.exists()){
				destiFolder.mkdirs();
			}
			File destiFile = new File(destiFilePath);
			// Any existing file at the destination is deleted and recreated, so the copy
			// overwrites rather than appends.
			destiFile.delete();
			if(!destiFile.exists()){
				destiFile.createNewFile();
			}
			outStream = new FileOutputStream(destiFile);		//open outputstream pointer to file
			byte[] buffer = new byte[1000];
			int length;
			while((length = inStream.read(buffer)) != -1){
				outStream.write(buffer, 0, length);
			}
			outStream.close();
			inStream.close();
			// The source is removed only after the whole copy succeeded; deleteDir also handles a
			// plain file.
			if(isMove)																									// check deleteSource
				deleteDir(new File(sourceFilePath));
			return true;
		}catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Deletes depth-first: children go before their folder because File.delete only removes empty
	 * directories. For a directory the result reflects only the final delete, and a missing path
	 * returns false.
	 */
	public static boolean deleteDir(File dir) {
		if (dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				deleteDir(new File(dir, children[i]));
			}
			return dir.delete();
		} else if (dir.exists()){
			if(dir.delete()){
				Log.d("SAN","file Deleted :" + dir.getAbsolutePath());
				return true;
			}
			else{
				Log.d("SAN","file note Deleted :" + dir.getAbsolutePath());
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * color, color2, stroke and stroke2 are color resource ids resolved here; the pressed look
	 * uses color2 and stroke2, the normal look color and stroke.
	 */
	public static void setSelector(Context ctx, View view, int strokeWidth, int color, int color2, int stroke,int stroke2, int cornerRadius) {
		StateListDrawable stateListDrawable = new StateListDrawable();
		// The pressed state must be added before the empty state set, because StateListDrawable
		// uses the first entry that matches and the empty set matches every state; the eight equal
		// radii are x and y for each of the four corners.
		stateListDrawable.addState(new int[] {android.R.attr.state_pressed},
				getRectangleBorder(ctx.getResources().getColor(color2), new float[] {
						cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
						strokeWidth, ctx.getResources().getColor(stroke2)));
		stateListDrawable.addState(new int[] {},
				getRectangleBorder(ctx.getResources().getColor(color), new float[] {
								cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius},
						strokeWidth, ctx.getResources().getColor(stroke)));
		view.setBackgroundDrawable(stateListDrawable);
	}

	/**
	 * Takes resolved color values, not resource ids; radius holds x,y pairs for the top-left,
	 * top-right, bottom-right and bottom-left corners.
	 */
	public static GradientDrawable getRectangleBorder(int color, float[] radius, int stroke, int strokeColor) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadii(radius);
		shape.setStroke(stroke, strokeColor);
		return shape;
	}
	
	/**
	 * Unlike getRectangleBorder, the stroke color comes before the stroke width here.
	 */
	public static GradientDrawable getCircularBorder(int color, int strokeColor, int stroke) {
		GradientDrawable shape = new GradientDrawable();
		shape.setColor(color);
		shape.setShape(GradientDrawable.OVAL);
		shape.setStroke(stroke, strokeColor);
		return shape;
	}

	public static boolean checkKeyExists(Object object, String KEY) {

		boolean isKeyExists=false;

		// Anything that is not a JSONObject, including null or a JSONArray, gives false.
		if(object instanceof JSONObject) {										// check object into jsonObject
			JSONObject jsonObject = (JSONObject) object;
			if (jsonObject.has(KEY))
				isKeyExists=true;
		}
		return isKeyExists;

	}

	/**
	 * Method to check for getting network status
	 */
	public static boolean isNetworkConnectionAvailable(Context context) {

		ConnectivityManager connMgr = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo is null when no network is active, and CONNECTING also counts as
		// available, so true does not promise a usable link yet.
		NetworkInfo info = connMgr.getActiveNetworkInfo();
		if (info == null)
			return false;
		NetworkInfo.State nwInfo = info.getState();
		return (nwInfo == NetworkInfo.State.CONNECTED || nwInfo == NetworkInfo.State.CONNECTING);
	}

	public static IMainInterface.presenter mPresenter;

	/**
	 * Downloads the file at the given url into the given folder.
	 * Returns the folder path joined with the file name, or an empty string on failure.
	 */
	public static String downloadFile(String fileUrl, String folderPath, String fileName) {
		try {
			URL url = new URL(fileUrl);
			// connect opens a first connection, so an unreachable url fails here before any folder
			// or file is created; openStream below opens another.
			url.openConnection().connect();
			if (createDirIfNotExists(folderPath)) {
				File outFile = new File(new File(folderPath), fileName);
				FileOutputStream outStream = new FileOutputStream(outFile);
				InputStream inStream = new BufferedInputStream(url.openStream(), 8192);
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inStream.read(buffer)) != -1) {
					outStream.write(buffer, 0, length);
				}
				outStream.flush();
				outStream.close();
				inStream.close();
				// File(parent, child) inserts the separator, but the returned string is a plain
				// join: folder "/sdcard/dl/" with "a.pdf" gives "/sdcard/dl/a.pdf", while
				// "/sdcard/dl" would give "/sdcard/dla.pdf".
				return folderPath + fileName;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached on an IOException, including a malformed url, or when the folder cannot be
		// created.
		return "";
	}

	public static boolean createDirIfNotExists(String path) {
		File dir = new File(path);
		// True when anything already exists at the path, or when mkdirs creates it along with any
		// missing parents.
		return dir.exists() || dir.mkdirs();
	}

}
