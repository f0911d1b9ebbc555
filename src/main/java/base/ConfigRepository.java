package base;

/**
 * The configuration's part of the object graph, handed to MyActivity's parts through
 * MyActivity.getConfigRepository().
 */
public class ConfigRepository {
}
