/*
 * Uses reflection over the generated R class to check its constants. One test walks every nested
 * type except styleable, requiring each id to be unique and each type's ids to share one upper
 * 16-bit block. The other resolves every styleable index through its array and compares the result
 * with the matching attr id.
 */
package vn.welvinor.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void idsAreUniqueAndLieInTheirTypeBlock() throws Exception {
        Map<Integer, String> owners = new HashMap<>();
        Map<Integer, String> blocks = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // Styleable holds arrays and indexes, not ids, so the block rules skip it.
            if (type == R.styleable.class) {
                continue;
            }
            Integer block = null;
            for (Field field : type.getFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Map.put returns the previous owner, so a non-null result means two fields share
                // an id.
                assertNull(name + " repeats an id", owners.put(id, name));
                if (block == null) {
                    // The first field fixes the type's block, e.g. 0x7f030005 gives 0x7f03; no
                    // other type may claim it.
                    block = id >>> 16;
                    assertNull(type.getSimpleName() + " shares a block", blocks.put(block, type.getSimpleName()));
                }
                assertEquals(name + " is outside its type's block", block.intValue(), id >>> 16);
            }
        }
        // A type with no fields adds no block, so this counts only types that have constants.
        assertEquals(9, blocks.size());
    }

    @Test
    public void styleableIndexPicksItsAttrOutOfTheArray() throws Exception {
        Map<String, int[]> views = new HashMap<>();
        for (Field field : R.styleable.class.getFields()) {
            // Arrays are the views; int fields are the indexes into them.
            if (field.getType() == int[].class) {
                views.put(field.getName(), (int[]) field.get(null));
            }
        }
        int checked = 0;
        for (Field field : R.styleable.class.getFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String view = null;
            for (String candidate : views.keySet()) {
                // The longest matching prefix wins, so for views "a" and "a_b" the field "a_b_c"
                // belongs to "a_b".
                if (name.startsWith(candidate + "_") && (view == null || candidate.length() > view.length())) {
                    view = candidate;
                }
            }
            assertNotNull(name + " names no view", view);
            String attr = name.substring(view.length() + 1);
            int id = views.get(view)[field.getInt(null)];
            // Attrs prefixed "android_" have no R.attr field, so only their upper half is checked.
            if (attr.startsWith("android_")) {
                assertEquals(name + " is no framework attr", 0x0101, id >>> 16);
            } else {
                assertEquals(name, R.attr.class.getField(attr).getInt(null), id);
            }
            checked++;
        }
        // Guards against passing vacuously when no index fields exist.
        assertTrue(checked > 0);
    }
}
