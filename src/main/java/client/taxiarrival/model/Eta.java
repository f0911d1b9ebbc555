package client.taxiarrival.model;

/**
 * A driver's arrival estimate in a service status. The app reads none of its fields.
 */
public class Eta {
}
