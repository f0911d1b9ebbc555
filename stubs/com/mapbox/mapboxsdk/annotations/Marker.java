// Stand-in for Mapbox's Marker (com.mapbox.mapboxsdk.annotations): a marker drawn on a MapboxMap stand-in; a run reads back its position, title, snippet, icon and isInfoWindowShown().
package com.mapbox.mapboxsdk.annotations;

import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.List;

public class Marker {
    private final long id;
    private final List<Marker> owner;
    private LatLng position;
    private String title;
    private String snippet;
    private Icon icon;
    private boolean infoWindowShown;

    /** Made by MapboxMap.addMarker; owner is the map's marker list, which remove() leaves. */
    public Marker(long id, LatLng position, String title, String snippet, Icon icon, List<Marker> owner) {
        this.id = id;
        this.owner = owner;
        this.position = position;
        this.title = title;
        this.snippet = snippet;
        this.icon = icon;
    }

    public long getId() {
        return id;
    }

    public void remove() {
        infoWindowShown = false;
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

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setIcon(Icon icon) {
        this.icon = icon;
    }

    /** Only one info window is open on a map at a time. */
    public void showInfoWindow() {
        for (Marker other : owner) {
            other.infoWindowShown = false;
        }
        infoWindowShown = owner.contains(this);
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Override
    public String toString() {
        return "Marker [position[" + position + "]]";
    }
}
