package unnamed;

import java.util.Comparator;

/**
 * Orders the popup's sections by their letter, A to Z, with the "#" section (names that do not
 * start with a letter) last.
 */
public class PinyinComparator implements Comparator<SectionItem> {

    @Override
    public int compare(SectionItem o1, SectionItem o2) {
        boolean other1 = "#".equals(o1.getSection());
        boolean other2 = "#".equals(o2.getSection());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        return o1.getSection().compareTo(o2.getSection());
    }
}
