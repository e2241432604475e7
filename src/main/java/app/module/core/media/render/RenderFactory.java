/*
 * create returns a new factory on each call, and each createRenderView call makes a new
 * TextureView bound to the given context.
 */
package app.module.core.media.render;

import android.content.Context;
import android.view.TextureView;
import android.view.View;

// Makes the view a video player draws its picture on.
public class RenderFactory {

    public static RenderFactory create() {
        return new RenderFactory();
    }

    public View createRenderView(Context context) {
        return new TextureView(context);
    }
}
