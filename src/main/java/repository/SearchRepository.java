package repository;

/**
 * The route search's part of the object graph, handed to MyActivity's parts through
 * MyActivity.getSearchRepository().
 */
public class SearchRepository {
}
