/*
 * Holds the list of features a geocoder answer contains.
 */
package pe.lorrono.pelias.gson;

import java.util.ArrayList;
import java.util.List;

/**
 * A geocoder answer: the features found, best first.
 */
public class Result {

    /**
     * Stays an empty list when the answer has no "features" key.
     */
    private List<Feature> features = new ArrayList<>();

    public List<Feature> getFeatures() {
        return features;
    }
}
