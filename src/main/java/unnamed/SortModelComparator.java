/*
 * Orders SortModel items by their sort letters, with the two marker values pinned to the ends and
 * everything else in string order.
 */
package unnamed;

import com.solrovan.ne.rentalnumber.zuhaomodule.bean.SortModel;

import java.util.Comparator;

public class SortModelComparator implements Comparator {
    @Override
    public int compare(Object lhs, Object rhs) {
        SortModel a = (SortModel) lhs;
        SortModel b = (SortModel) rhs;
        return compareSortLetters(a, b);
    }

    /**
     * Any argument that is not a SortModel fails the cast in compare; worked cases: ("@","B")
     * gives -1, ("#","B") gives 1, ("A","B") gives String.compareTo's negative result.
     */
    public int compareSortLetters(SortModel a, SortModel b) {
        if (a.getSortLetters().equals(b.getSortLetters())) {
            return 0;
        }
        // 按照sortLetters属性值进行比对，"@"排在最前，"#"排在最后
        if ((a.getSortLetters().equals("@") || b.getSortLetters().equals("#"))) {
            return -1;
        } else if (a.getSortLetters().equals("#") || b.getSortLetters().equals("@")) {
            return 1;
        } else {
            return a.getSortLetters().compareTo(b.getSortLetters());
        }
    }
}
