package com.norretec.mythings.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.features.additem.receivers.AlarmReceiver;
import com.norretec.mythings.model.LendingInfo;
import com.norretec.mythings.model.NotificationModel;
import com.norretec.mythings.model.ProductInfo;
import com.norretec.mythings.network.response.node.EventInfoResponse;

import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

/**
 * Turns reminder strings such as "2 Days" into unit codes and alarm timestamps, maps entities to
 * models, and schedules reminder alarms.
 */
public class EventsHelper {

    private static final int UNIT_INDEX = 1;
    private static final int REMIND_VALUE_INDEX = 0;

    private static final String SPACE_DELIMITER = " ";
    private static final String COLON_DELIMITER = ":";

    /**
     * Returns array of String holding reminder interval and time unit.
     *
     * @param remindString remind interval
     * @return array of String holding reminder interval and time unit
     */
    public static int[] getAlarmValueAndTimeUnit(String remindString) {
        // Null or empty input gives an empty array. Otherwise the array has two slots, [value,
        // unit]: "2 Weeks" gives [2, 4]. A missing space, a bad number or an unknown unit leaves
        // the affected slot at 0.
        int[] remindData;
        if (TextUtils.isEmpty(remindString)) {
            remindData = new int[]{};
        } else {
            remindData = new int[2];
            String[] time = remindString.split(SPACE_DELIMITER);
            if (time.length > 1) {
                String quantity = time[0];
                String type = time[1];
                try {
                    remindData[REMIND_VALUE_INDEX] = Integer.parseInt(quantity);
                } catch (NumberFormatException e) {
                    Timber.e(e);
                }
                // The test is contains on the constant, so partial words also match: "Day" gives 3
                // and "Week" gives 4.
                if ("Days".contains(type)) {
                    remindData[UNIT_INDEX] = 3;
                } else if ("Weeks".contains(type)) {
                    remindData[UNIT_INDEX] = 4;
                } else if ("Months".contains(type)) {
                    remindData[UNIT_INDEX] = 5;
                }
            }
        }
        return remindData;
    }

    /**
     * Returns string representation of event date.
     *
     * @param eventDate Date object
     * @return String formatted date
     */
    public static String getEventDate(Date eventDate) {
        // Returns "DATE: " followed by epoch seconds. A Date at 1,500,000,000,000 ms gives "DATE:
        // 1500000000". Returns null for null input or for any time within one second of the epoch,
        // since integer division yields 0.
        String formattedEventDate = null;
        if (eventDate != null) {
            long eventTimeInMillis = (eventDate.getTime() / 1000L);
            if (eventTimeInMillis != 0) {
                formattedEventDate = String.format("%s%s", "DATE: ", String.valueOf(eventTimeInMillis));
            }
        }
        return formattedEventDate;
    }

    /**
     * Returns Date object from String.
     *
     * @param eventDate date as String
     * @return date object
     */
    public static Date getEventDate(String eventDate) {
        // Reads the text after the first colon as seconds, fractions allowed. "DATE: 1500000000"
        // gives 1,500,000,000,000 ms. Text after a second colon is ignored. Returns null for empty
        // input, no colon, or an unparsable number.
        Date date = null;
        if (!TextUtils.isEmpty(eventDate)) {
            String[] dateArray = eventDate.split(COLON_DELIMITER);
            if (dateArray.length > 1) {
                String dateInSeconds = dateArray[1];
                if (!TextUtils.isEmpty(dateInSeconds)) {
                    try {
                        double timeInSeconds = Double.valueOf(dateInSeconds.trim());
                        date = DateConverter.toDate((long) (timeInSeconds * 1000.0));
                    } catch (NumberFormatException e) {
                        Timber.e(e);
                    }
                }
            }
        }
        return date;
    }

