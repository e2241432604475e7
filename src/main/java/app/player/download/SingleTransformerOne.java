/*
 * Packages one RxJava step as a reusable transformer. apply passes the upstream Single to
 * RxTransformers.handleErrors and returns that source, so callers attach it with
 * compose(INSTANCE).
 */
package app.player.download;

import app.codec3.RxTransformers;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.SingleTransformer;

public final class SingleTransformerOne implements SingleTransformer {
    /**
     * One shared instance is enough because the class keeps no fields of its own, and the raw
     * SingleTransformer type lets it compose onto Singles of any element type.
     */
    public static final SingleTransformerOne INSTANCE = new SingleTransformerOne();

    // XORs each char with a key chosen by its position modulo 4
    private static String decodeCharsByPosition(String input) {
        StringBuilder sb = new StringBuilder();
        char[] base = input.toCharArray();
        for (int i = 0; i < base.length; i++) {
            switch (i % 4) {
                case 0:
                    sb.append((char)(base[i] ^ 0x3fa30));
                    break;
                case 1:
                    sb.append((char)(base[i] ^ 0x5861e76b));
                    break;
                case 2:
                    sb.append((char)(base[i] ^ 0x50878176));
                    break;
                default:
                    sb.append((char)~base[i]);
                    break;
            }
        }
        return sb.toString();
    }

    @Override
    public final SingleSource apply(Single upstream) {
        return RxTransformers.handleErrors(upstream);
    }
}
