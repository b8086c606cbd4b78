// Stand-in for the game engine's view host: the container that the game shows and the UI thread's Handler.
package com.rabbit.gbd.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

public class a {
    private final RelativeLayout container;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public a(Context context) {
        container = new RelativeLayout(context);
    }

    public RelativeLayout c() {
        return container;
    }

    public Handler d() {
        return handler;
    }
}
