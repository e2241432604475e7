package d.a.a.a;

import d.a.a.b.a.f_2;

/**
 * Stand-in for DanmakuFlameMaster's DrawHandler (the obfuscated d.a.a.a.c_2; not served): only its
 * Callback, d_2: a() drawing finished, b(timer) timer updated, c() prepared, d(danmaku) shown.
 */
public class c_2 {
    public interface d_2 {
        void a();

        void b(f_2 timer);

        void c();

        void d(d.a.a.b.a.d_2 danmaku);
    }
}
