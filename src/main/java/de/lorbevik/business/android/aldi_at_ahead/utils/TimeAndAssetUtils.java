package de.lorbevik.business.android.aldi_at_ahead.utils;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import de.lorbevik.business.android.aldi_at_ahead.BooleanConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import timber.log.Timber;

/**
 * This class contains utility functions for time and asset management
 *
 */
public class TimeAndAssetUtils {

    private TimeAndAssetUtils (){
        //private constructor to hide public
    }

    /**
     * Checks whether the given date ("dd.MM.yyyy HH:mm:ss") lies in the future.
     */
    public static boolean isFutureDate(String inputDate) {
        // A null or unparsable date gives false.
        if (null != inputDate) {
            try {
                Calendar calendar = Calendar.getInstance();
                Calendar currentCal = Calendar.getInstance();
                // Uses the default time zone and lenient parsing, so an out-of-range field such as
                // day 32 rolls into the next month.
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                Date date = formatter.parse(inputDate);
                calendar.setTime(date);
                // Strictly after now; a date equal to the current time gives false.
                if (calendar.after(currentCal)) {
                    return true;
                }
            } catch (ParseException e) {
                Timber.d(e);
                return false;
            }
        }
        return false;
    }

    /**
     * Checks whether the latest date is more than one hour after the previous date ("dd.MM.yyyy HH:mm:ss").
     */
    public static boolean isAfterOneHourFrom(String previousDate, String latestDate) {
        if (null != previousDate && null != latestDate) {
            try {
                Calendar latestCal = Calendar.getInstance();
                Calendar previousCal = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
                previousCal.setTime(formatter.parse(previousDate));
                // Example: a previous date at 10:00:00 makes 11:00:00 false and 11:00:01 true.
                previousCal.add(Calendar.HOUR_OF_DAY, 1);
                latestCal.setTime(formatter.parse(latestDate));

                return latestCal.after(previousCal);

            } catch (ParseException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * This function will return you string json from the asset file.
     *
     * @param context the context used to open the assets
     * @return the file content, or null if it could not be read
     * @throws IOException declared for callers
     */
    public static String readConfigJson(Context context) throws IOException {

        String json = null;
        String fileName;

        // Any of these flags selects the staging config; otherwise the prod config is read.
        if (BooleanConstants.FALSE_COPY_TWO || BooleanConstants.FALSE_COPY_THREE || BooleanConstants.FALSE_COPY_FOUR ||
                BooleanConstants.FALSE_COPY_FIVE) {  //flavor staging
            fileName = "bvsdk_config_staging.json";
        } else {    //flavor prod
            fileName = "bvsdk_config_prod.json";
        }

        try (InputStream inputStream = context.getAssets().open(fileName)) {
            // The buffer is sized from available(), and the bytes read are decoded as UTF-8.
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure is logged and null is returned instead of throwing.
            Timber.e(exception);
        }
        return json;
    }

    /**
     * To get the mock Json file content
     *
     * @param assetManager Asset Manager
     * @param filePath     Path of the file
     * @return File content as String
     */
    public static String readMockJson(@NonNull AssetManager assetManager, @NonNull String filePath) {
        StringBuilder content = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open("shared_repo/mock_json/" + filePath)))) {
            String line;
            // readLine drops line breaks, so lines are joined directly. A missing file gives an
            // empty string.
            while ((line = reader.readLine()) != null) {
                content.append(line);
            }
        } catch (IOException e) {
            Timber.e(e);
        }
        return content.toString();
    }
}
