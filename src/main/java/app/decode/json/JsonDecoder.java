/*
 * Two stateless static methods, jsonLevel and readSize, each always return the constant 1.
 */
package app.decode.json;

public class JsonDecoder {

    public static int jsonLevel() {
        return 1;
    }

    public static int readSize() {
        return 1;
    }
}
