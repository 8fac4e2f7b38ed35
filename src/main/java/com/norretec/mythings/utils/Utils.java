package com.norretec.mythings.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Environment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.norretec.mythings.R;
import com.norretec.mythings.features.home.activity.HomeActivity;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.network.response.amazonlinkresponse.AmazonLinkResponse;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * Util class
 */
public class Utils {

    /**
     * A weak reference keeps this static field from holding the activity alive. Both the reference
     * and its target can be null.
     */
    private static WeakReference<HomeActivity> homeActivityRef;

    /**
     * Gets {@link Utils#homeActivityRef}
     *
     * @return {@link Utils#homeActivityRef}
     */
    public static WeakReference<HomeActivity> getHomeActivityRef() {
        // Callers must handle a null reference and a cleared get().
        return homeActivityRef;
    }

    /**
     * Sets {@link Utils#homeActivityRef}
     *
     * @param homeActivityRef Reference to the home activity
     */
    public static void setHomeActivityRef(WeakReference<HomeActivity> homeActivityRef) {
        Utils.homeActivityRef = homeActivityRef;
    }

    /**
     * Show a small Toast.
     *
     * @param pContext Context
     * @param pMsg     The text to be displayed in the toast
     */

    public static void shortToast(Context pContext, String pMsg) {

        // A null context skips the toast silently.
        if (pContext != null) {

            Toast.makeText(pContext, pMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Converts number of scaled pixels to pixels
     *
     * @param sp      Number of scaled pixels
     * @param context Context
     * @return float Value for pixels from sp
     */
    public static float convertSpToPixels(float sp, Context context) {
        // The pixel value is truncated to a whole number before being widened back to float.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * Get date string from Timestamp
     *
     * @param timeStamp long Value
     * @return Date String in format dd MMM yyyy
     */
    public static String getDate(long timeStamp) {
        String s = "";
        try {
            // English month names come from Locale.US, and the date uses the default time zone.
            // Any failure returns "".
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Date netDate = new Date(timeStamp);
            Calendar cal = Calendar.getInstance();
            cal.setTime(netDate);
            s = sdf.format(cal.getTime());
            return s;
        } catch (Exception ignored) {
        }
        return s;
    }

    /**
     * Get date string from Date
     *
     * @param date {@link Date} value
     * @return Date String in format dd MMM yyyy
     */
    public static String getDate(Date date) {
        String s = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            s = sdf.format(cal.getTime());
            return s;
        } catch (Exception ignored) {
        }
        return s;
    }

    /**
     * Get current date in ISO 8601 format.
     *
     * @return Returns current date in ISO 8601 format.
     */
    public static String iso8601FormattedDate() {
        // A new formatter is made on each call, so no SimpleDateFormat instance is shared between
        // threads. The output is in UTC.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

        return formatter.format(new Date());
    }

    /**
     * Shows formatted value, returns empty string if value is not positive
     *
     * @param value {@link Double}
     * @return Returns {@link String} value
     */
    public static String getFormattedValue(double value, String countryCurrency) {
        // Zero and negative values give an empty string.
        return value > 0d ? getFormattedValueWithCurrency(value, countryCurrency) : "";
    }

    /**
     * Shows formatted quantity value, returns empty string if value is less than 0
     *
     * @param value {@link Double}
     * @return Returns {@link String} value
     */
    public static String getFormattedQuantity(double value) {
        // The value is truncated, so 3.7 shows as "Quantity : 3". Zero still shows.
        return value >= 0d ? String.format("%s%s", "Quantity : ", (int) value) : "";
    }

    /**
     * Formats folder, item numbers
     *
     * @param folderCount Number of folders
     * @param itemCount   Number of items
     * @return Returns formatted folder & item counts
     */
    public static String getFolderItemCount(int folderCount, int itemCount) {
        String folderCountStr = getFolderCount(folderCount);
        String itemCountStr = getItemCount(itemCount);

        if (!folderCountStr.isEmpty()) {
            if (itemCountStr.isEmpty()) {
                itemCountStr = folderCountStr;
            } else {
                // For example, 2 folders and 1 item give "2 Folders - 1 Item". Zero for both gives
                // "".
                itemCountStr = String.format("%s - %s", folderCountStr, itemCountStr);
            }
        }
        return itemCountStr;
    }

    /**
     * Formats folder, item numbers
     *
     * @param folderCount Number of folders
     * @param itemCount   Number of items
     * @return Returns formatted folder & item counts
     */
    public static String getFolderItemCountWithAnd(int folderCount, int itemCount) {
        String folderCountStr = getFolderCount(folderCount);
        String itemCountStr = getItemCount(itemCount);

        if (!folderCountStr.isEmpty()) {
            if (itemCountStr.isEmpty()) {
                itemCountStr = folderCountStr;
            } else {
                itemCountStr = String.format("%s and %s", folderCountStr, itemCountStr);
            }
        }
        return itemCountStr;
    }

    /**
     * Formats folder count
     *
     * @param count Number of folders
     * @return Returns formatted folder count
     */
    private static String getFolderCount(int count) {
        // A count of 0 gives "", 1 is singular, and any other count, negatives included, takes a
        // plural "s".
        return count == 0 ? "" : count == 1 ? String.format(Locale.US, "%d %s", count, "Folder") :
                String.format(Locale.US, "%d %ss", count, "Folder");
    }

    /**
     * Formats item count
     *
     * @param count Number of items
     * @return Returns formatted items count
     */
    private static String getItemCount(int count) {
        return count == 0 ? "" : count == 1 ? String.format(Locale.US, "%d %s", count, "Item") :
                String.format(Locale.US, "%d %ss", count, "Item");
    }

    /**
     * Checks whether collections is null or empty.
     *
     * @param collections {@link List<?>}
     * @return Returns {@link boolean}
     */
    public static boolean isEmpty(List<?> collections) {
        return collections == null || collections.isEmpty();
    }

    /**
     * Checks whether collections is neither null nor empty.
     *
     * @param collections {@link List<?>}
     * @return Returns {@link boolean}
     */
    public static boolean isNotEmpty(List<?> collections) {
        return !isEmpty(collections);
    }

    /**
     * Returns last 4 digits from current timestamp.
     *
     * @return int last four digits of timestamp.
     */
    public static int getLastFourDigitsFromTimestamp() {

        Long ts = System.currentTimeMillis();

        String s = Long.toString(ts);

        // The last four decimal digits are parsed as an int in the range 0 to 9999. Leading zeros
        // are lost, so a timestamp ending in 0042 gives 42.
        return Integer.parseInt(s.substring(s.length() - 4, s.length()));
    }

    public static String getEntryCountFormatted(int entriesCount, int maxItemCount) {
        // For example, 3 and 10 give "3/10".
        return String.format(Locale.US, "%d/%d", entriesCount, maxItemCount);
    }

    /**
     * Gets formatted currency value from given total value.
     *
     * @param totalValue Total value.
     * @return Formatted value.
     */
    public static String getFormattedValueWithCurrency(double totalValue, String countryCurrency) {
        // Grouping and decimal marks follow the device's default locale. Only the symbol is
        // replaced, by whatever text the caller passes.
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        // Get the Currency Symbol

        DecimalFormatSymbols decimalFormatSymbols =
                ((DecimalFormat) numberFormat).getDecimalFormatSymbols();
        decimalFormatSymbols.setCurrencySymbol(countryCurrency);

        // Apply it on the numberFormat Object
        ((DecimalFormat) numberFormat).setDecimalFormatSymbols(decimalFormatSymbols);
        // Trimming removes the spaces some locales place between the symbol and the number.
        return numberFormat.format(totalValue).trim();
    }

    /**
     * @param price Price value.
     * @return Formatted price.
     */
    public static String getFormattedPrice(float price, String countryCurrency) {
        return getFormattedValueWithCurrency(price, countryCurrency);
    }

    /**
     * Returns like clause format of the string
     *
     * @param str to be searched
     * @return Returns formatted string
     */
    public static String getLikeClauseFormat(String str) {
        // "abc" becomes "abc%", which is a prefix match in a LIKE clause.
        return String.format("%s%s", str, '%');
    }

    /**
     * "abc" becomes "% abc%", which matches text where a word after a space starts with abc.
     */
    public static String getLikeClauseFormatSpacePrefix(String str) {
        return String.format("%s %s%s", '%', str, "%");
    }

    /**
     * %n is the platform line separator, so this matches abc at the start of a later line.
     */
    public static String getLikeClauseFormatNewLinePrefix(String str) {
        return String.format("%s%n%s%s", '%', str, "%");
    }

    /**
     * Hides keyboard
     *
     * @param activity Instance of {@link Activity}
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();

        // Only hide when some view has focus, its window token is needed
        if (view != null && inputManager != null) {

            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown explicitly.
            inputManager.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Prepends the node name to the path in the {@link StringBuilder}
     *
     * @param parentNode Node whose name is prepended
     * @param builder    {@link StringBuilder}
     * @param isFirst    Whether this is the first level added, so no separator is needed
     * @return Returns the same builder
     */
    public static StringBuilder getFormattedPath(NodeInfo parentNode, StringBuilder builder, boolean isFirst) {

        // Names are inserted at the front, so callers pass the innermost node first. For example,
        // "Shelf" with isFirst set and then "Room" gives "Room -> Shelf".
        if (!isFirst) {
            builder.insert(0, " -> ");
        }

        builder.insert(0, parentNode.getName());
        return builder;
    }

    /**
     * Returns reminder timestamp.
     */
    public static long getRemindTimestamp(int selectedPos, int radioButtonSelected) {

        // The period length is 86,400,000 ms, one day. The code 2000 selects days, 2001 weeks and
        // 2002 months, where a month counts as 30 days. Any other code returns 0. For example,
        // position 3 with code 2001 gives 3 * 7 * 86,400,000 = 1,814,400,000 ms. Because the
        // multiplier is a long, the product is computed in long arithmetic.
        long multiplier = 24 * 60 * 60 * 1000;
        // final timestamp in milliseconds
        long finalVal = 0;
        // 2000: days, 2001: weeks, 2002: months
        if (radioButtonSelected == 2000) {
            if (selectedPos != 0) {
                finalVal = (selectedPos) * multiplier;
            }
        } else if (radioButtonSelected == 2001) {
            finalVal = (selectedPos) * 7 * multiplier;
        } else if (radioButtonSelected == 2002) {
            finalVal = (selectedPos) * 30 * multiplier;
        }
        return finalVal;
    }

    public static String getRegion(Context context) {
        // From API 24 the first locale of the list is used. Older versions read the single
        // configuration locale.
        return Build.VERSION.SDK_INT >= 24 ? context.getResources().getConfiguration().getLocales().get(0).getCountry() : context.getResources().getConfiguration().locale.getCountry();
    }

    public static boolean showBuyBlankLabels(Context context) {
        // Only these three country codes return true.
        return getRegion(context).equals("GB") || getRegion(context).equals("US") || getRegion(context).equals("CA");
    }

    /**
     * US part numbers are gathered first, so other regions can reuse them. The region is read from
     * the configuration on each call.
     */
    public static SpannableString getAveryLabel(Context context, AmazonLinkResponse[] amazonLinkResponseList, String labelSize) {
        String averyLabel = "";
        String averyPinUS = "";

        // Each matching part number is appended with a leading comma, for example ",A,B". The
        // leading comma is cut off when the text is built below.
        for (AmazonLinkResponse amazonLinkRespons : amazonLinkResponseList) {
            if (amazonLinkRespons.getSize().equals(labelSize) && amazonLinkRespons.getCountry().equals("US")) {
                averyPinUS = String.format("%s,%s", averyPinUS, amazonLinkRespons.getAveryPN());
            }
        }
        for (AmazonLinkResponse linkResponse : amazonLinkResponseList) {
            if (linkResponse.getSize().equals(labelSize) && linkResponse.getCountry().equals(getRegion(context))) {
                averyLabel = String.format("%s,%s", averyLabel, linkResponse.getAveryPN());
            }
        }
        // Regions other than US, GB and CA with no part number of their own get the US list.
        if (averyLabel.isEmpty() && (!getRegion(context).equals("US") && !getRegion(context).equals("GB") && !getRegion(context).equals("CA")))
            averyLabel = averyPinUS;

        SpannableString spannableString = new SpannableString(context.getString(R.string.label_sku_navigation_ui) + averyLabel.substring(1));
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 15, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static boolean isValidPassword(String password) {
        // Only the length is checked, and the password must not be null.
        return password.length() >= 8;
    }

    /**
     * Method checks
     *
     * @param wholeString String to be searched
     * @param searchTerm  support special characters like + - && || ! ( ) { } [ ] ^ " ~ * ? : \
     * @return true if search term matches
     */
    public static boolean searchMatch(String wholeString, String searchTerm) {
        boolean contains = false;
        if (!TextUtils.isEmpty(searchTerm) && !TextUtils.isEmpty(wholeString)) {
            String stringToMatch = wholeString.toLowerCase();

            // The term is compared with contains, as plain text and not as a regex.
            // Both sides are lower-cased. An empty or null term or string returns false.
            contains = stringToMatch.contains(searchTerm.toLowerCase());
        }
        return contains;
    }

    /**
     * Method is converts List<String> data comma separated string
     *
     * @param list List<String>
     * @return Comma separated String
     */
    public static String convertToCommaSeparatedValues(List<String> list) {
        String tagsComaSeparated;
        if (Utils.isEmpty(list)) {
            tagsComaSeparated = "";
        } else {
            StringBuilder tagsComaSeparatedBuilder = new StringBuilder();
            // Elements are joined with a bare comma and no space, so ["a","b"] gives "a,b". A
            // single element is returned alone.
            int size = list.size() - 1;
            for (int pos = 0; pos < size; pos++) {
                tagsComaSeparatedBuilder.append(list.get(pos)).append(",");
            }
            tagsComaSeparated = tagsComaSeparatedBuilder.toString();
            tagsComaSeparated = tagsComaSeparated + list.get(size);
        }
        return tagsComaSeparated;
    }

    /**
     * @param dateString String the string used to convert
     * @return {@link Date} date object.
     */
    public static Date getDateFromString(String dateString) {
        // The trailing Z is matched as a literal character and no time zone is set on the
        // formatter, so the text is read in the device's default zone. Unparseable text is logged
        // and the method returns null.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            Timber.e(e);
        }
        return date;
    }

    /**
     * Get Expiry time
     *
     * @param expiryDate {@link String}
     * @param context    {@link Context}
     * @return Returns {@link String}
     */
    public static String getExpiryTime(String expiryDate, Context context) {
        String expiryString = "";
        // Coming date
        Date date = getDateFromString(expiryDate);

        // Return if expiry date has passed
        if (date == null || date.getTime() < System.currentTimeMillis()) {
            return expiryString;
        }

        // The clock is read again here, so the remaining time can be a few milliseconds shorter
        // than the time that passed the check above. It is still non-negative.
        long timeRemaining = date.getTime() - System.currentTimeMillis();

        long seconds = TimeUnit.MILLISECONDS.toSeconds(timeRemaining);
        long days = TimeUnit.MILLISECONDS.toDays(timeRemaining);
        long hours = TimeUnit.MILLISECONDS.toHours(timeRemaining);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(timeRemaining);

        // Each unit is truncated, and the largest unit above zero wins. A year counts as 365 days,
        // and exactly 365 days still shows in days. For example, 400 days gives "1" plus the year
        // string, and 730 days gives "2" plus the years string. Under one minute the seconds
        // branch runs, and it can show 0.
        if (days > 365) {
            long years = days / 365;

            // if year == 1 return "1 Year"
            // else return "x Years"
            expiryString = years + (years == 1 ? String.format(" %s", context.getString(R.string.year_s)) : String.format(" %s", context.getString(R.string.years_s)));
        } else if (days > 0) {
            // if days == 1 return "1 Day"
            // else return "x Days"
            expiryString = days + (days == 1 ? String.format(" %s", context.getString(R.string.day_s)) : String.format(" %s", context.getString(R.string.days_s)));
        } else if (hours > 0) {
            // if hours == 1 return "1 Hour"
            // else return "x Hours"
            expiryString = hours + (hours == 1 ? String.format(" %s", context.getString(R.string.hour_s)) : String.format(" %s", context.getString(R.string.hours_s)));
        } else if (minutes > 0) {
            // if minute == 1 return "1 Minute"
            // else return "x Minutes"
            expiryString = minutes + (minutes == 1 ? String.format(" %s", context.getString(R.string.minute_s)) : String.format(" %s", context.getString(R.string.minutes_s)));
        } else {
            // return "x Seconds"
            expiryString = seconds + String.format(" %s", context.getString(R.string.seconds));
        }

        return expiryString;
    }

    /**
     * Get formatted date from given month, date and year
     *
     * @param year  selected year
     * @param month selected month
     * @param day   selected day
     * @return formatted date
     */
    public static String getFormatedDate(int year, int month, int day) {
        // The month is 0-based as in Calendar, so month 0 and day 5 give "1-5-" followed by the
        // year. There is no zero padding.
        return String.format(Locale.US, "%d-%d-%d", month + 1, day, year);
    }

    public static SimpleDateFormat getSimpleDateFormat(Context context) {
        return new SimpleDateFormat(context.getString(R.string.date_format), Locale.US);
    }

    /**
     * @return Returns {@link boolean}
     */
    public static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= 21;
    }

    /**
     * Get file name from path
     *
     * @param path File path
     * @return File name
     */
    public static String getFileNameFromPath(String path) {
        return new File(path).getName();
    }

    /**
     * Broadcast the new file to make it visible in file browser
     *
     */
    public static void runMediaScanner() {
        try {
            Timber.d("sending broad cast ");
            // The shell command runs without waiting for it to finish. An IOException is only
            // logged.
            Runtime.getRuntime().exec(
                    "am broadcast -a android.intent.action.MEDIA_MOUNTED -d file://" + Environment.getExternalStorageDirectory());
        } catch (IOException e) {
            Timber.d(e.getMessage());
        }
    }

    /**
     * Start media scan on android os for given file
     *
     * @param context Context value
     * @param file    Actual file.
     */
    public static void startMediaScan(Context context, File file) {
        Timber.d("on Scan start " + file.getPath());
        try {
            // The null MIME type lets the scanner infer the type from the file extension. The null
            // callback means no completion notice is received.
            MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        } catch (Exception e) {
            Timber.e(e);
        }

    }

    /**
     * Gets country currency from {@param locale}
     *
     * @param locale {@link Locale}
     * @return Returns {@link String} currency code
     */
    public static String getCountryFromLocale(Locale locale) {
        Currency currency;

        try {
            // A null locale, or one without a supported country, falls back to the US currency
            // code.
            currency = Currency.getInstance(locale);
        } catch (NullPointerException | IllegalArgumentException e) {
            // Default country to US
            currency = Currency.getInstance(Locale.US);
        }

        return currency.getCurrencyCode();
    }

    /**
     * Gets currency symbol from {@param locale}
     *
     * @param locale {@link Locale}
     * @return Returns {@link String}
     */
    public static String getCurrencySymbol(Locale locale) {
        Currency currency;

        try {
            currency = Currency.getInstance(locale);
        } catch (NullPointerException | IllegalArgumentException e) {
            // Default country to US
            Locale localeNew = new Locale("en", "US");
            currency = Currency.getInstance(localeNew);
        }

        // The symbol is rendered for the default display locale.
        return currency.getSymbol();
    }

    public static boolean isValidURL(String url) {
        Pattern p = Patterns.WEB_URL;
        // The input is lower-cased before matching, and the whole string must match. The url must
        // not be null.
        Matcher m = p.matcher(url.toLowerCase());
        return m.matches();
    }
}
