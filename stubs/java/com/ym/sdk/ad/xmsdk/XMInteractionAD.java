package com.ym.sdk.ad.xmsdk;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.ym.sdk.ad.FourADSDK;

import java.util.HashMap;

/**
 * Stand-in for the XM picture-ad adapter: it shows a popup holding a plain placeholder in place
 * of the ad's picture (nothing is fetched), and a tap on it marks the click for FourADSDK.
 */
public class XMInteractionAD {
    private static final String TAG = "XMInteractionAD";
    public static PopupWindow popupWindow;

    public void showPicture(Activity activity, String image, String type, HashMap<String, String> data) {
        Log.i(TAG, "picture " + type + " " + data.get("ProgramID"));
        ImageView picture = new ImageView(activity);
        picture.setImageDrawable(new ColorDrawable(Color.rgb(60, 160, 80)));
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i(TAG, "click");
                FourADSDK.getInstance().is_click = true;
            }
        });
        popupWindow = new PopupWindow(picture, 480, 270);
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