    /**
     * Returns Reminder Time unit for displaying remind information on details activity
     *
     * @param eventData event info data
     * @return reminder info unit
     */
    public static String buildReminderInfo(EventInfoResponse eventData) {
        // Unit codes 3, 4 and 5 match those produced by getAlarmValueAndTimeUnit. Any other code
        // gives an empty string.
        return eventData.getAlarmTimeUnit() == 3 ? "Days" :
                eventData.getAlarmTimeUnit() == 4 ? "Weeks" :
                        eventData.getAlarmTimeUnit() == 5 ? "Months" : "";
    }

    /**
     * Returns timestamp for next alarm.
     *
     * @param remindString  reminder interval for alert notification
     * @param dateTimeStamp dateTimeStamp
     * @param context       context
     * @return timestamp for next alarm
     */
    public static long getRemindTimestamp(String remindString, long dateTimeStamp, Context context) {
        // Adds the reminder offset after the base time. A string without a space leaves the time
        // unchanged. A non-numeric first word throws NumberFormatException, and remindString must
        // not be null.
        long nextAlarmTimeStamp = dateTimeStamp;
        String[] time = remindString.split(SPACE_DELIMITER);
        if (time.length > 1 && time[0] != null && time[1] != null) {
            long timeStamp = Utils.getRemindTimestamp(Integer.parseInt(time[0]), EventsHelper.getType(time[1], context));
            Timber.d("Sync getRemindTimestamp " + nextAlarmTimeStamp + " " + timeStamp + " " + remindString);
            nextAlarmTimeStamp = dateTimeStamp + timeStamp;
        }
        return nextAlarmTimeStamp;
    }

    /**
     * Returns timestamp for lent date.
     *
     * @param remindString  reminder interval for alert notification
     * @param dateTimeStamp dateTimeStamp
     * @param context       context
     * @return timestamp for next alarm
     */
    public static long getRemindTimestampFromLentDate(String remindString, long dateTimeStamp, Context context) {
        // Same calculation as getRemindTimestamp: the offset is added after the lent date.
        long nextAlarmTimeStamp = dateTimeStamp;
        String[] time = remindString.split(SPACE_DELIMITER);
        if (time.length > 1 && time[0] != null && time[1] != null) {
            long timeStamp = Utils.getRemindTimestamp(Integer.parseInt(time[0]), EventsHelper.getType(time[1], context));
            Timber.d("Sync getRemindTimestampFromLentDate " + nextAlarmTimeStamp + " " + timeStamp + " " + remindString);
            nextAlarmTimeStamp = dateTimeStamp + timeStamp;
        }
        return nextAlarmTimeStamp;
    }

    /**
     * Returns timestamp for next alarm.
     *
     * @param remindString  reminder interval for alert notification
     * @param dateTimeStamp dateTimeStamp
     * @param context       context
     * @return timestamp for next alarm
     */
    public static long getRemindTimestampFromWarrantyOrReturnDate(String remindString, long dateTimeStamp, Context context) {
        // Unlike the two methods above, the offset is subtracted, so "2 Days" fires two days
        // before the warranty or return date.
        long nextAlarmTimeStamp = dateTimeStamp;
        String[] time = remindString.split(SPACE_DELIMITER);
        if (time.length > 1 && time[0] != null && time[1] != null) {
            long timeStamp = Utils.getRemindTimestamp(Integer.parseInt(time[0]), EventsHelper.getType(time[1], context));
            Timber.d("Sync Time stamp " + nextAlarmTimeStamp + " " + timeStamp + " " + remindString);
            nextAlarmTimeStamp = dateTimeStamp - timeStamp;
        }
        return nextAlarmTimeStamp;
    }

