package unnamed;

/**
 * Pinyin of Chinese text for the letter sections of the filter popup; see PinyinConverter.
 */
public class PinyinHelper {

    private static PinyinHelper instance;

    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String toPinyin(String text) {
        return PinyinConverter.getInstance().toPinyin(text);
    }
}
