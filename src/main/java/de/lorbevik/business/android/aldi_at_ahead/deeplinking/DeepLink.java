package de.lorbevik.business.android.aldi_at_ahead.deeplinking;

import java.util.Map;

/**
 * DeepLink representing an url specified in an deep link.
 */
public class DeepLink {

    /**
     * path of the url
     */
    private String path;

    private boolean authenticated;

    /**
     * parameters of the url, in key-value mapping
     */
    private Map<String, String> parameters;

    private String title;

    /**
     * is the deep link external
     */
    private boolean external;

    /**
     * @param path          path of the url
     * @param parameters    parameters of the url, in key-value mapping
     * @param isExternal    <code>true</code> if the deep link is an external link
     */
    public DeepLink(String path, boolean authenticated, Map<String, String> parameters, String title, boolean isExternal) {
        // The parameter map is kept by reference, not copied, so later changes by the caller show
        // through getParameters. No argument is checked for null.
        this.path = path;
        this.authenticated = authenticated;
        this.title = title;
        this.parameters = parameters;
        this.external = isExternal;
    }

    /**
     * Returns the path exactly as given, including null.
     */
    public String getPath() {
        return path;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public boolean isExternal() {
        return external;
    }
}
