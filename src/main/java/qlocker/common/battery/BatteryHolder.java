package qlocker.common.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Follows the battery level into its view while started.
 */
public final class BatteryHolder extends BroadcastReceiver {
    public final BatteryView view;

    public BatteryHolder(BatteryView view) {
        this.view = view;
    }

    public void start() {
        // The battery broadcast is sticky, so the current level comes back at once.
        Intent current = view.getContext().registerReceiver(this, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (current != null)
            onReceive(view.getContext(), current);
    }

    public void stop() {
        view.getContext().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        view.setLevel(intent.getIntExtra(BatteryManager.EXTRA_LEVEL, scale) * 100 / Math.max(scale, 1));
    }
}
