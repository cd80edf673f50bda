/*
 * Static accessors for app-level values: a fixed preference file name, install status, and the
 * App.startTime timestamp shared by getTestTime and setTestTime. initCore asks the statistics
 * upload service to start unless it is already running.
 */
package com.melvalia.today.fun.abc.utils;

import install.InstallChecker;

import app.service.StatUploadService;

import com.melvalia.today.fun.App;
import com.melvalia.today.fun.abc.ui.BaseActivitys;

public class BaseVolumeUtil {
    public static String getPreferenceName() {
        return "common_preference";
    }
    public static boolean isInstall(){
        return InstallChecker.isInstalled(App.instance);
    }
    public static void initCore(){
        StatUploadService.startIfNotRunning(App.getContext());
    }

    public static long getTestTime(){
        return App.startTime;
    }
    public static void startTest(String s){
        App.getContext();
        String acName = BaseActivitys.topActivityName;
    }
    public static void setTestTime(long time){
        App.startTime = time;
    }
}
