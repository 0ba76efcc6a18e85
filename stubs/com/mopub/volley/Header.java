// Stands in for Volley's Header: one HTTP response header.
package com.mopub.volley;

/** A header name and value. */
public final class Header {
    private final String name;
    private final String value;

    public Header(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
