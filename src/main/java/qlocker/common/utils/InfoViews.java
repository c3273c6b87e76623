package qlocker.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps a time and a date view current while started: they are set at start and again on each
 * minute, time or time zone change.
 */
public final class InfoViews extends BroadcastReceiver {
    /**
     * The date formats, picked by index: date_format2 holds the index as a string.
     */
    public static final String[] DATE_FORMATS = {"EEE, MMM d", "EEEE, d MMMM", "d MMM yyyy", "yyyy-MM-dd"};

    private final TextView time;
    private final TextView date;
    private final SimpleDateFormat timeFormat;
    private final SimpleDateFormat dateFormat;

    /**
     * @param use24Hour true for the 24-hour clock
     * @param dateFormatIndex the index into DATE_FORMATS, as a string
     */
    public InfoViews(TextView time, boolean use24Hour, TextView date, String dateFormatIndex) {
        this.time = time;
        this.date = date;
        this.timeFormat = new SimpleDateFormat(use24Hour ? "HH:mm" : "h:mm", Locale.getDefault());
        this.dateFormat = new SimpleDateFormat(DATE_FORMATS[Integer.parseInt(dateFormatIndex)],
                Locale.getDefault());
    }

    public void start() {
        update();
        IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        time.getContext().registerReceiver(this, filter);
    }

    public void stop() {
        time.getContext().unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        update();
    }

    private void update() {
        Date now = new Date();
        time.setText(timeFormat.format(now));
        date.setText(dateFormat.format(now));
    }
}
