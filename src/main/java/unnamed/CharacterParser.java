package unnamed;

/**
 * Pinyin of Chinese text for the letter index of the attribute lists; see PinyinConverter.
 */
public class CharacterParser {

    private static CharacterParser instance;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    public String toPinyin(String text) {
        return PinyinConverter.getInstance().toPinyin(text);
    }
}
