// Stand-in for the myTarget ads SDK's banner data (com.my.target), not served by any public registry: a banner
// from the ad server's answer, its id and its HTML source (null when the answer has none).
package com.my.target;

public class BannerSection {
    private final String id;
    private final String source;

    public BannerSection(String id, String source) {
        this.id = id;
        this.source = source;
    }

    public String getId() {
        return id;
    }

    public String getSource() {
        return source;
    }
}
