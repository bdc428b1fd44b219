package unnamed;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * Turns Chinese text into toneless pinyin, one syllable after another without spaces
 * ("王者" gives "wangzhe"); other characters stay as they are. Uses the platform's ICU
 * transliterator (API 29 and up); on older platforms the text is returned unchanged.
 */
public class PinyinConverter {

    private static PinyinConverter instance;

    private Transliterator transliterator;

    public static synchronized PinyinConverter getInstance() {
        if (instance == null) {
            instance = new PinyinConverter();
        }
        return instance;
    }

    public String toPinyin(String text) {
        if (text == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < text.length(); ) {
            int codePoint = text.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                builder.append(transliterator.transliterate(ch).trim());
            } else {
                builder.append(ch);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }
}
