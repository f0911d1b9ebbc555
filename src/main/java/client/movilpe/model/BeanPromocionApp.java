package client.movilpe.model;

/**
 * One promotion in a fare's list (BeanTarifa.lstPromociones). The app reads none of its fields.
 */
public class BeanPromocionApp {
}
