// Stand-in for the myTarget ads SDK's error report builder (com.my.target), not served by any public registry.
package com.my.target;

public final class AdErrorBuilder {
    public final String type;
    public String message;
    public String source;
    public String bannerId;

    private AdErrorBuilder(String type) {
        this.type = type;
    }

    public static AdErrorBuilder create(String type) {
        return new AdErrorBuilder(type);
    }

    public AdErrorBuilder withMessage(String message) {
        this.message = message;
        return this;
    }

    public AdErrorBuilder withSource(String source) {
        this.source = source;
        return this;
    }

    public AdErrorBuilder withBannerId(String bannerId) {
        this.bannerId = bannerId;
        return this;
    }
}