    /**
     * Returns alarm interval type constant.
     *
     * @param duration reminder interval time unit as string
     * @param context  context
     * @return alarm interval type constant
     */
    public static int getType(String duration, Context context) {
        // Matches exactly against the localized singular and plural strings. The codes 2000–2002
        // are separate from the 3/4/5 unit codes above. Unmatched text gives 0.
        int type = 0;
        if (TextUtils.equals(duration, context.getString(R.string.days)) || TextUtils.equals(duration, context.getString(R.string.day))) {
            type = 2000;
        } else if (TextUtils.equals(duration, context.getString(R.string.weeks)) || TextUtils.equals(duration, context.getString(R.string.week))) {
            type = 2001;
        } else if (TextUtils.equals(duration, context.getString(R.string.months)) || TextUtils.equals(duration, context.getString(R.string.month))) {
            type = 2002;
        }
        return type;
    }

    /**
     * Returns formatted text for display on details activity.
     *
     * @param context      context
     * @param itemName     itemName
     * @param borrowerName borrowerName
     * @return formatted text
     */
    public static String getLentRemindString(Context context, String itemName, String borrowerName) {
        String remindString;
        String backString = context.getString(R.string.back);
        if (!TextUtils.isEmpty(borrowerName)) {
            remindString = String.format("%s %s %s %s", backString, itemName, context.getString(R.string.from), borrowerName);
        } else {
            remindString = String.format("%s %s", backString, itemName);
        }
        return remindString;
    }

    /**
     * Returns NotificationModel object.
     *
     * @param notificationTitle       text  to be displayed in notification title
     * @param notificationDescription text to be displayed in notification body
     * @param notificationTimestamp   timestamp to trigger the notification
     * @param notificationUniqueId    unique id
     * @return NotificationModel object
     */
    public static NotificationModel getNotificationModel(String notificationTitle, String notificationDescription, long notificationTimestamp, int notificationUniqueId) {
        NotificationModel notificationModel = new NotificationModel();
        notificationModel.setTitle(notificationTitle);
        notificationModel.setDescription(notificationDescription);
        notificationModel.setTimeStamp(notificationTimestamp);
        notificationModel.setUniqueId(notificationUniqueId);
        return notificationModel;
    }

