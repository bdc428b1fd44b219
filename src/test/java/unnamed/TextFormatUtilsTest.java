package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextFormatUtilsTest {
    @Test
    public void countsAndTruncation() {
        assertEquals("999+", TextFormatUtils.formatCount("1000", true));
        assertEquals("99", TextFormatUtils.formatCount("99", true));
        assertEquals("te...", TextFormatUtils.truncateWithEllipsis("textttt", 2));
        assertEquals("", TextFormatUtils.truncateWithEllipsis(null, 2));
    }
}
