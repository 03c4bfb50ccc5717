/*
 * Checks the player's helper rules in isolation, with no activity launched: each test builds plain
 * inputs (date strings, a Calendar, a file with an .md5 sidecar, widget elements, stored
 * preferences), calls the helper once or a few times, and asserts the exact result, including
 * boundary cases.
 */
package pl.ixdavo.WGSplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import pl.ixdavo.WGSplayer.Elements.MediaElement;
import pl.ixdavo.WGSplayer.Elements.ParamsElement;
import pl.ixdavo.WGSplayer.Elements.WidgetElement;

/**
 * The rules the start screen and the download rest on: schedule times, the MD5 check, the widget
 * tags and the stored error code.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRulesTest {

    private static java.util.Date at(String dateTime) throws Exception {
        // Parsed in the JVM's default time zone, the same zone the helper reads its own string
        // bounds in.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateTime);
    }

    @Test
    public void isBetweenChecksTheMomentTheDaysOrTheHours() throws Exception {
        DateTimeHelper helper = new DateTimeHelper();
        String start = "2025-03-10 08:00:00", stop = "2025-03-12 16:00:00";
        // mode 0: the whole moment, stop excluded
        assertTrue(helper.isBetween(start, stop, 0, at("2025-03-11 20:00:00")));
        // Exactly the stop moment is excluded.
        assertFalse(helper.isBetween(start, stop, 0, at("2025-03-12 16:00:00")));
        assertFalse(helper.isBetween(start, stop, 0, at("2025-03-10 07:59:59")));
        // mode 1: only the days count, both ends included
        assertTrue(helper.isBetween(start, stop, 1, at("2025-03-12 23:00:00")));
        assertFalse(helper.isBetween(start, stop, 1, at("2025-03-13 00:00:00")));
        // mode 2: only the hours of each day count
        assertTrue(helper.isBetween(start, stop, 2, at("2026-01-01 12:00:00")));
        // The date lies within the range, but 20:00 falls outside 08:00–16:00, so the result is
        // false.
        assertFalse(helper.isBetween(start, stop, 2, at("2025-03-11 20:00:00")));
        // hours past midnight
        assertTrue(helper.isBetween("2025-01-01 22:00:00", "2025-01-01 06:00:00", 2, at("2025-05-05 23:30:00")));
        assertFalse(helper.isBetween("2025-01-01 22:00:00", "2025-01-01 06:00:00", 2, at("2025-05-05 12:00:00")));
        // an empty bound is open
        assertTrue(helper.isBetween("", stop, 0, at("2000-01-01 00:00:00")));
        assertTrue(helper.isBetween(start, "", 0, at("2099-01-01 00:00:00")));
    }

    @Test
    public void isDowReadsMondayAsBitZero() {
        DateTimeHelper helper = new DateTimeHelper();
        Calendar monday = Calendar.getInstance();
        // 10 March 2025 is a Monday and the 16th the Sunday after it; Calendar.getInstance keeps
        // the current time of day, which isDOW does not need.
        monday.set(2025, Calendar.MARCH, 10);
        Calendar sunday = Calendar.getInstance();
        sunday.set(2025, Calendar.MARCH, 16);
        assertTrue(helper.isDOW(0b0000001, monday));
        // Bits 1 to 5 (Tuesday to Saturday) are set, so Monday's bit 0 is clear.
        assertFalse(helper.isDOW(0b0111110, monday));
        assertTrue(helper.isDOW(0b1000000, sunday));
        // Monday to Friday only, so Sunday's bit 6 is clear.
        assertFalse(helper.isDOW(0b0011111, sunday));
    }

    @Test
    public void md5CheckComparesTheFileWithItsStoredETag() throws Exception {
        File file = new File(MainApplication.context.getFilesDir(), "a.txt");
        Files.write(file.toPath(), "hello".getBytes());
        File md5 = new File(file.getPath() + ".md5");
        // Without the sidecar file there is nothing to compare with, and the check fails.
        assertFalse("no stored ETag", Helpers.compareMd5OfFile(file.getPath()));
        // Stored with quotes as an ETag, so the comparison must strip them before matching the
        // file's digest.
        Files.write(md5.toPath(), "\"5d41402abc4b2a76b9719d911017c592\"".getBytes());
        assertTrue(Helpers.compareMd5OfFile(file.getPath()));
        // A single changed byte changes the digest.
        Files.write(file.toPath(), "hellO".getBytes());
        assertFalse("corrupted", Helpers.compareMd5OfFile(file.getPath()));
    }

    @Test
    public void widgetTagsAreFilledIn() {
        WidgetElement element = new WidgetElement();
        MediaElement media = new MediaElement();
        media.mediaId = 7;
        media.fileSrc = "channels/1/logo.png";
        ParamsElement param = new ParamsElement();
        param.paramId = 3;
        param.value = "Witaj";
        element.widget.media = new ArrayList<>(java.util.List.of(media));
        element.widget.params = new ArrayList<>(java.util.List.of(param));
        // Five tags: a known media id, a known param id, the device id, a literal value, and a
        // param id with no ParamsElement.
        element.widget.HTMLTemplate = "<img src='[[mediaId=7]]'>[[paramId=3]] [[deviceId]] [[color=red]] [[paramId=9]]";
        CommonHelpers.htmlWidgetParser(element);
        // Media becomes an app-assets URL with only the file name; an unknown paramId=9 falls back
        // to its own number, 9.
        assertEquals("<img src='https://appassets.androidplatform.net/widgets/logo.png'>Witaj "
                + CommonHelpers.getDeviceId() + " red 9", element.widget.HTMLTemplateRendered);
    }

    @Test
    public void onlyTheFirstErrorIsKeptUntilItsTokenIsConfirmed() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.context);
        // Token 0 means no error is pending, so the next save is accepted.
        prefs.edit().putInt("error_token", 0).apply();
        CommonHelpers.saveErrorCode(1, 1);
        int token = prefs.getInt("error_token", 0);
        // Ignored: the first error stays until its token is confirmed.
        CommonHelpers.saveErrorCode(2, 5);
        assertEquals(1, prefs.getInt("error_1_code", 0));
        // A token that does not match leaves the error in place.
        CommonHelpers.clearErrors(token + 1);
        assertEquals(1, prefs.getInt("error_1_code", 0));
        CommonHelpers.clearErrors(token);
        assertEquals(0, prefs.getInt("error_1_code", -1));
        assertEquals(0, prefs.getInt("error_token", -1));
    }
}
