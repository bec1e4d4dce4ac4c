/*
 * Branches on the running app's package name: one method checks for a specific package, and the
 * other picks which login screen to open.
 */
package com.dalvitro.dalvitro.utils;

import android.content.Context;
import android.content.Intent;

import com.dalvitro.dalvitro.view.activity.LoginActivity;
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity;

public class PackNameIntent {
    public static boolean IntentPackName(Context context ){
        String packname=context.getPackageName();
        boolean flag=false;
        if (packname.equals("com.amour.chicme")){
            flag=true;
        }else {
            flag=false;
        }
        return flag;
    }

    public static void startActivityLogin(Context context){
        String packname=context.getPackageName();
        // Only this exact package name opens LoginActivity; every other package opens
        // LoginBtfeelActivity.
        if (packname.equals("com.geeko.ivrose")){
            context.startActivity(new Intent(context, LoginActivity.class));
        }else {
            context.startActivity(new Intent(context, LoginBtfeelActivity.class));
        }
    }
}
