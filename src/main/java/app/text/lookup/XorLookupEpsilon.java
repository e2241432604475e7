/*
 * lookupLevel looks nothing up and always returns -1.
 */
package app.text.lookup;

public class XorLookupEpsilon {

    public static int lookupLevel() {
        return -1;
    }
}
