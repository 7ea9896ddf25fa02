package com.amap.api.services.help;

/**
 * Stand-in for AMap's InputtipsQuery: a keyword, and the city it is limited to when cityLimit is
 * on (an empty city limits nothing).
 */
public class InputtipsQuery {
    final String keyword;
    final String city;
    boolean cityLimit;

    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword == null ? "" : keyword;
        this.city = city == null ? "" : city;
    }

    public void setCityLimit(boolean cityLimit) {
        this.cityLimit = cityLimit;
    }
}
