/*
 * Both overloads build a Glide request from the context, switching to asGif when gif is true, and
 * load the result straight into the view.
 */
package app.video.core.widget.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

// Loads a picture from its URL into a view through Glide, with a placeholder while it loads and
// another when it fails; gif plays an animated picture.
public class ImageLoader {

    public static void load(Context context, String url, int placeholder, int error, ImageView view, boolean gif) {
        RequestBuilder<?> request = gif ? Glide.with(context).asGif().load(url) : Glide.with(context).load(url);
        request.placeholder(placeholder).error(error).into(view);
    }

    // A picture of the app's own, such as the loading gif.
    public static void load(Context context, int res, ImageView view, boolean gif) {
        RequestBuilder<?> request = gif ? Glide.with(context).asGif().load(res) : Glide.with(context).load(res);
        // This overload sets no placeholder or error picture, so Glide's defaults apply while the
        // resource loads or if it fails.
        request.into(view);
    }
}
