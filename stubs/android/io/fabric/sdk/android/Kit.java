// Stands in for io.fabric.sdk.android.Kit (Fabric SDK, not served): a component started by Fabric.with.
package io.fabric.sdk.android;

import android.content.Context;

public abstract class Kit {
    protected Context context;

    public void start(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
