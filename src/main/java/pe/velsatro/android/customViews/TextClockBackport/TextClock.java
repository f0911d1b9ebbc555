package pe.velsatro.android.customViews.TextClockBackport;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.ViewDebug;
import android.widget.RemoteViews;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

import clockattrs.ClockStyleable;

import clockformat.TimeFormats;

/**
 * TextView showing the current time in the 12- or 24-hour pattern picked by the system setting. It
 * redraws every second when the pattern has seconds, and otherwise on time broadcasts.
 */
@RemoteViews.RemoteView
public class TextClock extends TextView {

    public static final CharSequence DEFAULT_FORMAT_12H = "h:mm a";
    public static final CharSequence DEFAULT_FORMAT_24H = "H:mm";

    private CharSequence format12Hour;
    private CharSequence format24Hour;

    @ViewDebug.ExportedProperty
    private CharSequence format;

    private String timeZone;

    private boolean attached;
    private Calendar calendar;
    @ViewDebug.ExportedProperty
    private boolean hasSeconds;

    /**
     * Any system settings change, including the 24-hour switch, picks the pattern again and
     * redraws. The Handler binds to the looper of the thread that builds the view.
     */
    private final ContentObserver settingsObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            refreshFormat();
            updateTime();
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            refreshFormat();
            updateTime();
        }
    };

    private final BroadcastReceiver timeZoneReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A zone-change broadcast rebuilds the calendar only when no explicit zone was set;
            // tick and time-change broadcasts just redraw.
            if (timeZone == null && Intent.ACTION_TIMEZONE_CHANGED.equals(intent.getAction())) {
                final String tz = intent.getStringExtra("time-zone");
                initCalendar(tz);
            }
            updateTime();
        }
    };

    private final Runnable ticker = new Runnable() {
        public void run() {
            updateTime();

            final long now = SystemClock.uptimeMillis();
            // Schedules the next run at the next whole second of uptime: now 12345 gives 13000,
            // and now 13000 gives 14000.
            final long next = now + (1000 - now % 1000);

            getHandler().postAtTime(ticker, next);
        }
    };

    /**
     * Creates a new clock inflated from XML. This object's properties are
     * intialized from the attributes specified in XML.
     * <p/>
     * This constructor allows a specific theme to be used for the text view.
     * <p/>
     *
     * @param context  The Context the view is running in, through which it can
     *                 access the current theme, resources, etc.
     * @param attrs    The attributes of the XML tag that is inflating the view.
     * @param defStyle The default style to apply to this view. If 0, no style
     *                 will be applied (beyond what is included in the theme). This may
     *                 either be an attribute resource, whose value will be retrieved
     *                 from the current theme, or an explicit style resource.
     */
    public TextClock(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Indices 0, 1 and 2 follow the order of ClockStyleable.TEXT_CLOCK_ATTRS; recycle runs
        // even if reading throws.
        TypedArray a = context.obtainStyledAttributes(attrs, ClockStyleable.TEXT_CLOCK_ATTRS, defStyle, 0);
        try {
            format12Hour = a.getText(0);
            format24Hour = a.getText(1);
            timeZone = a.getString(2);
        } finally {
            a.recycle();
        }

        // Fills in missing patterns and builds the calendar, so format and calendar are never null
        // afterwards.
        initFormats();
    }

    /**
     * The constructor LayoutInflater calls for a clock declared in a layout.
     */
    public TextClock(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * <p>Specifies the formatting pattern used to display the date and/or time
     * in 12-hour mode. The formatting pattern syntax is described in
     * {@link android.text.format.DateFormat}.</p>
     *
     * @param format12Hour A date/time formatting pattern as described in {@link android.text.format.DateFormat}
     * @see #getFormat12Hour()
     * @see #getFormat()
     * @see #setFormat24Hour(CharSequence)
     */
    public void setFormat12Hour(CharSequence format12Hour) {
        this.format12Hour = format12Hour;

        refreshFormat();
        updateTime();
    }

    /**
     * <p>Returns the formatting pattern used to display the date and/or time
     * in 12-hour mode. The formatting pattern syntax is described in
     * {@link android.text.format.DateFormat}.</p>
     *
     * @return A date/time formatting pattern as described in {@link android.text.format.DateFormat}
     * @see #setFormat12Hour(CharSequence)
     * @see #getFormat()
     * @see #getFormat24Hour()
     * @see #is24HourFormat()
     */
    @ViewDebug.ExportedProperty
    public CharSequence getFormat12Hour() {
        return format12Hour;
    }

    /**
     * <p>Specifies the formatting pattern used to display the date and/or time
     * in 24-hour mode. The formatting pattern syntax is described in
     * {@link android.text.format.DateFormat}.</p>
     *
     * @param format24Hour A date/time formatting pattern as described in {@link android.text.format.DateFormat}
     * @see #getFormat24Hour()
     * @see #getFormat()
     * @see #setFormat12Hour(CharSequence)
     */
    public void setFormat24Hour(CharSequence format24Hour) {
        this.format24Hour = format24Hour;

        refreshFormat();
        updateTime();
    }

    private void refreshFormat() {
        updateFormat(true);
    }

    /**
     * onChange is false during construction, when the view is not attached and no ticker may
     * start.
     */
    private void updateFormat(boolean onChange) {
        if (is24HourFormat()) {
            // Fallback order: the current mode's pattern, then the other mode's, then a literal
            // default.
            format = chooseFormat(format24Hour, format12Hour, "HH:mm");
        } else {
            format = chooseFormat(format12Hour, format24Hour, "h:mm");
        }
        final boolean hadSeconds = hasSeconds;
        hasSeconds = TimeFormats.hasSeconds(format);

        // Start or stop the per-second ticker only when the need for seconds flips while attached;
        // ticker.run() reschedules itself.
        if (onChange && attached && hadSeconds != hasSeconds) {
            if (hadSeconds) getHandler().removeCallbacks(ticker);
            else ticker.run();
        }
    }

    private static CharSequence chooseFormat(CharSequence preferredFormat, CharSequence secondaryFormat, CharSequence defaultFormat) {
        return (preferredFormat != null ? preferredFormat : (secondaryFormat != null ? secondaryFormat : defaultFormat));
    }

    /**
     * Sets the specified time zone to use in this clock. When the time zone
     * is set through this method, system time zone changes (when the user
     * sets the time zone in settings for instance) will be ignored.
     *
     * @param timeZone The desired time zone's ID as specified in {@link java.util.TimeZone}
     *                 or null to user the time zone specified by the user
     *                 (system time zone)
     * @see #getTimeZone()
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
        initCalendar(timeZone);
        updateTime();
    }

    /**
     * Returns the current time zone's ID.
     *
     * @return The time zone's ID.
     * @see #setTimeZone(String)
     */
    public String getTimeZone() {
        return timeZone;
    }

    /**
     * Indicates whether the system is currently using the 24-hour mode.
     *
     * @return true if time should be displayed in 24-hour format, false if it
     * should be displayed in 12-hour format.
     */
    public boolean is24HourFormat() {
        return DateFormat.is24HourFormat(getContext());
    }

    private void initCalendar(String timeZone) {
        // A null zone means the system default at the moment of this call.
        if (timeZone != null) calendar = Calendar.getInstance(TimeZone.getTimeZone(timeZone));
        else calendar = Calendar.getInstance();
    }

    private void initFormats() {
        if (format12Hour == null || format24Hour == null) {
            if (format12Hour == null) format12Hour = "h:mm";
            if (format24Hour == null) format24Hour = "HH:mm";
        }
        initCalendar(timeZone);
        updateFormat(false);
    }

    private void updateTime() {
        // Relies on initCalendar having run, which the constructor guarantees.
        calendar.setTimeInMillis(System.currentTimeMillis());
        setText(DateFormat.format(format, calendar));
    }

    private void registerReceiver2() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_TIME_TICK);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);

        // Broadcasts arrive on this view's handler thread; they are registered only while
        // attached.
        this.getContext().registerReceiver(timeZoneReceiver, filter, null, getHandler());
    }

    private void registerObserver() {
        final ContentResolver resolver = getContext().getContentResolver();
        // true also matches descendant URIs, so a change to any single system setting triggers the
        // observer.
        resolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver);
    }

    private void unregisterReceiver2() {
        final Context context = getContext();
        context.unregisterReceiver(timeZoneReceiver);
    }

    private void unregisterObserver() {
        final ContentResolver resolver = getContext().getContentResolver();
        resolver.unregisterContentObserver(settingsObserver);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The flag keeps registration and unregistration paired, even if attach or detach repeats.
        if (!attached) {
            attached = true;
            registerReceiver2();
            registerObserver();

            // The default zone may have changed while detached, so read it again.
            initCalendar(timeZone);
            if (hasSeconds) {
                ticker.run();
            } else {
                updateTime();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (attached) {
            unregisterReceiver2();
            unregisterObserver();
            // Stops the self-rescheduling ticker from posting after detach.
            getHandler().removeCallbacks(ticker);

            attached = false;
        }
    }

    /**
     * <p>Returns the formatting pattern used to display the date and/or time
     * in 24-hour mode. The formatting pattern syntax is described in
     * {@link android.text.format.DateFormat}.</p>
     *
     * @return A date/time formatting pattern as described in {@link android.text.format.DateFormat}
     * @see #setFormat24Hour(CharSequence)
     * @see #getFormat()
     * @see #getFormat12Hour()
     * @see #is24HourFormat()
     */
    @ViewDebug.ExportedProperty
    public CharSequence getFormat24Hour() {
        return format24Hour;
    }

    public CharSequence getFormat() {
        return format;
    }
}
