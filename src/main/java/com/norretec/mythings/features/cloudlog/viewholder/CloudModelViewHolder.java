/*
 * Binds one Activities entry into a log row. The message is shown as given, and created_at is
 * parsed as a UTC timestamp with milliseconds. TimeAgo then turns it into an age, measured against
 * the device clock at bind time. The age is not refreshed while the row stays on screen; it
 * changes only when the row is bound again.
 */
package com.norretec.mythings.features.cloudlog.viewholder;

import android.view.View;
import android.widget.TextView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.cloudlog.model.Activities;
import com.norretec.mythings.features.cloudlog.util.TimeAgo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * One row of the cloud activity log: the message and how long ago it happened.
 */
public class CloudModelViewHolder extends BaseViewHolder<Activities> {

    private TextView message;
    private TextView time;

    public CloudModelViewHolder(View view) {
        super(view);
        message = view.findViewById(R.id.tv_cloud_log_message);
        time = view.findViewById(R.id.tv_cloud_log_time);
    }

    @Override
    public void bindData(int pos, Activities data) {
        message.setText(data.getMessage());
        Date createdAt = parseDate(data.getCreatedAt());
        // A missing or unreadable time leaves the time empty.
        time.setText(createdAt != null
                ? TimeAgo.convertToRelative(System.currentTimeMillis() - createdAt.getTime()) : "");
    }

    /**
     * Returns null for a null string, or for text the pattern cannot read, for example a timestamp
     * without the .SSS part. The trailing Z is matched as a literal letter, so the zone comes only
     * from setTimeZone.
     */
    private static Date parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(dateString);
        } catch (ParseException e) {
            return null;
        }
    }
}
