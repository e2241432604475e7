package app.ui.toast;

// dp to pixels on the app's screen.
public final class i {
    public static int a(float dp) {
        return (int) (dp * AppContext.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
