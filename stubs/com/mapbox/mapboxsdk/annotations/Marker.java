// Stand-in for Mapbox's Marker (com.mapbox.mapboxsdk.annotations): a marker drawn on a MapboxMap stand-in; a run reads back its position, title, snippet and icon.
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Marker {
    private final List<Marker> owner;
    private LatLng position;
    private String title;
    /**
     * Fixed at construction; the real Marker also has setSnippet.
     */
    private final String snippet;
    private Icon icon;

    /** Made by MapboxMap.addMarker; owner is the map's marker list, which remove() leaves. */
    public Marker(LatLng position, String title, String snippet, Icon icon, List<Marker> owner) {
        this.owner = owner;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.icon = icon;
    }

    public void remove() {
        owner.remove(this);
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSnippet() {
        return snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    @Override
    public String toString() {
        return "Marker [position[" + position + "]]";
    }
}