    /**
     * Register alarm for notification.
     *
     * @param context           context
     * @param notificationModel NotificationModel object
     */
    public static void scheduleNotification(Context context, NotificationModel notificationModel) {
        // The request code is the model's unique id. The cancel followed by set therefore replaces
        // any alarm already scheduled for that id.
        Intent notificationIntent = new Intent(context, AlarmReceiver.class);
        Bundle notificationBundle = new Bundle();
        notificationBundle.putParcelable("item_details", notificationModel);
        notificationIntent.putExtra("reminderNotificationBundle", notificationBundle);
        // Pending intent fired at the notification's timestamp
        PendingIntent pendingIntentForReminder = PendingIntent.getBroadcast(context, notificationModel.getUniqueId(),
                notificationIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntentForReminder);
            alarmManager.set(AlarmManager.RTC_WAKEUP, notificationModel.getTimeStamp(), pendingIntentForReminder);
        }
    }

    /**
     * Returns timestamp for 9 A.M of the reminder date.
     *
     * @param timeStamp of reminder date
     * @return timestamp for 9 A.M of reminder date
     */
    public static long getReminderTimeStamp(long timeStamp) {
        // Adds the absolute value of 9 h minus the zone's raw offset, and daylight saving is not
        // included. At UTC+5:30 (19,800,000 ms) the shift is 32,400,000 − 19,800,000 = 12,600,000
        // ms. At UTC+10 it is +1 h.
        long diffFrom9AM = Math.abs(9 * 60 * 60 * 1000 - TimeZone.getDefault().getRawOffset());
        return timeStamp + diffFrom9AM;
    }

    /**
     * Returns ProductInfo object from ProductInfoEntity object.
     *
     * @param productInfoEntity ProductInfoEntity object
     * @return ProductInfo object
     */
    public static ProductInfo getProductInfo(ProductInfoEntity productInfoEntity) {
        // Returns null for a null entity. Null dates are left unset on the model rather than
        // converted.
        ProductInfo productInfoModel = null;
        if (productInfoEntity != null) {
            productInfoModel = new ProductInfo();
            productInfoModel.setProductName(productInfoEntity.getProductName());
            productInfoModel.setSerialNumber(productInfoEntity.getSerialNumber());
            productInfoModel.setWebUrl(productInfoEntity.getWebUrl());
            if (productInfoEntity.getPurchaseDate() != null) {
                productInfoModel.setPurchaseDate(DateConverter.toTimestamp(productInfoEntity.getPurchaseDate()));
            }
            if (productInfoEntity.getReturnDate() != null) {
                productInfoModel.setReturnDate(DateConverter.toTimestamp(productInfoEntity.getReturnDate()));
            }
            if (productInfoEntity.getExpiryDate() != null) {
                productInfoModel.setExpiryDate(DateConverter.toTimestamp(productInfoEntity.getExpiryDate()));
            }
            // Remind id 1 sets the return flag, 2 sets the expiry flag, and 3 sets both. Other ids
            // set neither.
            if (productInfoEntity.getRemindId() == 1)//return
            {
                productInfoModel.setReturnRemind(true);
            } else if (productInfoEntity.getRemindId() == 2)//warranty
            {
                productInfoModel.setReturnExpiry(true);
            } else if (productInfoEntity.getRemindId() == 3) {
                productInfoModel.setReturnExpiry(true);
                productInfoModel.setReturnRemind(true);
            }
            setReturnAndExpiryRemindString(productInfoEntity, productInfoModel);
            if (productInfoEntity.getReturnRemindDate() != null) {
                productInfoModel.setReturnRemindDate(DateConverter.toTimestamp(productInfoEntity.getReturnRemindDate()));
            }
            if (productInfoEntity.getReturnExpiryDate() != null) {
                productInfoModel.setExpiryRemindDate(DateConverter.toTimestamp(productInfoEntity.getReturnExpiryDate()));
            }
        }
        return productInfoModel;
    }

    /**
     * This method sets return and warranty expiry remind string.
     * @param productInfoEntity productInfoEntity
     * @param productInfoModel productInfoModel
     */
    private static void setReturnAndExpiryRemindString(ProductInfoEntity productInfoEntity, ProductInfo productInfoModel) {
        // A missing remind string falls back to "2 Days".
        productInfoModel.setReturnRemindString(productInfoEntity.getReturnRemindString() == null ? "2 Days" : productInfoEntity.getReturnRemindString());
        productInfoModel.setExpiryRemindString(productInfoEntity.getExpiryRemindString() == null ? "2 Days" : productInfoEntity.getExpiryRemindString());
    }

    /**
     * Returns LendingInfo object from LendingInfoEntity object.
     *
     * @param lendingInfoEntity LendingInfoEntity object
     * @return LendingInfo object
     */
    public static LendingInfo getLendingInfo(LendingInfoEntity lendingInfoEntity) {
        LendingInfo lendingInfoModel = null;
        if (lendingInfoEntity != null) {
            lendingInfoModel = new LendingInfo();
            lendingInfoModel.setBorrowerName(lendingInfoEntity.getBorrowerName());
            if (lendingInfoEntity.getLentDate() != null) {
                lendingInfoModel.setLentDate(DateConverter.toTimestamp(lendingInfoEntity.getLentDate()));
            }
            // Only remind id 4 marks the borrower-return reminder.
            if (lendingInfoEntity.getRemindId() == 4) {
                lendingInfoModel.setReturnBorrower(true);
            }
            lendingInfoModel.setRemindString(lendingInfoEntity.getRemindString());
            if (lendingInfoEntity.getExpiryRemindDate() != null) {
                lendingInfoModel.setRemindDate(DateConverter.toTimestamp(lendingInfoEntity.getExpiryRemindDate()));
            }
        }
        return lendingInfoModel;
    }
}
