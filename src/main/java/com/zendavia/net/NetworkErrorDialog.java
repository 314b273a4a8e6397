/*
 * Shows a message dialog asking the user to check the network connection, with a single confirm
 * button wired to the given listener. create stores the context and loads the dialog animation
 * once into a static field shared by every instance. showNetworkError builds a new dialog each
 * time it is called.
 */
package com.zendavia.net;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.zendavia.R;
import com.zendavia.ui.view.CustomDialogBuilder2;

public class NetworkErrorDialog {

    private Context context = null;
    
    private static Animation animation;

    private NetworkErrorDialog() {
        super();
    }

    public static NetworkErrorDialog create(Context context) {
        NetworkErrorDialog nd = new NetworkErrorDialog();
        return nd.init(context);
    }

    private NetworkErrorDialog init(Context context) {
        this.context = context;
        if (animation == null && context != null) {
        	animation = AnimationUtils.loadAnimation(context, R.anim.dialog_layout_anim);
        }
        return this;
    }

    public void showNetworkError(View.OnClickListener listener) {
    	new CustomDialogBuilder2(context).builder().setMessage("请检测网络连接")
				.setPositiveButton("确定", listener).show();
    	
    }
}
