package app.crypt.pool;

import java.net.URI;

/**
 * Stand-in for Cling's org.fourthline.cling.model.meta.ModelDetails, under the app's renamed package.
 */
public class ModelInfo {

    public String modelName;
    public String modelDescription;
    public String modelNumber;
    public URI modelUri;

    public ModelInfo(String modelName, String modelDescription, String modelNumber, URI modelUri) {
        this.modelName = modelName;
        this.modelDescription = modelDescription;
        this.modelNumber = modelNumber;
        this.modelUri = modelUri;
    }
}
