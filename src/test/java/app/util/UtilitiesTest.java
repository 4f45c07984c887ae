/*
 * Covers the app's helpers: relative time text, phone and email checks, pinyin sorting and
 * matching, unzipping with progress and a guard on entry paths, the province and city lists, and a
 * Parcel round trip. The zip tests build their archives in a TemporaryFolder using the zip helper
 * at the end, and every helper that takes a context gets the Robolectric application.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Parcel;

import com.netease.xone.dataMgr.ParcelableArgument;
import com.netease.xone.dataMgr.RegionFilter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {
    /**
     * Gives each test a fresh folder, removed afterwards, for the built archives and the unzip
     * target.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void timeFormatterDescribesHowLongAgo() {
        long now = System.currentTimeMillis();
        assertEquals("just now", TimeFormatter.describeTime(ctx, now - 5000));
        // The extra 1000 ms puts each case just past the whole minute, hour or day, so the text
        // reads 5 min, 2 h and 3 days. At 10 days the date is shown instead, formatted in GMT+8.
        assertEquals("5 min ago", TimeFormatter.describeTime(ctx, now - 5 * 60000 - 1000));
        assertEquals("2 h ago", TimeFormatter.describeTime(ctx, now - 2 * 3600000 - 1000));
        assertEquals("3 days ago", TimeFormatter.describeTime(ctx, now - 3 * 86400000L - 1000));
        long old = now - 10 * 86400000L;
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        assertEquals(f.format(new Date(old)), TimeFormatter.describeTime(ctx, old));
        assertTrue(TimeFormatter.formatTimestamp(now).endsWith("just now"));
    }

    @Test
    public void textValidatorRefusesEmptyAndBadInput() {
        assertTrue(TextValidator.isMobileNumber("13812345678"));
        // A number starting with 154 is refused, and so is a ten-digit number, even though both
        // are made only of digits.
        assertFalse(TextValidator.isMobileNumber("15412345678"));
        assertFalse(TextValidator.isMobileNumber(""));
        assertFalse(TextValidator.isMobileNumber("1381234567"));
        assertTrue(TextValidator.isEmail("ann@example.com"));
        assertFalse(TextValidator.isEmail("ann@"));
        assertFalse(TextValidator.isEmail(null));
    }

    @Test
    public void pinYinUtilsSortsNamesByPinyin() {
        List<String> names = new ArrayList<String>(Arrays.asList("赵六", "#tag", "李四", "Alice", "张三"));
        // Going by the expected order, Latin names come first, the Chinese names follow in pinyin
        // order, and the name starting with '#' goes last.
        Collections.sort(names, (a, b) -> PinYinUtils.comparePinyin(ctx, a, b));
        assertEquals(Arrays.asList("Alice", "李四", "张三", "赵六", "#tag"), names);
        assertEquals("Z", PinYinUtils.getFirstLetter2(ctx, "张三"));
        assertEquals("#", PinYinUtils.getFirstLetter2(ctx, ""));
        // Matching uses pinyin initials: "zs" matches a name whose syllables begin with z and s,
        // and "ls" does not.
        assertTrue(PinYinUtils.matchesPinyin(ctx, "zs", "张三"));
        assertFalse(PinYinUtils.matchesPinyin(ctx, "ls", "张三"));
    }

    @Test
    public void zipUtilsUnzipsWithProgress() throws IOException {
        File zip = zip("a.txt", "hello", "dir/b.txt", "world!");
        final long[] seen = new long[2];
        // The callback's first argument ends at the total number of bytes unpacked: 5 for "hello"
        // plus 6 for "world!" gives 11. Its second argument is the archive's file length.
        ZipUtils.unzip(zip, tmp.getRoot() + "/out", (count, full, bar) -> {
            seen[0] = count;
            seen[1] = full;
        });
        assertEquals("world!", new String(Files.readAllBytes(new File(tmp.getRoot(), "out/dir/b.txt").toPath()),
                StandardCharsets.UTF_8));
        assertEquals(11, seen[0]);
        assertEquals(zip.length(), seen[1]);
    }

    @Test
    public void zipUtilsRefusesEntriesOutsideTheFolder() throws IOException {
        File zip = zip("../evil.txt", "x");
        try {
            // The entry name climbs out of the target with "..", so unzip throws IOException and
            // no file appears beside the out folder.
            ZipUtils.unzip(zip, tmp.getRoot() + "/out", null);
            fail();
        } catch (IOException expected) {
            assertFalse(new File(tmp.getRoot(), "evil.txt").exists());
        }
    }

    @Test
    public void regionFilterFindsProvincesAndTheirCities() {
        RegionFilter plain = new RegionFilter(ctx);
        RegionFilter withAll = new RegionFilter(ctx, true);
        // The two-argument constructor adds "Any" at index 0, which shifts every province index up
        // by one.
        assertEquals("Any", withAll.getProvince(0));
        assertEquals(plain.indexOfProvince("浙江") + 1, withAll.indexOfProvince("浙江"));
        assertEquals("杭州", plain.getCity(plain.indexOfProvince("浙江"), 0));
        assertEquals(-1, plain.indexOfCity("Atlantis", "x"));
        // With the all-entries list, a null province yields a one-element city array.
        assertEquals(1, withAll.getCitiesOf(null).length);
    }

    @Test
    public void parcelableArgumentSurvivesAParcel() {
        ParcelableArgument arg = new ParcelableArgument(ParcelableArgument.TYPE_SECONDARY);
        arg.title = "{}";
        arg.setContent("text");
        Parcel p = Parcel.obtain();
        arg.writeToParcel(p, 0);
        // The Parcel is rewound before reading, because the writes left its position at the end.
        p.setDataPosition(0);
        ParcelableArgument back = ParcelableArgument.CREATOR.createFromParcel(p);
        p.recycle();
        assertEquals(112, back.getType());
        assertEquals("{}", back.title);
        assertEquals("text", back.getContent());
    }

    /**
     * Arguments alternate entry name and text, so their count must be even. Each text is written
     * as UTF-8, and the stream is closed before the file is returned.
     */
    private File zip(String... namesAndTexts) throws IOException {
        File f = tmp.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(f))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        return f;
    }
}
