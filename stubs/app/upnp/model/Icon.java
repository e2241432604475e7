package app.upnp.model;

import app.crypt.pool.IconInfo;

import java.net.URI;

/**
 * Stand-in for Cling's org.fourthline.cling.binding.staging.MutableIcon, under the app's renamed package.
 */
public class Icon {

    public String mimeType;
    public URI uri;

    /**
     * Only the MIME type and URI are kept, while Cling's icon also has a width, height and depth.
     */
    public IconInfo build() {
        return new IconInfo(mimeType, uri);
    }
}
