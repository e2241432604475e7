package d.a.a.b.a;

/** Stand-in for DanmakuFlameMaster's DanmakuTimer (obfuscated d.a.a.b.a.f_2): the time the danmakus are at. */
public class f_2 {
    public long currMillisecond;
}
