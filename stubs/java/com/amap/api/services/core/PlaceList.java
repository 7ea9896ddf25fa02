package com.amap.api.services.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the stand-in for AMap's search server, which cannot be had here: the places that the
 * geocoder, the input tips and the location client answer from. They are read once from the
 * class-path resource /com/amap/api/services/places.tsv (tab-separated; '#' starts a comment);
 * without it the list is empty.
 */
public final class PlaceList {
    private static final String RESOURCE = "/com/amap/api/services/places.tsv";
    private static List<Place> places;

    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String adcode;
        public final String street;
        public final String number;
        public final double latitude;
        public final double longitude;

        Place(String[] f) {
            name = f[0];
            province = f[1];
            city = f[2];
            district = f[3];
            adcode = f[4];
            street = f[5];
            number = f[6];
            latitude = Double.parseDouble(f[7]);
            longitude = Double.parseDouble(f[8]);
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            InputStream in = PlaceList.class.getResourceAsStream(RESOURCE);
            if (in != null) {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        if (!line.trim().isEmpty() && !line.startsWith("#")) {
                            list.add(new Place(line.split("\t")));
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException("cannot read " + RESOURCE, e);
                }
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    /**
     * The place closest to the point, or null when the list is empty.
     */
    public static Place nearest(double latitude, double longitude) {
        Place nearest = null;
        double best = Double.MAX_VALUE;
        double cos = Math.cos(Math.toRadians(latitude));
        for (Place place : all()) {
            double dy = place.latitude - latitude;
            double dx = (place.longitude - longitude) * cos;
            double d = dx * dx + dy * dy;
            if (d < best) {
                best = d;
                nearest = place;
            }
        }
        return nearest;
    }
}
