package com.obbeto.zashora;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/**
 * Code module: opens the targets of the app's own banner.
 */
public class ad_shakhsi {
/**
 * Opens the channel link, in the app _package when it is installed.
 */
public static String  _openchannel(BA _ba,String _package,String _channel) throws Exception{
Intent _in = new Intent(Intent.ACTION_VIEW,Uri.parse(_channel));
if (_isinstalled(_ba,_package)) { 
_in.setPackage(_package);
 };
Common.StartActivity(_ba,_in);
return "";
}
/**
 * Opens the store page of _package, in the store app _market when it is installed.
 */
public static String  _openmarket(BA _ba,String _market,String _package) throws Exception{
Intent _in = new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+_package));
if (_isinstalled(_ba,_market)) { 
_in.setPackage(_market);
 };
Common.StartActivity(_ba,_in);
return "";
}
public static boolean  _isinstalled(BA _ba,String _package) throws Exception{
try { 
_ba.context.getPackageManager().getPackageInfo(_package,0);
return true;
 } 
       catch (PackageManager.NameNotFoundException e) {
return false;
 }
}
}
