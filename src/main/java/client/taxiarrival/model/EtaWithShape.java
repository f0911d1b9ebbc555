package client.taxiarrival.model;

/**
 * An arrival estimate that comes with the shape of its route (ResponseShape). The app reads none of
 * its fields.
 */
public class EtaWithShape extends Eta {
}
