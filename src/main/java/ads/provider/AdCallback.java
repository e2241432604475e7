/*
 * Reports one native ad's course: loaded or failed with a code, then shown, clicked and closed.
 */
package ads.provider;

/**
 * What a native ad loaded by NativeExpressAdHolder tells its user.
 */
public interface AdCallback {
    void onSuccess();

    void onAdShow();

    void onADClick();

    void onADClose();

    void onError(int code);
}
