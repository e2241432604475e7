package d.a.a.b.a;

/** Stand-in for DanmakuFlameMaster's BaseDanmaku (obfuscated d.a.a.b.a.d_2): a text at a time of the video. */
public class d_2 {
    public final CharSequence text;
    public final long time;

    public d_2(CharSequence text, long time) {
        this.text = text;
        this.time = time;
    }
}
