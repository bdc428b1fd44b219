/*
 * ArrayList subclass that adds no members and behaves exactly like ArrayList.
 */
package unnamed;

import java.util.ArrayList;

public class TypedArrayList<T> extends ArrayList<T> {
}
