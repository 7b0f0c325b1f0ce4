package com.obbeto.zashora;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;

/**
 * Code module shared by the pages.
 */
public class all_class {
/**
 * Ads are loaded, and the gallery fetches the server, only while the device is online.
 */
public static boolean  _canshowads(BA _ba) throws Exception{
return new ARIAlib().TestInterntConnection();
}
/**
 * One look for titles and buttons. With _singleline the text keeps to one line, ended with an
 * ellipsis when it does not fit.
 */
public static String  _stylelabel(BA _ba,LabelWrapper _lbl,boolean _singleline) throws Exception{
_lbl.getObject().setShadowLayer(Common.DipToCurrent((int) (1)),0,0,0x40000000);
_lbl.getObject().setSingleLine(_singleline);
if (_singleline) { 
_lbl.getObject().setEllipsize(TextUtils.TruncateAt.END);
 };
return "";
}
/**
 * The device's memory in MB.
 */
public static long  _getmemorysize(BA _ba) throws Exception{
ActivityManager.MemoryInfo _info = new ActivityManager.MemoryInfo();
((ActivityManager) _ba.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(_info);
return _info.totalMem/(1024*1024);
}
}
