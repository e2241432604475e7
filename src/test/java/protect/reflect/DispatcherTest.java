/*
 * Checks the values that ReflectDispatcher.n returns for several numeric ids, called with no
 * target, with a single object, or with a target and an argument array. The tests show that a
 * static field's current value comes back, that an exception thrown by the called member reaches
 * the caller unwrapped, and that some ids yield values of a fixed sign.
 */
package protect.reflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static protect.reflect.ReflectDispatcher.n;

import com.darsh.multipleimageselect.models._u6e3u6e6u6e5u6e3;
import com.ys.resemble.app.AppApplication;

import org.junit.Test;

import java.util.List;

import app.codec.xorpad.TaskEvent;

public class DispatcherTest {

    @Test
    public void theIdPicksTheMemberAndTheArgumentsTheAccess() {
        // port is static, so it is set before the checks and put back to 0 at the end.
        AppApplication.port = 4321;
        assertEquals(4321, n(18642));
        assertEquals(11, n(34860, new TaskEvent(11)));
        // The argument "42" comes back as the int 42; the next test shows that "x" makes the same
        // id throw NumberFormatException.
        assertEquals(42, n(44174, null, new Object[]{"42"}));
        // A two-element list passed as the target gives 2.
        assertEquals(2, n(73650, List.of("a", "b"), new Object[0]));
        AppApplication.port = 0;
    }

    @Test(expected = NumberFormatException.class)
    public void aCalledMemberThrowsItsOwnException() {
        n(44174, null, new Object[]{"x"});
    }

    @Test
    public void theStringPoolAndItsDecodersDecodeNone() {
        assertEquals("", n(23503));
        assertEquals("", n(7316, null, new Object[]{new short[]{'a', 'b'}, 0, 2, 802}));
    }

    @Test
    public void stateKeysHashToTheirCaseAndJunkGuardsSkipTheJunk() {
        // initViewObservable's first key and its case
        assertEquals(4810, _u6e3u6e6u6e5u6e3._۟۠ۨۡۧ_3("\u06e1\u06e4\u06e6") ^ 0x1abde9);
        // the constructor runs its junk when this is at most 0, onStart when this is at least 0
        assertTrue((Integer) n(82530, null, new Object[0]) > 0);
        assertTrue((Integer) n(86671, null, new Object[0]) < 0);
    }
}
